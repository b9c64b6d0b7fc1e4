/*
 * Declares the empty-activity model class: it adds no fields or behavior to TActivityImpl and only
 * reports its own EClass from the package literals.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TEmptyActivity;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TEmpty Activity</b></em>'.
 */
public class TEmptyActivityImpl extends TActivityImpl implements TEmptyActivity {
	protected TEmptyActivityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TEMPTY_ACTIVITY;
	}

} //TEmptyActivityImpl
