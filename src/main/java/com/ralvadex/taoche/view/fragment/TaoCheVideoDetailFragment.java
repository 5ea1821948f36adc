/*
 * Shows one used car's video at full width, with overlay controls for asking the price and
 * calling, built from a header bean passed in the fragment arguments. newInstance packs the bean
 * and cover URL under two keys that onViewCreated reads back. onViewCreated then finds the views,
 * fills in the price, the name and the FHD/HD/SD quality list, and starts playback according to
 * the network type, possibly after a mobile-data prompt. The lifecycle overrides forward resume,
 * pause, destroy and key events to the player, and configuration changes hide or show the overlay
 * for landscape and portrait.
 */
package com.ralvadex.taoche.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.detail.BpVideoView;
import com.ralvadex.libcommon.BPBaseDataFragment;
import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.VideoPlayConfig;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheCarVideoBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.TaoCheNavigator;

import java.util.ArrayList;
import java.util.List;

public class TaoCheVideoDetailFragment extends BPBaseDataFragment {

    private View rootView;
    private BpVideoView videoView;
    private ImageView closeButton;
    private String coverImg;
    private TextView askPriceView;
    private TextView callPhoneView;
    private TextView dealPriceView;
    private TextView carNameView;
    /**
     * Filled by bindData with FHD, HD and SD entries in that order, and passed to each play or
     * load call along with the chosen URL.
     */
    private List<VideoQuality> qualities = new ArrayList<>();



    /**
     * Returns null when headerBean is null, so callers must check the result before adding the
     * fragment. The keys written here are the ones onViewCreated reads.
     */
    public static TaoCheVideoDetailFragment newInstance(TaoCheTradeDetailHeaderBean headerBean,String coverImgUrl) {
        TaoCheVideoDetailFragment fragment = headerBean == null ? null : new TaoCheVideoDetailFragment();
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_data", headerBean);
            bundle.putString("key_cover_img", coverImgUrl);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private TaoCheTradeDetailHeaderBean headerBean;
    private TaoCheCarVideoBean carVideo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.taoche_fragment_video_detail, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, or a bean without a video, the method returns before initViews, so
        // every view field stays null; the null checks in the lifecycle methods and in
        // onConfigurationChanged rely on that.
        Bundle arguments = getArguments();
        if (arguments != null) {
            headerBean = (TaoCheTradeDetailHeaderBean) arguments.getSerializable("key_data");
            coverImg = arguments.getString("key_cover_img");
            if(headerBean == null || headerBean.getCarVideo() == null){
                return;
            }
            carVideo = headerBean.getCarVideo();
            initViews();
            // bindData has to run before playback starts, because it fills qualities, which every
            // play call receives.
            bindData();
            // On Wi-Fi playback starts at once with the HD URL. On mobile data the SD URL is used:
            // it is played directly when the prompt is turned off, and otherwise it goes to the
            // load call and is only played once the user confirms in the dialog.
            if (NetworkUtils.isWifiConnected()) {
                if(carVideo != null){
                    videoView.playWithCoverAndQualities(carVideo.getHdUrl(), coverImg, qualities);
                }
            } else {
                if (!VideoPlayConfig.getInstance().isMobileDataPromptEnabled()) {
                    if(carVideo != null){
                        videoView.playWithCoverAndQualities(carVideo.getSdUrl(), coverImg, qualities);
                    }
                } else {
                    if(carVideo != null){
                        videoView.loadWithCoverAndQualities(carVideo.getSdUrl(), coverImg, qualities);
                    }
                    showMobileDataDialog(new PlayConfirmCallback() {
                        @Override
                        public void run() {
                            if(carVideo != null){
                                videoView.playWithCoverAndQualities(carVideo.getSdUrl(), coverImg, qualities);
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Prefers the financial price over the display price and appends 万, so a financial price of
     * "12.5" shows as "12.5万"; when both prices are empty, the price view is hidden. The car name
     * view is likewise hidden when the full name is empty.
     */
    private void bindPriceAndName() {
        if(!TextUtils.isEmpty(headerBean.getFinancialPrice())){
            dealPriceView.setVisibility(View.VISIBLE);
            dealPriceView.setText(headerBean.getFinancialPrice() + "万");
        }else if(!TextUtils.isEmpty(headerBean.getDisplayPrice())){
            dealPriceView.setVisibility(View.VISIBLE);
            dealPriceView.setText(headerBean.getDisplayPrice() + "万");
        }else{
            dealPriceView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(headerBean.getCarFullName())){
            carNameView.setVisibility(View.VISIBLE);
            carNameView.setText(headerBean.getCarFullName());
        }else{
            carNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a header bean. Each quality entry takes its URL straight from the video
     * bean, whatever that getter returns.
     */
    private void bindData() {
        if (headerBean != null) {

            bindPriceAndName();

            if (carVideo != null) {
                VideoQuality fhd = new VideoQuality();
                fhd.name = "FHD";
                fhd.url = carVideo.getFhdUrl();
                qualities.add(fhd);
                VideoQuality hd = new VideoQuality();
                hd.name = "HD";
                hd.url = carVideo.getHdUrl();
                qualities.add(hd);
                VideoQuality sd = new VideoQuality();
                sd.name = "SD";
                sd.url = carVideo.getSdUrl();
                qualities.add(sd);
            }
        }
    }

    /**
     * Must run after onCreateView, since every lookup goes through rootView.
     */
    private void initViews() {

        closeButton = (ImageView) rootView.findViewById(R.id.taoche_video_close);
        videoView = (BpVideoView) rootView.findViewById(R.id.bp_video_view);
        askPriceView = (TextView) rootView.findViewById(R.id.taoche_video_ask_price);
        callPhoneView = (TextView) rootView.findViewById(R.id.taoche_video_call_phone);
        dealPriceView = (TextView) rootView.findViewById(R.id.taoche_video_deal_price);
        carNameView = (TextView) rootView.findViewById(R.id.taoche_video_car_name);

        closeButton.setVisibility(View.VISIBLE);
        videoView.setShowBackSpace(false);
        // Sizes the player at 16:9 of the screen width using integer division and centers it; for
        // example, 1080 px wide gives 1080 * 9 / 16 = 607 px high.
        int width = DisplayUtils.getScreenWidth(getActivity());
        int height = width * 9 / 16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(layoutParams);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity can be null if the fragment has been detached by the time the click
                // arrives.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        askPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the price inquiry dialog with the car's id, prices, cover and name, then
                // records the click; nothing happens without a header bean.
                if (headerBean != null) {
                    TaoCheNavigator.showAskPriceDialog(getActivity(), headerBean.getUcarID(), headerBean.getDisplayPrice(), coverImg, headerBean.getCarName(), "", "", "", headerBean.getFinancialPrice(), "立即询价");
                    EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", headerBean.getBrandID(), "", "car_model");
                }

            }
        });

        callPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the phone tip dialog for this car, then records the click keyed by the car
                // id.
                if (headerBean != null) {
                    TaoCheNavigator.showTipDialog(getActivity(), headerBean.getUcarID(), ConfigProxy.getFirstConfig());
                    EventorUtils2.trackRefTypeClick("ershouche400dianhua", headerBean.getUcarID(), "second");
                }
            }
        });
    }

    /**
     * Public entry point for forwarding key presses to the player; it is ignored until initViews
     * has run, and the player's result is dropped.
     */
    public void handleKeyDown(int keyCode, KeyEvent event) {
        if (videoView != null) {
            videoView.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume only when the player is not already playing.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    /**
     * True from just before a mobile-data prompt is shown until its dismiss listener clears it, so
     * repeated calls cannot stack a second prompt.
     */
    private boolean dialogShowing = false;

    private void showMobileDataDialog(final PlayConfirmCallback callback) {
        if (!dialogShowing) {
            Dialog dialog = DialogFactory.newSelectDialogBuilder()
                    .setMessage("当前环境无WIFI，是否允许使用流量播放")
                    .setButtons(new DialogButton() {
                        @Override
                        public String text() {
                            return "是";
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    // Playing first and then turning the prompt off means later
                                    // videos on mobile data take the direct SD play branch in
                                    // onViewCreated without asking.
                                    callback.run();
                                    VideoPlayConfig.getInstance().setMobileDataPromptEnabled(false);
                                    CommonUtils.dismissDialogIfAlive(dialog);
                                }
                            };
                        }
                    }, new DialogButton() {
                        @Override
                        public String text() {
                            return "否";
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    // Declining puts the player into its error state. The prompt
                                    // setting is left unchanged, so the question comes back next
                                    // time.
                                    if (videoView != null) {
                                        videoView.error();
                                    }
                                    CommonUtils.dismissDialogIfAlive(dialog);
                                }
                            };
                        }
                    })
                    .create(getActivity());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
            // Not cancelable, so back presses and outside taps cannot close it; the user has to
            // pick one of the two buttons.
            dialog.setCancelable(false);
            dialogShowing = true;
            CommonUtils.showDialogIfAlive(dialog);
        }
    }

    /**
     * Action run when the user agrees to play over mobile data.
     */
    public interface PlayConfirmCallback {
        void run();
    }

    /**
     * Landscape hides the close button and the overlay controls, and portrait shows them again,
     * except the price and name that bindData hid for being empty.
     * Does nothing when initViews has not run.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoView == null) {
            return;
        }
        if (CommonUtils.isPortrait()) {
            videoView.setShowBackSpace(false);
            closeButton.setVisibility(View.VISIBLE);
            setControlsVisibility(View.VISIBLE);
            // Must come after setControlsVisibility, which has just made all four overlay views
            // visible, so that an empty price or name view is hidden again.
            bindPriceAndName();
        } else {
            closeButton.setVisibility(View.GONE);
            setControlsVisibility(View.GONE);
        }

    }

    /**
     * Applies the same visibility to the four overlay views, skipping any that have not been found
     * yet.
     */
    private void setControlsVisibility(int visibility) {
        if (askPriceView != null) {
            askPriceView.setVisibility(visibility);
        }
        if (carNameView != null) {
            carNameView.setVisibility(visibility);
        }
        if (callPhoneView != null) {
            callPhoneView.setVisibility(visibility);
        }
        if (dealPriceView != null) {
            dealPriceView.setVisibility(visibility);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player when the view goes away; skipped when onViewCreated returned early.
        if (videoView != null) {
            videoView.onDestroy();
        }
    }
}
