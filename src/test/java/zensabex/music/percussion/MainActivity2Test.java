/*
 * Robolectric tests for MainActivity2, each starting it through its manifest launcher entry with
 * Start.open after the shadow media player is told the raw salsa track's length. Tests act through
 * clicks on buttons and through MainActivityTest.touch. They then read the private fields
 * mediaPlayer, sp and tunesSoundMap by reflection to check what the sound pool and media player
 * were asked to do. The ActivityController kept from setup lets a test pause, stop and destroy the
 * same activity it pressed play on.
 */
package zensabex.music.percussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zensabex.music.percussion.MainActivityTest.touch;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * Kept from setup so lifecycle tests drive the same instance that activity points to.
     */
    private ActivityController<MainActivity2> controller;
    private MainActivity2 activity;

    /**
     * Registered before Start.open, so the info is in place whichever lifecycle step sets the data
     * source. The URI is the android.resource form of the package name and raw id, and
     * MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay.
     */
    @Before
    public void openFromLauncher() {
        // The device's decoder is the host's part: it knows the backing track's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + "zensabex.music.percussion/" + R.raw.salsa), new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Start.open(MainActivity2.class);
        activity = controller.get();
    }

    /**
     * Returns whatever player the click left in the mediaPlayer field, so a second press can
     * return a different instance than the first.
     */
    private MediaPlayer pressPlay() {
        activity.findViewById(R.id.btn_play).performClick();
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    @Test
    public void bannerIsAddedAndLoaded() {
        MainActivityTest.assertBannerLoaded(activity);
    }

    @Test
    public void padsPlayTheirSampleOnceLoaded() {
        // The map is expected to be empty right after setup; the test then idles the main looper
        // for 100 ms so work the activity posted for loading runs before any pad is touched.
        Map<Integer, Integer> map = ReflectionHelpers.getField(activity, "tunesSoundMap");
        assertTrue(map.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "sp"));
        // pads and samples are parallel arrays: pads[i] must play samples[i], and a failure names
        // the pad one-based, as "pad 1" for btn_crash1.
        int[] pads = {R.id.btn_crash1, R.id.btn_crash2, R.id.btn_crash3, R.id.btn_crash4,
                R.id.btn_cowbell1, R.id.btn_cowbell2, R.id.btn_cowbell3, R.id.btn_timbal1,
                R.id.btn_timbal2, R.id.btn_timbal3, R.id.btn_timbal4, R.id.btn_timbal5, R.id.btn_timbal6};
        int[] samples = {R.raw.crashl_jazz, R.raw.crash2, R.raw.crash3, R.raw.crashm_splash,
                R.raw.lp_black_beauty, R.raw.block, R.raw.lp_rock, R.raw.h_1_hembra_2,
                R.raw.h_1_macho_1, R.raw.h_1_hembra_1, R.raw.h_3_hembra_1, R.raw.h_3_hembra_2,
                R.raw.h_3_macho_1};
        for (int i = 0; i < pads.length; i++) {
            View pad = activity.findViewById(pads[i]);
            // Clearing the animation and the pool's play record keeps each pad's checks free of
            // the previous iteration.
            pad.clearAnimation();
            pool.clearPlayed();
            // A move event must already animate the pad but must not play its sample; only the
            // following down event plays it.
            touch(pad, MotionEvent.ACTION_MOVE);
            assertFalse(pool.wasResourcePlayed(samples[i]));
            assertNotNull(pad.getAnimation());
            touch(pad, MotionEvent.ACTION_DOWN);
            assertTrue("pad " + (i + 1), pool.wasResourcePlayed(samples[i]));
        }
    }

    @Test
    public void playLoopsTheLatestTrackAndPauseStopsIt() {
        View play = activity.findViewById(R.id.btn_play);
        View pause = activity.findViewById(R.id.btn_pause);
        MediaPlayer first = pressPlay();
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.VISIBLE, pause.getVisibility());
        // play, pause and play again before the first player is prepared: only the latest starts
        pause.performClick();
        MediaPlayer latest = pressPlay();
        // Idling lets the pending prepare work run: the first player is then expected to be
        // released (State.END), and only the latest is playing and set to loop.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(latest.isPlaying());
        assertTrue(latest.isLooping());
        // Pause stops the latest player and swaps the buttons back, with play visible and pause
        // gone.
        pause.performClick();
        assertFalse(latest.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, pause.getVisibility());
    }

    @Test
    public void leavingPausesAPlayingTrackAndDestroyReleasesIt() {
        // A pause and resume before any track exists runs those handlers with no player, and play
        // must still work afterwards.
        controller.pause().resume();
        MediaPlayer player = pressPlay();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the screen only pauses the track; the player reaches END only once destroy runs.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void backPausesTheTrackReturnsOkAndFinishes() {
        MediaPlayer player = pressPlay();
        shadowOf(Looper.getMainLooper()).idle();
        // Back must both pause a playing track and finish with RESULT_OK.
        activity.onBackPressed();
        assertFalse(player.isPlaying());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
