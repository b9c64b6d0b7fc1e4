package com.peldelia.emf.core.process.util;

import com.peldelia.emf.core.Connection;
import com.peldelia.emf.core.Diagram;
import com.peldelia.emf.core.Element;
import com.peldelia.emf.core.Extension;
import com.peldelia.emf.core.Node;
import com.peldelia.emf.core.NodeElement;

import com.peldelia.emf.core.process.*;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.peldelia.emf.core.process.ProcessPackage
 */
public class ProcessSwitch {
	/**
	 * The cached model package
	 */
	protected static ProcessPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public ProcessSwitch() {
		// The package is cached in a static field on first construction and shared by all later
		// instances. doSwitch compares class containers against it.
		if (modelPackage == null) {
			modelPackage = ProcessPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public Object doSwitch(EObject theEObject) {
		// Dispatch starts from the object's actual class; a null object fails here.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		// Classifier ids are unique only within one package, so the id switch is used only for
		// classes defined directly in this package.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// A class from another package is mapped onto this one by climbing its first supertype
			// only. A class that reaches this package only through a later supertype ends in
			// defaultCase.
			List eSuperTypes = theEClass.getESuperTypes();
			// When no supertypes are left, the class has no link to this package and defaultCase
			// gives the result.
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		// Each case tries handlers from the object's own class towards the most general one and
		// stops at the first non-null result. A chain must list the class's supertypes in this
		// order and must be updated whenever the model hierarchy changes. Each cast matches
		// because the id came from the object's class or one of its supertypes.
		switch (classifierID) {
			// After its own handler, ActionSourceState falls back to TActivity and then to the
			// shared core types NodeElement, Node, Element and Extension.
			case ProcessPackage.ACTION_SOURCE_STATE: {
				ActionSourceState actionSourceState = (ActionSourceState)theEObject;
				Object result = caseActionSourceState(actionSourceState);
				if (result == null) result = caseTActivity(actionSourceState);
				if (result == null) result = caseNodeElement(actionSourceState);
				if (result == null) result = caseNode(actionSourceState);
				if (result == null) result = caseElement(actionSourceState);
				if (result == null) result = caseExtension(actionSourceState);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A TActionLink is a TLink and so a Connection, never a Node or NodeElement, so node
			// handlers are not reached for it.
			case ProcessPackage.TACTION_LINK: {
				TActionLink tActionLink = (TActionLink)theEObject;
				Object result = caseTActionLink(tActionLink);
				if (result == null) result = caseTLink(tActionLink);
				if (result == null) result = caseConnection(tActionLink);
				if (result == null) result = caseElement(tActionLink);
				if (result == null) result = caseExtension(tActionLink);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// This is the base activity chain that most activity kinds below extend: NodeElement,
			// Node, Element, then Extension.
			case ProcessPackage.TACTIVITY: {
				TActivity tActivity = (TActivity)theEObject;
				Object result = caseTActivity(tActivity);
				if (result == null) result = caseNodeElement(tActivity);
				if (result == null) result = caseNode(tActivity);
				if (result == null) result = caseElement(tActivity);
				if (result == null) result = caseExtension(tActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TArgs has no supertype here, so an unhandled TArgs goes straight to defaultCase.
			case ProcessPackage.TARGS: {
				TArgs tArgs = (TArgs)theEObject;
				Object result = caseTArgs(tArgs);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Nothing sits between TAssign and TActivity in this chain.
			case ProcessPackage.TASSIGN: {
				TAssign tAssign = (TAssign)theEObject;
				Object result = caseTAssign(tAssign);
				if (result == null) result = caseTActivity(tAssign);
				if (result == null) result = caseNodeElement(tAssign);
				if (result == null) result = caseNode(tAssign);
				if (result == null) result = caseElement(tAssign);
				if (result == null) result = caseExtension(tAssign);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TBusinessLogic is a TProcess, so it reaches Diagram and Node but never TActivity or
			// NodeElement.
			case ProcessPackage.TBUSINESS_LOGIC: {
				TBusinessLogic tBusinessLogic = (TBusinessLogic)theEObject;
				Object result = caseTBusinessLogic(tBusinessLogic);
				if (result == null) result = caseTProcess(tBusinessLogic);
				if (result == null) result = caseDiagram(tBusinessLogic);
				if (result == null) result = caseNode(tBusinessLogic);
				if (result == null) result = caseElement(tBusinessLogic);
				if (result == null) result = caseExtension(tBusinessLogic);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Standalone type: caseTCallBack is the only handler tried before defaultCase.
			case ProcessPackage.TCALL_BACK: {
				TCallBack tCallBack = (TCallBack)theEObject;
				Object result = caseTCallBack(tCallBack);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Both catch types pass through TScopeActivity before TActivity, so one
			// caseTScopeActivity override covers them.
			case ProcessPackage.TCATCH_END: {
				TCatchEnd tCatchEnd = (TCatchEnd)theEObject;
				Object result = caseTCatchEnd(tCatchEnd);
				if (result == null) result = caseTScopeActivity(tCatchEnd);
				if (result == null) result = caseTActivity(tCatchEnd);
				if (result == null) result = caseNodeElement(tCatchEnd);
				if (result == null) result = caseNode(tCatchEnd);
				if (result == null) result = caseElement(tCatchEnd);
				if (result == null) result = caseExtension(tCatchEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Same chain as TCatchEnd.
			case ProcessPackage.TCATCH_START: {
				TCatchStart tCatchStart = (TCatchStart)theEObject;
				Object result = caseTCatchStart(tCatchStart);
				if (result == null) result = caseTScopeActivity(tCatchStart);
				if (result == null) result = caseTActivity(tCatchStart);
				if (result == null) result = caseNodeElement(tCatchStart);
				if (result == null) result = caseNode(tCatchStart);
				if (result == null) result = caseElement(tCatchStart);
				if (result == null) result = caseExtension(tCatchStart);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A TCloneableOperand that its own handler leaves unhandled is tried as a TOperand
			// next.
			case ProcessPackage.TCLONEABLE_OPERAND: {
				TCloneableOperand tCloneableOperand = (TCloneableOperand)theEObject;
				Object result = caseTCloneableOperand(tCloneableOperand);
				if (result == null) result = caseTOperand(tCloneableOperand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Standalone like TArgs; the reference, argument, copy and biz types that follow also
			// go straight to defaultCase.
			case ProcessPackage.TCOMPLEX_CONDITION: {
				TComplexCondition tComplexCondition = (TComplexCondition)theEObject;
				Object result = caseTComplexCondition(tComplexCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TCOMPONENT_REF: {
				TComponentRef tComponentRef = (TComponentRef)theEObject;
				Object result = caseTComponentRef(tComponentRef);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TCONDITION: {
				TCondition tCondition = (TCondition)theEObject;
				Object result = caseTCondition(tCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TCONSTRUCT_ARGS: {
				TConstructArgs tConstructArgs = (TConstructArgs)theEObject;
				Object result = caseTConstructArgs(tConstructArgs);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TCOPY: {
				TCopy tCopy = (TCopy)theEObject;
				Object result = caseTCopy(tCopy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TDIRECT_BIZ: {
				TDirectBiz tDirectBiz = (TDirectBiz)theEObject;
				Object result = caseTDirectBiz(tDirectBiz);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TEmptyActivity and TEnd below follow the base activity chain unchanged.
			case ProcessPackage.TEMPTY_ACTIVITY: {
				TEmptyActivity tEmptyActivity = (TEmptyActivity)theEObject;
				Object result = caseTEmptyActivity(tEmptyActivity);
				if (result == null) result = caseTActivity(tEmptyActivity);
				if (result == null) result = caseNodeElement(tEmptyActivity);
				if (result == null) result = caseNode(tEmptyActivity);
				if (result == null) result = caseElement(tEmptyActivity);
				if (result == null) result = caseExtension(tEmptyActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TEND: {
				TEnd tEnd = (TEnd)theEObject;
				Object result = caseTEnd(tEnd);
				if (result == null) result = caseTActivity(tEnd);
				if (result == null) result = caseNodeElement(tEnd);
				if (result == null) result = caseNode(tEnd);
				if (result == null) result = caseElement(tEnd);
				if (result == null) result = caseExtension(tEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TException and TExtensionActivity are standalone. Despite its name,
			// TExtensionActivity never reaches caseTActivity or caseExtension.
			case ProcessPackage.TEXCEPTION: {
				TException tException = (TException)theEObject;
				Object result = caseTException(tException);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TEXTENSION_ACTIVITY: {
				TExtensionActivity tExtensionActivity = (TExtensionActivity)theEObject;
				Object result = caseTExtensionActivity(tExtensionActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TFlow has no supertype here; its only fallback is defaultCase.
			case ProcessPackage.TFLOW: {
				TFlow tFlow = (TFlow)theEObject;
				Object result = caseTFlow(tFlow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Every TFlow5x is also offered to caseTFlow before defaultCase.
			case ProcessPackage.TFLOW5X: {
				TFlow5x tFlow5x = (TFlow5x)theEObject;
				Object result = caseTFlow5x(tFlow5x);
				if (result == null) result = caseTFlow(tFlow5x);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The for-each end and start types are scope activities, with the same chain as the
			// catch pair.
			case ProcessPackage.TFOR_EACH_END: {
				TForEachEnd tForEachEnd = (TForEachEnd)theEObject;
				Object result = caseTForEachEnd(tForEachEnd);
				if (result == null) result = caseTScopeActivity(tForEachEnd);
				if (result == null) result = caseTActivity(tForEachEnd);
				if (result == null) result = caseNodeElement(tForEachEnd);
				if (result == null) result = caseNode(tForEachEnd);
				if (result == null) result = caseElement(tForEachEnd);
				if (result == null) result = caseExtension(tForEachEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TFOR_EACH_START: {
				TForEachStart tForEachStart = (TForEachStart)theEObject;
				Object result = caseTForEachStart(tForEachStart);
				if (result == null) result = caseTScopeActivity(tForEachStart);
				if (result == null) result = caseTActivity(tForEachStart);
				if (result == null) result = caseNodeElement(tForEachStart);
				if (result == null) result = caseNode(tForEachStart);
				if (result == null) result = caseElement(tForEachStart);
				if (result == null) result = caseExtension(tForEachStart);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TImports is standalone.
			case ProcessPackage.TIMPORTS: {
				TImports tImports = (TImports)theEObject;
				Object result = caseTImports(tImports);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TInfo skips Element and Node; Extension is its only supertype in the chain.
			case ProcessPackage.TINFO: {
				TInfo tInfo = (TInfo)theEObject;
				Object result = caseTInfo(tInfo);
				if (result == null) result = caseExtension(tInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The input parameter, input and variable containers and TInstance are standalone
			// types.
			case ProcessPackage.TINPUT_PARAMETERS: {
				TInputParameters tInputParameters = (TInputParameters)theEObject;
				Object result = caseTInputParameters(tInputParameters);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TINPUTS: {
				TInputs tInputs = (TInputs)theEObject;
				Object result = caseTInputs(tInputs);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TINPUT_VARIABLES: {
				TInputVariables tInputVariables = (TInputVariables)theEObject;
				Object result = caseTInputVariables(tInputVariables);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TINSTANCE: {
				TInstance tInstance = (TInstance)theEObject;
				Object result = caseTInstance(tInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TInvoke, TInvoke5x and TInvokeWebservice are separate activity types. TInvoke5x is
			// not tried as TInvoke, so caseTInvoke never sees it.
			case ProcessPackage.TINVOKE: {
				TInvoke tInvoke = (TInvoke)theEObject;
				Object result = caseTInvoke(tInvoke);
				if (result == null) result = caseTActivity(tInvoke);
				if (result == null) result = caseNodeElement(tInvoke);
				if (result == null) result = caseNode(tInvoke);
				if (result == null) result = caseElement(tInvoke);
				if (result == null) result = caseExtension(tInvoke);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TINVOKE5X: {
				TInvoke5x tInvoke5x = (TInvoke5x)theEObject;
				Object result = caseTInvoke5x(tInvoke5x);
				if (result == null) result = caseTActivity(tInvoke5x);
				if (result == null) result = caseNodeElement(tInvoke5x);
				if (result == null) result = caseNode(tInvoke5x);
				if (result == null) result = caseElement(tInvoke5x);
				if (result == null) result = caseExtension(tInvoke5x);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TINVOKE_WEBSERVICE: {
				TInvokeWebservice tInvokeWebservice = (TInvokeWebservice)theEObject;
				Object result = caseTInvokeWebservice(tInvokeWebservice);
				if (result == null) result = caseTActivity(tInvokeWebservice);
				if (result == null) result = caseNodeElement(tInvokeWebservice);
				if (result == null) result = caseNode(tInvokeWebservice);
				if (result == null) result = caseElement(tInvokeWebservice);
				if (result == null) result = caseExtension(tInvokeWebservice);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TIterate has no supertypes here; it is not a TScopeActivity like the loop types.
			case ProcessPackage.TITERATE: {
				TIterate tIterate = (TIterate)theEObject;
				Object result = caseTIterate(tIterate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Connection chain: after TLink come Connection, Element and Extension, without Node.
			case ProcessPackage.TLINK: {
				TLink tLink = (TLink)theEObject;
				Object result = caseTLink(tLink);
				if (result == null) result = caseConnection(tLink);
				if (result == null) result = caseElement(tLink);
				if (result == null) result = caseExtension(tLink);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The loop end and start types follow the scope activity chain.
			case ProcessPackage.TLOOP_END: {
				TLoopEnd tLoopEnd = (TLoopEnd)theEObject;
				Object result = caseTLoopEnd(tLoopEnd);
				if (result == null) result = caseTScopeActivity(tLoopEnd);
				if (result == null) result = caseTActivity(tLoopEnd);
				if (result == null) result = caseNodeElement(tLoopEnd);
				if (result == null) result = caseNode(tLoopEnd);
				if (result == null) result = caseElement(tLoopEnd);
				if (result == null) result = caseExtension(tLoopEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TLOOP_START: {
				TLoopStart tLoopStart = (TLoopStart)theEObject;
				Object result = caseTLoopStart(tLoopStart);
				if (result == null) result = caseTScopeActivity(tLoopStart);
				if (result == null) result = caseTActivity(tLoopStart);
				if (result == null) result = caseNodeElement(tLoopStart);
				if (result == null) result = caseNode(tLoopStart);
				if (result == null) result = caseElement(tLoopStart);
				if (result == null) result = caseExtension(tLoopStart);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseTOperand is reached for plain operands and, as a fallback, for
			// TCloneableOperand.
			case ProcessPackage.TOPERAND: {
				TOperand tOperand = (TOperand)theEObject;
				Object result = caseTOperand(tOperand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The output and output variable containers are standalone.
			case ProcessPackage.TOUTPUTS: {
				TOutputs tOutputs = (TOutputs)theEObject;
				Object result = caseTOutputs(tOutputs);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TOUTPUT_VARIABLES: {
				TOutputVariables tOutputVariables = (TOutputVariables)theEObject;
				Object result = caseTOutputVariables(tOutputVariables);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Like TBusinessLogic, TPageFlow goes through TProcess and Diagram, not TActivity.
			case ProcessPackage.TPAGE_FLOW: {
				TPageFlow tPageFlow = (TPageFlow)theEObject;
				Object result = caseTPageFlow(tPageFlow);
				if (result == null) result = caseTProcess(tPageFlow);
				if (result == null) result = caseDiagram(tPageFlow);
				if (result == null) result = caseNode(tPageFlow);
				if (result == null) result = caseElement(tPageFlow);
				if (result == null) result = caseExtension(tPageFlow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TPojo is standalone.
			case ProcessPackage.TPOJO: {
				TPojo tPojo = (TPojo)theEObject;
				Object result = caseTPojo(tPojo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TProcess is a Diagram and a Node but not a NodeElement. caseTProcess is also tried
			// for TBusinessLogic and TPageFlow.
			case ProcessPackage.TPROCESS: {
				TProcess tProcess = (TProcess)theEObject;
				Object result = caseTProcess(tProcess);
				if (result == null) result = caseDiagram(tProcess);
				if (result == null) result = caseNode(tProcess);
				if (result == null) result = caseElement(tProcess);
				if (result == null) result = caseExtension(tProcess);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TReturns is standalone.
			case ProcessPackage.TRETURNS: {
				TReturns tReturns = (TReturns)theEObject;
				Object result = caseTReturns(tReturns);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseTScopeActivity is also tried for the catch, for-each, loop and while start and
			// end types.
			case ProcessPackage.TSCOPE_ACTIVITY: {
				TScopeActivity tScopeActivity = (TScopeActivity)theEObject;
				Object result = caseTScopeActivity(tScopeActivity);
				if (result == null) result = caseTActivity(tScopeActivity);
				if (result == null) result = caseNodeElement(tScopeActivity);
				if (result == null) result = caseNode(tScopeActivity);
				if (result == null) result = caseElement(tScopeActivity);
				if (result == null) result = caseExtension(tScopeActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TService and TSimpleCondition are standalone.
			case ProcessPackage.TSERVICE: {
				TService tService = (TService)theEObject;
				Object result = caseTService(tService);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TSIMPLE_CONDITION: {
				TSimpleCondition tSimpleCondition = (TSimpleCondition)theEObject;
				Object result = caseTSimpleCondition(tSimpleCondition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TSnippet is a plain activity; TSpring, which follows, is standalone.
			case ProcessPackage.TSNIPPET: {
				TSnippet tSnippet = (TSnippet)theEObject;
				Object result = caseTSnippet(tSnippet);
				if (result == null) result = caseTActivity(tSnippet);
				if (result == null) result = caseNodeElement(tSnippet);
				if (result == null) result = caseNode(tSnippet);
				if (result == null) result = caseElement(tSnippet);
				if (result == null) result = caseExtension(tSnippet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TSPRING: {
				TSpring tSpring = (TSpring)theEObject;
				Object result = caseTSpring(tSpring);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TStart follows the base activity chain.
			case ProcessPackage.TSTART: {
				TStart tStart = (TStart)theEObject;
				Object result = caseTStart(tStart);
				if (result == null) result = caseTActivity(tStart);
				if (result == null) result = caseNodeElement(tStart);
				if (result == null) result = caseNode(tStart);
				if (result == null) result = caseElement(tStart);
				if (result == null) result = caseExtension(tStart);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Like TView, TSubPageFlow is tried as ActionSourceState before TActivity. TSubprocess
			// and TSubprocess5x below are not.
			case ProcessPackage.TSUB_PAGE_FLOW: {
				TSubPageFlow tSubPageFlow = (TSubPageFlow)theEObject;
				Object result = caseTSubPageFlow(tSubPageFlow);
				if (result == null) result = caseActionSourceState(tSubPageFlow);
				if (result == null) result = caseTActivity(tSubPageFlow);
				if (result == null) result = caseNodeElement(tSubPageFlow);
				if (result == null) result = caseNode(tSubPageFlow);
				if (result == null) result = caseElement(tSubPageFlow);
				if (result == null) result = caseExtension(tSubPageFlow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TSUBPROCESS: {
				TSubprocess tSubprocess = (TSubprocess)theEObject;
				Object result = caseTSubprocess(tSubprocess);
				if (result == null) result = caseTActivity(tSubprocess);
				if (result == null) result = caseNodeElement(tSubprocess);
				if (result == null) result = caseNode(tSubprocess);
				if (result == null) result = caseElement(tSubprocess);
				if (result == null) result = caseExtension(tSubprocess);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TSubprocess5x is not tried as TSubprocess, so caseTSubprocess never sees it.
			case ProcessPackage.TSUBPROCESS5X: {
				TSubprocess5x tSubprocess5x = (TSubprocess5x)theEObject;
				Object result = caseTSubprocess5x(tSubprocess5x);
				if (result == null) result = caseTActivity(tSubprocess5x);
				if (result == null) result = caseNodeElement(tSubprocess5x);
				if (result == null) result = caseNode(tSubprocess5x);
				if (result == null) result = caseElement(tSubprocess5x);
				if (result == null) result = caseExtension(tSubprocess5x);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TSwitch and TThrow are plain activities.
			case ProcessPackage.TSWITCH: {
				TSwitch tSwitch = (TSwitch)theEObject;
				Object result = caseTSwitch(tSwitch);
				if (result == null) result = caseTActivity(tSwitch);
				if (result == null) result = caseNodeElement(tSwitch);
				if (result == null) result = caseNode(tSwitch);
				if (result == null) result = caseElement(tSwitch);
				if (result == null) result = caseExtension(tSwitch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TTHROW: {
				TThrow tThrow = (TThrow)theEObject;
				Object result = caseTThrow(tThrow);
				if (result == null) result = caseTActivity(tThrow);
				if (result == null) result = caseNodeElement(tThrow);
				if (result == null) result = caseNode(tThrow);
				if (result == null) result = caseElement(tThrow);
				if (result == null) result = caseExtension(tThrow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// caseTTransactionActivity is also tried for the begin, commit and rollback types that
			// follow.
			case ProcessPackage.TTRANSACTION_ACTIVITY: {
				TTransactionActivity tTransactionActivity = (TTransactionActivity)theEObject;
				Object result = caseTTransactionActivity(tTransactionActivity);
				if (result == null) result = caseTActivity(tTransactionActivity);
				if (result == null) result = caseNodeElement(tTransactionActivity);
				if (result == null) result = caseNode(tTransactionActivity);
				if (result == null) result = caseElement(tTransactionActivity);
				if (result == null) result = caseExtension(tTransactionActivity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Begin, commit and rollback each pass through TTransactionActivity before TActivity.
			case ProcessPackage.TTRANSACTION_BEGIN: {
				TTransactionBegin tTransactionBegin = (TTransactionBegin)theEObject;
				Object result = caseTTransactionBegin(tTransactionBegin);
				if (result == null) result = caseTTransactionActivity(tTransactionBegin);
				if (result == null) result = caseTActivity(tTransactionBegin);
				if (result == null) result = caseNodeElement(tTransactionBegin);
				if (result == null) result = caseNode(tTransactionBegin);
				if (result == null) result = caseElement(tTransactionBegin);
				if (result == null) result = caseExtension(tTransactionBegin);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TTRANSACTION_COMMIT: {
				TTransactionCommit tTransactionCommit = (TTransactionCommit)theEObject;
				Object result = caseTTransactionCommit(tTransactionCommit);
				if (result == null) result = caseTTransactionActivity(tTransactionCommit);
				if (result == null) result = caseTActivity(tTransactionCommit);
				if (result == null) result = caseNodeElement(tTransactionCommit);
				if (result == null) result = caseNode(tTransactionCommit);
				if (result == null) result = caseElement(tTransactionCommit);
				if (result == null) result = caseExtension(tTransactionCommit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TTRANSACTION_ROLLBACK: {
				TTransactionRollback tTransactionRollback = (TTransactionRollback)theEObject;
				Object result = caseTTransactionRollback(tTransactionRollback);
				if (result == null) result = caseTTransactionActivity(tTransactionRollback);
				if (result == null) result = caseTActivity(tTransactionRollback);
				if (result == null) result = caseNodeElement(tTransactionRollback);
				if (result == null) result = caseNode(tTransactionRollback);
				if (result == null) result = caseElement(tTransactionRollback);
				if (result == null) result = caseExtension(tTransactionRollback);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The validate rule and rules types are standalone.
			case ProcessPackage.TVALIDATE_RULE: {
				TValidateRule tValidateRule = (TValidateRule)theEObject;
				Object result = caseTValidateRule(tValidateRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TVALIDATE_RULES: {
				TValidateRules tValidateRules = (TValidateRules)theEObject;
				Object result = caseTValidateRules(tValidateRules);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Like TInfo, TVariable reaches only Extension.
			case ProcessPackage.TVARIABLE: {
				TVariable tVariable = (TVariable)theEObject;
				Object result = caseTVariable(tVariable);
				if (result == null) result = caseExtension(tVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TVariables is standalone; its TVariable children are dispatched separately, each by
			// its own class.
			case ProcessPackage.TVARIABLES: {
				TVariables tVariables = (TVariables)theEObject;
				Object result = caseTVariables(tVariables);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// TView tries ActionSourceState before TActivity, which matches TViewImpl extending
			// ActionSourceStateImpl.
			case ProcessPackage.TVIEW: {
				TView tView = (TView)theEObject;
				Object result = caseTView(tView);
				if (result == null) result = caseActionSourceState(tView);
				if (result == null) result = caseTActivity(tView);
				if (result == null) result = caseNodeElement(tView);
				if (result == null) result = caseNode(tView);
				if (result == null) result = caseElement(tView);
				if (result == null) result = caseExtension(tView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// The while end and start types follow the scope activity chain.
			case ProcessPackage.TWHILE_END: {
				TWhileEnd tWhileEnd = (TWhileEnd)theEObject;
				Object result = caseTWhileEnd(tWhileEnd);
				if (result == null) result = caseTScopeActivity(tWhileEnd);
				if (result == null) result = caseTActivity(tWhileEnd);
				if (result == null) result = caseNodeElement(tWhileEnd);
				if (result == null) result = caseNode(tWhileEnd);
				if (result == null) result = caseElement(tWhileEnd);
				if (result == null) result = caseExtension(tWhileEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ProcessPackage.TWHILE_START: {
				TWhileStart tWhileStart = (TWhileStart)theEObject;
				Object result = caseTWhileStart(tWhileStart);
				if (result == null) result = caseTScopeActivity(tWhileStart);
				if (result == null) result = caseTActivity(tWhileStart);
				if (result == null) result = caseNodeElement(tWhileStart);
				if (result == null) result = caseNode(tWhileStart);
				if (result == null) result = caseElement(tWhileStart);
				if (result == null) result = caseExtension(tWhileStart);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// A classifier of this package that has no case here yields defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Action Source State</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Source State</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseActionSourceState(ActionSourceState object) {
		// Null means not handled, so dispatch moves on to the next more general type. An override
		// returns a non-null value to stop the walk.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TAction Link</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TAction Link</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTActionLink(TActionLink object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TActivity</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TActivity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTActivity(TActivity object) {
		// Tried for every activity kind that does not handle itself, so an override here is a
		// fallback for all of them.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TArgs</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TArgs</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTArgs(TArgs object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TAssign</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TAssign</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTAssign(TAssign object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TBusiness Logic</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TBusiness Logic</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTBusinessLogic(TBusinessLogic object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCall Back</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCall Back</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTCallBack(TCallBack object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCatch End</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCatch End</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTCatchEnd(TCatchEnd object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCatch Start</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCatch Start</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTCatchStart(TCatchStart object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCloneable Operand</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCloneable Operand</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTCloneableOperand(TCloneableOperand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TComplex Condition</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TComplex Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTComplexCondition(TComplexCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TComponent Ref</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TComponent Ref</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTComponentRef(TComponentRef object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCondition</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCondition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTCondition(TCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TConstruct Args</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TConstruct Args</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTConstructArgs(TConstructArgs object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCopy</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCopy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTCopy(TCopy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TDirect Biz</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TDirect Biz</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTDirectBiz(TDirectBiz object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TEmpty Activity</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TEmpty Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTEmptyActivity(TEmptyActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TEnd</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TEnd</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTEnd(TEnd object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TException</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TException</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTException(TException object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TExtension Activity</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TExtension Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTExtensionActivity(TExtensionActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TFlow</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TFlow</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTFlow(TFlow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TFlow5x</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TFlow5x</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTFlow5x(TFlow5x object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TFor Each End</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TFor Each End</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTForEachEnd(TForEachEnd object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TFor Each Start</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TFor Each Start</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTForEachStart(TForEachStart object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TImports</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TImports</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTImports(TImports object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInfo</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInfo</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInfo(TInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInput Parameters</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInput Parameters</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInputParameters(TInputParameters object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInputs</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInputs</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInputs(TInputs object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInput Variables</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInput Variables</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInputVariables(TInputVariables object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInstance</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInstance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInstance(TInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInvoke</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInvoke</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInvoke(TInvoke object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInvoke5x</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInvoke5x</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInvoke5x(TInvoke5x object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TInvoke Webservice</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TInvoke Webservice</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTInvokeWebservice(TInvokeWebservice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TIterate</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TIterate</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTIterate(TIterate object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TLink</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TLink</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTLink(TLink object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TLoop End</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TLoop End</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTLoopEnd(TLoopEnd object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TLoop Start</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TLoop Start</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTLoopStart(TLoopStart object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TOperand</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TOperand</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTOperand(TOperand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TOutputs</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TOutputs</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTOutputs(TOutputs object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TOutput Variables</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TOutput Variables</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTOutputVariables(TOutputVariables object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TPage Flow</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TPage Flow</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTPageFlow(TPageFlow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TPojo</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TPojo</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTPojo(TPojo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TProcess</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TProcess</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTProcess(TProcess object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TReturns</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TReturns</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTReturns(TReturns object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TScope Activity</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TScope Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTScopeActivity(TScopeActivity object) {
		// Fallback for the catch, for-each, loop and while start and end types; it is tried before
		// caseTActivity.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TService</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TService</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTService(TService object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSimple Condition</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSimple Condition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSimpleCondition(TSimpleCondition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSnippet</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSnippet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSnippet(TSnippet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSpring</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSpring</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSpring(TSpring object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TStart</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TStart</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTStart(TStart object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSub Page Flow</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSub Page Flow</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSubPageFlow(TSubPageFlow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSubprocess</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSubprocess</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSubprocess(TSubprocess object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSubprocess5x</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSubprocess5x</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSubprocess5x(TSubprocess5x object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TSwitch</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TSwitch</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTSwitch(TSwitch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TThrow</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TThrow</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTThrow(TThrow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TTransaction Activity</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TTransaction Activity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTTransactionActivity(TTransactionActivity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TTransaction Begin</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TTransaction Begin</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTTransactionBegin(TTransactionBegin object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TTransaction Commit</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TTransaction Commit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTTransactionCommit(TTransactionCommit object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TTransaction Rollback</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TTransaction Rollback</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTTransactionRollback(TTransactionRollback object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TValidate Rule</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TValidate Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTValidateRule(TValidateRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TValidate Rules</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TValidate Rules</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTValidateRules(TValidateRules object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TVariable</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TVariable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTVariable(TVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TVariables</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TVariables</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTVariables(TVariables object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TView</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TView</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTView(TView object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TWhile End</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TWhile End</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTWhileEnd(TWhileEnd object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TWhile Start</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TWhile Start</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseTWhileStart(TWhileStart object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Extension</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseExtension(Extension object) {
		// This is the last typed handler for every chain that reaches Extension, including TInfo
		// and TVariable.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseElement(Element object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Node</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseNode(Node object) {
		// Reached both for activities and for processes, since TProcess is also a Node.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Node Element</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Node Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseNodeElement(NodeElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseConnection(Connection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagram</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagram</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public Object caseDiagram(Diagram object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public Object defaultCase(EObject object) {
		// Reached when no case returns non-null, and directly for classes unrelated to this
		// package. The null returned here becomes the result of doSwitch.
		return null;
	}

} //ProcessSwitch
