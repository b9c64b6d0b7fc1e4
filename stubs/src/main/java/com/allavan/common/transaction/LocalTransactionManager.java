/*
 * Stand-in for the hosting platform: a local transaction manager with no resource behind it. It
 * keeps, per thread, the stack of open scopes and lets spring-tx's AbstractPlatformTransactionManager
 * do the transaction work: joining, suspending and resuming (REQUIRES_NEW, NOT_SUPPORTED),
 * rollback-only marks (a commit of a scope marked rollback-only rolls back) and the
 * TransactionSynchronization callbacks, through which commit and rollback can be observed.
 */
package com.allavan.common.transaction;

import java.util.ArrayDeque;
import java.util.Deque;

import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.AbstractPlatformTransactionManager;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.DefaultTransactionStatus;
import org.springframework.transaction.support.SmartTransactionObject;

import com.peldelia.ext.common.transaction.IExtendedTransactionManager;

class LocalTransactionManager implements IExtendedTransactionManager {

	private final Transactions transactions = new Transactions();

	private final ThreadLocal<Deque<TransactionStatus>> scopes = ThreadLocal.withInitial(ArrayDeque::new);

	public void begin(int... propagation) {
		int behaviour = propagation != null && propagation.length > 0 ? propagation[0] : TransactionDefinition.PROPAGATION_REQUIRED;
		scopes.get().push(transactions.getTransaction(new DefaultTransactionDefinition(behaviour)));
	}

	public void commit() {
		transactions.commit(pop());
	}

	public void rollback() {
		transactions.rollback(pop());
	}

	public void setRollbackOnly() {
		TransactionStatus status = scopes.get().peek();
		if (status == null) {
			throw new IllegalStateException("no transaction scope on this thread");
		}
		status.setRollbackOnly();
	}

	public Status getStatus() {
		DefaultTransactionStatus status = (DefaultTransactionStatus) scopes.get().peek();
		if (status == null || !status.hasTransaction()) {
			return Status.STATUS_NO_TRANSACTION;
		}
		return status.isRollbackOnly() ? Status.STATUS_MARKED_ROLLBACK : Status.STATUS_ACTIVE;
	}

	/** The innermost scope's status (there is no data source, so the same for every name). */
	public TransactionStatus getTransactionStatus(String dataSourceName) {
		return scopes.get().peek();
	}

	private TransactionStatus pop() {
		TransactionStatus status = scopes.get().poll();
		if (status == null) {
			throw new IllegalStateException("no transaction scope on this thread");
		}
		return status;
	}

	/** A transaction: only its rollback-only mark is state. */
	private static class LocalTransaction {
		boolean rollbackOnly;
	}

	private static class TransactionObject implements SmartTransactionObject {

		LocalTransaction transaction;

		TransactionObject(LocalTransaction transaction) {
			this.transaction = transaction;
		}

		public boolean isRollbackOnly() {
			return transaction != null && transaction.rollbackOnly;
		}

		public void flush() {
		}
	}

	/** The thread's current transaction, begun, suspended and ended by spring-tx. */
	private static class Transactions extends AbstractPlatformTransactionManager {

		private static final long serialVersionUID = 1L;

		private final transient ThreadLocal<LocalTransaction> current = new ThreadLocal<LocalTransaction>();

		protected Object doGetTransaction() {
			return new TransactionObject(current.get());
		}

		protected boolean isExistingTransaction(Object transaction) {
			return ((TransactionObject) transaction).transaction != null;
		}

		protected void doBegin(Object transaction, TransactionDefinition definition) {
			LocalTransaction tx = new LocalTransaction();
			((TransactionObject) transaction).transaction = tx;
			current.set(tx);
		}

		protected Object doSuspend(Object transaction) {
			((TransactionObject) transaction).transaction = null;
			LocalTransaction suspended = current.get();
			current.remove();
			return suspended;
		}

		protected void doResume(Object transaction, Object suspendedResources) {
			current.set((LocalTransaction) suspendedResources);
		}

		protected void doCommit(DefaultTransactionStatus status) {
			// nothing to write: the work of a local transaction is done by its synchronizations
		}

		protected void doRollback(DefaultTransactionStatus status) {
			// nothing to undo: see doCommit
		}

		protected void doSetRollbackOnly(DefaultTransactionStatus status) {
			((TransactionObject) status.getTransaction()).transaction.rollbackOnly = true;
		}

		protected void doCleanupAfterCompletion(Object transaction) {
			current.remove();
		}
	}
}
