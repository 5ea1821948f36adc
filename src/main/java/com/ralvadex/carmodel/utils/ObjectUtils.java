/*
 * Static helpers for null-tolerant equality, string conversion and ordering, for boxing and
 * unboxing long and int arrays, for a serialized-size estimate and for a null check with a
 * message.
 */
package com.ralvadex.carmodel.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 对象工具
 */

public class ObjectUtils {
    /**
     * Throws, so the class is never instantiated, even through reflection.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * True for the same reference or for two nulls; otherwise delegates to a.equals(b).
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || ((a == null) ? (b == null) : a.equals(b));
    }

    /**
     * null gives ""; a String is returned as is, without a toString call.
     */
    public static String toStringSafe(Object obj) {
        return obj == null ? "" : (obj instanceof String) ? (String) obj : obj.toString();
    }

    public static Long[] boxLongs(final long[] value) {
        Long[] boxes = new Long[value.length];
        for (int i = 0; i < value.length; i++) {
            boxes[i] = value[i];
        }
        return boxes;
    }

    /**
     * A null element throws NullPointerException when auto-unboxed; unboxInts behaves the same
     * way.
     */
    public static long[] unboxLongs(final Long[] value) {
        long[] primitives = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            primitives[i] = value[i];
        }
        return primitives;
    }

    public static Integer[] boxInts(final int[] value) {
        Integer[] boxes = new Integer[value.length];
        for (int i = 0; i < value.length; i++) {
            boxes[i] = value[i];
        }
        return boxes;
    }

    public static int[] unboxInts(final Integer[] value) {
        int[] primitives = new int[value.length];
        for (int i = 0; i < value.length; i++) {
            primitives[i] = value[i];
        }
        return primitives;
    }

    /**
     * Orders nulls first: (null, x) gives -1, (x, null) gives 1 and two nulls give 0. A non-null
     * o1 must implement Comparable, or the cast throws ClassCastException.
     */
    public static <V> int compareNullable(V o1, V o2) {
        if (o1 == null) {
            return o2 == null ? 0 : -1;
        }
        if (o2 == null) {
            return 1;
        }

        Comparable<V> c1 = (Comparable<V>) o1;
        return c1.compareTo(o2);
    }

    /**
     * Subtracts the 4-byte stream header written by the ObjectOutputStream constructor from the
     * bytes in the buffer. An IOException, such as one for a non-Serializable instance, returns 1.
     */
    public static int serializedSize(final Object instance) {
        int size = 1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(instance);
            byte[] bytes = baos.toByteArray();
            return (bytes.length - 4);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Returns obj so the check can sit inline in an assignment.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }
}
