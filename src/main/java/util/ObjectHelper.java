package util;

import java.util.Arrays;

/**
 * Null-safe equality and hashing for the model classes.
 */
public final class ObjectHelper {

    public static boolean equal(Object a, Object b) {
        // equal(null, null) is true; a null a with a non-null b is false.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        // Hashes the varargs array element by element; hash() with no values gives 1.
        return Arrays.hashCode(values);
    }
}
