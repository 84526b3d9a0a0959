/*
 * Runs a percussion screen: thirteen pads, each tied to a short sample in a SoundPool, plus a
 * play/pause pair for a looping backing track and a banner ad. onCreate builds the ad and the
 * pool, schedules insertSong, then wires every pad's touch listener to playSound with that pad's
 * number. insertSong loads the samples 100 ms later and fills tunesSoundMap with pad number to
 * sound id, which playSound reads on each press. The MediaPlayer field is replaced on every play
 * click and paused or released by the lifecycle callbacks, which also free the pool and the ad.
 */
package zensabex.music.percussion;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.HashMap;
import java.util.Map;

public class MainActivity2 extends AppCompatActivity {
    private AdView adView;
    private SoundPool sp;
    /**
     * Sound ids returned by sp.load for the thirteen samples, in pad order; they stay 0 until
     * insertSong runs and are only read back through tunesSoundMap.
     */
    private int ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8, ss9, ss10, ss11, ss12, ss13;
    /**
     * Pads 1 to 7 are images, 8 and 11 are layouts and the rest are buttons; all are driven alike
     * through setOnTouchListener, so the view type does not change how a pad behaves.
     */
    private ImageView btn1, btn2, btn3, btn4, btn5, btn6, btn7;
    private RelativeLayout btn8, btn11;
    private Button btn9, btn10, btn12, btn13, play, pause;
    /**
     * Pad number (1 to 13) to SoundPool id; empty until the delayed task in insertSong runs, so a
     * missing key means loading has not happened yet.
     */
    private Map<Integer, Integer> tunesSoundMap = new HashMap<>();
    /**
     * Null until the first play click, then always the most recently created player; the earlier
     * one is released before it is replaced.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The banner is built in code and appended to the container view from the layout; loadAd
        // requests its content, and onDestroy destroys the view.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Up to five samples can sound at the same time, all on the music stream; the last
        // argument is the sample-rate converter quality.
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // insertSong reads sp inside its delayed task, so the pool must exist before this call.
        insertSong();

        btn1 = findViewById(R.id.btn_crash1);
        btn2 = findViewById(R.id.btn_crash2);
        btn3 = findViewById(R.id.btn_crash3);
        btn4 = findViewById(R.id.btn_crash4);
        btn5 = findViewById(R.id.btn_cowbell1);
        btn6 = findViewById(R.id.btn_cowbell2);
        btn7 = findViewById(R.id.btn_cowbell3);
        btn8 = findViewById(R.id.btn_timbal1);
        btn9 = findViewById(R.id.btn_timbal2);
        btn10 = findViewById(R.id.btn_timbal3);
        btn11 = findViewById(R.id.btn_timbal4);
        btn12 = findViewById(R.id.btn_timbal5);
        btn13 = findViewById(R.id.btn_timbal6);
        play = findViewById(R.id.btn_play);
        pause = findViewById(R.id.btn_pause);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player of an earlier click is no longer needed.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // A new player is created on every click, so pressing play after pause loads the
                // track afresh rather than resuming from the paused position.
                mediaPlayer = MediaPlayer.create(MainActivity2.this, R.raw.salsa);
                // Swapping visibility leaves only pause on screen while the track is meant to be
                // running; the pause listener swaps them back.
                pause.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Only the player held in the field is started, so a prepare callback from
                        // a player that a later click has already replaced and released does
                        // nothing.
                        if(mp == mediaPlayer){
                            mediaPlayer.start();
                            // Looping keeps the backing track repeating until pause, onPause or
                            // back stops it.
                            mediaPlayer.setLooping(true);
                        }
                    }
                });
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses in place; the player is kept so onPause, onBackPressed and onDestroy can
                // still reach it, and the next play click replaces it.
                mediaPlayer.pause();
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);
            }
        });

        // Every pad listener follows this pattern: load a fresh animation, start it on the pad,
        // then hand the event to playSound with the pad's number, which is its key in
        // tunesSoundMap. The animation restarts on every event of the touch, including moves and
        // the release, while the sound only fires on the press.
        btn8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn8.startAnimation(myAnim);
                return playSound(8, motionEvent, view);

            }

        });

        btn11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn11.startAnimation(myAnim);
                return playSound(11, motionEvent, view);

            }
        });

        btn13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn13.startAnimation(myAnim);
                return playSound(13, motionEvent, view);
            }
        });

        btn12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn12.startAnimation(myAnim);
                return playSound(12, motionEvent, view);
            }
        });

        btn10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn10.startAnimation(myAnim);
                return playSound(10, motionEvent, view);
            }
        });

        btn9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn9.startAnimation(myAnim);
                return  playSound(9, motionEvent, view);
            }
        });

        btn1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn1.startAnimation(myAnim);
                return playSound(1, motionEvent, view);

            }
        });

        btn2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn2.startAnimation(myAnim);
                return playSound(2, motionEvent, view);

            }
        });

        btn3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn3.startAnimation(myAnim);
                return playSound(3, motionEvent, view);

            }
        });

        btn4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn4.startAnimation(myAnim);
                return playSound(4, motionEvent, view);

            }
        });

        btn5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn5.startAnimation(myAnim);
                return playSound(5, motionEvent, view);

            }
        });

        btn6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn6.startAnimation(myAnim);
                return playSound(6, motionEvent, view);

            }
        });

        btn7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Animation myAnim = AnimationUtils.loadAnimation(MainActivity2.this, R.anim.button);
                btn7.startAnimation(myAnim);
                return playSound(7, motionEvent, view);

            }
        });
    }

    /**
     * Plays the pad's sample once per press. Example: touching pad 9 sends ACTION_DOWN, the map
     * gives ss9 (the h_1_macho_1 sample) and sp.play starts it at full volume in both channels;
     * the later ACTION_MOVE and ACTION_UP events of the same touch fail the action check and play
     * nothing.
     */
    private boolean playSound(int id, MotionEvent motionEvent, View view) {
        // Before insertSong has filled the map, a pad plays nothing.
        if ((motionEvent == null || motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                && tunesSoundMap.containsKey(id)) {
            // Arguments are left and right volume 1, priority 0, loop 0 so the sample plays once,
            // and rate 1 for normal speed.
            sp.play(tunesSoundMap.get(id), 1F, 1F, 0, 0, 1);
        }

        // Returning true even when nothing played consumes the event, so the view keeps receiving
        // the rest of the gesture and its own click handling does not run.
        return true;
    }

    /**
     * Loading runs 100 ms after the call instead of inside onCreate; the Handler is made on the
     * main thread, so the task runs there too and fills the map on the same thread that runs the
     * touch listeners.
     */
    public void insertSong() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = MainActivity2.this;
                // load returns an id at once and decodes the sample in the background, so a pad
                // pressed right after the map is filled may still sound nothing until its sample
                // is ready.
                ss1 = sp.load(context, R.raw.crashl_jazz, 1);
                ss2 = sp.load(context, R.raw.crash2, 1);
                ss3 = sp.load(context, R.raw.crash3, 1);
                ss4 = sp.load(context, R.raw.crashm_splash, 1);
                ss5 = sp.load(context, R.raw.lp_black_beauty, 1);
                ss6 = sp.load(context, R.raw.block, 1);
                ss7 = sp.load(context, R.raw.lp_rock, 1);
                ss8 = sp.load(context, R.raw.h_1_hembra_2, 1);
                ss9 = sp.load(context, R.raw.h_1_macho_1, 1);
                ss10 = sp.load(context, R.raw.h_1_hembra_1, 1);
                ss11 = sp.load(context, R.raw.h_3_hembra_1, 1);
                ss12 = sp.load(context, R.raw.h_3_hembra_2, 1);
                ss13 = sp.load(context, R.raw.h_3_macho_1, 1);

                // Maps the pad number to the sound id returned by load; playSound passes that id
                // to sp.play.
                tunesSoundMap.put(1, ss1);
                tunesSoundMap.put(2, ss2);
                tunesSoundMap.put(3, ss3);
                tunesSoundMap.put(4, ss4);
                tunesSoundMap.put(5, ss5);
                tunesSoundMap.put(6, ss6);
                tunesSoundMap.put(7, ss7);
                tunesSoundMap.put(8, ss8);
                tunesSoundMap.put(9, ss9);
                tunesSoundMap.put(10, ss10);
                tunesSoundMap.put(11, ss11);
                tunesSoundMap.put(12, ss12);
                tunesSoundMap.put(13, ss13);
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The track is paused rather than released, so the player survives until the next play
        // click or onDestroy.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // No pad may play after this point.
        sp.release();
        Intent intent = new Intent();
        // Returns RESULT_OK with an empty intent to the activity that started this one; it is set
        // before super finishes the activity and sends the result.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving by any other route than back also frees the track, the pool and the banner.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        sp.release();
        // Pairs with the AdView created and loaded in onCreate.
        adView.destroy();
        super.onDestroy();
    }
}
