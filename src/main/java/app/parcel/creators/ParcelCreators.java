/*
 * Rebuilds Google Play services data objects from tagged-field parcels and writes one of them,
 * GetServiceRequest, back out. The int given to the constructor picks one of thirteen target
 * classes, and createFromParcel and newArray both switch on it. Each read follows the same steps:
 * ParcelReader.readObjectHeader returns the end position, a loop reads one header int per field,
 * dispatches on its field number, and hands the header to a ParcelReader helper. After the loop,
 * ensureAtEnd is called and the collected values go to the target's constructor.
 * writeServiceRequest uses the same field numbers that type 2 reads, so the two must change
 * together.
 */
package app.parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.parcel.io.ParcelReader;
import app.download.ParcelWriter;

/**
 * One instance serves as the Parcelable.Creator for a single class. Type 0 to 11 each map to a
 * fixed class, and any other value, including negatives, falls to FavaDiagnosticsEntity in both
 * switches.
 */
public final class ParcelCreators implements Parcelable.Creator{
    /**
     * Fixed at construction and never changed, so a given creator always decodes the same class;
     * it must match the class that wrote the parcel or the field numbers are read with the wrong
     * meaning.
     */
    public final int type;

    public ParcelCreators(int i) {
        this.type = i;
    }

    /**
     * Writes the request as one framed object whose field numbers 1 to 8 and 10 to 15 match what
     * type 2 of createFromParcel reads; field 9 is written by neither side. The int argument is
     * the usual Parcelable write flags, passed on to nested typed arrays and parcelables.
     */
    public static void writeServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // The returned start position must reach finishObjectHeader at the end, so the object's
        // frame can be closed around every field written in between.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // For a plain int field a header carrying field number and length 4 is written first, then
        // the 4-byte value itself; the pair must stay together so the reader's readInt sees a
        // matching length.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.OooO00o);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.OooO0O0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.OooO0OO);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.OooO0Oo);
        ParcelWriter.writeIBinder(parcel, 5, getServiceRequest.OooO0o0);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.OooO0o, i);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.OooO0oO);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.OooO0oo, i);
        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.OooO, i);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.OooOO0, i);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans travel as an int 1 or 0 under a length-4 header, which is what readBoolean on
        // the type 2 side consumes for fields 12 and 14.
        parcel.writeInt(getServiceRequest.OooOO0O ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.OooOO0o);
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(getServiceRequest.OooOOO0 ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.OooOOO);
        // Must be the last call: fields written after it would fall outside the frame and be read
        // as the next object.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Fields may arrive in any order and a repeated field number simply overwrites the earlier
     * value, because each case keeps the last value its loop saw. Fields that never arrive keep
     * the defaults set before the loop.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Shared scratch value for types 8, 9 and 11; since one call runs one case, it always
        // starts at 0 there. Type 8 stores field 3 in it, type 9 uses it as a running row counter,
        // and type 11 stores field 1 in it.
        int i = 0;
        int i2 = this.type;
        switch (i2) {
            case 0:
                // readObjectHeader leaves the parcel just past the object's header and returns
                // where the object ends, which bounds the field loop below.
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                ConnectionTelemetryConfiguration configuration = null;
                Feature[] features = null;
                int i3 = 0;
                // The loop stops as soon as the position reaches end; each branch must consume
                // exactly its field, or the next header int is read from the middle of a value.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // number; the whole int is still passed to each helper.
                    char c = (char) readInt;
                    if (c == 1) {
                        bundle = ParcelReader.createBundle(parcel, readInt);
                    } else if (c == 2) {
                        features = (Feature[]) ParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    } else if (c == 3) {
                        i3 = ParcelReader.readInt(parcel, readInt);
                    } else if (c != 4) {
                        // Unrecognised field numbers are skipped rather than rejected, so parcels
                        // carrying extra fields still decode the known ones.
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        configuration = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                // Runs once the position has reached end, on every type, before any object is
                // built.
                ParcelReader.ensureAtEnd(parcel, end);
                // zzk is filled through its fields after a no-argument construction instead of a
                // constructor call; absent fields stay null, and OooO0OO stays 0.
                zzk info = new zzk();
                info.OooO00o = bundle;
                info.OooO0O0 = features;
                info.OooO0OO = i3;
                info.OooO0Oo = configuration;
                return info;
            // Builds ConnectionTelemetryConfiguration from a nested RootTelemetryConfiguration,
            // two flags, two int arrays and one int, all null, false or 0 when absent.
            case 1:
                int end2 = ParcelReader.readObjectHeader(parcel);
                int[] iArr = null;
                RootTelemetryConfiguration configuration2 = null;
                int[] iArr2 = null;
                boolean z = false;
                boolean z2 = false;
                int i4 = 0;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 1:
                            configuration2 = (RootTelemetryConfiguration) ParcelReader.createParcelable(parcel, readInt2, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            z = ParcelReader.readBoolean(parcel, readInt2);
                            break;
                        case 3:
                            z2 = ParcelReader.readBoolean(parcel, readInt2);
                            break;
                        case 4:
                            iArr = ParcelReader.createIntArray(parcel, readInt2);
                            break;
                        case 5:
                            i4 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 6:
                            iArr2 = ParcelReader.createIntArray(parcel, readInt2);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end2);
                // Constructor order differs from field order: field 4's array comes before field
                // 5's int, and field 6's array is last.
                return new ConnectionTelemetryConfiguration(configuration2, z, z2, iArr, i4, iArr2);
            case 2:
                int end3 = ParcelReader.readObjectHeader(parcel);
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                String str = null;
                IBinder iBinder = null;
                // Defaults for scopes and both feature arrays come from GetServiceRequest's static
                // fields, so a request that omits fields 6, 10 or 11 still gets those values
                // rather than null.
                Scope[] scopeArr = GetServiceRequest.OooOOOO;
                // A fresh empty Bundle is the default for field 7, so an absent field never yields
                // a null bundle, unlike the null defaults in types 0 and 9.
                Bundle bundle2 = new Bundle();
                Feature[] featureArr = GetServiceRequest.OooOOOo;
                Account account = null;
                // Both feature fields start from the same static array; fields 10 and 11 each
                // replace only their own copy of the reference.
                Feature[] featureArr2 = featureArr;
                String str2 = null;
                boolean z3 = false;
                int i8 = 0;
                boolean z4 = false;
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case 1:
                            i5 = ParcelReader.readInt(parcel, readInt3);
                            break;
                        case 2:
                            i6 = ParcelReader.readInt(parcel, readInt3);
                            break;
                        case 3:
                            i7 = ParcelReader.readInt(parcel, readInt3);
                            break;
                        case 4:
                            str = ParcelReader.createString(parcel, readInt3);
                            break;
                        case 5:
                            iBinder = ParcelReader.readIBinder(parcel, readInt3);
                            break;
                        case 6:
                            scopeArr = (Scope[]) ParcelReader.createTypedArray(parcel, readInt3, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = ParcelReader.createBundle(parcel, readInt3);
                            break;
                        case 8:
                            // Field 8 is decoded as an Account through Account.CREATOR.
                            account = (Account) ParcelReader.createParcelable(parcel, readInt3, Account.CREATOR);
                            break;
                        // Field 9 shares the skip path with unknown numbers, so its content is
                        // discarded even if present.
                        case 9:
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt3);
                            break;
                        case 10:
                            featureArr = (Feature[]) ParcelReader.createTypedArray(parcel, readInt3, Feature.CREATOR);
                            break;
                        case 11:
                            featureArr2 = (Feature[]) ParcelReader.createTypedArray(parcel, readInt3, Feature.CREATOR);
                            break;
                        case 12:
                            z3 = ParcelReader.readBoolean(parcel, readInt3);
                            break;
                        case 13:
                            i8 = ParcelReader.readInt(parcel, readInt3);
                            break;
                        case 14:
                            z4 = ParcelReader.readBoolean(parcel, readInt3);
                            break;
                        case 15:
                            str2 = ParcelReader.createString(parcel, readInt3);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end3);
                // Fourteen values go in the order of field numbers 1 to 8 and 10 to 15.
                return new GetServiceRequest(i5, i6, i7, str, iBinder, scopeArr, bundle2, account, featureArr, featureArr2, z3, i8, z4, str2);
            case 3:
                int end4 = ParcelReader.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String str3 = null;
                int i9 = 0;
                int i10 = 0;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c2 = (char) readInt4;
                    if (c2 == 1) {
                        i10 = ParcelReader.readInt(parcel, readInt4);
                    } else if (c2 == 2) {
                        i9 = ParcelReader.readInt(parcel, readInt4);
                    } else if (c2 == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt4, PendingIntent.CREATOR);
                    } else if (c2 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        str3 = ParcelReader.createString(parcel, readInt4);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end4);
                // Field 2 is read before field 1 in the branch chain but the constructor takes
                // field 1 first; with fields 1=4, 2=1, the call is ConnectionResult(4, 1,
                // pendingIntent, message).
                return new ConnectionResult(i10, i9, pendingIntent, str3);
            case 4:
                int end5 = ParcelReader.readObjectHeader(parcel);
                String str4 = null;
                int i11 = 0;
                // Field 3 defaults to -1 instead of 0 when absent, so a Feature without it is
                // built with -1 as its long value.
                long j = -1;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    char c3 = (char) readInt5;
                    if (c3 == 1) {
                        str4 = ParcelReader.createString(parcel, readInt5);
                    } else if (c3 == 2) {
                        i11 = ParcelReader.readInt(parcel, readInt5);
                    } else if (c3 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt5);
                    } else {
                        j = ParcelReader.readLong(parcel, readInt5);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end5);
                return new Feature(str4, i11, j);
            case 5:
                int end6 = ParcelReader.readObjectHeader(parcel);
                String str5 = null;
                IBinder iBinder2 = null;
                boolean z5 = false;
                boolean z6 = false;
                boolean z7 = false;
                boolean z8 = false;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 1:
                            str5 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 2:
                            z5 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        case 3:
                            z6 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        case 4:
                            iBinder2 = ParcelReader.readIBinder(parcel, readInt6);
                            break;
                        case 5:
                            z7 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        case 6:
                            z8 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt6);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end6);
                // Booleans from fields 2, 3, 5 and 6 keep their field order around the binder from
                // field 4.
                return new zzo(str5, z5, z6, iBinder2, z7, z8);
            case 6:
                int end7 = ParcelReader.readObjectHeader(parcel);
                boolean z9 = false;
                String str6 = null;
                int i12 = 0;
                int i13 = 0;
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    char c4 = (char) readInt7;
                    if (c4 == 1) {
                        z9 = ParcelReader.readBoolean(parcel, readInt7);
                    } else if (c4 == 2) {
                        str6 = ParcelReader.createString(parcel, readInt7);
                    } else if (c4 == 3) {
                        i12 = ParcelReader.readInt(parcel, readInt7);
                    } else if (c4 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt7);
                    } else {
                        i13 = ParcelReader.readInt(parcel, readInt7);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end7);
                // Field 1, the boolean, is read first but passed last; for fields 1=true, 2="a",
                // 3=7, 4=9 the call is zzq("a", 7, 9, true).
                return new zzq(str6, i12, i13, z9);
            case 7:
                int end8 = ParcelReader.readObjectHeader(parcel);
                boolean z10 = false;
                boolean z11 = false;
                String str7 = null;
                IBinder iBinder3 = null;
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    char c5 = (char) readInt8;
                    if (c5 == 1) {
                        str7 = ParcelReader.createString(parcel, readInt8);
                    } else if (c5 == 2) {
                        iBinder3 = ParcelReader.readIBinder(parcel, readInt8);
                    } else if (c5 == 3) {
                        z10 = ParcelReader.readBoolean(parcel, readInt8);
                    } else if (c5 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt8);
                    } else {
                        z11 = ParcelReader.readBoolean(parcel, readInt8);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end8);
                // String and binder come first, then the booleans from fields 3 and 4 in that
                // order.
                return new zzs(str7, iBinder3, z10, z11);
            case 8:
                int end9 = ParcelReader.readObjectHeader(parcel);
                int i14 = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    char c6 = (char) readInt9;
                    if (c6 == 1) {
                        i14 = ParcelReader.readInt(parcel, readInt9);
                    } else if (c6 == 2) {
                        parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, readInt9, ParcelFileDescriptor.CREATOR);
                    } else if (c6 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt9);
                    } else {
                        // Stored in the shared scratch int, which is 0 on entry, so an absent
                        // field 3 passes 0.
                        i = ParcelReader.readInt(parcel, readInt9);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end9);
                // Field 1 is the first argument and field 3 the last, with the file descriptor
                // between them.
                return new BitmapTeleporter(i14, parcelFileDescriptor, i);
            case 9:
                int end10 = ParcelReader.readObjectHeader(parcel);
                String[] strArr = null;
                Bundle bundle3 = null;
                CursorWindow[] cursorWindowArr = null;
                int i15 = 0;
                int i16 = 0;
                while (parcel.dataPosition() < end10) {
                    int readInt10 = parcel.readInt();
                    char c7 = (char) readInt10;
                    if (c7 == 1) {
                        // Field 1 is read by hand instead of through a helper: readSize gives the
                        // field's byte length, and a length of 0 yields null rather than an empty
                        // array.
                        int size = ParcelReader.readSize(parcel, readInt10);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            strArr = null;
                        } else {
                            String[] createStringArray = parcel.createStringArray();
                            // Moving to the start position plus the declared size puts the parcel
                            // exactly at the next header, even if createStringArray consumed a
                            // different number of bytes.
                            parcel.setDataPosition(dataPosition + size);
                            strArr = createStringArray;
                        }
                    } else if (c7 == 2) {
                        cursorWindowArr = (CursorWindow[]) ParcelReader.createTypedArray(parcel, readInt10, CursorWindow.CREATOR);
                    } else if (c7 == 3) {
                        i15 = ParcelReader.readInt(parcel, readInt10);
                    } else if (c7 == 4) {
                        bundle3 = ParcelReader.createBundle(parcel, readInt10);
                    } else if (c7 != 1000) {
                        ParcelReader.skipUnknownField(parcel, readInt10);
                    } else {
                        // Field 1000 is the only field number above 4 this type accepts and
                        // becomes the DataHolder's first constructor argument.
                        i16 = ParcelReader.readInt(parcel, readInt10);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end10);
                // The holder is built first and then gets two derived tables set on its fields,
                // which depend on the arrays it holds.
                DataHolder dataHolder = new DataHolder(i16, strArr, cursorWindowArr, i15, bundle3);
                // Map each column name to its index
                dataHolder.OooO0OO = new Bundle();
                int i17 = 0;
                while (true) {
                    String[] strArr2 = dataHolder.OooO0O0;
                    if (i17 >= strArr2.length) {
                        break;
                    }
                    // Bundle.putInt replaces an existing key, so with duplicate column names the
                    // later index wins; for ["id","name","id"] the bundle ends as id=2, name=1.
                    dataHolder.OooO0OO.putInt(strArr2[i17], i17);
                    i17++;
                }
                // Record the starting row of each cursor window
                CursorWindow[] cursorWindowArr2 = dataHolder.OooO0Oo;
                // The offset table has one slot per cursor window, and i, still 0 from the start,
                // is the running row count.
                dataHolder.OooO0oO = new int[cursorWindowArr2.length];
                for (int i18 = 0; i18 < cursorWindowArr2.length; i18++) {
                    dataHolder.OooO0oO[i18] = i;
                    int startPosition = cursorWindowArr2[i18].getStartPosition();
                    // This works out to i = startPosition + numRows of the current window, so each
                    // window's slot gets the previous window's start plus its rows. Windows
                    // starting at 0 with 5 rows and at 5 with 3 rows give slots 0 and 5, with i
                    // ending at 8.
                    i += cursorWindowArr2[i18].getNumRows() - (i - startPosition);
                }
                return dataHolder;
            case 10:
                int end11 = ParcelReader.readObjectHeader(parcel);
                Uri uri = null;
                int i19 = 0;
                ArrayList arrayList = null;
                String str8 = null;
                String str9 = null;
                String str10 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                String str15 = null;
                long j2 = 0;
                while (parcel.dataPosition() < end11) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            i19 = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 2:
                            str8 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 3:
                            str9 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 4:
                            str10 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 5:
                            str11 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.createParcelable(parcel, readInt11, Uri.CREATOR);
                            break;
                        case 7:
                            str12 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 8:
                            j2 = ParcelReader.readLong(parcel, readInt11);
                            break;
                        case 9:
                            str13 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 10:
                            // Scopes for this type arrive as a typed list rather than the typed
                            // array used in type 2.
                            arrayList = ParcelReader.createTypedList(parcel, readInt11, Scope.CREATOR);
                            break;
                        case 11:
                            str14 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 12:
                            str15 = ParcelReader.createString(parcel, readInt11);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt11);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end11);
                // Twelve values in field number order from 1 to 12, with the Uri from field 6 and
                // the long from field 8 in their field positions.
                return new GoogleSignInAccount(i19, str8, str9, str10, str11, uri, str12, j2, str13, arrayList, str14, str15);
            case 11:
                int end12 = ParcelReader.readObjectHeader(parcel);
                boolean z12 = false;
                boolean z13 = false;
                boolean z14 = false;
                ArrayList arrayList2 = null;
                Account account2 = null;
                String str16 = null;
                String str17 = null;
                ArrayList arrayList3 = null;
                String str18 = null;
                while (parcel.dataPosition() < end12) {
                    int readInt12 = parcel.readInt();
                    switch ((char) readInt12) {
                        case 1:
                            // Field 1 lands in the shared scratch int and becomes the first
                            // constructor argument.
                            i = ParcelReader.readInt(parcel, readInt12);
                            break;
                        case 2:
                            arrayList2 = ParcelReader.createTypedList(parcel, readInt12, Scope.CREATOR);
                            break;
                        case 3:
                            account2 = (Account) ParcelReader.createParcelable(parcel, readInt12, Account.CREATOR);
                            break;
                        case 4:
                            z12 = ParcelReader.readBoolean(parcel, readInt12);
                            break;
                        case 5:
                            z13 = ParcelReader.readBoolean(parcel, readInt12);
                            break;
                        case 6:
                            z14 = ParcelReader.readBoolean(parcel, readInt12);
                            break;
                        case 7:
                            str16 = ParcelReader.createString(parcel, readInt12);
                            break;
                        case 8:
                            str17 = ParcelReader.createString(parcel, readInt12);
                            break;
                        case 9:
                            // Extensions are read as a list here and turned into a map after the
                            // loop.
                            arrayList3 = ParcelReader.createTypedList(parcel, readInt12, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            str18 = ParcelReader.createString(parcel, readInt12);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt12);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end12);
                Object obj = GoogleSignInOptions.CREATOR;
                HashMap hashMap = new HashMap();
                // A missing field 9 leaves the list null, and the map stays empty instead of null.
                if (arrayList3 != null) {
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        GoogleSignInOptionsExtensionParcelable googleSignInOptionsExtensionParcelable = (GoogleSignInOptionsExtensionParcelable) it.next();
                        // Keyed by each extension's OooO0O0 value; HashMap.put replaces on a
                        // repeated key, so the last extension with a given key is the one kept.
                        hashMap.put(Integer.valueOf(googleSignInOptionsExtensionParcelable.OooO0O0), googleSignInOptionsExtensionParcelable);
                    }
                }
                // Receives the map built above, not the raw extension list.
                return new GoogleSignInOptions(i, arrayList2, account2, z12, z13, z14, str16, str17, hashMap, str18);
            default:
                // Reached for any type other than 0 to 11; reads an int, a string and a second int
                // from fields 1 to 3.
                int end13 = ParcelReader.readObjectHeader(parcel);
                int i20 = 0;
                int i21 = 0;
                String str19 = null;
                while (parcel.dataPosition() < end13) {
                    int readInt13 = parcel.readInt();
                    char c8 = (char) readInt13;
                    if (c8 == 1) {
                        i20 = ParcelReader.readInt(parcel, readInt13);
                    } else if (c8 == 2) {
                        str19 = ParcelReader.createString(parcel, readInt13);
                    } else if (c8 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt13);
                    } else {
                        i21 = ParcelReader.readInt(parcel, readInt13);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end13);
                // Field 2's string sits between the two ints, matching the field order 1, 2, 3.
                return new FavaDiagnosticsEntity(i20, str19, i21);
        }
    }

    /**
     * Returns an empty typed array of the same class createFromParcel builds for this type, so
     * both switches must list the same classes under the same numbers.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzk[i];
            case 1:
                return new ConnectionTelemetryConfiguration[i];
            case 2:
                return new GetServiceRequest[i];
            case 3:
                return new ConnectionResult[i];
            case 4:
                return new Feature[i];
            case 5:
                return new zzo[i];
            case 6:
                return new zzq[i];
            case 7:
                return new zzs[i];
            case 8:
                return new BitmapTeleporter[i];
            case 9:
                return new DataHolder[i];
            case 10:
                return new GoogleSignInAccount[i];
            case 11:
                return new GoogleSignInOptions[i];
            default:
                // Like createFromParcel's default branch, every type outside 0 to 11 maps to
                // FavaDiagnosticsEntity.
                return new FavaDiagnosticsEntity[i];
        }
    }
}
