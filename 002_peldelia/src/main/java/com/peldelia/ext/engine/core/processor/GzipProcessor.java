/*
 * Sends a file's bytes with a gzip Content-Encoding header to clients whose Accept-Encoding
 * mentions gzip, and redirects all other clients to the same URL with its trailing .gzip removed.
 * File contents are kept in a static map keyed by real filesystem path and shared by all requests,
 * so each file is read once and then reused. Any failure is logged and rethrown as a
 * RuntimeException.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.access.http.IProcessor;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.access.http.EOSResource;
import com.peldelia.ext.access.http.IResource;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GzipProcessor extends AbstractProcessor implements IProcessor {

    private static final Logger logger = TraceLoggerFactory.getLogger(GzipProcessor.class);
    /**
     * Keyed by real path; it is filled while holding LOCK and read without it.
     */
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<String, byte[]>();
    private static Object LOCK = new Object();

    /* (non-Javadoc)
     * @see com.allavan.access.http.IProcessor#process(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void process(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        try {
            // A case-insensitive substring test, so "GZIP" and "x-gzip" also match. A missing
            // header falls through to the redirect branch.
            if (request.getHeader("Accept-Encoding") != null && request.getHeader("Accept-Encoding").toLowerCase().indexOf("gzip") != -1) {
                response.addHeader("Content-Encoding", "gzip");
                // the compressed content is read once and then served from memory
                String path = request.getSession().getServletContext().getRealPath(request.getRequestURI().replace(request.getContextPath(), ""));
                byte[] bytes = CACHE.get(path);
                if (bytes == null) {
                    synchronized (LOCK) {

                        // Checked again inside the lock so that two threads which both missed the
                        // cache load the file only once.
                        bytes = CACHE.get(path);
                        if (bytes == null) {
                            File file = new File(path);
                            IResource resource = new EOSResource(file.getAbsolutePath());
                            bytes = resource.getBytes();
                            CACHE.put(path, bytes);
                        }

                    }
                }
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(response.getOutputStream());
                    bos.write(bytes, 0, bytes.length);
                } catch (IOException e) {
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
                    url = url.substring(0, url.lastIndexOf(".gzip"));
                }
                response.sendRedirect(url);
            }
        } catch (Exception e) {
            logger.error(e);
            throw new RuntimeException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.peldelia.ext.engine.core.processor.AbstractProcessor#createParameterSet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public IParameterSet createParameterSet(HttpServletRequest request, HttpServletResponse response) {
        // No parameter set is built, since process reads the request directly.
        return null;
    }
}
