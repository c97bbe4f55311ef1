/*
 * Lists ImageItem files in a RecyclerView, decoding each row's thumbnail straight from its path,
 * and lets the user toggle a mark on each row when showCheck is set. Marks are tracked by position
 * in untickedPositions, so a row counts as ticked until its ticked mark is tapped. A tap on either
 * mark swaps the two mark images, updates that set and reports the row's path and position to
 * OnSelectListener. Taps on the row itself go to ItemClickListener with the holder's current
 * adapter position.
 */
package com.video.photo.videotophoto212.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.videotophoto212.utils.ItemClickListener;
import com.video.photo.videotophoto212.model.ImageItem;
import com.video.photo.videotophoto687.R;

import java.util.ArrayList;
import java.util.HashSet;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ItemViewHolder> {
    private View itemView;
    private ArrayList<ImageItem> items;
    private Context context;
    private ItemClickListener listener;
    private boolean showCheck;
    /**
     * Set on each mark tap and passed straight to the select listener: false after the unticked
     * mark is tapped, true after the ticked one.
     */
    private boolean selected = true;
    /**
     * Positions whose mark was tapped off; every other row shows as chosen.
     */
    private final HashSet<Integer> untickedPositions = new HashSet<>();
    private OnSelectListener selectListener;

    public LibraryAdapter(ArrayList<ImageItem> items, Context context, ItemClickListener listener, boolean showCheck, OnSelectListener selectListener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.showCheck = showCheck;
        this.selectListener = selectListener;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field, so it refers to the most recently inflated row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_activity, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final ImageItem item = items.get(position);
        Log.d("@@S", items.get(position).getPath());
        // Decodes the file at full size with no sampling. A path that cannot be decoded yields
        // null, which leaves the row's image empty.
        Bitmap myBitmap = BitmapFactory.decodeFile(items.get(position).getPath());
        holder.thumbnail.setImageBitmap(myBitmap);
        // showCheck and the row's own taps decide which mark a bound row shows, so a recycled
        // row drops the marks of the item it showed before.
        boolean ticked = !untickedPositions.contains(position);
        holder.checkAllImage.setVisibility(showCheck && ticked ? View.VISIBLE : View.GONE);
        holder.checkImage.setVisibility(showCheck && !ticked ? View.VISIBLE : View.GONE);
        // The item's own checked flag only picks which mark gets its drawable set; which mark is
        // visible still comes from untickedPositions above.
        if (item.isChecked()) {
            holder.checkAllImage.setImageResource(R.drawable.bt_choose);
        } else {
            holder.checkImage.setImageResource(R.drawable.bt_no_choose);
        }
        // Both handlers use the position captured at bind time, and they update this holder's
        // views directly instead of rebinding the row.
        holder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkAllImage.setVisibility(View.VISIBLE);
                holder.checkImage.setVisibility(View.GONE);
                // Removing the position makes later binds of this row show the ticked mark.
                untickedPositions.remove(position);
                selected = false;
                selectListener.onSelectChanged(selected, items.get(position).getPath(), position);
            }
        });
        holder.checkAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkAllImage.setVisibility(View.GONE);
                holder.checkImage.setVisibility(View.VISIBLE);
                // Adding the position makes later binds of this row show the unticked mark.
                untickedPositions.add(position);
                selected = true;
                selectListener.onSelectChanged(selected, items.get(position).getPath(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private ImageView checkImage;
        private ImageView checkAllImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgItemLibrar);
            checkImage = itemView.findViewById(R.id.imgChecK);
            checkAllImage = itemView.findViewById(R.id.imgCheckAll);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being
                    // removed or laid out, and that value is passed on unchanged.
                    listener.onImageClick(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * Receives the flag from the field above, along with the item's path and position, after each
     * mark tap.
     */
    public interface OnSelectListener {
        void onSelectChanged(boolean isSelect, String path, int position);

    }
}
