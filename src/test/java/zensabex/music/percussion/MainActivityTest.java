/*
 * Robolectric tests for MainActivity, plus two static helpers that MainActivity2Test reuses: touch
 * sends one motion event to a view, and assertBannerLoaded checks the ad banner. Each test opens
 * the activity with Start.open. It checks pads through the shadow sound pool read from the private
 * sp field, back through the shadow activity's result code, and the ad dialog through the latest
 * dialog ShadowDialog recorded. Because InterstitialAd.setAdListener keeps no listener, the
 * interstitial test builds an InterstitialAdListener and calls its callbacks itself.
 */
package zensabex.music.percussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void openFromLauncher() {
        activity = Start.open(MainActivity.class).get();
    }

    /**
     * The event has downTime and eventTime 0, sits at point (1, 1) inside the view and has no meta
     * state. It goes through dispatchTouchEvent, so the view's touch listener gets it as it would
     * a real touch.
     */
    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * The banner must be the first child of banner_container. AdView starts GONE and only loadAd
     * makes it VISIBLE, so a visible AdView shows that loadAd was called.
     */
    static void assertBannerLoaded(Activity activity) {
        LinearLayout container = activity.findViewById(R.id.banner_container);
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerIsAddedAndLoaded() {
        assertBannerLoaded(activity);
    }

    @Test
    public void eachPadPlaysItsSampleOnFingerDownOnly() {
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "sp"));
        // pad, sample, the view that the press animates
        int[][] pads = {
                {R.id.cowbell1, R.raw.lp_salsa_cha_cha, R.id.cowbell1},
                {R.id.cowbell2, R.raw.lp_diablo, R.id.cowbell2},
                {R.id.symball, R.raw.ride, R.id.symball},
                {R.id.btn4, R.raw.h_1_hembra_1, R.id.btnA2},
                {R.id.button4, R.raw.h_3_hembra_1, R.id.btnA2},
                {R.id.btn3, R.raw.h_3_hembra_1, R.id.btnA2},
                {R.id.button3, R.raw.h_3_hembra_1, R.id.btnA2},
                {R.id.btnG10, R.raw.hc_1_hembra_1, R.id.btnA2},
                {R.id.btnG100, R.raw.hc_1_macho_1, R.id.btnA1},
                {R.id.button44, R.raw.h_3_macho_1, R.id.btnA1},
                {R.id.button33, R.raw.h_3_macho_1, R.id.btnA1},
                {R.id.btn23, R.raw.h_3_macho_1, R.id.btnA1},
                {R.id.btn44, R.raw.h_3_macho_1, R.id.btnA1},
        };
        // Several pads share a sample or an animated view; btn4, button4, btn3, button3 and btnG10
        // all animate btnA2. That is why the animated view is cleared before every pad.
        for (int[] pad : pads) {
            View view = activity.findViewById(pad[0]);
            View animated = activity.findViewById(pad[2]);
            animated.clearAnimation();
            pool.clearPlayed();
            // Move and up must neither play the sample nor start an animation; only the down event
            // does both.
            touch(view, MotionEvent.ACTION_MOVE);
            touch(view, MotionEvent.ACTION_UP);
            assertFalse(pool.wasResourcePlayed(pad[1]));
            assertNull(animated.getAnimation());
            touch(view, MotionEvent.ACTION_DOWN);
            // The pad's resource entry name is the failure message, so a failure names the pad
            // that stayed silent.
            assertTrue(activity.getResources().getResourceEntryName(pad[0]), pool.wasResourcePlayed(pad[1]));
            assertNotNull(animated.getAnimation());
            // btn44 plays at rate 1.5, every other pad at the normal rate
            assertEquals(pad[0] == R.id.btn44 ? 1.5f : 1f, pool.getResourcePlaybacks(pad[1]).get(0).rate, 0f);
        }
    }

    @Test
    public void backReturnsOkAndFinishes() {
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDialogShowsTheLoadedInterstitialOrCloses() {
        // The activity is expected to have shown an AlertDialog during setup, so the latest
        // recorded dialog is its ad dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // The positive button is expected to show the loaded interstitial; show clears the loaded
        // flag, so isLoaded turns false and exit stays false.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ReflectionHelpers.<Boolean>getField(activity, "exit"));
        assertFalse(interstitial.isLoaded());

        // the ad service's callbacks
        MainActivity.InterstitialAdListener listener = new MainActivity.InterstitialAdListener(activity);
        // onAdClosed is expected to request a new ad, which loads it at once, and to set
        // interstitialCanceled.
        listener.onAdClosed();
        assertTrue(interstitial.isLoaded());
        assertTrue(ReflectionHelpers.<Boolean>getField(activity, "interstitialCanceled"));
        interstitial.show();
        // After show uses the ad up, onAdFailedToLoad is expected to request it again, so it is
        // loaded once more.
        listener.onAdFailedToLoad(0);
        assertTrue(interstitial.isLoaded());

        // A second activity gives a fresh dialog. Its negative button must close the dialog and
        // set exit, leave interstitialCanceled false and keep the ad loaded, because nothing
        // showed it.
        MainActivity other = Start.open(MainActivity.class).get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ReflectionHelpers.<Boolean>getField(other, "exit"));
        assertFalse(ReflectionHelpers.<Boolean>getField(other, "interstitialCanceled"));
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(other, "mInterstitialAd").isLoaded());
    }
}
