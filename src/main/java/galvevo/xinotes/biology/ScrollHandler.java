/*
 * Hides a BottomNavigationView while nested content scrolls down and shows it when the scroll
 * reverses, as a CoordinatorLayout behavior. Only nested scrolls whose axes equal the vertical
 * flag alone are accepted, so onNestedPreScroll sees just those: positive dy slides the bar out,
 * negative dy slides it in, and zero leaves it where it is.
 */
package galvevo.xinotes.biology;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ScrollHandler extends CoordinatorLayout.Behavior<BottomNavigationView> {

    private void slideOut(BottomNavigationView child) {
        // Offsetting by the bar's own height pushes it fully below its laid-out position.
        child.animate().translationY(child.getHeight());
    }

    private void slideIn(BottomNavigationView child) {
        child.animate().translationY(0);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child,
                                   View dependency) {
        return dependency instanceof FrameLayout;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx,
                                  int dy, int[] consumed) {
        if (dy < 0) {
            slideIn(child);
        } else if (dy > 0) {
            slideOut(child);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

}
