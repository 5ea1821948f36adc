/*
 * Binds the group chat intro screen's views into fields of a GroupChatIntroActivity and wires its
 * click handlers to the activity's methods. The constructor looks up each view by id in the source
 * view, stores it on the target, and for clickable views attaches a debouncing listener that calls
 * back into the target. The views that receive listeners are also kept in this object, so unbind
 * can detach them. unbind reverses everything and may be called only once, because it clears
 * target and a second call throws.
 */
package com.ralvadex.rongyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.widgets.CustomScrollView;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class GroupChatIntroActivity_ViewBinding<T extends GroupChatIntroActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    protected T target;

    /**
     * The six fields below each hold a view that received a click listener, kept only so unbind
     * can remove that listener later.
     */
    private View backClickView;

    private View shortIdClickView;

    private View noticeClickView;

    private View noticeEditClickView;

    private View dissolveClickView;

    private View lookAllClickView;

    @UiThread
    public GroupChatIntroActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent from the source view or the view has a
        // different type, and the quoted description is used in that error message.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootContentFramLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mChatLogo = Utils.findRequiredViewAsType(source, R.id.civ_group_chat, "field 'mChatLogo'", ImageView.class);
        View view;
        // Looked up as a plain View first because it both fills mBackIv and gets a listener;
        // castView then checks the type for the field.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mBackIv' and method 'onBackClick'");
        target.mBackIv = Utils.castView(view, R.id.iv_close, "field 'mBackIv'", ImageView.class);
        backClickView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so onBackClick runs once per
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.toolBarCenterText, "field 'mCenterTv'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.create_root_view, "field 'mRootView'", CustomScrollView.class);
        target.mChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_chat_title, "field 'mChatTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_short_id, "field 'mShortIdView' and method 'onTitleClick'");
        target.mShortIdView = Utils.castView(view, R.id.tv_short_id, "field 'mShortIdView'", TextView.class);
        shortIdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTitleClick();
            }
        });
        // The notice text here and the edit icon below both route to onNoticeClick, so tapping
        // either opens the same notice flow.
        view = Utils.findRequiredView(source, R.id.tv_group_notice, "field 'mGroupNotice' and method 'onNoticeClick'");
        target.mGroupNotice = Utils.castView(view, R.id.tv_group_notice, "field 'mGroupNotice'", TextView.class);
        noticeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoticeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice_edit, "field 'mNoticeEdit' and method 'onNoticeClick'");
        target.mNoticeEdit = Utils.castView(view, R.id.iv_notice_edit, "field 'mNoticeEdit'", ImageView.class);
        noticeEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoticeClick();
            }
        });
        // The dissolve view is bound to onQuitClick, not to a method named after the view.
        view = Utils.findRequiredView(source, R.id.tv_dissolve, "field 'mDissolveGroup' and method 'onQuitClick'");
        target.mDissolveGroup = Utils.castView(view, R.id.tv_dissolve, "field 'mDissolveGroup'", TextView.class);
        dissolveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuitClick();
            }
        });
        target.mManagerTittle = Utils.findRequiredViewAsType(source, R.id.tv_manager_tittle, "field 'mManagerTittle'", TextView.class);
        target.mManagerGridView = Utils.findRequiredViewAsType(source, R.id.gv_managers, "field 'mManagerGridView'", NoScrollGridView.class);
        target.mMemberGridView = Utils.findRequiredViewAsType(source, R.id.gv_members, "field 'mMemberGridView'", NoScrollGridView.class);
        target.mGroupIntroHeaderBgIv = Utils.findRequiredViewAsType(source, R.id.groupIntroHeaderBg, "field 'mGroupIntroHeaderBgIv'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.groupIntroToolBar, "field 'mToolbar'", ViewGroup.class);
        // This view has no field on the activity, only a click handler, so it is reached only
        // through lookAllClickView.
        view = Utils.findRequiredView(source, R.id.tv_look_all, "method 'onLookAllClick'");
        lookAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLookAllClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the listener views
        // already set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mChatLogo = null;
        target.mBackIv = null;
        target.mCenterTv = null;
        target.mRootView = null;
        target.mChatTitle = null;
        target.mShortIdView = null;
        target.mGroupNotice = null;
        target.mNoticeEdit = null;
        target.mDissolveGroup = null;
        target.mManagerTittle = null;
        target.mManagerGridView = null;
        target.mMemberGridView = null;
        target.mGroupIntroHeaderBgIv = null;
        target.mToolbar = null;

        // Removing each listener drops the anonymous class's reference to target, so the view no
        // longer keeps the activity reachable.
        backClickView.setOnClickListener(null);
        backClickView = null;

        shortIdClickView.setOnClickListener(null);
        shortIdClickView = null;

        noticeClickView.setOnClickListener(null);
        noticeClickView = null;

        noticeEditClickView.setOnClickListener(null);
        noticeEditClickView = null;

        dissolveClickView.setOnClickListener(null);
        dissolveClickView = null;

        lookAllClickView.setOnClickListener(null);
        lookAllClickView = null;

        // Cleared last, so the guard at the top throws on any later unbind call.
        this.target = null;
    }
}
