/*
 * Stand-in for the hosting platform: the system log of one area (business logic, page flow,
 * JSP, web service, POJO calls): entry, exit and exception records of a call, with its name,
 * its time and a message, and performance records of slow calls.
 */
package com.peldelia.ext.common.logging;

public interface SysLogger {

	boolean isSysEnabled();

	void entry();

	void entry(Object name);

	void entry(String name, Object time, Object message);

	void exit();

	void exit(Object name);

	void exit(String name, Object time, Object message);

	void exception(String message);

	void exception(String name, Object time, Object message);

	void perform(String name, String value);
}
