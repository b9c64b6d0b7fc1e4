package com.peldelia.engine.core.impl.load;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;

import org.eclipse.jdt.internal.compiler.tool.EclipseCompiler;

/**
 * Compiles one generated source file with the Eclipse compiler into an output directory. The
 * class path is the output directory, the library paths of the engine's ConfigurationBean and,
 * where the given loader is a URLClassLoader, its URLs. The errors of the last compile are kept
 * in the problem list.
 */
public class JDTCompiler {

	private final List<Object> problemList = new ArrayList<Object>();

	public boolean compile(String javaFile, String outDir, String className, String encoding,
			ClassLoader loader) throws IOException {
		// 0 leaves the class file's time as the compiler wrote it.
		return compile(javaFile, outDir, className, encoding, loader, 0);
	}

	/**
	 * A positive lastModified stamps the class file with that time, as the source is stamped.
	 */
	public boolean compile(String javaFile, String outDir, String className, String encoding,
			ClassLoader loader, long lastModified) throws IOException {
		problemList.clear();
		// outDir comes first, so classes already compiled there win over copies with the same name
		// in the libraries.
		StringBuilder classPath = new StringBuilder(outDir);
		for (String lib : ConfigurationBeanFactory.getInstance().getBean().getLibPaths()) {
			classPath.append(File.pathSeparator).append(lib);
		}
		if (loader instanceof URLClassLoader) {
			for (URL url : ((URLClassLoader) loader).getURLs()) {
				try {
					// new File(URI) throws IllegalArgumentException for any URI that is not a
					// file, such as a jar: or http: URL.
					classPath.append(File.pathSeparator).append(new File(url.toURI()).getPath());
				} catch (URISyntaxException | IllegalArgumentException e) {
					// not a local file: the compiler cannot read it
				}
			}
		}
		// A new compiler per call, so no state carries over between compiles.
		JavaCompiler compiler = new EclipseCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
		StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null,
				Charset.forName(encoding));
		boolean success;
		try {
			// "-g" keeps line and variable tables in the class file. Source and target are fixed
			// at 1.8 whatever JVM runs this.
			List<String> options = Arrays.asList("-d", outDir, "-classpath", classPath.toString(),
					"-encoding", encoding, "-source", "1.8", "-target", "1.8", "-g", "-nowarn");
			// The StringWriter takes the compiler's printed output; errors are read from the
			// diagnostics instead.
			success = compiler.getTask(new StringWriter(), fileManager, diagnostics, options, null,
					fileManager.getJavaFileObjects(new File(javaFile))).call();
		} finally {
			// Closed in finally, so the file manager's open files are released even when the
			// compile throws.
			fileManager.close();
		}
		for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
			if (d.getKind() == Diagnostic.Kind.ERROR) {
				// A diagnostic with no position gives line -1, e.g. "A.java:-1: message".
				problemList.add(javaFile + ":" + d.getLineNumber() + ": " + d.getMessage(null));
			}
		}
		// A compile counts as failed if either call() says so or any error was recorded.
		success = success && problemList.isEmpty();
		if (success && lastModified > 0) {
			// Example: "a.b.C" stamps outDir/a/b/C.class only; the files of nested classes keep
			// the compile time.
			new File(outDir, className.replace('.', '/') + ".class").setLastModified(lastModified);
		}
		return success;
	}

	public List<Object> getProblemList() {
		return problemList;
	}
}
