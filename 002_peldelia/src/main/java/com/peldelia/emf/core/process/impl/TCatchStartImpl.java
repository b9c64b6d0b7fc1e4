/*
 * Catch-start model object with no fields of its own; it only reports the TCATCH_START metaclass,
 * and all its behavior comes from TScopeActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCatchStart;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TCatch Start</b></em>'.
 */
public class TCatchStartImpl extends TScopeActivityImpl implements TCatchStart {
	protected TCatchStartImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCATCH_START;
	}

} //TCatchStartImpl
