/*
 * Shows a spelling-correction notice. The corrected word is coloured blue, and the user's original
 * search word becomes a red link that reports the click and then calls
 * CorrectionListener.onSearchAgain. bindWord stores correctionWord, and onWindowVisibilityChanged
 * reports an exposure only while that word is non-empty and the window becomes visible. The
 * listener is supplied only through the (Context, CorrectionListener) constructor.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.utils.SearchStatistics;

public class SearchCorrectionWordView extends FrameLayout {

    private TextView wordView;
    private CorrectionListener listener;
    private String correctionWord;

    public interface CorrectionListener {
        void onSearchAgain();
    }

    public SearchCorrectionWordView(Context context, CorrectionListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public SearchCorrectionWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchCorrectionWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = ResourceUtils.inflate(context, R.layout.search_correction_word, this, true);
        ButterKnife.bind(inflate);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wordView = inflate.findViewById(R.id.tv_correction_word);
    }

    public void bindWord(String correctionWord, String searchWord) {
        this.correctionWord = correctionWord;
        if (!TextUtils.isEmpty(correctionWord)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.format("已为您展示%s", correctionWord));
            // The span offsets are computed right after the append, so they cover exactly the
            // trailing correctionWord. For example, a 5-character prefix and a 4-character word
            // give length 9, and the span runs from 5 to 9.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.search_c_3377FF)), builder.length() - correctionWord.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(String.format("的搜索结果，继续搜索：%s", searchWord));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    SearchStatistics.reportCorrectionClick();
                    listener.onSearchAgain();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.search_c_FF4B3B));
                    // Overrides the link's default colour and removes its default underline.
                    ds.setUnderlineText(false);
                }
            }, builder.length() - String.valueOf(searchWord).length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordView.setText(builder);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            wordView.setMovementMethod(LinkMovementMethod.getInstance());
            wordView.setVisibility(VISIBLE);
        } else {
            // With no correction word the whole notice is removed, and no exposure is reported
            // later.
            wordView.setVisibility(GONE);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!TextUtils.isEmpty(correctionWord)) {
            if (visibility == VISIBLE) {
                SearchStatistics.reportCorrectionExposure();
            }
        }
    }
}
