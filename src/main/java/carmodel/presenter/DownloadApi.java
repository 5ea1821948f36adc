package carmodel.presenter;

import io.reactivex.O000Oo0;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @GET
    @Streaming
    O000Oo0<ResponseBody> download(@Url String url);
}
