/*
 * Stand-in for the hosting platform: hands out the application's transaction manager, a local
 * one with no database behind it (see LocalTransactionManager).
 */
package com.allavan.common.transaction;

public class TransactionManagerFactory {

	private static final ITransactionManager MANAGER = new LocalTransactionManager();

	public static ITransactionManager getTransactionManager() {
		return MANAGER;
	}
}
