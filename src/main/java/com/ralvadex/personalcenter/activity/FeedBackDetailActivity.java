/*
 * Shows one feedback thread, chosen by the id passed in the launching Intent, and lets the user
 * post a reply with photos. Loading goes through FeedBackPresenter, which answers through the
 * DetailCallback methods here, and the result is handed to a three-section adapter.
 * Pull-to-refresh and a successful submit both reload the same id. Photo state lives in the
 * presenter. The picker is opened with the current media preselected, and its result replaces that
 * media and rebuilds the path list that preview and the adapter read.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import feedback.FeedBackPresenter;
import feedback.FeedBackView;
import common.ShareRequestFactory;

import butterknife.BindView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.YCDialog;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.FeedBackDetailAdapter;
import com.ralvadex.personalcenter.adapter.GetPhotosAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.personalcenter.tools.FeedBackTypeCallback;
import com.ralvadex.personalcenter.tools.FeedBackTypeLoader;
import com.ralvadex.personalcenter.widgets.RecycleViewDivider;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click, detail-callback, photo-action and refresh listener, so every interaction
 * routes back through this activity to the shared presenter and adapter.
 */
public class FeedBackDetailActivity extends BasePersonalCenterActivity implements View.OnClickListener, FeedBackView.DetailCallback, GetPhotosAdapter.PhotoActionListener, OnRefreshListener {
    /**
     * start writes this Intent key and initView reads it back, so both must use the same constant.
     */
    public static final String EXTRA_QID = "qid";
    /**
     * Tags the gallery request so onActivityResult handles only results from this picker.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 4134;
    @BindView(R2.id.bp_refresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private FeedBackDetailAdapter mAdapter;
    /**
     * Read once in initView and reused for every loadDetail and submitFeedBack call.
     */
    private String mFeedBackId;
    private Loading mLoading;
    private FeedBackPresenter mPresenter;
    private ArrayList<String> mTypeList;
    /**
     * A new dialog is created on each submit start; both the success and the failure callback
     * dismiss it.
     */
    private YCDialog mLoadingDialog;

    /**
     * The qid is carried as a String extra and becomes mFeedBackId in the new activity.
     */
    public static void start(Context context, String qid) {
        Intent i = new Intent(context, FeedBackDetailActivity.class);
        i.putExtra(EXTRA_QID, qid);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_feedback_detail);
        mPresenter = new FeedBackPresenter(this);
        // mRefreshLayout must already be bound at this point, because the loading overlay is
        // attached to its parent view.
        mLoading = Loading.create(this, (ViewGroup) mRefreshLayout.getParent());
        initView();
    }

    private void initView() {
        mFeedBackId = getIntent().getStringExtra(EXTRA_QID);
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshListener(this);
        // The detail is loaded as a single response, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadmore(false);
        // Section layouts are chosen by position alone: getViewType maps position 0 to 1
        // (question), position 2 to 3 (submit box) and any other position to 2 (complement).
        // getLayoutId then maps 1 and 2 to their layouts and falls back to the submit layout for
        // 3.
        mAdapter = new FeedBackDetailAdapter(this, buildTypeList(), new ItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case 1:
                        return R.layout.personcenter_adapter_detail_faq;
                    case 2:
                        return R.layout.personcenter_adapter_detail_faq_complement;
                    default:
                        return R.layout.personcenter_adapter_detail_faq_submit;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getViewType(int position, String s) {
                if (position == 0) return 1;
                if (position == 2) return 3;
                return 2;
            }
        }, mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecycleViewDivider divider = new RecycleViewDivider(this, 0, ResourceUtils.dp2px(this, 1), ResourceUtils.getColor(R.color.personcenter_color_e6));
        divider.setInset(15);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mAdapter);
        // The overlay stays in START until onDetailLoaded sets SUCCESS.
        mPresenter.loadDetail(mFeedBackId);
        mLoading.setStatus(Loading.Status.START);
        titleStyle().defaultStyle().setTitle(getString(R.string.personcenter_fan_kui_xiang_qing));
    }

    /**
     * The three strings give one item per section; getViewType ignores their text and goes only by
     * position.
     */
    private List<String> buildTypeList() {
        mTypeList = new ArrayList<>(3);
        mTypeList.add("DETAIL_FAQ_TYPE");
        mTypeList.add("DETAIL_COMPLEMENT_TYPE");
        mTypeList.add("DETAIL_SUBMIT");
        return mTypeList;
    }

    /**
     * Waits for FeedBackTypeLoader to finish and ignores the loaded types. It then opens an image
     * gallery with a camera tile, 1:1 aspect ratio, compression and at most 9 picks, preselecting
     * the presenter's current media so earlier choices stay ticked.
     */
    public void openPhotoPicker() {
        FeedBackTypeLoader.load(this, new FeedBackTypeCallback() {
            @Override
            public void onLoaded(List<String> feedBackTypes) {
                PictureSelector.create(FeedBackDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .withAspectRatio(1, 1)
                        .isCamera(true)
                        .compress(true)
                        .maxSelectNum(9)
                        .selectionMedia(mPresenter.getMedia())
                        .forResult(REQUEST_CODE_PICK_PHOTO);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results fall through, leaving the presenter's media unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {
            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
            // Because the picker was seeded with the current media, its result is the whole
            // selection, so it replaces the media instead of being appended. The path list is
            // cleared and rebuilt from that media: with 2 photos kept and 1 added, the paths
            // become 3, not 5.
            mPresenter.setMedia(photos);
            mPresenter.getPhotoPaths().clear();
            for (LocalMedia m : mPresenter.getMedia()) {
                mPresenter.getPhotoPaths().add(m.getPath());
            }
            // The adapter is refreshed here only when at least one path remains after rebuilding.
            if (!CollectionUtils.isEmpty(mPresenter.getPhotoPaths())) {
                mAdapter.refreshPhotos();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the adapter's typed text for this thread; the second argument is passed as null.
        if (v.getId() == R.id.submit_content) {
            mPresenter.submitFeedBack(mAdapter.getInputContent(), null, mFeedBackId);
        }
    }

    // viewType 0 opens the picker, 1 previews the selected photos
    @Override
    public void onItemClick(int picPosition, int viewType) {
        // Preview receives picPosition as the index into the presenter's path list.
        if (viewType == 0) {
            openPhotoPicker();
        } else if (viewType == 1) {
            ShareRequestFactory.preview(this, mPresenter.getPhotoPaths(), picPosition);
        }
    }

    @Override
    public void onDelete(int position) {
        // The removal is applied to the presenter's photo state.
        mPresenter.removePhoto(position);
    }

    @Override
    public void onPhotosChanged() {
        mAdapter.refreshPhotos();
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void onSubmitStart() {
        mLoadingDialog = new YCDialog(this);
        mLoadingDialog.setMessage("发布中……");
        mLoadingDialog.show();
    }

    @Override
    public void onSubmitSuccess(HttpResult<FeedBackHistory> history) {
        ResourceUtils.dismissDialog(this, mLoadingDialog);
        ToastUtils.showToast("发布成功");
        mPresenter.clearPhotos();
        mPresenter.loadDetail(mFeedBackId);
    }

    @Override
    public void onSubmitFailed() {
        // Photos are not cleared on failure, so they remain attached for another attempt.
        ResourceUtils.dismissDialog(this, mLoadingDialog);
        ToastUtils.showToast("发布失败");
    }

    @Override
    public void onDetailLoaded(FeedBackDetail feedBackDetail) {
        mLoading.setStatus(Loading.Status.SUCCESS);
        mRefreshLayout.finishRefresh();
        mAdapter.setDetail(feedBackDetail);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.loadDetail(mFeedBackId);
    }

}
