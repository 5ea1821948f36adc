/*
 * Renders a feedback detail screen as one list whose row kinds come from the ItemTypeSupport: the
 * original question with its photos, a nested list of replies, and a submit form with a photo
 * picker. Nothing is drawn until setDetail supplies the FeedBackDetail and triggers a full rebind.
 * Binding the submit row stores its EditText and photo adapter in fields, so getInputContent and
 * refreshPhotos work only after that row has been bound. The context must be a
 * FeedBackDetailActivity, which receives photo actions and submit clicks.
 */
package com.ralvadex.personalcenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import feedback.FeedBackPresenter;
import common.ShareRequestFactory;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.activity.FeedBackDetailActivity;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.tools.TextStyleUtils;
import com.ralvadex.personalcenter.view.SubmitView;
import com.ralvadex.personalcenter.widgets.RecyclerSpace;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedBackDetailAdapter extends SuperAdapter<String> {

    /**
     * The ItemTypeSupport must return these values for its rows; any other view type leaves the
     * row unbound.
     */
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_DETAIL = 2;
    public static final int TYPE_SUBMIT = 3;

    /**
     * Null until setDetail is called; while it is null, convert returns without binding any row.
     */
    private FeedBackDetail feedBackDetail;
    /**
     * Provides the photo path list given to each new GetPhotosAdapter.
     */
    private FeedBackPresenter photoSource;
    /**
     * Both are set on each bind of the submit row and read by refreshPhotos and getInputContent.
     */
    private GetPhotosAdapter photosAdapter;
    private EditText contentEdit;

    public FeedBackDetailAdapter(Context context, List<String> datas, ItemTypeSupport<String> itemTypeSupport, FeedBackPresenter photoSource) {
        super(context, datas, itemTypeSupport);
        this.photoSource = photoSource;
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, String item) {
        if (feedBackDetail == null) return;
        switch (viewType) {
            case TYPE_MAIN:
                FeedBackDetail.MainfeedbackBean mainfeedback = feedBackDetail.getMainfeedback();
                List<FeedBackDetail.MainfeedbackBean.ContentBean> content = mainfeedback.getContent();
                // Only the first content entry is shown, so the main feedback needs at least one.
                holder.setText(R.id.tv_feedback_faq, content.get(0).getContent());
                holder.setText(R.id.tv_date, mainfeedback.getCreatetime());
                String images = mainfeedback.getImages();
                if (!StringUtils.isEmpty(images)) {
                    // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two
                    // grid cells.
                    String[] split = images.split(",");
                    if (!CollectionUtils.isEmpty(split)) {
                        RecyclerView photoRecycler = holder.getView(R.id.rv_photos);
                        bindImages(photoRecycler, split);
                    }

                }
                break;
            case TYPE_DETAIL:
                List<FeedBackDetail.DetaillistBean> detaillist = feedBackDetail.getDetaillist();
                if (!CollectionUtils.isEmpty(detaillist)) {
                    RecyclerView detailRecycler = holder.getView(R.id.recycler_view);
                    bindDetailList(detailRecycler, detaillist);
                }
                break;
            case TYPE_SUBMIT:
                SubmitView submitView = (SubmitView) holder.getView(R.id.submit_content);
                contentEdit = holder.getView(R.id.et_feedback_content);
                // Rebinding the submit row clears any text already typed.
                contentEdit.setText("");
                // Removing before adding keeps the SubmitView registered once when the same
                // EditText is rebound, instead of stacking watchers.
                contentEdit.removeTextChangedListener(submitView);
                contentEdit.addTextChangedListener(submitView);
                RecyclerView picsRecycler = holder.getView(R.id.rv_get_photo);
                // The new adapter wraps the presenter's own path list, so photos the presenter
                // adds appear after refreshPhotos without any copying.
                photosAdapter = new GetPhotosAdapter(getContext(), photoSource.getPhotoPaths());
                picsRecycler.setAdapter(photosAdapter);
                // Four columns with vertical scrolling turned off, so the grid grows to full
                // height and the outer list does the scrolling.
                picsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL,false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                photosAdapter.setOnPhotoActionListener((FeedBackDetailActivity) getContext());
                submitView.setOnClickListener((FeedBackDetailActivity) getContext());
                break;
        }
    }

    /**
     * Replaces the whole model and rebinds every row.
     */
    public void setDetail(FeedBackDetail detail) {
        feedBackDetail = detail;
        notifyDataSetChanged();
    }

    private void bindDetailList(RecyclerView recyclerView, List<FeedBackDetail.DetaillistBean> detaillist) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(new DetailAdapter(getContext(), detaillist, R.layout.personcenter_adapter_feedback_complement));
    }

    private void bindImages(RecyclerView recyclerView, String[]images){
        if(CollectionUtils.isEmpty(images)) return;
        // Copies the split array into a list that is used both by the picture adapter and by the
        // preview handler.
        final List<String> photos = new ArrayList<>(Arrays.asList(images));
        PicAdapter picAdapter = new PicAdapter(getContext(), photos, R.layout.personcenter_adapter_show_pic);
        recyclerView.setAdapter(picAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Without this check, each rebind of the same RecyclerView would add another spacing
        // decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerSpace(ResourceUtils.dp(4.0F), ResourceUtils.getColor(R.color.personcenter_skin_color_tx_5)));
        }
        picAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int pos) {
                // Preview needs an Activity, so with any other context a tap does nothing. The
                // preview gets a fresh copy of the list and the tapped index.
                if (getContext() instanceof Activity) {
                    ShareRequestFactory.preview((Activity) getContext(), new java.util.ArrayList<>(photos), pos);
                }
            }
        });
    }


    public void refreshPhotos() {
        // Rebinds the photo grid after its list has changed; the submit row must have been bound
        // first.
        photosAdapter.notifyDataSetChanged();
    }

    public String getInputContent() {
        // Returns the trimmed text, so input made only of spaces gives "".
        return contentEdit.getText().toString().trim();
    }

    /**
     * Loads one image URL into each cell through ImageLoader.
     */
    class PicAdapter extends SuperAdapter<String> {

        public PicAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(SuperViewHolder holder, int viewType, int position, String item) {
            ImageLoader.load(item).into((ImageView) holder.getView(R.id.iv_picture));
        }
    }

    /**
     * An inner class, so each reply can reuse the outer bindImages for its own photos.
     */
    class DetailAdapter extends SuperAdapter<FeedBackDetail.DetaillistBean> {

        public DetailAdapter(Context context, List<FeedBackDetail.DetaillistBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(SuperViewHolder holder, int viewType, int position, FeedBackDetail.DetaillistBean item) {
            List<FeedBackDetail.DetaillistBean.ContentBeanX> content = item.getContent();
            if (!CollectionUtils.isEmpty(content)) {
                FeedBackDetail.DetaillistBean.ContentBeanX bean = content.get(0);
                TextView reply = holder.getView(R.id.tv_reply);
                // Only the first content entry is shown, with its style; an empty list leaves the
                // reply text untouched.
                TextStyleUtils.setStyledText(reply, bean.getContent(), bean.getStyle());
            }

            String images = item.getImages();
            if (!StringUtils.isEmpty(images)) {
                String[] split = images.split(",");
                if (!CollectionUtils.isEmpty(split)) {
                    RecyclerView pics = holder.getView(R.id.rv_photos);
                    bindImages(pics, split);
                }
            }
            holder.setText(R.id.tv_feedback_faq, getTypeLabel(item.getDatatype()));
            holder.setText(R.id.tv_date, item.getCreatetime());
        }

        //1问题补充 2官方助手回复 其余为自动回复
        CharSequence getTypeLabel(int type) {
            if (type == 1) {
                return "问题补充:";
            } else if (type == 2) {
                return "官方助手回复:";
            } else {
                return "自动回复:";
            }
        }
    }
}
