/*
 * Converts in both directions with one default-configured Gson: answers into whatever type the
 * service method declares, and @Body arguments into UTF-8 JSON request bodies. Retrofit asks each
 * method for its converters and reuses the ones returned, and each converter holds the TypeAdapter
 * looked up for its type.
 */
package com.ralvadex.libcommon.net.retrofit2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads answers and writes @Body requests as JSON with Gson; answers are read leniently.
 */
public final class YCGsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    public static YCGsonConverterFactory create() {
        return new YCGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    JsonReader reader = gson.newJsonReader(body.charStream());
                    // Lenient mode lets the reader accept JSON that strict parsing rejects, such
                    // as unquoted names or single-quoted strings.
                    reader.setLenient(true);
                    return adapter.read(reader);
                } finally {
                    // The body is closed even when reading throws, so a parse failure also
                    // releases the connection.
                    body.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8")));
                adapter.write(writer, value);
                // Closing flushes the writer's buffered characters into the okio buffer; reading
                // the buffer before that could give a short or empty body.
                writer.close();
                // The content type declares UTF-8, the same charset the writer encoded with.
                return RequestBody.create(JSON, buffer.readByteString());
            }
        };
    }
}
