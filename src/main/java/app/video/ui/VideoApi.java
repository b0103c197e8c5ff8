package app.video.ui;

public interface VideoApi {
    /**
     * The category name is fixed in the path string, with its space already encoded as %20.
     */
    @g.t.d_2("json.php?categoryName=Funny%20Video%20AF")
    g.b_2<VideoResponse> loadCategory();
    @g.t.d_2("json.php?")
    g.b_2<VideoResponse> loadViews(@g.t.p("categoryName") String cat_name, @g.t.p("view_id") String view_id);
    @g.t.d_2("json.php?")
    g.b_2<VideoResponse> loadById(@g.t.p("categoryName") String cat_name, @g.t.p("id") String id);

    @g.t.d_2("json.php?")
    g.b_2<VideoResponse> loadBySid(@g.t.p("categoryName") String cat_name, @g.t.p("sid") String sid);
}
