/*
 * A PagerAdapter that makes one centred, black, 24 sp TextView per title and uses that view itself
 * as the page key. getItemPosition finds a page again by its text, so after the title list
 * changes, a page whose title is gone returns POSITION_NONE and is removed. Duplicate titles all
 * map to the first match.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

  private List<String> titles;

  public ExamplePagerAdapter(List<String> titles) {
    this.titles = titles;
  }

  @Override
  public int getCount() {
    // A null list yields zero pages, but instantiateItem and getPageTitle read the list without
    // this check.
    return titles == null ? 0 : titles.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    TextView view = new TextView(container.getContext());
    view.setText(titles.get(position));
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.BLACK);
    view.setTextSize(24);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Relies on every page object being the TextView made in instantiateItem.
    TextView view = (TextView) object;
    String title = view.getText().toString();
    int position = titles.indexOf(title);
    return position >= 0 ? position : POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
