/*
 * A RelativeLayout holding a single padded TextView over a drawable background; the text colour
 * switches between two resource colours when the selection changes. setup must run before
 * setSelected, because the label is created there.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class BpTabBadge extends RelativeLayout {

  private int index;
  private String text;
  private float textSize = 12;
  private TextView label;

  public BpTabBadge(Context context) {
    super(context);
  }

  public void setup(int index, String text) {
    this.text = text;
    this.index = index;
    label = new TextView(getContext());
    LayoutParams labelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // The 12 dp right margin leaves space after the vertically centred label inside the badge.
    labelParams.rightMargin = ResourceUtils.dpToPx(12);
    labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
    addView(label, labelParams);
    label.setText(text);
    label.setPadding(ResourceUtils.dipToPx(12), ResourceUtils.dipToPx(7), ResourceUtils.dipToPx(12), ResourceUtils.dipToPx(6));
    label.setTextSize(textSize);
    label.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.common_button_red_bg_3));
  }

  @Override
  public void setSelected(boolean selected) {
    // Acts only on a real change, so repeated calls skip recolouring. The view starts unselected,
    // so setSelected(false) right after setup keeps the label's default text colour.
    if (this.isSelected() != selected) {
      super.setSelected(selected);
      if (selected) {
        applySelectedColor();
      } else {
        applyNormalColor();
      }
    }
  }

  private void applySelectedColor() {
    label.setTextColor(ResourceUtils.getColor(R.color.common_color_tx_5));
  }

  private void applyNormalColor() {
    label.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_default));
  }

  public int getIndex() {
    return index;
  }
}
