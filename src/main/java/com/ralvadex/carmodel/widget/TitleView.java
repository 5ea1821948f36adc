/*
 * Builds a configurable title bar. The constructor inflates one fixed layout that holds every
 * possible left, center and right widget. setLayoutFlag then shows the subset chosen by a bit mask
 * and stores references to those widgets. Each mask carries one group bit per region plus item
 * bits, and applyLeftLayout, applySearchLayout and applyRightLayout each test their group bit
 * before their items. Most setters return the view for chaining and silently do nothing when the
 * mask did not select their widget, so setLayoutFlag has to run first. Left-side taps finish the
 * hosting Activity until a custom left listener is installed, and the delete button in the search
 * field clears the text before forwarding the tap.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * Acts as its own click listener for the left-side widgets and the search delete button; onClick
 * routes those taps by view id.
 */
public class TitleView extends LinearLayout implements View.OnClickListener {

    /**
     * Masks use the top byte for the region: 0x01000000 is left, 0x02000000 is center and
     * 0x04000000 is right. The lower bits pick items within a region. Every item constant includes
     * its region bit, so OR-ing items also turns on their region.
     */
    public static final int FLAG_LEFT_VIEW       = 0x01000000;
    public static final int FLAG_LEFT_IMG_BTN    = 0x01000000 | 0x00000001;
    public static final int FLAG_LEFT_TXT_BTN_2  = 0x01000000 | 0x00000004;
    public static final int FLAG_LEFT_TXT_BTN    = 0x01000000 | 0x00000002;

    /**
     * Center item tests strip this bit first, so FLAG_SEARCH_EDIT effectively tests 0x100,
     * FLAG_TITLE_VIEW tests 0x200 and FLAG_TAB_VIEW tests 0x400.
     */
    public static final int FLAG_SEARCH_VIEW     = 0x02000000;
    public static final int FLAG_SEARCH_EDIT     = 0x02000000 | 0x00000100;
    public static final int FLAG_TITLE_VIEW      = 0x02000000 | 0x00000200;  // 标题
    public static final int FLAG_TAB_VIEW        = 0x02000000 | 0x00000400;
    
    public static final int FLAG_RIGHT_TEXT_BTN  = 0x04000000 | 0x00010000;
    public static final int FLAG_RIGHT_VIEW      = 0x04000000;
    public static final int FLAG_RIGHT_IMG_BTN1  = 0x04000000 | 0x00020000;
    public static final int FLAG_RIGHT_IMG_BTN2  = 0x04000000 | 0x00040000;
    /**
     * Has the same value as FLAG_TITLE_VIEW, so either name selects the center title.
     */
    public static final int FLAG_TITLE_TEXT      = 0x02000000 | 0x00000200;
    public static final int FLAG_RIGHT_LOADING   = 0x04000000 | 0x00100000;
    public static final int FLAG_RIGHT_TXT_VIEW  = 0x04000000 | 0x00080000;
    public static final int FLAG_RIGHT_TXT_LAYOUT= 0x04000000 | 0x00200000;
    /**
     * Its item bit within the right region is 0x00400000, and it is tested the same way as the
     * other right items.
     */
    public static final int FLAG_ATTENTION= 0x04400000;

    /**
     * Preset masks built by OR-ing items. For example, LAYOUT_IMG_TITLE is 0x01000001 | 0x02000200
     * = 0x03000201, which shows the left image button and the center title and leaves the right
     * region untouched.
     */
    public static final int LAYOUT_IMG_TITLE_IMG1_IMG2 = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN1 | FLAG_RIGHT_IMG_BTN2;
    public static final int LAYOUT_IMG_TITLE_IMG1 = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN1;
    public static final int LAYOUT_IMG_TITLE_TXT = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_TEXT_BTN;
    public static final int LAYOUT_IMG_TITLE = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT;
    public static final int LAYOUT_IMG_TITLE_IMG1_IMG2_TXT_VIEW = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN1 | FLAG_RIGHT_IMG_BTN2 | FLAG_RIGHT_TXT_VIEW;
    public static final int LAYOUT_TXT_TITLE = FLAG_LEFT_TXT_BTN | FLAG_TITLE_TEXT;
    public static final int LAYOUT_TXT_TITLE_TXT = FLAG_LEFT_TXT_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_TEXT_BTN;
    public static final int LAYOUT_IMG_SEARCH_TXT = FLAG_LEFT_IMG_BTN | FLAG_SEARCH_EDIT | FLAG_RIGHT_TEXT_BTN;
    public static final int LAYOUT_SEARCH_TXT = FLAG_SEARCH_EDIT | FLAG_RIGHT_TEXT_BTN;
    /**
     * Sets only the center region bit and the search item, so neither the left nor the right
     * container is shown.
     */
    public static final int LAYOUT_SEARCH_ONLY = FLAG_SEARCH_EDIT;
    public static final int LAYOUT_TXT_SEARCH = FLAG_LEFT_TXT_BTN | FLAG_SEARCH_EDIT;
    public static final int LAYOUT_IMG_TITLE_TXT_LAYOUT = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_TXT_LAYOUT;
    public static final int LAYOUT_IMG_TITLE_IMG2_TXT_VIEW = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN2 | FLAG_RIGHT_TXT_VIEW;
    public static final int LAYOUT_TXT_TXT2_TITLE_IMG1 = FLAG_LEFT_TXT_BTN | FLAG_LEFT_TXT_BTN_2 | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN1;
    public static final int LAYOUT_TXT_TXT2_TITLE_TXT = FLAG_LEFT_TXT_BTN | FLAG_LEFT_TXT_BTN_2 | FLAG_TITLE_TEXT | FLAG_RIGHT_TEXT_BTN;
    public static final int LAYOUT_IMG_TITLE_IMG2_ATTENTION = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN2 | FLAG_ATTENTION;
    public static final int LAYOUT_TXT_TXT2_TITLE_TXT_IMG1 = FLAG_LEFT_TXT_BTN | FLAG_LEFT_TXT_BTN_2 | FLAG_TITLE_TEXT | FLAG_RIGHT_TEXT_BTN | FLAG_RIGHT_IMG_BTN1;
    /**
     * Has no center item, so applySearchLayout finds no center bit and skips the whole center
     * region.
     */
    public static final int LAYOUT_IMG_IMG1 = FLAG_LEFT_IMG_BTN | FLAG_RIGHT_IMG_BTN1;
    /**
     * Has the same value as LAYOUT_IMG_TITLE_IMG1_IMG2_TXT_VIEW.
     */
    public static final int LAYOUT_IMG_TITLE_RIGHT_IMGS_TXT_VIEW = FLAG_LEFT_IMG_BTN | FLAG_TITLE_TEXT | FLAG_RIGHT_IMG_BTN1 | FLAG_RIGHT_IMG_BTN2 | FLAG_RIGHT_TXT_VIEW;
    public static final int LAYOUT_TITLE_TXT = FLAG_TITLE_TEXT | FLAG_RIGHT_TEXT_BTN;
    /**
     * Has the same value as LAYOUT_IMG_SEARCH_TXT.
     */
    public static final int LAYOUT_IMG_SEARCH_RIGHT_TXT = FLAG_LEFT_IMG_BTN | FLAG_SEARCH_EDIT | FLAG_RIGHT_TEXT_BTN;
    
  public void setmViewLine(boolean show) {
  }

    /**
     * The inflated title layout and the only child of this LinearLayout. Every widget below is
     * looked up inside it, so findViewById on this view and on rootView reach the same views.
     */
    private View rootView;
    private RadioGroup tabGroup;
    private RadioButton leftTab;
    private RadioButton rightTab;
    //Left
    private View leftView;
    private ImageView leftImageBtn;
    private TextView leftTxtBtn;
    private TextView leftTxtBtn2;

    //Search
    private View searchView;
    private ImageButton searchImgBtn;
    private EditText searchEditText;
    private ImageButton deleteKeywordImgBtn;

    //Right
    private View rightView;
    private ImageView rightImgBtn1;
    private ImageView rightImgBtn2;
    private TextView rightTxtView;
    private TextView rightTxtBtn;
    private ProgressBar rightLoadingBar;
    
    //center
    private TextView centerTextView;
    
    
    /**
     * Shared by all left-side click handling. While it is true, onClick finishes the Activity on a
     * left tap. Any of the three left listener setters turns it off for the whole left side.
     */
    private boolean finishOnLeftClick=true;
    /**
     * Starts as FLAG_TITLE_VIEW, but nothing is shown until setLayoutFlag runs. getLayoutFlag can
     * therefore report a title even though no center view is visible yet.
     */
    private int layoutFlag = FLAG_TITLE_VIEW;
    /**
     * Used for inflation and cast to Activity in onClick, so a left tap assumes the view was
     * created with an Activity context.
     */
    private Context context;
    
    /**
     * Written by setBackgroundAlpha and read by getBackgroundAlpha; no code in this class applies
     * it to a view.
     */
    private int backgroundAlpha = 255;
    
    /**
     * Assigned in initView, so setTitleLayoutBgRes and setTitleLayoutBgColor work before
     * setLayoutFlag, unlike the widget setters.
     */
    private View titleLayout;
    private View centerTitleView;
	private TextView rightTxt1;
	private TextView rightTxt2;
	private LinearLayout rightTxtLayout;
	/**
	 * The right-side text pair and the attention view are assigned only when FLAG_RIGHT_TXT_LAYOUT
	 * or FLAG_ATTENTION is applied.
	 */
	private AttentionView attentionView;

  /**
   * 设置TitleView背景颜色
   */
	 public TitleView setTitleBackgroundRes(int titleColor) {
		 // Looks the bar up by id on each call; it resolves to the same view that titleLayout
		 // holds.
		 findViewById(R.id.title_layout).setBackgroundResource(titleColor);
		 return self();
	 }
	 
	 public TitleView setTitleBgResource(int res) {
			findViewById(R.id.title_layout).setBackgroundResource(res);
			return self();
	 }
	
	 
	 /**
	  * Most setters return this for chaining; some return this directly, with the same effect.
	  */
	 public TitleView self(){
	 	return this;
	 }
	 
	public TitleView setBackgroundAlphaValue(int alpha){
		setBackgroundAlpha(alpha);
		return this ;
	} 
	 

	/**
	 * Returns the stored int widened to float, so 128 becomes 128.0f. No range check is made on
	 * the value.
	 */
	public float setBackgroundAlpha(int paramAlpha){
		this.backgroundAlpha = paramAlpha;
		return this.backgroundAlpha ;
	} 
	public float getBackgroundAlpha(){
		return this.backgroundAlpha;
	} 

	 
	 public TitleView setTitleLayoutBgRes(int res) {
		 titleLayout.setBackgroundResource(res);
		 return self();
	}
	 
	 public TitleView setTitleLayoutBgColor(int res) {
		 titleLayout.setBackgroundColor(res);
		 return self();
	}
  /**
   * 设置TitleView背景颜色
   */
  public TitleView setTitleBgColor(int color) {
    View title = findViewById(R.id.title_layout);
    title.setBackgroundColor(color);
    return self();
  }

    /**
     * Does nothing unless FLAG_LEFT_IMG_BTN was applied, since leftImageBtn is assigned only in
     * applyLeftLayout.
     */
    public TitleView setLeftImageRes(int resId) {
        if (leftImageBtn != null) {
            leftImageBtn.setImageResource(resId);
        }
        return self();
    }

    public TitleView setLeftImageVisible(boolean visible) {
        if (leftImageBtn != null) {
            // Hiding uses GONE, so the button gives up its space rather than leaving a blank.
            leftImageBtn.setVisibility(visible?View.VISIBLE:View.GONE);
        }
        return self();
    }
    public ImageView getLeftImageBtn(){
    	return leftImageBtn;
    }
    
    public TextView getLeftTxtBtn(){
    	return leftTxtBtn;
    }
    public AttentionView getAttention(){
    	return attentionView;
    }
    /**
     * Has no effect unless FLAG_ATTENTION was applied by setLayoutFlag.
     */
    public TitleView setAttentionVisible(boolean visiable) {
		if (attentionView != null) {
			attentionView.setVisibility(visiable ? VISIBLE : GONE);
		}
		return self();
	}
    /**
     * The left text setters do nothing unless FLAG_LEFT_TXT_BTN was applied.
     */
    public TitleView setLeftTxtBtnText(int resId) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setText(resId);
        }
        return self();
    }

    public TitleView setLeftTxtBtnTextColor(int color) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setTextColor(color);
        }
        return self();
    }

    public TitleView setLeftTxtBtnText(String text) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setText(text);
        }
        return self();
    }

    public TitleView setLeftTxtBtnBgRes(int resId) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setBackgroundResource(resId);
        }
        return self();
    }
    
    public TitleView setLeftTxtBtnVisible(boolean visable) {
        if (leftTxtBtn != null) {
            leftTxtBtn.setVisibility(visable?View.VISIBLE:View.GONE);
        }
        return self();
    }
    
    /**
     * The second left text setters do nothing unless FLAG_LEFT_TXT_BTN_2 was applied.
     */
    public TitleView setLeftTxtBtn2Text(int resId) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setText(resId);
    	}
    	return self();
    }
    
    public TitleView setLeftTxtBtn2TextColor(int color) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setTextColor(color);
    	}
    	return self();
    }
    
    public TitleView setLeftTxtBtn2Text(String text) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setText(text);
    	}
    	return self();
    }
    
    public TitleView setLeftTxtBtn2BgRes(int resId) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setBackgroundResource(resId);
    	}
    	return self();
    }
    
    public TitleView setLeftTxtBtn2Visible(boolean visable) {
    	if (leftTxtBtn2 != null) {
    		leftTxtBtn2.setVisibility(visable?View.VISIBLE:View.GONE);
    	}
    	return self();
    }
    public void  setCenterTitieVisiable(boolean visable) {
    	if (centerTextView != null) {
    		// Uses INVISIBLE, unlike the other visibility setters, so the title keeps its space
    		// when hidden.
    		centerTextView.setVisibility(visable?View.VISIBLE:View.INVISIBLE);
    	}
    }
    /**
     * The center title setters need FLAG_TITLE_VIEW (or the equal FLAG_TITLE_TEXT) applied.
     * Otherwise centerTextView is null and they do nothing.
     */
    public TitleView setCenterTitleText(int resId) {
        if (centerTextView != null) {
        	centerTextView.setText(resId);
        }
        return self();
    }

    public TitleView setCenterTitleText(String text) {
        if (centerTextView != null) {
        	centerTextView.setText(text);
        }
        return self();
    }
    
    public TitleView setCenterTitleMaxEms(int maxEms) {
        if (centerTextView != null) {
        	centerTextView.setMaxEms(maxEms);
        }
        return self();
    }
    
    public TitleView setCenterTitleTextSize(int unit,int textSize) {
        if (centerTextView != null) {
        	centerTextView.setTextSize(unit,textSize);
        }
        return self();
    }

    
    public TitleView setCenterTitleText(CharSequence charSequence){
    	 if (centerTextView != null) {
    		 centerTextView.setText(charSequence);
         }
         return self();
    }
    
    public String getCenterTitieText() {
    	// Returns an empty string rather than null when the mask did not select a title.
    	return centerTextView!=null?centerTextView.getText().toString():"";
    }
    
    public TitleView setCenterTitleTextColor(int color) {
    	if (centerTextView != null) {
    		centerTextView.setTextColor(color);
    	}
    	return self();
    }
    
    public TextView getCenterTextViewLayout() {
    	return centerTextView;
    }
    
    /**
     * Returns the title container, not its text view, and stays null until FLAG_TITLE_VIEW is
     * applied.
     */
    public View getCenterTitleView() {
    	return centerTitleView;
    }

    /**
     * The search setters act only after FLAG_SEARCH_EDIT was applied, and they change the edit
     * text itself rather than the surrounding search view.
     */
    public TitleView setSearchBgRes(int resId) {
        if (searchEditText != null) {
        	searchEditText.setBackgroundResource(resId);
        }
        return self();
    }

    public TitleView setSearchTextColor(int color) {
        if (searchEditText != null) {
        	searchEditText.setTextColor(color);
        }
        return self();
    }

    public TitleView setSearchPadding(int left,int top,int right,int bottom){
    	if (null != searchEditText) {
    		searchEditText.setPadding(left, top, right, bottom);
        }
    	return self();
    }
    
    public TitleView setSearchHintTextColor(int color) {
        if (searchEditText != null) {
        	searchEditText.setHintTextColor(color);
        }
        return self();
    }

    public TitleView setSearchHint(int resId) {
        if (searchEditText != null) {
            searchEditText.setHint(resId);
        }
        return self();
    }

    public TitleView setSearchText(int resId) {
        if (searchEditText != null) {
            searchEditText.setText(resId);
        }
        return self();
    }

    public TitleView setSearchText(String text) {
        if (searchEditText != null) {
            searchEditText.setText(text);
        }
        return self();
    }
    
    public TitleView setSearchHint(String hint) {
        if (searchEditText != null) {
            searchEditText.setHint(hint);
        }
        return self();
    }

    public String getCenterSearchText() {
    	// Returns an empty string when the search field was never set up.
    	return searchEditText == null ? "" : searchEditText.getText().toString();
    }

    public TitleView setSearchFocusable(boolean focus) {
        if (searchEditText != null) {
            searchEditText.setFocusable(focus);
        }
        return self();
    }
    
    public EditText getCenterSearchEditText() {
    	return searchEditText;
    }
    
    public ImageButton getDeleteSearchKeywordImageButton() {
    	return deleteKeywordImgBtn;
    }
    
    public TitleView setSearchImgBgRes(int resId) {
        if (searchImgBtn != null) {
            searchImgBtn.setBackgroundResource(resId);
        }
        return self();
    }
    
    public TitleView setSearchImgVisible(boolean visible) {
        // Unlike most setters, this looks the button up on demand and keeps it in the field, so it
        // works even before setLayoutFlag.
        if (searchImgBtn == null) {
            searchImgBtn = ((ImageButton) findViewById(R.id.search_img));
        }
        searchImgBtn.setVisibility(visible?View.VISIBLE:View.GONE);;
        return this;
    }

    public TitleView setDeleteKeywordVisible(boolean visible) {
    	if (deleteKeywordImgBtn != null) {
    		deleteKeywordImgBtn.setVisibility(visible?View.VISIBLE:View.GONE);
    	}
    	return this;
    }
    
    public View getRightView(){
    	return rightView;
    }
    
    public View getLeftView(){
    	return leftView;
    }

    /**
     * 设置右侧文字按钮文字
     */
    public TitleView setRightTxtBtnText(int resId) {
        // The right text button setters need FLAG_RIGHT_TEXT_BTN applied; otherwise they do
        // nothing.
        if (rightTxtBtn != null) {
            rightTxtBtn.setText(resId);
        }
        return this;
    }
    /**
     * 获取右侧文字按钮
     */
    public TextView getmRightTxtBtn(){
    	return rightTxtBtn;
    }
    

    /**
     * 设置右侧文字按钮文字
     */
    public TitleView setRightTxtBtnText(String text) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setText(text);
        }
        return self();
    }
    /**
     * 右侧文字按钮的最大长度
     */
    public TitleView setRightTxtBtnMaxEms(int maxEms) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setMaxEms(maxEms);
        }
        return self();
    }
    
    /**
     * Right TextView 添加TAG
     */
    public TitleView setRightTxtBtnTag(Object tag) {
		if (rightTxtBtn != null) {
			rightTxtBtn.setTag(tag);
		}
		return self();
	}
     
    public Object getRightTxtBtnTag() {
		// Returns null both when no tag was set and when the button does not exist.
		return rightTxtBtn != null ? rightTxtBtn.getTag() : null;
	}

    public TitleView setRightTxtBtnVisible(boolean visable) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setVisibility(visable?View.VISIBLE:View.GONE);
        }
        return self();
    }
    
    public TitleView setRightTxtBtnTextSize(int size){
    	if (rightTxtBtn != null) {
            // This overload uses TextView's default unit, scaled pixels. The two-argument overload
            // takes an explicit TypedValue unit.
            rightTxtBtn.setTextSize(size);
        }
    	return self();
    }
    
    public TitleView setRightTxtBtnTextSize(int type , float size){
    	if (rightTxtBtn != null) {
            rightTxtBtn.setTextSize(type , size);
        }
    	return self();
    }

    
    public TitleView setRightTxtBtnBgRes(int resId) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setBackgroundResource(resId);
        }
        return self();
    }
    
    public TitleView setRightTxtBtnClickable(boolean flag) {
    	if (rightTxtBtn != null) {
    		rightTxtBtn.setClickable(flag);
    	}
    	return self();
    }
    
    /**
     * Toggles both the text button and the whole right container, so taps on the container are
     * affected as well.
     */
    public TitleView setRightEnabled(boolean flage){
    	if (rightTxtBtn != null) {
    		rightTxtBtn.setEnabled(flage);
        }
    	if (rightView != null) {
    		rightView.setEnabled(flage);
        }
    	return self();
    }
    public TitleView setRightTxtBtnTextColor(int color) {
        if (rightTxtBtn != null) {
            rightTxtBtn.setTextColor(color);
        }
        return self();
    }
    public TitleView setRightTxtBtnTextColor(ColorStateList color) {
    	if (rightTxtBtn != null) {
    		rightTxtBtn.setTextColor(color);
    	}
    	return self();
    }

    public ImageView getRightImgBtn1() {
      return rightImgBtn1;
    }

    /**
     * True only after FLAG_RIGHT_IMG_BTN1 was applied or setRightImgBtn1Visible looked the button
     * up.
     */
    public boolean hasRightImgBtn1(){
      return rightImgBtn1!=null;
    }
    
    public TitleView setRightImgBtn1Res(int resId) {
        if (rightImgBtn1 != null) {
            rightImgBtn1.setImageResource(resId);
        }
        return self();
    }

    public TitleView setRightImgBtn1Clickable(boolean flag) {
        if (rightImgBtn1 != null) {
            rightImgBtn1.setClickable(flag);
        }
        return self();
    }

    public TitleView setRightImgBtn1Visible(boolean flag) {
        // Looks the button up on demand, so showing or hiding it works even when the mask did not
        // include FLAG_RIGHT_IMG_BTN1. Later setters for this button then act on it too.
        if (rightImgBtn1 == null) {
            rightImgBtn1 = ((ImageView) findViewById(R.id.right_img_btn1));
        }
        rightImgBtn1.setVisibility(flag?View.VISIBLE:View.GONE);
        return self();
    }

    public ImageView getRightImgBtn2() {
      return rightImgBtn2;
    }

    public TitleView setRightImgBtn2Visible(boolean flag) {
        if (rightImgBtn2 == null) {
            // Uses the same on-demand lookup as setRightImgBtn1Visible, here for
            // FLAG_RIGHT_IMG_BTN2.
            rightImgBtn2 = ((ImageView) findViewById(R.id.right_img_btn2));
        }
        rightImgBtn2.setVisibility(flag?View.VISIBLE:View.GONE);;
        return self();
    }
    
    public TextView getRightTxtView() {
      return rightTxtView;
    }

    public TitleView setRightImgBtn2Res(int resId) {
        if (rightImgBtn2 != null) {
            rightImgBtn2.setImageResource(resId);
        }
        return self();
    }
    
    /**
     * Has the same effect as setRightImgBtn2Res.
     */
    public TitleView setRightImgBtn2Icon(int resId) {
        if (rightImgBtn2 != null) {
            rightImgBtn2.setImageResource(resId);
        }
        return self();
    }

    public TitleView setRightImgBtn2Clickable(boolean flag) {
        if (rightImgBtn2 != null) {
            rightImgBtn2.setClickable(flag);
        }
        return self();
    }
    
    public TitleView setRightTxtViewVisible(boolean flag) {
      // Looks the view up on demand, so it can be shown without FLAG_RIGHT_TXT_VIEW in the mask.
      if (rightTxtView == null) {
        rightTxtView = ((TextView) findViewById(R.id.right_txt_view));
      }
      rightTxtView.setVisibility(flag?View.VISIBLE:View.GONE);;
      return self();
    }
    
    public TitleView setRightTxtViewText(String text) {
    	if (rightTxtView != null) {
    		rightTxtView.setText(text);
    	}
    	return self();
    }
    
    public TitleView setRightTxtViewText(int str) {
    	if (rightTxtView != null) {
    		rightTxtView.setText(str);
    	}
    	return self();
    }
    
    public TitleView setRightTxtViewTextColor(int color) {
    	if (rightTxtView != null) {
    		rightTxtView.setTextColor(color);
    	}
    	return self();
    }
    
    public TitleView setRightTxtViewBgRes(int resId) {
    	if (rightTxtView != null) {
    		rightTxtView.setBackgroundResource(resId);
    	}
    	return self();
    }
    
    public TitleView setRightTxtViewClickable(boolean flag) {
    	if (rightTxtView != null) {
    		rightTxtView.setClickable(flag);
    	}
    	return self();
    }

    public TitleView setRightLoadingVisible(boolean flag) {
      // Looks the bar up on demand; FLAG_RIGHT_LOADING only decides whether it starts visible.
      if (rightLoadingBar == null) {
        rightLoadingBar = ((ProgressBar) findViewById(R.id.right_loading_pb));
      }
      rightLoadingBar.setVisibility(flag?View.VISIBLE:View.GONE);;
      return self();
    }
//===================================================单选框的设置

    public RadioButton getLeftTab() {
        return leftTab;
    }

    public RadioButton getRightTab() {
        return rightTab;
    }

    /**
     * The tab methods do no null check. They need setLayoutFlag with FLAG_TAB_VIEW first, or they
     * throw NullPointerException.
     */
    public TitleView setTabTexts(int leftRes, int rightRes){
        leftTab.setText(leftRes);
        rightTab.setText(rightRes);
        return self();
    }

    public TitleView selectLeftTab(){
        // Checking by id lets the RadioGroup uncheck the other tab, which can fire the listeners
        // set through setTabCheckedListener on both buttons.
        tabGroup.check(R.id.title_tab_left);
        return self();
    }

    public TitleView selectRightTab(){
        tabGroup.check(R.id.title_tab_right);
        return self();
    }

    /**
     * The same listener goes on both tabs. One selection change can give two callbacks, one for
     * the tab being checked and one for the tab being unchecked, and the button argument tells
     * them apart.
     */
    public TitleView setTabCheckedListener(CompoundButton.OnCheckedChangeListener listener){
        leftTab.setOnCheckedChangeListener(listener);
        rightTab.setOnCheckedChangeListener(listener);
        return self();
    }

    /**
     * Both constructors inflate the full layout, but no widget is shown or wired until
     * setLayoutFlag runs.
     */
    public TitleView(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
    }

    private void initView(){
        // Inflating with a null parent drops the XML root's layout params, so the params below
        // decide its size: full width, with the height wrapping its content.
        rootView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_comm_title, null);
        titleLayout = rootView.findViewById(R.id.title_layout);
        RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(rootView,rootLp);
    }

    private void initData(){}

    public void setViewLine(boolean show) {
    }

    /**
     * Each apply method only makes views visible and assigns fields. A second call with a smaller
     * mask does not hide or clear widgets shown by an earlier call.
     */
    public void setLayoutFlag(int flag) {
        layoutFlag = flag;

        applyLeftLayout();
        applySearchLayout();
        applyRightLayout();
    }

    @Override
    public void onClick(View v) {
        // A left tap finishes only while finishOnLeftClick is true. Once a custom left listener is
        // set, taps on left views still wired to this fall through and do nothing, because their
        // ids fail the delete check. leftTxtBtn2 is wired to this as well, but its id is not
        // listed, so it never finishes.
        if ((v.getId() == R.id.title_left_view || v.getId() == R.id.left_img_btn
                || v.getId() == R.id.left_txt_btn) && finishOnLeftClick) {
            ((Activity)context).finish();
        }else if (v.getId() == R.id.del_keyword_imgbtn) {
        	// Clears the query first, so any TextWatcher added through addSearchTextWatcher sees
        	// the empty text before the delete listener runs.
        	searchEditText.setText("");
        	// Asks the input method to keep the keyboard up for the search field, so the user can
        	// type again right away.
        	InputMethodManager manager = (InputMethodManager)getContext()
        			.getSystemService(Context.INPUT_METHOD_SERVICE);
        	manager.showSoftInput(searchEditText,InputMethodManager.HIDE_IMPLICIT_ONLY);
        	// Runs last, after the field has been cleared.
        	if (deleteClickListener != null) {
        		deleteClickListener.onClick(deleteKeywordImgBtn);
        	}
        }
    }
    
    public TitleView setLeftClickListener(View.OnClickListener leftClickListener) {
        // Requires FLAG_LEFT_IMG_BTN to have been applied. A null listener is ignored rather than
        // clearing the handler, so the default finish behavior cannot be restored this way.
        if (leftImageBtn != null && leftView != null && leftClickListener != null) {
            leftImageBtn.setOnClickListener(leftClickListener);
            leftView.setOnClickListener(leftClickListener);
            // This flag is shared, so setting it also stops the left text button and the left
            // container from finishing the Activity.
            finishOnLeftClick=false;
        }
        return self();
    }
    
    public TitleView setLeftTxtBtnClickListener(View.OnClickListener btnClickListener) {
        // Replaces only the text button's handler. The left container keeps this as its listener
        // when the image button was applied, and its taps then do nothing.
        if (leftTxtBtn != null && leftView != null && btnClickListener != null) {
            leftTxtBtn.setOnClickListener(btnClickListener);
            finishOnLeftClick=false;
        }
        return this;
    }
    
    public TitleView setLeftTxt2ClickListener(View.OnClickListener btnClickListener) {
    	if (leftTxtBtn2 != null && leftView != null && btnClickListener != null) {
    		leftTxtBtn2.setOnClickListener(btnClickListener);
    		finishOnLeftClick=false;
    	}
    	return this;
    }
    public TitleView setCenterTitleEnabled(boolean flage){
    	if (centerTextView != null) {
    		centerTextView.setEnabled(flage);;
        }
		return self();
    }
    public TitleView setCenterTitleClickListener(View.OnClickListener btnClickListener) {
    	if (centerTextView != null && btnClickListener != null) {
    		centerTextView.setOnClickListener(btnClickListener);
    	}
    	return self();
    }
    
    public TitleView setRightTxtBtnClickListener(View.OnClickListener btnClickListener) {
        // The right container's listener is shared with the other right setters, so whichever
        // setter runs last handles taps on the container itself.
        if (rightTxtBtn != null && rightView != null && btnClickListener != null) {
            rightTxtBtn.setOnClickListener(btnClickListener);
            rightView.setOnClickListener(btnClickListener);
        }
        return this;
    }

    public TitleView setRightImgBtn1ClickListener(View.OnClickListener btnClickListener) {
      if (rightImgBtn1 != null && rightView != null && btnClickListener != null) {
        rightImgBtn1.setOnClickListener(btnClickListener);
        rightView.setOnClickListener(btnClickListener);
      }
      return this;
    }
    
    public TitleView setRightImgBtn1Enabled(boolean flage){
    	// Does nothing unless rightImgBtn1 exists, and it also toggles the whole right container.
    	if (rightImgBtn1 != null && rightView != null) {
            rightImgBtn1.setEnabled(flage);
            rightView.setEnabled(flage);
          }
          return this;
    }

    public TitleView setRightImgBtn2ClickListener(View.OnClickListener btnClickListener) {
      if (rightImgBtn2 != null && rightView != null && btnClickListener != null) {
        rightImgBtn2.setOnClickListener(btnClickListener);
        rightView.setOnClickListener(btnClickListener);
      }
      return this;
    }
    
    public TitleView setRightTxtViewClickListener(View.OnClickListener btnClickListener) {
    	if (rightTxtView != null && btnClickListener != null) {
    		rightTxtView.setOnClickListener(btnClickListener);
    	}
    	return this;
    }
    
    /**
     * The right text pair methods need FLAG_RIGHT_TXT_LAYOUT applied; otherwise their fields are
     * null and they do nothing.
     */
    public TitleView setRightTxt1ClickListener(View.OnClickListener btnClickListener) {
    	if (rightTxt1 != null && btnClickListener != null) {
    		rightTxt1.setOnClickListener(btnClickListener);
    	}
    	return this;
    }
    
    public TitleView setRightTxt2ClickListener(View.OnClickListener btnClickListener) {
    	if (rightTxt2 != null && btnClickListener != null) {
    		rightTxt2.setOnClickListener(btnClickListener);
    	}
    	return this;
    }
    
    public TitleView setRightTxt1Text(String txt) {
    	if (rightTxt1 != null ) {
    		rightTxt1.setText(txt);
    	}
    	return this;
    }
    
    public TitleView setRightTxt2Text(String txt) {
    	if (rightTxt2 != null ) {
    		rightTxt2.setText(txt);
    	}
    	return this;
    }
    
    public TitleView setRightTxt1TextColor(int color) {
    	if (rightTxt1 != null) {
    		rightTxt1.setTextColor(color);
    	}
    	return this;
    }
    
    public TitleView setRightTxt2TextColor(int color) {
    	if (rightTxt2 != null) {
    		rightTxt2.setTextColor(color);
    	}
    	return this;
    }
    
    public TextView getRightTxt1() {
    	return rightTxt1;
    }
    
    public TextView getRightTxt2() {
    	return rightTxt2;
    }

    /**
     * Watchers accumulate: each call adds another one, and none are removed here.
     */
    public TitleView addSearchTextWatcher(TextWatcher watcher) {
        if (searchEditText != null) {
            searchEditText.addTextChangedListener(watcher);
        }
        return this;
    }

    public TitleView setSearchClickListener(View.OnClickListener clickListener) {
        if (searchEditText != null && clickListener != null) {
            searchEditText.setOnClickListener(clickListener);
        }
        return this;
    }

    private View.OnClickListener deleteClickListener;
    /**
     * The listener is stored even when null, because onClick checks for null before calling it. It
     * can be set before setLayoutFlag.
     */
    public TitleView setDeleteClickListener(View.OnClickListener deleteClickListener) {
    	this.deleteClickListener = deleteClickListener;
    	return this;
    }

    public int getLayoutFlag() {
        return layoutFlag;
    }

    private void applyLeftLayout(){
        // For example, LAYOUT_IMG_TITLE = 0x03000201 passes this test.
        if((layoutFlag & FLAG_LEFT_VIEW) != 0){
        	leftView = findViewById(R.id.title_left_view);
        	leftView.setVisibility(View.VISIBLE);
            // Removes the left region bit so that each item test below matches only on its own
            // bit. Without it, the 0x01000000 inside every FLAG_LEFT_* constant would make each
            // test true. With flag = 0x02000201, FLAG_LEFT_TXT_BTN (0x01000002) gives 0 and
            // FLAG_LEFT_IMG_BTN (0x01000001) gives 1.
            int flag = (layoutFlag ^ FLAG_LEFT_VIEW);
            if((flag & FLAG_LEFT_TXT_BTN) != 0){
            	leftTxtBtn = (TextView)rootView.findViewById(R.id.left_txt_btn);
            	leftTxtBtn.setVisibility(View.VISIBLE);
            	leftTxtBtn.setOnClickListener(this);
            }
            if((flag & FLAG_LEFT_TXT_BTN_2) != 0){
            	leftTxtBtn2 = (TextView)rootView.findViewById(R.id.left_txt_btn_2);
            	leftTxtBtn2.setVisibility(View.VISIBLE);
            	leftTxtBtn2.setOnClickListener(this);
            }
            if((flag & FLAG_LEFT_IMG_BTN) != 0){
            	leftImageBtn = (ImageView)rootView.findViewById(R.id.left_img_btn);
            	leftImageBtn.setVisibility(View.VISIBLE);
            	leftImageBtn.setOnClickListener(this);;
                // The whole left container also routes to onClick, so by default tapping anywhere
                // on the left finishes the Activity.
                leftView.setOnClickListener(this);
            }
        }
    }

    private void applySearchLayout(){
        // Handles the whole center region: the search field, the title and the tabs, each selected
        // independently.
        if((layoutFlag & FLAG_SEARCH_VIEW) != 0){
            // Clears the center bit. For LAYOUT_IMG_SEARCH_TXT = 0x07010101 this gives flag =
            // 0x05010101, and FLAG_SEARCH_EDIT (0x02000100) then gives 0x100.
            int flag = (layoutFlag ^ FLAG_SEARCH_VIEW);
            if((flag & FLAG_SEARCH_EDIT) != 0){
                searchView = rootView.findViewById(R.id.search_view);
                searchView.setVisibility(View.VISIBLE);
                searchEditText = (EditText)rootView.findViewById(R.id.search_edittext);
                // The hint color comes from a color resource through CommonUtils, and
                // setSearchHintTextColor can override it later.
                searchEditText.setHintTextColor(CommonUtils.getColorValue(R.color.carmodel_skin_color_tx_3_selector));
                // The search image is looked up, but its visibility is left as the layout defines
                // it; setSearchImgVisible controls it.
                searchImgBtn = (ImageButton) rootView.findViewById(R.id.search_img);
                deleteKeywordImgBtn = (ImageButton) rootView.findViewById(R.id.del_keyword_imgbtn);
                // Only the delete button is wired to onClick. The edit text gets a click listener
                // only through setSearchClickListener.
                deleteKeywordImgBtn.setOnClickListener(this);
            }
            if((flag & FLAG_TITLE_VIEW) != 0){
              centerTitleView = rootView.findViewById(R.id.title_view);
              centerTitleView.setVisibility(View.VISIBLE);
              centerTextView = (TextView)rootView.findViewById(R.id.title_txt);
            }
            if((flag & FLAG_TAB_VIEW) != 0){
                tabGroup = (RadioGroup) rootView.findViewById(R.id.title_tab_view);
                tabGroup.setVisibility(View.VISIBLE);
                leftTab = (RadioButton) rootView.findViewById(R.id.title_tab_left);
                rightTab = (RadioButton) rootView.findViewById(R.id.title_tab_right);
            }
        }
    }
	
    private void applyRightLayout(){
        if((layoutFlag & FLAG_RIGHT_VIEW) != 0){
        	rightView = findViewById(R.id.title_right_view);
            rightView.setVisibility(View.VISIBLE);
            // Clears the right bit so that each FLAG_RIGHT_* test checks only its item bit.
            // LAYOUT_IMG_TITLE_IMG2_ATTENTION = 0x07440201 gives flag = 0x03440201, which matches
            // FLAG_RIGHT_IMG_BTN2 (0x40000) and FLAG_ATTENTION (0x400000) but not
            // FLAG_RIGHT_IMG_BTN1 (0x20000).
            int flag = (layoutFlag ^ FLAG_RIGHT_VIEW);
            if((flag & FLAG_RIGHT_TEXT_BTN) != 0){
              rightTxtBtn = (TextView)rootView.findViewById(R.id.right_text_button);
              // No click listener is set here; the right widgets respond only after the matching
              // click listener setter is called.
              rightTxtBtn.setVisibility(View.VISIBLE);
            }
            if((flag & FLAG_RIGHT_TXT_VIEW) != 0){
              rightTxtView = (TextView)rootView.findViewById(R.id.right_txt_view);
              rightTxtView.setVisibility(View.VISIBLE);;
            }
            if((flag & FLAG_RIGHT_IMG_BTN1) != 0){
              rightImgBtn1 = (ImageView)rootView.findViewById(R.id.right_img_btn1);
              rightImgBtn1.setVisibility(View.VISIBLE);;
            }
            if((flag & FLAG_RIGHT_IMG_BTN2) != 0){
              rightImgBtn2 = (ImageView)rootView.findViewById(R.id.right_img_btn2);
              rightImgBtn2.setVisibility(View.VISIBLE);;
            }
            if((flag & FLAG_RIGHT_LOADING) != 0){
              rightLoadingBar = (ProgressBar)findViewById(R.id.right_loading_pb);
              rightLoadingBar.setVisibility(View.VISIBLE);;
            }
            if((flag & FLAG_ATTENTION) != 0){
                attentionView = (AttentionView)findViewById(R.id.attention);
                attentionView.setVisibility(View.VISIBLE);;
              }
            if((flag & FLAG_RIGHT_TXT_LAYOUT) != 0){
      			// Shows the text pair's container and assigns both texts without changing their
      			// own visibility.
      			rightTxtLayout = (LinearLayout)findViewById(R.id.lin_txt_txt);
      			rightTxtLayout.setVisibility(View.VISIBLE);;
      			rightTxt1 = (TextView)findViewById(R.id.right_txt_1);
      			rightTxt2 = (TextView)findViewById(R.id.right_txt_2);
        	}
        }
    }

}
