package prefs;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the loan and payment lists into the string stored under PREF_LOANS_LIST and
 * PREF_PAYMENTS_LIST and back (Java serialization, Base64 text).
 */
public final class ListSerializer {

    public static String serialize(List list) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Copied into an ArrayList so that deserialize's cast holds whatever List is passed. A
            // non-serializable element throws NotSerializableException, which is rethrown below.
            out.writeObject(new ArrayList(list));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // NO_WRAP keeps the text on one line; decode uses the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * An unreadable string gives an empty list.
     */
    public static ArrayList deserialize(String value) {
        // An empty string decodes to no bytes, so the stream header read throws EOFException and
        // an empty list is returned. Bad Base64 throws IllegalArgumentException.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return (ArrayList) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
            return new ArrayList();
        }
    }
}
