/*
 * Shows pages from PagesAdapter in a ViewPager and moves between them by 1-based page number,
 * which setPage turns into a pager position. Jumps come from the sessions dialog through
 * jumpToSession, from PagesThumbsActivity through onActivityResult, and from the launching
 * intent's getInitialPage extra. onCreate also builds a fixed list of eighteen sessions, adds
 * adView to adContainer, and calls i4.a_2.a with the interstitial_ad_unit_id resource, storing the
 * callback's object in the static Dashboard.interstitialAd. loadInterstitialAd repeats that call
 * whenever a page whose number is a multiple of ten is selected.
 */
package galvevo.xinotes.biology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import common.AppPreferences;
import common.PagesAdapter;
import common.Session;

import y3.e_2;
import y3.f_2;
import y3.h_2;

public class ViewerActivity extends AppCompatActivity {
    /**
     * Created in onCreate and added to adContainer unconditionally, even when the "Disabled"
     * preference keeps its size and request from being set.
     */
    h_2 adView;
    RelativeLayout adContainer;

    private WebViewPager pager;
    /**
     * Index i holds session number i + 1, which is also the order the sessions dialog lists them
     * and the index it passes back.
     */
    private ArrayList<Session> sessions;
    AppPreferences adSettings;
    private AlertDialog sessionsDialog;

    /**
     * Converts the display width from pixels to density-independent units, truncating: 1080 px at
     * density 2.75 gives 392, which is passed to f_2.a with this activity.
     */
    private f_2 computeBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float adWidthPix = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPix / density);
        return f_2.a(this, adWidth);
    }

    private void noOp() {

    }

    /**
     * i is a list index, not a session number; an index outside 0..17 makes sessions.get throw,
     * while a null session or null page returns false and leaves the pager unchanged.
     */
    private boolean jumpToSession(int i) {
        Session session = sessions.get(i);
        if (session != null && session.getPage() != null) {
            setPage(session.getPage());
            return true;
        }
        return false;
    }

    /**
     * Page numbers are 1-based and pager items 0-based, so page 18 selects item 17.
     */
    private void setPage(int page) {
        pager.setCurrentItem(page - 1);
    }

    /**
     * Request code 0; the chosen page comes back through onActivityResult.
     */
    private void openPageGrid() {
        System.gc();
        startActivityForResult(new Intent(this, PagesThumbsActivity.class), 0);
    }

    /**
     * Repeats the call made in onCreate with a fresh request object; each outcome overwrites the
     * static Dashboard.interstitialAd, with null on failure.
     */
    private void loadInterstitialAd() {
        i4.a_2.a(this, getResources().getString(R.string.interstitial_ad_unit_id), new e_2.a_2().c(), new i4.b_2() {
            @Override
            public void a(y3.k_2 loadAdError) {
                // Handle the error
                Log.i("ADMOBSID", loadAdError.c());
                Dashboard.interstitialAd = null;
            }

            @Override
            public void b(i4.a_2 interstitialAd) {
                Dashboard.interstitialAd = interstitialAd;
                Log.i("ADMOBSID", "onAdLoaded");
            }
        }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result carrying a positive "page" extra moves the pager; a missing key reads
        // as 0 and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Forward back onto pager
            if (data.getExtras() != null) {
                int pageId = data.getExtras().getInt("page");
                if (pageId > 0) {
                    setPage(pageId);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Find the ViewPager that hosts the pages
        pager = findViewById(R.id.viewpager);

        // Create the adapter for the ViewPager
        PagesAdapter adapter = new PagesAdapter(this);
        pager.setAdapter(adapter);

        FirebaseAnalytics.getInstance(this);

        adSettings = new AppPreferences(this);

        // The third argument is the page jumpToSession later reads via getPage; the values rise
        // from 3 to 219, and the four drawables repeat in turn.
        sessions = new ArrayList<>();
        sessions.add(new Session(1, getResources().getString(R.string.session_01), 3, ContextCompat.getDrawable(this, R.drawable.ab)));
        sessions.add(new Session(2, getResources().getString(R.string.session_02), 18, ContextCompat.getDrawable(this,R.drawable.abc)));
        sessions.add(new Session(3, getResources().getString(R.string.session_03), 31, ContextCompat.getDrawable(this,R.drawable.abcd)));
        sessions.add(new Session(4, getResources().getString(R.string.session_04), 40, ContextCompat.getDrawable(this,R.drawable.a)));
        sessions.add(new Session(5, getResources().getString(R.string.session_05), 49, ContextCompat.getDrawable(this,R.drawable.ab)));
        sessions.add(new Session(6, getResources().getString(R.string.session_06), 62, ContextCompat.getDrawable(this,R.drawable.abc)));
        sessions.add(new Session(7, getResources().getString(R.string.session_07), 85, ContextCompat.getDrawable(this,R.drawable.abcd)));
        sessions.add(new Session(8, getResources().getString(R.string.session_08), 99, ContextCompat.getDrawable(this,R.drawable.a)));
        sessions.add(new Session(9, getResources().getString(R.string.session_09), 107, ContextCompat.getDrawable(this,R.drawable.ab)));
        sessions.add(new Session(10, getResources().getString(R.string.session_10), 108, ContextCompat.getDrawable(this,R.drawable.abc)));
        sessions.add(new Session(11, getResources().getString(R.string.session_11), 121, ContextCompat.getDrawable(this,R.drawable.abcd)));
        sessions.add(new Session(12, getResources().getString(R.string.session_12), 129, ContextCompat.getDrawable(this,R.drawable.a)));
        sessions.add(new Session(13, getResources().getString(R.string.session_13), 143, ContextCompat.getDrawable(this,R.drawable.ab)));
        sessions.add(new Session(14, getResources().getString(R.string.session_14), 147, ContextCompat.getDrawable(this,R.drawable.abc)));
        sessions.add(new Session(15, getResources().getString(R.string.session_15), 157, ContextCompat.getDrawable(this,R.drawable.abcd)));
        sessions.add(new Session(16, getResources().getString(R.string.session_16), 199, ContextCompat.getDrawable(this,R.drawable.a)));
        sessions.add(new Session(17, getResources().getString(R.string.session_17), 209, ContextCompat.getDrawable(this,R.drawable.ab)));
        sessions.add(new Session(18, getResources().getString(R.string.session_18), 219, ContextCompat.getDrawable(this,R.drawable.abc)));

        adContainer = findViewById(R.id.adRelative);

        // One request object serves both the banner and the first interstitial call below.
        e_2 adRequest = new e_2.a_2().c();

        // Banner

        adView = new h_2(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);

        // The banner's size is computed and b is called only when the "Disabled" preference is
        // false; otherwise the view stays in the layout without them.
        if (!adSettings.getBoolean("Disabled")) {
            f_2 adSize = computeBannerSize();
            adView.setAdSize(adSize);
            adView.b(adRequest);
            noOp();
        }

        // Interstitial

        i4.a_2.a(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new i4.b_2() {
            @Override
            public void a(@NonNull y3.k_2 loadAdError) {
                // Handle the error
                Log.i("ADMOBSID", loadAdError.c());
                Dashboard.interstitialAd = null;
            }

            @Override
            public void b(@NonNull i4.a_2 interstitialAd) {
                Dashboard.interstitialAd = interstitialAd;
                Log.i("ADMOBSID", "onAdLoaded");
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, final float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the 0-based position to a page number, so a new request is made on
                // pages 10, 20, 30 and so on, that is positions 9, 19, 29.
                i = i + 1;
                if ((i % 10) == 0) {
                    loadInterstitialAd();
                }
            }
        });

        // Intent carries initial page to be shown
        Intent callingIntent = getIntent();
        if (callingIntent != null) {
            // -1 marks a missing extra; any value from 0 up goes to setPage, which subtracts one,
            // so page 5 shows item 4.
            int initialPage = callingIntent.getIntExtra("getInitialPage", -1);

            if (initialPage > -1) {
                setPage(initialPage);
            }
       }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.viewer_menu, menu);

        // The sessions item is added in code next to the inflated ones, using R.id.sessions so
        // onOptionsItemSelected can match it.
        MenuItem sessionsItem = menu.add(0, R.id.sessions, 0, getResources().getString(R.string.sessions));

        // setShowAsAction exists only from API 11, so the call is guarded by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            sessionsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        sessionsItem.setIcon(R.drawable.ic_class_white_24dp);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up simply closes this activity instead of navigating to a parent.
            finish();
            System.gc();
            return true;
        }

        if (item.getItemId() == R.id.sessions) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(getResources().getString(R.string.sessions));

            // Names are built in list order, so the dialog's which index matches the sessions
            // index jumpToSession expects.
            CharSequence[] sessionNames = new CharSequence[sessions.size()];
            for (int i = 0; i < sessions.size(); i++) {
                sessionNames[i] = sessions.get(i).getTitle();
            }

            builder1.setItems(sessionNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ViewerActivity.this.jumpToSession(which);
                }
            });

            // The dialog is kept in sessionsDialog; a new one is built on every tap.
            sessionsDialog  = builder1.create();
            sessionsDialog.show();
            return true;
        } else if (item.getItemId() == R.id.page_grid) {
            openPageGrid();
            return true;
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        // Other items return false without calling the superclass handler.
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Enabled after creation, alongside the up indicator set in onCreate.
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
