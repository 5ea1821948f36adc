/*
 * Renders up to five icon-and-title shortcut tabs in a horizontal strip and routes taps on them.
 * The view starts hidden. setData shows it and binds each tab to the fixed slot at its position:
 * the slot's layout, image and title, plus a divider for slots two to five. It also attaches a
 * click listener to each slot. A click either logs a slot-specific tracking key and opens the
 * tab's URI schema through the router, or, for the fixed AR title, goes through loadFastConfig.
 * That method fetches a remote config object and either starts GoDrarono with it or shows a toast.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ResultMapper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvadex.carmodel.GoDrarono;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.YCFastConfig;
import com.ralvadex.carmodel.YCFastConfig2;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.config.finals.AppConfigLoader;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.RouterUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

public class NewCarJellyBeanView extends LinearLayout{

    /**
     * Kept from the constructor and used for resources, routing and the toast; setData returns
     * early if it is null.
     */
    private Context context;
    /**
     * There are five fixed slots filled by position: tab i binds to slot i+1, and tabs past the
     * fifth have no slot.
     */
    private LinearLayout item1Layout, item2Layout, item3Layout, item4Layout, item5Layout;
    private ImageView image1, image2, image3, image4, image5;
    private TextView text1, text2, text3, text4, text5;
    /**
     * There is no divider1 because the first slot has no leading divider; each later slot shows
     * its own divider when it is bound.
     */
    private View divider2,divider3,divider4,divider5;

    public NewCarJellyBeanView(@NonNull Context context) {
        this(context, null);
    }

    public NewCarJellyBeanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCarJellyBeanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The view stays hidden until setData receives at least one tab, so an empty strip takes
        // no space.
        setVisibility(GONE);
        // Left and right padding come from x20 and bottom padding from y10. getDimension returns
        // floats, which are truncated to whole pixels here.
        setPadding( (int)context.getResources().getDimension(R.dimen.x20),0,(int)context.getResources().getDimension(R.dimen.x20),(int)context.getResources().getDimension(R.dimen.y10));
        inflate(getContext(), R.layout.carmodel_view_homeheader_item_jelly_bean, this);
        item1Layout = findViewById(R.id.carmodel_jelly_ll1);
        item2Layout = findViewById(R.id.carmodel_jelly_ll2);
        item3Layout = findViewById(R.id.carmodel_jelly_ll3);
        item4Layout = findViewById(R.id.carmodel_jelly_ll4);
        item5Layout = findViewById(R.id.carmodel_jelly_ll5);

        image1 = findViewById(R.id.carmodel_jelly_img1);
        image2 = findViewById(R.id.carmodel_jelly_img2);
        image3 = findViewById(R.id.carmodel_jelly_img3);
        image4 = findViewById(R.id.carmodel_jelly_img4);
        image5 = findViewById(R.id.carmodel_jelly_img5);

        text1 = findViewById(R.id.carmodel_jelly_text1);
        text2 = findViewById(R.id.carmodel_jelly_text2);
        text3 = findViewById(R.id.carmodel_jelly_text3);
        text4 = findViewById(R.id.carmodel_jelly_text4);
        text5 = findViewById(R.id.carmodel_jelly_text5);

        divider2 = findViewById(R.id.carmodel_jelly_view2);
        divider3 = findViewById(R.id.carmodel_jelly_view3);
        divider4 = findViewById(R.id.carmodel_jelly_view4);
        divider5 = findViewById(R.id.carmodel_jelly_view5);

    }

    /**
     * Each call only turns slots on, so a shorter list after a longer one leaves the extra slots
     * as they were. A null or empty list returns without changing anything.
     */
    public void setData(final List<NewCarHomePage.HeadTabsBean> headTabs) {
        if (headTabs == null || headTabs.size() == 0  || context == null){
            return;
        } else{
            // Any exception during binding is caught and printed. Slots bound before the failure
            // stay bound, and the remaining tabs are skipped.
            try {
                setVisibility(VISIBLE);
                for (int i = 0; i < headTabs.size(); i++) {
                    // Declared final so the click listener can capture the tab. The listener reads
                    // the title and schema when the slot is tapped, not when it is bound.
                    final NewCarHomePage.HeadTabsBean tab = headTabs.get(i);
                    // A null entry leaves its slot untouched while later tabs still go to their
                    // own positions; for example, [A, null, C] fills slots one and three.
                    if (tab != null) {
                        switch (i) {
                            case 0:
                                item1Layout.setVisibility(VISIBLE);
                                text1.setText(tab.getTitle());
                                if (context != null) {
                                    ImageLoader3.load(tab.getImage()).into(image1);
                                }

                                item1Layout.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The constant is on the left of equals, so a null title
                                        // falls through to the routing branch instead of throwing.
                                        if ("AR看车".equals(tab.getTitle())){
                                            loadFastConfig();
                                        } else {
                                            // Each slot logs its own key, new_shouye01 to
                                            // new_shouye05, before routing by the tab's URI
                                            // schema.
                                            EventorUtils2.trackClick("new_shouye01");
                                            RouterUtils.buildUriRouter(tab.getUrlschema()).go(context);
                                        }
                                    }
                                });

                                break;
                            case 1:
                                item2Layout.setVisibility(VISIBLE);
                                // Slots two to five also reveal the divider in front of them.
                                divider2.setVisibility(VISIBLE);
                                text2.setText(tab.getTitle());
                                if (context != null) {
                                    ImageLoader3.load(tab.getImage()).into(image2);
                                }

                                item2Layout.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("AR看车".equals(tab.getTitle())){
                                            loadFastConfig();
                                        } else {
                                            EventorUtils2.trackClick("new_shouye02");
                                            RouterUtils.buildUriRouter(tab.getUrlschema()).go(context);
                                        }
                                    }
                                });

                                break;
                            case 2:
                                item3Layout.setVisibility(VISIBLE);
                                divider3.setVisibility(VISIBLE);
                                text3.setText(tab.getTitle());
                                if (context != null) {
                                    ImageLoader3.load(tab.getImage()).into(image3);
                                }

                                item3Layout.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("AR看车".equals(tab.getTitle())){
                                            loadFastConfig();
                                        } else {
                                            EventorUtils2.trackClick("new_shouye03");
                                            RouterUtils.buildUriRouter(tab.getUrlschema()).go(context);
                                        }
                                    }
                                });

                                break;
                            case 3:
                                item4Layout.setVisibility(VISIBLE);
                                divider4.setVisibility(VISIBLE);
                                text4.setText(tab.getTitle());
                                if (context != null) {
                                    ImageLoader3.load(tab.getImage()).into(image4);
                                }

                                item4Layout.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("AR看车".equals(tab.getTitle())){
                                            loadFastConfig();
                                        } else {
                                            EventorUtils2.trackClick("new_shouye04");
                                            RouterUtils.buildUriRouter(tab.getUrlschema()).go(context);
                                        }
                                    }
                                });

                                break;
                            case 4:
                                item5Layout.setVisibility(VISIBLE);
                                divider5.setVisibility(VISIBLE);

                                text5.setText(tab.getTitle());
                                if (context != null) {
                                    ImageLoader3.load(tab.getImage()).into(image5);
                                }

                                item5Layout.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("AR看车".equals(tab.getTitle())){
                                            loadFastConfig();
                                        } else {
                                            EventorUtils2.trackClick("new_shouye05");
                                            RouterUtils.buildUriRouter(tab.getUrlschema()).go(context);
                                        }
                                    }
                                });

                                break;
                            // Positions past the fifth have no slot and are skipped.
                            default:
                                break;
                        }
                    }


                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches the "autofastConfig" entry as YCFastConfig2 and starts GoDrarono with its
     * autofastConfig field, using this view's context. If the fetch reports an error, a short
     * toast is shown instead.
     */
    private void loadFastConfig() {
        // The raw ResultMapper and Observer pass Object values, so the map step casts to
        // YCFastConfig2 and onNext casts to YCFastConfig. If the map step throws, for example a
        // ClassCastException, RxJava 2 turns it into onError.
        AppConfigLoader.fetchConfigObservable("autofastConfig", YCFastConfig2.class)
                .compose(SchedulerUtils.<YCFastConfig2>threadPoolTransformer())
                .map(new ResultMapper(){
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractAutofastConfig((YCFastConfig2) o);
                    }

                    public YCFastConfig extractAutofastConfig(YCFastConfig2 baseClass) throws Exception {
                        // Only the nested autofastConfig field moves on. If it is null, RxJava 2
                        // map signals an error, and the flow ends at the toast.
                        return baseClass.autofastConfig;
                    }
                }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object autofastConfig) {
                launchConfig((YCFastConfig) autofastConfig);
            }

            private void launchConfig(YCFastConfig config) {
                // getContext() returns the same context the constructor stored in the context
                // field.
                GoDrarono.start(getContext(), config);
            }

            @Override
            public void onError(Throwable throwable) {
                // The same short fixed toast is shown for every error, whether the fetch failed or
                // the mapped config was null.
                Toast.makeText(context, "更多功能请下载示例app进行体验", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
