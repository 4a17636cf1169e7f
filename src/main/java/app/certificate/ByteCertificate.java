/*
 * Keeps the whole certificate byte array while passing only its first 25 bytes to the parent for
 * hashing.
 */
package app.certificate;

import java.util.Arrays;

public final class ByteCertificate extends CertificateData {
	public final byte[] certificateBytes;

	public ByteCertificate(byte[] bytes) {
		super(Arrays.copyOfRange(bytes, 0, 25));
		this.certificateBytes = bytes;
	}

	@Override
	public final byte[] getCertificateBytes() {
		return this.certificateBytes;
	}
}
