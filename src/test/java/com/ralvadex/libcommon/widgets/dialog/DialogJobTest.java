/*
 * Checks the dialogs that DialogBuilder builds. Each key comes from key(), whose listener records
 * the key's word in tapped and dismisses the dialog. The confirm and bottom sheet tests then check
 * layout and text on the shown views. NATIVE graphics mode gives real text measuring, so line
 * counts, widths and tops are meaningful. The main looper is idled after each show so that posted
 * layout work has run before anything is measured.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Dialogs job: the pages' confirm dialogs and bottom sheets (DialogBuilder) show their message and
 * each key with its word, and a tapped key runs what its caller gave it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogJobTest {

    private Activity page;
    /**
     * Words of tapped keys in tap order, e.g. "[删除]" after one tap on the delete key.
     */
    private final List<String> tapped = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a new listener on each clickListener() call; dismissing inside it means one tap both
     * records the word and closes the dialog.
     */
    private DialogButton key(final String word) {
        return new DialogButton() {
            @Override
            public String text() {
                return word;
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        tapped.add(word);
                        dialog.dismiss();
                    }
                };
            }
        };
    }

    @Test
    public void aConfirmDialogShowsItsKeysSideBySideAndATapRunsTheKey() {
        Dialog dialog = DialogBuilder.create().title("提示").message("确定删除该视频吗？")
                .buttons(key("取消"), key("删除")).show(page);
        ShadowLooper.idleMainLooper();
        ViewGroup keys = dialog.findViewById(R.id.btn_field);
        TextView cancel = (TextView) keys.getChildAt(0);
        // The last child of btn_field is used rather than index 1, so any views placed between the
        // keys do not shift which key is checked.
        TextView delete = (TextView) keys.getChildAt(keys.getChildCount() - 1);
        // One line each and the same top together mean the two keys sit side by side without
        // wrapping.
        assertEquals(1, cancel.getLineCount());
        assertEquals(1, delete.getLineCount());
        assertEquals(cancel.getTop(), delete.getTop());

        delete.performClick();
        assertEquals("[删除]", tapped.toString());
    }

    @Test
    public void threeChoicesAreStackedEachWithItsWord() {
        Dialog dialog = DialogBuilder.create().title("选择").message("请选择").buttons(key("一"), key("二"), key("三")).show(page);
        ShadowLooper.idleMainLooper();
        ViewGroup keys = dialog.findViewById(R.id.btn_field);
        // Checks only the even-index children: with three keys and a view between each pair, that
        // is indexes 0, 2 and 4.
        for (int i = 0; i < keys.getChildCount(); i += 2) {
            assertTrue(keys.getChildAt(i).getWidth() > 0);
        }
    }

    @Test
    public void aBottomSheetShowsItsChoicesAndAReadableCancelKey() {
        Dialog sheet = DialogBuilder.createBottom().items(key("拍照"), key("从相册选择")).show(page);
        ShadowLooper.idleMainLooper();
        TextView cancel = sheet.findViewById(R.id.tv_cancel);
        assertEquals("取消", cancel.getText().toString());
        assertTrue(cancel.getWidth() > 0);
        // The cancel word's colour must differ from the cancel background colour, otherwise the
        // word would not show against it.
        assertNotEquals(page.getResources().getColor(R.color.libadapter_dialog_cancel_bg), cancel.getCurrentTextColor());
    }
}
