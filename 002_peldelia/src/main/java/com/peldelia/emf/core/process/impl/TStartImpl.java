/*
 * Adds nothing to TActivityImpl except reporting the TSTART metaclass, so all its features come
 * from that base class.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TStart;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TStart</b></em>'.
 */
public class TStartImpl extends TActivityImpl implements TStart {
	protected TStartImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSTART;
	}

} //TStartImpl
