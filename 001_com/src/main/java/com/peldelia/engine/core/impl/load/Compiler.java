/*
 * Wraps the Eclipse batch compiler. compile joins the configured encoding, classpath and optional
 * output directory into one command line, always with debug info and source and target level 1.5,
 * then runs Main.compile with writers over the out and msgOut streams. The setters must be called
 * before compile, because classpaths and both streams have no defaults.
 */
package com.peldelia.engine.core.impl.load;

import java.io.OutputStream;
import java.io.PrintWriter;

import org.eclipse.jdt.internal.compiler.batch.Main;

public class Compiler {

	String encoding = "GBK";

	String classpaths;

	String outdir;

	OutputStream out;

	OutputStream msgOut;

	public boolean compile(String source) {
		String[] args = null;
		// Without an output directory the -d option is left out.
		if (outdir != null) {
			args = new String[] { "-encoding", encoding, "-g", "-classpath", classpaths, "-source",
					"1.5", "-target", "1.5", "-d", outdir, source };
		} else {
			args = new String[] { "-encoding", encoding, "-g", "-source", "1.5", "-target", "1.5",
					"-classpath", classpaths, source };
		}
		String commandLine = "";
		for (int i = 0; i < args.length; i++) {
			// Any argument containing a space is wrapped in quotes, because the array is rejoined
			// into one space-separated string that Main.compile splits apart again.
			if (args[i].indexOf(" ") != -1) {
				args[i] = "\"" + args[i] + "\"";
			}
			commandLine += args[i] + " ";
		}
		return Main.compile(commandLine, new PrintWriter(getOut()), new PrintWriter(getMsgOut()));
	}

	public String getClasspaths() {
		return classpaths;
	}

	public void setClasspaths(String classpaths) {
		this.classpaths = classpaths;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public OutputStream getMsgOut() {
		return msgOut;
	}

	public void setMsgOut(OutputStream msgOut) {
		this.msgOut = msgOut;
	}

	public OutputStream getOut() {
		return out;
	}

	public void setOut(OutputStream out) {
		this.out = out;
	}

	public String getOutdir() {
		return outdir;
	}

	public void setOutdir(String outdir) {
		this.outdir = outdir;
	}

}
