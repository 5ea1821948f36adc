/*
 * Shows one entrance card from a SummarizeCarCardEntranceBean. bind sets the title text and size
 * from the bean's tag and the type string, and puts the bean's title into the content view. It
 * then installs a click handler that logs a tracking event and opens the bean's URL in a web page
 * or through an alias route. Every child lookup goes through inflateRootView, so the type passed
 * on the first call picks the layout for the life of the view.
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
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

public class CarModelIntroduceEntranceView extends FrameLayout implements Bindable<SummarizeCarCardEntranceBean> {

    private TextView titleView;
    private TextView contentView;
    private View rightTipView;

    private View rootView;

    public CarModelIntroduceEntranceView(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates once and caches the result. Type "1", compared without case, picks the one-view
     * layout, and any other value, null included, picks the default layout. Because this view is
     * given as the root, inflate attaches the layout and returns this view, so rootView is the
     * card itself.
     */
    private View inflateRootView(String type){
        if(null == rootView){

            if("1".equalsIgnoreCase(type)){
                rootView = inflate(getContext(), R.layout.carmodel_view_introduce_entrance_one_view, this);
            }else{
                rootView = inflate(getContext(), R.layout.carmodel_view_introduce_entrance_view, this);
            }
        }


        return rootView;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden tip frees its space. The type only matters if
     * this call is the first to inflate.
     */
    public void setRightTipVisible(boolean visible, String type){
        if(visible){
            getRightTipView(type).setVisibility(VISIBLE);
        }else{
            getRightTipView(type).setVisibility(GONE);
        }
    }

    /**
     * Each child getter caches the view it finds, and its type argument is only used while the
     * root is not yet inflated.
     */
    private TextView getTitleView(String type){

        if(null == titleView){
            titleView = inflateRootView(type).findViewById(R.id.carmodel_title);
        }

        return titleView;
    }

    private TextView getContentView(String type){

        if(null == contentView){
            contentView = inflateRootView(type).findViewById(R.id.carmodel_content);
        }

        return contentView;
    }

    private View getRightTipView(String type){
        if(null == rightTipView){
            rightTipView = inflateRootView(type).findViewById(R.id.carmodel_right_tip);
        }
        return rightTipView;
    }

    @Override
    public void bind(String type, final SummarizeCarCardEntranceBean bean) {
        // A null bean changes nothing and leaves any earlier click listener in place.
        if(null != bean){

            // Tag 1 always shows the fixed label, whatever text the bean holds. Otherwise type "1"
            // shows the full content at 16sp, type "4" the short content at 13sp, and any other
            // type the short content at 14sp.
            if(1 == bean.getTag()){
                if("1".equalsIgnoreCase(type)){
                    getTitleView(type).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    getTitleView(type).setText(StrUtils.orEmpty("首付一成起"));
                }
                else if("4".equalsIgnoreCase(type)){
                    getTitleView(type).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    getTitleView(type).setText(StrUtils.orEmpty("首付一成起"));
                }else{
                    getTitleView(type).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    getTitleView(type).setText(StrUtils.orEmpty("首付一成起"));
                }

            }else{
                if("1".equalsIgnoreCase(type)) {
                    getTitleView(type).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    getTitleView(type).setText(StrUtils.orEmpty(bean.getFullContent()));
                }
                else if("4".equalsIgnoreCase(type)){
                    getTitleView(type).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    getTitleView(type).setText(StrUtils.orEmpty(bean.getContent()));
                }else{
                    getTitleView(type).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    getTitleView(type).setText(StrUtils.orEmpty(bean.getContent()));
                }
            }

            // The content view shows the bean's title, while the title view above it shows the
            // content text.
            getContentView(type).setText(StrUtils.orEmpty(bean.getTitle()));

            // The listener lands on the card itself, since the root is this view, and each bind
            // replaces it with a handler for the new bean.
            inflateRootView(type).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackClick(bean);

                    // Id 1 opens a web page and needs the context to be an Activity, or the cast
                    // throws. Id 2 routes by alias. Other ids, or an empty URL, only log the
                    // click.
                    if(bean.getId() == 1){
                        if(!TextUtils.isEmpty(bean.getUrl())){
                            WebViewLauncher.open((Activity)getContext(), bean.getUrl());
                        }

                    }else if(bean.getId() == 2){
                        if(!TextUtils.isEmpty(bean.getUrl())){
                            RouterUtils.buildAliasRouter(bean.getUrl()).go(getContext());
                        }
                    }
                }
            });
        }
    }

    /**
     * Tags 1 to 4 each send a fixed event name with the serial id, and any other tag logs nothing.
     */
    private void trackClick(SummarizeCarCardEntranceBean bean) {
        int tag = bean.getTag();
        if (1 == tag) {
            EventorUtils2.trackClickWithRef("daikuan", StrUtils.orEmpty(bean.getSerialId()));
        } else if (2 == tag) {
            EventorUtils2.trackClickWithRef("yichehui", StrUtils.orEmpty(bean.getSerialId()));
        } else if (3 == tag) {
            EventorUtils2.trackClickWithRef("ershouche", StrUtils.orEmpty(bean.getSerialId()));
        } else if (4 == tag) {
            EventorUtils2.trackClickWithRef("xianshiqiangrukou", StrUtils.orEmpty(bean.getSerialId()));
        }
    }

}
