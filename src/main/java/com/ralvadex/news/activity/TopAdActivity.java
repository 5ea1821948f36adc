/*
 * Full-screen display of a top advertisement image. start stores the TopAdBean as a Serializable
 * extra under TOP_AD_KEY. onCreate sets the layout, and loadAd reads the bean back and loads its
 * adImageUrl into mAdImageView. Closing plays the slide-up animation because finish applies it.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.NewsResConfig;

public class TopAdActivity extends BPBaseActivity {
    @BindView(R2.id.adImageView)
    ImageView mAdImageView;

    private static final String TOP_AD_KEY = "topAdBean";

    public static void start(Context context, NewsResConfig.TopAdBean topAdBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TOP_AD_KEY, topAdBean);
        intent.putExtras(bundle);
        intent.setClass(context, TopAdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_top_ad);

        loadAd();
    }

    private void loadAd() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the bean is absent, nothing is loaded and the image view stays empty.
            NewsResConfig.TopAdBean topAdBean = (NewsResConfig.TopAdBean) intent.getExtras().getSerializable(TOP_AD_KEY);

            if (topAdBean != null)
                ImageLoader.loadImage(topAdBean.adImageUrl, 0, mAdImageView);
        }
    }

    /**
     * Any click routed here closes the screen with the slide animation that finish applies.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_up_enter, R.anim.slide_up_exit);
    }
}
