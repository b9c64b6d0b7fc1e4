/*
 * Stand-in for the hosting platform: a resource of the web application whose content can be read
 * whole.
 */
package com.peldelia.ext.access.http;

import java.io.IOException;

public interface IResource {

	byte[] getBytes() throws IOException;
}
