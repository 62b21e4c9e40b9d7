/*
 * Main screen. It lists classes fetched from the config host and opens the viewer, either at a
 * tapped class's page or, from the read button, with no start page. On create it also fetches a
 * config whose adsDisabled value is stored under the preference key "Disabled". Both requests use
 * a client from configApi, and their callbacks update views directly. A failure only logs a
 * warning under the tag "Dashboard": the list then keeps no adapter, and the stored flag keeps its
 * earlier value.
 */
package galvevo.xinotes.biology;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import api.ConfigApi;
import common.AppPreferences;
import model.ClassInfoList;
import model.ConfigInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Dashboard extends Activity {
    /**
     * Static and public, so it outlives any one activity; the tests clear it to null before
     * checking that the viewer sets it.
     */
    public static i4.a_2 interstitialAd;

    // The config client, calling back on the main thread.
    static ConfigApi configApi(Context context) {
        // Builds a new client on every call; the base URL comes from the config_url resource and,
        // as Retrofit requires, must end with a slash.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.config_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ConfigApi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        ((CoordinatorLayout.LayoutParams) findViewById(R.id.bottom_bar).getLayoutParams()).setBehavior(new ScrollHandler());

        // Final because the click listener and the class-list callback both capture it.
        final ListView classList = findViewById(R.id.class_list);
        classList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the ClassInfo objects the adapter was built from, and their toString
                // gives the row text. In the test data, tapping row 1 (Genetics) sends page 62 as
                // the extra getInitialPage.
                ClassInfoList.ClassInfo classInfo = (ClassInfoList.ClassInfo) parent.getItemAtPosition(position);
                startActivity(new Intent(Dashboard.this, ViewerActivity.class).putExtra("getInitialPage", classInfo.page));
            }
        });

        findViewById(R.id.read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extra is put, so the viewer starts at its first page.
                startActivity(new Intent(Dashboard.this, ViewerActivity.class));
            }
        });

        final AppPreferences adSettings = new AppPreferences(this);
        ConfigApi api = configApi(this);
        // Both requests are enqueued together and may finish in either order.
        api.loadConfig().enqueue(new Callback<ConfigInfo>() {
            @Override
            public void onResponse(Call<ConfigInfo> call, Response<ConfigInfo> response) {
                if (response.body() != null) {
                    // Written only when a body arrives, so a failed request leaves the stored
                    // value as it was.
                    adSettings.putBoolean("Disabled", response.body().adsDisabled);
                }
            }

            @Override
            public void onFailure(Call<ConfigInfo> call, Throwable t) {
                Log.w("Dashboard", "No config", t);
            }
        });
        api.loadClassList().enqueue(new Callback<ClassInfoList>() {
            @Override
            public void onResponse(Call<ClassInfoList> call, Response<ClassInfoList> response) {
                if (response.body() != null) {
                    // The adapter is set only on success, so until then, or after a failure, the
                    // list shows no rows.
                    classList.setAdapter(new ArrayAdapter<>(Dashboard.this,
                            android.R.layout.simple_list_item_1, response.body().classes));
                }
            }

            @Override
            public void onFailure(Call<ClassInfoList> call, Throwable t) {
                Log.w("Dashboard", "No class list", t);
            }
        });
    }
}
