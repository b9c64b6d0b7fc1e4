/*
 * Builds objects and values for the process model through the EMF factory interface. init() first
 * asks the global EPackage registry for a factory registered under the model's namespace URI and
 * otherwise constructs this class. create() maps an EClass to one of the per-class create methods
 * by its classifier ID, and each of those returns a new implementation object with no features
 * set. createFromString() and convertToString() dispatch the same way for the three data types,
 * sending the enum type through TypeType.get and the string type through the XML type factory. The
 * numbers in the switches are compared directly with getClassifierID(), so a classifier whose ID
 * no longer matches its case would produce the wrong object or be rejected.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ActionSourceState;
import com.peldelia.emf.core.process.ProcessFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProcessFactoryImpl extends EFactoryImpl implements ProcessFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ProcessFactory init() {
		// The lookup and the cast below sit inside the try, so any exception is caught here. That
		// includes a ClassCastException when the object registered under the URI is not a
		// ProcessFactory. Such failures fall through to building a fresh factory instead of
		// reaching the caller.
		try {
			// getEFactory returns null when nothing is registered under this namespace URI, which
			// sends control past the if to the fallback at the end.
			ProcessFactory theProcessFactory = (ProcessFactory)EPackage.Registry.INSTANCE.getEFactory("http://peldelia.com/emf/core/process"); 
			// A registered factory is returned as is, so every caller that goes through init()
			// shares the one instance the registry holds.
			if (theProcessFactory != null) {
				return theProcessFactory;
			}
		}
		catch (Exception exception) {
			// The exception is only logged through the Ecore plugin and not rethrown, so init()
			// still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when no factory is registered and when the lookup failed. Each such call
		// builds a separate new instance, and this method does not register it.
		return new ProcessFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ProcessFactoryImpl() {
		super();
	}

	/**
	 * Only the classifier ID decides which object is built; the method does not look at which
	 * package eClass belongs to. For example, an EClass whose getClassifierID() is 42 reaches
	 * createTProcess() and gets a new TProcessImpl.
	 */
	@Override
	public EObject create(EClass eClass) {
		// classifier IDs of the package's classes
		switch (eClass.getClassifierID()) {
			case 0: return createActionSourceState();
			case 1: return createTActionLink();
			case 2: return createTActivity();
			case 3: return createTArgs();
			case 4: return createTAssign();
			case 5: return createTBusinessLogic();
			case 6: return createTCallBack();
			case 7: return createTCatchEnd();
			case 8: return createTCatchStart();
			case 9: return createTCloneableOperand();
			case 10: return createTComplexCondition();
			case 11: return createTComponentRef();
			case 12: return createTCondition();
			case 13: return createTConstructArgs();
			case 14: return createTCopy();
			case 15: return createTDirectBiz();
			case 16: return createTEmptyActivity();
			case 17: return createTEnd();
			case 18: return createTException();
			case 19: return createTExtensionActivity();
			case 20: return createTFlow();
			case 21: return createTFlow5x();
			case 22: return createTForEachEnd();
			case 23: return createTForEachStart();
			case 24: return createTImports();
			case 25: return createTInfo();
			case 26: return createTInputParameters();
			case 27: return createTInputs();
			case 28: return createTInputVariables();
			case 29: return createTInstance();
			case 30: return createTInvoke();
			case 31: return createTInvoke5x();
			case 32: return createTInvokeWebservice();
			case 33: return createTIterate();
			case 34: return createTLink();
			case 35: return createTLoopEnd();
			case 36: return createTLoopStart();
			case 37: return createTOperand();
			case 38: return createTOutputs();
			case 39: return createTOutputVariables();
			case 40: return createTPageFlow();
			case 41: return createTPojo();
			case 42: return createTProcess();
			case 43: return createTReturns();
			case 44: return createTScopeActivity();
			case 45: return createTService();
			case 46: return createTSimpleCondition();
			case 47: return createTSnippet();
			case 48: return createTSpring();
			case 49: return createTStart();
			case 50: return createTSubPageFlow();
			case 51: return createTSubprocess();
			case 52: return createTSubprocess5x();
			case 53: return createTSwitch();
			case 54: return createTThrow();
			case 55: return createTTransactionActivity();
			case 56: return createTTransactionBegin();
			case 57: return createTTransactionCommit();
			case 58: return createTTransactionRollback();
			case 59: return createTValidateRule();
			case 60: return createTValidateRules();
			case 61: return createTVariable();
			case 62: return createTVariables();
			case 63: return createTView();
			case 64: return createTWhileEnd();
			case 65: return createTWhileStart();
			default:
				// Any ID outside 0 to 65, including the data-type IDs, ends here. The exception
				// message names the class so the caller can see which classifier was refused.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The three data types use IDs 66 to 68, numbered right after the 66 classes. For example, a
	 * data type with ID 66 and the text "x" is handed to createTypeTypeFromString, which throws
	 * unless "x" names a TypeType enumerator.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// classifier IDs of the package's data types
		switch (eDataType.getClassifierID()) {
			case 66:
				return createTypeTypeFromString(eDataType, initialValue);
			case 67:
				return createInvokeTypeTypeFromString(eDataType, initialValue);
			case 68:
				return createTypeTypeObjectFromString(eDataType, initialValue);
			default:
				// Class IDs 0 to 65 and any other unknown ID are rejected, so a parse request
				// never quietly returns null for a classifier this switch does not know.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Mirrors createFromString case for case. Values read through one method can therefore be
	 * written back through the other with the same data type.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 66:
				return convertTypeTypeToString(eDataType, instanceValue);
			case 67:
				return convertInvokeTypeTypeToString(eDataType, instanceValue);
			case 68:
				return convertTypeTypeObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Every create method below follows one pattern: it constructs the matching Impl class and
	 * returns it through the interface type. The new object has no container or resource, so the
	 * caller must attach it to the model before it is saved with a resource.
	 */
	public ActionSourceState createActionSourceState() {
		ActionSourceStateImpl actionSourceState = new ActionSourceStateImpl();
		return actionSourceState;
	}

	public TActionLink createTActionLink() {
		TActionLinkImpl tActionLink = new TActionLinkImpl();
		return tActionLink;
	}

	public TActivity createTActivity() {
		TActivityImpl tActivity = new TActivityImpl();
		return tActivity;
	}

	public TArgs createTArgs() {
		TArgsImpl tArgs = new TArgsImpl();
		return tArgs;
	}

	public TAssign createTAssign() {
		TAssignImpl tAssign = new TAssignImpl();
		return tAssign;
	}

	public TBusinessLogic createTBusinessLogic() {
		TBusinessLogicImpl tBusinessLogic = new TBusinessLogicImpl();
		return tBusinessLogic;
	}

	public TCallBack createTCallBack() {
		TCallBackImpl tCallBack = new TCallBackImpl();
		return tCallBack;
	}

	public TCatchEnd createTCatchEnd() {
		TCatchEndImpl tCatchEnd = new TCatchEndImpl();
		return tCatchEnd;
	}

	public TCatchStart createTCatchStart() {
		TCatchStartImpl tCatchStart = new TCatchStartImpl();
		return tCatchStart;
	}

	public TCloneableOperand createTCloneableOperand() {
		TCloneableOperandImpl tCloneableOperand = new TCloneableOperandImpl();
		return tCloneableOperand;
	}

	public TComplexCondition createTComplexCondition() {
		TComplexConditionImpl tComplexCondition = new TComplexConditionImpl();
		return tComplexCondition;
	}

	public TComponentRef createTComponentRef() {
		TComponentRefImpl tComponentRef = new TComponentRefImpl();
		return tComponentRef;
	}

	public TCondition createTCondition() {
		TConditionImpl tCondition = new TConditionImpl();
		return tCondition;
	}

	public TConstructArgs createTConstructArgs() {
		TConstructArgsImpl tConstructArgs = new TConstructArgsImpl();
		return tConstructArgs;
	}

	public TCopy createTCopy() {
		TCopyImpl tCopy = new TCopyImpl();
		return tCopy;
	}

	public TDirectBiz createTDirectBiz() {
		TDirectBizImpl tDirectBiz = new TDirectBizImpl();
		return tDirectBiz;
	}

	public TEmptyActivity createTEmptyActivity() {
		TEmptyActivityImpl tEmptyActivity = new TEmptyActivityImpl();
		return tEmptyActivity;
	}

	public TEnd createTEnd() {
		TEndImpl tEnd = new TEndImpl();
		return tEnd;
	}

	public TException createTException() {
		TExceptionImpl tException = new TExceptionImpl();
		return tException;
	}

	public TExtensionActivity createTExtensionActivity() {
		TExtensionActivityImpl tExtensionActivity = new TExtensionActivityImpl();
		return tExtensionActivity;
	}

	public TFlow createTFlow() {
		TFlowImpl tFlow = new TFlowImpl();
		return tFlow;
	}

	/**
	 * TFlow and TFlow5x are separate classifiers with their own IDs, 20 and 21, and each create
	 * method builds only its own Impl class.
	 */
	public TFlow5x createTFlow5x() {
		TFlow5xImpl tFlow5x = new TFlow5xImpl();
		return tFlow5x;
	}

	public TForEachEnd createTForEachEnd() {
		TForEachEndImpl tForEachEnd = new TForEachEndImpl();
		return tForEachEnd;
	}

	public TForEachStart createTForEachStart() {
		TForEachStartImpl tForEachStart = new TForEachStartImpl();
		return tForEachStart;
	}

	public TImports createTImports() {
		TImportsImpl tImports = new TImportsImpl();
		return tImports;
	}

	public TInfo createTInfo() {
		TInfoImpl tInfo = new TInfoImpl();
		return tInfo;
	}

	public TInputParameters createTInputParameters() {
		TInputParametersImpl tInputParameters = new TInputParametersImpl();
		return tInputParameters;
	}

	public TInputs createTInputs() {
		TInputsImpl tInputs = new TInputsImpl();
		return tInputs;
	}

	public TInputVariables createTInputVariables() {
		TInputVariablesImpl tInputVariables = new TInputVariablesImpl();
		return tInputVariables;
	}

	public TInstance createTInstance() {
		TInstanceImpl tInstance = new TInstanceImpl();
		return tInstance;
	}

	public TInvoke createTInvoke() {
		TInvokeImpl tInvoke = new TInvokeImpl();
		return tInvoke;
	}

	/**
	 * Reached from create() for ID 31. It is independent of createTInvoke, which serves ID 30.
	 */
	public TInvoke5x createTInvoke5x() {
		TInvoke5xImpl tInvoke5x = new TInvoke5xImpl();
		return tInvoke5x;
	}

	public TInvokeWebservice createTInvokeWebservice() {
		TInvokeWebserviceImpl tInvokeWebservice = new TInvokeWebserviceImpl();
		return tInvokeWebservice;
	}

	public TIterate createTIterate() {
		TIterateImpl tIterate = new TIterateImpl();
		return tIterate;
	}

	public TLink createTLink() {
		TLinkImpl tLink = new TLinkImpl();
		return tLink;
	}

	public TLoopEnd createTLoopEnd() {
		TLoopEndImpl tLoopEnd = new TLoopEndImpl();
		return tLoopEnd;
	}

	public TLoopStart createTLoopStart() {
		TLoopStartImpl tLoopStart = new TLoopStartImpl();
		return tLoopStart;
	}

	public TOperand createTOperand() {
		TOperandImpl tOperand = new TOperandImpl();
		return tOperand;
	}

	public TOutputs createTOutputs() {
		TOutputsImpl tOutputs = new TOutputsImpl();
		return tOutputs;
	}

	public TOutputVariables createTOutputVariables() {
		TOutputVariablesImpl tOutputVariables = new TOutputVariablesImpl();
		return tOutputVariables;
	}

	public TPageFlow createTPageFlow() {
		TPageFlowImpl tPageFlow = new TPageFlowImpl();
		return tPageFlow;
	}

	public TPojo createTPojo() {
		TPojoImpl tPojo = new TPojoImpl();
		return tPojo;
	}

	/**
	 * Reached from create() for classifier ID 42. It returns an empty TProcessImpl, so any child
	 * activities, variables or links must be added by the caller afterwards.
	 */
	public TProcess createTProcess() {
		TProcessImpl tProcess = new TProcessImpl();
		return tProcess;
	}

	public TReturns createTReturns() {
		TReturnsImpl tReturns = new TReturnsImpl();
		return tReturns;
	}

	public TScopeActivity createTScopeActivity() {
		TScopeActivityImpl tScopeActivity = new TScopeActivityImpl();
		return tScopeActivity;
	}

	public TService createTService() {
		TServiceImpl tService = new TServiceImpl();
		return tService;
	}

	public TSimpleCondition createTSimpleCondition() {
		TSimpleConditionImpl tSimpleCondition = new TSimpleConditionImpl();
		return tSimpleCondition;
	}

	public TSnippet createTSnippet() {
		TSnippetImpl tSnippet = new TSnippetImpl();
		return tSnippet;
	}

	public TSpring createTSpring() {
		TSpringImpl tSpring = new TSpringImpl();
		return tSpring;
	}

	public TStart createTStart() {
		TStartImpl tStart = new TStartImpl();
		return tStart;
	}

	public TSubPageFlow createTSubPageFlow() {
		TSubPageFlowImpl tSubPageFlow = new TSubPageFlowImpl();
		return tSubPageFlow;
	}

	public TSubprocess createTSubprocess() {
		TSubprocessImpl tSubprocess = new TSubprocessImpl();
		return tSubprocess;
	}

	/**
	 * Reached from create() for ID 52, next to createTSubprocess at ID 51. The two return
	 * different Impl classes.
	 */
	public TSubprocess5x createTSubprocess5x() {
		TSubprocess5xImpl tSubprocess5x = new TSubprocess5xImpl();
		return tSubprocess5x;
	}

	public TSwitch createTSwitch() {
		TSwitchImpl tSwitch = new TSwitchImpl();
		return tSwitch;
	}

	public TThrow createTThrow() {
		TThrowImpl tThrow = new TThrowImpl();
		return tThrow;
	}

	public TTransactionActivity createTTransactionActivity() {
		TTransactionActivityImpl tTransactionActivity = new TTransactionActivityImpl();
		return tTransactionActivity;
	}

	public TTransactionBegin createTTransactionBegin() {
		TTransactionBeginImpl tTransactionBegin = new TTransactionBeginImpl();
		return tTransactionBegin;
	}

	public TTransactionCommit createTTransactionCommit() {
		TTransactionCommitImpl tTransactionCommit = new TTransactionCommitImpl();
		return tTransactionCommit;
	}

	public TTransactionRollback createTTransactionRollback() {
		TTransactionRollbackImpl tTransactionRollback = new TTransactionRollbackImpl();
		return tTransactionRollback;
	}

	public TValidateRule createTValidateRule() {
		TValidateRuleImpl tValidateRule = new TValidateRuleImpl();
		return tValidateRule;
	}

	public TValidateRules createTValidateRules() {
		TValidateRulesImpl tValidateRules = new TValidateRulesImpl();
		return tValidateRules;
	}

	public TVariable createTVariable() {
		TVariableImpl tVariable = new TVariableImpl();
		return tVariable;
	}

	public TVariables createTVariables() {
		TVariablesImpl tVariables = new TVariablesImpl();
		return tVariables;
	}

	public TView createTView() {
		TViewImpl tView = new TViewImpl();
		return tView;
	}

	public TWhileEnd createTWhileEnd() {
		TWhileEndImpl tWhileEnd = new TWhileEndImpl();
		return tWhileEnd;
	}

	/**
	 * Last class in the ID order, at 65. A new class added after it would need its own case in
	 * create() with the next ID.
	 */
	public TWhileStart createTWhileStart() {
		TWhileStartImpl tWhileStart = new TWhileStartImpl();
		return tWhileStart;
	}

	/**
	 * TypeType.get looks the text up among the enum's values. A null result means the text names
	 * no enumerator, and that is turned into an IllegalArgumentException whose message quotes both
	 * the text and the data type's name.
	 */
	public TypeType createTypeTypeFromString(EDataType eDataType, String initialValue) {
		TypeType result = TypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value yields null instead of an exception, unlike the parse direction. Any other
	 * value is written out through its own toString().
	 */
	public String convertTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * The InvokeTypeType value is carried as a plain String. Parsing is delegated to the XML type
	 * factory with the XML string type, and the eDataType argument is not used.
	 */
	public String createInvokeTypeTypeFromString(EDataType eDataType, String initialValue) {
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	/**
	 * Reverse of the method above. It converts through the XML string type rather than calling
	 * toString() directly, and again ignores eDataType.
	 */
	public String convertInvokeTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	/**
	 * Parses with the same enum lookup as createTypeTypeFromString but passes the TypeType literal
	 * instead of the given data type. For bad text, the error message therefore names TypeType
	 * rather than the object data type that was asked for.
	 */
	public TypeType createTypeTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createTypeTypeFromString(ProcessPackage.Literals.TYPE_TYPE, initialValue);
	}

	/**
	 * Delegates to the plain TypeType conversion, so a null value again gives null and any other
	 * value gives its toString().
	 */
	public String convertTypeTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertTypeTypeToString(ProcessPackage.Literals.TYPE_TYPE, instanceValue);
	}

	/**
	 * Returns the package attached to this factory instance, cast to the process package type.
	 * This differs from the static getPackage() below, which does not go through the factory
	 * instance.
	 */
	public ProcessPackage getProcessPackage() {
		return (ProcessPackage)getEPackage();
	}

	/**
	 * Returns the package's static eINSTANCE singleton, whichever factory instance is in use. It
	 * can be called without a factory reference.
	 */
	public static ProcessPackage getPackage() {
		return ProcessPackage.eINSTANCE;
	}

} //ProcessFactoryImpl
