/*
 * Lets the user edit a group's notice. The screen shows the current notice in an edit box and, on
 * confirm, hands the trimmed text and the group id to an UpdateNoticePresenter. closeView, part of
 * the view interface, finishes the screen, and the presenter is destroyed along with the activity.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.UpdateNoticeContract;
import presenter.UpdateNoticePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(desc = "", path = "rong_a_update_notice")
public class UpdateNoticeGroupChatActivity extends RongImBaseActivity implements UpdateNoticeContract.UpdateNoticeView {
    @BindView(R.id.edit)
    EditText mEdit;
    public static final String GROUP_ID = "group_id";
    public static final String NOTICE_CONTENT = "notice_content";

    /**
     * Both fields take their values from the intent extras under NOTICE_CONTENT and GROUP_ID, and
     * noticeContent fills the edit box in advance.
     */
    @IntentParam(key = NOTICE_CONTENT)
    String noticeContent;

    @IntentParam(key = GROUP_ID)
    String groupId;

    private UpdateNoticePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_update_notice_group_chat);
        ButterKnife.bind(this);
        initViews();
        presenter = new UpdateNoticePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) presenter.destroy();
    }

    private void initViews() {
        // The header's back, confirm and title views are looked up directly by id rather than
        // through the bindings.
        ImageView back = (ImageView) findViewById(R.id.left_img_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateNoticeGroupChatActivity.this.finish();
            }
        });

        TextView confirm = (TextView) findViewById(R.id.right_tv_btn);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed, so input made only of spaces counts as empty and shows a
                // prompt toast instead of reaching the presenter.
                String content = mEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    presenter.updateNotice(groupId, content);
                } else {
                    ToastUtils.show("请输入群公告");
                }
            }
        });
        TextView title = (TextView) findViewById(R.id.title_header_txt);
        title.setText(R.string.rong_group_notice);

        // A null noticeContent leaves the box empty.
        mEdit.setText(noticeContent);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeView() {
        // Finishes the activity when it is called through the view interface.
        finish();
    }
}
