/*
 * Stand-in for the hosting platform: the transaction manager of the calling thread. begin opens a
 * scope (joining the current transaction unless a propagation of ITransactionDefinition says
 * otherwise); commit and rollback close the innermost scope and resume what it suspended.
 */
package com.allavan.common.transaction;

public interface ITransactionManager {

	enum Status {
		STATUS_ACTIVE, STATUS_MARKED_ROLLBACK, STATUS_NO_TRANSACTION
	}

	void begin(int... propagation);

	void commit();

	void rollback();

	void setRollbackOnly();

	Status getStatus();
}
