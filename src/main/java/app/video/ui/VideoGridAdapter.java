/*
 * Binds VideoItem rows for a grid: each row shows the item's view count, its app name and an image
 * loaded from its logo address. A holder cached in the view tag lets recycled rows skip the view
 * lookups. The list lives in a static field that every new adapter overwrites, and getItem reads
 * from that field.
 */
package app.video.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaria.funnyvideo.fv.R;

import java.util.List;

public class VideoGridAdapter extends ArrayAdapter<VideoItem> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Static, so all instances share the list most recently passed to a constructor.
     */
    public static List<VideoItem> videoList;
    /**
     * Set to each item as getView binds it, so it holds the last row drawn.
     */
    public static VideoItem selectedVideo;

    public VideoGridAdapter(Context context, List<VideoItem> list) {
        super(context, 0, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
        videoList = list;
    }

    @Override
    public VideoItem getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final GridViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row, parent, false);
            LinearLayout layout = (LinearLayout)convertView;
            ImageView iv = layout.findViewById(R.id.imageView);
            TextView tv = layout.findViewById(R.id.TextView);
            TextView names = layout.findViewById(R.id.name);
            holder = new GridViewHolder(layout, iv, tv,names);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        selectedVideo = getItem(position);
        holder.viewsView.setText(selectedVideo.views);
        holder.appNameView.setText(selectedVideo.appName);
        String image_url = selectedVideo.logo.replaceAll("\\'", "'");
        // An image load error is only printed, so the row is still returned with its text set.
        try {
            b.b.a.j request = b.b.a.c_2.c(context).a(image_url);
            request.a(R.drawable.logo1).a(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the same view as convertView, because the holder keeps the inflated root.
        return holder.layout;
    }

    /**
     * Caches the row's root and its three child views.
     */
    public static class GridViewHolder{
        public final LinearLayout layout;
        public final ImageView imageView;
        public final TextView viewsView;
        public final TextView appNameView;

        public GridViewHolder(LinearLayout layout, ImageView imageView, TextView viewsView, TextView appNameView) {
            this.layout = layout;
            this.imageView = imageView;
            this.viewsView = viewsView;
            this.appNameView = appNameView;
        }
    }
}
