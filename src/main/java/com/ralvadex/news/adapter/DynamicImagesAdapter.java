/*
 * Displays a list of image URLs as square tiles in a RecyclerView. onCreateViewHolder inflates one
 * item layout per tile, and onBindViewHolder hands each holder to layoutImages. layoutImages picks
 * the tile size and the four setCorners flags from the total image count and the tile's position,
 * then starts the image load. setImages swaps the whole list and asks the RecyclerView to rebind
 * every tile.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.widget.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicImagesAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setImages is called. A null list
     * set later would make getItemCount throw a NullPointerException.
     */
    private List<String> images = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DynamicImageViewHolder viewHolder = (DynamicImageViewHolder) holder;
        layoutImages(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    /**
     * viewType is ignored because every tile uses the same layout. Inflating with the parent and
     * attachToRoot false resolves the item's layout attributes against the parent, while leaving
     * the RecyclerView to add the view itself.
     */
    public DynamicImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_dynamic_image_item, parent, false);
        return new DynamicImageViewHolder(view);
    }

    /**
     * Each count from 1 to 9 has its own branch. For any other count, such as 0 or more than 9,
     * neither size nor corners are touched, so a recycled holder keeps whatever an earlier binding
     * left and only the image is reloaded. The position must be inside the list, or images.get
     * throws.
     */
    public void layoutImages(DynamicImageViewHolder holder, int position) {
        String imageUrl = images.get(position);
        // Takes the screen width minus 40 dp, divides it by three and subtracts 4 dp, using
        // integer math. If getScreenWidth returns 1080, dp(40.0F) returns 120 and dp(4.0F) returns
        // 12, the result is (1080 - 120) / 3 - 12 = 308.
        int imageSize = (ResourceUtils.getScreenWidth() - ResourceUtils.dp(40.0F)) / 3 - ResourceUtils.dp(4.0F);

        // A single image gets a brand-new MATCH_PARENT params object instead of the square size,
        // and setCorners receives all zeros.
        if (images.size() == 1) {
            holder.image.setCorners(0, 0, 0, 0);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(layoutParams);
        } else if (images.size() == 2) {
            // For 2 to 9 images, the holder's current params object is changed in place rather
            // than replaced. A holder last bound as a single image therefore has its MATCH_PARENT
            // values overwritten here.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 0, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 0, 1, 0);
            }
        } else if (images.size() == 3) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 0, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 0, 1, 0);
            }
        } else if(images.size() == 4) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            // With four images the last branch is a plain else, so position 3, and any larger
            // position, gets the final corner pattern.
            if (position == 0) {
                holder.image.setCorners(0, 1, 1, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 0, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 1, 0, 1);
            } else {
                holder.image.setCorners(1, 1, 1, 0);
            }
        } else if (images.size() == 5) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 1, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 0, 1, 0);
            } else if (position == 3) {
                holder.image.setCorners(1, 1, 0, 1);
            } else if (position == 4) {
                holder.image.setCorners(1, 1, 1, 0);
            }
        } else if (images.size() == 6) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 1, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 0, 1, 1);
            } else if (position == 3) {
                holder.image.setCorners(1, 1, 0, 1);
            } else if (position == 4) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 5) {
                holder.image.setCorners(1, 1, 1, 0);
            }
        } else if (images.size() == 7) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 1, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 0, 1, 1);
            } else if (position == 3) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 4) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 5) {
                holder.image.setCorners(1, 1, 1, 0);
            } else if (position == 6) {
                holder.image.setCorners(1, 1, 0, 0);
            }
        } else if (images.size() == 8) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 1, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 0, 1, 1);
            } else if (position == 3) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 4) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 5) {
                holder.image.setCorners(1, 1, 1, 0);
            } else if (position == 6) {
                holder.image.setCorners(1, 1, 0, 1);
            } else if (position == 7) {
                holder.image.setCorners(1, 1, 1, 0);
            }
        } else if (images.size() == 9) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            if (position == 0) {
                holder.image.setCorners(0, 1, 1, 1);
            } else if (position == 1) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 2) {
                holder.image.setCorners(1, 0, 1, 1);
            } else if (position == 3) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 4) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 5) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 6) {
                holder.image.setCorners(1, 1, 0, 1);
            } else if (position == 7) {
                holder.image.setCorners(1, 1, 1, 1);
            } else if (position == 8) {
                holder.image.setCorners(1, 1, 1, 0);
            }
        }
        // Runs after the size and corners are applied and for every count, including the unhandled
        // ones, so each bind issues a load for that position's URL.
        ImageLoader.load(imageUrl, 0, holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Stores the caller's list and calls notifyDataSetChanged, which rebinds all tiles. The full
     * rebind matters because each tile's size and corners depend on the list size, not only on its
     * own item.
     */
    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * The image view is looked up once per inflated view, so later binds reuse it instead of
     * searching the view tree again.
     */
    class DynamicImageViewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView image;

        DynamicImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dynamicImageItemIv);
        }
    }
}
