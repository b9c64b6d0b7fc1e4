/*
 * Stand-in for the hosting platform: a transaction manager that also hands out the spring-tx
 * status of the current transaction scope for a data source.
 */
package com.peldelia.ext.common.transaction;

import org.springframework.transaction.TransactionStatus;

import com.allavan.common.transaction.ITransactionManager;

public interface IExtendedTransactionManager extends ITransactionManager {

	TransactionStatus getTransactionStatus(String dataSourceName);
}
