// Stand-in (shrunk name) for the bottom bar view: a plain LinearLayout.
package g3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class a_2 extends LinearLayout {

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
