/*
 * Writes generated Java source under the first configured source directory and compiles it into
 * the first output directory, returning both file paths. It also writes SMAP text beside the
 * source and builds a class loader over every output directory. A system property, read once when
 * the class is initialised, chooses between the Compiler wrapper and the JDT compiler. Missing
 * paths, I/O errors and compile failures are logged and rethrown as ClassBuildException with
 * distinct codes.
 */
package com.peldelia.engine.core.impl.load;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.helper.FileHelper;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class ClassLoaderHelper {

	private static final Logger logger = TraceLoggerFactory
			.getLogger(ClassLoaderHelper.class);
	/**
	 * Boolean.valueOf yields true only for "true" in any letter case, so an absent property
	 * selects the JDT branch.
	 */
	private static boolean isUnitTest = Boolean.valueOf(System
			.getProperty("com.peldelia.inner.flag.uinttest"));

	/**
	 * 将源代码编译为class
	 * 
	 * String[0]javaName,String[1]classFileName
	 */
	public static String[] compileJavaCode2Class(ConfigurationBean config,
			String javaCode, String className) {
		// Both branches write the source before compiling, so the .java file exists even when
		// compilation then fails; index 0 holds its path and index 1 the expected .class path.
		if (isUnitTest) {
			return compileJavaCode2Class_1(config, javaCode, className);
		} else {
			return compileJavaCode2Class_2(config, javaCode, className);
		}
	}

	/*
	 * 单元测试环境中使用
	 */
	private static String[] compileJavaCode2Class_1(ConfigurationBean config,
			String javaCode, String className) {
		String[] names = new String[2];
		// Throws when no source path is configured, before any compiler is created.
		String javaFileName = writeJavaCode2File(config, javaCode, className);
		names[0] = javaFileName;
		// initJavaCompiler throws when no output path is configured and creates a missing output
		// directory, so get(0) below always finds an entry.
		Compiler compiler = initJavaCompiler(config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Only the message stream is read back on failure; out collects compiler output that is
		// never inspected.
		ByteArrayOutputStream msgOut = new ByteArrayOutputStream();
		compiler.setOut(out);
		compiler.setMsgOut(msgOut);
		boolean success = compiler.compile(javaFileName);
		if (!success) {
			String msg = new String(msgOut.toByteArray());
			logger.error("java source file:{0} compile error,the error is: {1}.", new Object[]{javaFileName,msg});
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100004, msg,new Object[]{msg});
		}
		// The class path is derived, not reported by the compiler: output dir "/work/out" and
		// class "a.b.Flow" give "/work/out/a/b/Flow.class".
		String classFileName = (String) config.getOutPaths().get(0);
		if (!classFileName.endsWith("/")) {
			classFileName = classFileName.concat("/");
		}
		classFileName = classFileName.concat(className.replace('.', '/'))
				.concat(".class");
		names[1] = classFileName;
		return names;
	}

	/*
	 * 正式环境中使用，通过JDT编译
	 */
	private static String[] compileJavaCode2Class_2(ConfigurationBean config,
			String javaCode, String className) {
		String[] names = new String[2];
		String javaFileName = writeJavaCode2File(config, javaCode, className);
		names[0] = javaFileName;
		JDTCompiler compiler = new JDTCompiler();
		// This branch does not check the output list, so an empty list makes get(0) throw
		// IndexOutOfBoundsException before compiling.
		String outPath = (String) config.getOutPaths().get(0);
		boolean success = false;
		try {
			// Every Throwable, including errors raised inside the compiler, is caught below and
			// wrapped together with the compiler's recorded problems.
			success = compiler.compile(javaFileName,outPath,className,config.getEncoding(), Thread.currentThread().getContextClassLoader());
		} catch (Throwable e) {
			StringBuilder msg = new StringBuilder();
			msg.append("complie java file [").append(javaFileName).append("] to class [").append(className).append("] has errors: ").append(e.getMessage());
			for (Object problem : compiler.getProblemList()) {
				msg.append("\n\t" + problem);
			}
			logger.error(msg.toString(),e);
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100004, new Object[]{msg},e);
		}
		
		// A false result without an exception means the compiler recorded problems; each one is
		// appended on its own tab-indented line.
		if (!success) {
			StringBuilder msg = new StringBuilder();
			msg.append("complie java file [").append(javaFileName).append("] to class [").append(className).append("] has any problems: ");
			for (Object problem : compiler.getProblemList()) {
				msg.append("\n\t" + problem);
			}
			logger.error(msg.toString());
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100004, new Object[]{msg.toString()});
		}
		String classFileName = (String) config.getOutPaths().get(0);
		if (!classFileName.endsWith("/")) {
			classFileName = classFileName.concat("/");
		}
		classFileName = classFileName.concat(className.replace('.', '/'))
				.concat(".class");
		names[1] = classFileName;
		return names;
	}

	/**
	 * 初始化Java编译程序的参数或选项
	 * 
	 * @return JDK Compiler Object
	 */
	public static Compiler initJavaCompiler(ConfigurationBean config) {
		// The output-path check comes after the encoding is set but before the classpath is built
		// or any directory is touched.
		Compiler compiler = new Compiler();
		compiler.setEncoding(config.getEncoding());
		if (config.getOutPaths().size() <= 0) {
			logger.error("no file path defined to save java class file.");
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100005);
		}
		String classpaths = "";
		// Each library path is followed by File.pathSeparator, so "a.jar" and "b.jar" on Unix give
		// "a.jar:b.jar:", and an empty list gives "".
		for (int i = 0; i < config.getLibPaths().size(); i++) {
			classpaths = classpaths.concat((String)config.getLibPaths().get(i));
			classpaths = classpaths.concat(File.pathSeparator);
		}
		classpaths = classpaths.substring(0, classpaths.length());
		compiler.setClasspaths(classpaths);
		// Only the first output path becomes the compiler output directory; mkdirs creates missing
		// parents and its result is not checked.
		String outPath = (String) config.getOutPaths().get(0);
		File outFile = new File(outPath);
		if (!outFile.exists()) {
			outFile.mkdirs();
		}
		compiler.setOutdir(outPath);
		return compiler;
	}

	public static String writeSMAP2File(ConfigurationBean config, String smap,
			String className) {
		// The SMAP goes under the first source path rather than the output path, mirroring the
		// package layout, e.g. "src/a/b/Flow.smap".
		if (config.getSrcPaths().size() <= 0) {
			logger.error("java source file path not defined.");
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100006);
		}
		String smapName = (String) config.getSrcPaths().get(0);
		if (!smapName.endsWith("/")) {
			smapName = smapName.concat("/");
		}
		smapName = smapName.concat(className.replace('.', '/')).concat(".smap");
		File smapFile = new File(smapName);
		try {
			// The file is created only when absent; writeStringToFile then replaces any existing
			// content using the configured encoding.
			if (!smapFile.exists()) {
				FileHelper.createNewFile(smapFile);
			}
			FileUtils.writeStringToFile(smapFile, smap, config.getEncoding());
		} catch (IOException e) {
			logger.error("IOException when writing smap file: {0}.",
					new Object[] { smapName });
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100007, e);
		}
		return smapName;
	}

	/**
	 * 将内存中的源代码写到磁盘中
	 * 
	 * @param javaCode
	 * @param className
	 * @return 文件路径
	 */
	public static String writeJavaCode2File(ConfigurationBean config,
			String javaCode, String className) {
		if (config.getSrcPaths().size() <= 0) {
			logger.error("java source file path not defined.");
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100006);
		}
		// Source dir "gen" and class "a.b.Flow" become "gen/a/b/Flow.java".
		String javaFileName = (String) config.getSrcPaths().get(0);
		if (!javaFileName.endsWith("/")) {
			javaFileName = javaFileName.concat("/");
		}
		javaFileName = javaFileName.concat(className.replace('.', '/')).concat(
				".java");
		File javaFile = new File(javaFileName);
		try {
			if (!javaFile.exists()) {
				FileHelper.createNewFile(javaFile);
			}
			FileUtils.writeStringToFile(javaFile, javaCode, config.getEncoding());
		} catch (IOException e) {
			logger.error("IOException when writing java file: {0}.",
					new Object[] { javaFileName });
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100008, e);
		}
		return javaFileName;
	}

	/**
	 * 初始化Class加载器
	 * 
	 * @param config
	 * @return ClassLoader
	 */
	public static DirClassLoader initClassLoader(ConfigurationBean config) {
		// Every output path, not only the first, becomes a root of the loader, with this helper's
		// own loader as parent.
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < config.getOutPaths().size(); i++) {
			files.add(new File((String) config.getOutPaths().get(i)));
		}
		DirClassLoader classLoader = new DirClassLoader(ClassLoaderHelper.class
				.getClassLoader(), files);
		return classLoader;
	}
}
