package carmodel.presenter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * GsonSerializer and ObjectSerializer return null from read and false from write on failure.
 */
public interface Serializer {

    /**
     * Reads an object of the given type from the stream.
     */
    <T> T read(InputStream inputStream, Type type);

    /**
     * Writes the object to the stream.
     */
    boolean write(OutputStream outputStream, Object object);
}
