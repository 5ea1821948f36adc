/*
 * Shows an introduction text in a TextView, whether the text arrives before or after the view
 * exists. setIntroduction stores the text and applies it at once if the TextView is already bound,
 * and onViewCreated applies whatever was stored. Null or empty text is stored but never written to
 * the view, which keeps what it already shows.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragment;

public class WatchLIntroductionFragment extends BaseNewsFragment {
    private TextView introductionView;
    private String introduction = "";

    public static WatchLIntroductionFragment newInstance() {
        return new WatchLIntroductionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing null instead of the container means the layout's root is inflated without the
        // container's layout params and is not attached to it here.
        return inflater.inflate(R.layout.news_fragment_watch_introduction, null);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        introductionView = (TextView) findView(R.id.introduction);
        if (!TextUtils.isEmpty(introduction)) {
            introductionView.setText(introduction);
        }
    }


    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        // A null or empty value still replaces the stored text, so a later onViewCreated will not
        // show the earlier text either.
        if (introductionView != null && !TextUtils.isEmpty(introduction)) {
            introductionView.setText(introduction);
        }
    }
}
