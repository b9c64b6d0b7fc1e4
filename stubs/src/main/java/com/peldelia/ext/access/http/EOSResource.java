/*
 * Stand-in for the hosting platform: a web-application resource given by its file path (the
 * engine forms it from the web folder and the request URI); getBytes() reads the file as it is.
 */
package com.peldelia.ext.access.http;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class EOSResource implements IResource {

	private final String path;

	public EOSResource(String path) {
		this.path = path;
	}

	public byte[] getBytes() throws IOException {
		return Files.readAllBytes(Paths.get(path));
	}
}
