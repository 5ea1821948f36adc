package com.ralvadex.emoji.model;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The emoji pack: the current pack's version and address, and its download.
 */
public interface EmojiApiService {
    @GET
    Observable<HttpResult<MojiBeen>> getSerialVendorList(@Url String url, @Query("version") int version, @Query("appName") String appName);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
