package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TWhileEnd;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TWhile End</b></em>'.
 */
public class TWhileEndImpl extends TScopeActivityImpl implements TWhileEnd {
	protected TWhileEndImpl() {
		super();
	}

	/**
	 * The class adds no features, so this literal alone tells it apart from other
	 * TScopeActivityImpl subclasses.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TWHILE_END;
	}

} //TWhileEndImpl
