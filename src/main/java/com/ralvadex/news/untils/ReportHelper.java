/*
 * Shows a bottom dialog of dislike reasons plus a cancel entry, and on a reason tap sends a
 * dislike report on an IO thread, then toasts and runs the caller's callback on the main thread.
 * showDislikeDialog builds the items and send performs the request, receiving the same id, type,
 * author and page name with the picked reason added.
 */
package com.ralvadex.news.untils;

import android.app.Activity;
import android.app.Dialog;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

import common.FollowRequest2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Tells the editors the reader dislikes a content, with the reason the reader picks. */
public final class ReportHelper {
    /** The report kind of a dislike (FollowRequest2.build's type). */
    public static final int TYPE_DISLIKE = 2;
    /**
     * Each reason becomes one dialog item in this order, and its text is what gets sent as the
     * report reason.
     */
    private static final String[] REASONS = {"不感兴趣", "内容质量差", "重复推荐"};

    private ReportHelper() {
    }

    /** onDone runs after the dislike was sent; onCancel when the reader closes the list. Both may be null. */
    public static void showDislikeDialog(final String id, final int type, final int authorId, final String pageName,
                                         final Activity activity, final Runnable onDone, final Runnable onCancel) {
        if (activity == null) {
            return;
        }
        // One slot more than there are reasons, for the cancel entry that goes last.
        DialogItem[] items = new DialogItem[REASONS.length + 1];
        for (int i = 0; i < REASONS.length; i++) {
            // Copied into a final local so each anonymous item captures its own reason; the loop
            // index can't be captured.
            final String reason = REASONS[i];
            items[i] = new DialogItem() {
                @Override
                public String text() {
                    return reason;
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // The dialog closes before the request starts, so the reader waits on
                            // nothing; the outcome only shows later as a toast.
                            dialog.dismiss();
                            send(id, type, authorId, reason, pageName, onDone);
                        }
                    };
                }
            };
        }
        items[REASONS.length] = new DialogItem() {
            @Override
            public String text() {
                return "取消";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        if (onCancel != null) {
                            onCancel.run();
                        }
                    }
                };
            }
        };
        DialogBuilder.createBottom().buttons(items).build(activity).show();
    }

    private static void send(String id, int type, int authorId, String reason, String pageName, final Runnable onDone) {
        // TYPE_DISLIKE fixes the report kind, while the caller's type goes in the last position as
        // the content's type; the author id is sent as text.
        new FollowRequest2().build(TYPE_DISLIKE, id, String.valueOf(authorId), reason, pageName, "", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<String>>() {
                    @Override
                    public void accept(HttpResult<String> result) {
                        ToastUtils.show("将减少此类内容推荐");
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure only toasts; onDone does not run, so a caller waiting on it
                        // sees nothing.
                        ToastUtils.show("网络不给力，请稍后再试");
                    }
                });
    }
}
