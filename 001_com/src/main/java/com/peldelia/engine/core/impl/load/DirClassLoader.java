package com.peldelia.engine.core.impl.load;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

/**
 * Loads the classes compiled from process models out of the output directories. findClass is
 * public so that a generated class is defined by this loader even where the parent sees one of
 * the same name; a class it cannot find is a NoClassDefFoundError there, and the usual
 * ClassNotFoundException through loadClass.
 */
public class DirClassLoader extends URLClassLoader {

	public DirClassLoader(ClassLoader parent, List<File> roots) {
		super(toURLs(roots), parent);
	}

	private static URL[] toURLs(List<File> roots) {
		URL[] urls = new URL[roots.size()];
		for (int i = 0; i < urls.length; i++) {
			try {
				// toURI escapes characters such as spaces and ends an existing directory with "/",
				// which URLClassLoader needs in order to treat the URL as a directory.
				urls[i] = roots.get(i).toURI().toURL();
			} catch (MalformedURLException e) {
				// Unchecked, because this runs inside the call to the super constructor.
				throw new IllegalArgumentException(roots.get(i).toString(), e);
			}
		}
		return urls;
	}

	@Override
	public Class<?> findClass(String name) {
		try {
			return super.findClass(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(name);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		try {
			return super.loadClass(name, resolve);
		} catch (NoClassDefFoundError e) {
			// loadClass reaches findClass when the parent cannot find the class; turning the Error
			// back into the checked exception gives loadClass callers what they expect.
			throw new ClassNotFoundException(name, e);
		}
	}
}
