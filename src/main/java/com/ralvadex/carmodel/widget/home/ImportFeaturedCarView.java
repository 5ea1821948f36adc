/*
 * A vertical block of three hot-model cards. setData fills each card from the first three beans
 * with an image, a title made of brand plus model name, and a click handler. The handler sends an
 * indexed tracking event and opens ImportCarListActivity for that model. The view starts GONE, is
 * hidden again by a null list or one with fewer than three items, and ignores items past the
 * third.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImportHeaderBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.ImportCarListActivity;

import java.util.List;

public class ImportFeaturedCarView extends LinearLayout {

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;

    private TextView firstTitle;
    private TextView secondTitle;
    private TextView thirdTitle;

    /**
     * The constructor's context, used both to start ImportCarListActivity and to build its intent.
     */
    private Context context;

    public ImportFeaturedCarView(@NonNull Context context) {
        this(context, null);
    }

    public ImportFeaturedCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImportFeaturedCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.carmodel_import_featured_car_view, this);
        setOrientation(VERTICAL);
        // Hidden until setData gets at least three items.
        setVisibility(GONE);
        firstLayout = (LinearLayout) findViewById(R.id.carmodel_ll1);
        secondLayout = (LinearLayout) findViewById(R.id.carmodel_ll2);
        thirdLayout = (LinearLayout) findViewById(R.id.carmodel_ll3);

        firstImage = (ImageView) findViewById(R.id.carmodel_image_1);
        secondImage = (ImageView) findViewById(R.id.carmodel_image_2);
        thirdImage = (ImageView) findViewById(R.id.carmodel_image_3);

        firstTitle = (TextView) findViewById(R.id.carmodel_title_1);
        secondTitle = (TextView) findViewById(R.id.carmodel_title_2);
        thirdTitle = (TextView) findViewById(R.id.carmodel_title_3);
    }

    public void setData(List<ImportHeaderBean.HotModelsBean> list) {
        // Indexes 0 to 2 are read below, so three items are the minimum.
        if ((list == null) || (list.size() < 3)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            final ImportHeaderBean.HotModelsBean firstBean = list.get(0);
            // A null bean leaves its slot with whatever image, title and listener it already had
            // while the block is shown.
            if (firstBean != null) {
                ImageLoader3.load(firstBean.getModelImage()).into(firstImage);
                // Brand and model are joined with no separator, so brand "A" and model "B" show as
                // "AB".
                firstTitle.setText(String.format("%s%s", firstBean.getBrandName(), firstBean.getModelName()));
                firstLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position argument is the 1-based slot number, and the model id is
                        // passed unchanged.
                        EventorUtils2.trackCarClickIndexed(firstBean.getModelId(), 1, "remenchexing", "parallel_car_model");
                        // The activity title passed here is the same brand-plus-model string that
                        // the card shows.
                        context.startActivity(ImportCarListActivity.newIntent(context, firstBean.getModelId(), firstBean.getBrandName() + firstBean.getModelName()));
                    }
                });
            }
            final ImportHeaderBean.HotModelsBean secondBean = list.get(1);
            if (secondBean != null) {
                ImageLoader3.load(secondBean.getModelImage()).into(secondImage);
                secondTitle.setText(String.format("%s%s", secondBean.getBrandName(), secondBean.getModelName()));
                secondLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackCarClickIndexed(secondBean.getModelId(), 2, "remenchexing", "parallel_car_model");
                        context.startActivity(ImportCarListActivity.newIntent(context, secondBean.getModelId(), secondBean.getBrandName() + secondBean.getModelName()));
                    }
                });
            }
            final ImportHeaderBean.HotModelsBean thirdBean = list.get(2);
            if (thirdBean != null) {
                ImageLoader3.load(thirdBean.getModelImage()).into(thirdImage);
                thirdTitle.setText(String.format("%s%s", thirdBean.getBrandName(), thirdBean.getModelName()));
                thirdLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackCarClickIndexed(thirdBean.getModelId(), 3, "remenchexing", "parallel_car_model");
                        context.startActivity(ImportCarListActivity.newIntent(context, thirdBean.getModelId(), thirdBean.getBrandName() + thirdBean.getModelName()));
                    }
                });
            }
        }
    }
}
