/*
 * Static entry points that each return a fresh builder for one of three dialog kinds; none is
 * cached or shared.
 */
package com.ralvadex.libcommon.widgets.dialog;

public class DialogFactory {

    public static ButtonDialog.Builder newSelectDialogBuilder() {
        return new ButtonDialog.Builder();
    }

    public static BottomDialog.BottomDialogBuilder newBottomDialogBuilder() {
        return new BottomDialog.BottomDialogBuilder();
    }

    public static BpImageDialog.ImageDialogBuilder newImageDialogBuilder() {
        return new BpImageDialog.ImageDialogBuilder();
    }
}
