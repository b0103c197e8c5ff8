/*
 * Retrofit endpoints on json.php, relative to the base URL; each returns a Call that must be
 * executed or enqueued. loadCategory fixes its category, while the others pass a category plus one
 * id.
 */
package app.video.ui;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoApi {
    @GET("json.php?categoryName=Funny%20Video%20AF")
    Call<VideoResponse> loadCategory();
    @GET("json.php?")
    Call<VideoResponse> loadViews(@Query("categoryName") String cat_name, @Query("view_id") String view_id);
    @GET("json.php?")
    Call<VideoResponse> loadById(@Query("categoryName") String cat_name, @Query("id") String id);

    @GET("json.php?")
    Call<VideoResponse> loadBySid(@Query("categoryName") String cat_name, @Query("sid") String sid);
}
