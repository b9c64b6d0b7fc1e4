/*
 * Not a stand-in: the example application's Java bean, called over HTTP by the engine's
 * BeanCServiceProcessor (com.example.OrderService.total.cservice, see the README). It sits in
 * stubs/ so that it is on the class path the stand-in server runs with, as a web application's
 * classes would be.
 */
package com.example;

import com.allavan.access.authorization.AccessRefusedException;
import com.peldelia.ext.engine.component.LogicComponentFactory;

public class OrderService {

	/** The price of an order line. */
	public int total(int quantity, int price) {
		return quantity * price;
	}

	/** Discounts are for signed-in customers; on this server every caller is anonymous. */
	public int discount(String customer) {
		throw new AccessRefusedException("Sign in to see the discount of " + customer, "/common/login.jsp");
	}

	/** Runs the slow business logic com.example.Slow.nap; a .terminate request ends it early. */
	public int nap(int naps, long millis) throws Throwable {
		Object[] outputs = LogicComponentFactory.create("com.example.Slow").invoke("nap", new Object[] { naps, millis });
		return ((Integer) outputs[0]).intValue();
	}
}
