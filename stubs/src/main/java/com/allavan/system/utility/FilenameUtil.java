/*
 * Stand-in for the hosting platform: collects the paths of all files under a folder.
 */
package com.allavan.system.utility;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class FilenameUtil {

	/**
	 * Adds to names the path of every file under dir, sub folders included, in name order. Each
	 * path starts with dir's own path (File.getPath), so stripping that prefix gives the
	 * relative path.
	 */
	public static void getAllFileNames(File dir, List<String> names) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		Arrays.sort(children);
		for (File child : children) {
			if (child.isDirectory()) {
				getAllFileNames(child, names);
			} else {
				names.add(child.getPath());
			}
		}
	}
}
