/*
 * Model object for a switch activity; it inherits all state and behaviour from TActivityImpl and
 * only reports its own metaclass.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TSwitch;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TSwitch</b></em>'.
 */
public class TSwitchImpl extends TActivityImpl implements TSwitch {
	protected TSwitchImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSWITCH;
	}

} //TSwitchImpl
