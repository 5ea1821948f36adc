/*
 * Builds the cells of one emoji panel grid from an array of Emojicon. Pack emojis show an
 * ImageView whose bitmap is decoded from a file named by the emoji string. All other emojis show a
 * TextView holding the string. Each cell kind reuses a recycled view only when it has the matching
 * class.
 */
package com.ralvadex.emoji.emojicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

import java.io.File;

/**
 * Grid adapter of one panel page. Text emojis show as text; pictures of the downloaded pack show
 * the picture file (under the app's external "Caches" directory, where the pack is unzipped).
 */
public class EmojiconAdapter extends ArrayAdapter<Emojicon> {

    /**
     * In sp, so text emojis follow the user's font scale.
     */
    private static final int TEXT_SIZE_SP = 24;
    /**
     * Fixed cell height for pack pictures. Text cells instead wrap their content.
     */
    private static final int PACK_SIZE_DP = 64;

    private final boolean mUseSystemDefault;

    public EmojiconAdapter(Context context, Emojicon[] data, boolean useSystemDefault) {
        // Null data becomes an empty array, so the grid shows no cells instead of failing.
        super(context, 0, data == null ? new Emojicon[0] : data);
        mUseSystemDefault = useSystemDefault;
    }

    public boolean isUseSystemDefault() {
        return mUseSystemDefault;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Emojicon emojicon = getItem(position);
        if (emojicon != null && emojicon.getType() == Emojicon.TYPE_PACK) {
            // convertView may be of the other kind, since the grid mixes both. The instanceof
            // check falls back to a fresh view in that case.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : newImageView();
            // The file is decoded on every call. A null result clears the image.
            imageView.setImageBitmap(loadPackPicture(emojicon.getEmoji()));
            // For pack emojis the emoji string is the file name, so it also serves as the
            // description.
            imageView.setContentDescription(emojicon.getEmoji());
            return imageView;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        // A null item gives an empty text cell.
        textView.setText(emojicon == null ? "" : emojicon.getEmoji());
        return textView;
    }

    private TextView newTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        int padding = dp(6);
        textView.setPadding(0, padding, 0, padding);
        textView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private ImageView newImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = dp(6);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(PACK_SIZE_DP)));
        return imageView;
    }

    private Bitmap loadPackPicture(String fileName) {
        if (fileName == null) {
            return null;
        }
        // getExternalFilesDir returns null when external storage is unavailable. In that case no
        // picture is shown.
        File dir = getContext().getExternalFilesDir("Caches");
        if (dir == null) {
            return null;
        }
        File file = new File(dir, fileName);
        // A missing file or a directory with that name yields null instead of a decode attempt.
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    private int dp(int value) {
        // Converts dp to pixels for the screen's density, truncating toward zero. For example,
        // dp(64) at density 2.0 gives 128 px, and dp(6) at 1.5 gives 9 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
