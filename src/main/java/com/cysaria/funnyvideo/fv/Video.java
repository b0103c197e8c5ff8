/*
 * The video grid screen. With a network, onCreate shows a non-cancelable wait dialog, links the My
 * button to MyVideoActivity and shows a banner. It then requests the category list through
 * AppHelper.api(), fills the grid from its frontLinks and may toast a mobile speed text. A tap on
 * an item opens Play1 with the item's details as extras, posts an interstitial and reports the
 * view. Without a network it shows a warning whose OK closes the screen, and back always leads to
 * Exit.
 */
package com.cysaria.funnyvideo.fv;

import a.b.k.l;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import app.video.ui.AppHelper;
import app.video.ui.DismissDialogTask;
import app.video.ui.VideoGridAdapter;
import app.video.ui.VideoItem;
import app.video.ui.VideoResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Video extends l {

    public VideoGridAdapter adapter;
    /**
     * Holds the latest successful list, and item taps read it by position.
     */
    public ArrayList<VideoItem> videos;
    /**
     * The static strings are shared by all instances and hold the values from the last tap.
     */
    public static String subtitle;
    public GridView gridView;
    public ImageView myButton;
    public static String playUrl;
    public static String videoId;


    /**
     * Checks only isConnected, while isNetworkConnected also requires isAvailable; it is called on
     * each tap, so a lost connection gives a toast instead of opening Play1.
     */
    public static boolean isConnected(Video activity) {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (isNetworkConnected()) {

            final ProgressDialog progressDialog = new ProgressDialog(Video.this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The dialog cannot be dismissed by back or outside taps; it is handed to
            // DismissDialogTask, which is posted to run 4000 ms later.
            new Handler().postDelayed(new DismissDialogTask(this, progressDialog), 4000);
            // Empty until the list request succeeds. Until then gridView has no adapter, so no
            // item can be tapped.
            videos = new ArrayList<>();

            gridView = findViewById(R.id.listView);
            myButton = findViewById(R.id.my);

            myButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent myIntent = new Intent(Video.this, MyVideoActivity.class);
                    Video.this.startActivity(myIntent);
                }
            });
            FrameLayout adView = findViewById(R.id.banner);
            // When AppHelper.isOnline is false, no banner is requested and the frame is left as
            // laid out.
            if (AppHelper.isOnline(Video.this)) {

                AppHelper.showBanner(adView, Video.this);
            }


            gridView.setOnItemClickListener(new GridView.OnItemClickListener() {

                @Override

                public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                    {


                        // Connectivity is checked again at tap time, and without it only a toast
                        // appears. With a connection, isOnline only gates the interstitial, which
                        // is posted 100 ms ahead and so runs after Play1 is started below.
                        if (isConnected(Video.this)) {
                            if (AppHelper.isOnline(getApplicationContext())) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppHelper.showInterstitial();
                                    }
                                }, 100);
                            }

                            Intent intent1 = new Intent(Video.this, Play1.class);
                            // The url comes from videos while the other extras come from
                            // adapter.getItem, and both index the list given to the adapter in the
                            // category callback.
                            playUrl =
                                    "http://media.example/Video_Json/" + videos.get(position).linkPath;
                            final String name =
                                    adapter.getItem(position).views;
                            videoId = adapter.getItem(position).videoId;
                            final String like = adapter.getItem(position).likes;
                            final String app = adapter.getItem(position).appName;
                            final String share = adapter.getItem(position).videoShare;
                            subtitle = adapter.getItem(position).views;

                            // The extra keys are fixed strings: name and ss both carry the item's
                            // views value, id the videoId, like1 the likes, vvv the appName and
                            // share the videoShare.
                            intent1.putExtra("url", playUrl);
                            intent1.putExtra("name", name);
                            intent1.putExtra("id", videoId);
                            intent1.putExtra("like1", like);
                            intent1.putExtra("vvv", app);
                            intent1.putExtra("share", share);
                            intent1.putExtra("ss", subtitle);


                            // Play1 is started before the view report is sent, so the report's
                            // outcome does not affect navigation.
                            Video.this.startActivity(intent1);

                            // notify the backend about the opened video
                            AppHelper.api().loadViews("Funny%20Video%20AF", videoId).enqueue(new Callback<VideoResponse>() {
                                @Override
                                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                                    response.isSuccessful();
                                }

                                @Override
                                public void onFailure(Call<VideoResponse> call, Throwable throwable) {

                                }
                            });

                        } else {
                            Toast.makeText(Video.this, "No Internet", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            AppHelper.api().loadCategory().enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    // The grid is replaced only on a successful reply. An unsuccessful reply leaves
                    // it empty with no message; a failure shows a toast.
                    if (response.isSuccessful()) {
                        // videos and adapter are replaced together, so later taps index the new
                        // list; the body's frontLinks is cast to ArrayList.
                        videos = (ArrayList<VideoItem>) response.body().frontLinks;
                        adapter = new VideoGridAdapter(Video.this, videos);
                        gridView.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable throwable) {
                    Toast.makeText(Video.this, "No Internet", Toast.LENGTH_SHORT).show();
                }
            });

            AlertDialog alertDialog = null;

            if (canReach("8.8.8.8", 53)) {
                alertDialog = new AlertDialog.Builder(Video.this).create();
                alertDialog.setMessage("Internet available");
            } else {
                alertDialog = new AlertDialog.Builder(Video.this).create();
                alertDialog.setMessage("Internet not available");
            }

            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // Getting Active network interface to get the network speed
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Only mobile networks get a speed toast; other network types skip this block.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                String message;
                // Four subtypes map to a fixed text; for example, EDGE gives mobile 50-100kbps.
                // Any other subtype returns from onCreate without a toast, and nothing else is
                // skipped since this is the last step.
                if (activeNetwork.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                    message = "mobile 100kbps";
                } else if (activeNetwork.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                    message = "mobile 50-100kbps";

                } else if (activeNetwork.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                    message = "mobile 400-1000kbps";
                } else if (activeNetwork.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                    message = "mobile 600-1400kbps";
                } else {
                    return;
                }
                Toast.makeText(Video.this, message, Toast.LENGTH_LONG).show();
            }

        } else {

            // Any exception while building or showing the warning is caught and ignored.
            try {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Video.this);
                final android.app.AlertDialog alertDialog = builder.create();
                alertDialog.setTitle("Warning!");
                alertDialog.setMessage("Please check your Internet Connection. Try Again !");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                // OK finishes the activity, so without a connection the user leaves the Video
                // screen through this dialog.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                alertDialog.show();

            } catch (Exception ex) {
            }
        }

    }

    /**
     * Creates a socket and an address, then closes the socket without connecting, so the result is
     * false only if one of these calls throws IOException.
     */
    public boolean canReach(String addr, int port) {
        try {
            Socket so = new Socket();
            SocketAddress sa = new InetSocketAddress(addr, port);
            so.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }


    /**
     * Call when someone exist from the app
     */
    @Override
    public void onBackPressed() {
        // Exit is started before this activity finishes, so Video is removed from the back stack
        // while Exit takes over.
        startActivity(new Intent(this, Exit.class));
        finish();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();

    }

}
