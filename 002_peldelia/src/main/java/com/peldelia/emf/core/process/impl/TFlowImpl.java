/*
 * Models a flow node with three optional contained parts (a partner operand, input variables and
 * output variables), a contained list of component references, and four attributes: index,
 * synchronization, transaction type and a var-args flag. The contained parts follow one pattern:
 * the setter detaches the old child, adopts the new one, updates the field through its basicSet
 * method and dispatches one notification chain. Index, synchronization and varArgs each keep a
 * separate ESet flag, so a value explicitly set to its default differs from one never set, and
 * each has unset and isSet methods that clear and read that flag. The reflective methods route
 * ProcessPackage feature IDs to these accessors, boxing primitives on read and unboxing on write,
 * and toString shows flagged attributes whose flag is false as <unset>.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TComponentRef;
import com.peldelia.emf.core.process.TFlow;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TOutputVariables;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TFlow</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#getPartner <em>Partner</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#getOutputVariables <em>Output Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#getRefs <em>Refs</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#getIndex <em>Index</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#isSynchronization <em>Synchronization</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#getTransactionType <em>Transaction Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlowImpl#isVarArgs <em>Var Args</em>}</li>
 * </ul>
 */
public class TFlowImpl extends EObjectImpl implements TFlow {
	/**
	 * The cached value of the '{@link #getPartner() <em>Partner</em>}' containment reference.
	 * @see #getPartner()
	 */
	protected TOperand partner;

	/**
	 * The cached value of the '{@link #getInputVariables() <em>Input Variables</em>}' containment reference.
	 * @see #getInputVariables()
	 */
	protected TInputVariables inputVariables;

	/**
	 * The cached value of the '{@link #getOutputVariables() <em>Output Variables</em>}' containment reference.
	 * @see #getOutputVariables()
	 */
	protected TOutputVariables outputVariables;

	/**
	 * The cached value of the '{@link #getRefs() <em>Refs</em>}' containment reference list.
	 * @see #getRefs()
	 */
	protected EList refs;

	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected static final int INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected int index = INDEX_EDEFAULT;

	/**
	 * This is true if the Index attribute has been set.
	 */
	protected boolean indexESet;

	/**
	 * The default value of the '{@link #isSynchronization() <em>Synchronization</em>}' attribute.
	 * @see #isSynchronization()
	 */
	protected static final boolean SYNCHRONIZATION_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSynchronization() <em>Synchronization</em>}' attribute.
	 * @see #isSynchronization()
	 */
	protected boolean synchronization = SYNCHRONIZATION_EDEFAULT;

	/**
	 * This is true if the Synchronization attribute has been set.
	 */
	protected boolean synchronizationESet;

	/**
	 * The default value of the '{@link #getTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #getTransactionType()
	 */
	protected static final String TRANSACTION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #getTransactionType()
	 */
	protected String transactionType = TRANSACTION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isVarArgs() <em>Var Args</em>}' attribute.
	 * @see #isVarArgs()
	 */
	protected static final boolean VAR_ARGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVarArgs() <em>Var Args</em>}' attribute.
	 * @see #isVarArgs()
	 */
	protected boolean varArgs = VAR_ARGS_EDEFAULT;

	/**
	 * This is true if the Var Args attribute has been set.
	 */
	protected boolean varArgsESet;

	/**
	 * Protected, so only this package and subclasses can call it directly.
	 */
	protected TFlowImpl() {
		super();
	}

	/**
	 * Identifies the model class whose feature IDs the reflective methods use.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TFLOW;
	}

	public TOperand getPartner() {
		return partner;
	}

	/**
	 * Changes only the partner field and appends a SET notification to msgs when listeners exist;
	 * the caller owns the container bookkeeping and the final dispatch.
	 */
	public NotificationChain basicSetPartner(TOperand newPartner, NotificationChain msgs) {
		TOperand oldPartner = partner;
		partner = newPartner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__PARTNER, oldPartner, newPartner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing the current partner again skips container work but still notifies with old equal to
	 * new.
	 */
	public void setPartner(TOperand newPartner) {
		if (newPartner != partner) {
			NotificationChain msgs = null;
			// Releases the old partner; the offset from EOPPOSITE_FEATURE_BASE marks a containment
			// link with no opposite feature.
			if (partner != null)
				msgs = ((InternalEObject)partner).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TFLOW__PARTNER, null, msgs);
			// Adopting newPartner first removes it from any previous container, whose
			// eInverseRemove then clears its own field.
			if (newPartner != null)
				msgs = ((InternalEObject)newPartner).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TFLOW__PARTNER, null, msgs);
			msgs = basicSetPartner(newPartner, msgs);
			// One dispatch, after field and children agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__PARTNER, newPartner, newPartner));
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	/**
	 * Same low-level swap as basicSetPartner, for the input variables slot.
	 */
	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables, NotificationChain msgs) {
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__INPUT_VARIABLES, oldInputVariables, newInputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, adopt, swap and single-dispatch sequence as setPartner.
	 */
	public void setInputVariables(TInputVariables newInputVariables) {
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			if (inputVariables != null)
				msgs = ((InternalEObject)inputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TFLOW__INPUT_VARIABLES, null, msgs);
			if (newInputVariables != null)
				msgs = ((InternalEObject)newInputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TFLOW__INPUT_VARIABLES, null, msgs);
			msgs = basicSetInputVariables(newInputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__INPUT_VARIABLES, newInputVariables, newInputVariables));
	}

	public TOutputVariables getOutputVariables() {
		return outputVariables;
	}

	/**
	 * Same low-level swap as basicSetPartner, for the output variables slot.
	 */
	public NotificationChain basicSetOutputVariables(TOutputVariables newOutputVariables, NotificationChain msgs) {
		TOutputVariables oldOutputVariables = outputVariables;
		outputVariables = newOutputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__OUTPUT_VARIABLES, oldOutputVariables, newOutputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, adopt, swap and single-dispatch sequence as setPartner.
	 */
	public void setOutputVariables(TOutputVariables newOutputVariables) {
		if (newOutputVariables != outputVariables) {
			NotificationChain msgs = null;
			if (outputVariables != null)
				msgs = ((InternalEObject)outputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TFLOW__OUTPUT_VARIABLES, null, msgs);
			if (newOutputVariables != null)
				msgs = ((InternalEObject)newOutputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TFLOW__OUTPUT_VARIABLES, null, msgs);
			msgs = basicSetOutputVariables(newOutputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__OUTPUT_VARIABLES, newOutputVariables, newOutputVariables));
	}

	/**
	 * Created on first access; the containment list is bound to this object and TFLOW__REFS, so
	 * each TComponentRef added records this flow as its container and is moved here from any
	 * earlier container.
	 */
	public EList getRefs() {
		if (refs == null) {
			refs = new EObjectContainmentEList(TComponentRef.class, this, ProcessPackage.TFLOW__REFS);
		}
		return refs;
	}

	/**
	 * Returns 0 both when never set and when set to 0; isSetIndex tells the two apart.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Always marks index as set, even for 0. The last notification argument is true only when the
	 * flag flips: on a fresh flow, setIndex(0) sends old 0, new 0, true, and a second setIndex(0)
	 * sends false.
	 */
	public void setIndex(int newIndex) {
		int oldIndex = index;
		index = newIndex;
		boolean oldIndexESet = indexESet;
		indexESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__INDEX, oldIndex, index, !oldIndexESet));
	}

	/**
	 * Restores 0 and clears the flag; the UNSET notification reports a set-state change only if
	 * index had been set, so a second unsetIndex sends false.
	 */
	public void unsetIndex() {
		int oldIndex = index;
		boolean oldIndexESet = indexESet;
		index = INDEX_EDEFAULT;
		indexESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TFLOW__INDEX, oldIndex, INDEX_EDEFAULT, oldIndexESet));
	}

	public boolean isSetIndex() {
		return indexESet;
	}

	/**
	 * The default is true, so an untouched flow reads true while isSetSynchronization is false.
	 */
	public boolean isSynchronization() {
		return synchronization;
	}

	/**
	 * Same flag handling as setIndex: the flag becomes true and the notification marks whether
	 * this call flipped it.
	 */
	public void setSynchronization(boolean newSynchronization) {
		boolean oldSynchronization = synchronization;
		synchronization = newSynchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronizationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__SYNCHRONIZATION, oldSynchronization, synchronization, !oldSynchronizationESet));
	}

	/**
	 * Resets to true, the default, not to false, and clears the flag.
	 */
	public void unsetSynchronization() {
		boolean oldSynchronization = synchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronization = SYNCHRONIZATION_EDEFAULT;
		synchronizationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TFLOW__SYNCHRONIZATION, oldSynchronization, SYNCHRONIZATION_EDEFAULT, oldSynchronizationESet));
	}

	public boolean isSetSynchronization() {
		return synchronizationESet;
	}

	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * No set flag here: null, the default, is what reads as unset, and every call notifies even
	 * when the value is unchanged.
	 */
	public void setTransactionType(String newTransactionType) {
		String oldTransactionType = transactionType;
		transactionType = newTransactionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__TRANSACTION_TYPE, oldTransactionType, transactionType));
	}

	public boolean isVarArgs() {
		return varArgs;
	}

	/**
	 * Same flag handling as setIndex; setVarArgs(false) still marks the flag although false is the
	 * default.
	 */
	public void setVarArgs(boolean newVarArgs) {
		boolean oldVarArgs = varArgs;
		varArgs = newVarArgs;
		boolean oldVarArgsESet = varArgsESet;
		varArgsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFLOW__VAR_ARGS, oldVarArgs, varArgs, !oldVarArgsESet));
	}

	/**
	 * Resets to false and clears the flag; the notification marks a set-state change only if it
	 * had been set.
	 */
	public void unsetVarArgs() {
		boolean oldVarArgs = varArgs;
		boolean oldVarArgsESet = varArgsESet;
		varArgs = VAR_ARGS_EDEFAULT;
		varArgsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TFLOW__VAR_ARGS, oldVarArgs, VAR_ARGS_EDEFAULT, oldVarArgsESet));
	}

	public boolean isSetVarArgs() {
		return varArgsESet;
	}

	/**
	 * Single slots are cleared with basicSet(null); for refs the leaving child is taken out of the
	 * list by basicRemove, without calling back into it.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TFLOW__PARTNER:
				return basicSetPartner(null, msgs);
			case ProcessPackage.TFLOW__INPUT_VARIABLES:
				return basicSetInputVariables(null, msgs);
			case ProcessPackage.TFLOW__OUTPUT_VARIABLES:
				return basicSetOutputVariables(null, msgs);
			case ProcessPackage.TFLOW__REFS:
				return ((InternalEList)getRefs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Primitives come back boxed: index as a new Integer each call, so compare results with equals
	 * rather than ==, and the two flags as the shared Boolean constants.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TFLOW__PARTNER:
				return getPartner();
			case ProcessPackage.TFLOW__INPUT_VARIABLES:
				return getInputVariables();
			case ProcessPackage.TFLOW__OUTPUT_VARIABLES:
				return getOutputVariables();
			case ProcessPackage.TFLOW__REFS:
				return getRefs();
			case ProcessPackage.TFLOW__INDEX:
				return new Integer(getIndex());
			case ProcessPackage.TFLOW__SYNCHRONIZATION:
				return isSynchronization() ? Boolean.TRUE : Boolean.FALSE;
			case ProcessPackage.TFLOW__TRANSACTION_TYPE:
				return getTransactionType();
			case ProcessPackage.TFLOW__VAR_ARGS:
				return isVarArgs() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must match the feature: a Collection for refs, an Integer for index, a Boolean for
	 * the flags; a null Integer or Boolean throws NullPointerException when unboxed.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TFLOW__PARTNER:
				setPartner((TOperand)newValue);
				return;
			case ProcessPackage.TFLOW__INPUT_VARIABLES:
				setInputVariables((TInputVariables)newValue);
				return;
			case ProcessPackage.TFLOW__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)newValue);
				return;
			case ProcessPackage.TFLOW__REFS:
				// Replace semantics: the list is emptied, then every element of newValue is added.
				getRefs().clear();
				getRefs().addAll((Collection)newValue);
				return;
			case ProcessPackage.TFLOW__INDEX:
				// Goes through setIndex, so an eSet to 0 still marks index as set.
				setIndex(((Integer)newValue).intValue());
				return;
			case ProcessPackage.TFLOW__SYNCHRONIZATION:
				setSynchronization(((Boolean)newValue).booleanValue());
				return;
			case ProcessPackage.TFLOW__TRANSACTION_TYPE:
				setTransactionType((String)newValue);
				return;
			case ProcessPackage.TFLOW__VAR_ARGS:
				setVarArgs(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Flagged attributes go through their unset methods; transactionType and the single references
	 * fall back to null, and refs to an empty list.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TFLOW__PARTNER:
				setPartner((TOperand)null);
				return;
			case ProcessPackage.TFLOW__INPUT_VARIABLES:
				setInputVariables((TInputVariables)null);
				return;
			case ProcessPackage.TFLOW__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)null);
				return;
			case ProcessPackage.TFLOW__REFS:
				getRefs().clear();
				return;
			case ProcessPackage.TFLOW__INDEX:
				unsetIndex();
				return;
			case ProcessPackage.TFLOW__SYNCHRONIZATION:
				unsetSynchronization();
				return;
			case ProcessPackage.TFLOW__TRANSACTION_TYPE:
				setTransactionType(TRANSACTION_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TFLOW__VAR_ARGS:
				unsetVarArgs();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Flagged attributes report the flag, not the value: after setIndex(0) this is true although
	 * index equals its default; transactionType and references compare with null, and refs needs a
	 * non-empty list.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TFLOW__PARTNER:
				return partner != null;
			case ProcessPackage.TFLOW__INPUT_VARIABLES:
				return inputVariables != null;
			case ProcessPackage.TFLOW__OUTPUT_VARIABLES:
				return outputVariables != null;
			case ProcessPackage.TFLOW__REFS:
				return refs != null && !refs.isEmpty();
			case ProcessPackage.TFLOW__INDEX:
				return isSetIndex();
			case ProcessPackage.TFLOW__SYNCHRONIZATION:
				return isSetSynchronization();
			case ProcessPackage.TFLOW__TRANSACTION_TYPE:
				return TRANSACTION_TYPE_EDEFAULT == null ? transactionType != null : !TRANSACTION_TYPE_EDEFAULT.equals(transactionType);
			case ProcessPackage.TFLOW__VAR_ARGS:
				return isSetVarArgs();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form, without the attribute values.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (index: ");
		// A cleared flag prints <unset> even though the field holds its default, so a new flow
		// shows " (index: <unset>, synchronization: <unset>, transactionType: null, varArgs:
		// <unset>)".
		if (indexESet) result.append(index); else result.append("<unset>");
		result.append(", synchronization: ");
		if (synchronizationESet) result.append(synchronization); else result.append("<unset>");
		result.append(", transactionType: ");
		result.append(transactionType);
		result.append(", varArgs: ");
		if (varArgsESet) result.append(varArgs); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TFlowImpl
