/*
 * A singleton that runs a share request either straight to its first configured channel or through
 * a dialog holding a 4-column grid of buttons. Taps on the grid come back through onButtonClick,
 * which forwards non-share buttons to the request's dialog-click callback, hands WeChat buttons to
 * request-supplied handlers, or calls shareToChannel, and then dismisses the dialog.
 * shareToChannel consults the request's interceptor, checks that the platform is available, and
 * builds a Umeng ShareAction whose outcome flows through one shared listener into
 * notifyShareResult. Image-code URLs bound for WeChat are downloaded and decoded first. The
 * request, dialog, content view and bitmap are shared across calls, and release drops them.
 */
package com.ralvadex.libshare;

import util.ImageSaveCallback;
import util.ShareUiUtils;
import util.ShareUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.adapter.ShareContentAdapter;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.widget.BpShareDialog;
import com.ralvadex.libshare.widget.GridSpacingItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.library.ylog.YLog;

import java.io.File;
import java.util.HashMap;

/**
 * 分享管理类
 */
public class ShareManager implements ShareContentAdapter.ItemClickListener {
    /**
     * Process-wide singleton holding the latest request, dialog, content view and bitmap. Each
     * share call replaces the request, and release drops the view references.
     */
    private static ShareManager instance;
    /**
     * The dialog is reused while its Activity is the one passed in, and rebuilt around the same
     * content view otherwise.
     */
    private BpShareDialog shareDialog;
    private RecyclerView shareContentView;
    private ShareContentAdapter contentAdapter;
    private ShareRequest shareRequest;
    /**
     * Holds a decoded image until a share callback for a mapped channel recycles it.
     */
    private Bitmap shareBitmap;

    /**
     * Synchronized lazy creation, so concurrent first calls get one instance.
     */
    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * The request must not be null because it is dereferenced at once; it replaces the stored
     * request before any other check.
     */
    public void share(ShareRequest request, Activity activity) {
        shareRequest = request;
        //直接分享到不同的平台
        if (request.isSingleShare()) {
            // Single-share mode only ever uses the first extra button; an empty or missing list
            // logs and returns without a result callback.
            if (request.getExtraBtn() == null || request.getExtraBtn().length == 0) {
                YLog.error("没有配置分享渠道");
                return;
            }
            // The click is tracked before the interceptor and availability checks, so it is
            // counted even if nothing is shared.
            trackShareClick(request.getExtraBtn()[0]);
            shareToChannel(activity, request.getExtraBtn()[0]);
        } else {
            //显示分享Dialog
            showDialog(activity);
        }
    }

    private void showDialog(Activity activity) {
        // A null Activity does nothing at all, not even a content view update.
        if (activity != null) {
            initContentView(activity);
            // A new dialog is built only when none exists or the existing one belongs to another
            // Activity; otherwise the existing dialog is shown again with its adapter rebound by
            // initContentView.
            if (!isDialogShowing(activity)) {
                //分享到更多
                if (shareContentView == null) {
                    return;
                }
                // The single content view may still sit in an earlier dialog, and Android refuses
                // to add a view that already has a parent, so it is detached first.
                if (shareContentView.getParent() != null) {
                    ((ViewGroup) shareContentView.getParent()).removeView(shareContentView);
                }
                shareDialog = new BpShareDialog.Builder().dark(shareRequest.isDark())
                        .customView(shareContentView).build(activity);
            }
            // The show is skipped for a finishing Activity, but the dialog built above is still
            // kept in the field.
            if (!activity.isFinishing()) {
                shareDialog.show();
            }
        }
    }

    /**
     * Shares the request straight to one channel, without the dialog and without asking the
     * request's interceptor (for a share the interceptor itself has prepared and resumes).
     */
    public void shareToChannelDirectly(ShareRequest request, Activity activity, ExtraBtnType btnType) {
        if (request == null || activity == null || btnType == null) {
            return;
        }
        shareRequest = request;
        trackShareClick(btnType);
        // Passing false skips the interceptor, which is the only difference from the dialog and
        // single-share paths.
        shareToChannel(activity, btnType, false);
    }

    private void shareToChannel(Activity activity, ExtraBtnType btnType) {
        shareToChannel(activity, btnType, true);
    }

    private void shareToChannel(Activity activity, ExtraBtnType btnType, boolean useInterceptor) {
        // The interceptor gets the button's index. Returning true ends the share here with no
        // result callback, as does an unavailable platform below.
        if (useInterceptor && shareRequest.getShareIntercepter() != null) {
            //true走拦截器
            if (shareRequest.getShareIntercepter().intercept(btnType.getIndex())) {
                return;
            }
        }

        if (!ShareUtils.isPlatformAvailable(activity, btnType)) {
            return;
        }

        try {
            //是否是验证码图
            if (!TextUtils.isEmpty(shareRequest.getImgUrl()) && shareRequest.getImgUrl().contains("VCode.ashx?") &&
                    (ExtraBtnType.WECHAT_MOMENT == btnType || ExtraBtnType.WECHAT == btnType)) {
                shareWithImage(activity, btnType);
            } else {
                ShareAction action = ShareUtils.createShareAction(activity, btnType, shareRequest);
                // A null action means the channel is not supported and is reported as a failed
                // share.
                if (action == null) {
                    //分享到不支持的渠道
                    notifyShareResult(btnType, false);

                } else {
                    action.setCallback(shareListener);
                    action.share();
                }
            }
        } catch (Throwable t) {
            // Anything thrown while building or starting the share is only printed; no result
            // reaches the listener.
            t.printStackTrace();
        }
    }

    /**
     * Results go to the current request, so a share call made before a callback arrives gets that
     * callback.
     */
    private void notifyShareResult(ExtraBtnType btnType, boolean result) {
        // This is a no-op after release or when the request has no result listener.
        if (shareRequest == null || shareRequest.getShareResultListener() == null) {
            return;
        }
        shareRequest.getShareResultListener().onShareResult(btnType, result);
    }

    private boolean isDialogShowing(Activity activity) {
        if (shareDialog != null) {
            //是否跟dialog同一个 Context
            Activity dContext = ShareUiUtils.unwrapActivity(shareDialog.getContext());
            // The dialog's context is unwrapped to its Activity and compared by identity with the
            // caller.
            return dContext != null && dContext == activity;
        }
        return false;
    }

    private void initContentView(Activity activity) {
        // The grid is inflated once, with the first caller's Activity, and reused for every later
        // request; the spacing is derived from the screen width, the item size and the view's own
        // padding.
        if (shareContentView == null) {
            shareContentView = (RecyclerView) LayoutInflater.from(activity).
                    inflate(R.layout.share_v_content, null);
            int screenWidth = ShareUiUtils.getScreenWidth(activity);
            int shareExtraItemW = (int) activity.getResources().getDimension(R.dimen.share_extra_btn_size);
            //算出间距,但是recycleview的 默认 margin 也要算进去
            int itemW = ShareUiUtils.computeItemSpacing(shareExtraItemW, screenWidth,
                    shareContentView.getPaddingLeft(), shareContentView.getPaddingRight(), 5);
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, itemW);
            shareContentView.addItemDecoration(itemDecoration);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
            shareContentView.setLayoutManager(layoutManager);
            contentAdapter = new ShareContentAdapter();
            shareContentView.setAdapter(contentAdapter);
            contentAdapter.setItemClickListener(this);
        }
        // The adapter is rebound to the current request on every call, so the buttons and the
        // theme follow the latest request.
        contentAdapter.setShareRequest(shareRequest, shareRequest.isDark());
    }

    /**
     * One listener serves every share. Each outcome maps the platform back to a button; when that
     * mapping gives null, the toast still shows but no result is sent and the bitmap is kept.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            YLog.debug((Object) "ShareManager---------startShare");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show(ResourceUtils.getString(R.string.share_share_succeed));
            ExtraBtnType btnType = ShareUtils.toExtraBtnType(share_media);
            if (btnType != null) {
                YLog.debug((Object) ("ShareManager---------onResult----" + btnType.getText()));
                notifyShareResult(btnType, true);
                if (shareBitmap != null) {
                    shareBitmap.recycle();
                    shareBitmap = null;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show(ResourceUtils.getString(R.string.share_share_failed));
            ExtraBtnType btnType = ShareUtils.toExtraBtnType(share_media);
            if (btnType != null) {
                YLog.debug((Object) ("ShareManager---------onError----" + btnType.getText()));
                YLog.debug(throwable);
                notifyShareResult(btnType, false);
                if (shareBitmap != null) {
                    shareBitmap.recycle();
                    shareBitmap = null;
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A QQ cancel shows no toast but is still reported as a failed share.
            if (share_media != SHARE_MEDIA.QQ) {
                ToastUtils.show(ResourceUtils.getString(R.string.share_share_canceled));
            }
            ExtraBtnType btnType = ShareUtils.toExtraBtnType(share_media);
            if (btnType != null) {
                YLog.debug((Object) ("ShareManager---------onCancel----" + btnType.getText()));
                //cancel 也回调为false
                notifyShareResult(btnType, false);
                if (shareBitmap != null) {
                    shareBitmap.recycle();
                    shareBitmap = null;
                }
            }
        }
    };

    @Override
    public void onButtonClick(ExtraBtnType btnType) {
        // Buttons not listed in either group fall through to the dismissal below without any other
        // action.
        switch (btnType) {
            case FAV:
            case REPORT:
            case DELETE:
            case CHAT:
            case DYNAMIC:
            case INDEX_DOWNLOAD:
            case INDEX_DISLIKE:
                //这些按钮点击自己不处理
                if (shareRequest != null && shareRequest.getShareDialogClick() != null) {
                    shareRequest.getShareDialogClick().onClick(btnType.getIndex());
                }
                break;

            case QQ:
            case QZONE:
            case WECHAT:
            case WEIBO:
            case WECHAT_MOMENT:
                // Share buttons only act while a dialog exists. A request's Moments or WeChat
                // handler takes the tap in place of sharing, and tracking runs even when no dialog
                // is present.
                if (shareDialog != null) {
                    if (hasWechatMomentListener(btnType)) {
                        shareRequest.getShareWeixinMonentOnclick().onResult(btnType.getIndex());
                    } else if (hasWechatListener(btnType)) {
                        shareRequest.getShareWeixinOnclick().onSelect(btnType.getIndex());
                    } else {
                        // The Activity comes from the dialog's context, since onButtonClick
                        // receives none.
                        shareToChannel(ShareUiUtils.unwrapActivity(shareDialog.getContext()), btnType);
                    }
                }

                trackShareClick(btnType);
                break;
        }
        // The dialog is dismissed for every button, but the reference is kept for reuse by
        // showDialog.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * References are dropped without dismissing the dialog and without touching shareBitmap; the
     * next showDialog inflates a fresh content view and builds a new dialog.
     */
    public void release() {
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (shareContentView != null) {
            shareContentView = null;
        }
        if (contentAdapter != null) {
            contentAdapter = null;
        }
        if (shareRequest != null) {
            shareRequest.release();
            shareRequest = null;
        }
    }

    private void trackShareClick(ExtraBtnType extra) {
        // Tracking needs the request's statistics info. Only the five share channels get a named
        // ctitle; every other button sends an empty one.
        if (shareRequest != null && shareRequest.getStaticsInfo() != null) {
            HashMap<String, Object> params = new HashMap<>();
            String ctitle = "";
            if (extra == ExtraBtnType.WECHAT_MOMENT) {
                ctitle = "fenxiang_pengyouquan";
            } else if (extra == ExtraBtnType.WECHAT) {
                ctitle = "fenxiang_weixin";
            } else if (extra == ExtraBtnType.WEIBO) {
                ctitle = "fenxiang_weibo";
            } else if (extra == ExtraBtnType.QZONE) {
                ctitle = "fenxiang_qzone";
            } else if (extra == ExtraBtnType.QQ) {
                ctitle = "fenxiang_qq";
            }
            params.put("ctitle", ctitle);
            params.put("refid", shareRequest.getStaticsInfo().refid);
            params.put("reftitle", shareRequest.getStaticsInfo().reftitle);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        }
    }

    /**
     * A one-element array lets the anonymous callback assign the action it builds.
     */
    private void shareWithImage(final Activity activity, final ExtraBtnType btnType) {

        final ShareAction[] action = new ShareAction[1];
        action[0] = null;
        ShareUtils.saveImageAsync(activity, shareRequest.getImgUrl(), new ImageSaveCallback() {
            @Override
            public void onSuccess(File resultFile) {
                // A null or empty result file ends the share with no result callback.
                if (resultFile != null && !TextUtils.isEmpty(resultFile.toString())) {
                    try {
                        // The bitmap goes into the field so the shared listener can recycle it
                        // once the share finishes.
                        shareBitmap = BitmapFactory.decodeFile(resultFile.toString());
                        if (shareBitmap == null) {
                            // An undecodable file switches the request's share type to 0 and
                            // shares without the bitmap.
                            shareRequest.shareType(0);
                        } else {
                            shareRequest.bitmap(shareBitmap);
                        }
                        action[0] = ShareUtils.createShareAction(activity, btnType, shareRequest);
                        if (action[0] == null) {
                            notifyShareResult(btnType, false);
                        } else {
                            action[0].setCallback(shareListener);
                            action[0].share();
                        }
                    } catch (Exception e) {
                        YLog.error("分享失败");
                        notifyShareResult(btnType, false);
                    }
                }
            }

            @Override
            public void onFailure() {
                // A failed download takes the same fallback as an undecodable file. Exceptions
                // here are reported as a failed share.
                try {
                    shareRequest.shareType(0);
                    action[0] = ShareUtils.createShareAction(activity, btnType, shareRequest);
                    if (action[0] == null) {
                        notifyShareResult(btnType, false);
                    } else {
                        action[0].setCallback(shareListener);
                        action[0].share();
                    }
                } catch (Exception e) {
                    notifyShareResult(btnType, false);
                }
            }
        });
    }

    /**
     * Each helper is true only for its own button and only when the current request supplies the
     * matching handler.
     */
    private boolean hasWechatMomentListener(ExtraBtnType btnType) {
        return btnType == ExtraBtnType.WECHAT_MOMENT && shareRequest != null &&
                shareRequest.getShareWeixinMonentOnclick() != null;
    }

    private boolean hasWechatListener(ExtraBtnType btnType) {
        return btnType == ExtraBtnType.WECHAT && shareRequest != null &&
                shareRequest.getShareWeixinOnclick() != null;
    }
}
