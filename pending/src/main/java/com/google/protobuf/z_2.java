/*
 * Static helpers and shared constants: null checks that throw NullPointerException with or without
 * a message, UTF-8 decoding, a 31-multiplier hash over byte ranges, hash mixes for long and
 * boolean values, and one empty byte array reused directly and wrapped as a ByteBuffer. The nested
 * interfaces a_2, b_2, f_2, g_2 and h_2 type the random-access list contract i_2 for boolean,
 * double, float, int and long elements, and each narrows a(int) to return its own type.
 */
package com.google.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class z_2 {
    public static final byte[] d = new byte[0];
    /**
     * Wraps the same zero-length array, so the buffer has no bytes remaining.
     */
    public static final ByteBuffer e = ByteBuffer.wrap(d);
    public static final com.google.protobuf.i_2 f = com.google.protobuf.i_2.k(d);
    static final Charset c = Charset.forName("ISO-8859-1");
    static final Charset a = Charset.forName("US-ASCII");
    static final Charset b = Charset.forName("UTF-8");

    public interface a_2 extends i_2<Boolean> {
        a_2 a(int i);
    }

    public interface b_2 extends i_2<Double> {
        b_2 a(int i);
    }

    public interface c_2 {
        int getNumber();
    }

    public interface d_2<T extends c_2> {
        T findValueByNumber(int i);
    }

    public interface e_2 {
        boolean a(int i);
    }

    public interface f_2 extends i_2<Float> {
        f_2 a(int i);
    }

    public interface g_2 extends i_2<Integer> {
        g_2 a(int i);
    }

    public interface h_2 extends i_2<Long> {
        h_2 a(int i);
    }

    public interface i_2<E> extends List<E>, RandomAccess {
        boolean k();

        i_2<E> a(int newSize);

        void e();
    }

    static <T> T a(T obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException();
    }

    static <T> T b(T obj, String message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(message);
    }

    public static boolean g(byte[] bytes) {
        return u0_2.s(bytes);
    }

    public static String j(byte[] bytes) {
        return new String(bytes, b);
    }

    public static int f(long value) {
        // XOR folds the high 32 bits onto the low ones before truncation; for 1L << 32 the result
        // is 1.
        return (int) (value ^ (value >>> 32));
    }

    static int i(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = (h * 31) + bytes[i];
        }
        return h;
    }

    public static int c(boolean value) {
        return value ? 1231 : 1237;
    }

    public static int d(byte[] bytes) {
        return e(bytes, 0, bytes.length);
    }

    // A hash of zero is reported as 1.
    static int e(byte[] bytes, int offset, int length) {
        // The hash is seeded with the length, so {1, 2} gives (2*31+1)*31+2 = 1955; bytes are
        // signed, so 0xFF adds -1.
        int h = i(length, bytes, offset, length);
        return h == 0 ? 1 : h;
    }

    static Object h(Object message, Object other) {
        return ((S_2) message).toBuilder().mergeFrom((S_2) other).buildPartial();
    }
}
