/*
 * Shows an indeterminate progress bar, then opens Dashboard after just under three seconds and
 * closes itself. A background thread waits in 100 ms sleeps until splashDelay is reached, starts
 * Dashboard, and finishes the activity from its finally block. onDestroy interrupts that thread,
 * so an early exit skips starting Dashboard.
 */
package galvevo.xinotes.biology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {

    protected long splashDelay = 3000L;
    private ProgressBar progressBar;
    private Thread splashTread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressbar_splash);
        progressBar.setIndeterminate(true);

        splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    // Starting at 100 means 3000 is reached after 29 sleeps, about 2900 ms in all.
                    long waited = 100;
                    try {
                        while (waited < splashDelay) {
                            Thread.sleep(100);
                            waited += 100;
                        }
                        Intent intent = new Intent(SplashActivity.this, Dashboard.class);
                        startActivity(intent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                    SplashActivity.this.finish();
                }
            }
        };

        splashTread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interruption raises InterruptedException inside the sleep loop, so Dashboard is not
        // started.
        splashTread.interrupt();
    }

    // consume touch events on the splash screen
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
