/*
 * Feeds a ViewPager one zoomable WebView for each PNG in the assets folder pages. The page count
 * is read once from that folder's listing, and position n loads file n+1.
 */
package common;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.IOException;

public class PagesAdapter extends PagerAdapter {
    private final Context context;
    private int count;

    public PagesAdapter(Context context) {
        this.context = context;
        try {
            // Counts every entry in the folder, so the files must be 1.png to N.png with nothing
            // else there. If listing fails, count stays 0 and the pager is empty.
            count = context.getAssets().list("pages").length;
        } catch (IOException e) {
            Log.e("PagesAdapter", "No pages", e);
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView webView = new WebView(context);
        webView.getSettings().setBuiltInZoomControls(true);
        // Positions are 0-based and file names 1-based, so position 0 shows 1.png.
        webView.loadUrl("file:///android_asset/pages/" + (position + 1) + ".png");
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the WebView itself as the key, so an identity check is enough.
        return view == object;
    }
}
