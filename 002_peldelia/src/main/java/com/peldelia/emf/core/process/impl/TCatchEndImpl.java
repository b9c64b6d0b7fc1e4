package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCatchEnd;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TCatch End</b></em>'.
 */
public class TCatchEndImpl extends TScopeActivityImpl implements TCatchEnd {
	protected TCatchEndImpl() {
		super();
	}

	/**
	 * Adds no features of its own; it differs from TScopeActivityImpl only in its metaclass.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCATCH_END;
	}

} //TCatchEndImpl
