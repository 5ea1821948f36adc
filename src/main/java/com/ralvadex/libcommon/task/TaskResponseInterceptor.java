/*
 * Inspects every HTTP response passing through this OkHttp interceptor for embedded tasks without
 * altering it. The body is fully buffered, and a copy is decoded to text and handed to
 * ThreadUtils.execute for parsing. Each Task found in the parsed data is posted to the default
 * EventBus for its subscribers, and the original response is returned as is.
 */
package com.ralvadex.libcommon.task;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.library.ylog.YLog;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TaskResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);//响应
        final String content;
        ResponseBody body = response.body();
        if (body != null) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            MediaType contentType = body.contentType();
            // The default charset applies when the body has no content type, when its content
            // type has no charset parameter, or when its charset is unsupported.
            Charset charset = Charset.defaultCharset();
            if (contentType != null) {
                try {
                    // An unsupported charset is caught and the default charset is kept, so
                    // decoding still proceeds.
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            if (charset != null) {
                // Reading from a clone leaves the original buffer intact, so the caller can still
                // read the response body after this interceptor returns.
                content = buffer.clone().readString(charset);
                // Parsing goes through ThreadUtils.execute, so intercept returns without waiting
                // for it; content is final so the Runnable can capture it.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        dispatchTasks(content);
                    }
                });
            }
        }
        return response;
    }

    /**
     * 解析分发任务
     */
    private void dispatchTasks(String content) {
        if (!StringUtils.isEmpty(content)) {
            Type type = new TypeToken<HttpResult<TaskResult>>() {
            }.getType();
            Gson gson = new Gson();
            try {
                HttpResult<TaskResult> result = gson.fromJson(content, type);
                // Responses that are not a successful HttpResult with a non-null tasks list post
                // nothing, and JSON that does not fit the type is caught and logged.
                if(result != null && result.isSuccess() && result.data != null && result.data.tasks != null){
                    //分发任务
                    for (Task task : result.data.tasks){
                        EventBus.getDefault().post(task);
                    }
                }
            } catch (Exception e) {
                YLog.error(e.getMessage());
            }

        }
    }

}
