/*
 * Shows the user's car-model group chats as a list with an alphabetical quick index bar, in either
 * a browse mode or a share mode chosen by a boolean in the fragment arguments. onViewCreated
 * copies the arguments into fields and shareParams, sets up the refresh layout for the mode, and
 * asks the presenter to load groups. The presenter reports back through onGroupsLoaded or
 * onGroupsError. showGroups rebuilds the decoration, adapter, index letters and click handling on
 * every successful load. A row tap either opens that group's conversation or, in share mode,
 * confirms in a dialog and sends a share message built from shareParams.
 */
package com.ralvadex.msgcenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mvp.AiPresenterBase;
import mvp.BasePresenter;
import mvp.CarModelGroupPresenter;
import listener.OnItemClickListener;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.R2;
import com.ralvadex.msgcenter.adapter.CarModelGroupAdapter;
import com.ralvadex.msgcenter.adapter.ModelItemDecoration;
import com.ralvadex.msgcenter.fragment.b.MsgBaseFragment;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import carmodel.presenter.EventTracker;
import com.ralvadex.msgcenter.utils.MsgFragmentEvent;
import com.ralvadex.msgcenter.view.GroupListView;
import com.ralvadex.msgcenter.view.ShareChatDialog;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.custom_message.CustomShareMessage;
import com.ralvadex.rongyun.model.ShareKey;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型群聊fragment
 */
public class CarModelGroupTabFragment extends MsgBaseFragment implements GroupListView,
        QuickIndexBar.OnLetterChangeListener,
        OnRefreshListener {
    @BindView(R2.id.msg_cg_rv)
    RecyclerView mCgMsgRv;

    @BindView(R2.id.msg_cg_group_fl)
    ViewGroup mCgRootFl;

    @BindView(R2.id.msg_group_choose_quick_index)
    QuickIndexBar mChooseQib;

    @BindView(R2.id.msg_choose_float_tip_tv)
    TextView mChooseFloatTv;

    @BindView(R2.id.msgcenter_ptr_container)
    BPRefreshLayout mRefreshLayout;

    /**
     * Passed to the presenter on every load and refresh; the callbacks receive it back but never
     * read it here.
     */
    private static final String GET_GROUP_TAG = "getGroupTag";

    /**
     * Kept so showGroups can remove the previous decoration before adding a new one, otherwise
     * decorations would pile up on every reload.
     */
    private ModelItemDecoration itemDecoration;

    /**
     * Null until showGroups runs with data; both error paths use it to decide whether anything is
     * already on screen before showing the empty view.
     */
    private CarModelGroupAdapter adapter;

    //inner: false 车型群聊列表 true 选在车型 群聊列表（分享）
    private static final String SHARE_KEY = "isShare";
    /**
     * Set from the arguments in onViewCreated; stays false when the key is absent, as with
     * newEmptyInstance.
     */
    private boolean isShare = false;
    private String shareTitle;
    private String contentType;

    /**
     * Handed whole to CustomShareMessage.buildContent in shareToGroup. Whenever the arguments
     * bundle exists, every share key is put, with null values for keys the bundle lacks, as with
     * newEmptyInstance.
     */
    private Map<String,Object> shareParams = new HashMap<>();

    /**
     * Both presenter hooks go through createPresenter, so each call yields a new
     * CarModelGroupPresenter.
     */
    @Override
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public AiPresenterBase createAiPresenter() {
        return createPresenter();
    }

    /**
     * The page title is looked up in MsgFragmentEvent by this class's simple name.
     */
    public CarModelGroupTabFragment() {
        this.setParentFragmentSelected(false);
        this.setPtitle(MsgFragmentEvent.getValueByKey(this.getClass().getSimpleName()));
    }

    /**
     * images must be an ArrayList or null, because it is cast for putStringArrayList and any other
     * List type throws ClassCastException.
     */
    public static CarModelGroupTabFragment newInstance(boolean isShare,String contentId,String title,List<String> images,String type,String summary) {
        Bundle args = new Bundle();
        args.putBoolean(SHARE_KEY, isShare);
        args.putString(ShareKey.contentId, contentId);
        args.putString(ShareKey.contentTitle, title);
        args.putStringArrayList(ShareKey.contentImageURLs, (ArrayList<String>)images);
        args.putString(ShareKey.contentType, type);
        args.putString(ShareKey.contentSummary,summary);
        CarModelGroupTabFragment fragment = new CarModelGroupTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arguments bundle is empty, so onViewCreated reads isShare as false and the list opens in
     * browse mode.
     */
    public static CarModelGroupTabFragment newEmptyInstance() {
        Bundle args = new Bundle();
        CarModelGroupTabFragment fragment = new CarModelGroupTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.msg_car_model_tab_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            isShare = bundle.getBoolean(SHARE_KEY);
            shareParams.put(ShareKey.contentId,bundle.getString(ShareKey.contentId));
            shareTitle = bundle.getString(ShareKey.contentTitle);
            shareParams.put(ShareKey.contentTitle,shareTitle);
            shareParams.put(ShareKey.contentImageURLs,bundle.getStringArrayList(ShareKey.contentImageURLs));
            contentType = bundle.getString(ShareKey.contentType);
            shareParams.put(ShareKey.contentType,contentType);
            shareParams.put(ShareKey.contentSummary,bundle.getString(ShareKey.contentSummary));
        }
        // Share mode turns off both pull-to-refresh and load-more; browse mode allows refresh
        // only, which is routed to onRefresh.
        if(isShare) {
            mRefreshLayout.setEnableLoadmore(false);
            mRefreshLayout.setEnableRefresh(false);
        } else {
            mRefreshLayout.initRefreshViews();
            mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            mRefreshLayout.setEnableOverScrollBounce(false);
            mRefreshLayout.setEnableLoadmore(false);
            mRefreshLayout.setEnableOverScrollDrag(false);
            mRefreshLayout.setOnRefreshListener(this);
        }

        // The LinearLayoutManager set here is what onLetterChanged casts back to when it scrolls.
        mCgMsgRv.setLayoutManager(new LinearLayoutManager(getParentActivity()));

        mChooseQib.setOnLetterChangeListener(this);
        setLoadingContainer(mCgRootFl);
        // The first load runs on every view creation; results arrive later through the
        // GroupListView callbacks.
        loadGroupTag();
    }

    private void loadGroupTag() {
        ((CarModelGroupPresenter)presenter).loadGroupTag(GET_GROUP_TAG);
    }

    public CarModelGroupPresenter createPresenter() {
        return new CarModelGroupPresenter(this);
    }

    /**
     * showGroups checks this so that a reply arriving after the fragment is detached touches no
     * views.
     */
    @Override
    public boolean isViewActive() {
        return isAdded();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((CarModelGroupPresenter) presenter).refreshGroups(GET_GROUP_TAG);
    }

    /**
     * On success the empty view is hidden and the list rebuilt. On failure the current list is
     * kept, and the empty view appears only if nothing is shown yet. Either way the refresh
     * spinner is stopped and the UI time is recorded as API_SUCCESS.
     */
    @Override
    public void onGroupsLoaded(String tag,HttpResult<List<CarModelGroupModel>> result) {
        List<CarModelGroupModel> groups = result.data;
        if(result.isSuccess()) {
            hideEmptyView();
            showGroups(groups);
        } else {
            if(adapter == null || adapter.getItemCount() < 1){
                showEmptyView("","");
            }
        }
        // The binding may already be cleared if the reply comes after the view is destroyed.
        if(mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    private void showGroups(List<CarModelGroupModel> groups) {
        if(!isViewActive()) {
            return;
        }
        // The list is rebuilt if either the old adapter or the new reply has items. A populated
        // list followed by an empty reply is therefore replaced by an empty adapter, and only an
        // empty first load reaches showNoDataView.
        if((adapter != null && adapter.getItemCount() >= 1) || (groups != null && groups.size() >= 1)) {
            if (itemDecoration != null) {
                mCgMsgRv.removeItemDecoration(itemDecoration);
            }
            // The decoration is built from the same list as the adapter, so both index the same
            // rows.
            itemDecoration = new ModelItemDecoration(getParentActivity(), groups);
            mCgMsgRv.addItemDecoration(itemDecoration);
            mChooseQib.setVisibility(View.VISIBLE);
            adapter = new CarModelGroupAdapter(getParentActivity(), groups);
            adapter.setShareMode(isShare);
            mCgMsgRv.setAdapter(adapter);
            // Distinct initials are collected in list order. For rows with initials A, A, B, D the
            // bar gets A, B, D, so it offers only letters that have groups.
            List<CarModelGroupModel> data = adapter.getData();
            List<String> tags = new ArrayList<>();
            for (CarModelGroupModel model : data) {
                if (!tags.contains(model.initial)) {
                    tags.add(model.initial);
                }
            }
            mChooseQib.setLetterArr(tags.toArray(new String[tags.size()]));
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // The dialog shows the shared title together with the tapped group's name and
                    // logo; nothing is sent until its send button fires onSend.
                    if (isShare) {
                        CarModelGroupModel model = groups.get(position);
                        final ShareChatDialog dialog = new ShareChatDialog(parentActivity);
                        dialog.show();
                        dialog.setInfo(shareTitle,model.groupName,model.groupLogo);
                        dialog.setSendListener(new ShareChatDialog.OnSendListener() {
                            @Override
                            public void onSend() {
                                // The model is read again from the adapter at the captured
                                // position when send is pressed.
                                CarModelGroupModel model = adapter.getData().get(position);
                                shareToGroup(model);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Browse mode opens the group conversation and then records a tracking
                        // event with the group id.
                        ConversationGroupActivity.startWithFrom(
                                CarModelGroupTabFragment.this.getParentActivity(),
                                groups.get(position).groupId,
                                "group_from_schema");
                        EventTracker.track("qunliao", groups.get(position).groupId);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
        } else {
            showNoDataView("","");
        }
    }

    /**
     * If buildContent returns null nothing happens. Otherwise the group conversation opens
     * carrying the prepared message, and the host activity is finished so the share picker closes.
     */
    private void shareToGroup(CarModelGroupModel model) {
        MessageContent messageContent = CustomShareMessage.buildContent(shareParams);
        if(messageContent != null) {
            Message message = Message.obtain(model.groupId, Conversation.ConversationType.GROUP,messageContent);
            ConversationGroupActivity.startWithMessage(parentActivity,message.getTargetId(),message);
            if (parentActivity != null) {
                parentActivity.finish();
            }
        }
    }

    /**
     * Mirrors the failure branch of onGroupsLoaded, but records API_ERROR.
     */
    @Override
    public void onGroupsError(String tag) {
        if(adapter == null || adapter.getItemCount() < 1){
            showEmptyView("","");
        }
        if(mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    /**
     * Any status change, whatever its value, re-registers the loading container and reloads the
     * groups.
     */
    @Override
    protected void onLoadingStatusChanged(Loading.Status status) {
        /** 显示Loading视图 */
        this.setLoadingContainer(mCgRootFl);
        loadGroupTag();
    }

    @Override
    public void onLetterChanged(String tag) {
        mChooseFloatTv.setVisibility(View.VISIBLE);
        mChooseFloatTv.setText(tag);
        // Only the first character of the letter is matched against group initials. A negative
        // position means no group starts with it, so the list stays where it is.
        int position = ((CarModelGroupAdapter) mCgMsgRv.getAdapter()).getPositionByInitial(tag.charAt(0));
        // An offset of 0 puts the first matching group at the top of the list.
        if (position >= 0) {
            ((LinearLayoutManager) mCgMsgRv.getLayoutManager()).
                    scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * The floating letter tip is visible only while the index bar is being touched.
     */
    @Override
    public void onTouchReleased() {
        mChooseFloatTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page event is tracked each time the tab becomes visible, not just the first time.
        if (isVisibleToUser) {
            EventTracker.trackPage("qunliaoyeqian");
        }
    }

}
