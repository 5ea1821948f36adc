package carmodel.presenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Static helpers only. The private constructor throws AssertionError, so even reflective
 * instantiation fails.
 */
public class ObjectUtils {

    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * Determines whether two possibly-null objects are equal. Returns:
     * <p>
     * <ul>
     * <li>{@code true} if {@code a} and {@code b} are both null.
     * <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal
     * according to {@link Object#equals(Object)}.
     * <li>{@code false} in all other situations.
     * </ul>
     * <p>
     * <p>This assumes that any non-null objects passed to this function conform to the {@code
     * equals()} contract.
     */
    public static boolean equalsSafe(Object a, Object b) {
        // The a == b test covers identical references and the both-null case before equals is
        // reached.
        return (a == b) || (a == null ? b == null : a.equals(b));
    }

    /**
     * null gives "", so callers never get the string "null".
     */
    public static String toStringSafe(Object obj) {
        if (obj == null)
            return "";
        if (obj instanceof String)
            return (String) obj;
        else
            return obj.toString();
    }

    /**
     * A null array throws NullPointerException. The same holds for the other array converters.
     */
    public static Long[] toLongObjects(long[] longArray) {
        Long[] result = new Long[longArray.length];
        for (int i = 0; i < longArray.length; i++) {
            result[i] = longArray[i]; // Boxing!
        }
        return result;
    }

    /**
     * A null element throws NullPointerException on unboxing.
     */
    public static long[] toPrimitiveLongs(Long[] longObjects) {
        long[] result = new long[longObjects.length];
        for (int i = 0; i < longObjects.length; i++) {
            result[i] = longObjects[i]; // Unboxing!
        }
        return result;
    }

    public static Integer[] toIntegers(int[] intArray) {
        Integer[] result = new Integer[intArray.length];
        for (int i = 0; i < intArray.length; i++) {
            result[i] = intArray[i]; // Boxing!
        }
        return result;
    }

    public static int[] toPrimitiveInts(Integer[] intObjects) {
        int[] result = new int[intObjects.length];
        for (int i = 0; i < intObjects.length; i++) {
            result[i] = intObjects[i]; // Unboxing!
        }
        return result;
    }

    /**
     * Compare two objects with possible null values
     *
     * @return 0 if both is null; -1 if o1 is null and o2 is not null;
     * 1 if o1 is not null and o2 is null;
     * o1.compareTo(o2) if both are not null
     */
    public static <V> int compareNullable(V o1, V o2) {
        int result = 0;
        if (o1 == null) {
            if (o2 != null) {
                result = -1;
            }
        } else {
            if (o2 == null) {
                result = 1;
            } else {
                result = ((Comparable) o1).compareTo(o2);
            }
        }
        return result;
    }

    /**
     * 返回对象的序列化大小，当传入的对象序列化发生异常的时候返回1
     *
     * @param o 要序列化的对象
     * @return o对象序列化的大小
     */
    public static int getSerializedSize(Object o) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int size;
        try {
            new ObjectOutputStream(b).writeObject(o);
            // Subtracts the 4-byte stream header (magic and version) that ObjectOutputStream
            // writes first, so only the object's own bytes are counted.
            size = b.toByteArray().length - 4;
        } catch (IOException e) {
            size = 1;
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 如果value为空，则抛出NullPointerException，否则返回该值。
     *
     * @param value  the value to validate
     * @param errMsg the exception msg if error occurs
     * @param <T>    value type
     * @return value if value is not null
     */
    public static <T> T requireNonNull(T value, String errMsg) {
        if (value == null) {
            throw new NullPointerException(errMsg);
        }
        return value;
    }

}
