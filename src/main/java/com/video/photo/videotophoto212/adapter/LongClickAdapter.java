/*
 * Shows ImageItem paths as center-cropped thumbnails in a RecyclerView, loading each one through
 * Glide tied to the context passed in. Rows get no click handling, and only the thumbnail is
 * bound. The check image view is looked up but left as the layout defines it.
 */
package com.video.photo.videotophoto212.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.photo.videotophoto212.model.ImageItem;
import com.video.photo.videotophoto687.R;

import java.util.ArrayList;

public class LongClickAdapter extends RecyclerView.Adapter<LongClickAdapter.LongClickViewHolder> {
    private ArrayList<ImageItem> items;
    private View itemView;
    private Context context;

    public LongClickAdapter(ArrayList<ImageItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public LongClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each inflation overwrites this field, so it points only to the latest row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_long_click_adrapter, parent, false);
        return new LongClickViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LongClickViewHolder holder, int position) {
        // Glide replaces any image a recycled row showed before with this item's thumbnail.
        Glide.with(context).load(items.get(position).getPath()).centerCrop().into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class LongClickViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private ImageView checkImage;

        public LongClickViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgItemLibraryLong);
            checkImage = itemView.findViewById(R.id.imgCheckLong);
        }

    }
}
