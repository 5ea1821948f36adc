/*
 * Connects the SearchTabActivity layout to the activity's fields and click and editor handlers.
 * The constructor looks up each view in source by resource id and casts it into the matching field
 * on target. It gives five of those views a DebouncingOnClickListener that calls
 * target.onViewClicked. It keeps those five views in private fields so unbind can detach their
 * listeners later. unbind clears every field it set and then drops target, so it may be called
 * only once per binding.
 */
package com.ralvadex.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.search.view.SearchHistoryWordView;
import com.ralvadex.search.view.SearchHotWordView;
import com.ralvadex.search.view.SearchInterestView;

public class SearchTabActivity_ViewBinding<T extends SearchTabActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. unbind uses null here to detect that
   * it was called a second time.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listeners set on this view. The same holds for the
   * four fields below.
   */
  private View searchEditView;
  private View clearIconView;
  private View wordContentView;
  private View thinkView;
  private View cancelView;

  @UiThread
  public SearchTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and methods in that error message.
    view = Utils.findRequiredView(source, R.id.search_main_et, "field 'mSearchEditText', method 'onViewClicked', and method 'onEditorAction'");
    target.mSearchEditText = Utils.castView(view, R.id.search_main_et, "field 'mSearchEditText'", EditText.class);
    searchEditView = view;
    // Click, editor and clear-icon taps all go to the single onViewClicked(View), which tells the
    // views apart by their argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv_clear, "field 'mSearchIvClear' and method 'onViewClicked'");
    target.mSearchIvClear = Utils.castView(view, R.id.search_iv_clear, "field 'mSearchIvClear'", ImageView.class);
    clearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_word_content, "field 'mSearchWordContent' and method 'onViewClicked'");
    target.mSearchWordContent = Utils.castView(view, R.id.search_word_content, "field 'mSearchWordContent'", LinearLayout.class);
    wordContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners, so no reference is kept here and unbind only nulls the target
    // fields.
    target.searchHotWordView = Utils.findRequiredViewAsType(source, R.id.search_hot_view, "field 'searchHotWordView'", SearchHotWordView.class);
    target.searchInterestView = Utils.findRequiredViewAsType(source, R.id.search_interest_view, "field 'searchInterestView'", SearchInterestView.class);
    target.searchHistoryWordView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'searchHistoryWordView'", SearchHistoryWordView.class);
    view = Utils.findRequiredView(source, R.id.rv_search_think, "field 'mSearchThink' and method 'onViewClicked'");
    target.mSearchThink = Utils.castView(view, R.id.rv_search_think, "field 'mSearchThink'", RecyclerView.class);
    thinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchTab = Utils.findRequiredViewAsType(source, R.id.search_main_tab, "field 'mSearchTab'", BpTabIndicator.class);
    target.mSearchViewPager = Utils.findRequiredViewAsType(source, R.id.search_main_viewpager, "field 'mSearchViewPager'", ViewPager.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // Only a click handler is bound here. The activity has no field for this view, so unbind just
    // detaches the listener.
    view = Utils.findRequiredView(source, R.id.search_main_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchEditText = null;
    target.mSearchIvClear = null;
    target.mSearchWordContent = null;
    target.searchHotWordView = null;
    target.searchInterestView = null;
    target.searchHistoryWordView = null;
    target.mSearchThink = null;
    target.mSearchTab = null;
    target.mSearchViewPager = null;
    target.mScrollView = null;

    // Detaches the listeners, which hold the target, so the views no longer call into the activity
    // after unbind. Without this, a later tap could reach an activity whose view fields are
    // already null.
    searchEditView.setOnClickListener(null);
    ((TextView) searchEditView).setOnEditorActionListener(null);
    searchEditView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    wordContentView.setOnClickListener(null);
    wordContentView = null;
    thinkView.setOnClickListener(null);
    thinkView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // Cleared last, so that a later unbind call fails the null check above.
    this.target = null;
  }
}
