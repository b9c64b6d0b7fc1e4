/*
 * Stand-in for the hosting platform: thrown when the signed-in user may not do what was asked.
 * It carries the page (context-relative, e.g. "/login.jsp") the user is sent to in order to sign
 * in; the engine reaches it by class name and reads that page with getForwardPage().
 */
package com.allavan.access.authorization;

public class AccessRefusedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String forwardPage;

	public AccessRefusedException(String message, String forwardPage) {
		super(message);
		this.forwardPage = forwardPage;
	}

	public String getForwardPage() {
		return forwardPage;
	}
}
