/*
 * Shows picked photos in a grid, with an add tile after them until nine are chosen. The photo list
 * is the one passed in, not a copy, so its owner and this adapter see the same changes. addPhoto
 * and setPhotos send no notification, which leaves the refresh to the caller. Taps and deletes go
 * to one PhotoActionListener, identified by position and view type.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;

public class GetPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller when one is given; a new empty list when null is passed.
     */
    private ArrayList<String> photos;
    private PhotoActionListener listener;
    public static final int TYPE_ADD = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int MAX_COUNT = 9;

    public GetPhotosAdapter(Context context, ArrayList<String> data) {
        if (data==null) {
            photos = new ArrayList<>();
        } else {
            this.photos = data;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new AddPicHolder(ResourceUtils.inflate(parent.getContext(), R.layout.personcenter_adapter_add_pic, parent, false));
        }
        return new NormalPicHolder(ResourceUtils.inflate(parent.getContext(), R.layout.personcenter_adapter_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The add tile has nothing to bind; only its click is wired below.
        if (holder instanceof NormalPicHolder) {
            ((NormalPicHolder) holder).bind(photos.get(position), position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured at bind time together with the tile type, so
                    // the listener can tell the add tile from a photo.
                    listener.onItemClick(position, getItemViewType(position));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits right after the last photo: with 3 photos, position 3 is TYPE_ADD and
        // 0 to 2 are TYPE_NORMAL. With 9 photos, every slot is a photo.
        if (canAddMore()) {
            if (position == photos.size()) {
                return TYPE_ADD;
            }
            return TYPE_NORMAL;
        }
        return TYPE_NORMAL;
    }

    private boolean canAddMore() {
        return photos.size() < MAX_COUNT;
    }

    @Override
    public int getItemCount() {
        // With 3 photos the grid has 4 cells; with 9 it has 9 cells and no add tile.
        return canAddMore() ? photos.size() + 1 : MAX_COUNT;
    }

    public void setPhotos(ArrayList<String> data_photos) {
        // When both are the same list, clearing it first would also empty the source and copy
        // nothing, so that case is skipped.
        if (data_photos != photos) {
            photos.clear();
            photos.addAll(data_photos);
        }
    }

    public void addPhoto(String path) {
        photos.add(path);
    }

    public void removePhoto(int position) {
        // Positions at or past the end, such as the add tile's, are ignored.
        if (position < photos.size()) {
            photos.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置图片item的监听事件
     */
    public void setOnPhotoActionListener(PhotoActionListener listener) {
        // Only the first listener is kept; later calls are ignored.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    public interface PhotoActionListener {
        void onDelete(int position);

        void onItemClick(int position, int type);
    }


    public class AddPicHolder extends RecyclerView.ViewHolder {

        public AddPicHolder(View itemView) {
            super(itemView);
        }
    }

    public class NormalPicHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        View deleteButton;

        public NormalPicHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            deleteButton = itemView.findViewById(R.id.btn_del);
        }

        public void bind(String path, final int position) {
            ImageLoader.load(path).into(picture);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(position);
                }
            });
        }
    }

}
