/*
 * Feeds a RecyclerView with a mixed list of image search results, choosing each row's layout from
 * the result's type code and the size of its picture list. getItemViewType maps each result to one
 * of five row kinds or an empty placeholder, onCreateViewHolder builds the matching view, and
 * onBindViewHolder fills it and wires clicks. Each click first reports a statistics event with the
 * source values from setSourceInfo, then opens a URL, an album or an image detail. Image-detail
 * and URL clicks go through the listener, so setListener must be called before those rows are
 * clicked.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchResultImage;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.multitypeview.CarImageSingleViewHolder;
import com.ralvadex.search.multitypeview.MultiPicViewHolder;
import com.ralvadex.search.utils.ExposureAdapter;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.widget.CarSdCircleView;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.carmodel.widget.VRItemView;
import com.drarono.viewmodel.news.widget.AlbumItemView;

import java.util.ArrayList;
import java.util.List;

public class SearchImageAdapter extends ExposureAdapter<RecyclerView.ViewHolder> {
    /**
     * Type codes that SearchResultImage.type also uses; 36 marks a group, which is mapped to 37 or
     * 39 by picture count, and a result whose own type is 39 falls back to the placeholder.
     */
    private static final int vrType = 35;
    private static final int singleImageType = 37;
    private static final int realPicType = 38;
    private static final int albumType = 23;
    private static final int imageGroupType = 36;//图片合辑
    private static final int multiPicType = 39;//三图或多图类型

    /**
     * May become null through setImages or addImages; getItemCount and getImageCount allow for
     * that, while the bind path only runs for positions below the count.
     */
    private List<SearchResultImage> images = new ArrayList<>();
    private Context context;
    private String sourcePageId = "";
    private String sourcePage = "";
    private String lastSourcePage;
    private String[] keywords;
    private ImageListener listener;

    public SearchImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and does not notify the RecyclerView, so the caller has to
     * trigger the refresh.
     */
    public void setImages(List<SearchResultImage> images) {
        this.images = images;
    }

    /**
     * With no current list the given list becomes the backing list itself, so later appends and
     * clears also change the caller's list; otherwise its items are appended. No change
     * notification is sent.
     */
    public void addImages(List<SearchResultImage> list) {
        if (images == null) {
            images = list;
        } else {
            images.addAll(list);
        }
    }

    /**
     * These values are read when rows are bound and clicked: the keywords for title highlighting,
     * the page values for every click report.
     */
    public void setSourceInfo(String sourcePageId, String sourcePage, String[] keywords) {
        this.sourcePageId = sourcePageId;
        this.sourcePage = sourcePage;
        this.lastSourcePage = sourcePage;
        this.keywords = keywords;
    }

    public List<SearchResultImage> getImages() {
        return images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Empties the held list in place, which also empties whatever list was passed to setImages or
     * addImages.
     */
    public void clearImages() {
        if (images != null) {
            images.clear();
        }
    }

    public int getImageCount() {
        return images != null ? images.size() : 0;
    }

    /**
     * Examples: a group (36) with 2 pictures gives 37, with 5 gives 39, with none gives 0; a
     * result of type 38 gives 38, type 23 gives 23, and type 40 gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        SearchResultImage image = images.get(position);
        if (image.type == imageGroupType) {
            if (CollectionUtils.isEmpty(image.images)) {
                return 0;
            } else if (image.images.size() >= 3) {
                return multiPicType;
            } else {
                return singleImageType;
            }
        } else if (vrType == image.type) {
            return vrType;
        } else if (albumType == image.type) {
            return albumType;
        } else if (singleImageType == image.type || realPicType == image.type) {
            return image.type;
        }
        // Any type other than group, VR, album, single image or real picture falls back to the
        // placeholder.
        return 0;
    }

    /**
     * VR and album rows use views built in code that bind their own data; 37, 38 and 39 inflate
     * layouts; every other value, including the placeholder 0, gets the empty layout, which
     * onBindViewHolder leaves untouched.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == vrType) {
            return new GenericViewHolder(new VRItemView(parent.getContext()));
        } else if (viewType == singleImageType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_image_one_item, parent, false);
            return new CarImageSingleViewHolder(view);
        } else if (viewType == realPicType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sd_real_pic_item, parent, false);
            return new ContentbottomHolderImageList(view);
        } else if (viewType == multiPicType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sd_multi_pic_item, parent, false);
            return new MultiPicViewHolder(view);
        } else if (viewType == albumType) {
            return new GenericViewHolder(new AlbumItemView(parent.getContext()));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_empty, parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchResultImage image = images.get(position);
        // A 16 dp corner radius in pixels, used only for the real-picture row's three images.
        int circularRound = KeywordHighlighter.dp2px(context, 16);
        // Recomputed from the data instead of read from the holder, so it matches the holder only
        // while the list is unchanged between creation and binding.
        int type = getItemViewType(position);
        // Only layouts that contain this id have a divider; findViewById gives null for the
        // others. The last row hides its divider.
        View bottomLine = holder.itemView.findViewById(R.id.bottom_line);
        if (bottomLine != null) {
            bottomLine.setVisibility(images.size() - 1 == position ? View.GONE : View.VISIBLE);
        }


        switch (type) {
            case vrType:
                final VRItemView vrItemView = (VRItemView) holder.itemView;
                vrItemView.setTitleHighlight(com.ralvadex.search.R.color.search_c_FF4B3B, keywords);
                vrItemView.bindData(image);
                boolean showSplitLine = images.size() - 1 == position ? false : true;
                vrItemView.setShowSplitLine(showSplitLine);
                // The reported position is the one captured when this row was bound.
                vrItemView.setOnItemClickListener((view, data) -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    listener.onUrlClick(image.url);
                });
                break;
            case albumType:
                final AlbumItemView albumItemView = (AlbumItemView) holder.itemView;
                boolean isFullLine = images.size() - 1 == position;
                albumItemView.setData(image);
                albumItemView.highlightTitle(com.ralvadex.search.R.color.search_c_FF4B3B, this.keywords);
                albumItemView.setShowDividerLine(!isFullLine);
                albumItemView.setOnItemClickListener(bean -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    // Albums open directly through the navigator, not through the listener.
                    SearchNavigator.openAlbum(context, 0, String.valueOf(image.id));
                });
                break;
            case singleImageType:
                final CarImageSingleViewHolder singleImageHolder = (CarImageSingleViewHolder) holder;
                singleImageHolder.bindData(image, keywords);
                // Groups with one or two pictures also land here; the click opens the first
                // picture only when the list has any.
                singleImageHolder.itemView.setOnClickListener(view -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    if (!CollectionUtils.isEmpty(image.images)) {
                        openImage(0, image);
                    }
                });
                break;
            case realPicType:
                final ContentbottomHolderImageList imageHolder = (ContentbottomHolderImageList) holder;
                // Each of the three images opens its own picture index, and each size check keeps
                // openImage from reading past the end of a shorter list.
                imageHolder.searchIvSdRealBig.setOnClickListener(view -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    if (!CollectionUtils.isEmpty(image.images) && image.images.size() > 0) {
                        openImage(0, image);
                    }
                });
                imageHolder.searchIvSdRealBigL.setOnClickListener(view -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    if (!CollectionUtils.isEmpty(image.images) && image.images.size() > 1) {
                        openImage(1, image);
                    }
                });
                imageHolder.searchIvSdRealBigR.setOnClickListener(view -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    if (!CollectionUtils.isEmpty(image.images) && image.images.size() > 2) {
                        openImage(2, image);
                    }
                });
                // Without a date the time view is hidden rather than showing stale text from a
                // recycled row.
                if (!TextUtils.isEmpty(image.date)) {
                    imageHolder.searchIvSdRealTime.setVisibility(View.VISIBLE);
                    imageHolder.searchIvSdRealTime.setText(KeywordHighlighter.formatDate(image.date));
                } else {
                    imageHolder.searchIvSdRealTime.setVisibility(View.GONE);
                }
                imageHolder.searchTvSdTitle.setText(KeywordHighlighter.highlight(image.title, keywords));
                // Zero or a negative count hides the counter.
                if (image.imgCount > 0) { //图片张数
                    imageHolder.searchTvSdPicNum.setVisibility(View.VISIBLE);
                    imageHolder.searchTvSdPicNum.setText(String.valueOf(image.imgCount));
                } else {
                    imageHolder.searchTvSdPicNum.setVisibility(View.GONE);
                }
                // Pictures and colors are filled only when there are at least three pictures. With
                // fewer, the pictures and colors are cleared.
                if (!CollectionUtils.isEmpty(image.images) && image.images.size() >= 3) {
                    ImageLoader.load(image.images.get(0).url).setCorner(circularRound, CornerType.TOP).into(imageHolder.searchIvSdRealBig);
                    ImageLoader.load(image.images.get(1).url).setCorner(circularRound, CornerType.BOTTOM_LEFT).into(imageHolder.searchIvSdRealBigL);
                    ImageLoader.load(image.images.get(2).url).setCorner(circularRound, CornerType.BOTTOM_RIGHT).into(imageHolder.searchIvSdRealBigR);
                    if (image.innerColor != null) {
                        if (image.innerColor.value != null && image.innerColor.value.length() > 0) {
                            imageHolder.searchCsvInnerColor.setVisibility(View.VISIBLE);
                            // The value is comma-separated: "a,b" passes a and b to the circle
                            // view, "a" passes a and null.
                            String[] colors = image.innerColor.value.split(",");
                            imageHolder.searchCsvInnerColor.setColors(colors[0], colors.length > 1 ? colors[1] : null);
                        }
                        imageHolder.searchTvInnerColor.setText(image.innerColor.name);
                    } else {
                        imageHolder.searchCsvInnerColor.setVisibility(View.GONE);
                    }
                    if (image.color != null) {
                        if (image.color.value != null && image.color.value.length() > 0) {
                            imageHolder.searchCsvOuterColor.setVisibility(View.VISIBLE);
                            String[] colors = image.color.value.split(",");
                            imageHolder.searchCsvOuterColor.setColors(colors[0], colors.length > 1 ? colors[1] : null);
                        }

                        imageHolder.searchTvOuterColor.setText(image.color.name);
                    } else {
                        imageHolder.searchCsvOuterColor.setVisibility(View.GONE);
                    }
                    imageHolder.searchIvSdRealTime.setText(KeywordHighlighter.formatDate(image.date));

                } else {
                    // A recycled holder would otherwise keep the previous row's pictures and
                    // colors.
                    imageHolder.searchIvSdRealBig.setImageDrawable(null);
                    imageHolder.searchIvSdRealBigL.setImageDrawable(null);
                    imageHolder.searchIvSdRealBigR.setImageDrawable(null);
                    imageHolder.searchCsvInnerColor.setVisibility(View.GONE);
                    imageHolder.searchTvInnerColor.setText("");
                    imageHolder.searchCsvOuterColor.setVisibility(View.GONE);
                    imageHolder.searchTvOuterColor.setText("");
                }
                break;
            case multiPicType:
                final MultiPicViewHolder multiHolder = (MultiPicViewHolder) holder;
                multiHolder.bindData(image, keywords);
                // No size check here: this view type is only chosen for groups with at least three
                // pictures, so indexes 0 to 2 exist.
                multiHolder.titleText.setOnClickListener(v -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    openImage(0, image);
                });
                multiHolder.imageOne.setOnClickListener(v -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    openImage(0, image);
                });
                multiHolder.imageTwo.setOnClickListener(v -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    openImage(1, image);
                });
                multiHolder.imageThree.setOnClickListener(v -> {
                    SearchStatistics.reportClick(image.id, DTypeEnum.getValueByKey(image.type), sourcePage,
                            position, sourcePageId);
                    openImage(2, image);
                });
                break;
        }
    }

    /**
     * Takes the id and type from the picture at the index and the serial, style and color ids from
     * the result itself; null or empty color ids are passed as "". The index must be below the
     * picture count.
     */
    private void openImage(int index, SearchResultImage image) {
        listener.onImageDetailClick(String.valueOf(image.images.get(index).id),
                String.valueOf(image.serialId),
                image.images.get(index).type,
                image.styleId,
                TextUtils.isEmpty(image.colorId) ? "" : image.colorId,
                TextUtils.isEmpty(image.innerColorId) ? "" : image.innerColorId);
    }

    /**
     * The same list the rows are built from, so exposure positions match adapter positions.
     */
    @Override
    protected List<? extends ExposureItem> getExposureItems() {
        return images;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Holds views that bind themselves (VR, album) and the empty placeholder, which needs no
     * fields.
     */
    private class GenericViewHolder extends RecyclerView.ViewHolder {

        private GenericViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    /**
     * In this adapter, onImageDetailClick is called from openImage and onUrlClick from VR rows.
     */
    public interface ImageListener {
        void onImageItemClick(SearchResultImage image, int pos);

        void onImageDetailClick(String id, String carSerialId, int imgType, int styleId, String colorId, String interiorColorId);

        void onPhotoIndexChanged(int pos, int count);

        void onUrlClick(String url);
    }

    /**
     * An inner holder because it reads the adapter's context to size its images. The Butter Knife
     * binding class above fills the annotated fields.
     */
    class ContentbottomHolderImageList extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R2.id.search_csv_inner_color) CarSdCircleView searchCsvInnerColor;
        @BindView(R2.id.search_tv_inner_color) TextView searchTvInnerColor;
        @BindView(R2.id.search_csv_outer_color) CarSdCircleView searchCsvOuterColor;
        @BindView(R2.id.search_tv_outer_color) TextView searchTvOuterColor;
        @BindView(R2.id.search_tv_sd_pic_num) TextView searchTvSdPicNum;
        @BindView(R2.id.search_tv_sd_title) TextView searchTvSdTitle;
        @BindView(R2.id.search_iv_sd_real_big) ImageView searchIvSdRealBig;
        @BindView(R2.id.search_iv_sd_real_time) TextView searchIvSdRealTime;
        @BindView(R2.id.search_iv_sd_real_big_l) ImageView searchIvSdRealBigL;
        @BindView(R2.id.search_iv_sd_real_big_r) ImageView searchIvSdRealBigR;
        private ContentbottomHolderImageList(View itemView) {
            super(itemView);
            // Must run before the layout params are read, since the image fields are null until
            // bound.
            ButterKnife.bind(this, itemView);
            // Width is the screen width minus two x20 margins; the big image takes 16:9 of it and
            // the two small ones half that height. For example, 1080 px width and 20 px margins
            // give w = 1040, h = 585 and h1 = 292.
            int w = (int) (ResourceUtils.getScreenWidth() - context.getResources().getDimension(com.ralvadex.search.R.dimen.x20) * 2);
            int h = w * 9 / 16;
            int h1 = h / 2;
            ViewGroup.LayoutParams lp = searchIvSdRealBig.getLayoutParams();
            lp.height = h;
            searchIvSdRealBig.setLayoutParams(lp);
            ViewGroup.LayoutParams lp1 = searchIvSdRealBigL.getLayoutParams();
            lp1.height = h1;
            searchIvSdRealBigL.setLayoutParams(lp1);
            ViewGroup.LayoutParams lp2 = searchIvSdRealBigR.getLayoutParams();
            lp2.height = h1;
            searchIvSdRealBigR.setLayoutParams(lp2);
            this.rootView = itemView;
        }
    }

}
