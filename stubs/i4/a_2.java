// Stand-in for the ad service's interstitial (not served): loads for a non-empty ad unit id.
package i4;

import android.content.Context;
import android.text.TextUtils;

import y3.e_2;
import y3.k_2;

public class a_2 {

    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.a(new k_2("No ad unit id"));
        } else {
            callback.b(new a_2());
        }
    }
}
