/*
 * Shows the promotional packet dialog: an unopened face with a background, title and text, which
 * turns into an opened face once the unpack service replies. RedPacketManager fills the unopened
 * face through setContent and then shows the dialog. Tapping the packet sends a click event and
 * requests the unpack; the reply sets the opened title, an optional amount, a background and the
 * url used by the confirm button. The confirm button sends a logged-out user to the login guide
 * and unpacks again on success, or otherwise opens the stored url in a web view and dismisses.
 * Login checks go through router service calls, not a direct service method.
 */
package com.ralvadex.libcommon.redpacket;

import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.RedPacketApi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.redpacket.model.RedPacketUnpackNewsResponse;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;

public class RedPacketNewsDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because onClick casts it for the login guide and the web view.
     */
    private Context context;
    private TextView openTitleText;
    private TextView coinsText;
    private TextView ensureButton;
    private FrameLayout openLayout;
    private ImageView closeButton;
    private ImageView openButton;
    private TextView unOpenTitleText;
    private TextView unOpenContentText;
    private FrameLayout unOpenLayout;
    /**
     * Stays null until an unpack reply arrives, and each later reply overwrites it.
     */
    private String url;//ensureButton点击跳转url
    private ImageView unOpenBgImage;
    private ImageView openBgImage;

    public RedPacketNewsDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.component_red_packet_news_dialog_layout);

        unOpenTitleText = (TextView) findViewById(R.id.tv_un_open_title);
        unOpenContentText = (TextView) findViewById(R.id.tv_un_open_content);
        unOpenLayout = (FrameLayout) findViewById(R.id.fl_un_open_red_packet);
        openTitleText = (TextView) findViewById(R.id.tv_open_title);
        coinsText = (TextView) findViewById(R.id.tv_coins);
        ensureButton = (TextView) findViewById(R.id.tv_ensure);
        openLayout = (FrameLayout) findViewById(R.id.fl_open_red_packet);
        closeButton = (ImageView) findViewById(R.id.iv_close_dialog);
        openButton = (ImageView) findViewById(R.id.iv_open_red_packet);
        unOpenBgImage = (ImageView) findViewById(R.id.iv_un_open_bg);
        openBgImage = (ImageView) findViewById(R.id.iv_open_bg);

        setCanceledOnTouchOutside(false);
        openButton.setOnClickListener(this);
        ensureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    /**
     * With an empty url the background keeps the image from the layout; while a load is in
     * progress the placeholder is transparent.
     */
    public void setContent(String url, String title, String content) {
        if (!StringUtils.isEmpty(url)) {
            ImageLoader3.load(url).placeholder(android.R.color.transparent).into(unOpenBgImage);
        }
        unOpenTitleText.setText(title);
        unOpenContentText.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ensure) {//根据url跳转到登录或其他页面
            // The router result is unboxed, so checkLogin must return a non-null Boolean. Without
            // a login service this goes straight to the web view branch.
            if (ServiceLocator.getLoginService() != null && !(boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute()) {
                // After the login guide reports success the packet is unpacked again, which
                // refreshes url and the button label while the dialog stays open; errors are only
                // printed.
                Observable<Intent> observable = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResult").addMethodParams("activity", ((Activity) context)).execute();
                if (observable != null) {
                    observable.subscribe(new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            onLoginSuccess(intent);
                        }

                        public void onLoginSuccess(Intent intent) throws Exception {
                            unpackNews();
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            onLoginError(e);
                        }

                        public void onLoginError(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });
                }
            } else {
                // url comes from the last unpack reply, so it is null if no reply has arrived.
                WebViewLauncher.launch((Activity) context, url);
                dismiss();
            }

        } else if (v.getId() == R.id.iv_close_dialog) {
            dismiss();
        } else if (v.getId() == R.id.iv_open_red_packet) {//戳一戳
            // Fixed page, source, control and region values for the click event. The event is sent
            // before the request, so the click is counted even if the unpack fails.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("ptitle", "shouye");
            hashMap.put("pfrom", "");
            hashMap.put("ctitle", "tanchuang");
            hashMap.put("crgn", "yunyingwei");
            Eventor.sendEventNow(Eventor.Type.CLICK, hashMap, "");
            unpackNews();
        }
    }

    private void unpackNews() {
        RequestManager.createService(RedPacketApi.class).getRedPacketUnpackNews("https://gateway.example/provider-red-packets/red-packet-rain/unpack-packet").compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver<HttpResult<RedPacketUnpackNewsResponse>>() {
                    @Override
                    public void handleSuccess(HttpResult<RedPacketUnpackNewsResponse> httpResult) {
                        handleResult(httpResult);
                    }

                    public void handleResult(HttpResult<RedPacketUnpackNewsResponse> result) {
                        // A null, failed or empty reply changes nothing and leaves the unopened
                        // face up; only a thrown error dismisses the dialog.
                        if (result != null) {
                            if (result.isSuccess()) {
                                RedPacketUnpackNewsResponse data = result.data;
                                if (data != null) {
                                    showUnpackedNews(data);
                                }
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        dismiss();
                    }
                });
    }

    private void showUnpackedNews(RedPacketUnpackNewsResponse response) {
        this.url = response.Url;

        unOpenLayout.setVisibility(View.GONE);
        openLayout.setVisibility(View.VISIBLE);

        openTitleText.setText(response.Msg);

        // The cast requires the title's parent to be a LinearLayout, and the margins are set on
        // the params object the view already holds.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) openTitleText.getLayoutParams();
        // With an amount the title gets no bottom margin. Without one the amount is hidden and the
        // title gets a 30dp bottom margin.
        if (!StringUtils.isEmpty(response.Money)) {
            coinsText.setText(response.Money);
            coinsText.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(30));
            coinsText.setVisibility(View.GONE);
        }
        // An empty background keeps the opened face's image from the layout.
        if (!StringUtils.isEmpty(response.Bg)) {
            ImageLoader3.load(response.Bg).placeholder(android.R.color.transparent).into(openBgImage);
        }

        // The label depends on the login state when the reply arrives: logged-in users see the
        // first label, and everyone else sees the second, including when there is no login
        // service.
        if (ServiceLocator.getLoginService() != null && (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute()) {
            ensureButton.setText("去红包雨抢更多现金");
        } else {
            ensureButton.setText("绑定示例账号");
        }
    }
}
