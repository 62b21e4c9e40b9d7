/*
 * Robolectric tests that run the activities through their lifecycles and check views, started
 * intents, menus and stored preferences. Network calls go to a MockWebServer on the fixed port
 * 8080, which serves files from stubs/config by request path. When the server is not started, the
 * same activities see failures instead. waitFor idles the main looper because Retrofit callbacks
 * are posted there. AppPreferences uses the same Robolectric application as the activities, so
 * flags a test sets are the ones they read.
 */
package galvevo.xinotes.biology;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.nio.file.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.AppPreferences;
import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final MockWebServer host = new MockWebServer();
    /**
     * Shares the activities' "app" preferences, so the test can both preset and observe the
     * "Disabled" flag.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    @After
    public void stopHost() throws Exception {
        host.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), running queued main-looper tasks
     * between checks so posted callbacks can land. It fails if the condition is still false at the
     * end.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup drives create, start, postCreate, resume and visible, so the activity is fully
        // laid out.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static View content(Activity activity) {
        // The first child of the content frame is the view passed to setContentView, for
        // activities that build their view in code.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashOpensTheDashboardAfterTheDelayAndCloses() throws Exception {
        // A first splash is backed out and destroyed before its delay ends; the assertNull at the
        // end checks that only one Dashboard start is recorded.
        var left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        SplashActivity splash = open(SplashActivity.class, null);
        assertTrue(((ProgressBar) splash.findViewById(R.id.progressbar_splash)).isIndeterminate());
        // The splash must consume touches.
        assertTrue(splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        waitFor(splash::isFinishing);
        assertEquals(Dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dashboardAndAboutShowWhatTheHostServes() throws Exception {
        host.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // A path such as /xi.json maps to stubs/config/xi.json under the working
                    // directory; any read error becomes a 404.
                    return new MockResponse().setBody(new String(Files.readAllBytes(Paths.get("stubs/config" + request.getPath()))));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        host.start(8080);
        // Preset to true so the wait below passes only after the fetched config has overwritten it
        // with false.
        preferences.putBoolean("Disabled", true);
        Dashboard dashboard = open(Dashboard.class, null);
        ListView classes = dashboard.findViewById(R.id.class_list);
        waitFor(() -> classes.getAdapter() != null && !preferences.getBoolean("Disabled"));
        // Row 1 is the second class in the served list.
        assertEquals("Genetics", ((TextView) classes.getChildAt(1)).getText());
        classes.performItemClick(null, 1, 1);
        // -1 is only the default, so a missing extra fails the check.
        assertEquals(62, shadowOf(dashboard).getNextStartedActivity().getIntExtra("getInitialPage", -1));

        TextView about = (TextView) content(open(AboutActivity.class, null));
        // The fetched name and version, joined by a space, replace the resource text.
        waitFor(() -> about.getText().toString().equals("Biology Notes 1.0"));
    }

    @Test
    public void withTheHostDownReadOpensTheViewerAtItsStartAndTheBottomBarSlides() throws Exception {
        // No server is started, so both requests fail and each logs one warning under "Dashboard".
        Dashboard dashboard = open(Dashboard.class, null);
        waitFor(() -> ShadowLog.getLogsForTag("Dashboard").size() == 2);
        dashboard.findViewById(R.id.read).performClick();
        Intent viewer = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertFalse(viewer.hasExtra("getInitialPage"));

        View bar = dashboard.findViewById(R.id.bottom_bar);
        View list = dashboard.findViewById(R.id.class_list);
        CoordinatorLayout coordinator = (CoordinatorLayout) bar.getParent();
        assertTrue(bar.getHeight() > 0);
        // The bar's behaviour accepts only vertical nested scrolls.
        assertFalse(coordinator.onStartNestedScroll(list, list, View.SCROLL_AXIS_HORIZONTAL));
        assertTrue(coordinator.onStartNestedScroll(list, list, View.SCROLL_AXIS_VERTICAL));
        // Scrolling down 12 px slides the bar down by its full height, and scrolling up brings it
        // back to 0. Each is checked after a second of animation, within half a pixel.
        for (int dy : new int[] {12, -12}) {
            coordinator.onNestedPreScroll(list, 0, dy, new int[2]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(dy > 0 ? bar.getHeight() : 0, bar.getTranslationY(), 0.5f);
        }
    }

    @Test
    public void viewerPagesSessionsPageGridAboutAndUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class).putExtra("getInitialPage", 3);
        // getInitialPage 3 opens at item 2, because pages are 1-based and items 0-based.
        assertEquals(2, ((WebViewPager) open(ViewerActivity.class, intent).findViewById(R.id.viewpager)).getCurrentItem());
        ViewerActivity viewer = open(ViewerActivity.class, null);
        WebViewPager pager = viewer.findViewById(R.id.viewpager);
        ShadowActivity shadow = shadowOf(viewer);
        assertEquals(0, pager.getCurrentItem());
        // The test assets hold 220 page images.
        assertEquals(220, pager.getAdapter().getCount());
        assertEquals("file:///android_asset/pages/1.png", shadowOf((WebView) pager.getChildAt(0)).getLastLoadedUrl());

        assertNotNull(shadow.getOptionsMenu().findItem(R.id.sessions));
        shadow.clickMenuItem(R.id.sessions);
        ShadowAlertDialog sessions = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        // Eighteen session titles, the last being Session 18.
        assertEquals(18, sessions.getItems().length);
        assertEquals("Session 18", sessions.getItems()[17]);
        // Choosing the second session moves the pager to item 17, which is page 18.
        sessions.clickOnItem(1);
        assertEquals(17, pager.getCurrentItem());

        shadow.clickMenuItem(R.id.page_grid);
        ShadowActivity.IntentForResult grid = shadow.getNextStartedActivityForResult();
        PagesThumbsActivity thumbs = open(PagesThumbsActivity.class, grid.intent);
        ((GridView) content(thumbs)).performItemClick(null, 4, 4);
        assertTrue(thumbs.isFinishing());
        // Page 5 returned by the grid moves the viewer to item 4.
        shadow.receiveResult(grid.intent, shadowOf(thumbs).getResultCode(), shadowOf(thumbs).getResultIntent());
        assertEquals(4, pager.getCurrentItem());
        // A result with no page extra leaves the current item unchanged.
        shadow.receiveResult(grid.intent, Activity.RESULT_OK, new Intent());
        assertEquals(4, pager.getCurrentItem());

        shadow.clickMenuItem(R.id.about);
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void bannerFillsTheScreenWidthUnlessDisabledAndInterstitialsLoadEveryTenthPage() {
        Dashboard.interstitialAd = null;
        ViewerActivity viewer = open(ViewerActivity.class, null);
        // The banner spans the screen width, within 3 px to allow for dp rounding.
        assertEquals(viewer.getResources().getDisplayMetrics().widthPixels, viewer.adView.getMinimumWidth(), 3);
        assertNotNull(Dashboard.interstitialAd);
        Dashboard.interstitialAd = null;
        WebViewPager pager = viewer.findViewById(R.id.viewpager);
        // Item 8 (page 9) loads nothing, while item 9 (page 10) loads an interstitial, hence every
        // tenth page.
        pager.setCurrentItem(8);
        assertNull(Dashboard.interstitialAd);
        pager.setCurrentItem(9);
        assertNotNull(Dashboard.interstitialAd);

        preferences.putBoolean("Disabled", true);
        // With the flag stored, the banner is never asked for an ad, so its minimum width stays 0.
        assertEquals(0, open(ViewerActivity.class, null).adView.getMinimumWidth());
    }
}
