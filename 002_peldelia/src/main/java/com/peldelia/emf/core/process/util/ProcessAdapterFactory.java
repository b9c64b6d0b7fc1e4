package com.peldelia.emf.core.process.util;

import com.peldelia.emf.core.Connection;
import com.peldelia.emf.core.Diagram;
import com.peldelia.emf.core.Element;
import com.peldelia.emf.core.Extension;
import com.peldelia.emf.core.Node;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.process.ActionSourceState;
import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TActionLink;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TArgs;
import com.peldelia.emf.core.process.TAssign;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TCallBack;
import com.peldelia.emf.core.process.TCatchEnd;
import com.peldelia.emf.core.process.TCatchStart;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TComplexCondition;
import com.peldelia.emf.core.process.TComponentRef;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TConstructArgs;
import com.peldelia.emf.core.process.TCopy;
import com.peldelia.emf.core.process.TDirectBiz;
import com.peldelia.emf.core.process.TEmptyActivity;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TException;
import com.peldelia.emf.core.process.TExtensionActivity;
import com.peldelia.emf.core.process.TFlow;
import com.peldelia.emf.core.process.TFlow5x;
import com.peldelia.emf.core.process.TForEachEnd;
import com.peldelia.emf.core.process.TForEachStart;
import com.peldelia.emf.core.process.TImports;
import com.peldelia.emf.core.process.TInfo;
import com.peldelia.emf.core.process.TInputParameters;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TInputs;
import com.peldelia.emf.core.process.TInstance;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TInvoke5x;
import com.peldelia.emf.core.process.TInvokeWebservice;
import com.peldelia.emf.core.process.TIterate;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TLoopEnd;
import com.peldelia.emf.core.process.TLoopStart;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TOutputVariables;
import com.peldelia.emf.core.process.TOutputs;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TPojo;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TReturns;
import com.peldelia.emf.core.process.TScopeActivity;
import com.peldelia.emf.core.process.TService;
import com.peldelia.emf.core.process.TSimpleCondition;
import com.peldelia.emf.core.process.TSnippet;
import com.peldelia.emf.core.process.TSpring;
import com.peldelia.emf.core.process.TStart;
import com.peldelia.emf.core.process.TSubPageFlow;
import com.peldelia.emf.core.process.TSubprocess;
import com.peldelia.emf.core.process.TSubprocess5x;
import com.peldelia.emf.core.process.TSwitch;
import com.peldelia.emf.core.process.TThrow;
import com.peldelia.emf.core.process.TTransactionActivity;
import com.peldelia.emf.core.process.TTransactionBegin;
import com.peldelia.emf.core.process.TTransactionCommit;
import com.peldelia.emf.core.process.TTransactionRollback;
import com.peldelia.emf.core.process.TValidateRule;
import com.peldelia.emf.core.process.TValidateRules;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.emf.core.process.TVariables;
import com.peldelia.emf.core.process.TView;
import com.peldelia.emf.core.process.TWhileEnd;
import com.peldelia.emf.core.process.TWhileStart;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b> Adapter Factory </b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * 
 */
public class ProcessAdapterFactory extends AdapterFactoryImpl {
	/**
	 * <!-- begin-user-doc --> The cached model package.
	 * <!-- end-user-doc -->
	 * 
	 */
	protected static ProcessPackage modelPackage;

	/**
	 * <!-- begin-user-doc --> Creates an instance of the adapter factory.
	 * <!-- end-user-doc -->
	 * 
	 */
	public ProcessAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ProcessPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns whether this factory is applicable for
	 * the type of the object. This implementation returns <code>true</code>
	 * if the object is either the model's package or is an instance object of
	 * the model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * 
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc --> The switch the delegates to the
	 * <code>createXXX</code> methods. <!-- end-user-doc -->
	 * 
	 */
	protected ProcessSwitch modelSwitch = new ProcessSwitch() {
		public Object caseActionSourceState(ActionSourceState object) {
			return createActionSourceStateAdapter();
		}

		public Object caseTActionLink(TActionLink object) {
			return createTActionLinkAdapter();
		}

		public Object caseTActivity(TActivity object) {
			return createTActivityAdapter();
		}

		public Object caseTArgs(TArgs object) {
			return createTArgsAdapter();
		}

		public Object caseTAssign(TAssign object) {
			return createTAssignAdapter();
		}

		public Object caseTBusinessLogic(TBusinessLogic object) {
			return createTBusinessLogicAdapter();
		}

		public Object caseTCallBack(TCallBack object) {
			return createTCallBackAdapter();
		}

		public Object caseTCatchEnd(TCatchEnd object) {
			return createTCatchEndAdapter();
		}

		public Object caseTCatchStart(TCatchStart object) {
			return createTCatchStartAdapter();
		}

		public Object caseTCloneableOperand(TCloneableOperand object) {
			return createTCloneableOperandAdapter();
		}

		public Object caseTComplexCondition(TComplexCondition object) {
			return createTComplexConditionAdapter();
		}

		public Object caseTComponentRef(TComponentRef object) {
			return createTComponentRefAdapter();
		}

		public Object caseTCondition(TCondition object) {
			return createTConditionAdapter();
		}

		public Object caseTConstructArgs(TConstructArgs object) {
			return createTConstructArgsAdapter();
		}

		public Object caseTCopy(TCopy object) {
			return createTCopyAdapter();
		}

		public Object caseTDirectBiz(TDirectBiz object) {
			return createTDirectBizAdapter();
		}

		public Object caseTEmptyActivity(TEmptyActivity object) {
			return createTEmptyActivityAdapter();
		}

		public Object caseTEnd(TEnd object) {
			return createTEndAdapter();
		}

		public Object caseTException(TException object) {
			return createTExceptionAdapter();
		}

		public Object caseTExtensionActivity(TExtensionActivity object) {
			return createTExtensionActivityAdapter();
		}

		public Object caseTFlow(TFlow object) {
			return createTFlowAdapter();
		}

		public Object caseTFlow5x(TFlow5x object) {
			return createTFlow5xAdapter();
		}

		public Object caseTForEachEnd(TForEachEnd object) {
			return createTForEachEndAdapter();
		}

		public Object caseTForEachStart(TForEachStart object) {
			return createTForEachStartAdapter();
		}

		public Object caseTImports(TImports object) {
			return createTImportsAdapter();
		}

		public Object caseTInfo(TInfo object) {
			return createTInfoAdapter();
		}

		public Object caseTInputParameters(TInputParameters object) {
			return createTInputParametersAdapter();
		}

		public Object caseTInputs(TInputs object) {
			return createTInputsAdapter();
		}

		public Object caseTInputVariables(TInputVariables object) {
			return createTInputVariablesAdapter();
		}

		public Object caseTInstance(TInstance object) {
			return createTInstanceAdapter();
		}

		public Object caseTInvoke(TInvoke object) {
			return createTInvokeAdapter();
		}

		public Object caseTInvoke5x(TInvoke5x object) {
			return createTInvoke5xAdapter();
		}

		public Object caseTInvokeWebservice(TInvokeWebservice object) {
			return createTInvokeWebserviceAdapter();
		}

		public Object caseTIterate(TIterate object) {
			return createTIterateAdapter();
		}

		public Object caseTLink(TLink object) {
			return createTLinkAdapter();
		}

		public Object caseTLoopEnd(TLoopEnd object) {
			return createTLoopEndAdapter();
		}

		public Object caseTLoopStart(TLoopStart object) {
			return createTLoopStartAdapter();
		}

		public Object caseTOperand(TOperand object) {
			return createTOperandAdapter();
		}

		public Object caseTOutputs(TOutputs object) {
			return createTOutputsAdapter();
		}

		public Object caseTOutputVariables(TOutputVariables object) {
			return createTOutputVariablesAdapter();
		}

		public Object caseTPageFlow(TPageFlow object) {
			return createTPageFlowAdapter();
		}

		public Object caseTPojo(TPojo object) {
			return createTPojoAdapter();
		}

		public Object caseTProcess(TProcess object) {
			return createTProcessAdapter();
		}

		public Object caseTReturns(TReturns object) {
			return createTReturnsAdapter();
		}

		public Object caseTScopeActivity(TScopeActivity object) {
			return createTScopeActivityAdapter();
		}

		public Object caseTService(TService object) {
			return createTServiceAdapter();
		}

		public Object caseTSimpleCondition(TSimpleCondition object) {
			return createTSimpleConditionAdapter();
		}

		public Object caseTSnippet(TSnippet object) {
			return createTSnippetAdapter();
		}

		public Object caseTSpring(TSpring object) {
			return createTSpringAdapter();
		}

		public Object caseTStart(TStart object) {
			return createTStartAdapter();
		}

		public Object caseTSubPageFlow(TSubPageFlow object) {
			return createTSubPageFlowAdapter();
		}

		public Object caseTSubprocess(TSubprocess object) {
			return createTSubprocessAdapter();
		}

		public Object caseTSubprocess5x(TSubprocess5x object) {
			return createTSubprocess5xAdapter();
		}

		public Object caseTSwitch(TSwitch object) {
			return createTSwitchAdapter();
		}

		public Object caseTThrow(TThrow object) {
			return createTThrowAdapter();
		}

		public Object caseTTransactionActivity(TTransactionActivity object) {
			return createTTransactionActivityAdapter();
		}

		public Object caseTTransactionBegin(TTransactionBegin object) {
			return createTTransactionBeginAdapter();
		}

		public Object caseTTransactionCommit(TTransactionCommit object) {
			return createTTransactionCommitAdapter();
		}

		public Object caseTTransactionRollback(TTransactionRollback object) {
			return createTTransactionRollbackAdapter();
		}

		public Object caseTValidateRule(TValidateRule object) {
			return createTValidateRuleAdapter();
		}

		public Object caseTValidateRules(TValidateRules object) {
			return createTValidateRulesAdapter();
		}

		public Object caseTVariable(TVariable object) {
			return createTVariableAdapter();
		}

		public Object caseTVariables(TVariables object) {
			return createTVariablesAdapter();
		}

		public Object caseTView(TView object) {
			return createTViewAdapter();
		}

		public Object caseTWhileEnd(TWhileEnd object) {
			return createTWhileEndAdapter();
		}

		public Object caseTWhileStart(TWhileStart object) {
			return createTWhileStartAdapter();
		}

		public Object caseExtension(Extension object) {
			return createExtensionAdapter();
		}

		public Object caseElement(Element object) {
			return createElementAdapter();
		}

		public Object caseNode(Node object) {
			return createNodeAdapter();
		}

		public Object caseNodeElement(NodeElement object) {
			return createNodeElementAdapter();
		}

		public Object caseConnection(Connection object) {
			return createConnectionAdapter();
		}

		public Object caseDiagram(Diagram object) {
			return createDiagramAdapter();
		}

		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * <!-- begin-user-doc --> Creates an adapter for the <code>target</code>.
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.ActionSourceState <em>Action Source State</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.ActionSourceState
	 * @generated
	 */
	public Adapter createActionSourceStateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TActionLink <em>TAction Link</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TActionLink
	 * @generated
	 */
	public Adapter createTActionLinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TActivity <em>TActivity</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TActivity
	 * @generated
	 */
	public Adapter createTActivityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TArgs <em>TArgs</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TArgs
	 * @generated
	 */
	public Adapter createTArgsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TAssign <em>TAssign</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TAssign
	 * @generated
	 */
	public Adapter createTAssignAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TBusinessLogic <em>TBusiness Logic</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TBusinessLogic
	 * @generated
	 */
	public Adapter createTBusinessLogicAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TCallBack <em>TCall Back</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TCallBack
	 * @generated
	 */
	public Adapter createTCallBackAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TCatchEnd <em>TCatch End</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TCatchEnd
	 * @generated
	 */
	public Adapter createTCatchEndAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TCatchStart <em>TCatch Start</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TCatchStart
	 * @generated
	 */
	public Adapter createTCatchStartAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TCloneableOperand <em>TCloneable Operand</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TCloneableOperand
	 * @generated
	 */
	public Adapter createTCloneableOperandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TComplexCondition <em>TComplex Condition</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TComplexCondition
	 * @generated
	 */
	public Adapter createTComplexConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TComponentRef <em>TComponent Ref</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TComponentRef
	 * @generated
	 */
	public Adapter createTComponentRefAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TCondition <em>TCondition</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TCondition
	 * @generated
	 */
	public Adapter createTConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TConstructArgs <em>TConstruct Args</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TConstructArgs
	 * @generated
	 */
	public Adapter createTConstructArgsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TCopy <em>TCopy</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TCopy
	 * @generated
	 */
	public Adapter createTCopyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TDirectBiz <em>TDirect Biz</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TDirectBiz
	 * @generated
	 */
	public Adapter createTDirectBizAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TEmptyActivity <em>TEmpty Activity</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TEmptyActivity
	 * @generated
	 */
	public Adapter createTEmptyActivityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TEnd <em>TEnd</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TEnd
	 * @generated
	 */
	public Adapter createTEndAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TException <em>TException</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TException
	 * @generated
	 */
	public Adapter createTExceptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TExtensionActivity <em>TExtension Activity</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TExtensionActivity
	 * @generated
	 */
	public Adapter createTExtensionActivityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TFlow <em>TFlow</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TFlow
	 * @generated
	 */
	public Adapter createTFlowAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TFlow5x <em>TFlow5x</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TFlow5x
	 * @generated
	 */
	public Adapter createTFlow5xAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TForEachEnd <em>TFor Each End</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TForEachEnd
	 * @generated
	 */
	public Adapter createTForEachEndAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TForEachStart <em>TFor Each Start</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TForEachStart
	 * @generated
	 */
	public Adapter createTForEachStartAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TImports <em>TImports</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TImports
	 * @generated
	 */
	public Adapter createTImportsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInfo <em>TInfo</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInfo
	 * @generated
	 */
	public Adapter createTInfoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInputParameters <em>TInput Parameters</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInputParameters
	 * @generated
	 */
	public Adapter createTInputParametersAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInputs <em>TInputs</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInputs
	 * @generated
	 */
	public Adapter createTInputsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInputVariables <em>TInput Variables</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInputVariables
	 * @generated
	 */
	public Adapter createTInputVariablesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInstance <em>TInstance</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInstance
	 * @generated
	 */
	public Adapter createTInstanceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInvoke <em>TInvoke</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInvoke
	 * @generated
	 */
	public Adapter createTInvokeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInvoke5x <em>TInvoke5x</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInvoke5x
	 * @generated
	 */
	public Adapter createTInvoke5xAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TInvokeWebservice <em>TInvoke Webservice</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TInvokeWebservice
	 * @generated
	 */
	public Adapter createTInvokeWebserviceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TIterate <em>TIterate</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TIterate
	 * @generated
	 */
	public Adapter createTIterateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TLink <em>TLink</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TLink
	 * @generated
	 */
	public Adapter createTLinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TLoopEnd <em>TLoop End</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TLoopEnd
	 * @generated
	 */
	public Adapter createTLoopEndAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TLoopStart <em>TLoop Start</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TLoopStart
	 * @generated
	 */
	public Adapter createTLoopStartAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TOperand <em>TOperand</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TOperand
	 * @generated
	 */
	public Adapter createTOperandAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TOutputs <em>TOutputs</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TOutputs
	 * @generated
	 */
	public Adapter createTOutputsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TOutputVariables <em>TOutput Variables</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TOutputVariables
	 * @generated
	 */
	public Adapter createTOutputVariablesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TPageFlow <em>TPage Flow</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TPageFlow
	 * @generated
	 */
	public Adapter createTPageFlowAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TPojo <em>TPojo</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TPojo
	 * @generated
	 */
	public Adapter createTPojoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TProcess <em>TProcess</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TProcess
	 * @generated
	 */
	public Adapter createTProcessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TReturns <em>TReturns</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TReturns
	 * @generated
	 */
	public Adapter createTReturnsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TScopeActivity <em>TScope Activity</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TScopeActivity
	 * @generated
	 */
	public Adapter createTScopeActivityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TService <em>TService</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TService
	 * @generated
	 */
	public Adapter createTServiceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSimpleCondition <em>TSimple Condition</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSimpleCondition
	 * @generated
	 */
	public Adapter createTSimpleConditionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSnippet <em>TSnippet</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSnippet
	 * @generated
	 */
	public Adapter createTSnippetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSpring <em>TSpring</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSpring
	 * @generated
	 */
	public Adapter createTSpringAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TStart <em>TStart</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TStart
	 * @generated
	 */
	public Adapter createTStartAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSubPageFlow <em>TSub Page Flow</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSubPageFlow
	 * @generated
	 */
	public Adapter createTSubPageFlowAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSubprocess <em>TSubprocess</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSubprocess
	 * @generated
	 */
	public Adapter createTSubprocessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSubprocess5x <em>TSubprocess5x</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSubprocess5x
	 * @generated
	 */
	public Adapter createTSubprocess5xAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TSwitch <em>TSwitch</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TSwitch
	 * @generated
	 */
	public Adapter createTSwitchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TThrow <em>TThrow</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TThrow
	 * @generated
	 */
	public Adapter createTThrowAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TTransactionActivity <em>TTransaction Activity</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TTransactionActivity
	 * @generated
	 */
	public Adapter createTTransactionActivityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TTransactionBegin <em>TTransaction Begin</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TTransactionBegin
	 * @generated
	 */
	public Adapter createTTransactionBeginAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TTransactionCommit <em>TTransaction Commit</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TTransactionCommit
	 * @generated
	 */
	public Adapter createTTransactionCommitAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TTransactionRollback <em>TTransaction Rollback</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TTransactionRollback
	 * @generated
	 */
	public Adapter createTTransactionRollbackAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TValidateRule <em>TValidate Rule</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TValidateRule
	 * @generated
	 */
	public Adapter createTValidateRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TValidateRules <em>TValidate Rules</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TValidateRules
	 * @generated
	 */
	public Adapter createTValidateRulesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TVariable <em>TVariable</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TVariable
	 * @generated
	 */
	public Adapter createTVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TVariables <em>TVariables</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TVariables
	 * @generated
	 */
	public Adapter createTVariablesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TView <em>TView</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TView
	 * @generated
	 */
	public Adapter createTViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TWhileEnd <em>TWhile End</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TWhileEnd
	 * @generated
	 */
	public Adapter createTWhileEndAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.process.TWhileStart <em>TWhile Start</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.process.TWhileStart
	 * @generated
	 */
	public Adapter createTWhileStartAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.Extension <em>Extension</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.Extension
	 * @generated
	 */
	public Adapter createExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.Element <em>Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.Element
	 * @generated
	 */
	public Adapter createElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.Node <em>Node</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.Node
	 * @generated
	 */
	public Adapter createNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.NodeElement <em>Node Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.NodeElement
	 * @generated
	 */
	public Adapter createNodeElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.Connection <em>Connection</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.Connection
	 * @generated
	 */
	public Adapter createConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.peldelia.emf.core.Diagram <em>Diagram</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.peldelia.emf.core.Diagram
	 * @generated
	 */
	public Adapter createDiagramAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
