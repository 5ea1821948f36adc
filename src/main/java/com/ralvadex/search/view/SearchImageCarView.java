/*
 * Shows one car series' image albums in three slots (outside, front and back), each with a cover,
 * a title and a photo count. setData hides the card unless the result holds at least three album
 * groups. Otherwise it fills each slot from its group and shows the card. Tapping a cover sends a
 * click statistic, then opens the album for that slot's image type, using the series id and
 * referer values saved by setData.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultCarImage;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

/**
 * 车系图片类型 搜索结果卡片
 */
public class SearchImageCarView extends FrameLayout implements View.OnClickListener {

    private ImageView coverOutside;
    private ImageView coverFront;
    private ImageView coverBack;

    private TextView outsideTitle;
    private TextView frontTitle;
    private TextView backTitle;

    private TextView outsideCounts;
    private TextView frontCounts;
    private TextView backCounts;

    private View rootView;

    /**
     * setData writes these and onClick reads them; before an accepted setData they hold 0 and
     * null.
     */
    private int serialId;
    private String refererPage;
    private String refererFrom;

    public SearchImageCarView(@NonNull Context context) {
        this(context, null);
    }

    public SearchImageCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.search_view_image_header, this, true);

        rootView = findViewById(R.id.rootView);

        coverOutside = (ImageView) findViewById(R.id.cover_car_outside);
        coverFront = (ImageView) findViewById(R.id.cover_car_front);
        coverBack = (ImageView) findViewById(R.id.cover_car_back);

        outsideTitle = (TextView) findViewById(R.id.car_outside_title);
        frontTitle = (TextView) findViewById(R.id.car_front_title);
        backTitle = (TextView) findViewById(R.id.car_back_title);

        outsideCounts = (TextView) findViewById(R.id.car_outside_counts);
        frontCounts = (TextView) findViewById(R.id.car_front_counts);
        backCounts = (TextView) findViewById(R.id.car_back_counts);
        bindClickListeners();

        // The card starts hidden, and only a setData that passes both checks shows it.
        rootView.setVisibility(GONE);
    }

    private void bindClickListeners() {
        coverOutside.setOnClickListener(this);
        coverFront.setOnClickListener(this);
        coverBack.setOnClickListener(this);


    }

    public void setData(SearchResultCarImage resultCarImage, String refererPage, String from) {
        if (resultCarImage == null) {
            rootView.setVisibility(GONE);
            return;
        }
        // Fewer than three groups hides the card even if some would match a slot; e.g. two groups
        // with ids 6 and 7 leave it hidden.
        if (resultCarImage.albumGroup.size() < 3) {
            rootView.setVisibility(GONE);
            return;
        }
        serialId = resultCarImage.serialId;
        this.refererPage = refererPage;
        this.refererFrom = from;
        // Groups are matched by groupId: 6 fills the outside slot, 7 the front and 8 the back, and
        // other ids are ignored. A later group with a repeated id overwrites the earlier one, and
        // a slot with no match keeps what its views held before.
        for (SearchResultCarImage.AlbumGroup group : resultCarImage.albumGroup) {
            if (group.groupId == 8) {
                bindAlbumGroup(group, coverBack, backTitle, backCounts);

            } else if (group.groupId == 6) {
                bindAlbumGroup(group, coverOutside, outsideTitle, outsideCounts);

            } else if (group.groupId == 7) {
                bindAlbumGroup(group, coverFront, frontTitle, frontCounts);
            }
        }

        rootView.setVisibility(VISIBLE);

    }

    /**
     * Fills one slot; despite their names, the parameters take the cover, title and count views of
     * whichever slot the caller picks.
     */
    private void bindAlbumGroup(SearchResultCarImage.AlbumGroup group, ImageView coverOutside, TextView outsideTitle, TextView outsideCounts) {
        // The {0} placeholder in the album URL is replaced with 3 before loading, and the image is
        // transformed with 8dp converted to pixels.
        ImageLoader.load(group.url.replace("{0}", "3"))
                .transform(ResourceUtils.dp2px(8.0F))
                .into(coverOutside);

        outsideTitle.setText(group.title);

        // A zero or negative photoCount hides the count label; e.g. 12 is shown as 12 followed by
        // the fixed suffix.
        if (group.photoCount > 0) {
            outsideCounts.setText(String.format(Locale.getDefault(), "%d图", group.photoCount));
            outsideCounts.setVisibility(VISIBLE);
        } else {
            outsideCounts.setVisibility(GONE);
        }

    }


    @Override
    public void onClick(View v) {
        String imageType = "";
        String imageTypeName = "";
        // These defaults stay only for a view id outside the three covers, which are the only
        // views given this listener here.
        int typePosition = 1;
        if (v.getId() == R.id.cover_car_outside) {
            imageType = "IMAGE_OUTWARD";
            imageTypeName = "waiguan";
            typePosition = 1;
        } else if (v.getId() == R.id.cover_car_front) {
            imageType = "IMAGE_INNER_FRONT";
            imageTypeName = "qianpai";
            typePosition = 2;
        } else if (v.getId() == R.id.cover_car_back) {
            imageType = "IMAGE_INNER_BEHIND";
            imageTypeName = "houpai";
            typePosition = 3;
        }

        // The result type passed to the statistic is looked up from the fixed key 10002.
        int resultsDType = 10002;
        SearchStatistics.trackImageClick(refererPage, refererFrom, serialId, DTypeEnum.getValueByKey(resultsDType), imageTypeName, typePosition, "search");

        // The context is cast to Activity, so this view must be created with an Activity context;
        // the last two album arguments are passed empty.
        SearchNavigator.openImageAlbum((Activity) getContext(), String.valueOf(serialId),
                imageType, "", "");
    }
}
