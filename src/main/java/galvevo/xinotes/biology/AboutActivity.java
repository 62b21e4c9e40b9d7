/*
 * Shows the app name from resources at once, then replaces it with the name and version fetched
 * from the config host. On failure it logs a warning; on an empty body it does nothing, and the
 * resource text stays.
 */
package galvevo.xinotes.biology;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import model.AppInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView info = new TextView(this);
        info.setText(R.string.app_name);
        setContentView(info);

        // The callback runs on the main thread (see Dashboard.configApi), so it may set the
        // TextView directly.
        Dashboard.configApi(this).loadAppInfo().enqueue(new Callback<AppInfo>() {
            @Override
            public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                if (response.body() != null) {
                    info.setText(response.body().name + " " + response.body().version);
                }
            }

            @Override
            public void onFailure(Call<AppInfo> call, Throwable t) {
                Log.w("AboutActivity", "App info not loaded", t);
            }
        });
    }
}
