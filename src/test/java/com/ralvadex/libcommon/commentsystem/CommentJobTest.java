package com.ralvadex.libcommon.commentsystem;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.funcemoji.R;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDialogFragment;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Comments job: a detail page's comment list (CommentFragment, built the way the detail pages build
 * it) shows the server's comments of that article; a signed-in user's comment sent from the input
 * sheet is stored by the server and shows at the top of the latest comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CommentJobTest {

    /** A detail page hosting the comment list under its content. */
    public static class DetailPage extends BPBaseActivity {
        /**
         * Left package-visible so tests can reach the fragment the page built.
         */
        CommentFragment comments;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container needs an id so the transaction below can add the fragment into it.
            root.setId(android.R.id.custom);
            setContentView(root);
            comments = CommentFragment.newBuilder()
                    .setProductId("20")
                    .setObjectId("1001")
                    .build();
            // commitNow, not commit, so the fragment is attached with its view made by the time
            // setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, comments).commitNow();
        }
    }

    /** A video page whose comments open as a bottom sheet (as the short-video and album pages do). */
    public static class SheetPage extends BPBaseActivity implements CommentDialogFragment.OnViewLoadListener {
        CommentDialogFragment sheet;
        CommentFragment comments;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }

        void openComments() {
            // The same height, 1300, goes to the sheet and to the fragment's dialog height.
            sheet = CommentDialogFragment.newInstance(1300);
            comments = CommentFragment.newBuilder().setProductId("20").setObjectId("1001")
                    .setOpenDialog(true).setDialogHeight(1300).build();
            // Showing does not add the comment list yet; that happens in onViewLoaded.
            sheet.show(getSupportFragmentManager(), "comments");
        }

        @Override
        public void onViewLoaded() {
            // Runs once the sheet's view exists; only then is there a place for the fragment,
            // which is why the test waits for isAdded.
            sheet.initView(comments);
        }
    }

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        SharedTestSupport.signIn("chemi_wang", "car2024");
    }

    /** The pages' requests end within the test: none answers in the next one. */
    @After
    public void settle() throws Exception {
        // Waits until no io work is left and the main looper is idle, so no answer from this test
        // reaches the next one.
        SharedTestSupport.settle();
    }

    @Test
    public void theListShowsTheArticlesCommentsAndASentCommentIsStored() throws Exception {
        DetailPage page = Robolectric.buildActivity(DetailPage.class).setup().get();
        final CommentFragment fragment = page.comments;

        List<String> shown = SharedTestSupport.await(() -> {
            List<String> texts = contents(rows(fragment));
            return texts.isEmpty() ? null : texts;
        });
        assertTrue(shown.toString(), shown.contains("外观比上一代耐看多了，内饰用料也扎实。"));
        assertTrue(shown.toString(), shown.contains("后排空间怎么样？一家四口够用吗？"));
        // The title row is a separate bean, so it shows up in titles but not in contents.
        assertTrue(titles(rows(fragment)).contains("最新评论"));

        // Opens the input sheet as a comment on the article, the same call the last test uses
        // before it sends its comment.
        fragment.showInputBottom(null, -1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inputEditText)).setText("油耗实测多少？");
        sheet.findViewById(R.id.sendButton).performClick();

        // Polls the server's own list until it holds the text, which shows the comment was stored
        // and not only added on screen.
        String stored = SharedTestSupport.await(() -> {
            String body = SharedTestSupport.get("/comment/app/gettoplist?productId=20&objectId=1001&pageIndex=1&pageSize=10");
            return body.contains("油耗实测多少？") ? body : null;
        });
        assertTrue(stored, stored.contains("\"showName\""));
        // Then waits for the same text to show up as a row in the fragment's list.
        SharedTestSupport.await(() -> contents(rows(fragment)).contains("油耗实测多少？"));
    }

    @Test
    public void eachCommentIsARowOfItsOwnHeight() throws Exception {
        DetailPage page = Robolectric.buildActivity(DetailPage.class).setup().get();
        SharedTestSupport.await(() -> contents(rows(page.comments)).size() >= 2);
        // Idles the looper again so the rows that were just bound are laid out and have heights.
        ShadowLooper.idleMainLooper();
        RecyclerView list = findList(page.comments.getView());
        // At least three children means the title row plus the two comments.
        assertTrue("rows laid out: " + list.getChildCount(), list.getChildCount() >= 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row sized to the whole list's height would fail here.
            assertTrue(list.getChildAt(i).getHeight() < list.getHeight());
        }
    }

    /** Tapping a comment's text (not the padding around it) opens the input for a reply to that comment. */
    @Test
    public void tappingACommentsTextOpensTheReplyInput() throws Exception {
        DetailPage page = Robolectric.buildActivity(DetailPage.class).setup().get();
        SharedTestSupport.await(() -> contents(rows(page.comments)).size() >= 2);
        ShadowLooper.idleMainLooper();
        RecyclerView list = findList(page.comments.getView());
        View text = null;
        CommonCommentBean comment = null;
        // Maps each laid-out child back to its adapter position and stops at the first row whose
        // bean is a comment. If no comment row is laid out, text stays null.
        for (int i = 0; i < list.getChildCount() && text == null; i++) {
            View row = list.getChildAt(i);
            IBaseBean bean = rows(page.comments).get(list.getChildAdapterPosition(row));
            if (bean instanceof CommonCommentBean) {
                comment = (CommonCommentBean) bean;
                text = row.findViewById(com.ralvadex.component.R.id.carmodel_comment_out_text);
            }
        }
        text.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        // The hint names the comment's author in the form "对 name说:".
        assertEquals("对 " + comment.getShowName() + "说:",
                ((EditText) sheet.findViewById(R.id.inputEditText)).getHint().toString());
    }

    @Test
    public void theCommentSheetShowsTheArticlesComments() throws Exception {
        SheetPage page = Robolectric.buildActivity(SheetPage.class).setup().get();
        page.openComments();

        List<String> shown = SharedTestSupport.await(() -> {
            // Until the sheet has placed the fragment, its view and list do not exist, so the test
            // keeps polling.
            if (!page.comments.isAdded()) {
                return null;
            }
            List<String> texts = contents(rows(page.comments));
            return texts.isEmpty() ? null : texts;
        });
        assertTrue(shown.toString(), shown.contains("后排空间怎么样？一家四口够用吗？"));
        assertTrue(page.sheet.getDialog().isShowing());
    }

    /**
     * A page that lists its own rows over the comments (a review) and sends a comment before them: the
     * first page, asked for while the comment was being sent, lists it once (the local insert added it too).
     */
    @Test
    public void aCommentSentBeforeTheFirstPageCameIsListedOnce() throws Exception {
        BPBaseActivity page = Robolectric.buildActivity(BPBaseActivity.class).setup().get();
        CommentFragment fragment = CommentFragment.newBuilder().setProductId("20").setObjectId("1001")
                .setOnLoadDataListener(() -> { }).build();
        // No layout of its own: the fragment goes straight into the activity's content frame.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.showInputBottom(null, -1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inputEditText)).setText("四驱版值得买吗？");
        sheet.findViewById(R.id.sendButton).performClick();
        // the sending's answer waits for the main thread (held by the test) when the page asks for its first page
        SharedTestSupport.awaitAnswersHeld();
        CommentTitleBean review = new CommentTitleBean();
        review.title = "车主点评";
        review.type_id = 2;
        List<IBaseBean> ownRows = new ArrayList<>();
        ownRows.add(review);
        // The page adds its own title row while the sending's answer is still queued behind the
        // main thread, which the test holds.
        fragment.addAll(ownRows, null);
        // the sending's answer is handled and the first page came (with the article's earlier comments)
        SharedTestSupport.await(() -> ShadowToast.showedToast("评论成功")
                && contents(rows(fragment)).contains("后排空间怎么样？一家四口够用吗？"));
        List<String> texts = contents(rows(fragment));
        // The first and last index are equal only when the text occurs at most once.
        assertEquals(texts.toString(), texts.indexOf("四驱版值得买吗？"), texts.lastIndexOf("四驱版值得买吗？"));
    }

    /** The rows of the fragment's list, as its adapter holds them. */
    @SuppressWarnings("unchecked")
    private static List<IBaseBean> rows(CommentFragment fragment) {
        // Before the fragment has a view there is no list, so an empty list comes back and
        // callers' polls keep waiting.
        RecyclerView list = findList(fragment.getView());
        // getData is the list the adapter holds, read in row order.
        return list == null ? new ArrayList<IBaseBean>()
                : ((MultiRecycleAdapter<IBaseBean, ?>) list.getAdapter()).getData();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Keeps only the comment rows, in list order, as their content text.
     */
    private static List<String> contents(List<IBaseBean> rows) {
        List<String> texts = new ArrayList<>();
        for (IBaseBean row : rows) {
            if (row instanceof CommonCommentBean) {
                texts.add(((CommonCommentBean) row).getContent());
            }
        }
        return texts;
    }

    /**
     * Keeps only the title rows, as their title text.
     */
    private static List<String> titles(List<IBaseBean> rows) {
        List<String> texts = new ArrayList<>();
        for (IBaseBean row : rows) {
            if (row instanceof CommentTitleBean) {
                texts.add(((CommentTitleBean) row).title);
            }
        }
        return texts;
    }
}
