package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TLoopEnd;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TLoop End</b></em>'.
 */
public class TLoopEndImpl extends TScopeActivityImpl implements TLoopEnd {
	protected TLoopEndImpl() {
		super();
	}

	/**
	 * Adds no features of its own; only the metaclass differs from its parent.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TLOOP_END;
	}

} //TLoopEndImpl
