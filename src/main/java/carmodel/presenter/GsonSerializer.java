/*
 * Serializer that writes objects as JSON text with Gson and reads them back, using a default Gson
 * when none is given.
 */
package carmodel.presenter;


import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.drarono.library.ylog.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class GsonSerializer implements Serializer {

    private Gson gson = new Gson();

    public GsonSerializer(Gson gson) {
        if (gson != null) {
            this.gson = gson;
        }else{
            this.gson = new Gson();
        }
    }

    public GsonSerializer() {
        this(new Gson());
    }

    /**
     * Returns null on malformed JSON or I/O failure, and the stream is closed either way. The cast
     * to T is unchecked, so a mismatch with type only shows up later at the caller.
     */
    @Override public <T> T read(InputStream inputStream, Type type) {
        T result = null;
        try {
            result = (T) gson.getAdapter(TypeToken.get(type)).read(gson.newJsonReader(new InputStreamReader(inputStream)));
        } catch (JsonIOException | JsonSyntaxException jsonException) {
            YLog.info(jsonException);
        } catch (IOException ioException) {
            YLog.info(ioException);
        } finally {
            FileUtils2.closeQuietly(inputStream);
        }
        return result;
    }

    @Override public boolean write(OutputStream outputStream, Object o) {
        boolean result = false;
        try {
            // Encoded with the platform default charset, the same one InputStreamReader in read
            // decodes with.
            byte[] results = gson.toJson(o).getBytes();
            outputStream.write(results, 0, results.length);
            outputStream.flush();
            result = true;
        } catch (JsonIOException jsonIOException) {
            YLog.info(jsonIOException);
        } catch (IOException ioException) {
            YLog.info(ioException);
        } finally {
            // Closes the caller's stream even on success, so each stream carries exactly one
            // object.
            FileUtils2.closeQuietly(outputStream);
        }
        return result;
    }
}
