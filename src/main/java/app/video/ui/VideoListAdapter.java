/*
 * Lists saved videos from VideoInfo entries with a thumbnail, a name and an m:ss duration. Each
 * row gets a popup menu that either deletes the file after confirmation or shares it through a
 * FileProvider. The constructor keeps the same list the ArrayAdapter uses, so a removal in
 * deleteVideo shows once notifyDataSetChanged runs. Rows are recycled through a ListViewHolder
 * stored in the view tag.
 */
package app.video.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cysaria.funnyvideo.fv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends ArrayAdapter<VideoInfo> {
    public final LayoutInflater inflater;
    /**
     * The thumbnail, menu and share code all read it.
     */
    public Context context;
    /**
     * Layout resource inflated for each new row; it must contain the ids that ListViewHolder looks
     * up.
     */
    public final int layoutId;
    public ArrayList<VideoInfo> videos;
    /**
     * Starts empty; deleteVideo creates this folder if it is missing before building the file to
     * delete.
     */
    public String folderPath = "";

    /**
     * Deletes the file built from folderPath and the entry's path if that file exists, then
     * removes index i and refreshes the list; i must be a valid index.
     */
    public void deleteVideo(int i){
        File fquery= new  File(folderPath);
        if (!fquery.exists()) {
            fquery.mkdirs();
        }
        File outputFile = new File(fquery, videos.get(i).path);
        if(outputFile.exists()){
            outputFile.delete();
        }
        videos.remove(i);
        notifyDataSetChanged();
    }

    public VideoListAdapter(Context context, int layoutId, List<VideoInfo> list) {
        super(context, layoutId, list);
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
        // The list must be an ArrayList, or this cast throws.
        videos = (ArrayList<VideoInfo>) list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before the branch, so a null item still yields a row, left unfilled.
        VideoInfo item = getItem(position);
        View view;
        ListViewHolder holder;
        if (convertView == null) {

            view = inflater.inflate(layoutId, null);
            holder = new ListViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ListViewHolder) view.getTag();
        }
        if (item != null) {
            b.b.a.c_2.c(context).a(item.path).a(holder.thumbnail);
            holder.nameView.setText(item.name);
            long durationMs = item.duration;
            // The duration in ms is cut to whole seconds, and minutes wrap at 60, so hours are
            // dropped. For example, 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown
            // as "2:05". An unset -1 gives 0 s and "0:00".
            durationMs /= 1000;
            long durationSecond = durationMs % 60;
            long durationMin = (durationMs / 60) % 60;
            StringBuilder durationText = new StringBuilder();
            // Minutes are never padded, while seconds always get two digits.
            durationText.append(durationMin == 0 ? "0" : (durationMin < 10) ? String.valueOf("" + durationMin) : String.valueOf(durationMin));
            durationText.append(":")
                    .append(durationSecond == 0 ? "00" : (durationSecond < 10) ? String.valueOf("0" + durationSecond) : String.valueOf(durationSecond));
            holder.durationView.setText(durationText.toString());
            // A new listener is set on every bind, so a recycled row acts on its current position.
            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(context, holder.menuButton);
                    popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.Delete:{
                                    // Both branches build the same dialog, so delete behaves the
                                    // same on any SDK level.
                                    if (Build.VERSION.SDK_INT>=24){
                                        final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());

                                        adb.setMessage("Are Sure To Delete This Video ?");
                                        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Deletion happens only on Yes; No just closes the
                                                // dialog.
                                                deleteVideo(position);
                                            }
                                        });
                                        adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        adb.show();

                                    } else {
                                        final AlertDialog.Builder adb = new AlertDialog.Builder(getContext());

                                        adb.setMessage("Are Sure To Delete This Video ?");
                                        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                deleteVideo(position);
                                            }
                                        });
                                        adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        adb.show();
                                    }

                                    break;
                                }
                                case R.id.Share1: {
                                    {
                                        Context context = VideoListAdapter.this.context;
                                        File file = new File(videos.get(position).path);
                                        // The authority must match the provider declared for this
                                        // app, or getUriForFile throws.
                                        Uri contentUri = FileProvider.getUriForFile(context, "com.cysaria.funnyvideo.fv.provider", file);
                                        Intent shareIntent = new Intent();
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                        shareIntent.setType("video/*");
                                        // NEW_TASK lets startActivity work when the context is not
                                        // an activity.
                                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        context.startActivity(shareIntent);
                                    }

                                    break;
                                }
                            }
                            // Returning true marks the click as handled for any item.
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }
        return view;
    }

    /**
     * Finds the row's thumbnail, name, duration and menu views once, when the row is first
     * inflated.
     */
    public class ListViewHolder {
        public ImageView thumbnail;
        public TextView durationView;
        public TextView nameView;
        public ImageView menuButton;

        public ListViewHolder(View view) {
            thumbnail = view.findViewById(R.id.iv_item_my_video_cover);
            nameView = view.findViewById(R.id.tv_item_my_video_name);
            durationView = view.findViewById(R.id.tv_item_my_video_duration);
            menuButton = view.findViewById(R.id.menu);
            LinearLayout delete = view.findViewById(R.id.Share1);
        }
    }
}
