/*
 * Renders one entrance card and handles taps on it. The tag string, which the row passes as the
 * number of cards shown, picks both the layout on first inflation and the title text size. Child
 * views are looked up once and cached in fields. A tap first reports a tracking event chosen by
 * the bean's tag and loan type. It then opens the bean's URL in a web view or through the URL
 * router, depending on the bean's id.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.webview.WebViewLauncher;

public class CarStyleEntranceNewView extends FrameLayout implements DataBinder<SummarizeCarCardEntranceBean> {

    private View rootView;
    private TextView titleText;
    private TextView contentText;
    private View rightTip;

    public CarStyleEntranceNewView(@NonNull Context context) {
        super(context);
    }

    public CarStyleEntranceNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleEntranceNewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout is chosen by whichever tag reaches this method first and is then kept, so a later
     * call with a different tag still uses the original layout. Tag "1" gets the one-card layout,
     * and any other value gets the shared layout.
     */
    private View getRootView(String tag) {
        if (rootView == null) {
            if ("1".equalsIgnoreCase(tag)) {
                rootView = inflate(getContext(), R.layout.carmodel_view_style_introduce_entrance_one_view, this);
            } else {
                rootView = inflate(getContext(), R.layout.carmodel_view_style_introduce_entrance_view, this);
            }
        }
        return rootView;
    }

    /**
     * Hidden tips are GONE, so they take no space. The tag only matters if this call is the first
     * one to inflate the root.
     */
    public void setRightTipVisible(boolean isVisible, String tag) {
        if (isVisible) {
            getRightTipView(tag).setVisibility(VISIBLE);
        } else {
            getRightTipView(tag).setVisibility(GONE);
        }
    }

    private TextView getTitleView(String tag) {
        if (titleText == null) {
            titleText = (TextView) getRootView(tag).findViewById(R.id.carmodel_title);
        }
        return titleText;
    }

    private TextView getContentView(String tag) {
        if (contentText == null) {
            contentText = (TextView) getRootView(tag).findViewById(R.id.carmodel_content);
        }
        return contentText;
    }

    private View getRightTipView(String tag) {
        if (rightTip == null) {
            rightTip = getRootView(tag).findViewById(R.id.carmodel_right_tip);
        }
        return rightTip;
    }

    /**
     * Null data leaves the card empty and without a click listener. The bean's content fills the
     * title view, and its title fills the content view.
     */
    @Override
    public void bindData(String tag, final SummarizeCarCardEntranceBean data) {
        if (data != null) {
            // Title size follows the card count: 16sp for one card, 13sp for four, and 14sp for
            // any other value such as two or three.
            if ("1".equalsIgnoreCase(tag)) {
                getTitleView(tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                getTitleView(tag).setText(StringUtils.safeText(data.getContent()));
            } else if ("4".equalsIgnoreCase(tag)) {
                getTitleView(tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                getTitleView(tag).setText(StringUtils.safeText(data.getContent()));
            } else {
                getTitleView(tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                getTitleView(tag).setText(StringUtils.safeText(data.getContent()));
            }
            getContentView(tag).setText(StringUtils.safeText(data.getTitle()));

            // The listener sits on the inflated root, so a tap anywhere on the card lands here.
            // Rebinding replaces the previous listener and the bean it captured.
            getRootView(tag).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracking runs before navigation, whether or not a URL is present.
                    reportClick(data);
                    if (data.getId() == 1) {
                        if (!TextUtils.isEmpty(data.getUrl())) {
                            // The hosting context must be an Activity for this cast to succeed. Id
                            // 1 opens the URL unchanged in a web view.
                            WebViewLauncher.open((Activity) getContext(), data.getUrl());
                        }
                    } else if (data.getId() == 2 && !TextUtils.isEmpty(data.getUrl())) {
                        // Id 2 appends two extra query parameters with '&', so the URL is expected
                        // to carry a query string already. The page title is passed through
                        // safeText, and any id other than 1 or 2 only reports the click.
                        UrlRouter.route(data.getUrl() + "&crgn=toubushangjikapian&ptitle=" + StringUtils.safeText(Eventor.getPageTitle())).go(getContext());
                    }
                }
            });
        }
    }

    /**
     * Maps the bean's tag to a tracking event name, and tag 1 further splits on loanType 0 to 2.
     * Unknown tags or loan types send nothing. Tags 1 to 5 include the crgn value, while tags 6
     * and 7 use the plain click call.
     */
    private void reportClick(SummarizeCarCardEntranceBean data) {
        int tag = data.getTag();
        if (1 == tag) {
            switch (data.loanType) {
                case 0:
                    EventTracker.trackClickWithCrgn("yipaidaikuanmaiche", data.getSerialId() + "", "car_model", "toubushangjikapian");
                    break;
                case 1:
                    EventTracker.trackClickWithCrgn("yichehuidaikuanmaiche", data.getSerialId() + "", "car_model", "toubushangjikapian");
                    break;
                case 2:
                    EventTracker.trackClickWithCrgn("daikuan", data.getSerialId() + "", "car_model", "toubushangjikapian");
                    break;
                default:
                    break;
            }
        } else if (2 == tag) {
            EventTracker.trackClickWithCrgn("yichehui", StringUtils.safeText(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (3 == tag) {
            EventTracker.trackClickWithCrgn("ershouche", StringUtils.safeText(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (4 == tag) {
            EventTracker.trackClickWithCrgn("xianshiqiangrukou", StringUtils.safeText(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (5 == tag) {
            EventTracker.trackClickWithCrgn("jingxiaoshangditu", StringUtils.safeText(data.getSerialId()), "car_model", "toubushangjikapian");
        } else if (6 == tag) {
            EventTracker.trackClick("chezhujiagerukou", StringUtils.safeText(data.getSerialId()), "car_model");
        } else if (7 == tag) {
            EventTracker.trackClick("shijia", StringUtils.safeText(data.getSerialId()), "car_model");
        }
    }
}
