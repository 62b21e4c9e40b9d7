// Stand-in (shrunk name) for the base activity: getSupportActionBar() wraps the platform ActionBar.
package f;

import android.app.ActionBar;
import android.app.Activity;

public class b_2 extends Activity {

    public SupportActionBar getSupportActionBar() {
        return new SupportActionBar(getActionBar());
    }

    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void s(boolean enabled) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void t(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
        }
    }
}
