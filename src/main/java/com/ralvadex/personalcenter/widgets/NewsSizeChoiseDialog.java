/*
 * Shows a full-width dialog at the bottom of the screen with up to three selectable rows and a
 * cancel button, and reports which one was tapped through ChoiseListener. Both constructors build
 * the views in initViews before anything else, so the mode, text and visibility setters can rely
 * on the view fields being set. Callers fill in the row texts and sizes, mark the current row with
 * selectImage and attach a listener. Clicks only notify the listener, so closing the dialog is
 * left to it.
 */
package com.ralvadex.personalcenter.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

public class NewsSizeChoiseDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only to inflate the content layout in initViews.
     */
    private Context context;
    private View layoutChoiseOne;
    private View layoutChoiseTwo;
    private View layoutChoiseThree;
    private TextView textChoiseOne;
    private TextView textChoiseTwo;
    private TextView textChoiseThree;
    private ImageView imageChoiseOne;
    private ImageView imageChoiseTwo;
    private ImageView imageChoiseThree;
    private Button cancelButton;
    private ChoiseListener choiseListener;
    /**
     * Values for the mode constructor: 1 keeps only row one, 2 hides row three, and 3 or any other
     * value leaves all rows as they are.
     */
    public final static int MODE_SINGLE = 1;
    public final static int MODE_DOUBLE = 2;
    public final static int MODE_TRIPLE = 3;

    public interface ChoiseListener {
        void onChoiseSelected(NewsSizeChoiseDialog.Choise choise);
    }

    /**
     * CANCEL is sent for the cancel button, and the other three values map to the rows in order.
     */
    public enum Choise {
        CHOISE_ONE, CHOISE_TWO, CHOISE_THREE, CANCEL
    }

    private void initViews() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.personcenter_view_newssizechoisedialog, null);
        setContentView(contentView);

        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window width is forced to the screen width reported by ResourceUtils and the window
        // sits at the bottom, so the dialog spans the screen edge to edge.
        lp.width = ResourceUtils.getScreenWidth();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Back press and taps outside the dialog cancel it, but neither reaches the listener as
        // CANCEL.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The three rows must be RelativeLayout instances in the inflated layout, or these casts
        // throw ClassCastException.
        layoutChoiseOne = (RelativeLayout) findViewById(R.id.view_choise_one);
        layoutChoiseOne.setOnClickListener(this);
        layoutChoiseTwo = (RelativeLayout) findViewById(R.id.view_choise_two);
        layoutChoiseTwo.setOnClickListener(this);
        layoutChoiseThree = (RelativeLayout) findViewById(R.id.view_choise_three);
        layoutChoiseThree.setOnClickListener(this);
        textChoiseOne = (TextView) findViewById(R.id.txt_choise_one);
        textChoiseTwo = (TextView) findViewById(R.id.txt_choise_two);
        textChoiseThree = (TextView) findViewById(R.id.txt_choise_three);
        imageChoiseOne = (ImageView) findViewById(R.id.img_choise_one);
        imageChoiseTwo = (ImageView) findViewById(R.id.img_choise_two);
        imageChoiseThree = (ImageView) findViewById(R.id.img_choise_three);

        cancelButton = (Button) findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);
    }

    public NewsSizeChoiseDialog(Context context) {
        super(context, R.style.personcenter_ShareDialog);
        this.context = context;
        initViews();
    }

    /**
     * 模式选择
     *
     * @param context
     * @param mode    NewsSizeChoiseDialog.MODE_SINGLE | MODE_DOUBLE | MODE_TRIPLE
     */
    public NewsSizeChoiseDialog(Context context, int mode) {
        // The rows are hidden only after initViews has looked them up, and hiding uses GONE, so
        // the remaining rows close up.
        super(context, R.style.personcenter_ShareDialog);
        this.context = context;
        initViews();
        if (mode == MODE_SINGLE) {
            layoutChoiseTwo.setVisibility(View.GONE);
            layoutChoiseThree.setVisibility(View.GONE);
        } else if (mode == MODE_DOUBLE) {
            layoutChoiseThree.setVisibility(View.GONE);
        }

    }

    public TextView getTextChoiseOne() {
        return textChoiseOne;
    }

    public TextView getTextChoiseTwo() {
        return textChoiseTwo;
    }

    public TextView getTextChoiseThree() {
        return textChoiseThree;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public void setChoiseListener(ChoiseListener choiseListener) {
        this.choiseListener = choiseListener;
    }

    public void setTextChoiseOne(String text) {
        this.textChoiseOne.setText(text);
    }

    /**
     * 第一项选择的可见
     *
     * @param visibility true可见 false 不可见
     */
    public void setChoiseOneVisible(boolean visibility) {
        // Hidden with GONE, so the other rows move up to fill the space.
        if (layoutChoiseOne != null)
            layoutChoiseOne.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTextChoiseOneSize(float textSize) {
        // The size is read in scaled pixels (sp), so a value of 18 follows the user's font scale
        // setting.
        this.textChoiseOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }


    public void setTextChoiseTwo(String text) {
        this.textChoiseTwo.setText(text);
    }

    /**
     * 第二项选择的可见
     *
     * @param visibility true可见 false 不可见
     */
    public void setChoiseTwoVisible(boolean visibility) {
        if (layoutChoiseTwo != null)
            layoutChoiseTwo.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTextChoiseTwoSize(float textSize) {
        this.textChoiseTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }


    public void setTextChoiseThree(String text) {
        this.textChoiseThree.setText(text);
    }

    /**
     * 第三项选择的可见
     *
     * @param visibility true可见 false 不可见
     */
    public void setChoiseThreeVisible(boolean visibility) {
        if (layoutChoiseThree != null)
            layoutChoiseThree.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTextChoiseThreeSize(float textSize) {
        this.textChoiseThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }


    /**
     * 通过字号关联选择哪个
     *
     * @param fontSize 字号 "22" | "20" | "18"
     */
    public void selectImage(String fontSize) {
        // Maps a font size string to its row: "22" marks row one, "20" row two and "18" row three,
        // and the other two marks are hidden with GONE; null or any other string leaves all marks
        // unchanged.
        if (TextUtils.equals(fontSize, "22")) {
            imageChoiseOne.setVisibility(View.VISIBLE);
            imageChoiseTwo.setVisibility(View.GONE);
            imageChoiseThree.setVisibility(View.GONE);
        } else if (TextUtils.equals(fontSize, "20")) {
            imageChoiseTwo.setVisibility(View.VISIBLE);
            imageChoiseOne.setVisibility(View.GONE);
            imageChoiseThree.setVisibility(View.GONE);
        } else if (TextUtils.equals(fontSize, "18")) {
            imageChoiseThree.setVisibility(View.VISIBLE);
            imageChoiseOne.setVisibility(View.GONE);
            imageChoiseTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏各项选择
     */
    public void hideImages() {
        // INVISIBLE rather than GONE, so the rows keep the space for their marks and do not shift.
        imageChoiseOne.setVisibility(View.INVISIBLE);
        imageChoiseTwo.setVisibility(View.INVISIBLE);
        imageChoiseThree.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, taps do nothing and the dialog stays open.
        if (choiseListener == null)
            return;

        // Views are matched by identity against the fields set in initViews, so a click from any
        // other view is ignored.
        if (view.equals(layoutChoiseOne)) {
            choiseListener.onChoiseSelected(Choise.CHOISE_ONE);
        } else if (view.equals(layoutChoiseTwo)) {
            choiseListener.onChoiseSelected(Choise.CHOISE_TWO);
        } else if (view.equals(layoutChoiseThree)) {
            choiseListener.onChoiseSelected(Choise.CHOISE_THREE);
        } else if (view.equals(cancelButton)) {
            choiseListener.onChoiseSelected(Choise.CANCEL);
        }
    }
}
