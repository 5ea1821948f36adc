/*
 * Colors a text view by the read state of a news item. The three setTextWithReadColor overloads
 * ask ReadHistoryManager whether the item with the given id and type was read, then set the text
 * in gray (A7A7A7) if it was, or dark (222222) if it was not. The delayed methods post a task to
 * the shared NewsBundle handler that turns the text gray 500 ms later, but only while marking is
 * enabled.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.ReadHistoryManager;

public class MarkReadTextView extends AppCompatTextView {
    /**
     * Gates only applyReadColorDelayed and refreshTextDelayed. The immediate overloads still color
     * by read history when this is false.
     */
    private boolean markEnabled = true;

    public MarkReadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarkReadTextView(Context context) {
        this(context, null);
    }

    public MarkReadTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setTextWithReadColor(String text, String newsId, int newsType) {
        setTextColor(ResourceUtils.getColor(
                ReadHistoryManager.getInstance().isRead(newsId, newsType) ?
                        R.color.news_color_A7A7A7 :
                        R.color.news_comm_color_222222));

        setText(text);
    }

    public void setTextWithReadColor(SpannableString text, String newsId, int newsType) {
        setTextColor(ResourceUtils.getColor(
                ReadHistoryManager.getInstance().isRead(newsId, newsType) ?
                        R.color.news_color_A7A7A7 :
                        R.color.news_comm_color_222222));

        setText(text);
    }

    public void setTextWithReadColor(SpannableStringBuilder text, String newsId, int newsType) {
        setTextColor(ResourceUtils.getColor(
                ReadHistoryManager.getInstance().isRead(newsId, newsType) ?
                        R.color.news_color_A7A7A7 :
                        R.color.news_comm_color_222222));

        setText(text);
    }

    /**
     * Takes effect for delayed calls made after it; a task already posted still runs.
     */
    public void setMarkEnable(boolean enable) {
        this.markEnabled = enable;
    }

    public void applyReadColorDelayed() {
        if (markEnabled) {
            // Each call posts its own task, and nothing here removes tasks that are still pending.
            // The color change lands 500 ms after the call, once the handler runs it.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
                }
            }, 500);
        }
    }

    public void refreshTextDelayed() {
        if (markEnabled) {
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // toString drops any spans, so text set from a SpannableString or builder
                    // comes back as plain text in gray.
                    String text =  getText().toString();
                    setText(text);
                    setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
                }
            }, 500);
        }
    }
}
