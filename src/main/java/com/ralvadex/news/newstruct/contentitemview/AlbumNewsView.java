/*
 * Shows an album's cover image and a number taken from the album's total. Construction inflates
 * the layout and binds the two child views. setDataToView later copies the id, name and style
 * fields of the inner data object into this view, loads the cover and writes the total. It then
 * makes the whole view clickable, with itself as the listener.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoadUtil;
import com.ralvadex.news.model.conetentmodel.AlbumData;

public class AlbumNewsView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.news_image)
    ImageView mAlbumCoverIv;
    @BindView(R2.id.news_image_count)
    TextView mImageCountTv;

    private Context context;
    private int modelId;
    private String modelName;
    private int styleId;

    public AlbumNewsView(Context context) {
        super(context);
        initView(context);
    }

    public AlbumNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context viewContext) {
        context = viewContext;
        // Inflation must come before ButterKnife.bind, because binding looks up the cover and
        // count views among the children that were just attached.
        ResUtils.inflate(context, R.layout.news_album, this, true);
        ButterKnife.bind(this);
    }

    public void setDataToView(AlbumData data) {
        // A null album or null inner data returns early and leaves whatever an earlier call
        // displayed.
        if (data == null || data.data == null) {
            return;
        }

        modelId = data.data.modelId;
        modelName = data.data.modelName;
        styleId = data.data.styleId;
        ImageLoadUtil.loadCover(data.data.photoUrl, 0, mAlbumCoverIv);
        mImageCountTv.setText(String.valueOf(data.total));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {    }
}
