/*
 * Stand-in for Play services' SafeParcelReader: reads an object written as a header (id 20293 and
 * size) followed by fields, each a header int (id in the low 16 bits, size in the high 16 bits, or
 * 0xFFFF there and the size in the next int) and its data.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelReader {
    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        // The size is read but not checked here or in readBoolean; SafeParcelReader fails unless
        // it is 8 for a long and 4 for a boolean.
        readSize(header, parcel);
        return parcel.readLong();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        readSize(header, parcel);
        return parcel.readInt() != 0;
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int position = parcel.dataPosition();
        if (size == 0) return null;
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails unless the read position is exactly at end. */
    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
