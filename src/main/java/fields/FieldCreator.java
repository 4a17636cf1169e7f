/*
 * Rebuilds a FastJsonResponse$Field from a parcel in the SafeParcel layout. createFromParcel gets
 * the object's end position from ParcelReader and reads one field header at a time, dispatching on
 * the field id to the matching reader. It then checks that the parcel stopped exactly at that end
 * before calling the constructor. Fields absent from the parcel keep 0, false or null.
 */
package fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import safeparcel.ParcelReader;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends;
        // the loop never reads past it.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        boolean z = false;
        int i3 = 0;
        boolean z2 = false;
        int i4 = 0;
        String str = null;
        String str2 = null;
        zaa zaaVar = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00040003 gives id 3.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                case '\t':
                    zaaVar = (zaa) ParcelReader.createParcelable(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 9 are skipped, so a parcel carrying extra fields still
                    // reads.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse$Field(i, i2, z, i3, z2, str, i4, str2, zaaVar);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FastJsonResponse$Field[i];
    }
}
