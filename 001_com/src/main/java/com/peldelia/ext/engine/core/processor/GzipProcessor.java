/*
 * Serves a static resource with a gzip Content-Encoding header when the client accepts gzip,
 * keeping the resource bytes in a shared in-memory cache keyed by request URI. Clients that do not
 * accept gzip are redirected to the same URL with its ".gzip" suffix removed. A failure with a
 * SocketException in its cause chain is dropped silently; any other failure is logged and rethrown
 * unchecked.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.access.http.IProcessor;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.access.http.EOSResource;
import com.peldelia.ext.access.http.IResource;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GzipProcessor extends AbstractProcessor implements IProcessor {

	private static final Logger logger = TraceLoggerFactory.getLogger(GzipProcessor.class);
	/**
	 * Static and concurrent, so every instance and every request thread shares the cached bytes.
	 */
	private static Map<String, byte[]> gzipCache = new ConcurrentHashMap<String, byte[]>();

	@Override
	public void process(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		try {
			if (request.getHeader("Accept-Encoding") != null
					&& request.getHeader("Accept-Encoding").toLowerCase().indexOf("gzip") != -1) {
				response.addHeader("Content-Encoding", "gzip");
				String requestURI = request.getRequestURI();
				byte[] bytes = null;
				if (requestURI == null) {
					throw new IllegalArgumentException("The request URI is null. the request URL is: " + request.getRequestURL());
				}
				String cacheKey = requestURI;
				bytes = gzipCache.get(cacheKey);
				if (bytes == null) {
					// The cache key keeps the context path but the file path must not: with
					// context "/app", the URI "/app/js/a.js" reads "js/a.js" under the WAR root.
					if (requestURI.startsWith(request.getContextPath())) {
						requestURI = requestURI.substring(request.getContextPath().length());
					}
					File file = new File(ApplicationContext.getInstance().getWarRealPath(), requestURI);
					IResource resource = new EOSResource(file.getAbsolutePath());
					bytes = resource.getBytes();
					// Once the map holds more than 100 entries, the first key in iteration order
					// is evicted before the insert, so the map stays around 101 entries.
					if (gzipCache.size() > 100){
						String randomKey = gzipCache.keySet().iterator().next();
						gzipCache.remove(randomKey);
					}
					gzipCache.put(cacheKey, bytes);
				}
				BufferedOutputStream bos = null;
				try {
					bos = new BufferedOutputStream(response.getOutputStream());
					// The cached bytes are written unchanged; no compression happens in this
					// method.
					bos.write(bytes, 0, bytes.length);
				} catch (IOException e) {
					if (ignore(e)) return;
					throw e;
				} finally {
					if (bos != null) {
						try {
							bos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				String url = request.getRequestURL().toString();
				if (url.lastIndexOf(".gzip") != -1) {
					// Cuts at the last ".gzip", so a request for "/app/a.js.gzip" is redirected to
					// "/app/a.js".
					url = url.substring(0, url.lastIndexOf(".gzip"));
				}
				response.sendRedirect(url);
			}
		} catch (Throwable e) {
			if (!ignore(e)){
				logger.error(e);
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Checks the exception itself, then at most six causes down its chain, stopping early when the
	 * chain ends.
	 */
	private boolean ignore(Throwable e){
		if (e instanceof SocketException){
			return true;
		}
		
		Throwable cause = e.getCause();
		int i = 0;
		while (cause != null){
			if (cause instanceof SocketException){
				return true;
			}
			cause = cause.getCause();
			if (++i > 5) break;
		}
		
		return false;
	}

	@Override
	public IParameterSet createParameterSet(HttpServletRequest request,
			HttpServletResponse response) {
		return null;
	}

}
