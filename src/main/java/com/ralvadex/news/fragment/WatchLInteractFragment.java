/*
 * Hosts a single WatchLiveCommentView for a live chat list and forwards presenter, state, layout
 * and comment data to it. Every setter builds the view lazily from getHostContext if none exists,
 * so callers can push data before onCreateView, and onCreateView then returns that same instance
 * with the data already in it. onResume, onPause and onStop call resumeAutoScroll,
 * suspendAutoScroll and pauseAutoScroll on the view. The list height comes from the screen height
 * minus the caller's bottom area and a fixed top offset.
 */
package com.ralvadex.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mvp.LiveCommentContract;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.widget.video.WatchLiveCommentView;

import java.util.List;

public class WatchLInteractFragment extends BaseNewsFragment {
    /**
     * Created by whichever of onCreateView or a setter runs first, then reused for the fragment's
     * lifetime.
     */
    private WatchLiveCommentView commentView;

    public static WatchLInteractFragment newInstance() {
        return new WatchLInteractFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing an existing instance keeps comments and state pushed in by setters before the
        // view was attached.
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
        }
        return commentView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    /**
     * Applies the state and visibility first, then sizes the list with calcListHeight from the
     * bottom area the caller reports.
     */
    public void setListLayout(int state,int visibility,int bottomOwnerHeight){
        if(commentView == null){
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.setupComments(state,visibility);
        }else {
            commentView.setupComments(state,visibility);
        }

        commentView.setListViewHeight(calcListHeight(bottomOwnerHeight));
    }

    /**
     * The presenter goes to the view itself, so a view built early by this call already has it
     * when onCreateView returns it.
     */
    public void setPresenter(LiveCommentContract.Presenter iLiveCommentPresenter) {
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.setPresenter(iLiveCommentPresenter);
        }else {
            commentView.setPresenter(iLiveCommentPresenter);
        }
    }


    public void setState(int state) {
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.setState(state);
        }else {
            commentView.setState(state);
        }
    }

    /**
     * setNewComments, setBeforeComments and setOldComments each hand the list to a different
     * loader on the view; the list is passed on unchanged and not checked for null or empty here.
     */
    public void setNewComments(List<LiveChatMsg> list) {
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.setNewCommentData(list);
        }else {
            commentView.setNewCommentData(list);
        }
    }

    public void setBeforeComments(List<LiveChatMsg> list) {
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.setBeforeCommentData(list);
        }else {
            commentView.setBeforeCommentData(list);
        }
    }

    public void setOldComments(List<LiveChatMsg> list) {
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.setOldCommentData(list);
        }else {
            commentView.setOldCommentData(list);
        }
    }

    public void setCommentCount(int count) {
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.onLoadFailed(count);
        }else {
            commentView.onLoadFailed(count);
        }
    }

    /**
     * Adds a single live message to the existing list, creating the view first if needed.
     */
    public void addComment(LiveChatMsg msg){
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.addLiveMessage(msg);
        }else {
            commentView.addLiveMessage(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commentView != null) {
            commentView.resumeAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commentView != null) {
            commentView.suspendAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (commentView != null) {
            commentView.pauseAutoScroll();
        }
    }

    public void refreshView(){
        if(commentView == null) {
            commentView = new WatchLiveCommentView(getHostContext());
            commentView.releaseResources();
        }else {
            commentView.releaseResources();
        }
    }

    // Screen height minus the bottom area and a fixed 54dp top offset
    private int calcListHeight(int bottomOwnerHeight) {
        int screenHeight = ResourceUtils.getScreenHeight();
        float topOwnerHeight = 54.0F;
        // For example, with a 1920px screen, a 300px bottom area and dp2px(54) giving 162px at
        // density 3, the list is 1920 - 300 - 162 = 1458px tall.
        return screenHeight - bottomOwnerHeight - ResourceUtils.dp2px(topOwnerHeight);
    }

    public List<LiveChatMsg> getCommentData(){
        // Unlike the setters, this does not create the view and returns null when no view exists
        // yet.
        return commentView == null ? null : commentView.getCommentData();
    }

    public Context getHostContext(){
        final Activity activity = getParentActivity();
        // Falls back to the context from ResourceUtils when there is no parent activity, so the
        // comment view can be built even before the fragment is attached.
        return activity == null ? com.ralvadex.libcommon.tools.ResourceUtils.getContext() : activity;
    }
}
