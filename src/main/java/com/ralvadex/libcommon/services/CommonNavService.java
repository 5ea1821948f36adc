/*
 * Declares a router module service for opening pages by type with ids or names, creating and
 * hosting fragments, opening share pages, and a bound service lifecycle that reports through a
 * nested callback.
 */
package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.IModuleService;

public interface CommonNavService extends IModuleService {

    /**
     * 根据数据类型和数据ID 打开对应页面
     *
     * @param type    数据类型
     * @param id      页面ID
     */
    void openPage(Context content, int type, int id, String userId);

    /**
     * 打开
     */
    void openPageWithIds(Context content, int type, int authorId, String authorName, int id, long... objectId);

    /**
     * 根据数据类型和页面Name 打开对应页面
     *
     * @param type    数据类型
     * @param name    页面Name
     */
    void openPageByName(Context content, int type, String name);

    /**
     * 根据数据类型和页面Name 打开对应页面
     *
     * @param type    数据类型
     * @param name    页面Name
     */
    void openPageByNameWithIds(Context content, int type, String name, int uid, int cid, long... oids);

    /**
     * 根据数据类型和页面Name,pageType 打开对应页面
     */
    void openPageByNameAndType(Context content, int authId, String authName, int type, long... oids);


    /**
     * 打开数据发布页面
     */
    void launchPage(Activity activity, int action);


    /**
     * Set through setListener and returned by getCallback; it reports key/value success, progress
     * as finished against max, string results, cancellation and completion.
     */
    interface ServiceCallback {
        void onSuccess(String key, String value);

        void onProgress(long finished, long max);

        void onResult(String result, String value, String params);

        void onCancel();

        void onComplete();
    }


    Fragment createFragment(int type, int objectId, int isOverrideUrl);


    ServiceCallback getCallback();


    void openSharePage(Context content, int contentId, int shareType, String shareTitle);


    /**
     * 开始绑定服务
     */
    void bindActivity(BPBaseActivity activity);

    /**
     * 添加服务回调
     */
    void setListener(ServiceCallback callback);

    /**
     * 判断服务可用
     */
    boolean isAvailable();

    /**
     * 恢复服务
     */
    void reset();

    void addFragment(Fragment fragment, int container);


    /**
     * Has the same signature as FragmentService.getFragment, so a class implementing both
     * interfaces satisfies both with one method.
     */
    Fragment getFragment();
}
