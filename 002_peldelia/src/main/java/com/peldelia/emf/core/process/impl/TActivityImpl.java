/*
 * Concrete NodeElementImpl whose only addition is reporting the TACTIVITY class; all features and
 * reflective handling come from NodeElementImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.impl.NodeElementImpl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TActivity;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TActivity</b></em>'.
 */
public class TActivityImpl extends NodeElementImpl implements TActivity {
	protected TActivityImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TACTIVITY;
	}

} //TActivityImpl
