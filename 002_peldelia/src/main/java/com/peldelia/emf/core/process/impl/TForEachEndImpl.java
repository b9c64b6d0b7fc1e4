package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TForEachEnd;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TFor Each End</b></em>'.
 */
public class TForEachEndImpl extends TScopeActivityImpl implements TForEachEnd {
	protected TForEachEndImpl() {
		super();
	}

	/**
	 * Ties this object to the TFOR_EACH_END metadata, which reflective feature access reads from.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TFOR_EACH_END;
	}

} //TForEachEndImpl
