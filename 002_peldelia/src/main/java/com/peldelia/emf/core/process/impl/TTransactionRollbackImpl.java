/*
 * Model object marking a transaction rollback; it adds no attributes or references to
 * TTransactionActivityImpl and only overrides eStaticClass to return the rollback metaclass.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TTransactionRollback;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TTransaction Rollback</b></em>'.
 */
public class TTransactionRollbackImpl extends TTransactionActivityImpl implements TTransactionRollback {
	protected TTransactionRollbackImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TTRANSACTION_ROLLBACK;
	}

} //TTransactionRollbackImpl
