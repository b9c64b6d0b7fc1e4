package com.peldelia.engine.core.impl.helper;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the generated sources.
 */
public class FileHelper {

	/**
	 * Creates the file, and its parent directories when they are missing.
	 */
	public static void createNewFile(File file) throws IOException {
		// getAbsoluteFile gives a bare name such as "A.java" a parent directory to create.
		File parent = file.getAbsoluteFile().getParentFile();
		// mkdirs also returns false when the directory exists, so the exists test must come first.
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("cannot create directory " + parent);
		}
		// The boolean result is ignored: an existing file is left as it is, with no error.
		file.createNewFile();
	}
}
