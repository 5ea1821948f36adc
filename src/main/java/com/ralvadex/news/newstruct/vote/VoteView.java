/*
 * Stacks a 30 dp TouPiaoTopDesc header above a TouPiaoLinearLayout of option rows. setData hides
 * the view on null input; otherwise it clears the old rows, gives the same TouPiaoData to both
 * children and shows the view. After a vote, the rows layout calls refreshTopDesc on this view.
 */
package com.ralvadex.news.newstruct.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.model.cardmodel.CheyouList;
import com.ralvadex.news.newstruct.VoteAvailableListener;

public class VoteView extends LinearLayout {

    public TouPiaoTopDesc topDesc;
    public TouPiaoLinearLayout lineLayout;
    private TouPiaoData voteData;

    public VoteView(Context context) {
        super(context);
        initView(context);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(30f));

        topDesc = new TouPiaoTopDesc(context);

        addView(topDesc, headerParams);

        lineLayout = new TouPiaoLinearLayout(context);

        addView(lineLayout);

    }

    public void setData(CheyouList data) {
        // A missing list or a missing vote hides the view and leaves the current rows in place.
        if (data == null || data.vote == null ) {
            setVisibility(GONE);
            return;
        }
        TouPiaoData vData = TouPiaoData.fromCheyouList(data);
        setData(vData);
    }

    public void setData(TouPiaoData data) {
        if (data == null ) {
            setVisibility(GONE);
            return;
        }

        // Needed before lineLayout.setData, which only clears its row list, so without it old rows
        // would stay on screen.
        clearLines();
        voteData = data;
        topDesc.setData(data);
        lineLayout.setData(data);

        setVisibility(VISIBLE);
    }

    private void clearLines() {
        lineLayout.removeAllViews();
    }

    public void refreshLines() {
        lineLayout.refreshLines();
    }

    public void refreshTopDesc() {
        // Reuses the stored data, which the rows layout has already changed in place when a vote
        // is cast.
        topDesc.setData(voteData);
    }

    public void setCallBackAvaiableListener(VoteAvailableListener listener) {
        this.lineLayout.setCallBackAvaiableListener(listener);
    }
}
