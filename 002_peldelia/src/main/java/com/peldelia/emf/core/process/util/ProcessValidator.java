package com.peldelia.emf.core.process.util;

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
import com.peldelia.emf.core.process.TypeType;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.peldelia.emf.core.process.ProcessPackage
 * @generated
 */
public class ProcessValidator extends EObjectValidator {
	/**
	 * The cached validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final ProcessValidator INSTANCE = new ProcessValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.peldelia.emf.core.process";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants generated using gen-model
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * The cached base package validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected XMLTypeValidator xmlTypeValidator;

	/**
	 * Creates an instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProcessValidator() {
		super();
		xmlTypeValidator = XMLTypeValidator.INSTANCE;
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
		return ProcessPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value,
			DiagnosticChain diagnostics, Map context) {
		switch (classifierID) {
		case 0:
			return validateActionSourceState((ActionSourceState)value, diagnostics, context);
		case 1:
			return validateTActionLink((TActionLink)value, diagnostics, context);
		case 2:
			return validateTActivity((TActivity)value, diagnostics, context);
		case 3:
			return validateTArgs((TArgs)value, diagnostics, context);
		case 4:
			return validateTAssign((TAssign)value, diagnostics, context);
		case 5:
			return validateTBusinessLogic((TBusinessLogic)value, diagnostics, context);
		case 6:
			return validateTCallBack((TCallBack)value, diagnostics, context);
		case 7:
			return validateTCatchEnd((TCatchEnd)value, diagnostics, context);
		case 8:
			return validateTCatchStart((TCatchStart)value, diagnostics, context);
		case 9:
			return validateTCloneableOperand((TCloneableOperand)value, diagnostics, context);
		case 10:
			return validateTComplexCondition((TComplexCondition)value, diagnostics, context);
		case 11:
			return validateTComponentRef((TComponentRef)value, diagnostics, context);
		case 12:
			return validateTCondition((TCondition)value, diagnostics, context);
		case 13:
			return validateTConstructArgs((TConstructArgs)value, diagnostics, context);
		case 14:
			return validateTCopy((TCopy)value, diagnostics, context);
		case 15:
			return validateTDirectBiz((TDirectBiz)value, diagnostics, context);
		case 16:
			return validateTEmptyActivity((TEmptyActivity)value, diagnostics, context);
		case 17:
			return validateTEnd((TEnd)value, diagnostics, context);
		case 18:
			return validateTException((TException)value, diagnostics, context);
		case 19:
			return validateTExtensionActivity((TExtensionActivity)value, diagnostics, context);
		case 20:
			return validateTFlow((TFlow)value, diagnostics, context);
		case 21:
			return validateTFlow5x((TFlow5x)value, diagnostics, context);
		case 22:
			return validateTForEachEnd((TForEachEnd)value, diagnostics, context);
		case 23:
			return validateTForEachStart((TForEachStart)value, diagnostics, context);
		case 24:
			return validateTImports((TImports)value, diagnostics, context);
		case 25:
			return validateTInfo((TInfo)value, diagnostics, context);
		case 26:
			return validateTInputParameters((TInputParameters)value, diagnostics, context);
		case 27:
			return validateTInputs((TInputs)value, diagnostics, context);
		case 28:
			return validateTInputVariables((TInputVariables)value, diagnostics, context);
		case 29:
			return validateTInstance((TInstance)value, diagnostics, context);
		case 30:
			return validateTInvoke((TInvoke)value, diagnostics, context);
		case 31:
			return validateTInvoke5x((TInvoke5x)value, diagnostics, context);
		case 32:
			return validateTInvokeWebservice((TInvokeWebservice)value, diagnostics, context);
		case 33:
			return validateTIterate((TIterate)value, diagnostics, context);
		case 34:
			return validateTLink((TLink)value, diagnostics, context);
		case 35:
			return validateTLoopEnd((TLoopEnd)value, diagnostics, context);
		case 36:
			return validateTLoopStart((TLoopStart)value, diagnostics, context);
		case 37:
			return validateTOperand((TOperand)value, diagnostics, context);
		case 38:
			return validateTOutputs((TOutputs)value, diagnostics, context);
		case 39:
			return validateTOutputVariables((TOutputVariables)value, diagnostics, context);
		case 40:
			return validateTPageFlow((TPageFlow)value, diagnostics, context);
		case 41:
			return validateTPojo((TPojo)value, diagnostics, context);
		case 42:
			return validateTProcess((TProcess)value, diagnostics, context);
		case 43:
			return validateTReturns((TReturns)value, diagnostics, context);
		case 44:
			return validateTScopeActivity((TScopeActivity)value, diagnostics, context);
		case 45:
			return validateTService((TService)value, diagnostics, context);
		case 46:
			return validateTSimpleCondition((TSimpleCondition)value, diagnostics, context);
		case 47:
			return validateTSnippet((TSnippet)value, diagnostics, context);
		case 48:
			return validateTSpring((TSpring)value, diagnostics, context);
		case 49:
			return validateTStart((TStart)value, diagnostics, context);
		case 50:
			return validateTSubPageFlow((TSubPageFlow)value, diagnostics, context);
		case 51:
			return validateTSubprocess((TSubprocess)value, diagnostics, context);
		case 52:
			return validateTSubprocess5x((TSubprocess5x)value, diagnostics, context);
		case 53:
			return validateTSwitch((TSwitch)value, diagnostics, context);
		case 54:
			return validateTThrow((TThrow)value, diagnostics, context);
		case 55:
			return validateTTransactionActivity((TTransactionActivity)value, diagnostics, context);
		case 56:
			return validateTTransactionBegin((TTransactionBegin)value, diagnostics, context);
		case 57:
			return validateTTransactionCommit((TTransactionCommit)value, diagnostics, context);
		case 58:
			return validateTTransactionRollback((TTransactionRollback)value, diagnostics, context);
		case 59:
			return validateTValidateRule((TValidateRule)value, diagnostics, context);
		case 60:
			return validateTValidateRules((TValidateRules)value, diagnostics, context);
		case 61:
			return validateTVariable((TVariable)value, diagnostics, context);
		case 62:
			return validateTVariables((TVariables)value, diagnostics, context);
		case 63:
			return validateTView((TView)value, diagnostics, context);
		case 64:
			return validateTWhileEnd((TWhileEnd)value, diagnostics, context);
		case 65:
			return validateTWhileStart((TWhileStart)value, diagnostics, context);
		case 66:
			return validateTypeType((TypeType)value, diagnostics, context);
		case 67:
			return validateInvokeTypeType((String)value, diagnostics, context);
		case 68:
			return validateTypeTypeObject((TypeType)value, diagnostics, context);
		default:
			return true;
		}
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateActionSourceState(ActionSourceState actionSourceState, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(actionSourceState, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTActionLink(TActionLink tActionLink, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tActionLink, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTActivity(TActivity tActivity, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tActivity, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTArgs(TArgs tArgs, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tArgs, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTAssign(TAssign tAssign, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tAssign, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTBusinessLogic(TBusinessLogic tBusinessLogic, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tBusinessLogic, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTCallBack(TCallBack tCallBack, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tCallBack, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTCatchEnd(TCatchEnd tCatchEnd, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tCatchEnd, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTCatchStart(TCatchStart tCatchStart, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tCatchStart, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTCloneableOperand(TCloneableOperand tCloneableOperand, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tCloneableOperand, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTComplexCondition(TComplexCondition tComplexCondition, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tComplexCondition, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTComponentRef(TComponentRef tComponentRef, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tComponentRef, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTCondition(TCondition tCondition, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tCondition, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTConstructArgs(TConstructArgs tConstructArgs, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tConstructArgs, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTCopy(TCopy tCopy, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tCopy, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTDirectBiz(TDirectBiz tDirectBiz, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tDirectBiz, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTEmptyActivity(TEmptyActivity tEmptyActivity, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tEmptyActivity, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTEnd(TEnd tEnd, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tEnd, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTException(TException tException, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tException, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTExtensionActivity(TExtensionActivity tExtensionActivity, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tExtensionActivity, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTFlow(TFlow tFlow, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tFlow, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTFlow5x(TFlow5x tFlow5x, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tFlow5x, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTForEachEnd(TForEachEnd tForEachEnd, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tForEachEnd, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTForEachStart(TForEachStart tForEachStart, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tForEachStart, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTImports(TImports tImports, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tImports, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInfo(TInfo tInfo, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInfo, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInputParameters(TInputParameters tInputParameters, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInputParameters, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInputs(TInputs tInputs, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInputs, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInputVariables(TInputVariables tInputVariables, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInputVariables, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInstance(TInstance tInstance, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInstance, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInvoke(TInvoke tInvoke, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInvoke, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInvoke5x(TInvoke5x tInvoke5x, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInvoke5x, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTInvokeWebservice(TInvokeWebservice tInvokeWebservice, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tInvokeWebservice, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTIterate(TIterate tIterate, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tIterate, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTLink(TLink tLink, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tLink, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTLoopEnd(TLoopEnd tLoopEnd, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tLoopEnd, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTLoopStart(TLoopStart tLoopStart, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tLoopStart, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTOperand(TOperand tOperand, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tOperand, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTOutputs(TOutputs tOutputs, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tOutputs, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTOutputVariables(TOutputVariables tOutputVariables, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tOutputVariables, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTPageFlow(TPageFlow tPageFlow, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tPageFlow, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTPojo(TPojo tPojo, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tPojo, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTProcess(TProcess tProcess, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tProcess, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTReturns(TReturns tReturns, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tReturns, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTScopeActivity(TScopeActivity tScopeActivity, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tScopeActivity, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTService(TService tService, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tService, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSimpleCondition(TSimpleCondition tSimpleCondition, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSimpleCondition, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSnippet(TSnippet tSnippet, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSnippet, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSpring(TSpring tSpring, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSpring, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTStart(TStart tStart, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tStart, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSubPageFlow(TSubPageFlow tSubPageFlow, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSubPageFlow, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSubprocess(TSubprocess tSubprocess, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSubprocess, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSubprocess5x(TSubprocess5x tSubprocess5x, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSubprocess5x, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTSwitch(TSwitch tSwitch, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tSwitch, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTThrow(TThrow tThrow, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tThrow, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTTransactionActivity(TTransactionActivity tTransactionActivity, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tTransactionActivity, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTTransactionBegin(TTransactionBegin tTransactionBegin, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tTransactionBegin, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTTransactionCommit(TTransactionCommit tTransactionCommit, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tTransactionCommit, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTTransactionRollback(TTransactionRollback tTransactionRollback, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tTransactionRollback, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTValidateRule(TValidateRule tValidateRule, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tValidateRule, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTValidateRules(TValidateRules tValidateRules, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tValidateRules, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTVariable(TVariable tVariable, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tVariable, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTVariables(TVariables tVariables, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tVariables, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTView(TView tView, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tView, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTWhileEnd(TWhileEnd tWhileEnd, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tWhileEnd, diagnostics, context);
	}

	/**
	 * Validates the given object and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTWhileStart(TWhileStart tWhileStart, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(tWhileStart, diagnostics, context);
	}

	/**
	 * Always valid; there are no constraints on this enumeration.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTypeType(TypeType typeType, DiagnosticChain diagnostics, Map context) {
		return true;
	}

	/**
	 * Validates the given value against its pattern facet and returns whether it is valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateInvokeTypeType(String invokeTypeType, DiagnosticChain diagnostics, Map context) {
		boolean result = validateInvokeTypeType_Pattern(invokeTypeType, diagnostics, context);
		return result;
	}

	/**
	 * The cached pattern matchers for validation against the pattern facet of <b>Invoke Type Type</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EValidator.PatternMatcher[][] INVOKE_TYPE_TYPE__PATTERN__VALUES =
		new EValidator.PatternMatcher[][] {
			new EValidator.PatternMatcher[] {
				XMLTypeUtil.createPatternMatcher("request"), 
				XMLTypeUtil.createPatternMatcher("request_response")
			}
		};

	/**
	 * Validates the pattern constraint of '<em>Invoke Type Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateInvokeTypeType_Pattern(String invokeTypeType, DiagnosticChain diagnostics, Map context) {
		return validatePattern(ProcessPackage.Literals.INVOKE_TYPE_TYPE, invokeTypeType, INVOKE_TYPE_TYPE__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Always valid; there are no constraints on this data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateTypeTypeObject(TypeType typeTypeObject, DiagnosticChain diagnostics, Map context) {
		return true;
	}

} //ProcessValidator
