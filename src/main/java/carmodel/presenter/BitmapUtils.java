/*
 * Image helpers for picking, decoding and showing photos; every method is static and no state is
 * shared between calls. listAlbums reads MediaStore newest first and groups images by bucket, and
 * asks getThumbnailPath for each image's thumbnail. The decode methods read the bounds first, pick
 * an inSampleSize, decode, and then pass the result through compressBitmapToLimit, which
 * re-encodes it as JPEG of about 100 KB. getExifRotation supplies angles for rotateBitmap and
 * computeScaledHeight. applyBlurToView chains scaleBitmap and centerCropBitmap before running a
 * RenderScript blur.
 */
package carmodel.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.drarono.autoeasy.module.login.data.AlbumInfo;
import com.drarono.autoeasy.module.login.data.AlbumItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtils {

    private static final float SCALE_RATIO = 0.4f;
    public static final int JPEG_QUALITY = 70;
    public static final int MAX_IMAGE_SIZE = 640;
    public static final String FILE_SCHEME_PREFIX = "file://";

    /**
     * Absolute path of the shared DCIM directory on external storage.
     */
    public static String getDcimPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    public static ArrayList<AlbumInfo> listAlbums(Context context) {
        ArrayList<AlbumInfo> albumInfoArrayList = new ArrayList<AlbumInfo>();
        // Keyed by BUCKET_ID, which is held in display_name, so two buckets with the same visible
        // name stay separate albums.
        Map<String, AlbumInfo> countMap = new HashMap<String, AlbumInfo>();
        String orderBy = MediaStore.Images.Media.DATE_ADDED + "  desc";
        ContentResolver cr = context.getContentResolver();
        // A null cursor skips the loop and the method returns an empty list.
        Cursor cursor = MediaStore.Images.Media.query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, orderBy);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int bitmapId = cursor.getInt(cursor
                            .getColumnIndex(MediaStore.Images.Media._ID));
                    String display_name = cursor
                            .getString(cursor
                                    .getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    String bucket_display_name = cursor
                            .getString(cursor
                                    .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String _data = cursor
                            .getString(cursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA));
                    String thumbPath = getThumbnailPath(context, bitmapId + "");
                    if (!TextUtils.isEmpty(thumbPath))
                        thumbPath = "file://" + thumbPath;
                    if (countMap.containsKey(display_name)) {
                        AlbumInfo countInfo = countMap.get(display_name);
                        countInfo.setPicturecount(countInfo.getPicturecount() + 1);
                        countInfo.getBitList().add(new AlbumItem(bitmapId, "file://" + _data, thumbPath));
                    } else {
                        AlbumInfo albumInfo = new AlbumInfo();
                        albumInfo.setDisplayName(bucket_display_name);
                        albumInfo.setBitmap(bitmapId);
                        albumInfo.setPath("file://" + _data);
                        albumInfo.setThumPath(thumbPath);
                        albumInfo.setPicturecount(1);
                        albumInfo.getBitList().add(new AlbumItem(bitmapId, "file://" + _data, thumbPath));
                        countMap.put(display_name, albumInfo);
                    }
                } while (cursor.moveToNext() && !cursor.isNull(0));
            }
        }

        if (cursor != null)
            cursor.close();

        for (Map.Entry<String, AlbumInfo> entry : countMap.entrySet()) {
            albumInfoArrayList.add(entry.getValue());
        }

        return albumInfoArrayList;
    }

    /**
     * Looks up the stored thumbnail file for the image whose id is passed as fileName. Returns
     * null when no thumbnail row exists or when anything throws, including a null cursor reaching
     * moveToNext.
     */
    public static String getThumbnailPath(Context context, String fileName) {
        String path = null;
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{MediaStore.Images.Thumbnails.DATA};
            String where = MediaStore.Images.Thumbnails.IMAGE_ID + "=?";
            String[] selectionArgs = {fileName};
            String[] thumbColumns = projection;
            Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, where, selectionArgs, "");
            if (cursor.moveToNext()) {
                // moveToNext on a fresh cursor already sits on the first row, so this keeps the
                // same position.
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }


    /**
     * if bitmap is beyond maxSize, we zoom it to make its scale down
     */
    public static Bitmap decodeCompressedBitmap(Context currentActivity, String picturePath) {
        // Decodes picturePath scaled down toward the screen size, then limits it through
        // compressBitmapToLimit; the context only supplies screen metrics.
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // if set to true, decode returns null (no bitmap)
        // Reads only the dimensions into options; the returned value is null and ignored.
        BitmapFactory.decodeFile(picturePath, options);

        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth, imgHeight = options.outHeight;
        // Screen size in pixels for the current orientation serves as the bound.
        float maxHeight = getScreenHeight(currentActivity);
        float maxWidth = getScreenWidth(currentActivity);
        // The sample size is the truncated ratio of the long side to the screen side. For example,
        // 4000x3000 on a 1080-wide screen gives 4000/1080 = 3. Images that fit use 1.
        int samplesize = 0;
        // A square image counts as landscape and is judged by width; a portrait image is judged by
        // height against the screen height.
        if (imgWidth >= imgHeight && imgWidth > maxWidth) {
            samplesize = (int) (options.outWidth / maxWidth);
        } else if (imgWidth < imgHeight && imgHeight > maxHeight) {
            samplesize = (int) (options.outHeight / maxHeight);
        } else {
            samplesize = 1;
        }
        options.inSampleSize = samplesize > 0 ? samplesize : 1;
        // If the file cannot be decoded, bitmap is null here and compressBitmapToLimit passes the
        // null straight through.
        bitmap = BitmapFactory.decodeFile(picturePath, options);
        bitmap = compressBitmapToLimit(bitmap);
        return bitmap;
    }

    /**
     * Sample size is the long side divided by divisor with integer division. For example,
     * 4000x3000 with divisor 1000 gives 4, and with divisor 5000 gives 0, which is raised to 1.
     * Divisor must not be 0. The decoded bitmap is then limited to about 100 KB of JPEG.
     */
    public static Bitmap decodeFileWithDivisor(String picturePath, int divisor) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // if set to true, decode returns null (no bitmap)
        BitmapFactory.decodeFile(picturePath, options);

        options.inJustDecodeBounds = false;
        int samplesize = 0;
        if (options.outWidth > options.outHeight) {
            samplesize = options.outWidth / divisor;
        } else {
            samplesize = options.outHeight / divisor;
        }
        options.inSampleSize = samplesize > 0 ? samplesize : 1;
        bitmap = BitmapFactory.decodeFile(picturePath, options);
        bitmap = compressBitmapToLimit(bitmap);
        return bitmap;
    }

    /**
     * Re-encodes the bitmap as JPEG with falling quality until it is at most 100 KB
     */
    public static Bitmap compressBitmapToLimit(Bitmap bitmap) {
        // A null input gives null, so failed decodes propagate without an exception.
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Integer division by 1024 lets up to 103423 bytes pass, since 103423/1024 = 100. The
        // qualities tried are 100, 100, 90 and so on down to 0. After quality 0 the loop ends even
        // if the data is still over the limit.
        while (baos.toByteArray().length / 1024 > 100 && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        // The JPEG bytes are decoded back into a new bitmap that carries the compression loss; the
        // input bitmap is not recycled.
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

        return BitmapFactory.decodeStream(bais, null, null);
    }

    /**
     * rotate bitmap when this bitmap is compressed
     *
     * @param bm          bitmap
     * @param orientation rotation angle in degrees
     */
    public static Bitmap rotateBitmap(Bitmap bm, final int orientation) {
        // Zero degrees or a null bitmap returns the same object, so callers cannot assume they got
        // a new bitmap.
        if (orientation == 0 || bm == null)
            return bm;
        Matrix mat = new Matrix();
        // Rotating about the center lets createBitmap compute the new bounds, so 90 and 270 swap
        // width and height.
        mat.setRotate(orientation, bm.getWidth() / 2f, bm.getHeight() / 2f);
        try {
            Bitmap bp = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mat, true);
            return bp;
        } catch (OutOfMemoryError e) {
            return bm;
        }
    }

    /**
     * get exif info of image file and get rotate angle of image
     */
    public static int getExifRotation(String picturePath) {
        // Maps the three pure-rotation EXIF orientations to 90, 180 or 270 degrees. Normal,
        // missing, mirrored or transposed orientations give 0, and so does any error while reading
        // the file.
        ExifInterface exif;
        int rotation = 0;
        try {
            exif = new ExifInterface(picturePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * get image file path by its uri
     */
    public static String getPathFromUri(final Intent data, Context context) {
        // Reads the _data column of the content Uri carried by data. The Video DATA constant names
        // the same column that image tables use. Throws if data holds no Uri, the query returns
        // null, or the result is empty.
        Uri imageUri = data.getData();
        String[] projection = {MediaStore.Video.Media.DATA};
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(imageUri, projection, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        return path;
    }

    /**
     * get current height of screen
     */
    protected static int getScreenHeight(Context currentActivity) {
        // Pixels from the current display metrics, so the value follows the device orientation.
        return currentActivity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * get current width of screen
     */
    protected static int getScreenWidth(Context currentActivity) {
        return currentActivity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Starts from the rounded ratio of the image's shorter side to the matching requested side,
     * then doubles it until the sampled pixel count is at most twice the requested area. For
     * example, 8000x1000 with 400x400 requested gives round(1000/400) = 3; 8000000/9 = 888888 is
     * above 320000, so 6 follows, which gives 222222 and is returned. Images within both bounds
     * get 1, and the result need not be a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            if (width > height) {
                // 取小的所在的边
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we should be more
            // aggressive with sample down the image (=larger inSampleSize).

            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down
            // further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * scan sd
     */
    public static void scanExternalStorage(Context context) {
        // Covers the whole external storage root with both a broadcast and a
        // MediaScannerConnection request. The empty listener means the caller gets no signal when
        // the scan completes.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(Environment.getExternalStorageDirectory())));
        String[] paths = new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()};
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * scan file path
     */
    public static void scanFile(Context context, Uri uri) {
        // Requests a scan of the Uri by broadcast and of its string form through
        // MediaScannerConnection; the empty listener gives the caller no completion signal.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);

        String[] paths = new String[]{uri.toString()};
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    public static void releaseBitmap(final Bitmap bitmap) {
    }

    /**
     * Returns {width, height}. When the shorter side is at least maxSize, that side is set to
     * maxSize and the longer side follows the aspect ratio, truncated; smaller images come back
     * unchanged. For example, 1280x960 with 640 gives a ratio of 1.333 and {853, 640}.
     */
    public static int[] computeBoundedSize(int w, int h, int maxSize) {
        int[] bounds = new int[2];
        bounds[0] = w;
        bounds[1] = h;
        float ratio = (float) w / (float) h;

        if (ratio == 1 && bounds[1] >= maxSize) {
            bounds[1] = maxSize;
            bounds[0] = maxSize;
        }

        if (ratio > 1 && h >= maxSize) {
            //height is more smaller than width
            bounds[1] = maxSize;
            bounds[0] = (int) (bounds[1] * ratio);
        }

        if (ratio < 1 && w >= maxSize) {
            bounds[0] = maxSize;
            bounds[1] = (int) (bounds[0] / ratio);
        }
        return bounds;
    }

    /**
     * Blurs the bitmap (optionally scaled and center-cropped to fill the view) and sets it as the view's background
     *
     * @param srcBitmap 源bitmap
     * @param dstView   要改变的view
     */
    @RequiresApi(api = 17)
    public static void applyBlurToView(Bitmap srcBitmap, View dstView, float radius, boolean isFill) {
        // A zero-size source gets a transparent background and no blur runs.
        if (srcBitmap.getWidth() == 0 || srcBitmap.getHeight() == 0) {
            dstView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        //用原图拷贝一遍，避免被替换掉
        Bitmap sourceBitmap = srcBitmap.copy(srcBitmap.getConfig(), srcBitmap.isMutable());

        if (isFill) {
            int originHeight = sourceBitmap.getHeight();
            int originWidth = sourceBitmap.getWidth();

            int measuredHeight = dstView.getMeasuredHeight();
            int measuredWidth = dstView.getMeasuredWidth();

            // For each axis the scale factor is the whole part of view size divided by bitmap
            // size, plus one, and the larger factor is used, so both scaled sides exceed the view
            // and the crop stays in bounds. For example, a 100x50 bitmap in a 300x200 view gives
            // toY = 5 and toX = 4; scale 5 yields 500x250, cropped from (100, 25). The view must
            // already be measured, because a zero measured size asks createBitmap for a 0-pixel
            // crop, which it rejects.
            float toY = (float) Math.floor(measuredHeight * 1.0f / originHeight + 1);
            float toX = (float) Math.floor(measuredWidth * 1.0f / originWidth + 1);
            // scaleBitmap recycles its input, so it works on the copy made above and the caller's
            // srcBitmap survives.
            sourceBitmap = scaleBitmap(sourceBitmap, (toY > toX) ? toY : toX);

            sourceBitmap = centerCropBitmap(sourceBitmap, measuredWidth, measuredHeight);
        }

        // These two bitmaps are the input the blur reads from and the output it writes into.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(dstView.getContext());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // ScriptIntrinsicBlur accepts only a radius above 0 and at most 25; any other value
        // throws.
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // The result is copied back before the allocations, the script and the RenderScript
        // context are destroyed; destroying them first would lose the output.
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        dstView.setBackground(new BitmapDrawable(outputBitmap));

    }

    /**
     * 裁剪bitmap，只保留中央crop_width x crop_height区域
     *
     * @param source      需要被裁剪的bitmap
     * @param crop_width  目标裁剪的宽
     * @param crop_height 目标裁剪的高
     */
    public static Bitmap centerCropBitmap(Bitmap source, int crop_width, int crop_height) {
        // Each offset is half the excess on its axis; for example, cropping 500x250 to 300x200
        // starts at (100, 25). The crop size must be positive and fit inside the source, or
        // createBitmap throws.
        int x = 0, y = 0;
        int width = source.getWidth();
        int height = source.getHeight();
        if (width > crop_width) {
            x = (width - crop_width) / 2;
        }
        if (height > crop_height) {
            y = (height - crop_height) / 2;
        }
        return Bitmap.createBitmap(source, x, y, crop_width, crop_height, null, false);
    }

    /**
     * Scales both axes by multiple through a matrix. The input is recycled unless createBitmap
     * returned that same object, so callers must not use the argument afterwards. Null gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float multiple) {
        if (bitmap == null) return null;

        int width = bitmap.getWidth(), height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(multiple, multiple);

        Bitmap targetBitmap = null;
        targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, false);
        if (!targetBitmap.equals(bitmap))
            bitmap.recycle();

        return targetBitmap;
    }

    /**
     * Height the image takes when drawn at screenWidth, computed from the file bounds without
     * decoding pixels; EXIF rotations of 90 or 270 swap the sides. For example, 4000x3000 at 1080
     * gives 810, or 1440 when rotated 90. A zero width or height gives 0, and any exception also
     * yields 0.
     */
    public static int computeScaledHeight(String path, int screenWidth) {
        try {
            BitmapFactory.Options optActial = new BitmapFactory.Options();
            optActial.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, optActial);

            int originWidth = optActial.outWidth;
            int originHeight = optActial.outHeight;
            int scaledHeight;
            if (originWidth == 0 || originHeight == 0)
                scaledHeight = 0;
            else {
                int orientation = BitmapUtils.getExifRotation(path);
                if (orientation == 90 || orientation == 270)
                    scaledHeight = originWidth * screenWidth / originHeight;
                else
                    scaledHeight = originHeight * screenWidth / originWidth;
            }
            return scaledHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Draws the resource at its intrinsic size into a new ARGB_8888 bitmap. Drawables without an
     * intrinsic size, such as plain colors that report -1, make createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(),
                canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
