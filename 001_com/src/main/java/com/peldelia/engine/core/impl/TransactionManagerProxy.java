/*
 * Wraps the transaction manager from TransactionManagerFactory, fetched lazily on first use, and
 * counts nested begin calls so only the outermost commit or rollback reaches the real manager. If
 * a transaction is already active at the first begin, the proxy marks itself nested. From then on
 * it ignores begin and commit and only flags rollback-only on rollback. Each begin must be paired
 * with a commit or rollback for the count to return to zero.
 */
package com.peldelia.engine.core.impl;

import com.allavan.common.transaction.ITransactionManager;
import com.allavan.common.transaction.TransactionManagerFactory;
import com.peldelia.ext.common.transaction.IExtendedTransactionManager;

import org.springframework.transaction.TransactionStatus;

public class TransactionManagerProxy implements IExtendedTransactionManager {
	private ITransactionManager transactionManager = null;
	private int beginCount = 0;
	/**
	 * Set when a transaction was already active at the first begin, so this proxy does not own it
	 */
	private boolean nestTx = false;
	
	public void init() {
		// Resets only the counter; nestTx and the cached manager are kept.
		beginCount = 0;
	}

	public void begin(int... transactionAttributes) {
		
		if (transactionManager == null) {
			transactionManager = TransactionManagerFactory.getTransactionManager();
		}
		// This class never clears nestTx, so once it is set every later begin on this proxy is
		// ignored.
		if(nestTx){
			return;
		}
		// Example: begin, begin, commit, commit gives counts 1, 2, 1, 0, and only the last commit
		// calls the real manager.
		if (beginCount == 0) {
			if(transactionManager.getStatus() == ITransactionManager.Status.STATUS_NO_TRANSACTION){
				transactionManager.begin(transactionAttributes);
				beginCount ++;
			}else{
				nestTx = true;
			}
		} else {
				beginCount++;
		}
	}

	public void commit()  {
		if (transactionManager == null) {
			transactionManager = TransactionManagerFactory.getTransactionManager();
		}
		if(nestTx){
			return;
		}
		beginCount--;
		if (beginCount == 0) {
			transactionManager.commit();
		}
	}

	public void rollback()  {
		if (transactionManager == null) {
			transactionManager = TransactionManagerFactory.getTransactionManager();
		}
		if (nestTx) {
			transactionManager.setRollbackOnly();
			return;
		}
		// An inner rollback, with the count still above zero, only marks rollback-only; the
		// outermost one rolls back for real. Without a matching begin the count goes negative and
		// neither branch runs.
		beginCount--;
		if (beginCount == 0) {
			transactionManager.rollback();
		} else if (beginCount > 0) {
			transactionManager.setRollbackOnly();
		}
	}

	/**
	 * Ends the transaction whatever the count, ignoring nestTx, and resets the count to 0. It does
	 * nothing if no manager has been fetched yet.
	 */
	public void forceRollback()  {
		if (transactionManager == null) {
			return;
		}
		transactionManager.rollback();
		beginCount = 0;
	}

	public void forceCommit()  {
		if (transactionManager == null) {
			return;
		}
		transactionManager.commit();
		beginCount = 0;
	}

	public void setRollbackOnly() {
		if (transactionManager == null) {
			transactionManager = TransactionManagerFactory.getTransactionManager();
		}
		transactionManager.setRollbackOnly();
	}

	public ITransactionManager.Status getStatus() {
		if (transactionManager == null) {
			transactionManager = TransactionManagerFactory.getTransactionManager();
		}
		return transactionManager.getStatus();
	}
	
	public ITransactionManager getRealTM() {
		if (transactionManager == null) {
			transactionManager = TransactionManagerFactory.getTransactionManager();
		}
		
		return transactionManager;
	}

	public boolean isNestTx() {
		return nestTx;
	}

	public int getBeginCount() {
		return beginCount;
	}
	
	/**
	 * Returns the transaction status of the given data source, or null if no
	 * transaction manager has been obtained yet.
	 */
	public TransactionStatus getTransactionStatus(String dsName){
		if (transactionManager == null) {
			return null;
		}
		
		// The cast requires the factory's manager to implement IExtendedTransactionManager.
		return ((IExtendedTransactionManager)transactionManager).getTransactionStatus(dsName);
	}
}
