/*
 * A horizontal row of four shortcut slots. setDataToView matches each bean to a slot by its id, 1
 * to 4, sets that slot's title, and gives it a click handler. The handler sends a slot-specific
 * tracking event and then routes to the bean's URL through RouterUtils. This code changes only
 * titles and click handlers.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.tools.RouterUtils;

import java.util.List;

public class IconView extends LinearLayout {

    private LinearLayout icon1Layout;
    private LinearLayout icon2Layout;
    private LinearLayout icon3Layout;
    private LinearLayout icon4Layout;

    private ImageView iconImage1;
    private ImageView iconImage2;
    private ImageView iconImage3;
    private ImageView iconImage4;

    private TextView iconText1;
    private TextView iconText2;
    private TextView iconText3;
    private TextView iconText4;

    /**
     * Used for the padding resources and as the context that RouterUtils navigates from.
     */
    private Context context;

    public IconView(@NonNull Context context) {
        this(context, null);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Orientation and padding are set before the inflated children are added below.
        setOrientation(HORIZONTAL);
        setPadding((int) context.getResources().getDimension(R.dimen.x24),
                (int) context.getResources().getDimension(R.dimen.y8),
                (int) context.getResources().getDimension(R.dimen.x24),
                (int) context.getResources().getDimension(R.dimen.y5));
        // Inflates with this view as root, so the layout's children become children of this row.
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_newenergy_iconview, this);
        icon1Layout = (LinearLayout) findViewById(R.id.ll_icon_1);
        icon2Layout = (LinearLayout) findViewById(R.id.ll_icon_2);
        icon3Layout = (LinearLayout) findViewById(R.id.ll_icon_3);
        icon4Layout = (LinearLayout) findViewById(R.id.ll_icon_4);

        iconImage1 = (ImageView) findViewById(R.id.image_icon1);
        iconImage2 = (ImageView) findViewById(R.id.image_icon2);
        iconImage3 = (ImageView) findViewById(R.id.image_icon3);
        iconImage4 = (ImageView) findViewById(R.id.image_icon4);

        iconText1 = (TextView) findViewById(R.id.text_icon1);
        iconText2 = (TextView) findViewById(R.id.text_icon2);
        iconText3 = (TextView) findViewById(R.id.text_icon3);
        iconText4 = (TextView) findViewById(R.id.text_icon4);
    }

    public void setDataToView(List<HomeHeaderBean.OppositionsBean> list) {
        // A null or empty list only hides the view; a later non-empty list does not call
        // setVisibility, so the view stays GONE after an earlier empty call.
        if ((list == null) || (list.size() == 0)) {
            setVisibility(GONE);
        } else {
            // Null beans and ids outside 1 to 4 are skipped, and a repeated id overwrites the
            // earlier one. For example, ids 2, 2 and 5 give slot 2 the second bean's title and
            // URL, ignore 5, and leave slots 1, 3 and 4 with their previous text and listener.
            for (final HomeHeaderBean.OppositionsBean homeHeaderBean : list) {
                if (homeHeaderBean != null) {
                    switch (homeHeaderBean.getId()) {
                        case 1:
                            iconText1.setText(homeHeaderBean.getTitle());
                            // The bean is captured as final, so its URL is read when the slot is
                            // tapped, not when it is bound.
                            icon1Layout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each slot sends its own fixed event name before navigating,
                                    // so the event names follow the slot and not the bean.
                                    EventorUtils2.trackClick("tangdouchongdinzhuang");
                                    RouterUtils.buildUriRouter(homeHeaderBean.getUrl()).go(context);
                                }
                            });
                            break;
                        case 2:
                            iconText2.setText(homeHeaderBean.getTitle());
                            icon2Layout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventorUtils2.trackClick("tangdoubutie");
                                    RouterUtils.buildUriRouter(homeHeaderBean.getUrl()).go(context);
                                }
                            });
                            break;
                        case 3:
                            iconText3.setText(homeHeaderBean.getTitle());
                            icon3Layout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventorUtils2.trackClick("tangdouchongdianka");
                                    RouterUtils.buildUriRouter(homeHeaderBean.getUrl()).go(context);
                                }
                            });
                            break;
                        case 4:
                            iconText4.setText(homeHeaderBean.getTitle());
                            icon4Layout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventorUtils2.trackClick("tangdouxiaoliang");
                                    RouterUtils.buildUriRouter(homeHeaderBean.getUrl()).go(context);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
