/*
 * Stand-in for the hosting platform: propagation behaviours a transaction scope may be begun with
 * (the values of spring-tx's TransactionDefinition).
 */
package com.allavan.common.transaction;

import org.springframework.transaction.TransactionDefinition;

public interface ITransactionDefinition {

	/** Suspends the current transaction, if any, and begins a new one. */
	int PROPAGATION_REQUIRES_NEW = TransactionDefinition.PROPAGATION_REQUIRES_NEW;

	/** Suspends the current transaction, if any, and runs without one. */
	int PROPAGATION_NOT_SUPPORTED = TransactionDefinition.PROPAGATION_NOT_SUPPORTED;
}
