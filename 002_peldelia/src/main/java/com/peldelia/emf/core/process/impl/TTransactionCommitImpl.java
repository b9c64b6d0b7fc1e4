/*
 * Model object marking a transaction commit; it adds no attributes or references to
 * TTransactionActivityImpl and only overrides eStaticClass to return the commit metaclass.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TTransactionCommit;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TTransaction Commit</b></em>'.
 */
public class TTransactionCommitImpl extends TTransactionActivityImpl implements TTransactionCommit {
	protected TTransactionCommitImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TTRANSACTION_COMMIT;
	}

} //TTransactionCommitImpl
