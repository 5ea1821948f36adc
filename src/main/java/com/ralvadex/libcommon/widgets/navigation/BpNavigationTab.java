/*
 * One tab cell in the navigation strip: a RelativeLayout that centres a BpTabItem label and can
 * also hold an indicator image at the bottom and a live-tips image. Callers construct it, then
 * call setup or setupWithIndicator once to add the label; setSelected then toggles both the
 * label's selected styling and the indicator image. The getContent methods report where the
 * label's text sits, horizontally offset by getLeft() and vertically within the tab's own height,
 * so an indicator drawn by another view can line up with the text. The BpTabContentView callbacks
 * do nothing here.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class BpNavigationTab extends RelativeLayout implements BpTabContentView {

  /**
   * Converted once when the class loads, so every tab shares the same 60 dp height.
   */
  private static final int TAB_HEIGHT = ResourceUtils.dpToPx(60);

  private String title;
  private int index;
  private BpTabItem tabItem;
  private int textColor;
  private boolean tipsEnabled;
  private ImageView liveTipsView;
  private boolean haveViewpager;
  private boolean darkText;

  public boolean isHaveViewpager() {
    return haveViewpager;
  }

  public void setmHaveViewpager(boolean mHaveViewpager) {
    this.haveViewpager = mHaveViewpager;
  }

  private ImageView indicatorView;

  public BpNavigationTab(Context context) {
    super(context);
    tabItem = new BpTabItem(context);
    tabItem.setId(R.id.bp_tab_item);

    // haveViewpager still holds its default false here, because no setter can run before the
    // constructor, so indicatorView is created for every tab.
    if (!haveViewpager) {

      indicatorView = new ImageView(context);
    }
  }

  /**
   * Call once only: addView throws if the label already has a parent.
   */
  public void setup(int index, String title, boolean darkText, OnClickListener onClickListener) {
    this.title = title;
    this.index = index;
    this.darkText = darkText;
    setClipChildren(false);
    tabItem.setup(index, title, darkText);
    tabItem.setSelected(false);
    tabItem.setOnClickListener(onClickListener);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TAB_HEIGHT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(tabItem, layoutParams);
    // 20 is raw pixels, not dp, so a four-character title gets a minimum width of 80 px.
    setMinimumWidth(tabItem.getText().length() * 20);//做一个每个文字最小的占位宽度
  }

  /**
   * Same steps as setup, then adds indicatorView at 28×14 dp, centred at the bottom and hidden
   * until setSelected(true).
   */
  public void setupWithIndicator(int index, String title, boolean darkText, OnClickListener onClickListener) {
    this.title = title;
    this.index = index;
    this.darkText = darkText;
    setClipChildren(false);
    tabItem.setup(index, title, darkText);
    tabItem.setSelected(false);
    tabItem.setOnClickListener(onClickListener);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TAB_HEIGHT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(tabItem, layoutParams);
    setMinimumWidth(tabItem.getText().length() * 20);//做一个每个文字最小的占位宽度

    LayoutParams LayoutParams = new LayoutParams(ResourceUtils.dpToPx(28), ResourceUtils.dpToPx(14));
    LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    addView(indicatorView, LayoutParams);
    indicatorView.setImageResource(R.drawable.common_ic_tab_indictor);
    indicatorView.setVisibility(View.INVISIBLE);
  }

  public void setTextColor(int color) {
    this.textColor = color;
    if (tabItem != null) {
      tabItem.setTextColor(color);
    }
  }

  /**
   * indicatorView is shown or hidden only while haveViewpager is false; INVISIBLE rather than GONE
   * keeps its layout slot, so selection does not shift the label.
   */
  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    if (selected) {
      if(!haveViewpager) indicatorView.setVisibility(View.VISIBLE);
    } else {
      if(!haveViewpager) indicatorView.setVisibility(View.INVISIBLE);
    }
    if (tabItem != null) {
      tabItem.setSelected(selected);
    }
  }

  /**
   * Reads the index from the label, not from this class's own index field, and falls back to 0
   * when there is no label.
   */
  public int getIndex() {
    return tabItem != null ? tabItem.getIndex() : 0;
  }

  /**
   * The tips image is created on the first call and only re-shown afterwards, so its placement is
   * fixed by haveViewpager as it stood at that first call.
   */
  public void showLiveTips() {
    if (liveTipsView == null) {
      liveTipsView = new ImageView(getContext());
      liveTipsView.setImageResource(R.drawable.common_d_segment_live_tips);
      LayoutParams liveTipsParams = new LayoutParams(ResourceUtils.dipToPx(28), ResourceUtils.dipToPx(16));
      // Without a view pager the image is pinned to the tab's right edge and pushed 8 dp past it;
      // with one it sits right of the label, overlapping it by 10 dp. Both rely on
      // setClipChildren(false) from setup to draw outside the tab.
      if (!haveViewpager) {
        liveTipsParams.topMargin = ResourceUtils.dipToPx(11);
        liveTipsParams.rightMargin = -ResourceUtils.dipToPx(8);
        liveTipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else {
        liveTipsParams.topMargin = ResourceUtils.dipToPx(12);
        liveTipsParams.leftMargin = -ResourceUtils.dipToPx(10);
        liveTipsParams.addRule(RelativeLayout.RIGHT_OF, R.id.bp_tab_item);
      }
      liveTipsView.setLayoutParams(liveTipsParams);
      addView(liveTipsView);
    } else {
      liveTipsView.setVisibility(VISIBLE);
    }
  }

  public void hideLiveTips() {
    if (liveTipsView != null) {
      liveTipsView.setVisibility(GONE);
    }
  }

  /**
   * Measures the text with the label's paint and centres that width on the tab. For example,
   * getLeft 100, width 120 and text 40 give 100 + 60 - 20 = 140.
   */
  @Override
  public int getContentLeft() {
    Rect rect = new Rect();
    this.tabItem.getPaint().getTextBounds(this.tabItem.getText().toString(), 0, this.tabItem.getText().length(), rect);
    int width = rect.width();
    return getLeft() + getWidth() / 2 - width / 2;
  }

  /**
   * Uses the font's full top-to-bottom height centred in getHeight(), without adding getTop(). For
   * example, a 60 px tab with a 24 px font gives 30 - 12 = 18.
   */
  @Override
  public int getContentTop() {
    Paint.FontMetrics fontMetrics = this.tabItem.getPaint().getFontMetrics();
    float height = fontMetrics.bottom - fontMetrics.top;
    return (int) (getHeight() / 2 - height / 2);
  }

  /**
   * Mirror of getContentLeft; with the same numbers it gives 20 + 100 + 60 = 180.
   */
  @Override
  public int getContentRight() {
    Rect rect = new Rect();
    this.tabItem.getPaint().getTextBounds(this.tabItem.getText().toString(), 0, this.tabItem.getText().length(), rect);
    int width = rect.width();

    return width / 2 + getLeft() + getWidth() / 2;
  }

  @Override
  public int getContentBottom() {
    Paint.FontMetrics fontMetrics = this.tabItem.getPaint().getFontMetrics();
    float height = fontMetrics.bottom - fontMetrics.top;
    return (int)(height / 2 + getHeight() / 2);
  }

  /**
   * This tab reacts to selection only through setSelected, so these callbacks are empty.
   */
  @Override
  public void onTabSelected(int index, int position) {

  }

  @Override
  public void onTabReselected(int index, int position) {

  }

  @Override
  public void onTabOffsetChanged(int index, int totalCount, float fraction, boolean leftToRight) {

  }

  @Override
  public void onTabOffsetSettled(int index, int totalCount, float fraction, boolean leftToRight) {

  }


}
