// Stand-in for PictureSelector 2.x: the picker screen; it hands on to the system's picker or camera and returns the picked files as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_OPEN_CAMERA = "picture_open_camera";
    static final String EXTRA_WITH_CAMERA = "picture_with_camera";
    static final String EXTRA_SELECTION_MODE = "picture_selection_mode";
    static final String EXTRA_MAX_SELECT = "picture_max_select";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_SELECTION = "picture_selection";

    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(systemIntent(), REQUEST_SYSTEM_PICKER);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private Intent systemIntent() {
        Intent config = getIntent();
        int mimeType = config.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        boolean video = mimeType == PictureMimeType.ofVideo();
        // The capture intent carries no MediaStore.EXTRA_OUTPUT, so a camera app returns only a
        // small thumbnail Bitmap in the "data" extra, which pickedPaths saves as a JPEG.
        // PictureSelector has the camera write the full-size picture to a file.
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (config.getBooleanExtra(EXTRA_OPEN_CAMERA, false)) {
            return capture;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : video ? "video/*" : "*/*");
        if (config.getIntExtra(EXTRA_SELECTION_MODE, PictureSelectionModel.MULTIPLE) == PictureSelectionModel.MULTIPLE
                && config.getIntExtra(EXTRA_MAX_SELECT, 9) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (!config.getBooleanExtra(EXTRA_WITH_CAMERA, false)) {
            return pick;
        }
        return Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        List<String> picked = resultCode == RESULT_OK ? pickedPaths(data) : new ArrayList<String>();
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent config = getIntent();
        boolean multiple = config.getIntExtra(EXTRA_SELECTION_MODE, PictureSelectionModel.MULTIPLE)
                == PictureSelectionModel.MULTIPLE;
        int max = multiple ? config.getIntExtra(EXTRA_MAX_SELECT, 9) : 1;
        boolean compress = config.getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (multiple) {
            List<LocalMedia> selection = config.getParcelableArrayListExtra(EXTRA_SELECTION);
            if (selection != null) {
                for (LocalMedia media : selection) {
                    if (!picked.contains(media.getPath())) {
                        result.add(media);
                    }
                }
            }
        }
        for (String path : picked) {
            // Picks beyond max, counting the kept earlier selection, are dropped silently here.
            // PictureSelector's own grid refuses a pick past the limit while the user is choosing.
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (compress) {
                // No smaller copy is made: the picked file is what gets uploaded.
                media.setCompressPath(path);
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_MEDIA, result));
        finish();
    }

    /** Local file paths of what the system picker or camera returned. */
    private List<String> pickedPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = localPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumbnail instanceof Bitmap) {
            String path = saveBitmap((Bitmap) thumbnail);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private String localPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no such column: the content is copied below
        }
        return copyToCache(uri);
    }

    private String copyToCache(Uri uri) {
        File file = newCacheFile(".tmp");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private String saveBitmap(Bitmap bitmap) {
        File file = newCacheFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private File newCacheFile(String suffix) {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, "PIC_" + System.nanoTime() + suffix);
    }
}
