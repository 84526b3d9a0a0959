/*
 * Turns the screen into a percussion pad: onCreate builds one SoundPool, loads eight samples into
 * it and binds a touch listener to each drum, cowbell and cymbal view that plays a sample and runs
 * a press animation. It also adds a banner ad to the layout, starts loading an interstitial and
 * opens a dialog whose Show button displays that interstitial only if it has finished loading. The
 * pool and the sound IDs in the ss fields are state shared by every listener, so all of them rely
 * on onCreate having run to its end. Back and destroy release the pool, and the nested listener
 * classes reach the activity's fields through the reference they are given.
 */
package zensabex.music.percussion;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    /**
     * One pool serves every pad; after release in onBackPressed or onDestroy no listener can play
     * from it.
     */
    private SoundPool sp;
    private ImageView cowbell1;
    private ImageView cowbell2;
    private ImageView symball;


    /**
     * Pads that play samples; when tapped, each animates one of the two containers btnA1 or btnA2
     * instead of itself.
     */
    private Button btn4;
    private Button btn3;
    private Button button3;
    private Button btn23;
    private Button button44;
    private Button button4;
    private Button btn44;
    private Button button33;
    private ImageView btnG100;
    private ImageView btnG10;
    private RelativeLayout btnA1;
    private RelativeLayout btnA2;

    // The AdView to load ads from AudienceNetwork
    private AdView adView;

    /**
     * Sound IDs returned by sp.load in onCreate; each listener passes one to sp.play, and ss10 is
     * shared by four pads.
     */
    private int ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss10;

    // The InterstitialAd to display ads from AdMob
    private InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Set true by InterstitialAdListener.onAdClosed; exit below is set false when the user picks
     * Show in the startup dialog.
     */
    private boolean interstitialCanceled = false;
    private boolean exit=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // At most five streams sound at once, so a fast roll across many pads is capped at five
        // overlapping hits.
        sp = new SoundPool(5,AudioManager.STREAM_MUSIC,0);

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // activity_main must hold a LinearLayout with this id, otherwise addView on the next line
        // throws NullPointerException.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Loading runs in the background and has only just started, so the interstitial is usually
        // not ready yet when the dialog below opens.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new InterstitialAdListener(this));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Opens on every onCreate; Show hands off to ShowInterstitialListener and Dismiss only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.ad_dialog_title)
                .setPositiveButton(R.string.ad_dialog_show, new ShowInterstitialListener(this))
                .setNegativeButton(R.string.ad_dialog_dismiss, new DismissDialogListener(this))
                .show();

        // load returns an ID at once and decodes the sample in the background, so a tap before
        // that finishes can play nothing. The last argument is the priority handed to the pool:
        // the cha-cha loop gets 2, every other sample 1.
        ss1=sp.load(this,R.raw.lp_salsa_cha_cha,2);
        ss2=sp.load(this,R.raw.ride,1);
        ss3=sp.load(this,R.raw.h_3_hembra_1,1);
        ss4=sp.load(this,R.raw.h_1_hembra_1,1);
        ss5=sp.load(this,R.raw.hc_1_hembra_1,1);
        ss6=sp.load(this,R.raw.lp_diablo,1);
        ss7=sp.load(this,R.raw.hc_1_macho_1,1);
        ss10=sp.load(this,R.raw.h_3_macho_1,1);




        cowbell1 = findViewById(R.id.cowbell1);

        cowbell2 = findViewById(R.id.cowbell2);

        symball = findViewById(R.id.symball);


        btn4 = findViewById(R.id.btn4);

        btn3 = findViewById(R.id.btn3);

        button3 = findViewById(R.id.button3);

        btn23 = findViewById(R.id.btn23);
        button44 = findViewById(R.id.button44);

        button4 = findViewById(R.id.button4);

        btn44 = findViewById(R.id.btn44);

        button33 = findViewById(R.id.button33);

        btnG100 = findViewById(R.id.btnG100);

        btnG10= findViewById(R.id.btnG10);

        btnA1 = findViewById(R.id.btnA1);
        btnA2 = findViewById(R.id.btnA2);

        // button4, btn3 and button3 all play ss3 and animate btnA2. Returning true for every
        // action claims the whole gesture, so a sound fires once per finger-down and the MOVE and
        // UP events that follow are swallowed without replaying it.
        button4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    // The animation is loaded anew on each tap, so a quick second tap restarts the
                    // press effect from its start.
                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA2.startAnimation(anim);
                    // Arguments are left and right volume 1 (full), priority 0, loop 0 (play once)
                    // and rate 1 (normal speed).
                    sp.play(ss3, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });
        btn3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA2.startAnimation(anim);
                    sp.play(ss3, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });
        button3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA2.startAnimation(anim);
                    sp.play(ss3, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });

        // Animates the same container as the three pads above but plays ss4.
        btn4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA2.startAnimation(anim);
                    sp.play(ss4, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });
        // The only pad that plays ss7; it animates btnA1.
        btnG100.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA1.startAnimation(anim);
                    sp.play(ss7, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });
        // button44, button33, btn23 and btn44 all play ss10 and animate btnA1.
        button44.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA1.startAnimation(anim);
                    sp.play(ss10, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });

        button33.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA1.startAnimation(anim);
                    sp.play(ss10, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });

        btn44.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA1.startAnimation(anim);
                    // Rate 1.5 plays ss10 half again as fast, which raises its pitch, so this pad
                    // gives a higher take on the sample the other three play.
                    sp.play(ss10, 1, 1, 0, 0, 1.5f);

                }
                return true;
            }
        });

        btn23.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA1.startAnimation(anim);
                    sp.play(ss10, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });


        // Plays ss5 and animates btnA2, the same container as button4, btn3, button3 and btn4.
        btnG10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    btnA2.startAnimation(anim);
                    sp.play(ss5, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });

        // The cowbell and cymbal images animate themselves rather than a shared container.
        cowbell1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                cowbell1.startAnimation(anim);
                    sp.play(ss1, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });

        cowbell2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    cowbell2.startAnimation(anim);
                    sp.play(ss6, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });


        symball.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button);
                    symball.startAnimation(anim);
                    sp.play(ss2, 1, 1, 0, 0, 1);

                }
                return true;
            }
        });



    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Once released, the pool and all its sound IDs can no longer be played.
        sp.release();
        // RESULT_OK with an empty Intent tells a caller that started this screen for a result that
        // it closed normally. It is set before super finishes the activity and sends the result.
        setResult( RESULT_OK, intent);
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onDestroy() {
        // Leaving by any other route than back also frees the pool and the banner.
        sp.release();
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Static, so it holds only the activity passed in. On close or on a failed load it asks for a
     * fresh interstitial, which keeps one loading for the next time Show is picked.
     */
    static class InterstitialAdListener extends AdListener {
        final MainActivity activity;

        InterstitialAdListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // Load the next interstitial.
            activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Set after the reload is requested, so the flag marks that the user has already
            // closed one interstitial.
            activity.interstitialCanceled = true;
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Load the next interstitial.
            activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            super.onAdFailedToLoad(errorCode);
        }
    }

    /**
     * Handles the dialog's Show button; the dialog closes on its own after the click.
     */
    static class ShowInterstitialListener implements DialogInterface.OnClickListener {
        final MainActivity activity;

        ShowInterstitialListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.exit = false;
            // If the load begun in onCreate has not finished, the tap shows nothing and no retry
            // is scheduled from here.
            if (activity.mInterstitialAd.isLoaded()) {
                activity.mInterstitialAd.show();
            }
        }
    }

    /**
     * Handles the Dismiss button by closing the dialog and nothing more, leaving the interstitial
     * loaded but unshown.
     */
    static class DismissDialogListener implements DialogInterface.OnClickListener {
        final MainActivity activity;

        DismissDialogListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
