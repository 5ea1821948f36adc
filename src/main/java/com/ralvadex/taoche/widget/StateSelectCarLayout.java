/*
 * Shows one of three status panels for a car search: a searching row, a clickable finish text, or
 * a no-match text. Each of setStart, setFinish, setNoMatch and setError makes exactly one panel
 * visible and hides the other two, so the last call decides what the user sees. Every constructor
 * runs initView, which fills the view fields that the setters and onClick rely on. A tap on the
 * finish text goes through onClick to the registered StateSelectListener.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.drarono.library.ylog.YLog;

public class StateSelectCarLayout extends FrameLayout implements View.OnClickListener {
    private LinearLayout searchingLayout;
    private TextView searchingText;
    private TextView finishText;
    private TextView noMatchText;

    /**
     * Only the finish text has this listener attached. With no listener registered, the tap is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state_finish:
                if (null != stateSelectListener) {
                    stateSelectListener.onSelectFinish();
                }
                break;
        }
    }

    public void setStateSelectListener(StateSelectListener stateSelectListener) {
        this.stateSelectListener = stateSelectListener;
    }

    /**
     * Null until setStateSelectListener is called, so onClick checks it before each use.
     */
    private StateSelectListener stateSelectListener;

    public StateSelectCarLayout(Context context) {
        super(context);
        initView();
    }

    public StateSelectCarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StateSelectCarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated into this view, so findViewById searches the new children. Each
     * setter dereferences these fields, which is why every constructor calls this method.
     */
    private void initView() {
        inflate(getContext(), R.layout.taoche_car_select_state_layout, this);
        YLog.debug("StateSelectCarLayout", "initView");
        finishText = (TextView) findViewById(R.id.state_finish);
        noMatchText = (TextView) findViewById(R.id.state_no_match);
        searchingLayout = (LinearLayout) findViewById(R.id.state_searching);
        searchingText = (TextView) findViewById(R.id.state_searching_text);
        // Without this, taps on the finish text would never reach onClick.
        finishText.setOnClickListener(this);
    }

    /**
     * A null or empty hint keeps whatever text the searching row showed before, such as a hint
     * from an earlier call.
     */
    public void setStart(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            searchingText.setText(hint);
        }
        searchingLayout.setVisibility(VISIBLE);
        finishText.setVisibility(GONE);
        noMatchText.setVisibility(GONE);
    }

    public void setFinish(String hint) {
        // Unlike setStart and setNoMatch, the hint is applied even when empty, so an empty string
        // clears the finish text.
        finishText.setText(hint);
        searchingLayout.setVisibility(GONE);
        finishText.setVisibility(VISIBLE);
        noMatchText.setVisibility(GONE);
    }

    public void setNoMatch(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            noMatchText.setText(hint);
        }
        searchingLayout.setVisibility(GONE);
        finishText.setVisibility(GONE);
        noMatchText.setVisibility(VISIBLE);
    }

    /**
     * Shows the same view as setNoMatch, but always overwrites its text, even with an empty hint.
     */
    public void setError(String hint) {
        noMatchText.setText(hint);
        searchingLayout.setVisibility(GONE);
        finishText.setVisibility(GONE);
        noMatchText.setVisibility(VISIBLE);
    }

    public interface StateSelectListener {
        void onSelectFinish();
    }

    public enum Status {
        Start, Finish, Error, NoMatch
    }
}
