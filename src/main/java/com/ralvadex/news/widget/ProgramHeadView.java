/*
 * Header for a program column, showing its cover image, title, a subscribe button and a horizontal
 * list of up to five authors plus a "more" item. The view stays hidden until setDataToView fills
 * it from a ProgramInfo. setFocusProgram updates the button and the cached subscribe state after a
 * change, and ProgramAnthorAdapter receives the author list and program id.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.adapter.ProgramAnthorAdapter;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.view.FocusCloumButton;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.List;

public class ProgramHeadView extends LinearLayout {
    @BindView(com.ralvadex.news.R2.id.layout_view)
    LinearLayout mProgramLayout;
    @BindView(com.ralvadex.news.R2.id.head_bg)
    ImageView mColumImage;
    @BindView(com.ralvadex.news.R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(com.ralvadex.news.R2.id.colum_title)
    TextView mColumTxt;
    @BindView(com.ralvadex.news.R2.id.focus_btn)
    FocusCloumButton mFocusBtn;
    private ProgramInfo programInfo;
    private Context context;
    private ProgramAnthorAdapter adapter;
    private FocusListener focusListener;

    public ProgramHeadView(Context context) {
        super(context);
        init(context);
    }

    public ProgramHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgramHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * The RecyclerView gets a horizontal LinearLayoutManager so that authors scroll sideways. The
     * header starts as GONE.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_cloum_head, this, true);
        ButterKnife.bind(this);
        adapter = new ProgramAnthorAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        setVisibility(View.GONE);
    }

    /**
     * A null programInfo still makes the header visible, but it hides only the subscribe button
     * and leaves the other views as they were.
     */
    public void setDataToView(ProgramInfo programInfo) {
        setVisibility(VISIBLE);
        if (programInfo == null) {
            mFocusBtn.setVisibility(View.GONE);
            return;
        }
        this.programInfo = programInfo;
        mFocusBtn.setVisibility(VISIBLE);
        // A subscribeState of 1 is shown as subscribed; any other value is shown as not
        // subscribed.
        if (programInfo.subscribeState == 1) {
            mFocusBtn.setState(FocusCloumButton.State.STATE_FOCUSED);
        } else {
            mFocusBtn.setState(FocusCloumButton.State.STATE_NON_FOCUS);
        }
        mFocusBtn.setProgramInfo(this.programInfo.id);
        mFocusBtn.setPosition(-1);
        setVisibility(VISIBLE);
        mColumTxt.setText(programInfo.name);
        ImageLoader.loadImage(programInfo.cover, 0, mColumImage);
        if (!CollectionUtils.isEmpty(programInfo.userList)) {
            List<UserInfo> users;
            // 超过5个作者时只取前5个,并追加一个"更多"项
            if (programInfo.userList.size() > 5) {
                // Copied into a new list so that adding the "more" item does not write through the
                // subList view into programInfo.userList. For example, 7 authors become 5 authors
                // plus one "more" entry, giving 6 items.
                users = new ArrayList<>(programInfo.userList.subList(0, 5));
                UserInfo userInfo = new UserInfo();
                // ProgramAnthorView treats uid -2222 as the "more" item and opens the author list
                // when it is tapped.
                userInfo.uid = -2222;
                userInfo.showname = ResourceUtils.getString(com.ralvadex.news.R.string.news_more);
                users.add(userInfo);
            } else {
                users = programInfo.userList;
            }
            // The program id is passed to the adapter, which can use it for the "more" item's
            // author list.
            adapter.setProgramId(this.programInfo.id);
            adapter.setUserInfos(users);
            mRecyclerView.setVisibility(VISIBLE);
        } else {
            mRecyclerView.setVisibility(GONE);
        }

    }

    /**
     * Keeps the cached programInfo in step with the button so that a later read of subscribeState
     * matches what is shown. The button is updated even when no program has been set.
     */
    public void setFocusProgram(int state) {
        if (programInfo != null) {
            programInfo.subscribeState = state;
        }
        mFocusBtn.setState(state == 1 ? FocusCloumButton.State.STATE_FOCUSED : FocusCloumButton.State.STATE_NON_FOCUS);
    }

    public interface FocusListener {
        void onFocusChanged(boolean isFocused);
    }
}
