/*
 * Exercises the article page's actions against the test server. Each test starts from an article
 * opened by route after sign-in, once its body text has loaded. Praise, collect and follow are
 * clicked on the page and then confirmed by reading the server's dynamic or collections data with
 * get, so the stored state is checked, not only the view. The comment test sends through the input
 * dialog and reopens the article to read the comment back. The font test drags the size picker
 * with synthetic touches, then checks the stored preference and the body's text size.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.model.cardmodel.CTextView;
import com.ralvadex.news.widget.SetFontSizeView;
import com.ralvadex.news.widget.view.FocusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import prefs.FontSizePrefs;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.get;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The article page's actions: praise, collect, comments and following the author are stored by the server (and read back);
 * the font size is kept and applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ArticleActionsTest {

    /**
     * Article page and its decor view, opened fresh before each test.
     */
    private NewsDetialActivity page;
    private View root;

    @Before
    public void openArticle() throws Exception {
        NewsDetailTestSupport.start();
        NewsDetailTestSupport.signIn();
        Activity host = NewsDetailTestSupport.host();
        page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/news.xiangqing?id=1&type=1").go(host));
        root = page.getWindow().getDecorView();
        // Waiting for the body text ensures the article has loaded before any action is clicked.
        awaitText(root, "搭载2.0T发动机");
    }

    @Test
    public void praiseIsStoredAndCounted() throws Exception {
        TextView count = (TextView) page.findViewById(R.id.comment_praise_text);
        // The count is 1 from the server before the click and has to reach 2 after it.
        await(() -> "1".equals(count.getText().toString()));
        page.findViewById(R.id.comment_praise_content).performClick();
        await(() -> "2".equals(count.getText().toString()));
        // The dynamic data for user 1001 has to report voteUp as true, showing the praise reached
        // the server.
        assertTrue(get("/appnews/detail/dynamic?newsId=1&type=1&userId=1001").contains("\"voteUp\":true"));
        // the praise's star burst plays over the page: no failure follows the count
        org.junit.Assert.assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectedArticleIsInTheUsersCollection() throws Exception {
        // Confirms the article is not yet collected before the click, so the later check cannot
        // pass on earlier state.
        await(() -> get("/appnews/detail/dynamic?newsId=1&type=1&userId=1001").contains("\"favorited\":false"));
        page.findViewById(R.id.carmodel_collect_icon).performClick();
        await(() -> get("/appnews/user/collections?userId=1001").contains("全新一代SUV正式上市"));
    }

    @Test
    public void commentIsStoredAndListedWithTheArticle() throws Exception {
        page.findViewById(R.id.comment_comment_tv).performClick();
        // The comment input is the latest dialog; await polls until the click has opened it.
        Dialog input = await(ShadowDialog::getLatestDialog);
        ((EditText) input.findViewById(R.id.inputEditText)).setText("后排坐三个人挤不挤");
        input.findViewById(R.id.sendButton).performClick();
        // The new comment has to appear on the open page first and then again on a freshly opened
        // copy.
        awaitText(root, "后排坐三个人挤不挤");
        // The article opened again lists it from the server.
        Activity host = NewsDetailTestSupport.host();
        NewsDetialActivity again = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.xiangqing?id=1&type=1").go(host));
        awaitText(again.getWindow().getDecorView(), "后排坐三个人挤不挤");
    }

    @Test
    public void followingTheAuthorIsStored() throws Exception {
        await(() -> get("/appnews/detail/dynamic?newsId=1&type=1&userId=1001").contains("\"followed\":false"));
        // layOut lays the tree out so a follow view added after loading can be found, and await
        // polls until one exists.
        FocusView follow = await(() -> NewsDetailTestSupport.first(NewsDetailTestSupport.layOut(root), FocusView.class));
        follow.performClick();
        await(() -> get("/appnews/detail/dynamic?newsId=1&type=1&userId=1001").contains("\"followed\":true"));
    }

    @Test
    public void chosenFontSizeIsKeptAndShown() throws Exception {
        page.findViewById(R.id.news_item_top_more).performClick();
        Dialog sheet = await(ShadowDialog::getLatestDialog);
        SetFontSizeView picker = (SetFontSizeView) sheet.findViewById(R.id.news_font_size);
        // Measuring at exactly 1080 wide gives the picker a known track width; a height spec of 0
        // is UNSPECIFIED with size 0.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // A tap near the track's right end picks the largest size.
        touch(picker, MotionEvent.ACTION_DOWN, 1080 - 200);
        touch(picker, MotionEvent.ACTION_UP, 1080 - 200);
        // The choice is stored in FontSizePrefs as 22.
        assertEquals(22, FontSizePrefs.getFontSize());
        // Polls until the first CTextView's size equals 22sp converted to pixels with the page's
        // display metrics, re-laying the tree each pass; the body found must then hold text.
        CTextView body = await(() -> {
            NewsDetailTestSupport.layOut(root);
            CTextView text = NewsDetailTestSupport.first(root, CTextView.class);
            return text != null && text.getTextSize() == TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                    page.getResources().getDisplayMetrics()) ? text : null;
        });
        assertTrue(body.getText().length() > 0);
    }

    /**
     * Builds a touch at x with a fixed y of 40 and both times set to now, dispatches it, then
     * recycles it, since obtained MotionEvents come from a shared pool.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 40, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
