/*
 * Stand-in for the hosting platform: lists the files under a folder that match Ant-style
 * patterns ("*" within one name, "**" across folders, "?" one character).
 */
package com.allavan.system.utility;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FileUtil {

	/**
	 * Paths, relative to dir and with "/" separators, of the files matching one of the includes
	 * and none of the excludes (either may be null: all included, none excluded). A missing
	 * folder gives an empty list.
	 */
	public static List<String> listFiles(String dir, String[] includes, String[] excludes) {
		List<String> result = new ArrayList<String>();
		if (dir == null) {
			return result;
		}
		Path base = Paths.get(dir);
		if (!Files.isDirectory(base)) {
			return result;
		}
		List<Pattern> in = compile(includes);
		List<Pattern> out = compile(excludes);
		try (Stream<Path> files = Files.walk(base)) {
			for (Path file : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
				String rel = base.relativize(file).toString().replace('\\', '/');
				if ((includes == null || matches(in, rel)) && !matches(out, rel)) {
					result.add(rel);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return result;
	}

	private static boolean matches(List<Pattern> patterns, String path) {
		for (Pattern p : patterns) {
			if (p.matcher(path).matches()) {
				return true;
			}
		}
		return false;
	}

	private static List<Pattern> compile(String[] antPatterns) {
		List<Pattern> patterns = new ArrayList<Pattern>();
		if (antPatterns == null) {
			return patterns;
		}
		for (String ant : antPatterns) {
			StringBuilder re = new StringBuilder();
			String s = ant.replace('\\', '/');
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (s.startsWith("**/", i)) {
					re.append("(?:.*/)?");
					i += 2;
				} else if (s.startsWith("**", i)) {
					re.append(".*");
					i++;
				} else if (c == '*') {
					re.append("[^/]*");
				} else if (c == '?') {
					re.append("[^/]");
				} else {
					re.append(Pattern.quote(String.valueOf(c)));
				}
			}
			patterns.add(Pattern.compile(re.toString()));
		}
		return patterns;
	}
}
