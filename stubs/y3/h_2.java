// Stand-in for the ad service's banner (not served): b(request) shows a grey placeholder.
package y3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class h_2 extends View {
    private f_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void b(e_2 request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.widthDp * density));
        setMinimumHeight((int) (50 * density));
        setBackgroundColor(Color.LTGRAY);
    }
}
