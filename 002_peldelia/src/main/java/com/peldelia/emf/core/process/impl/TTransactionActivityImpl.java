/*
 * Base for the transaction activity model objects; it adds no features over TActivityImpl and only
 * names its metaclass, and the begin, commit and rollback classes extend it.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TTransactionActivity;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TTransaction Activity</b></em>'.
 */
public class TTransactionActivityImpl extends TActivityImpl implements TTransactionActivity {
	protected TTransactionActivityImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TTRANSACTION_ACTIVITY;
	}

} //TTransactionActivityImpl
