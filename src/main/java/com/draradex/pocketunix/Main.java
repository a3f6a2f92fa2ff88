/*
 * Shows one numbered drawable at a time, for pages 1 to PAGES, starting at the page in the PAGE
 * extra (1 if the extra is absent). Horizontal flings and the autoplay Runnable both go through
 * flip. flip checks the bounds, updates page, sets the animations, redraws the image and advances
 * the flipper. Play posts this activity as a Runnable on a main-thread handler every PLAY_DELAY
 * ms, and Stop removes it. The rate and share buttons both build a market URI from the package
 * name.
 */
package com.draradex.pocketunix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class Main extends Activity implements View.OnClickListener, Runnable {
    /**
     * Intent extra key holding a 1-based page number; MainMenuList and the tests set it.
     */
    static final String PAGE = "page";
    static final int PAGES = 120;
    /**
     * Minimum horizontal travel in pixels for a fling to turn a page; velocity is not checked.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int PLAY_DELAY = 3000;

    /**
     * Bound to the main looper so run() touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewFlipper flipper;
    private GestureDetector detector;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main1);
        flipper = findViewById(R.id.view_flipper);
        // All four buttons share onClick, which tells them apart by view id.
        for (int id : new int[] {R.id.play, R.id.stop, R.id.rate_us, R.id.share}) {
            findViewById(id).setOnClickListener(this);
        }
        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A leftward swipe gives a negative dx and moves forward: a fling from x 300 to x
                // 0 gives dx -300, so page goes to page+1.
                float dx = e2.getX() - e1.getX();
                if (dx < -SWIPE_DISTANCE) {
                    flip(1, R.anim.left_in, R.anim.left_out);
                } else if (dx > SWIPE_DISTANCE) {
                    flip(-1, R.anim.right_in, R.anim.right_out);
                }
                // Returns true even when no page turns, so the gesture counts as handled.
                return true;
            }
        });
        page = getIntent().getIntExtra(PAGE, 1);
        show();
    }

    /**
     * Looks the drawable up by name at runtime, so page 63 loads jb_63; getIdentifier returns 0
     * when no resource has that name.
     */
    private void show() {
        ((ImageView) findViewById(R.id.main_image_view))
                .setImageResource(getResources().getIdentifier("jb_" + page, "drawable", getPackageName()));
    }

    private boolean flip(int step, int in, int out) {
        // Leaves all state unchanged when the step would leave 1..PAGES, e.g. step +1 on page 120;
        // the false result is what ends autoplay.
        if (page + step < 1 || page + step > PAGES) {
            return false;
        }
        page += step;
        flipper.setInAnimation(this, in);
        flipper.setOutAnimation(this, out);
        show();
        flipper.showNext();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that the activity's views do not consume reach this method.
        return detector.onTouchEvent(event);
    }

    /**
     * Each run turns one page forward and reposts itself only if the turn succeeded, so playback
     * stops by itself at the last page.
     */
    public void run() {
        if (flip(1, R.anim.left_in, R.anim.left_out)) {
            handler.postDelayed(this, PLAY_DELAY);
        }
    }

    public void onClick(View v) {
        String market = "market://details?id=" + getPackageName();
        int id = v.getId();
        if (id == R.id.play) {
            // Clearing any pending run first stops repeated Play taps from starting parallel
            // chains.
            handler.removeCallbacks(this);
            handler.postDelayed(this, PLAY_DELAY);
        } else if (id == R.id.stop) {
            handler.removeCallbacks(this);
        } else if (id == R.id.rate_us) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + market);
            startActivity(Intent.createChooser(send, null));
        }
    }
}
