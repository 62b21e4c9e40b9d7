// Stand-in for the ad service's ad size (not served): a(context, width) is a 50 dp banner.
package y3;

import android.content.Context;

public class f_2 {
    final int widthDp;

    f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
