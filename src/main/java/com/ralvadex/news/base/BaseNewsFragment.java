/*
 * Gives news fragments a shared layout-binding lifecycle and a report dialog whose choices go to
 * the server. inflateBound inflates a layout and binds the fragment's annotated fields to it, and
 * onDestroyView releases that binding. findView looks up a child of the current root view, or
 * returns a detached placeholder view when there is no root. showReportDialog lists five reasons,
 * and each one calls submitReport with its own reason code. submitReport sends the request through
 * ApiClient and shows the server's message as a toast if the fragment is still added.
 */
package com.ralvadex.news.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

public class BaseNewsFragment extends BPBaseFragment {
    /**
     * Set only by inflateBound, so it stays null for subclasses that build their view another way;
     * onDestroyView checks for that.
     */
    private Unbinder unbinder;

    public BaseNewsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Passes false for attachToRoot so the caller can return the view from onCreateView and the
     * framework attaches it. Binding the fragment here means the annotated fields are filled
     * before onViewCreated runs, and the returned unbinder is kept for onDestroyView.
     */
    protected View inflateBound(int id, LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(id, parent, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Never returns null for a missing root: before the view exists or after it is destroyed,
     * callers get a fresh detached View built on the ResourceUtils context. A missing id inside an
     * existing root still yields null from findViewById.
     */
    protected View findView(int id) {
        View rootView = this.getView();
        return rootView != null ? rootView.findViewById(id) : new View(com.ralvadex.libcommon.tools.ResourceUtils.getContext());
    }

    /**
     * Each of the five items passes the caller's arguments unchanged plus a fixed reason code,
     * then dismisses the dialog. The dialog is built against getParentActivity.
     */
    protected void showReportDialog(final int type, final String id, final String commentUserId, final String title, final String content, final int source) {
        ResourceUtils.showDialog(DialogBuilder.create().addItems(new DialogItem[]{new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Display order does not follow code order: the items send "2", "3", "5",
                        // "1" and "4" from top to bottom, so the first item sends "2" and the
                        // fourth sends "1".
                        BaseNewsFragment.this.submitReport(type, id, commentUserId,"2", title, content, source);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "内容低俗";
            }
        }, new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        BaseNewsFragment.this.submitReport(type, id, commentUserId,"3", title, content, source);

                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "血腥暴力";
            }
        }, new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        BaseNewsFragment.this.submitReport(type, id, commentUserId,"5", title, content, source);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "反动议论";
            }
        }, new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        BaseNewsFragment.this.submitReport(type, id, commentUserId,"1", title, content, source);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "非法广告";
            }
        }, new DialogItem() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        BaseNewsFragment.this.submitReport(type, id, commentUserId,"4", title, content, source);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "其他问题";
            }
        }}).build(this.getParentActivity()));
    }

    /**
     * The subscription result is not kept, which is why the CheckResult lint warning is
     * suppressed. The callback's isValid defers to CallbackHelper. onSuccess casts the payload to
     * HttpResult before handling it.
     */
    @SuppressLint({"CheckResult"})
    private void submitReport(int type, String id, String toUserID, String type2, String title, String content, int source) {
        ApiClient.send(new FollowRequest2().build(type, id, toUserID, type2, title, content, source)).subscribe(new FollowCallback() {
            @Override
            public boolean isValid() {
                return CallbackHelper.isValid(this);
            }

            @Override
            public void onSuccess(String tag, Object data) {
                this.handleResult(tag, (HttpResult) data);
            }

            public void handleResult(String tag, @Nullable HttpResult<String> data) {
                // The toast appears only if there is a payload and the fragment is still attached,
                // so a reply that arrives after the user leaves shows nothing.
                if (data != null && BaseNewsFragment.this.isAdded()) {
                    ToastUtils.show(data.message);
                }

            }

            // Failures are dropped here, so a failed report gives the user no feedback.
            @Override
            public void onError(String tag, Throwable e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the superclass tears the view down; the null check
        // covers fragments that never called inflateBound.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        super.onDestroyView();
    }


}
