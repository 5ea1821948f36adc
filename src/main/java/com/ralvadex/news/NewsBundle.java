/*
 * Wires the news module into its host app through the bundle interface, so it can run alongside
 * the host's other modules. bind opens a greenDAO database and keeps its session in a static
 * field, then asks the server for offline-database settings. Those settings are applied to that
 * same session, and the LiveManager singleton is initialised. onAppEvent turns numbered host
 * events into EventBus posts, parsing the JSON message first where one is expected. For event 1001
 * it also sends a follow request and stores the result as the "news_show_chat" flag in
 * ConfigManager. getDaoSession returns null until bind has run.
 */
package com.ralvadex.news;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import common.CallbackHelper;
import common.ConfigManager;
import org.greenrobot.greendao.database.Database;
import common.FollowCallback;
import common.FollowRequest2;
import common.GlideTagHelper;
import common.MainThreadScheduler;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.database.green.DaoMaster;
import com.ralvadex.news.database.green.DaoSession;
import com.ralvadex.news.database.green.NewsDao;
import com.ralvadex.news.model.JoinedGroupChatModel;
import com.ralvadex.news.model.OfflineDatabaseRes;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.UpdateInquiry;
import com.ralvadex.news.model.event.UserEvent;
import com.ralvadex.news.untils.JsonUtils;
import com.ralvadex.news.widget.live.manager.LiveManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * @Description: 资讯组件
 */
@BundleInfo(version = "1.0",
        description = "资讯组件",
        name = "news",
        hostVersion = "1.0",
        code = "1002")
public class NewsBundle implements IBundle {
    /**
     * Shared handler on the main looper, so anything posted to it runs on the UI thread.
     */
    public static Handler mMsgHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned only in bind and read by getDaoSession and applyOfflineConfig.
     */
    private static DaoSession mDaoSession;
    /**
     * Database file name given to the open helper; a different name would open a separate, empty
     * database.
     */
    private static final String DB_NAME = "news-offline-db";

    @Override
    public void bind(Application application, boolean isDebuggable) {
        GlideTagHelper.setTagId(R.id.news_glide_tag);
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // and getWritableDb opens the file synchronously inside bind.
        Database db = new DaoMaster.DevOpenHelper(application, DB_NAME).getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        // Runs after mDaoSession is assigned, because applyOfflineConfig may drop and recreate the
        // News table through that session.
        configOfflineDatabase();

        LiveManager.getInstance().init(application);
    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    @SuppressLint("CheckResult")
    private void configOfflineDatabase() {
        // Subscribing and observing both use MainThreadScheduler. A failed request is swallowed
        // with no retry, so the settings change only when a fetch succeeds.
        ApiRequest.fetch("offlineDatabase", OfflineDatabaseRes.class)
                .subscribeOn(MainThreadScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ResultConsumer<OfflineDatabaseRes>() {
                    @Override
                    public void accept(OfflineDatabaseRes t) {
                        applyOfflineConfig(t);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // errors are ignored
                    }
                });
    }

    /**
     * A null response or a null switchManagerData leaves everything unchanged. Otherwise
     * activateDB is copied into ConfigManager.
     */
    private void applyOfflineConfig(OfflineDatabaseRes res) {
        if (res == null) {
            return;
        }
        OfflineDatabaseRes.SwitchManagerData data = res.switchManagerData;
        if (data == null) {
            return;
        }
        ConfigManager.put("activateDB", data.activateDB);
        // Only the exact value 1 clears the News table; any other value keeps its rows.
        if (data.deleteTable == 1) {
            // Passing true makes the drop skip a missing table and the create skip an existing
            // one, so the pair empties the table without failing.
            NewsDao.dropTable(mDaoSession.getDatabase(), true);
            NewsDao.createTable(mDaoSession.getDatabase(), true);
        }
    }

    @Override
    public void unbind() {
        // Unbinding only writes a log line; the database session and the LiveManager setup stay in
        // place.
        com.drarono.library.ylog.YLog.log("NewsBundle unbind");
    }

    @Override
    public void onAppEvent(AppEvent event) {
        // The message can be empty. Only the cases that parse it check for that.
        String data = event.getMessage();
        switch (event.getEventId()) {
            case 1001:
                if (!TextUtils.isEmpty(data)) {
                    AppLoginEvent appLoginEvent = JsonUtils.fromJson(data, AppLoginEvent.class);
                    // Nothing is posted unless parsing succeeds and result is true. eventType is
                    // stamped with the case id because events 1001 and 1002 post the same class.
                    if (appLoginEvent != null && appLoginEvent.result) {
                        appLoginEvent.eventType = 1001;
                        EventBus.getDefault().post(appLoginEvent);
                        // The flag becomes true only when the response carries a non-empty data
                        // list. A null result, an empty list or an error all store false, and each
                        // branch saves right away.
                        ApiClient.from(new FollowRequest2().request()).callback(new FollowCallback<HttpResult<List<JoinedGroupChatModel>>>() {
                            @Override
                            public void onSuccess(String requestId, HttpResult<List<JoinedGroupChatModel>> result) {
                                if (result == null || CollectionUtils.isEmpty(result.data)) {
                                    ConfigManager.put("news_show_chat", false);
                                    ConfigManager.save();
                                } else {
                                    ConfigManager.put("news_show_chat", true);
                                    ConfigManager.save();
                                }
                            }

                            @Override
                            public void onError(String requestId, Throwable e) {
                                ConfigManager.put("news_show_chat", false);
                                ConfigManager.save();
                            }

                            @Override
                            public boolean isValid() {
                                return CallbackHelper.isValid(this);
                            }
                        }).execute();
                    }
                }
                break;
            case 1002:
                if (!TextUtils.isEmpty(data)) {
                    AppLoginEvent appLoginEvent = JsonUtils.fromJson(data, AppLoginEvent.class);
                    if (appLoginEvent != null && appLoginEvent.result) {
                        appLoginEvent.eventType = 1002;
                        EventBus.getDefault().post(appLoginEvent);
                        // Event 1002 sets the flag to false directly, with no network call.
                        ConfigManager.put("news_show_chat", false);
                        ConfigManager.save();
                    }
                }
                break;
            case 1004:
                EventBus.getDefault().post(new CityChangeEvent());
                break;
            case 2002:
                // postSticky keeps this as the latest sticky event, so a subscriber that registers
                // later still receives the count. The raw message is passed through unparsed.
                NewsEvent.MessageCountUpdate msgUpdate = new NewsEvent.MessageCountUpdate(data);
                EventBus.getDefault().postSticky(msgUpdate);
                break;
            case 1009:
                EventBus.getDefault().post(new UpdateInquiry());
                break;
            case 1005:
                if (!TextUtils.isEmpty(data)) {
                    UserEvent event2 = JsonUtils.fromJson(data, UserEvent.class);
                    if (event2 != null) {
                        // Only codes 10 and 13 post anything. Any other eventCode, or a failed
                        // parse, is ignored.
                        if (event2.eventCode == 10) {
                            EventBus.getDefault().post(new NewsEvent.SignEvent());
                        }
                        if (event2.eventCode == 13) {
                            EventBus.getDefault().post(new UserEvent.RecommendEvent());
                        }
                    }
                }
                break;
            case 1006:
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // Parse failures are caught here and only printed, so a bad message posts
                        // nothing.
                        UserInfo info = new Gson().fromJson(data, new TypeToken<UserInfo>() {
                        }.getType());
                        if (info != null) {
                            EventBus.getDefault().post(
                                    new NewsEvent.NewsFocusChangeEvent(info.followType, info.uid));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Event ids not listed above are ignored, since there is no default branch.
                break;
        }
    }
}
