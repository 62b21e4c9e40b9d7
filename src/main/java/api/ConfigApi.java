/*
 * Retrofit GET endpoints fetching three JSON files relative to the client's base URL, each parsed
 * into a model.
 */
package api;

import model.AppInfo;
import model.ClassInfoList;
import model.ConfigInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigApi {
  /**
   * No request is sent until the returned Call is executed or enqueued.
   */
  @GET("xi.json") Call<ConfigInfo> loadConfig ();
  @GET("xiclasses.json") Call<ClassInfoList> loadClassList ();
  @GET("xiapp.json") Call<AppInfo> loadAppInfo ();
}
