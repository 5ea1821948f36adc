/*
 * Binds the guess-you-like row of a home list: it takes the bean's car list and shows it in a
 * horizontal nested RecyclerView, or hides that RecyclerView when the list is null or empty.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeAdapter;
import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.taoche.adapter.TaoCheHomeGuessLikeAdapter;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderGuessLikeBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;

import java.util.List;

public class GuessLikeAdapter extends BaseWrapperMultiTypeAdapter<TaoCheHomeHeaderGuessLikeBean, BaseWrapperMultiTypeViewHolder> {
    public GuessLikeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_home_guess_like;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheHomeHeaderGuessLikeBean s) {
        List<TaoCheUsedCarListBean> carsList = s.getCarsList();
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rlv_guess_like);
        if(carsList != null && carsList.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            // Each bind creates a fresh adapter and a fresh horizontal layout manager for the
            // current bean's cars.
            TaoCheHomeGuessLikeAdapter adapter = new TaoCheHomeGuessLikeAdapter(getContext(), carsList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }else{
            // Hidden rather than left as it is, since a reused holder may still carry the adapter
            // from its last bind.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
