/*
 * Wraps one picked image as a multipart part named file, declared as image/jpeg, using the file's
 * own name as its file name.
 */
package core;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 问答与点评上传的图片:选中的图(压缩后的优先)作为 multipart 的 file 部分
 */
public class QaUploads {

    public static MultipartBody.Part part(LocalMedia media) {
        // The compressed copy is used whenever its path is non-empty.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        File file = new File(path == null ? "" : path);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
