/*
 * Retrofit call that GETs address data from a caller-given URL with a timestamp query parameter,
 * emitting the wrapped result as an Observable.
 */
package com.ralvadex.libcommon.address;

import com.ralvadex.libcommon.address.beans.Address;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Address data api set.
 */
public interface AddressApi {
    @GET
    Observable<HttpResult<Address>> fetchAddress(@Url String url, @Query("timestamp") Long timestamp);
}
