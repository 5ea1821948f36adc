/*
 * Retrofit service for red-packet endpoints; each method takes its full request URL at call time
 * through @Url and returns an Observable of the server's HttpResult envelope.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.redpacket.model.RedPacketNewsResponse;
import com.ralvadex.libcommon.redpacket.model.RedPacketUnpackNewsResponse;
import com.ralvadex.libcommon.redpacket.model.RedPacketUnpackResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RedPacketApi {


    /**
     * A POST with no body; only the URL varies.
     */
    @POST
    Observable<HttpResult<RedPacketUnpackNewsResponse>> getRedPacketUnpackNews(@Url String url);

    /**
     * Sent as a form-encoded body with the fields packType, liveid and sign.
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HttpResult<RedPacketUnpackResponse>> unpackRedPacket(@Url String url,
                                                                                         @Field("packType") int packType,
                                                                                         @Field("liveid") String liveId,
                                                                                         @Field("sign") String sign);

    @GET
    io.reactivex.Observable<HttpResult<RedPacketNewsResponse>> getRedPacketNews(@Url String url);

}
