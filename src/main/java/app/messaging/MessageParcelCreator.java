/*
 * Parcelable creator for two types: with kind 0 it reads a CloudMessage from a field-tagged
 * parcel, with any other kind a zzd built around a strong binder; newArray follows the same
 * choice.
 */
package app.messaging;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.zzd;

import parcel.ParcelReader;

public final class MessageParcelCreator implements Parcelable.Creator {
    // 0 creates CloudMessage instances, any other value zzd instances
    public final int kind;

    public MessageParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int end = ParcelReader.readHeader(parcel);
                Intent intent = null;
                // Reads tagged fields up to the header's end; the char cast keeps the tag's low 16
                // bits as the field id, id 1 holds the Intent, other ids are skipped, and the
                // Intent stays null if absent.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        intent = (Intent) ParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                // Confirms reading stopped at the header's end before the message is built.
                ParcelReader.ensureAtEnd(parcel, end);
                return new CloudMessage(intent);
            default:
                IBinder iBinder = parcel.readStrongBinder();
                return new zzd(iBinder);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new CloudMessage[i];
            default:
                return new zzd[i];
        }
    }
}
