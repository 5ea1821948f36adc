/*
 * Presents a screen-wide menu anchored at the bottom, with two choice buttons and a cancel button,
 * and reports the tapped one as a Choise value to a single OnChoiceListener. Both constructors run
 * initViews, which inflates the layout, sets up the window and makes this dialog the click
 * listener of all three buttons; onClick then maps the clicked view id to a Choise. A tag and
 * integer-keyed extras carry context from opening the menu to handling the choice, and the first
 * two buttons can be relabelled or hidden.
 */
package com.ralvadex.personalcenter.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.personalcenter.R;

public class Choose3BtnDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "Choose3BtnDialog";
    protected Object tag = null;

    private Button firstButton;
    private Button secondButton;
    private Button cancelButton;
    /**
     * Stays null until the first setExtra, which creates it with room for 2 entries; it grows as
     * more keys are put.
     */
    private SparseArray<Object> extras;

    public void setExtra(int key, Object object){
        if (extras==null){
            extras =  new SparseArray<>(2);
        }
        extras.put(key, object);
    }

    /**
     * Returns null both when no extra was ever set and when the key is absent.
     */
    public Object getExtra(int key){
        if (extras!=null){
            return extras.get(key);
        }
        return null;
    }

    public Choose3BtnDialog(Context context) {
        super(context, R.style.personcenter_ShareDialog);
        initViews();
    }
    public Choose3BtnDialog (Context contexnt ,int height){
        super(contexnt, R.style.personcenter_ShareDialog);
        initViews();
    }
    public void hideFirstButton(){
        if(firstButton == null){
            return;
        }
        // GONE takes the button out of the layout, so the remaining buttons close up the gap.
        firstButton.setVisibility(View.GONE);
    }

    public void showFirstButton(){
        if (firstButton == null){
            return;
        }
        firstButton.setVisibility(View.VISIBLE);
    }

    public void hideSecondButton(){
        if (secondButton == null){
            return;
        }
        secondButton.setVisibility(View.GONE);
    }

    public void showSecondButton(){
        if (secondButton == null){
            return;
        }
        secondButton.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.personcenter_view_dialog_3_btn_menu, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ToolBox.getScreenWidth();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        firstButton = view.findViewById(R.id.first_btn);
        secondButton = view.findViewById(R.id.second_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Only one listener is kept, so a later setChoiceListener replaces the earlier one.
     */
    private OnChoiceListener choiceListener;

    public void setChoiceListener(OnChoiceListener listener) {
        this.choiceListener = listener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void clearTag() {
        tag = null;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on all three buttons are ignored.
        if (choiceListener == null) {
            return;
        }

        // Dispatch goes by view id, so these ids must be the same ones initViews looked up.
        int id = v.getId();
        if (id == R.id.first_btn) {
            choiceListener.onChoice(Choise.FRIST_BTN);
        } else if (id == R.id.second_btn) {
            choiceListener.onChoice(Choise.SECOND_BTN);
        } else if (id == R.id.cancel_btn) {
            choiceListener.onChoice(Choise.CANCEL_BTN);
        }
    }

    /**
     * Hidden here means GONE, the same as hideFirstButton, not INVISIBLE.
     */
    public void setFirstButtonVisible(boolean visible){
        if(firstButton != null){
            firstButton.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    public void setFirstButtonText(String text){
        if(firstButton != null){
            firstButton.setText(text);
        }
    }

    public void setSecondButtonText(String text)
    {
        if(secondButton !=null)
        {
            secondButton.setText(text);
        }
    }

    public interface OnChoiceListener {
        void onChoice(Choise choise);
    }

    public enum Choise {
        FRIST_BTN, SECOND_BTN, CANCEL_BTN
    }
}
