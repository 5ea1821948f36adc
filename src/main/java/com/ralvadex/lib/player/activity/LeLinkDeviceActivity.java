/*
 * Lets the user find a cast device and pick one. onCreate reads the result key, then initLeLink
 * either reuses the shared LeLinkManager's earlier initialization or starts a new one. Both paths
 * post an initWhat message to the handler. handleMessage records the outcome, registers
 * searchCallback and starts a search. Search results return as searchWhat messages and are listed
 * as tappable rows, and tapping a row returns that device to the caller. onDestroy clears queued
 * messages, unregisters the callback and stops the search.
 */
package com.ralvadex.lib.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import player.DimensUtil;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.lelink.InitCallback;
import com.ralvadex.lib.player.lelink.LeLinkManager;
import com.ralvadex.lib.player.lelink.SearchCallback;
import com.ralvadex.lib.player.lelink.DraroNoLinkServiceInfo;

import java.util.List;

/**
 * 搜索和连接设备
 */
public class LeLinkDeviceActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener {
    /**
     * Extra name under which the chosen device is returned. readParamsFromIntent replaces it with
     * the caller's PARAMS_KEY value when that value is non-empty.
     */
    public String deviceParamsKey = "DeviceParamsKey";
    private LinearLayout linkContainer;
    /**
     * Message codes that handleMessage uses to tell search results from init results.
     */
    public int searchWhat = 1;

    public int initWhat = 2;
    private Handler handler;

                private TextView searchDeviceView;
    public static final String PARAMS_KEY = "paramsKey";
    public static final String RESULT_KEY = "resultKey";
    public String logTag = "Link_TAG";

    /**
     * The key becomes the extra name of the returned device, so the caller should start this
     * activity for a result and read that same key back.
     */
    public static Intent newIntent(Activity activity, String key) {
        Intent intent = new Intent(activity, LeLinkDeviceActivity.class);
        intent.putExtra(PARAMS_KEY, key);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayer_activity_le_link_device);

        readParamsFromIntent();
        findViews();
        initLeLink();
    }

    private void readParamsFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String paramsKey = intent.getStringExtra(PARAMS_KEY);
            if (!TextUtils.isEmpty(paramsKey)) {
                deviceParamsKey = paramsKey;
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;

        if (initWhat == what) {
            // For init messages, obj is always the Boolean set in initLeLink.
            boolean isInitialized = (Boolean) message.obj;
            // The outcome is stored on the singleton, so a later launch of this activity skips
            // initialization.
            LeLinkManager.getInstance().setInitialized(isInitialized);
            if (isActivityAlive()) {
                if (isInitialized && isActivityAlive()) {
                    DimensUtil.log(logTag, "初始化成功");

                    // 初始化成功，就可以用了，就可以搜索设备
                    LeLinkManager.getInstance().addSearchCallback(searchCallback);
                    startSearch();
                } else {
                    Toast.makeText(this, "初始化失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (searchWhat == what) {
            // arg1 carries resultSize from searchCallback. Only the value 1 leads to the list
            // being read. Any other value, or a null or empty list, shows the no-device toast.
            int arg = message.arg1;
            if (1 == arg) {
                Object obj = message.obj;
                if (obj != null && obj instanceof List) {
                    List<DraroNoLinkServiceInfo> linkDevices = (List<DraroNoLinkServiceInfo>) obj;
                    if (linkDevices.size() > 0) {
                        showDevices(linkDevices);
                        return true;
                    }
                }

                showNoDevice();
            } else {
                showNoDevice();
            }
        }

        return true;
    }


    private synchronized void showDevices(List<DraroNoLinkServiceInfo> linkDevices) {
        if (linkDevices == null || linkContainer == null) {
            return;
        }

        // The list is rebuilt on each result, so repeated search callbacks replace the rows
        // instead of adding duplicates.
        linkContainer.removeAllViews();
        for (int i = 0; i < linkDevices.size(); i++) {
            TextView textView = createDeviceView();
            View divider = createDivider();
            DraroNoLinkServiceInfo info = linkDevices.get(i);

            textView.setText(info.getDeviceName());
            textView.setTag(info);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    // The tag set above holds the device info, and it is cast to Parcelable so it
                    // can go into the result intent.
                    data.putExtra(deviceParamsKey, (Parcelable) v.getTag());

                    setResult(RESULT_OK, data);

                    finish();
                }
            });

            // -1 is MATCH_PARENT width. Each row is 54dp tall and is followed by a 1px divider.
            linkContainer.addView(textView, -1, DimensUtil.dp(54));
            linkContainer.addView(divider, -1, 1);
        }
    }

    private void initLeLink() {
        getHandler();

        boolean initialized = LeLinkManager.getInstance().isInitialized();
        if (initialized) {  // 已经初始化，不再初始化
            Message msg = Message.obtain();
            msg.what = initWhat;
            msg.obj = true;

            // The result is posted instead of handled directly, so both branches take the same
            // handleMessage path.
            getHandler().sendMessage(msg);
        } else {
            LeLinkManager.getInstance().init(this, new InitCallback() {
                @Override
                public void onInitResult(boolean success) {
                    Message msg = Message.obtain();
                    msg.what = initWhat;
                    msg.obj = success;

                    // The callback may arrive after onDestroy has set handler to null. A fresh
                    // main-looper handler still delivers the result, so setInitialized runs, and
                    // isActivityAlive then blocks the search.
                    Handler h = handler;
                    if (h == null) {
                        h = new Handler(Looper.getMainLooper(), LeLinkDeviceActivity.this);
                    }
                    h.sendMessage(msg);
                }
            });
        }
    }

    /**
     * The handler is created lazily on the calling thread's looper. Its first call comes from
     * onCreate on the main thread.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(this);
        }

        return handler;
    }

    private TextView createDeviceView() {
        TextView textView = new TextView(this);
        textView.setTextColor(ContextCompat.getColor(this, R.color.videoplayer_222222));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        return textView;
    }

    private View createDivider() {
        View view = new View(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.videoplayer_eeeeee));
        return view;
    }

    SearchCallback searchCallback = new SearchCallback() {
        // 搜索回调
        @Override
        public void onSearchResult(int resultSize, List<DraroNoLinkServiceInfo> linkDeviceList) {
            DimensUtil.log(logTag, "搜索的回调:" + resultSize + "长度：" + linkDeviceList.size());
            Message msg = Message.obtain();
            msg.what = searchWhat;
            msg.arg1 = resultSize;
            msg.obj = linkDeviceList;

            // After onDestroy the handler is null, so late search results are dropped.
            Handler h = handler;
            if (h != null) {
                h.sendMessage(msg);
            }
        }
    };

    private void showNoDevice() {
        Toast.makeText(this, "暂时无设备", Toast.LENGTH_SHORT).show();
    }

    private void findViews() {
        findViewById(R.id.news_back_icon).setOnClickListener(this);
        linkContainer = (LinearLayout) findViewById(R.id.news_link_content);

        searchDeviceView = (TextView) findViewById(R.id.news_search_device);
    }

    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.news_back_icon == id) {
            finish();
        }
    }

    /**
     * 停止搜索设备
     */
    private void stopSearch() {
        // Visibility is changed only on the main thread. From other threads, only the manager is
        // told to stop.
        if (searchDeviceView != null && isMainThread()) {
            searchDeviceView.setVisibility(View.GONE);
        }

        LeLinkManager.getInstance().stopSearch();
    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        LeLinkManager.getInstance().startSearch();
        if (searchDeviceView != null && isMainThread()) {
            searchDeviceView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared so handleMessage never acts on a destroyed activity.
        // Setting handler to null makes both callbacks see null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(searchWhat);
            handler.removeMessages(initWhat);
            handler = null;
        }
        // The callback is removed before stopping the search, so the shared manager no longer
        // reports to this dead instance.
        LeLinkManager.getInstance().removeSearchCallback(searchCallback);

        stopSearch();
    }
}
