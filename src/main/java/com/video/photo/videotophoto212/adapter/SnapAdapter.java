/*
 * Binds SnapItem entries to RecyclerView rows that show a time label, a checkbox and a thumbnail.
 * A checkbox tap goes through CheckClickListener. It reads the row position from the checkbox tag,
 * flips the checked state of the items that share that item's path, then rebinds every row so the
 * boxes mirror the model. A thumbnail tap hands the item's path and adapter position to
 * PathCallback. insertItem, updateItem and removeItem change the backing list and refresh all
 * rows.
 */
package com.video.photo.videotophoto212.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.photo.videotophoto212.model.SnapItem;
import com.video.photo.videotophoto687.R;

import java.util.ArrayList;
import java.util.Objects;

public class SnapAdapter extends RecyclerView.Adapter<SnapAdapter.SnapViewHolder> {

    private View itemView;
    private ArrayList<SnapItem> items;
    private Context context;
    /**
     * A scratch value that CheckClickListener writes for each item it flips.
     */
    boolean isChecked;

    private boolean checkedFlag = false;
    public UriCallback uriListener;
    public PathCallback pathListener;
    RecyclerView recyclerView;
    int spanCount;
    int selectedPosition;

    public SnapAdapter(ArrayList<SnapItem> items, Context context, PathCallback pathListener) {
        this.items = items;
        this.context = context;
        this.pathListener = pathListener;
    }

    @NonNull
    @Override
    public SnapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snap_fragment, parent, false);
        return new SnapViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SnapViewHolder holder, int position) {

        holder.timeView.setText(items.get(position).getTime());
        // The box state comes from the model on every bind, so a recycled row does not keep a
        // previous item's tick.
        holder.checkBox.setChecked(items.get(position).isChecked());

        // The tag is set again on every bind, so the listener reads the position this row
        // currently shows, not one from an earlier bind.
        holder.checkBox.setOnClickListener(new CheckClickListener(this));
        holder.checkBox.setTag(position);
        // A null path gets the launcher foreground icon instead of a Glide load.
        if (items.get(position).getPath() != null) {

            Glide.with(context).load(items.get(position).getPath()).centerCrop().into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.mipmap.ic_launcher_foreground);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SnapViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private CheckBox checkBox;
        private TextView timeView;

        public SnapViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imgItemSnap);
            checkBox = itemView.findViewById(R.id.imgBox);
            timeView = itemView.findViewById(R.id.txtTimeSnap);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 during a layout change; the tap is dropped then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reports the path of the item at the current position; that path may be null
                    // for items shown with the fallback icon.
                    pathListener.onPathSelected(items.get(getAdapterPosition()).getPath(), checkedFlag, getAdapterPosition());

                }
            });

        }
    }

    // Toggles the checked state of every item sharing the clicked item's path
    private class CheckClickListener implements View.OnClickListener {

        final SnapAdapter adapter;

        public CheckClickListener(SnapAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            // Ignores views without an Integer tag and positions outside the list, such as a stale
            // tag left after items were removed.
            if (object != null && (object instanceof Integer)) {
                int position = (Integer) object;
                if (position >= 0 && position < adapter.items.size()) {
                    SnapItem clicked = (SnapItem) adapter.getItemAt(position);
                    if (clicked != null) {
                        for (int i = 0; i < adapter.items.size(); i++) {
                            // Objects.equals also pairs two null paths, so items without a path
                            // flip together. Each match flips from its own state: if one matching
                            // item is ticked and another is not, both change and stay opposite.
                            if (Objects.equals(adapter.items.get(i).getPath(), clicked.getPath())) {
                                SnapItem item = adapter.items.get(i);
                                if (adapter.items.get(i).isChecked()) {
                                    isChecked = false;

                                } else {
                                    isChecked = true;
                                }
                                item.setChecked(isChecked);
                            }
                        }
                        // All rows must rebind because matching items may sit in rows other than
                        // the tapped one.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }

    }

    /**
     * Returns null only when the list is null; an index outside the list still throws.
     */
    public Object getItemAt(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    /**
     * index must lie between 0 and the list size inclusive, or the list throws.
     */
    public void insertItem(int index, SnapItem item) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    public int updateItem(SnapItem item) {
        // Finds the match through SnapItem's equals. When there is none it returns -1 and leaves
        // the list unchanged, though the rows still refresh.
        int matchIndex = items.indexOf(item);
        if (matchIndex != -1) {
            items.set(matchIndex, item);
        }
        notifyDataSetChanged();
        return matchIndex;
    }

    public void removeItem(SnapItem item) {
        // Removes only the first equal item, if there is one.
        items.remove(item);
        notifyDataSetChanged();
    }


    public interface UriCallback {
        void onUriSelected(Uri uri, boolean flag, int position);
    }

    public interface PathCallback {
        void onPathSelected(String path, boolean flag, int position);
    }
}
