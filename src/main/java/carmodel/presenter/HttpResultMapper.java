/*
 * Unwraps an HttpResult into its data for Rx chains; a failed result becomes an APIRuntimeError
 * carrying its message, status and the whole result as JSON, and travels downstream as an error.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

/**
 * 将HttpResult转换为业务方使用的RX结果
 */
public class HttpResultMapper<T> implements RxFunction {

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(@NonNull Object o) throws Exception {
        // The input must be an HttpResult, otherwise the cast throws ClassCastException.
        return unwrap((HttpResult<T>) o);
    }

    public T unwrap(@NonNull HttpResult<T> result) throws Exception {
        if (!result.isSuccess()) {
            throw new YCCallAdapter.APIRuntimeError(result.message, result.status, new Gson().toJson(result));
        }
        return result.data;
    }

}
