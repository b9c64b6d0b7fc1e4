/*
 * Holds the settings for code generation and compilation: source, output and library path lists,
 * several flags, and an encoding. ClassLoaderHelper uses only the first source and output paths
 * for writing, every output path for the class loader, and every lib path for the classpath. Each
 * add method appends and returns the live list, so a caller can keep changing it.
 */
package com.peldelia.engine.core.impl.load;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationBean {

	/**
	 * Index 0 is where ClassLoaderHelper writes .java and .smap files; an empty list makes those
	 * writes fail with code 16100006.
	 */
	private List<String> srcPaths = new ArrayList<String>();

	/**
	 * Index 0 receives compiled classes, while DirClassLoader searches all entries in order.
	 */
	private List<String> outPaths = new ArrayList<String>();

	/**
	 * Joined with the platform path separator to form the compiler classpath.
	 */
	private List<String> libPaths = new ArrayList<String>();
	
	/**
	 * Not emptied by clear and not touched by any add method; it changes only when setUserLibPaths
	 * replaces the whole list.
	 */
	private List<String> userLibPaths = new ArrayList<String>();

	private boolean forceCompile = false;
	
	private boolean keepGen = true;
	
	private boolean keepGenClass = true;
	
	private boolean keepSMAP = true;

	private boolean genJavaCode = true;
	
	/**
	 * Defaults to UTF-8, which differs from the Compiler wrapper's own default, and is used both
	 * to write files and to set the compiler encoding.
	 */
	private String encoding = "UTF-8";

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * Empties only the source, output and lib lists; userLibPaths, the flags and the encoding keep
	 * their values.
	 */
	public void clear() {
		this.srcPaths.clear();
		this.outPaths.clear();
		this.libPaths.clear();
	}

	public List<String> addSrcPath(String path) {
		this.srcPaths.add(path);
		return getSrcPaths();
	}

	public List<String> addSrcPath(List<String> path) {
		this.srcPaths.addAll(path);
		return this.srcPaths;
	}

	public List<String> addSrcPath(String[] path) {
		this.srcPaths.addAll(this.array2List(path));
		return this.srcPaths;
	}

	public List<String> addOutPath(String path) {
		this.outPaths.add(path);
		return this.outPaths;
	}

	public List<String> addOutPath(List<String> path) {
		this.outPaths.addAll(path);
		return outPaths;
	}

	public List<String> addOutPath(String[] path) {
		this.outPaths.addAll(this.array2List(path));
		return this.outPaths;
	}

	public List<String> addLibPath(String path) {
		this.libPaths.add(path);
		return this.libPaths;
	}

	public List<String> addLibPath(List<String> path) {
		this.libPaths.addAll(path);
		return this.libPaths;
	}

	public List<String> addLibPath(String[] path) {
		this.libPaths.addAll(this.array2List(path));
		return libPaths;
	}

	/**
	 * Keeps the array's order and duplicates, so the same path can end up in a list twice; a null
	 * array throws NullPointerException.
	 */
	private List<String> array2List(String[] names) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			list.add(names[i]);
		}
		return list;
	}

	public List<String> getOutPaths() {
		return outPaths;
	}

	public List<String> getLibPaths() {
		return libPaths;
	}

	public List<String> getSrcPaths() {
		return srcPaths;
	}

	public boolean isGenJavaCode() {
		return genJavaCode;
	}

	public void setGenJavaCode(boolean genJavaCode) {
		this.genJavaCode = genJavaCode;
	}

	public boolean isKeepGen() {
		return keepGen;
	}
	
	public void setKeepGen(boolean keepGen) {
		this.keepGen = keepGen;
	}

	public boolean isKeepGenClass() {
		return keepGenClass;
	}
	
	public void setKeepGenClass(boolean keepGenClass) {
		this.keepGenClass = keepGenClass;
	}

	public boolean isForceCompile() {
		return forceCompile;
	}

	public void setForceCompile(boolean forceCompile) {
		this.forceCompile = forceCompile;
	}

	public boolean isKeepSMAP() {
		return keepSMAP;
	}

	public void setKeepSMAP(boolean keepSMAP) {
		this.keepSMAP = keepSMAP;
	}

	public List<String> getUserLibPaths() {
		return userLibPaths;
	}

	public void setUserLibPaths(List<String> userLibPaths) {
		this.userLibPaths = userLibPaths;
	}
}
