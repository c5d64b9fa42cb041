/*
 * Rebuilds a zzcl from a Parcel that holds a header followed by tagged fields, and creates typed
 * arrays of zzcl. createFromParcel reads the header to learn where this object's data ends. It
 * then reads one field header at a time and stores each value by its field id until it reaches
 * that position. Finally it passes the end position to checkEnd.
 */
package app.measurement.frontend;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.zzcl;

import parcel.ParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults of 0, false and null. A parcel with
        // no fields still yields a zzcl.
        long firstLong = 0;
        long secondLong = 0;
        boolean flag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits, and those bits pick the field. Ids 1 to
            // 8 are stored; any other id goes to skipField. For example, a header whose low bits
            // are 7 is read as the Bundle.
            switch ((char) header) {
                case 1:
                    firstLong = ParcelReader.readLong(header, parcel);
                    break;
                case 2:
                    secondLong = ParcelReader.readLong(header, parcel);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(header, parcel);
                    break;
                case 4:
                    firstString = ParcelReader.readString(header, parcel);
                    break;
                case 5:
                    secondString = ParcelReader.readString(header, parcel);
                    break;
                case 6:
                    thirdString = ParcelReader.readString(header, parcel);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(header, parcel);
                    break;
                case 8:
                    fourthString = ParcelReader.readString(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new zzcl(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzcl[i];
    }
}
