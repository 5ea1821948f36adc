/*
 * A vertical LinearLayout that inflates a layout holding a horizontally scrolling RecyclerView and
 * fills it from a list of SummarizeLikeCarBean. The adapter is created on the first setDataToView
 * call and reused afterwards.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SummarizeGuessYouLikeAdapter;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

import java.util.List;

public class GuessYouLikeView extends LinearLayout {

    private RecyclerView recyclerView;
    private SummarizeGuessYouLikeAdapter adapter;
    private Context context;

    public GuessYouLikeView(@NonNull Context context) {
        // All constructors chain to the three-argument one, so the layout is inflated once
        // whichever constructor is used.
        this(context,null);
    }

    public GuessYouLikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GuessYouLikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.carmodel_view_guess_you_like_list,this);
        recyclerView = findViewById(R.id.carmodel_rlv_guess_you_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
    }

    public void setDataToView(List<SummarizeLikeCarBean> likeCars) {
        // The first call creates the adapter with the list; later calls hand the adapter the new
        // list and refresh every row instead of building a new adapter.
        if (adapter == null) {
            adapter = new SummarizeGuessYouLikeAdapter(context,likeCars);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setLikeCars(likeCars);
            adapter.notifyDataSetChanged();
        }
    }
}
