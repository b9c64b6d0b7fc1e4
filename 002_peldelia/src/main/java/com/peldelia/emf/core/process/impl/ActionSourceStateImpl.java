/*
 * EMF implementation of ActionSourceState that takes all behavior from TActivityImpl and only
 * reports its own metaclass.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ActionSourceState;
import com.peldelia.emf.core.process.ProcessPackage;

import org.eclipse.emf.ecore.EClass;

public class ActionSourceStateImpl extends TActivityImpl implements ActionSourceState {
    protected ActionSourceStateImpl() {
        super();
    }

    /**
     * Returning the ACTION_SOURCE_STATE literal ties instances to that EClass rather than to
     * TActivity's.
     */
    protected EClass eStaticClass() {
        return ProcessPackage.Literals.ACTION_SOURCE_STATE;
    }
}
