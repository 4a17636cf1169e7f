/*
 * Binder-side certificate object that answers remote calls and compares itself with other
 * certificate objects. The constructor demands an exact 25-byte prefix and caches its
 * Arrays.hashCode, which getHash, hashCode and transaction code 2 all return unchanged.
 * Transaction code 1 returns a wrapper built from the subclass's full certificate bytes. equals
 * makes the same pair of calls on the other object: hash first, then the wrapped bytes.
 */
package app.certificate;

import android.os.Parcel;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import app.base.Stub;
import app.binder.BinderStub;
import app.parcel.creators.CertificateInterface;
import app.wrapper.ObjectWrapper;
import app.wrapper.WrapperStub;

public abstract class CertificateData extends Stub implements CertificateInterface {
	public static final int NONE = 0;
	public final int hash;
	
	public CertificateData(byte[] certBytes) {
		super("com.google.android.gms.common.internal.ICertData");
		// Any prefix length other than 25 is rejected before the hash is cached.
		if (certBytes.length != 25) {
			throw new IllegalArgumentException();
		} else {
			this.hash = Arrays.hashCode(certBytes);
		}
	}
	
	/**
	 * ISO-8859-1 maps chars 0 to 255 to single bytes and every JVM must support it, so the catch
	 * is unreachable in practice.
	 */
	public static byte[] toIso88591Bytes(String string) {
		try {
			return string.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException exception) {
			throw new AssertionError(exception);
		}
	}
	
	@Override
	public final boolean handleTransaction(int code, Parcel requestParcel, Parcel responseParcel) {
		ObjectWrapper value = null;
		
		// Unknown codes return false so the caller treats the transaction as unhandled.
		switch (code) {
			case 1:
				value = this.getWrappedBytes();
				responseParcel.writeNoException();
				int none = BinderStub.NONE;
				responseParcel.writeStrongBinder((Stub) value);
				return true;
				
			case 2:
				responseParcel.writeNoException();
				responseParcel.writeInt(this.hash);
				return true;
				
			default:
				return false;
		}
	}
	
	@Override
	public final ObjectWrapper getWrappedBytes() {
		return new WrapperStub(this.getCertificateBytes());
	}
	
	public abstract byte[] getCertificateBytes();
	
	@Override
	public final int getHash() {
		return this.hash;
	}
	
	@Override
	public final boolean equals(Object value) {
		if (value != null && value instanceof  CertificateInterface) {
			try {
				CertificateInterface certificate = (CertificateInterface) value;
				
				// A hash mismatch rejects early without fetching the other object's bytes.
				if (certificate.getHash() != this.hash) {
					return false;
				}
				
				ObjectWrapper wrapper = certificate.getWrappedBytes();
				
				if (wrapper == null) {
					return false;
				}
				
				byte[] certBytes = (byte[]) WrapperStub.unwrap(wrapper);
				
				return Arrays.equals(this.getCertificateBytes(), certBytes);
			} catch (RemoteException remoteException) {
				// A failing remote call counts as not equal rather than propagating.
				return false;
			}
		} else {
			return false;
		}
	}
	
	@Override
	public final int hashCode() {
		return this.hash;
	}
}
