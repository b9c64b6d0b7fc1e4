package com.allavan.runtime.host;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.junit.rules.ExternalResource;

/**
 * The stand-in server on example/, started for a test class (a class rule), with a cookie store
 * so that requests keep their session; and the requests the tests make to it.
 */
public class ExampleServer extends ExternalResource {

	private StandInServer server;

	@Override
	protected void before() throws Throwable {
		// The default cookie manager serves every HttpURLConnection in the JVM, so the session
		// cookie of one request goes with the next and page flows keep their session.
		CookieHandler.setDefault(new CookieManager());
		// Port 0 is passed here, so URLs must be built from getPort(), never from a fixed number.
		server = new StandInServer(new File("example"), 0);
		server.start();
	}

	@Override
	protected void after() {
		try {
			server.stop();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			// This is in finally so that the cookie store is cleared even when stop fails, and the
			// session does not carry over to the next test class.
			CookieHandler.setDefault(null);
		}
	}

	public int getPort() {
		return server.getPort();
	}

	/** A connection to the path that does not follow redirects. */
	public HttpURLConnection open(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + getPort() + path).openConnection();
		// Tests that check a 302 and its Location need the redirect itself, not the page it leads
		// to.
		c.setInstanceFollowRedirects(false);
		return c;
	}

	/** Posts the body with its content type to the path; redirects are not followed. */
	public HttpURLConnection post(String path, String contentType, byte[] body) throws Exception {
		HttpURLConnection c = open(path);
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", contentType);
		OutputStream out = c.getOutputStream();
		out.write(body);
		out.close();
		return c;
	}

	/** The page at the path, the form posted if there is one (redirects followed). */
	public String request(String path, String form) throws Exception {
		// This does not go through open(), so redirects are followed here, unlike open and post.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + getPort() + path).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		return read(c);
	}

	/** The answer's text, which must come with status 200. */
	public static String read(HttpURLConnection c) throws Exception {
		// The status is asserted before reading, because getInputStream throws on an error status
		// and the assertion gives the plainer failure.
		assertEquals(200, c.getResponseCode());
		InputStream in = c.getInputStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			in.close();
		}
	}
}
