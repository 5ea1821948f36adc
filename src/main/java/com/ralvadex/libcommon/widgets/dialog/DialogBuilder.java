/*
 * Collects dialog settings through chained setters and their aliases; build then picks one of
 * three dialog kinds and applies the cancel flag. The static factories differ only in the bottom
 * flag they pass. Buttons and options share one list, and message and subContent are joined into
 * one content string. The host page can be given up front, but build(activity) overwrites it with
 * its argument. show() with no argument returns null when no host was set.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 统一的对话框构建:
 * 有图片时是 BpImageDialog(第一、二个按钮并排,第三个在底部);
 * 底部列表(listDialog/createBottom/bottomDialog/optionDialog/options,或只有选项没有标题和内容)是 BottomDialog;
 * 其余是居中的 ButtonDialog(标题、内容、按钮)。
 */
public class DialogBuilder {

    /**
     * Fixed at construction. When true it selects the bottom list, but only if no image setting
     * was given, because the image check runs first in build.
     */
    private final boolean bottom;
    /**
     * Set by setActivity, or by setContext only when the context is an Activity; any other context
     * clears it to null.
     */
    private Activity activity;
    private String title;
    private String message;
    private String subContent;
    /**
     * Used only by the bottom list, where it is passed as that builder's title.
     */
    private String cancelText;
    private View customView;
    /**
     * Passed only to the bottom list; the other two kinds ignore it.
     */
    private View.OnClickListener cancelListener;
    private boolean cancelable = true;
    /**
     * Serves as both buttons and options. In the image dialog, indexes 0, 1 and 2 map to the
     * first, second and bottom slots.
     */
    private final List<DialogButton> items = new ArrayList<>();
    private String imageUrl;
    private int imageRes;
    /**
     * A non-null type on its own is enough to select the image dialog, even with no resource or
     * URL.
     */
    private BpImageDialog.ImageType imageType;

    private DialogBuilder(boolean bottom) {
        this.bottom = bottom;
    }

    // ---------------- 居中的对话框 ----------------

    public static DialogBuilder create() {
        return new DialogBuilder(false);
    }

    public static DialogBuilder newBuilder() {
        return create();
    }

    public static DialogBuilder getInstance() {
        return create();
    }

    public static DialogBuilder newInstance() {
        return create();
    }

    public static DialogBuilder builder() {
        return create();
    }

    public static DialogBuilder alert() {
        return create();
    }

    public static DialogBuilder alertDialog() {
        return create();
    }

    public static DialogBuilder confirmDialog() {
        return create();
    }

    public static DialogBuilder centerDialog() {
        return create();
    }

    // ---------------- 底部列表 ----------------

    public static DialogBuilder createBottom() {
        return new DialogBuilder(true);
    }

    public static DialogBuilder listDialog() {
        return createBottom();
    }

    public static DialogBuilder bottomDialog() {
        return createBottom();
    }

    public static DialogBuilder optionDialog() {
        return createBottom();
    }

    public static DialogBuilder options() {
        return createBottom();
    }

    // ---------------- 宿主 ----------------

    public DialogBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public DialogBuilder setContext(Context context) {
        // A non-Activity context, such as the application, clears a host set earlier, so a later
        // show() returns null.
        this.activity = context instanceof Activity ? (Activity) context : null;
        return this;
    }

    public DialogBuilder context(Context context) {
        return setContext(context);
    }

    public DialogBuilder attach(Activity activity) {
        return setActivity(activity);
    }

    public DialogBuilder attachTo(Activity activity) {
        return setActivity(activity);
    }

    // ---------------- 内容 ----------------

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder title(String title) {
        return setTitle(title);
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder message(String message) {
        return setMessage(message);
    }

    public DialogBuilder setContent(String content) {
        return setMessage(content);
    }

    /** 内容下的第二行文字,接在内容后显示 */
    public DialogBuilder setSubContent(String subContent) {
        this.subContent = subContent;
        return this;
    }

    public DialogBuilder setContentView(View view) {
        this.customView = view;
        return this;
    }

    public DialogBuilder setCustomView(View view) {
        return setContentView(view);
    }

    public DialogBuilder setImage(int resId) {
        this.imageRes = resId;
        return this;
    }

    public DialogBuilder setImageRes(int resId) {
        return setImage(resId);
    }

    public DialogBuilder setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public DialogBuilder setImageType(BpImageDialog.ImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    // ---------------- 按钮与选项 ----------------

    public DialogBuilder setButtons(DialogButton... buttons) {
        // Replaces the list; setButton and setItem append instead.
        items.clear();
        return addButtons(buttons);
    }

    public DialogBuilder addButtons(DialogButton... buttons) {
        // A null array adds nothing and leaves the list as it was.
        if (buttons != null) {
            items.addAll(Arrays.asList(buttons));
        }
        return this;
    }

    public DialogBuilder buttons(DialogButton... buttons) {
        return setButtons(buttons);
    }

    public DialogBuilder setButton(DialogButton button) {
        return addButtons(button);
    }

    public DialogBuilder setItems(DialogButton... items) {
        return setButtons(items);
    }

    public DialogBuilder items(DialogButton... items) {
        return setButtons(items);
    }

    public DialogBuilder addItems(DialogButton... items) {
        return addButtons(items);
    }

    public DialogBuilder setItem(DialogButton item) {
        return addButtons(item);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    /** 底部列表取消按钮的文字 */
    public DialogBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    // ---------------- 生成与显示 ----------------

    public Dialog build(Activity activity) {
        this.activity = activity;
        // An empty list becomes null, so the dialog builders receive no buttons rather than an
        // empty array.
        DialogButton[] buttons = items.isEmpty() ? null : items.toArray(new DialogButton[0]);
        // With message "A" and subContent "B" the content is "A\nB"; with only one of them set,
        // the content is that one alone.
        String content = subContent == null ? message : (message == null ? subContent : message + "\n" + subContent);
        Dialog dialog;
        // Checked first, so an image setting wins even over createBottom.
        if (imageRes != 0 || imageUrl != null || imageType != null) {
            BpImageDialog.ImageDialogBuilder builder = new BpImageDialog.ImageDialogBuilder()
                    .setTitle(title).setContent(content).setImageRes(imageRes).setImageUrl(imageUrl)
                    .setImageType(imageType).setCustomView(customView);
            // One button goes to the bottom slot. Two sit side by side. A third goes to the bottom
            // slot, and any after the third are not used.
            if (items.size() == 1) {
                builder.setBottomButton(items.get(0));
            } else {
                if (items.size() > 0) builder.setFirstButton(items.get(0));
                if (items.size() > 1) builder.setSecondButton(items.get(1));
                if (items.size() > 2) builder.setBottomButton(items.get(2));
            }
            dialog = builder.create(activity);
        } else if (bottom || customView != null || (title == null && message == null && buttons != null)) {
            dialog = new BottomDialog.BottomDialogBuilder()
                    .setButtons(buttons).setCustomView(customView)
                    .setTitle(cancelText).setCancelListener(cancelListener)
                    .create(activity);
        } else {
            // The centred dialog receives the joined content, but not the custom view, the cancel
            // text or the cancel listener.
            dialog = new ButtonDialog.Builder().setTitle(title).setMessage(content).setButtons(buttons)
                    .create(activity);
        }
        // One flag controls both the back key and a tap outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Returned without being shown; show(activity) is what displays it.
        return dialog;
    }

    public Dialog show(Activity activity) {
        Dialog dialog = build(activity);
        // The dialog is built even for a missing or finishing page, but is shown only when the
        // page exists and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /** 在 attach/setActivity/setContext 给出的页面上显示;没有页面时不显示 */
    public Dialog show() {
        // With no host nothing is built, and the caller receives null.
        return activity == null ? null : show(activity);
    }
}
