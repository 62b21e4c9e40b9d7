/*
 * A ViewPager subclass with only the constructor that layout inflation calls; it adds no behaviour
 * of its own.
 */
package galvevo.xinotes.biology;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class WebViewPager extends ViewPager {

    public WebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
