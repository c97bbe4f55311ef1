/*
 * Feeds a grid of FolderItem entries to an AdapterView and reuses each cell's child views through
 * a holder kept in the view tag. Each cell's layout depends on whether its folder name is empty.
 * Cells with an empty name show a formatted duration and hide the name area and the play icon.
 * Named cells show the name, the item count and the play icon. Both kinds load the item's
 * thumbnail path through Glide with a center crop.
 */
package com.video.photo.videotophoto212.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.video.photo.videotophoto212.TimeFormatter;
import com.video.photo.videotophoto212.model.FolderItem;
import com.video.photo.videotophoto687.R;

import java.util.List;

public class GalleryGridAdapter extends BaseAdapter {

    /**
     * Public, so code outside the adapter can change the entries the grid shows.
     */
    public List<FolderItem> items;
    Context context;
    LayoutInflater inflater;
    int columnCount;

    public GalleryGridAdapter(Context context, List<FolderItem> items, int columnCount) {
        super();
        this.items = items;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.columnCount = columnCount;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows its position and not its item when the
        // list changes.
        return position;
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        // Inflates and looks up child views only for a new cell. A recycled cell gets its holder
        // back from the tag, so the branches below must reset each view they touch, because the
        // cell may last have shown the other kind of item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gallery_grid_item, null);
            holder = new GridViewHolder();
            holder.pathView = convertView.findViewById(R.id.textView_path);
            holder.image = convertView.findViewById(R.id.imageView);
            holder.playIcon = convertView.findViewById(R.id.imgPlayVideo);
            holder.textContainer = convertView.findViewById(R.id.grid_item_text_container);
            holder.countView = convertView.findViewById(R.id.textViewSelectedItemCount);
            holder.durationView = convertView.findViewById(R.id.txtDurationVideo);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        String path = this.items.get(position).getFolderName();
        // A null or empty name marks a cell without name text. The name container is removed from
        // layout, and the cell is asked to re-measure, only when it was visible.
        if (path == null || path.length() == 0) {
            if (holder.textContainer.getVisibility() == View.VISIBLE) {
                holder.textContainer.setVisibility(View.GONE);
                convertView.requestLayout();
            }
            holder.playIcon.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(TimeFormatter.formatTime(items.get(position).duration));
            // Hides the count view only when the count is above zero and the view was visible.
            // With a count of zero it keeps whatever state the recycled cell had.
            if (items.get(position).itemCount > 0) {
                if (holder.countView.getVisibility() == View.VISIBLE)
                    holder.countView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.playIcon.setVisibility(View.VISIBLE);
            if (holder.textContainer.getVisibility() == View.GONE)
                holder.textContainer.setVisibility(View.VISIBLE);
            // Named cells show the name and the item count as text. The duration view is hidden
            // with INVISIBLE, which keeps its space in the layout.
            holder.pathView.setText(items.get(position).getFolderName());
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(items.get(position).itemCount + "");
            if (holder.countView.getVisibility() == View.INVISIBLE)
                holder.countView.setVisibility(View.VISIBLE);
            if (holder.durationView.getVisibility() == View.VISIBLE)
                holder.durationView.setVisibility(View.INVISIBLE);
        }
        // Runs for both kinds of cell, so a recycled cell's previous image is replaced by this
        // item's thumbnail.
        Glide.with(context).load(items.get(position).thumbnailPath).centerCrop().into(holder.image);
        return convertView;
    }

    /**
     * Caches the child views of one cell so that binding skips repeated lookups.
     */
    static class GridViewHolder {
        ImageView image;
        ImageView playIcon;
        TextView countView;
        TextView pathView;
        TextView durationView;
        View textContainer;
    }
}
