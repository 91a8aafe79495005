package com.lannevik.isme.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import okio.Buffer;

public final class TrustedSslClient
{

	public final X509TrustManager trustManager;
	public final SSLSocketFactory socketFactory;
	private final OkHttpClient client;



	public TrustedSslClient()
	{
		try
		{
			trustManager = createTrustManager(certificatesStream());
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[] {trustManager}, null);
			socketFactory = sslContext.getSocketFactory();
		}
		catch(GeneralSecurityException e)
		{
			throw new RuntimeException(e);
		}

		client = new OkHttpClient.Builder().sslSocketFactory(socketFactory,
				trustManager).build();
	}


	private InputStream certificatesStream(){

		Buffer docs = new Buffer();
		docs.writeUtf8(""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						"");
		docs.writeUtf8(""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						""+
						"");
		return docs.inputStream();

	}


	// Builds a trust manager that trusts only the certificates read from the stream.
	private X509TrustManager createTrustManager(InputStream in) throws GeneralSecurityException {
		Certificate certificate;
		Collection<? extends Certificate> certificates = CertificateFactory.getInstance(
				"X.509").generateCertificates(in);
		if (certificates.isEmpty())
		{
			throw new IllegalArgumentException("expected non-empty set of trusted certificates");
		}
		char[] password = "password".toCharArray(); // Any password will work.
		KeyStore keyStore = createKeyStore(password);
		int index = 0;
		for (Iterator iterator = certificates.iterator(); iterator.hasNext(); ) {
			certificate = (Certificate) iterator.next();
			keyStore.setCertificateEntry(Integer.toString(index++), certificate);
		}

		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
				KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keyStore, password);
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
				TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(keyStore);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		if ((trustManagers.length != 1) || (!(trustManagers[0] instanceof X509TrustManager))) {
			throw new IllegalStateException("Unexpected default trust managers:"+
					Arrays.toString(trustManagers));
		}
		return (X509TrustManager)trustManagers[0];
	}

	private KeyStore createKeyStore(char[] password) throws GeneralSecurityException {
		try {
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, password);
			return keyStore;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
