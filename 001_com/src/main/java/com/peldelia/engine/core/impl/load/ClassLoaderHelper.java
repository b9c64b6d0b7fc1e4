/*
 * Writes generated Java source and SMAP data into the first configured source directory, compiles
 * the source with JDTCompiler into the first configured output directory, and builds a class
 * loader over every output directory. compileJavaCode2Class hands off to a private routine that
 * writes the .java file, compiles it, and works out the .class path from the class name.
 * initJavaCompiler sets up the batch Compiler wrapper from the same ConfigurationBean. Every path
 * is built the same way: add a slash if one is missing, then turn the dots of the qualified name
 * into slashes. Each failure is logged and rethrown as ClassBuildException with its own code.
 */
package com.peldelia.engine.core.impl.load;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.helper.FileHelper;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ClassLoaderHelper {

	private final static Logger logger = TraceLoggerFactory.getLogger(ClassLoaderHelper.class);

	/**
	 * 编译java代码，返回java文件与字节码文件的路径
	 * 
	 * @param javaCode
	 * @return 0:java文件路径，1:字节码文件路径
	 */
	public static String[] compileJavaCode2Class(ConfigurationBean config, String javaCode,
			String className, long lastModify) {
		return compileJavaCodeToClass(config, javaCode, className, lastModify);
	}

	/**
	 * 写出java源文件并用JDT编译器编译到第一个输出路径
	 * 
	 * @param javaCode
	 */
	private static String[] compileJavaCodeToClass(ConfigurationBean config, String javaCode,
			String className, long lastModify) {
		// Slot 0 receives the written .java path and slot 1 the expected .class path, as the
		// public method's Javadoc promises.
		String[] names = new String[2];

		String javaFileName = writeJavaCode2File(config, javaCode, className, lastModify);
		names[0] = javaFileName;

		JDTCompiler compiler = new JDTCompiler();
		// Only the first output path is used here; the source file has already been written before
		// this lookup runs.
		String outPath = config.getOutPaths().get(0);
		boolean success = false;
		try {
			success = compiler.compile(javaFileName, outPath, className, config.getEncoding(),
					Thread.currentThread().getContextClassLoader(), lastModify);
		} catch (Throwable e) {
			StringBuilder msg = new StringBuilder();
			msg.append("complie java file [").append(javaFileName).append("] to class [").append(
					className).append("] has errors: ").append(e.getMessage());
			for (Object problem : compiler.getProblemList()) {
				msg.append("\n\t" + problem);
			}
			logger.error(msg.toString(), e);
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100004, new Object[] { msg },
					e);
		}
		// A false result with no exception means the compile reported problems; they are collected
		// into the message the same way.
		if (!success) {
			StringBuilder msg = new StringBuilder();
			msg.append("complie java file [").append(javaFileName).append("] to class [").append(
					className).append("] has any problems: ");
			for (Object problem : compiler.getProblemList()) {
				msg.append("\n\t" + problem);
			}
			logger.error(msg.toString());
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100004, new Object[] { msg
					.toString() });
		}
		// The .class path is derived, not checked: out path "/tmp/out" and class "a.b.Foo" give
		// "/tmp/out/a/b/Foo.class".
		String classFileName = config.getOutPaths().get(0);
		if (!classFileName.endsWith("/")) {
			classFileName = classFileName.concat("/");
		}
		classFileName = classFileName.concat(className.replace('.', '/')).concat(".class");
		names[1] = classFileName;
		return names;
	}

	public static Compiler initJavaCompiler(ConfigurationBean config) {
		Compiler compiler = new Compiler();
		compiler.setEncoding(config.getEncoding());
		// An empty output list fails here with code 16100005 before any classpath or directory
		// work.
		if (config.getOutPaths().size() <= 0) {
			logger.error("no file path defined to save java class file.");
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100005);
		}
		String classpaths = "";
		// Each lib path is followed by the platform separator, so "x" and "y" on Unix yield
		// "x:y:", and no lib paths yield an empty classpath.
		for (int i = 0; i < config.getLibPaths().size(); i++) {
			classpaths = classpaths.concat(config.getLibPaths().get(i));
			classpaths = classpaths.concat(File.pathSeparator);
		}
		classpaths = classpaths.substring(0, classpaths.length());
		compiler.setClasspaths(classpaths);
		String outPath = config.getOutPaths().get(0);

		// The output directory is created before compiling; the result of mkdirs is not checked.
		File outFile = new File(outPath);
		if (!outFile.exists()) {
			outFile.mkdirs();
		}

		compiler.setOutdir(outPath);
		return compiler;
	}

	/**
	 * Works like writeJavaCode2File, but the file it writes ends in ".smap" and it reports write
	 * failures with code 16100007.
	 */
	public static String writeSMAP2File(ConfigurationBean config, String smap, String className,
			long lastModify) {
		if (config.getSrcPaths().size() <= 0) {
			logger.error("java source file path not defined.");
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100006);
		}
		String smapName = config.getSrcPaths().get(0);
		if (!smapName.endsWith("/")) {
			smapName = smapName.concat("/");
		}
		smapName = smapName.concat(className.replace('.', '/')).concat(".smap");
		File smapFile = new File(smapName);
		try {
			// A missing file is created through FileHelper first; an existing file is overwritten
			// by writeStringToFile.
			if (!smapFile.exists()) {
				FileHelper.createNewFile(smapFile);
			}
			FileUtils.writeStringToFile(smapFile, smap, config.getEncoding());
			// A lastModify of zero or less leaves the timestamp the write produced.
			if (lastModify > 0) {
				smapFile.setLastModified(lastModify);
			}
			return smapName;
		} catch (IOException e) {
			logger.error("IOException when writing smap file: {0}.", new Object[] { smapName });
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100007, e);
		}
	}

	private static String writeJavaCode2File(ConfigurationBean config, String javaCode,
			String className, long lastModify) {
		if (config.getSrcPaths().size() <= 0) {
			logger.error("java source file path not defined.");
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100006);
		}
		// For source path "/gen" and class "a.b.Foo" the result is "/gen/a/b/Foo.java".
		String javaFileName = config.getSrcPaths().get(0);
		if (!javaFileName.endsWith("/")) {
			javaFileName = javaFileName.concat("/");
		}
		javaFileName = javaFileName.concat(className.replace('.', '/')).concat(".java");
		File javaFile = new File(javaFileName);
		try {
			if (!javaFile.exists()) {
				FileHelper.createNewFile(javaFile);
			}
			FileUtils.writeStringToFile(javaFile, javaCode, config.getEncoding());
			if (lastModify > 0) {
				javaFile.setLastModified(lastModify);
			}
			return javaFileName;
		} catch (IOException e) {
			logger.error("IOException when writing java file: {0}.", new Object[] { javaFileName });
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100008, e);
		}
	}

	/**
	 * Compilation writes only to the first output path, but the loader searches every output path
	 * in list order, with the context class loader as parent.
	 */
	public static DirClassLoader initClassLoader(ConfigurationBean config) {
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < config.getOutPaths().size(); i++) {
			files.add(new File(config.getOutPaths().get(i)));
		}
		DirClassLoader classLoader = new DirClassLoader(Thread.currentThread()
				.getContextClassLoader(), files);
		return classLoader;
	}

}
