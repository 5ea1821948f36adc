/*
 * Overlay layer for a video controller that shows a "more" menu with brightness and volume sliders
 * and toggles, option lists for quality, speed, report and dislike, a next-video tip near the end
 * of playback, and a tip while quality or speed changes. The controller calls attach and the
 * setters first. It then sends play-state, player-state and progress callbacks. showMenu reads the
 * current volume and brightness into menuLayout. The quality, speed, report and dislike lists all
 * share the single optionsLayout. A quality pick calls controllerMessager.switchQuality and shows
 * a tip; the switchingQuality flag holds it until play state 3 arrives and finishQualitySwitch
 * replaces it.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import player.ActivityUtil;
import player.ControllerMessager;
import player.ClickEventListener;
import player.DimensUtil;
import player.VideoViewMessager;
import player.OptionsAdapter;
import player.VideoQualitySupport;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.ycplayer.PlayerConfig;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.OptionsBean;
import com.ralvadex.lib.player.ycplayer.model.VideoSpeedModel;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.lib.player.ycplayer.widget.MoreMenuLayout;
import com.ralvadex.lib.player.ycplayer.widget.OptionsLayout;
import com.ralvadex.lib.player.ycplayer.widget.TextViewOptionItem;
import com.dueeeke.videoplayer.controller.ControlLayer;
import com.dueeeke.videoplayer.controller.ControlWrapper;

import java.util.List;

/**
 * 控制视图组件
 */

public class MoreMenuControlView extends FrameLayout implements ControlLayer {
    /**
     * Set by attach. setProgress dereferences it without a null check, so attach must run before
     * any progress callback.
     */
    private ControlWrapper controlWrapper;

    private ControllerMessager controllerMessager;
    private VideoViewMessager videoViewMessager;
    private ClickEventListener clickListener;
    /**
     * True from showQualitySwitching until finishQualitySwitch; while true, further quality tips
     * are ignored.
     */
    private boolean switchingQuality;
    /**
     * Kept so finishQualitySwitch can name the new quality in its completion message.
     */
    private String switchingQualityName;

    /**
     * Remaining-time threshold of 3000, compared in setProgress against duration minus position,
     * in the same units as those arguments.
     */
    private static final long nextTipWindowMs = 3 * 1000;

    // 显示需要显示的菜单项
    private int menuStyle = 28;

    /**
     * The quality and speed adapters and click listeners are created on first open and reused
     * afterwards.
     */
    private OptionsAdapter<IVideoQuality> qualityAdapter;
    private AdapterView.OnItemClickListener qualityClickListener;

    private VideoQualitySupport videoQualitySupport;
    private OptionsAdapter<VideoSpeedModel> speedAdapter;
    private AdapterView.OnItemClickListener speedClickListener;

    private TextView nextVideoTipView;
    private TextView qualityTipView;
    private MoreMenuLayout menuLayout;
    private OptionsLayout optionsLayout;

    /**
     * May be null if the service is unavailable; every use checks it first.
     */
    private AudioManager audioManager;

    public MoreMenuControlView(@NonNull Context context) {
        this(context, null);
    }

    public MoreMenuControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflation must come before the findViewById calls, and menuLayout must exist before
     * initSeekBarListeners runs.
     */
    public MoreMenuControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.videoplayer_yc_layout_menu, this);
        nextVideoTipView = (TextView) findViewById(R.id.tv_next_video_tip);
        qualityTipView = (TextView) findViewById(R.id.tv_tips_quality_change);
        menuLayout = (MoreMenuLayout) findViewById(R.id.menu_layout);
        optionsLayout = (OptionsLayout) findViewById(R.id.menu_options_ly);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        initSeekBarListeners();
    }

    /**
     * Both sliders treat progress as a percent and divide it by 100.
     */
    private void initSeekBarListeners() {
        // 初始化亮度调节监听
        menuLayout.setLightSeekbarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for progress set from code, so only user drags change the
                // window brightness.
                if(fromUser){
                    Activity activity = ActivityUtil.getActivity(getContext());
                    if(activity!=null){
                        Window window = activity.getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        // A progress of 75 becomes 0.75f, on the 0..1 scale that screenBrightness
                        // uses.
                        float parcent = (float)(progress/100f);
                        params.screenBrightness = parcent;
                        // The changed params take effect only once they are written back to the
                        // window.
                        window.setAttributes(params);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 初始化音量调节监听
        menuLayout.setVolumeSeekbarListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser){
                    if(audioManager != null){
                        // Reads and writes stream 3 only, the same stream that showMenu reads.
                        int maxVolume = audioManager.getStreamMaxVolume(3);

                        // The long cast keeps the multiply from overflowing; integer division
                        // truncates, so 40 with a max of 15 gives 600 / 100 = 6.
                        long parcent = (long)progress * maxVolume / 100;

                        // Flags of 0 mean no system volume UI is shown.
                        audioManager.setStreamVolume(3, (int)parcent, 0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setVideoViewMessager(VideoViewMessager messager){
        this.videoViewMessager = messager;
    }

    public void setControllerMessager(ControllerMessager messager){
        this.controllerMessager = messager;
    }

    public void setClickEvent(ClickEventListener l){
        this.clickListener = l;
    }

    /**
     * A null builder leaves the current feature mask unchanged.
     */
    public void applyStyle(YCStandardVideoController.Builder builder){
        if(builder==null)return;

        // The mask is later handed to menuLayout by showMenu and updateMenuItem.
        this.menuStyle = builder.getFeatureMask();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Each time the layer becomes visible, both panels collapse, so it opens with only the
        // tips showing.
        if(isVisible) {
            menuLayout.setVisibility(GONE);
            optionsLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes 0, 5 and 8 hide the next-video tip; 3 completes a quality switch that is still
        // pending.
        switch (playState) {
            case 0:
                nextVideoTipView.setVisibility(GONE);
                break;
            case 5:
                nextVideoTipView.setVisibility(GONE);
                break;
            case 3:
                if(switchingQuality){
                    finishQualitySwitch();
                }
                break;
            case 8:
                nextVideoTipView.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Codes 10 and 11 reposition the tip: a 12dp top margin with 227dp max width, or a 48dp
        // margin with 241dp.
        switch (playerState) {
            case 10:

                ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) nextVideoTipView.getLayoutParams();
                lp1.topMargin = DimensUtil.dpToPx(12);

                nextVideoTipView.setMaxWidth(DimensUtil.dpToPx(227));
                // Setting the params again is what applies the changed margin.
                nextVideoTipView.setLayoutParams(lp1);
                break;
            case 11:

                ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) nextVideoTipView.getLayoutParams();
                lp2.topMargin = DimensUtil.dpToPx(48);

                nextVideoTipView.setMaxWidth(DimensUtil.dpToPx(241));
                nextVideoTipView.setLayoutParams(lp2);
                break;

        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // A duration of 60000 with a position of 58000 leaves 2000, below 3000, so while playing
        // the tip is considered.
        if(duration - position < nextTipWindowMs && controlWrapper.isPlaying()){
            // Acting only while hidden means the text and lookup run once per window, not on every
            // tick.
            if(nextVideoTipView.getVisibility()==GONE){
                if(videoViewMessager!=null){
                    YCPlayerModel model = videoViewMessager.getNextPlayerModel();
                    if(model!=null&& !TextUtils.isEmpty(model.title)){
                        // The next model's title is put into a fixed "next up" message; a missing
                        // model or empty title shows nothing.
                        String text = String.format("即将播放下一条：%s", model.title);
                        nextVideoTipView.setText(text);
                        nextVideoTipView.setVisibility(VISIBLE);
                        // The whole layer is also made visible, since the tip is its child.
                        this.setVisibility(VISIBLE);
                    }
                }
            }
        }else{
            // This branch runs outside the window or when not playing; for example, a seek back
            // hides and clears the tip.
            if(nextVideoTipView.getVisibility()== VISIBLE){
                nextVideoTipView.setVisibility(GONE);
                nextVideoTipView.setText("");
            }
        }
    }

    /**
     * A second call while a switch is pending, or an empty name, changes nothing.
     */
    public void showQualitySwitching(String def){
        if (this.switchingQuality) return;
        if (!TextUtils.isEmpty(def)) {
            this.switchingQuality = true;
            this.switchingQualityName = def;

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(def);

            // For "1080P", i is 5: characters 0..5 get #3377ff, then the appended suffix from 5 to
            // the end gets #ffffff.
            int i = spannable.length();


            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#3377ff"));
            spannable.setSpan(colorSpan1, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.append("切换中，请稍后…");

            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            spannable.setSpan(colorSpan2, i, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            qualityTipView.setText(spannable);
            this.setVisibility(View.VISIBLE);
            qualityTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the flag even when the tip is already hidden; if it is visible, shows the completion
     * text and hides it 1000 after.
     */
    public void finishQualitySwitch(){
        if (qualityTipView == null) return;
        this.switchingQuality = false;
        if (qualityTipView.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(switchingQualityName)) {

                qualityTipView.setText(buildSwitchText("您已切换到", switchingQualityName));

                qualityTipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view is checked again when the delayed runnable runs.
                        if (qualityTipView != null) {
                            qualityTipView.setText("");
                            qualityTipView.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            } else {
                // Without a stored name there is nothing to report, so the tip hides at once.
                qualityTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reuses the quality tip view with no pending flag; it hides after 2000, or at once for an
     * empty title. model must be non-null.
     */
    public void showSpeedSwitching(VideoSpeedModel model){
        qualityTipView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.getTitle())) {
            qualityTipView.setText(buildSwitchText("您已切换到", model.getTitle()));
            qualityTipView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (qualityTipView != null) {
                        qualityTipView.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        } else {
            qualityTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The prefix is white (#ffffff) and the content is #3377ff, the reverse of the coloring in
     * showQualitySwitching.
     */
    private SpannableStringBuilder buildSwitchText(String pre, String content){
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(pre);
        int i = spannable.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        spannable.setSpan(colorSpan, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(content);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#3377ff"));
        spannable.setSpan(colorSpan2, i, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void showMenu(){
        // Stays at 50 when there is no audio manager or the max volume is 0, which also avoids
        // dividing by zero.
        int volumeRate = 50;
        if(audioManager!=null){
            int curVolume = audioManager.getStreamVolume(3);
            int maxVolume = audioManager.getStreamMaxVolume(3);
            if(maxVolume > 0){
                // A current volume of 6 with a max of 15 gives 40.0f, so the slider shows 40.
                float vol = curVolume * 100.0f / maxVolume;
                volumeRate = (int) vol;
            }
        }

        // Stays at 0 when no Activity is found; a negative window brightness becomes 50.
        int brightnessRate = 0;
        Activity activity = ActivityUtil.getActivity(getContext());
        if(activity!=null){
            float light = activity.getWindow().getAttributes().screenBrightness;
            brightnessRate = (int)(light * 100);
            if(brightnessRate < 0){
                brightnessRate = 50;
            }
        }

        menuLayout.setVolumeParcent(volumeRate);
        menuLayout.setBrightnessParcent(brightnessRate);
        // Item 16 is refreshed with the loop-play state before setupMenu builds the menu from the
        // same mask.
        menuLayout.updateMenuItem(menuStyle, 16, controllerMessager!=null&&controllerMessager.isLoopPlay());
        menuLayout.setupMenu(menuStyle, menuListener, clickListener != null && clickListener.isMenuActionEnabled());
        menuLayout.setVisibility(VISIBLE);
    }

    /**
     * Forwards to menuLayout using the current feature mask; does nothing before inflation sets
     * menuLayout.
     */
    public void updateMenuItem(int flag, boolean enable){
        if(menuLayout!=null){
            menuLayout.updateMenuItem(menuStyle, flag, enable);
        }
    }

    public void setVideoQualitySupport(VideoQualitySupport support){
        this.videoQualitySupport = support;
    }

    public void showQualityMenu() {
        // Does nothing until setVideoQualitySupport has been called.
        if(videoQualitySupport==null)return;
        if (qualityAdapter == null) {
            qualityAdapter = new OptionsAdapter<IVideoQuality>(videoQualitySupport.getQualities()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    IVideoQuality quality = getItem(position);
                    TextViewOptionItem optionItem = new TextViewOptionItem(parent.getContext());
                    optionItem.setText(quality.getQualityName());
                    if (videoQualitySupport != null) {
                        // The row at the support's selected index is highlighted.
                        optionItem.updateTextColor(position == videoQualitySupport.getSelectedIndex());
                    }
                    // Shows the tag only when the source name equals "4k", ignoring case.
                    optionItem.setTagVisible("4k".equalsIgnoreCase(quality.getQualitySrcName()));
                    return optionItem;
                }
            };
        } else {
            // On later opens the items are refreshed, so the list follows the support's current
            // qualities.
            qualityAdapter.setItems(videoQualitySupport.getQualities());
        }

        if (qualityClickListener == null) {
            qualityClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (controllerMessager != null&& videoQualitySupport != null) {
                        // Picking the row already selected does nothing and leaves the panel open.
                        if (videoQualitySupport.getSelectedIndex() != position) {
                            // The index changes before the switch call, so it stays changed even
                            // if switchQuality returns false or the quality is null.
                            videoQualitySupport.setSelectedIndex(position);
                            IVideoQuality selectedQuality = videoQualitySupport.getSelectedQuality();
                            if(selectedQuality!=null){
                                boolean success = controllerMessager.switchQuality(selectedQuality);
                                if(success){
                                    showQualitySwitching(selectedQuality.getQualityName());
                                }
                            }
                            // Redraws the rows so the highlight moves to the new selection.
                            qualityAdapter.notifyDataSetChanged();
                            hideOptionsLayout();
                        }
                    }
                }
            };
        }
        optionsLayout.setOptions("", qualityAdapter, qualityClickListener);
        showOptionsLayout();
    }

    public void showSpeedMenu(){
        if (speedAdapter == null) {
            // The speed list comes from getSupportSpeed once and is never refreshed.
            speedAdapter = new OptionsAdapter<VideoSpeedModel>(VideoSpeedModel.getSupportSpeed()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    VideoSpeedModel model = getItem(position);
                    TextViewOptionItem optionItem = new TextViewOptionItem(parent.getContext());
                    if (controlWrapper != null) {
                        // A row is highlighted when its level equals the player's current speed.
                        optionItem.updateTextColor(controlWrapper.getSpeed() == model.getSpeedLevel());
                    }
                    optionItem.setText(model.getContent());
                    return optionItem;
                }
            };
        }

        if (speedClickListener == null) {
            speedClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    VideoSpeedModel item = speedAdapter.getItem(position);

                    // The speed is set only when it differs, but the level is still saved and the
                    // tip still shown on every pick.
                    if (controlWrapper != null && controlWrapper.getSpeed() != item.getSpeedLevel()) {
                        controlWrapper.setSpeed(item.getSpeedLevel());
                    }

                    //保存倍速选择
                    PlayerConfig.getInstance().setSpeedLevel(item.getSpeedLevel());

                    speedAdapter.notifyDataSetChanged();
                    hideOptionsLayout();

                    showSpeedSwitching(item);
                }
            };
        }

        optionsLayout.setOptions("", speedAdapter, speedClickListener);
        showOptionsLayout();
    }

    /**
     * Asks the controller to keep its controls shown so they do not auto-hide while a list is
     * open.
     */
    private void showOptionsLayout(){
        if(controlWrapper!=null) {
            controlWrapper.keepControlsVisible();
        }
        optionsLayout.setVisibility(VISIBLE);
    }

    private void hideOptionsLayout(){
        optionsLayout.setVisibility(GONE);
    }

    /**
     * Passed to menuLayout by showMenu; its callbacks open lists or forward toggles to
     * clickListener and controllerMessager.
     */
    private MoreMenuLayout.MenuActionListener menuListener = new MoreMenuLayout.MenuActionListener() {
        @Override
        public void onReportClicked() {

            // A new adapter is built on each open; a pick hides the panel and forwards the chosen
            // item.
            final List<OptionsBean> reports = OptionsBean.getDefaultReports();

            // The title string is a fixed prompt for choosing a report reason.
            optionsLayout.setOptions("请选择举报原因", new OptionsAdapter<OptionsBean>(reports) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            OptionsBean item = items.get(position);
                            TextViewOptionItem optionItem = new TextViewOptionItem(parent.getContext());
                            optionItem.setText(item.title);
                            return optionItem;
                        }
                    }, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OptionsBean bean = reports.get(position);
                    optionsLayout.setVisibility(GONE);
                    if (clickListener != null) {
                        clickListener.onReportSelected(bean);
                    }
                }
            });
            showOptionsLayout();
        }

        @Override
        public void onDislikeClicked() {
            // Same pattern as reports; after the list opens, clickListener is also told that the
            // dislike options were shown.
            final List<IVideoOptionItem> options = OptionsBean.getDislikeOptions();
            optionsLayout.setOptions("请选择不喜欢原因", new OptionsAdapter<IVideoOptionItem>(options){
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            IVideoOptionItem item = items.get(position);
                            TextViewOptionItem optionItem = new TextViewOptionItem(parent.getContext());
                            optionItem.setText(item.getTitle());
                            return optionItem;
                        }
                    }, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            IVideoOptionItem bean = options.get(position);
                            optionsLayout.setVisibility(GONE);
                            if (clickListener != null) {
                                clickListener.onDislikeSelected(bean);
                            }
                        }
                    });
            showOptionsLayout();

            if(clickListener!=null){
                clickListener.onDislikeOptionsShown();
            }
        }

        @Override
        public void onCastChanged(boolean checked) {
            if (clickListener != null) {
                // The cast toggle goes to both listeners with id 3; a missing listener is skipped.
                clickListener.onMenuSwitchChanged(3, checked);
            }

            if(controllerMessager!=null){
                controllerMessager.updateLeLinkState(3, checked);
            }
        }

        @Override
        public void onBackgroundPlayChanged(boolean checked) {
            if(controllerMessager!=null){
                // The background-play toggle is forwarded as setLoopPlay with the checked state
                // and id 3.
                controllerMessager.setLoopPlay(checked, 3);
            }
        }

        @Override
        public void onCollectChanged(boolean checked) {
            if(clickListener!=null){
                clickListener.onMenuCheckChanged(3, checked);
            }
        }
    };

    @Override
    public void setVolume(int volume) {
        if (menuLayout != null) {
            menuLayout.setVolumeParcent(volume);
        }
    }

    @Override
    public void setBrightness(int brightness) {
        if (menuLayout != null) {
            menuLayout.setBrightnessParcent(brightness);
        }
    }

    @Override
    public void onStartFadeIn() {

    }

    @Override
    public void onStopFadeIn() {

    }

    @Override
    public void onPlayProgressUpdate(int duration, int position, int buffered) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
