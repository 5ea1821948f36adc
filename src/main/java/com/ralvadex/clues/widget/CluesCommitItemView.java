/*
 * Renders one confirm row of the clue form. The constructors inflate the confirm layout into this
 * LinearLayout. bindData then shows or hides the divider, sets the button text and forwards taps
 * on that text to the callback. bindData must run after construction, because the click listener
 * is only attached there; until then taps on the text do nothing.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.ClueTextUtils;

public class CluesCommitItemView extends LinearLayout {

    Context context;
    ImageView iconImage;
    EditText inputText;
    private View rootView;
    private TextView confirmTextView;
    private ClueItemCallback listener;
    private View lineView;

    public CluesCommitItemView(Context context) {
        this(context, null);
    }

    public CluesCommitItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCommitItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // rootView is this same instance and the lookups below search it.
        rootView = View.inflate(getContext(), R.layout.clues_confrim_item, this);
        confirmTextView = (TextView) rootView.findViewById(R.id.clues_textview_confrim);
        lineView = rootView.findViewById(R.id.view_line);
    }

    public void bindData(Context context, CluesUserInfo info, final ClueItemCallback listener) {
        this.context = context;
        this.listener = listener;
        if (info.showLine) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
        confirmTextView.setText(ClueTextUtils.orEmpty(info.commitText));
        confirmTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, not the parameter, so a later bindData call with
                // a different or null callback takes effect on the listener that is already
                // attached.
                if (CluesCommitItemView.this.listener != null) {
                    CluesCommitItemView.this.listener.onConfirm();
                }
            }
        });
    }

    public void setClick(boolean isClick) {
    }


}
