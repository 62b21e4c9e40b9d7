// Stand-in (shrunk name) for a drawable helper: hands on to ContextCompat.
package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {

    public static Drawable f(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
