/*
 * Shows one comment's detail by adding a CommentDetailFragment to comment_detail_container when
 * the activity is first created. The fragment is built from a whole CommonCommentBean extra, or
 * from separate string ids when that extra is absent. Its back callback finishes the activity.
 */
package com.ralvadex.libcommon.commentsystem.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDetailFragment;

/**
 * 评论详情页: one comment with its replies (CommentDetailFragment), from the bean and the ids in
 * the intent's extras.
 */
public class CommentDetailActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_activity_comment_detail);
        // On re-creation the fragment manager restores the fragment it already holds, so returning
        // here keeps a second copy from being added.
        if (savedInstanceState != null) {
            return;
        }
        CommonCommentBean commentBean = (CommonCommentBean) getIntent().getSerializableExtra("commentBean");
        // theme and pos fall back to 0 when the intent lacks them, and both constructors receive
        // them.
        int theme = getIntent().getIntExtra("theme", 0);
        int pos = getIntent().getIntExtra("pos", 0);
        CommentDetailFragment fragment = commentBean != null
                ? CommentDetailFragment.newInstance(commentBean, theme, pos, false)
                : CommentDetailFragment.newInstance(getIntent().getStringExtra("productId"),
                getIntent().getStringExtra("objectId"), getIntent().getStringExtra("topId"),
                getIntent().getStringExtra("authorId"), getIntent().getStringExtra("title"), theme, pos);
        fragment.setOnBackListener(new CommentDetailFragment.OnBackListener() {
            @Override
            public void back() {
                finish();
            }
        });
        // commitAllowingStateLoss does not throw when the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.comment_detail_container, fragment).commitAllowingStateLoss();
    }
}
