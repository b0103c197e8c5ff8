/*
 * Shows a grid of VideoInfo items loaded in the background. onCreate wires the back button, then
 * shows a banner or, when offline, hides it and gives the lan layout weight 5. It then starts
 * LoadVideosTask on a new thread. A message with what 100 on handler rebuilds the grid adapter
 * from videos, and a tap offers a chooser of apps to view the item's path.
 */
package com.cysaria.funnyvideo.fv;

import a.b.k.l;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.video.ui.AppHelper;
import app.video.ui.LoadVideosTask;
import app.video.ui.VideoInfo;
import app.video.ui.VideoListAdapter;

import java.util.ArrayList;

public class MyVideoActivity extends l {


    public LinearLayout lanLayout;
    public FrameLayout bannerLayout;
    public VideoListAdapter adapter;
    public ArrayList<VideoInfo> videos;
    public GridView gridView;
    /**
     * Created while the activity is constructed on the main thread, so its messages run there,
     * only after onCreate has returned and gridView is set.
     */
    public Handler handler = new RefreshHandler();
    public boolean addGif = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_video);
        ImageView back_button = findViewById(R.id.back);
        lanLayout = findViewById(R.id.lan);
        back_button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                onBackPressed();

            }
        });
        bannerLayout = findViewById(R.id.banner);
        try {

            if (AppHelper.isOnline(getApplicationContext())) {

                AppHelper.showBanner(bannerLayout, this);
            } else {
                bannerLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 5;
                lanLayout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getIntent() != null) {
            // Defaults to false when the intent lacks the extra.
            this.addGif = getIntent().getBooleanExtra("extra.add.gif", false);
            if (!this.addGif) {
                getIntent().getBooleanExtra("extra.add.sticker", false);
            }
        }

        // gridView is looked up after the thread starts; this works because the grid is only
        // filled from handler, after onCreate.
        new Thread(new LoadVideosTask(this)).start();

        this.gridView = findViewById(R.id.gv_my_video);

    }


    public static void refreshVideos(MyVideoActivity activity) {
        activity.setupGridView();
    }

    /**
     * Each call builds a new adapter from whatever list videos holds at that moment and replaces
     * the previous one; this class itself never assigns videos.
     */
    public final void setupGridView() {
        this.adapter = new VideoListAdapter(this, R.layout.item_myvideo, this.videos);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // position indexes videos, the list the adapter was built from, and its path is
                // parsed as a Uri with a generic video type.
                intent.setDataAndType(Uri.parse(videos.get(position).path), "video/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "Select App"));
            }
        });
    }

    public class RefreshHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                MyVideoActivity.refreshVideos(MyVideoActivity.this);
            }
        }
    }
}
