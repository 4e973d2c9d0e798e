/*
 * Apache HttpClient SSL socket factory whose sockets come from a supplied SSLContext instead of
 * the one the superclass builds.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {
	
	/**
	 * Replaced by the constructor argument; this initializer still runs first and can throw
	 * NoSuchAlgorithmException.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");
	
	public TlsSocketFactory(SSLContext ctx) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
			UnrecoverableKeyException
	{
		super((KeyStore) null);
		sslContext = ctx;
	}
	
	@Override
	public Socket createSocket() {
		try {
			return sslContext.getSocketFactory().createSocket();
		} catch (Throwable e) {
			// sneakyThrow rethrows the original exception unchanged, even a checked one, since the
			// cast is erased; the throw keyword only tells the compiler that this path ends.
			throw sneakyThrow(e);
		}
	}
	
	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
	{
		return sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
	}
	
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}
}
