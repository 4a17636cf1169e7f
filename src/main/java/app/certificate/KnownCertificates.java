/*
 * Static array of the two certificate constants, primary before secondary.
 */
package app.certificate;

public abstract class KnownCertificates {
	public static final CertificateData[] CERTIFICATES = {
		Certificates.PRIMARY,
		Certificates.SECONDARY,
	};
	
}
