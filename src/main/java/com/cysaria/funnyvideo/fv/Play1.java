/*
 * Plays one video, local or remote, with its own controls, gestures, like/share/save actions and a
 * native ad. onCreate reads the intent, binds the views and listeners, starts playback and
 * requests the ad. uiHandler drives the periodic UI work: message 1 refreshes the progress bar and
 * clock, message 2 hides the system bars, and message 3 commits a seek. Touch gestures go through
 * VideoGestureListener, which stores a pending seek target, volume baseline and brightness
 * baseline on the outer instance; onTouchEvent applies or resets them when the finger lifts. The
 * resume position and a PAUSED flag are written to the "LastVideoContinue" preferences, keyed by
 * the video's file name.
 */
package com.cysaria.funnyvideo.fv;

import a.b.k.l;
import a.b.k.v;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.video.ui.AdFailedListener;
import app.video.ui.AppHelper;
import app.video.ui.Counters;
import app.video.ui.NativeAdLoadedListener;
import app.video.ui.PlaybackCompletionListener;
import app.video.ui.VideoErrorListener;
import app.video.ui.VideoInfoListener;
import app.video.ui.VideoPreparedListener;
import app.video.ui.VideoResponse;

import b.d.b.a.a.c_2;
import b.d.b.a.a.d_2;
import b.d.b.a.g.a.d2;
import b.d.b.a.g.a.e8;
import b.d.b.a.g.a.k2;
import b.d.b.a.g.a.qv1;
import b.d.b.a.g.a.vu1;
import b.d.b.a.g.a.yv1;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Play1 extends l implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ScrollView mainScrollView;
    public LinearLayout portraitContainer;
    public LinearLayout videoContainer;
    /**
     * These static fields are overwritten on every onCreate and are shared by all instances of
     * this class, so a second instance replaces the first one's values.
     */
    public static Uri videoUri;
    public static String shareUrl;
    public static String likeCount;
    public static String videoName;
    public static String shareCount;
    public static String id;

    public static String videoTitle;
    public FrameLayout bannerContainer;
    public AudioManager audioManager;
    /**
     * savedVolume is -1 when no volume gesture is in progress; onScroll reads the current stream
     * volume as its baseline on the first vertical step, and onTouchEvent resets it to -1 on
     * finger lift.
     */
    public int maxVolume, savedVolume = -1;
    public SeekBar progressBar;
    public TextView durationView;
    public TextView currentTimeView;
    public ProgressDialog loadingDialog;
    public ImageView backButton;
    public ImageView playPauseButton;
    public VideoView videoView;
    public b.d.b.a.a.n.j currentNativeAd;
    public boolean trackingTouch;
    /**
     * -1 means no brightness baseline has been captured for the current gesture, using the same
     * pattern as savedVolume.
     */
    public float savedBrightness = -1;
    public long durationMs;
    /**
     * Pending seek position in milliseconds, set by horizontal drags; -1 means there is nothing to
     * commit when the finger lifts.
     */
    public long seekTargetMs = -1;
    /**
     * Tracks whether the system bars are shown, so that hiding and showing happen only on a real
     * change.
     */
    public boolean controlsVisible = true;
    public TextView titleView;
    public SharedPreferences prefs;
    public String videoUrl;
    public int resumePositionMs;
    public boolean exitRequested = false;
    /**
     * True while a scroll gesture is active; together with trackingTouch it pauses the progress
     * refresh loop and blocks the delayed hide.
     */
    public boolean seeking = false;
    /**
     * Delay in milliseconds before message 2 hides the system bars after a tap or after the seek
     * bar is released; 0 disables the rescheduling in onSingleTapUp.
     */
    public int hideDelayMs = 3000;
    public GestureDetector gestureDetector;
    /**
     * Created on the main looper, so every message below runs on the UI thread and may touch views
     * directly.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                // Progress tick: it re-posts itself every second only while neither the seek bar
                // nor a scroll gesture is active, so the loop stops until onStopTrackingTouch or
                // onSingleTapUp posts a new message 1.
                case 1:
                    if (!trackingTouch && !seeking) {
                        long position = videoView.getCurrentPosition(), duration = videoView.getDuration();
                        if (progressBar != null) {
                            if (duration > 0) {
                                // The seek bar runs from 0 to 1000, so a position of 30000 ms in a
                                // 120000 ms video gives 1000*30000/120000 = 250. The duration
                                // check avoids dividing by zero before the video is prepared.
                                long pos = 1000L * position / duration;
                                progressBar.setProgress((int) pos);
                            }
                            int percent = videoView.getBufferPercentage();
                            // The buffer percentage runs from 0 to 100; multiplying by 10 maps it
                            // onto the same 0..1000 scale.
                            progressBar.setSecondaryProgress(percent * 10);
                        }

                        currentTimeView.setText(AppHelper.formatTime(position));
                    }
                    if (!trackingTouch && !seeking) {
                        sendMessageDelayed(obtainMessage(1), 1000);
                        updatePlayButton();
                    }
                    break;
                // Delayed hide of the system bars; it is skipped if the user is still dragging, so
                // the bars stay visible during interaction.
                case 2:
                    if (!trackingTouch && !seeking) {
                        hideSystemUiOnce();

                    }
                    break;
                // Commits the seek chosen by a horizontal drag, then clears the target so the next
                // finger lift does not seek again.
                case 3:
                    videoView.seekTo((int) seekTargetMs);
                    videoView.start();
                    seekTargetMs = -1;
                    break;
            }
        }
    };

    /**
     * Static accessors that take the instance explicitly; VideoGestureListener uses them to read
     * and write this instance's volume state and views. setSavedVolume returns the value it
     * stores.
     */
    public static int setSavedVolume(Play1 mediaPlayerActivity1, int volume) {
        mediaPlayerActivity1.savedVolume = volume;
        return volume;
    }

    public static AudioManager audioManagerOf(Play1 mediaPlayerActivity1) {
        return mediaPlayerActivity1.audioManager;
    }

    public static void refreshPlayButton(Play1 mediaPlayerActivity1) {
        mediaPlayerActivity1.updatePlayButton();
    }

    public static TextView durationViewOf(Play1 mediaPlayerActivity1) {
        return mediaPlayerActivity1.durationView;
    }

    /**
     * The change listener is attached with an empty body, so visibility changes made by the system
     * are not reacted to here.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(int visibility) {

            }
        });
    }

    /**
     * Reads the PAUSED flag that saveResumeState always sets to true; it returns false when
     * nothing has been saved yet.
     */
    public final boolean isPausedStored() {
        this.prefs = getSharedPreferences("LastVideoContinue", MODE_PRIVATE);
        return this.prefs.getBoolean("PAUSED", false);
    }

    /**
     * Syncs the play/pause icon with the actual player state, so it is called after every start or
     * pause and on each progress tick.
     */
    public final void updatePlayButton() {
        if (this.videoView.isPlaying()) {
            this.playPauseButton.setImageResource(R.drawable.ic_pause_button);
        } else {
            this.playPauseButton.setImageResource(R.drawable.ic_play_button);
        }
    }

    /**
     * Takes the text after the last separator of the URI string, for example "a/b/clip.mp4"
     * becomes "clip.mp4"; this name is the preferences key for the resume position.
     */
    public String fileNameOf(Uri uri) {
        return new File(uri.toString()).getName();
    }

    /**
     * Stores the current position under the given key and marks the video as paused; commit writes
     * synchronously, so the value is persisted before finish or stopPlayback run.
     */
    public void saveResumeState(String key, VideoView videoView) {
        this.prefs = getSharedPreferences("LastVideoContinue", MODE_PRIVATE);
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, videoView.getCurrentPosition());
        edit.putBoolean("PAUSED", true);
        edit.commit();
    }

    /**
     * Toggles between layouts using Counters.layoutMode: mode 1 switches to landscape, hides the
     * scroll view and sets the mode to 2, while mode 2 restores portrait and sets it back to 1, so
     * repeated presses of the full-screen button alternate. Any other value does nothing.
     */
    public void changeLayout(int mode) {
        if (mode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mainScrollView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 7.0f;
            portraitContainer.setLayoutParams(layoutParams);
            Counters.layoutMode = 2;
        } else if (mode == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            videoContainer.setVisibility(View.VISIBLE);
            mainScrollView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.weight = 7.0f;
            mainScrollView.setLayoutParams(layoutParams2);
            Counters.layoutMode = 1;
        }
    }

    /**
     * In landscape the first back press only returns to portrait; a second press sets
     * exitRequested, which makes onPause save the position and stop playback.
     */
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.exitRequested = true;
            f.a();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both branches save the resume position; landscape only rotates back to portrait,
            // while portrait also closes the screen.
            case R.id.iv_back:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    saveResumeState(fileNameOf(videoUri), this.videoView);

                break;
                } else {
                    saveResumeState(fileNameOf(videoUri), this.videoView);
                    finish();
                }

                break;
            // Toggles playback from the actual player state, not from the current icon, so the
            // button stays correct even if playback changed elsewhere.
            case R.id.iv_start_pause:
                if (this.videoView.isPlaying()) {
                    this.videoView.pause();
                } else {
                    this.videoView.start();
                }
                updatePlayButton();
                break;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Full-screen mode, portrait orientation and keep-screen-on are all set before
        // setContentView, so the layout is first drawn in this configuration.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play1);

        c_2 adLoader;
        v.b(this, "context cannot be null");

        // The loaded and failed listeners are added to loaderBuilder one by one; a RemoteException
        // on either is only logged, so the other steps still run.
        yv1 loaderBuilder = qv1.i.b_4.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e8());
        try {
            loaderBuilder.a(new k2(new NativeAdLoadedListener(this)));
        } catch (RemoteException e2) {
            AppHelper.logWarning("Failed to add google native ad listener", e2);
        }
        try {
            loaderBuilder.a(new vu1(new AdFailedListener(this)));
        } catch (RemoteException e3) {
            AppHelper.logWarning("Failed to set AdListener.", e3);
        }
        try {
            // If building fails, adLoader stays null and no ad request is made; the rest of
            // onCreate goes on without an ad.
            adLoader = new c_2(this, loaderBuilder.l0());
        } catch (RemoteException e4) {
            AppHelper.logError("Failed to build AdLoader.", e4);
            adLoader = null;
        }


        if (adLoader != null) {
            adLoader.a(new d_2.a_2().a());
        }

        like = findViewById(R.id.like);
        viewsView = findViewById(R.id.view);
        shareView = findViewById(R.id.share);

        hideSystemUi();

        mainScrollView = findViewById(R.id.main);
        portraitContainer = findViewById(R.id.l1);
        Intent intent = getIntent();


        this.videoUrl = intent.getStringExtra("url");

        titleView = findViewById(R.id.tv_tip);
        // A missing url extra, the literal text "null" or a blank value all fall back to the
        // intent's data URI, and the title then shows that file's name.
        if (this.videoUrl == null || this.videoUrl.trim().equals("null") || this.videoUrl.trim().length() <= 0) {
            videoUri = getIntentData();
            titleView.setText(fileNameOf(videoUri));
        } else {
            videoUri = Uri.parse(this.videoUrl);
        }
        ImageView imageView = findViewById(R.id.iv_back);
        this.videoView = findViewById(R.id.videoview);
        bannerContainer = findViewById(R.id.banner);
        // shareUrl comes from the same "url" extra as videoUrl, so remote videos share their own
        // address and local ones share null.
        shareUrl = getIntent().getStringExtra("url");
        likeCount = getIntent().getStringExtra("like1");
        videoName = getIntent().getStringExtra("name");

        shareCount = getIntent().getStringExtra("share");
        id = getIntent().getStringExtra("id");

        videoTitle = getIntent().getStringExtra("vvv");
        // This replaces any file-name title set above with the "vvv" extra, even when that extra
        // is absent.
        this.titleView.setText(videoTitle);
        this.backButton =  findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
        this.playPauseButton = findViewById(R.id.iv_start_pause);
        this.playPauseButton.setOnClickListener(this);
        this.videoView.requestFocus();
        videoContainer = findViewById(R.id.video_container);
        this.durationView =  findViewById(R.id.tv_time);
        this.currentTimeView = findViewById(R.id.tv_curtime);
        this.progressBar = findViewById(R.id.sb_time);
        // The 0..1000 range here matches the scaling used by the progress tick, onProgressChanged
        // and the seek gesture.
        this.progressBar.setMax(1000);
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setTitle(getString(R.string.progress_dialog_title));
        this.loadingDialog.setMessage(getString(R.string.progress_dialog_message));
        this.loadingDialog.setCancelable(false);
        // The loading dialog cannot be cancelled by the user and is shown before playback is set
        // up.
        this.loadingDialog.show();
        this.progressBar.setOnSeekBarChangeListener(this);

        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The maximum music-stream volume sets the scale for the vertical volume gesture in
        // onScroll.
        this.maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        gestureDetector = new GestureDetector(this, new VideoGestureListener());
        Uri uri = videoUri;
        hideSystemUiOnce();

        // start is called right after setting the URI and before the remaining listeners are
        // attached; the listeners attached below receive this instance and the same URI.
        this.videoView.setVideoURI(uri);
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this, uri));
        this.videoView.start();
        this.videoView.setOnInfoListener(new VideoInfoListener(this));
        this.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, uri));
        this.videoView.setOnErrorListener(new VideoErrorListener(this));

        likeLayout = findViewById(R.id.like1);
        shareLayout = findViewById(R.id.share1);
        saveLayout = findViewById(R.id.save1);
        likeLayout.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              try {
                                                  // The displayed like count is increased locally only
                                                  // after a successful response; the text must parse
                                                  // as an integer. A failed call changes nothing.
                                                  AppHelper.api().loadById("Funny%20Video%20AF", id).enqueue(new Callback<VideoResponse>() {
                                                      @Override
                                                      public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                                                          if (response.isSuccessful()) {
                                                              int value = Integer.parseInt(like.getText().toString());
                                                                like.setText(String.valueOf(value+=1));
                                                          }
                                                      }

                                                      @Override
                                                      public void onFailure(Call<VideoResponse> call, Throwable throwable) {

                                                      }
                                                  });
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }

                                          }
                                      });
        shareLayout.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(intent, "Share as:"));

                // The share chooser opens right away; the share counter on screen goes up by one
                // only if the request afterwards succeeds.
                AppHelper.api().loadBySid("Funny%20Video%20AF", id).enqueue(new Callback<VideoResponse>() {
                    @Override
                    public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                        if (response.isSuccessful()) {
                            int c = Integer.parseInt(shareView.getText().toString())+1;
                            shareView.setText(String.valueOf(c));
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoResponse> call, Throwable throwable) {

                    }
                });
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Counters.saveClicks is static, so the count carries across screens. The
                        // interstitial fires on the fourth click, or on the third if the random
                        // value 3 or 4 comes out 3, and then the count resets.
                        Counters.saveClicks = Counters.saveClicks + 1;
                        boolean isClicked = false;
                        if (Counters.saveClicks == 4) {
                            Counters.saveClicks = 0;
                            isClicked = true;
                        } else {
                            int rand = new Random().nextInt(2) + 3;
                            Log.d(" random value", "" + rand);
                            if (Counters.saveClicks == rand) {
                                Counters.saveClicks = 0;
                                isClicked = true;
                            } else {
                                isClicked = false;
                            }
                        }
                        if (isClicked) {
                            // The 50 ms delay lets the click handler return before the
                            // interstitial is shown; the download below starts either way.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppHelper.showInterstitial();
                                }
                            }, 50);

                        }

                        new DownloadTask().execute(new String[]{videoUrl});
                    }
                }
        );

        // The counts come straight from the intent extras as text; the like and share handlers
        // later parse this text as integers.
        like.setText(likeCount);
        viewsView.setText(videoName);
        shareView.setText(shareCount);



        fullScreenButton = findViewById(R.id.full);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
               // Passes the current mode, and changeLayout then flips Counters.layoutMode for the
               // next press.
               changeLayout(Counters.layoutMode);
            }
        });

    }


    /**
     * Slides the panel up from below by the toolbar height (55 dp) plus the status bar height,
     * ending at translation 0, over 200 ms.
     */
    public void showFloor(final View panel) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(AppHelper.dpToPx(this, 55.0f) + AppHelper.statusBarHeight(this), 0.0f);
        ofFloat.setTarget(panel);
        ofFloat.setDuration(200).start();
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                panel.setTranslationY((Float) valueAnimator.getAnimatedValue());
            }
        });
    }

    /**
     * Mirror of showFloor: it starts the view at the same distance above its position and slides
     * it down to 0.
     */
    public void showToolbar(final View toolBarView) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(-(AppHelper.dpToPx(this, 55.0f) + AppHelper.statusBarHeight(this)), 0.0f);
        ofFloat.setTarget(toolBarView);
        ofFloat.setDuration(200).start();
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
           public void onAnimationUpdate(ValueAnimator valueAnimator) {
                toolBarView.setTranslationY((Float) valueAnimator.getAnimatedValue());
            }
        });
    }

    /**
     * Finger lift is where a drag-seek is committed (message 3) and where the volume and
     * brightness baselines are cleared, so each new gesture reads fresh values. This receives only
     * touches that views inside the screen do not consume.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (seekTargetMs >= 0) {
                uiHandler.sendEmptyMessage(3);
            }
            savedVolume = -1;
            savedBrightness = -1;
        }
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public Uri getIntentData() {
        return getIntent().getData();
    }


    public void onPause() {
        super.onPause();
        // When leaving for good, or when the video view is disabled, the position is saved before
        // stopPlayback, while the player still reports it.
        if (this.exitRequested || !this.videoView.isEnabled()) {
            saveResumeState(fileNameOf(videoUri), this.videoView);
            this.videoView.stopPlayback();
            this.videoView.resume();
            this.videoView.pause();
            return;
        }
        this.videoView.isPlaying();
    }

    /**
     * Only user drags seek here; programmatic setProgress calls from the tick are ignored. With
     * durationMs at 120000 and progress 250 it seeks to 30000 ms.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            Log.d("sqqqq", "onProgressChanged");
            int seekPosition = (int) (this.durationMs * progress * 1.0d / 1000.0d);
            this.videoView.seekTo(seekPosition);
            this.currentTimeView.setText(AppHelper.formatTime(seekPosition));
        }
    }

    public void onResume() {
        super.onResume();
        this.videoView.resume();
    }

    /**
     * Removing all messages stops the progress loop and any pending hide or seek from touching
     * views after destruction.
     */
    public void onDestroy() {
        super.onDestroy();
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * While the bar is dragged the music stream is muted and trackingTouch stops the progress loop
     * from re-posting.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.trackingTouch = true;
        this.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }


    public void onStopTrackingTouch(SeekBar seekBar) {
        this.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        this.trackingTouch = false;
        // Schedules the bars to hide after hideDelayMs and restarts the progress loop one second
        // later.
        this.uiHandler.sendMessageDelayed(this.uiHandler.obtainMessage(2), this.hideDelayMs);
        this.uiHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Hides the bars only when they are marked visible, so repeated calls do not re-apply the
     * flag.
     */
    public final void hideSystemUiOnce() {
        if (this.controlsVisible) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            this.controlsVisible = false;
        }
    }

    public LinearLayout likeLayout;
    public LinearLayout fullScreenButton;
    public LinearLayout shareLayout;
    public LinearLayout saveLayout;
    public TextView like;
    public TextView shareView;
    public TextView viewsView;

    /**
     * Reads scroll and tap gestures passed on by onTouchEvent; the gesture kind is decided once
     * per finger-down and kept until the next onDown.
     */
    public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean isGestureStart;
        public boolean isVolumeGesture;
        public boolean isSeekGesture;

        public VideoGestureListener() {
        }

        /**
         * Same guard as hideSystemUiOnce, called from inside the gesture callbacks.
         */
        public void hideControls() {
            if (Play1.this.controlsVisible) {
                Play1.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                Play1.this.controlsVisible = false;
            }
        }

        public boolean onDoubleTap(MotionEvent motionEvent) {
            Play1.this.seeking = false;

            return true;
        }

        /**
         * Marks the start of a new gesture so that the next onScroll classifies it again.
         */
        public boolean onDown(MotionEvent motionEvent) {
            Play1.this.seeking = false;
            this.isGestureStart = true;
            return super.onDown(motionEvent);
        }

        // Horizontal drags seek; vertical drags change the volume on the right half and the brightness on the left half.
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            // deltaX and deltaY measure from the first touch point, not from the last step, so
            // values are absolute offsets for the whole drag.
            Play1.this.seeking = true;
            float x = motionEvent.getX();
            float deltaY = motionEvent.getY() - motionEvent2.getY();
            float deltaX = x - motionEvent2.getX();
            if (this.isGestureStart) {
                // The first scroll step decides the kind: horizontal movement at least as large as
                // vertical means seek (ties go to seek), and otherwise a start on the right half
                // of the screen means volume and the left half means brightness.
                this.isSeekGesture = Math.abs(distanceX) >= Math.abs(distanceY);
                this.isVolumeGesture = x > Play1.this.getResources().getDisplayMetrics().widthPixels * 0.5f;
                this.isGestureStart = false;
            }
            if (this.isSeekGesture) {
                // A drag to the right gives a positive fraction of the view width: 270 px on a
                // 1080 px wide view is 0.25, which on a 120000 ms video adds 30000 ms, so a
                // position of 10000 gives a target of 40000.
                float seekFraction = -deltaX / Play1.this.videoView.getWidth();
                long positionMs = Play1.this.videoView.getCurrentPosition();
                long duration = Play1.this.videoView.getDuration();
                long deltaMs = (long) (duration * seekFraction);
                Play1.this.seekTargetMs = deltaMs + positionMs;
                // The target is clamped to the range 0..duration; at the lower bound deltaMs
                // becomes -positionMs so that it reports the distance actually moved.
                if (Play1.this.seekTargetMs > duration) {
                    Play1.this.seekTargetMs = duration;
                } else if (Play1.this.seekTargetMs <= 0) {
                    Play1.this.seekTargetMs = 0;
                    deltaMs = -positionMs;
                }
                // The cast applies before the division, so moves under one second leave the UI
                // untouched and the video keeps playing.
                int seconds = (int) deltaMs / 1000;
                if (seconds != 0) {
                    if (Play1.this.progressBar != null) {
                        if (duration > 0) {
                            long pos = 1000 * Play1.this.seekTargetMs / duration;
                            Play1.this.progressBar.setProgress((int) pos);
                        }
                        int bufferPercentage = Play1.this.videoView.getBufferPercentage();
                        Play1.this.progressBar.setSecondaryProgress(bufferPercentage * 10);
                    }
                    // The video pauses during the drag, and the real seek and restart happen on
                    // finger lift through message 3.
                    Play1.this.videoView.pause();
                    Play1.this.currentTimeView.setText(AppHelper.formatTime(Play1.this.seekTargetMs));
                    durationViewOf(Play1.this).setText(AppHelper.formatTime(duration));
                }
            } else {
                // Upward movement gives a positive fraction of the view height, so dragging up
                // raises the value.
                float verticalFraction = deltaY / Play1.this.videoView.getHeight();
                if (this.isVolumeGesture) {
                    if (Play1.this.savedVolume == -1) {
                        Play1.setSavedVolume(Play1.this, Play1.audioManagerOf(Play1.this).getStreamVolume(AudioManager.STREAM_MUSIC));
                        if (Play1.this.savedVolume < 0) {
                            Play1.setSavedVolume(Play1.this, 0);
                        }
                    }
                    hideControls();
                    // For example, with maxVolume 15 and a fraction of 0.2, 3 steps are added to
                    // the baseline and the result is clamped to 0..maxVolume. Flag 0 shows no
                    // system volume UI.
                    int volume = (int) (Play1.this.maxVolume * verticalFraction);
                    volume += Play1.this.savedVolume;
                    if (volume > Play1.this.maxVolume) {
                        volume = Play1.this.maxVolume;
                    } else if (volume < 0) {
                        volume = 0;
                    }
                    Play1.audioManagerOf(Play1.this).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } else {
                    WindowManager.LayoutParams attributes;
                    if (Play1.this.savedBrightness < 0.0f) {
                        Play1.this.savedBrightness = Play1.this.getWindow().getAttributes().screenBrightness;
                        // A value of zero or less, including the platform's negative "use default"
                        // setting, starts from 0.5, so the drag has a concrete base to move from.
                        if (Play1.this.savedBrightness <= 0.0f) {
                            Play1.this.savedBrightness = 0.5f;
                        } else if (Play1.this.savedBrightness < 0.01f) {
                            Play1.this.savedBrightness = 0.01f;
                        }
                    }
                    attributes = Play1.this.getWindow().getAttributes();
                    // Brightness moves by the fraction itself, so 0.5 plus 0.3 gives 0.8. It is
                    // held between 0.01 and 1.0, which keeps the screen from going fully dark.
                    attributes.screenBrightness = Play1.this.savedBrightness + verticalFraction;
                    if (attributes.screenBrightness > 1.0f) {
                        attributes.screenBrightness = 1.0f;
                    } else if (attributes.screenBrightness < 0.01f) {
                        attributes.screenBrightness = 0.01f;
                    }
                    Play1.this.getWindow().setAttributes(attributes);
                }
            }
            return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }

        /**
         * A tap toggles the bars. Showing them also restarts the progress loop and replaces any
         * pending hide with a new one after hideDelayMs.
         */
        public boolean onSingleTapUp(MotionEvent event) {
            Play1.this.seeking = false;
            if (Play1.this.controlsVisible) {
                hideControls();
            } else {
                int d = Play1.this.hideDelayMs;
                if (!Play1.this.controlsVisible) {
                    Play1.this.getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    Play1.this.controlsVisible = true;

                    Play1.this.uiHandler.sendEmptyMessage(1);
                    Play1.this.uiHandler.removeMessages(2);
                    if (d != 0) {
                        Play1.this.uiHandler.sendMessageDelayed(Play1.this.uiHandler.obtainMessage(2), d);
                    }
                }
            }
            return true;
        }
    }


    /**
     * Downloads the video URL passed to execute into a folder on external storage, shows
     * percentage progress in a dialog that cannot be cancelled, and reports the result in a toast.
     */
    public class DownloadTask extends AsyncTask {
        public ProgressDialog progressDialog;
        public String fileName;
        public String folderPath;

        public DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Play1.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                URL url = new URL(((String[])objects)[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int fileLength = conection.getContentLength();
                InputStream in = new BufferedInputStream(url.openStream(), 8192);
                SimpleDateFormat postFormater = new SimpleDateFormat("yyyyMMdd_HHmmss_");
                Date newDateStr = new Date();
                String result = postFormater.format(newDateStr);
                // The saved name is the timestamp prefix followed by the text after the URL's last
                // '/', giving a pattern such as yyyyMMdd_HHmmss_clip.mp4, so repeated downloads of
                // the same URL do not clash.
                fileName=((String[])objects)[0].substring(((String[])objects)[0].lastIndexOf('/')+1,((String[])objects)[0].length());
                fileName=result+fileName;
                folderPath = Environment.getExternalStorageDirectory()+ File.separator+"Funny Vidoes/";
                File newFolder = new File(folderPath);
                if (!newFolder.exists())
                    newFolder.mkdirs();
                OutputStream output2 = new FileOutputStream(folderPath+fileName);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = in.read(data))!=-1){
                    total+=count;
                    // Percent of the reported length: 512000 of 2048000 bytes gives 25. When the
                    // server reports no length (-1 or 0) progress stays at 0.
                    int progress = fileLength > 0 ? (int)(total*100/fileLength) : 0;
                    publishProgress(new String[]{""+progress});
                    output2.write(data,0,count);
                }
                output2.flush();
                output2.close();
                in.close();
                // The returned text is what onPostExecute shows. Any exception along the way
                // yields the generic message instead.
                return "Downloaded at: "+folderPath+fileName;
            }catch(Exception e){
                Log.e("Error: ",String.valueOf(e.getMessage()));
                return "Something went wrong";
            }


        }

        @Override
        public void onProgressUpdate(Object[] values) {
            progressDialog.setProgress(Integer.parseInt(((String[])values)[0]));
        }

        @Override
        public void onPostExecute(Object o) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), (String) o,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registers each asset view with adView before filling it. Null optional assets hide their
     * view with INVISIBLE, which keeps the layout's space, except the icon, which uses GONE.
     * setNativeAd comes last, after all views are registered and filled.
     */
    public final void populateNativeAd(b.d.b.a.a.n.j nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        d2 nativeAdImpl = (d2) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

}
