/*
 * Serializer built on Java object streams: write stores one object and read restores it, and both
 * close the stream they are given.
 */
package carmodel.presenter;


import com.drarono.library.ylog.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * 序列化
 */
public class ObjectSerializer implements Serializer {

    /**
     * type is not used, because the class comes from the stream itself; a class missing at runtime
     * or a corrupt stream gives null.
     */
    @Override public <T> T read(InputStream inputStream, Type type) {
        Object result = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(inputStream);
            result = ois.readObject();
        } catch (IOException e) {
            YLog.info(e);
        } catch (ClassNotFoundException e) {
            YLog.info(e);
        } finally {
            FileUtils2.closeQuietly(ois);
        }
        return (T) result;
    }

    /**
     * object must be Serializable; otherwise writeObject throws a subclass of IOException and
     * false is returned.
     */
    @Override public boolean write(OutputStream outputStream, Object object) {
        boolean result = false;
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(outputStream);
            oos.writeObject(object);
            oos.flush();
            result = true;
        } catch (IOException e) {
            YLog.info(e);
        } finally {
            FileUtils2.closeQuietly(oos);
        }
        return result;
    }
}
