/*
 * Builds and exposes the Ecore metadata for the process model: one EClass per model type, an enum
 * and two data types, with their features, supertypes, multiplicities, default literals and XML
 * mapping annotations. Callers reach it through the static init(), which fills the package in two
 * passes. createPackageContents first makes every classifier and feature object, and
 * initializePackageContents then sets names, types and flags, so a class can refer to one that is
 * defined further down. The accessors read those objects back: classifiers from fields, and
 * features by their position in the owning class's local feature list. init ends by registering a
 * validator descriptor and freezing the package before returning the shared instance.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.CorePackage;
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
import com.peldelia.emf.core.process.util.ProcessValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Extends EPackageImpl, whose protected builders (createEClass, createEReference, initEClass,
 * initEAttribute, addAnnotation and the rest) do all the construction work, and implements the
 * ProcessPackage accessors on top of the fields below. The constructor is private, so the only way
 * to get an instance is through init().
 */
public class ProcessPackageImpl extends EPackageImpl implements ProcessPackage {

	/**
	 * Each classifier field stays null until createPackageContents runs. The class getters return
	 * these fields as they are, and the feature getters dereference them, so a feature getter
	 * called before that step fails with a NullPointerException. ActionSourceState is a subtype of
	 * TActivity with no features of its own, and TSubPageFlow and TView both sit under it.
	 */
	private EClass actionSourceStateEClass = null;

	/**
	 * Metaclass for TActionLink, a subtype of TLink. It inherits every TLink feature and adds
	 * three containment references and three string attributes.
	 */
	private EClass tActionLinkEClass = null;

	/**
	 * Root of most activity types. It gets its supertype NodeElement from the core package and
	 * declares no features of its own, so each of its direct subclasses starts numbering local
	 * features at the inherited count.
	 */
	private EClass tActivityEClass = null;

	/**
	 * Holder for a required, unbounded list of TOperand arguments. It has no supertype, so its
	 * single reference has feature id 0.
	 */
	private EClass tArgsEClass = null;

	/**
	 * TAssign is a TActivity subtype whose only local feature is a list of TCopy entries, one or
	 * more.
	 */
	private EClass tAssignEClass = null;

	/**
	 * TBusinessLogic extends TProcess. It adds required inputs and outputs containers, five
	 * required string extension values and a required boolean transaction flag.
	 */
	private EClass tBusinessLogicEClass = null;

	/**
	 * TCallBack has no supertype. It holds optional service and pojo references, a required
	 * inputVariables container and an invokeType string.
	 */
	private EClass tCallBackEClass = null;

	/**
	 * TCatchEnd and TCatchStart both extend TScopeActivity without adding features. They differ
	 * only by class identity and by XML element name.
	 */
	private EClass tCatchEndEClass = null;

	private EClass tCatchStartEClass = null;

	/**
	 * TCloneableOperand extends TOperand and adds a single pattern attribute, so it inherits
	 * TOperand's mixed content and wildcards.
	 */
	private EClass tCloneableOperandEClass = null;

	private EClass tComplexConditionEClass = null;

	/**
	 * TComponentRef has only attributes and is mapped to an XML element with empty content. TFlow
	 * holds its instances in the refs list.
	 */
	private EClass tComponentRefEClass = null;

	/**
	 * TCondition holds an optional simple condition and an optional complex condition. It is the
	 * type of TLink.transitionCondition and of both loop conditions.
	 */
	private EClass tConditionEClass = null;

	private EClass tConstructArgsEClass = null;

	private EClass tCopyEClass = null;

	/**
	 * TDirectBiz has no supertype. It pairs a required partner operand with synchronization and
	 * transactionType attributes, the same pattern as TPojo, TService and TSpring.
	 */
	private EClass tDirectBizEClass = null;

	private EClass tEmptyActivityEClass = null;

	private EClass tEndEClass = null;

	/**
	 * TException is the contained value of TThrow.exception. It carries optional args, code and
	 * message, and a required type string.
	 */
	private EClass tExceptionEClass = null;

	/**
	 * TExtensionActivity has no supertype, so despite its name it is not a TActivity. Its two
	 * features are feature-map wildcards for foreign elements and attributes.
	 */
	private EClass tExtensionActivityEClass = null;

	/**
	 * TFlow has no supertype and eight local features with ids 0 to 7. TFlow5x extends it, which
	 * is why TFlow5x's own reference gets id 8.
	 */
	private EClass tFlowEClass = null;

	private EClass tFlow5xEClass = null;

	private EClass tForEachEndEClass = null;

	private EClass tForEachStartEClass = null;

	private EClass tImportsEClass = null;

	/**
	 * TInfo extends the core Extension class and holds descriptive process metadata. TProcess.info
	 * contains it.
	 */
	private EClass tInfoEClass = null;

	private EClass tInputParametersEClass = null;

	private EClass tInputsEClass = null;

	private EClass tInputVariablesEClass = null;

	private EClass tInstanceEClass = null;

	/**
	 * TInvoke extends TActivity and carries optional service, pojo, directBiz and spring
	 * references next to input and output variable containers.
	 */
	private EClass tInvokeEClass = null;

	private EClass tInvoke5xEClass = null;

	/**
	 * TInvokeWebservice extends TActivity and holds six containment references and six attributes.
	 * Its reference positions do not follow the getter order in this class.
	 */
	private EClass tInvokeWebserviceEClass = null;

	private EClass tIterateEClass = null;

	/**
	 * TLink extends the core Connection class and is the supertype of TActionLink. Its four local
	 * features take ids 14 to 17.
	 */
	private EClass tLinkEClass = null;

	private EClass tLoopEndEClass = null;

	private EClass tLoopStartEClass = null;

	/**
	 * TOperand has no supertype and is the most widely referenced type here. It is used for
	 * partners, arguments, return values, copy targets and condition operands, and it carries
	 * mixed content plus wildcards.
	 */
	private EClass tOperandEClass = null;

	private EClass tOutputsEClass = null;

	private EClass tOutputVariablesEClass = null;

	private EClass tPageFlowEClass = null;

	private EClass tPojoEClass = null;

	/**
	 * TProcess extends the core Diagram class and is the supertype of both TBusinessLogic and
	 * TPageFlow. Its five local features take ids 15 to 19.
	 */
	private EClass tProcessEClass = null;

	private EClass tReturnsEClass = null;

	/**
	 * TScopeActivity extends TActivity with a matchedName attribute. It is the supertype of the
	 * catch, for-each, loop and while start and end classes.
	 */
	private EClass tScopeActivityEClass = null;

	private EClass tServiceEClass = null;

	private EClass tSimpleConditionEClass = null;

	private EClass tSnippetEClass = null;

	private EClass tSpringEClass = null;

	private EClass tStartEClass = null;

	private EClass tSubPageFlowEClass = null;

	private EClass tSubprocessEClass = null;

	private EClass tSubprocess5xEClass = null;

	private EClass tSwitchEClass = null;

	private EClass tThrowEClass = null;

	/**
	 * TTransactionActivity extends TActivity without features of its own. TTransactionBegin,
	 * TTransactionCommit and TTransactionRollback sit under it, and only Begin adds an attribute.
	 */
	private EClass tTransactionActivityEClass = null;

	private EClass tTransactionBeginEClass = null;

	private EClass tTransactionCommitEClass = null;

	private EClass tTransactionRollbackEClass = null;

	private EClass tValidateRuleEClass = null;

	private EClass tValidateRulesEClass = null;

	/**
	 * TVariable extends the core Extension class. It has ten string and boolean attributes and no
	 * references, and TInputs, TOutputs, TInputParameters and TVariables use it as their element
	 * type.
	 */
	private EClass tVariableEClass = null;

	private EClass tVariablesEClass = null;

	private EClass tViewEClass = null;

	private EClass tWhileEndEClass = null;

	private EClass tWhileStartEClass = null;

	/**
	 * The only enum in the package. Its three literals come from the TypeType Java enum, and it
	 * types TValidateRule.type.
	 */
	private EEnum typeTypeEEnum = null;

	/**
	 * String-based data type whose instance class is java.lang.String. Only
	 * TInvokeWebservice.invokeType uses it; the other invokeType attributes in this package are
	 * plain XML strings.
	 */
	private EDataType invokeTypeTypeEDataType = null;

	/**
	 * Object counterpart of the TypeType enum, with TypeType as its instance class. Its annotation
	 * names the enum's XML type as its base type.
	 */
	private EDataType typeTypeObjectEDataType = null;

	/**
	 * The namespace URI given here is the one init() uses for registry lookups and the one
	 * initializePackageContents sets again. The factory passed in is what getProcessFactory()
	 * later returns.
	 */
	private ProcessPackageImpl() {
		super("http://peldelia.com/emf/core/process", ProcessFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by all callers of init(). Once it is true, init() no longer builds
	 * anything.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single shared process package, building it on the first call. The order of the
	 * steps below matters: dependencies are loaded first, then contents are created and
	 * initialized, then the validator is registered and the package is frozen.
	 */
	public static ProcessPackage init() {
		// On every call after the first, all building is skipped and init() returns whatever the
		// global registry holds under the namespace URI, cast to ProcessPackage.
		if (isInited) return (ProcessPackage) EPackage.Registry.INSTANCE.getEPackage("http://peldelia.com/emf/core/process");

		// Reuses an object already registered under the namespace URI when it is this
		// implementation class. If nothing is registered, or the entry is some other object such
		// as a descriptor, it constructs a new package instead.
		ProcessPackageImpl theProcessPackage = (ProcessPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://peldelia.com/emf/core/process") instanceof ProcessPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://peldelia.com/emf/core/process")
				: new ProcessPackageImpl());

		// The flag is raised before any contents are built. Any init() call reached while the
		// steps below are still running therefore returns at the first line instead of starting a
		// second build.
		isInited = true;

		// Calling eClass() on each dependency's eINSTANCE makes sure CorePackage and
		// XMLTypePackage are loaded. initializePackageContents fetches both from the registry and
		// uses their classifiers as supertypes and attribute types.
		CorePackage.eINSTANCE.eClass();
		XMLTypePackage.eINSTANCE.eClass();

		// Creation must run before initialization, because the init step reads features back by
		// list position and sets supertypes on EClass objects that must already exist.
		theProcessPackage.createPackageContents();

		theProcessPackage.initializePackageContents();

		// Registers a descriptor rather than a validator object. EMF asks the descriptor only when
		// objects of this package are validated, and each request returns the shared
		// ProcessValidator.INSTANCE.
		EValidator.Registry.INSTANCE.put(theProcessPackage, new EValidator.Descriptor() {

			public EValidator getEValidator() {
				return ProcessValidator.INSTANCE;
			}
		});

		// Freezing is the last step, after contents, supertypes, annotations and the validator
		// entry are all in place.
		theProcessPackage.freeze();

		return theProcessPackage;
	}

	/**
	 * Classifier getters like this one return the field set by createPackageContents, or null if
	 * that step has not run.
	 */
	public EClass getActionSourceState() {
		return actionSourceStateEClass;
	}

	public EClass getTActionLink() {
		return tActionLinkEClass;
	}

	/**
	 * Feature getters read the class's own feature list by position, in the order
	 * createPackageContents created the features. That position differs from the feature id:
	 * position 0 here is the reference created with id 18, because ids 0 to 17 are inherited from
	 * TLink and its supertype.
	 */
	public EReference getTActionLink_ValidateRules() {
		return (EReference) tActionLinkEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTActionLink_InputParameters() {
		return (EReference) tActionLinkEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTActionLink_ServiceParameters() {
		return (EReference) tActionLinkEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is the first attribute; the three references come first because they were created
	 * first. Reordering the create calls would silently change what every getter of this class
	 * returns.
	 */
	public EAttribute getTActionLink_ActionName() {
		return (EAttribute) tActionLinkEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTActionLink_ActionType() {
		return (EAttribute) tActionLinkEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTActionLink_DataConvertClass() {
		return (EAttribute) tActionLinkEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTActivity() {
		return tActivityEClass;
	}

	public EClass getTArgs() {
		return tArgsEClass;
	}

	/**
	 * TArgs has no supertype, so list position and feature id coincide: position 0 is the
	 * reference created with id 0.
	 */
	public EReference getTArgs_Arg() {
		return (EReference) tArgsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTAssign() {
		return tAssignEClass;
	}

	/**
	 * Position 0 of TAssign's local list is the reference created with id 20, the first id after
	 * the twenty features it inherits through TActivity.
	 */
	public EReference getTAssign_Copy() {
		return (EReference) tAssignEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTBusinessLogic() {
		return tBusinessLogicEClass;
	}

	/**
	 * TBusinessLogic's positions 0 to 7 map to feature ids 20 to 27. For example,
	 * getTBusinessLogic_TransactionType reads position 7, which is id 27.
	 */
	public EReference getTBusinessLogic_Inputs() {
		return (EReference) tBusinessLogicEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTBusinessLogic_Outputs() {
		return (EReference) tBusinessLogicEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTBusinessLogic_ExtAttribute1() {
		return (EAttribute) tBusinessLogicEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTBusinessLogic_ExtAttribute2() {
		return (EAttribute) tBusinessLogicEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTBusinessLogic_ExtAttribute3() {
		return (EAttribute) tBusinessLogicEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTBusinessLogic_ExtAttribute4() {
		return (EAttribute) tBusinessLogicEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTBusinessLogic_ExtAttribute5() {
		return (EAttribute) tBusinessLogicEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTBusinessLogic_TransactionType() {
		return (EAttribute) tBusinessLogicEClass.getEStructuralFeatures().get(7);
	}

	public EClass getTCallBack() {
		return tCallBackEClass;
	}

	/**
	 * TCallBack has no supertype, so positions and ids are equal: service 0, pojo 1,
	 * inputVariables 2 and invokeType 3.
	 */
	public EReference getTCallBack_Service() {
		return (EReference) tCallBackEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTCallBack_Pojo() {
		return (EReference) tCallBackEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTCallBack_InputVariables() {
		return (EReference) tCallBackEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTCallBack_InvokeType() {
		return (EAttribute) tCallBackEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTCatchEnd() {
		return tCatchEndEClass;
	}

	public EClass getTCatchStart() {
		return tCatchStartEClass;
	}

	public EClass getTCloneableOperand() {
		return tCloneableOperandEClass;
	}

	/**
	 * The pattern attribute is the only local feature of TCloneableOperand, at position 0. Its
	 * feature id is 9, after TOperand's nine features at ids 0 to 8.
	 */
	public EAttribute getTCloneableOperand_Pattern() {
		return (EAttribute) tCloneableOperandEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTComplexCondition() {
		return tComplexConditionEClass;
	}

	public EAttribute getTComplexCondition_Code() {
		return (EAttribute) tComplexConditionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTComplexCondition_Debug() {
		return (EAttribute) tComplexConditionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTComponentRef() {
		return tComponentRefEClass;
	}

	/**
	 * TComponentRef's seven attributes occupy positions 0 to 6 in creation order, with refName at
	 * 5 and refValue at 6.
	 */
	public EAttribute getTComponentRef_ExtAttribute1() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTComponentRef_ExtAttribute2() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTComponentRef_ExtAttribute3() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTComponentRef_ExtAttribute4() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTComponentRef_ExtAttribute5() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTComponentRef_RefName() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTComponentRef_RefValue() {
		return (EAttribute) tComponentRefEClass.getEStructuralFeatures().get(6);
	}

	public EClass getTCondition() {
		return tConditionEClass;
	}

	public EReference getTCondition_SimpleCondition() {
		return (EReference) tConditionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTCondition_ComplexCondition() {
		return (EReference) tConditionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTConstructArgs() {
		return tConstructArgsEClass;
	}

	public EReference getTConstructArgs_Arg() {
		return (EReference) tConstructArgsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTCopy() {
		return tCopyEClass;
	}

	/**
	 * from is typed as TCloneableOperand while to is a plain TOperand, so the source side of a
	 * copy can carry a pattern and the target side cannot.
	 */
	public EReference getTCopy_From() {
		return (EReference) tCopyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTCopy_To() {
		return (EReference) tCopyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTDirectBiz() {
		return tDirectBizEClass;
	}

	public EReference getTDirectBiz_Partner() {
		return (EReference) tDirectBizEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTDirectBiz_Synchronization() {
		return (EAttribute) tDirectBizEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTDirectBiz_TransactionType() {
		return (EAttribute) tDirectBizEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTEmptyActivity() {
		return tEmptyActivityEClass;
	}

	public EClass getTEnd() {
		return tEndEClass;
	}

	/**
	 * TEnd's local list starts at feature id 20. The getter positions 0 to 6 correspond to ids 20
	 * to 26, so getTEnd_Uri at position 5 reads id 25.
	 */
	public EReference getTEnd_InputVariables() {
		return (EReference) tEndEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTEnd_Returns() {
		return (EReference) tEndEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTEnd_ContextPath() {
		return (EAttribute) tEndEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTEnd_ContributionName() {
		return (EAttribute) tEndEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTEnd_Method() {
		return (EAttribute) tEndEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTEnd_Uri() {
		return (EAttribute) tEndEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTEnd_VariableUri() {
		return (EAttribute) tEndEClass.getEStructuralFeatures().get(6);
	}

	public EClass getTException() {
		return tExceptionEClass;
	}

	public EReference getTException_Args() {
		return (EReference) tExceptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTException_Code() {
		return (EAttribute) tExceptionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTException_Message() {
		return (EAttribute) tExceptionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTException_Type() {
		return (EAttribute) tExceptionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTExtensionActivity() {
		return tExtensionActivityEClass;
	}

	/**
	 * Both TExtensionActivity features are feature-map attributes, not references, even though
	 * they stand for nested XML content.
	 */
	public EAttribute getTExtensionActivity_Any() {
		return (EAttribute) tExtensionActivityEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTExtensionActivity_AnyAttribute() {
		return (EAttribute) tExtensionActivityEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTFlow() {
		return tFlowEClass;
	}

	/**
	 * TFlow has no supertype, so position equals id for its eight features. partner through refs
	 * occupy 0 to 3 and the four attributes occupy 4 to 7.
	 */
	public EReference getTFlow_Partner() {
		return (EReference) tFlowEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTFlow_InputVariables() {
		return (EReference) tFlowEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTFlow_OutputVariables() {
		return (EReference) tFlowEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTFlow_Refs() {
		return (EReference) tFlowEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTFlow_Index() {
		return (EAttribute) tFlowEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTFlow_Synchronization() {
		return (EAttribute) tFlowEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTFlow_TransactionType() {
		return (EAttribute) tFlowEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTFlow_VarArgs() {
		return (EAttribute) tFlowEClass.getEStructuralFeatures().get(7);
	}

	public EClass getTFlow5x() {
		return tFlow5xEClass;
	}

	/**
	 * The only local feature of TFlow5x, at position 0. Its feature id is 8 because TFlow's eight
	 * features come first.
	 */
	public EReference getTFlow5x_UnitId() {
		return (EReference) tFlow5xEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTForEachEnd() {
		return tForEachEndEClass;
	}

	public EClass getTForEachStart() {
		return tForEachStartEClass;
	}

	/**
	 * Position 0 of TForEachStart is feature id 21: twenty ids come from TActivity and one from
	 * TScopeActivity's matchedName.
	 */
	public EAttribute getTForEachStart_Iterable() {
		return (EAttribute) tForEachStartEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTForEachStart_IterableElement() {
		return (EAttribute) tForEachStartEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTImports() {
		return tImportsEClass;
	}

	public EAttribute getTImports_Import() {
		return (EAttribute) tImportsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTInfo() {
		return tInfoEClass;
	}

	/**
	 * TInfo's positions 0 to 6 map to feature ids 2 to 8. The two ids before them belong to the
	 * core Extension supertype.
	 */
	public EAttribute getTInfo_Author() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTInfo_CreateTime() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTInfo_Date() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTInfo_Department() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTInfo_Description() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTInfo_Name() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTInfo_Version() {
		return (EAttribute) tInfoEClass.getEStructuralFeatures().get(6);
	}

	public EClass getTInputParameters() {
		return tInputParametersEClass;
	}

	public EReference getTInputParameters_Parameter() {
		return (EReference) tInputParametersEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTInputs() {
		return tInputsEClass;
	}

	public EReference getTInputs_Input() {
		return (EReference) tInputsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTInputs_Pattern() {
		return (EAttribute) tInputsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTInputs_VarArgs() {
		return (EAttribute) tInputsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTInputVariables() {
		return tInputVariablesEClass;
	}

	public EReference getTInputVariables_InputVariable() {
		return (EReference) tInputVariablesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTInstance() {
		return tInstanceEClass;
	}

	public EReference getTInstance_ConstructArgs() {
		return (EReference) tInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTInstance_InstanceName() {
		return (EAttribute) tInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTInstance_SaveInstance() {
		return (EAttribute) tInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTInvoke() {
		return tInvokeEClass;
	}

	/**
	 * TInvoke's nine local features are at positions 0 to 8 and ids 20 to 28. The six references
	 * come before the index, invokeType and varArgs attributes.
	 */
	public EReference getTInvoke_Service() {
		return (EReference) tInvokeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTInvoke_Pojo() {
		return (EReference) tInvokeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTInvoke_DirectBiz() {
		return (EReference) tInvokeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTInvoke_Spring() {
		return (EReference) tInvokeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTInvoke_InputVariables() {
		return (EReference) tInvokeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getTInvoke_OutputVariables() {
		return (EReference) tInvokeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTInvoke_Index() {
		return (EAttribute) tInvokeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTInvoke_InvokeType() {
		return (EAttribute) tInvokeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTInvoke_VarArgs() {
		return (EAttribute) tInvokeEClass.getEStructuralFeatures().get(8);
	}

	public EClass getTInvoke5x() {
		return tInvoke5xEClass;
	}

	/**
	 * TInvoke5x keeps only the pojo, inputVariables and outputVariables references, at positions 0
	 * to 2 and ids 20 to 22.
	 */
	public EReference getTInvoke5x_Pojo() {
		return (EReference) tInvoke5xEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTInvoke5x_InputVariables() {
		return (EReference) tInvoke5xEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTInvoke5x_OutputVariables() {
		return (EReference) tInvoke5xEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTInvokeWebservice() {
		return tInvokeWebserviceEClass;
	}

	/**
	 * TInvokeWebservice features were created in this order: inputVariables, inputHead,
	 * inputAttachments, outputAttachments, outputHead, outputVariables, then the six attributes.
	 * The getters below follow that order, not the order they appear in this class.
	 */
	public EReference getTInvokeWebservice_InputVariables() {
		return (EReference) tInvokeWebserviceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTInvokeWebservice_InputHead() {
		return (EReference) tInvokeWebserviceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTInvokeWebservice_OutputHead() {
		// outputHead is at position 4, after the two attachment references that the getters
		// further down read from positions 2 and 3.
		return (EReference) tInvokeWebserviceEClass.getEStructuralFeatures().get(4);
	}

	public EReference getTInvokeWebservice_OutputVariables() {
		return (EReference) tInvokeWebserviceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * The attributes start at position 6, right after the six references. invokeType is the first
	 * of them and is typed by InvokeTypeType.
	 */
	public EAttribute getTInvokeWebservice_InvokeType() {
		return (EAttribute) tInvokeWebserviceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTInvokeWebservice_LocationURL() {
		return (EAttribute) tInvokeWebserviceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTInvokeWebservice_Operation() {
		return (EAttribute) tInvokeWebserviceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTInvokeWebservice_Port() {
		return (EAttribute) tInvokeWebserviceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTInvokeWebservice_Service() {
		return (EAttribute) tInvokeWebserviceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getTInvokeWebservice_WsdlLocation() {
		return (EAttribute) tInvokeWebserviceEClass.getEStructuralFeatures().get(11);
	}

	public EReference getTInvokeWebservice_InputAttachments() {
		// inputAttachments was the third reference created, so it sits at position 2 even though
		// its getter comes after the attribute getters.
		return (EReference) tInvokeWebserviceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTInvokeWebservice_OutputAttachments() {
		return (EReference) tInvokeWebserviceEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTIterate() {
		return tIterateEClass;
	}

	public EAttribute getTIterate_Iterable() {
		return (EAttribute) tIterateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTIterate_IterableElement() {
		return (EAttribute) tIterateEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTLink() {
		return tLinkEClass;
	}

	/**
	 * TLink's positions 0 to 3 hold feature ids 14 to 17. The fourteen earlier ids are inherited
	 * from the core Connection class.
	 */
	public EReference getTLink_TransitionCondition() {
		return (EReference) tLinkEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTLink_Exception() {
		return (EAttribute) tLinkEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTLink_IsDefault() {
		return (EAttribute) tLinkEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTLink_Type() {
		return (EAttribute) tLinkEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTLoopEnd() {
		return tLoopEndEClass;
	}

	public EClass getTLoopStart() {
		return tLoopStartEClass;
	}

	/**
	 * TLoopStart offers an optional condition and an optional iterate reference side by side,
	 * along with a loopType string. Positions 0 to 2 map to ids 21 to 23.
	 */
	public EReference getTLoopStart_Condition() {
		return (EReference) tLoopStartEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTLoopStart_Iterate() {
		return (EReference) tLoopStartEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTLoopStart_LoopType() {
		return (EAttribute) tLoopStartEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTOperand() {
		return tOperandEClass;
	}

	/**
	 * TOperand's positions 0 to 8 equal its feature ids. The mixed feature map comes first, then
	 * the derived any view, then six plain attributes and finally anyAttribute at position 8.
	 */
	public EAttribute getTOperand_Mixed() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTOperand_Any() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTOperand_Id() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTOperand_Language() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTOperand_Name() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTOperand_Type() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTOperand_Value() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTOperand_ValueType() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTOperand_AnyAttribute() {
		return (EAttribute) tOperandEClass.getEStructuralFeatures().get(8);
	}

	public EClass getTOutputs() {
		return tOutputsEClass;
	}

	public EReference getTOutputs_Output() {
		return (EReference) tOutputsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTOutputVariables() {
		return tOutputVariablesEClass;
	}

	public EReference getTOutputVariables_OutputVariable() {
		return (EReference) tOutputVariablesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTPageFlow() {
		return tPageFlowEClass;
	}

	/**
	 * TPageFlow's positions 0 to 3 are ids 20 to 23, the same offset as TBusinessLogic: fifteen
	 * inherited from Diagram plus TProcess's own five.
	 */
	public EReference getTPageFlow_InputParameters() {
		return (EReference) tPageFlowEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTPageFlow_HistoryStateLocation() {
		return (EAttribute) tPageFlowEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTPageFlow_State() {
		return (EAttribute) tPageFlowEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTPageFlow_Timeout() {
		return (EAttribute) tPageFlowEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTPojo() {
		return tPojoEClass;
	}

	/**
	 * TPojo and TSpring have the same shape: partner, instance, methodType, synchronization and
	 * transactionType at positions 0 to 4.
	 */
	public EReference getTPojo_Partner() {
		return (EReference) tPojoEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTPojo_Instance() {
		return (EReference) tPojoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTPojo_MethodType() {
		return (EAttribute) tPojoEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTPojo_Synchronization() {
		return (EAttribute) tPojoEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTPojo_TransactionType() {
		return (EAttribute) tPojoEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTProcess() {
		return tProcessEClass;
	}

	/**
	 * TProcess's positions 0 to 4 are feature ids 15 to 19, directly after the fifteen features
	 * inherited from Diagram.
	 */
	public EReference getTProcess_Info() {
		return (EReference) tProcessEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTProcess_Variables() {
		return (EReference) tProcessEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTProcess_ServiceVariables() {
		return (EReference) tProcessEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTProcess_ProductVersion() {
		return (EAttribute) tProcessEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTProcess_SchemaVersion() {
		return (EAttribute) tProcessEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTReturns() {
		return tReturnsEClass;
	}

	public EReference getTReturns_Return() {
		return (EReference) tReturnsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTScopeActivity() {
		return tScopeActivityEClass;
	}

	/**
	 * matchedName is TScopeActivity's only local feature, at position 0 and id 20. This one
	 * feature shifts every scope subclass to start at id 21.
	 */
	public EAttribute getTScopeActivity_MatchedName() {
		return (EAttribute) tScopeActivityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTService() {
		return tServiceEClass;
	}

	public EReference getTService_Partner() {
		return (EReference) tServiceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTService_InstanceName() {
		return (EAttribute) tServiceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTService_InterfaceName() {
		return (EAttribute) tServiceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTService_Synchronization() {
		return (EAttribute) tServiceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTService_TransactionType() {
		return (EAttribute) tServiceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTSimpleCondition() {
		return tSimpleConditionEClass;
	}

	/**
	 * TSimpleCondition has no supertype: leftOperand and rightOperand are at 0 and 1 and operator
	 * is at 2. The operator is a free string, not an enum.
	 */
	public EReference getTSimpleCondition_LeftOperand() {
		return (EReference) tSimpleConditionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTSimpleCondition_RightOperand() {
		return (EReference) tSimpleConditionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSimpleCondition_Operator() {
		return (EAttribute) tSimpleConditionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTSnippet() {
		return tSnippetEClass;
	}

	/**
	 * TSnippet's three features are ids 20 to 22. imports is a required TImports container, and
	 * code and debug are required strings.
	 */
	public EReference getTSnippet_Imports() {
		return (EReference) tSnippetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTSnippet_Code() {
		return (EAttribute) tSnippetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSnippet_Debug() {
		return (EAttribute) tSnippetEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTSpring() {
		return tSpringEClass;
	}

	public EReference getTSpring_Partner() {
		return (EReference) tSpringEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTSpring_Instance() {
		return (EReference) tSpringEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSpring_MethodType() {
		return (EAttribute) tSpringEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTSpring_Synchronization() {
		return (EAttribute) tSpringEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTSpring_TransactionType() {
		return (EAttribute) tSpringEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTStart() {
		return tStartEClass;
	}

	public EClass getTSubPageFlow() {
		return tSubPageFlowEClass;
	}

	/**
	 * TSubPageFlow sits under ActionSourceState, which adds no features, so its positions 0 to 4
	 * are ids 20 to 24, just as for a direct TActivity subclass.
	 */
	public EReference getTSubPageFlow_InputVariables() {
		return (EReference) tSubPageFlowEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTSubPageFlow_ContextPath() {
		return (EAttribute) tSubPageFlowEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTSubPageFlow_Method() {
		return (EAttribute) tSubPageFlowEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTSubPageFlow_SubFlowAction() {
		return (EAttribute) tSubPageFlowEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTSubPageFlow_SubFlowID() {
		return (EAttribute) tSubPageFlowEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTSubprocess() {
		return tSubprocessEClass;
	}

	/**
	 * TSubprocess requires exactly one flow and one callBack. TSubprocess5x mirrors this with
	 * flow5x in place of flow.
	 */
	public EReference getTSubprocess_Flow() {
		return (EReference) tSubprocessEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTSubprocess_CallBack() {
		return (EReference) tSubprocessEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTSubprocess5x() {
		return tSubprocess5xEClass;
	}

	public EReference getTSubprocess5x_Flow5x() {
		return (EReference) tSubprocess5xEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTSubprocess5x_CallBack() {
		return (EReference) tSubprocess5xEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTSwitch() {
		return tSwitchEClass;
	}

	public EClass getTThrow() {
		return tThrowEClass;
	}

	public EReference getTThrow_Exception() {
		return (EReference) tThrowEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTTransactionActivity() {
		return tTransactionActivityEClass;
	}

	public EClass getTTransactionBegin() {
		return tTransactionBeginEClass;
	}

	/**
	 * The single local attribute of TTransactionBegin, id 20. Commit and rollback have no local
	 * features.
	 */
	public EAttribute getTTransactionBegin_TransactionType() {
		return (EAttribute) tTransactionBeginEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTTransactionCommit() {
		return tTransactionCommitEClass;
	}

	public EClass getTTransactionRollback() {
		return tTransactionRollbackEClass;
	}

	public EClass getTValidateRule() {
		return tValidateRuleEClass;
	}

	/**
	 * TValidateRule's five attributes are positions and ids 0 to 4 in creation order. In XML,
	 * errorMsg, errorMsgID and srcParameter use the hyphenated names set in the annotations.
	 */
	public EAttribute getTValidateRule_ErrorMsg() {
		return (EAttribute) tValidateRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTValidateRule_ErrorMsgID() {
		return (EAttribute) tValidateRuleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTValidateRule_Rule() {
		return (EAttribute) tValidateRuleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTValidateRule_SrcParameter() {
		return (EAttribute) tValidateRuleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTValidateRule_Type() {
		return (EAttribute) tValidateRuleEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTValidateRules() {
		return tValidateRulesEClass;
	}

	public EReference getTValidateRules_ValidateRule() {
		return (EReference) tValidateRulesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTValidateRules_ErrorPage() {
		return (EAttribute) tValidateRulesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTValidateRules_OnError() {
		return (EAttribute) tValidateRulesEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTVariable() {
		return tVariableEClass;
	}

	/**
	 * TVariable's positions 0 to 9 map to ids 2 to 11 after the two Extension features. These
	 * getters are not in position order.
	 */
	public EAttribute getTVariable_AnyType() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTVariable_ComponentType() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTVariable_Description() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTVariable_Id() {
		// id reads position 4 because historyStateLocation was created fourth, at position 3. Its
		// getter appears further down, after serviceType.
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTVariable_IsArray() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTVariable_ModelType() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTVariable_Name() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTVariable_PrimitiveType() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTVariable_ServiceType() {
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTVariable_HistoryStateLocation() {
		// historyStateLocation sits at position 3, feature id 5, between description and id in
		// creation order.
		return (EAttribute) tVariableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTVariables() {
		return tVariablesEClass;
	}

	public EReference getTVariables_Variable() {
		return (EReference) tVariablesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTView() {
		return tViewEClass;
	}

	/**
	 * TView shares its attribute layout with TEnd (contextPath, contributionName, method, uri,
	 * variableUri). Its references are inputParameters and outputVariables instead of
	 * inputVariables and returns.
	 */
	public EReference getTView_InputParameters() {
		return (EReference) tViewEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTView_OutputVariables() {
		return (EReference) tViewEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTView_ContextPath() {
		return (EAttribute) tViewEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTView_ContributionName() {
		return (EAttribute) tViewEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTView_Method() {
		return (EAttribute) tViewEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTView_Uri() {
		return (EAttribute) tViewEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTView_VariableUri() {
		return (EAttribute) tViewEClass.getEStructuralFeatures().get(6);
	}

	public EClass getTWhileEnd() {
		return tWhileEndEClass;
	}

	public EClass getTWhileStart() {
		return tWhileStartEClass;
	}

	public EReference getTWhileStart_Condition() {
		return (EReference) tWhileStartEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the enum created with classifier id 66. It is null before createPackageContents.
	 */
	public EEnum getTypeType() {
		return typeTypeEEnum;
	}

	public EDataType getInvokeTypeType() {
		return invokeTypeTypeEDataType;
	}

	public EDataType getTypeTypeObject() {
		return typeTypeObjectEDataType;
	}

	/**
	 * Returns the factory the constructor handed to EPackageImpl, cast back to ProcessFactory.
	 */
	public ProcessFactory getProcessFactory() {
		return (ProcessFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, separate from the static isInited, so a repeated direct call to
	 * createPackageContents on the same package does nothing.
	 */
	private boolean isCreated = false;

	/**
	 * First of the two build passes. It only creates objects and assigns classifier and feature
	 * ids; names, types, bounds and supertypes are set later by initializePackageContents. Each
	 * create call appends to the package's classifier list or to the given class's feature list,
	 * and those append orders are exactly what the getters above rely on.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// The flag is set before any object is created, so a re-entrant call during creation
		// returns at once as well.
		isCreated = true;

		// Feature ids count the features inherited from supertypes first.
		actionSourceStateEClass = createEClass(0);

		// TActionLink is classifier 1. Its feature ids start at 18: the core Connection class
		// accounts for 14 ids, and TLink adds four more at 14 to 17, giving 14 + 4 = 18.
		tActionLinkEClass = createEClass(1);
		createEReference(tActionLinkEClass, 18);
		createEReference(tActionLinkEClass, 19);
		createEReference(tActionLinkEClass, 20);
		createEAttribute(tActionLinkEClass, 21);
		createEAttribute(tActionLinkEClass, 22);
		createEAttribute(tActionLinkEClass, 23);

		// No features are created for TActivity. Its subclasses still start at 20, so twenty is
		// the number of features inherited from NodeElement.
		tActivityEClass = createEClass(2);

		tArgsEClass = createEClass(3);
		createEReference(tArgsEClass, 0);

		tAssignEClass = createEClass(4);
		// A direct TActivity subclass, so its first local feature id is 20.
		createEReference(tAssignEClass, 20);

		// TBusinessLogic starts at 20 because TProcess inherits 15 features from Diagram and
		// declares 5 of its own: 15 + 5 = 20. The eight ids 20 to 27 follow.
		tBusinessLogicEClass = createEClass(5);
		createEReference(tBusinessLogicEClass, 20);
		createEReference(tBusinessLogicEClass, 21);
		createEAttribute(tBusinessLogicEClass, 22);
		createEAttribute(tBusinessLogicEClass, 23);
		createEAttribute(tBusinessLogicEClass, 24);
		createEAttribute(tBusinessLogicEClass, 25);
		createEAttribute(tBusinessLogicEClass, 26);
		createEAttribute(tBusinessLogicEClass, 27);

		// With no supertype, TCallBack's ids run from 0. References are always created before
		// attributes within a class, which fixes the getter positions.
		tCallBackEClass = createEClass(6);
		createEReference(tCallBackEClass, 0);
		createEReference(tCallBackEClass, 1);
		createEReference(tCallBackEClass, 2);
		createEAttribute(tCallBackEClass, 3);

		// Classes without local features still need a classifier id, because ids are assigned in
		// order of addition to the classifier list.
		tCatchEndEClass = createEClass(7);

		tCatchStartEClass = createEClass(8);

		tCloneableOperandEClass = createEClass(9);
		// The id 9 follows TOperand's nine features at ids 0 to 8. TOperand is created later, as
		// classifier 37, but the supertype link that makes this count hold is only set in
		// initializePackageContents.
		createEAttribute(tCloneableOperandEClass, 9);

		tComplexConditionEClass = createEClass(10);
		createEAttribute(tComplexConditionEClass, 0);
		createEAttribute(tComplexConditionEClass, 1);

		tComponentRefEClass = createEClass(11);
		createEAttribute(tComponentRefEClass, 0);
		createEAttribute(tComponentRefEClass, 1);
		createEAttribute(tComponentRefEClass, 2);
		createEAttribute(tComponentRefEClass, 3);
		createEAttribute(tComponentRefEClass, 4);
		createEAttribute(tComponentRefEClass, 5);
		createEAttribute(tComponentRefEClass, 6);

		tConditionEClass = createEClass(12);
		createEReference(tConditionEClass, 0);
		createEReference(tConditionEClass, 1);

		tConstructArgsEClass = createEClass(13);
		createEReference(tConstructArgsEClass, 0);

		tCopyEClass = createEClass(14);
		createEReference(tCopyEClass, 0);
		createEReference(tCopyEClass, 1);

		tDirectBizEClass = createEClass(15);
		createEReference(tDirectBizEClass, 0);
		createEAttribute(tDirectBizEClass, 1);
		createEAttribute(tDirectBizEClass, 2);

		tEmptyActivityEClass = createEClass(16);

		tEndEClass = createEClass(17);
		// TEnd is a direct TActivity subclass: two references at 20 and 21, then five attributes
		// at 22 to 26.
		createEReference(tEndEClass, 20);
		createEReference(tEndEClass, 21);
		createEAttribute(tEndEClass, 22);
		createEAttribute(tEndEClass, 23);
		createEAttribute(tEndEClass, 24);
		createEAttribute(tEndEClass, 25);
		createEAttribute(tEndEClass, 26);

		tExceptionEClass = createEClass(18);
		createEReference(tExceptionEClass, 0);
		createEAttribute(tExceptionEClass, 1);
		createEAttribute(tExceptionEClass, 2);
		createEAttribute(tExceptionEClass, 3);

		tExtensionActivityEClass = createEClass(19);
		createEAttribute(tExtensionActivityEClass, 0);
		createEAttribute(tExtensionActivityEClass, 1);

		// TFlow has no supertype, so its ids are 0 to 7. Its subtype TFlow5x, created next,
		// continues from 8.
		tFlowEClass = createEClass(20);
		createEReference(tFlowEClass, 0);
		createEReference(tFlowEClass, 1);
		createEReference(tFlowEClass, 2);
		createEReference(tFlowEClass, 3);
		createEAttribute(tFlowEClass, 4);
		createEAttribute(tFlowEClass, 5);
		createEAttribute(tFlowEClass, 6);
		createEAttribute(tFlowEClass, 7);

		tFlow5xEClass = createEClass(21);
		// One past TFlow's last id (7), because TFlow5x inherits all eight TFlow features.
		createEReference(tFlow5xEClass, 8);

		tForEachEndEClass = createEClass(22);

		tForEachStartEClass = createEClass(23);
		// TScopeActivity has 21 features (20 from TActivity plus matchedName), so the for-each
		// start attributes take 21 and 22.
		createEAttribute(tForEachStartEClass, 21);
		createEAttribute(tForEachStartEClass, 22);

		tImportsEClass = createEClass(24);
		createEAttribute(tImportsEClass, 0);

		tInfoEClass = createEClass(25);
		// The ids start at 2 because the core Extension class contributes two features. TVariable
		// below uses the same offset.
		createEAttribute(tInfoEClass, 2);
		createEAttribute(tInfoEClass, 3);
		createEAttribute(tInfoEClass, 4);
		createEAttribute(tInfoEClass, 5);
		createEAttribute(tInfoEClass, 6);
		createEAttribute(tInfoEClass, 7);
		createEAttribute(tInfoEClass, 8);

		tInputParametersEClass = createEClass(26);
		createEReference(tInputParametersEClass, 0);

		tInputsEClass = createEClass(27);
		createEReference(tInputsEClass, 0);
		createEAttribute(tInputsEClass, 1);
		createEAttribute(tInputsEClass, 2);

		tInputVariablesEClass = createEClass(28);
		createEReference(tInputVariablesEClass, 0);

		tInstanceEClass = createEClass(29);
		createEReference(tInstanceEClass, 0);
		createEAttribute(tInstanceEClass, 1);
		createEAttribute(tInstanceEClass, 2);

		tInvokeEClass = createEClass(30);
		// TInvoke's six references take ids 20 to 25 and its three attributes take 26 to 28.
		createEReference(tInvokeEClass, 20);
		createEReference(tInvokeEClass, 21);
		createEReference(tInvokeEClass, 22);
		createEReference(tInvokeEClass, 23);
		createEReference(tInvokeEClass, 24);
		createEReference(tInvokeEClass, 25);
		createEAttribute(tInvokeEClass, 26);
		createEAttribute(tInvokeEClass, 27);
		createEAttribute(tInvokeEClass, 28);

		tInvoke5xEClass = createEClass(31);
		createEReference(tInvoke5xEClass, 20);
		createEReference(tInvoke5xEClass, 21);
		createEReference(tInvoke5xEClass, 22);

		tInvokeWebserviceEClass = createEClass(32);
		// TInvokeWebservice's references are created as ids 20 to 25 and its attributes as 26 to
		// 31. The getters above read positions 0 to 11 in that same order.
		createEReference(tInvokeWebserviceEClass, 20);
		createEReference(tInvokeWebserviceEClass, 21);
		createEReference(tInvokeWebserviceEClass, 22);
		createEReference(tInvokeWebserviceEClass, 23);
		createEReference(tInvokeWebserviceEClass, 24);
		createEReference(tInvokeWebserviceEClass, 25);
		createEAttribute(tInvokeWebserviceEClass, 26);
		createEAttribute(tInvokeWebserviceEClass, 27);
		createEAttribute(tInvokeWebserviceEClass, 28);
		createEAttribute(tInvokeWebserviceEClass, 29);
		createEAttribute(tInvokeWebserviceEClass, 30);
		createEAttribute(tInvokeWebserviceEClass, 31);

		tIterateEClass = createEClass(33);
		createEAttribute(tIterateEClass, 0);
		createEAttribute(tIterateEClass, 1);

		tLinkEClass = createEClass(34);
		// 14 is the number of features TLink inherits from the core Connection class. TActionLink
		// continues from 18 once TLink's four features are added.
		createEReference(tLinkEClass, 14);
		createEAttribute(tLinkEClass, 15);
		createEAttribute(tLinkEClass, 16);
		createEAttribute(tLinkEClass, 17);

		tLoopEndEClass = createEClass(35);

		tLoopStartEClass = createEClass(36);
		// Loop, for-each and while starts all begin at 21 because TScopeActivity adds one feature
		// to the twenty from TActivity.
		createEReference(tLoopStartEClass, 21);
		createEReference(tLoopStartEClass, 22);
		createEAttribute(tLoopStartEClass, 23);

		tOperandEClass = createEClass(37);
		// Nine attributes, ids 0 to 8. Mixed, any and anyAttribute are feature maps, and the rest
		// are plain values.
		createEAttribute(tOperandEClass, 0);
		createEAttribute(tOperandEClass, 1);
		createEAttribute(tOperandEClass, 2);
		createEAttribute(tOperandEClass, 3);
		createEAttribute(tOperandEClass, 4);
		createEAttribute(tOperandEClass, 5);
		createEAttribute(tOperandEClass, 6);
		createEAttribute(tOperandEClass, 7);
		createEAttribute(tOperandEClass, 8);

		tOutputsEClass = createEClass(38);
		createEReference(tOutputsEClass, 0);

		tOutputVariablesEClass = createEClass(39);
		createEReference(tOutputVariablesEClass, 0);

		tPageFlowEClass = createEClass(40);
		// Same offset as TBusinessLogic, since both extend TProcess: 15 inherited from Diagram
		// plus 5 declared by TProcess.
		createEReference(tPageFlowEClass, 20);
		createEAttribute(tPageFlowEClass, 21);
		createEAttribute(tPageFlowEClass, 22);
		createEAttribute(tPageFlowEClass, 23);

		tPojoEClass = createEClass(41);
		createEReference(tPojoEClass, 0);
		createEReference(tPojoEClass, 1);
		createEAttribute(tPojoEClass, 2);
		createEAttribute(tPojoEClass, 3);
		createEAttribute(tPojoEClass, 4);

		tProcessEClass = createEClass(42);
		// The core Diagram supertype accounts for ids 0 to 14, so TProcess's own features begin at
		// 15.
		createEReference(tProcessEClass, 15);
		createEReference(tProcessEClass, 16);
		createEReference(tProcessEClass, 17);
		createEAttribute(tProcessEClass, 18);
		createEAttribute(tProcessEClass, 19);

		tReturnsEClass = createEClass(43);
		createEReference(tReturnsEClass, 0);

		tScopeActivityEClass = createEClass(44);
		// matchedName takes id 20. This is why every TScopeActivity subclass starts one id later
		// than a direct TActivity subclass.
		createEAttribute(tScopeActivityEClass, 20);

		tServiceEClass = createEClass(45);
		createEReference(tServiceEClass, 0);
		createEAttribute(tServiceEClass, 1);
		createEAttribute(tServiceEClass, 2);
		createEAttribute(tServiceEClass, 3);
		createEAttribute(tServiceEClass, 4);

		tSimpleConditionEClass = createEClass(46);
		createEReference(tSimpleConditionEClass, 0);
		createEReference(tSimpleConditionEClass, 1);
		createEAttribute(tSimpleConditionEClass, 2);

		tSnippetEClass = createEClass(47);
		createEReference(tSnippetEClass, 20);
		createEAttribute(tSnippetEClass, 21);
		createEAttribute(tSnippetEClass, 22);

		tSpringEClass = createEClass(48);
		createEReference(tSpringEClass, 0);
		createEReference(tSpringEClass, 1);
		createEAttribute(tSpringEClass, 2);
		createEAttribute(tSpringEClass, 3);
		createEAttribute(tSpringEClass, 4);

		tStartEClass = createEClass(49);

		tSubPageFlowEClass = createEClass(50);
		// ActionSourceState declares no features, so TSubPageFlow, two levels below TActivity,
		// still starts at 20.
		createEReference(tSubPageFlowEClass, 20);
		createEAttribute(tSubPageFlowEClass, 21);
		createEAttribute(tSubPageFlowEClass, 22);
		createEAttribute(tSubPageFlowEClass, 23);
		createEAttribute(tSubPageFlowEClass, 24);

		tSubprocessEClass = createEClass(51);
		createEReference(tSubprocessEClass, 20);
		createEReference(tSubprocessEClass, 21);

		tSubprocess5xEClass = createEClass(52);
		createEReference(tSubprocess5xEClass, 20);
		createEReference(tSubprocess5xEClass, 21);

		tSwitchEClass = createEClass(53);

		tThrowEClass = createEClass(54);
		createEReference(tThrowEClass, 20);

		tTransactionActivityEClass = createEClass(55);

		tTransactionBeginEClass = createEClass(56);
		// TTransactionActivity adds no features to TActivity, so this attribute is id 20.
		createEAttribute(tTransactionBeginEClass, 20);

		tTransactionCommitEClass = createEClass(57);

		tTransactionRollbackEClass = createEClass(58);

		tValidateRuleEClass = createEClass(59);
		createEAttribute(tValidateRuleEClass, 0);
		createEAttribute(tValidateRuleEClass, 1);
		createEAttribute(tValidateRuleEClass, 2);
		createEAttribute(tValidateRuleEClass, 3);
		createEAttribute(tValidateRuleEClass, 4);

		tValidateRulesEClass = createEClass(60);
		createEReference(tValidateRulesEClass, 0);
		createEAttribute(tValidateRulesEClass, 1);
		createEAttribute(tValidateRulesEClass, 2);

		tVariableEClass = createEClass(61);
		// The core Extension supertype contributes two features, so TVariable's ten attributes
		// take ids 2 to 11.
		createEAttribute(tVariableEClass, 2);
		createEAttribute(tVariableEClass, 3);
		createEAttribute(tVariableEClass, 4);
		createEAttribute(tVariableEClass, 5);
		createEAttribute(tVariableEClass, 6);
		createEAttribute(tVariableEClass, 7);
		createEAttribute(tVariableEClass, 8);
		createEAttribute(tVariableEClass, 9);
		createEAttribute(tVariableEClass, 10);
		createEAttribute(tVariableEClass, 11);

		tVariablesEClass = createEClass(62);
		createEReference(tVariablesEClass, 0);

		tViewEClass = createEClass(63);
		// Like TSubPageFlow, TView sits under ActionSourceState and starts at 20.
		createEReference(tViewEClass, 20);
		createEReference(tViewEClass, 21);
		createEAttribute(tViewEClass, 22);
		createEAttribute(tViewEClass, 23);
		createEAttribute(tViewEClass, 24);
		createEAttribute(tViewEClass, 25);
		createEAttribute(tViewEClass, 26);

		tWhileEndEClass = createEClass(64);

		tWhileStartEClass = createEClass(65);
		// TWhileStart's single condition reference takes id 21, after TScopeActivity's 21
		// inherited features.
		createEReference(tWhileStartEClass, 21);

		// Classifier ids continue past the last class (65). They match the order of addition to
		// the package's classifier list, so inserting a new classifier anywhere earlier shifts
		// every later id.
		typeTypeEEnum = createEEnum(66);

		// The two data types take ids 67 and 68 and are given their instance classes only during
		// initialization.
		invokeTypeTypeEDataType = createEDataType(67);
		typeTypeObjectEDataType = createEDataType(68);
	}

	/**
	 * Separate guard for the second pass, with the same set-before-work pattern as isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Second build pass. It names the package, wires supertypes, gives every class, reference and
	 * attribute its name, type, bounds and flags, adds the enum literals and data types, and
	 * finishes with the resource and the XML mapping annotations. It must run after
	 * createPackageContents, since every getter used here reads objects that pass created.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and namespace URI are set first, before any classifier is given a name.
		setName("process");
		setNsPrefix("process");
		setNsURI("http://peldelia.com/emf/core/process");

		// Looks both dependency packages up in the global registry. This relies on init() having
		// already loaded them; the core classes become supertypes here, and the XML types become
		// attribute types.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
		CorePackage theCorePackage = (CorePackage) EPackage.Registry.INSTANCE.getEPackage("http://com.peldelia.emf.core");

		// Supertypes are attached before any initEClass call. This hierarchy is what the feature
		// id offsets in createPackageContents assume: for example TBusinessLogic gets 15 + 5 = 20
		// inherited features through TProcess and Diagram. Moving a class to a different supertype
		// changes its inherited count, so its ids and those of its subclasses would need to be
		// renumbered there.
		actionSourceStateEClass.getESuperTypes().add(this.getTActivity());
		tActionLinkEClass.getESuperTypes().add(this.getTLink());
		tActivityEClass.getESuperTypes().add(theCorePackage.getNodeElement());
		tAssignEClass.getESuperTypes().add(this.getTActivity());
		tBusinessLogicEClass.getESuperTypes().add(this.getTProcess());
		tCatchEndEClass.getESuperTypes().add(this.getTScopeActivity());
		tCatchStartEClass.getESuperTypes().add(this.getTScopeActivity());
		tCloneableOperandEClass.getESuperTypes().add(this.getTOperand());
		tEmptyActivityEClass.getESuperTypes().add(this.getTActivity());
		tEndEClass.getESuperTypes().add(this.getTActivity());
		tFlow5xEClass.getESuperTypes().add(this.getTFlow());
		tForEachEndEClass.getESuperTypes().add(this.getTScopeActivity());
		tForEachStartEClass.getESuperTypes().add(this.getTScopeActivity());
		tInfoEClass.getESuperTypes().add(theCorePackage.getExtension());
		tInvokeEClass.getESuperTypes().add(this.getTActivity());
		tInvoke5xEClass.getESuperTypes().add(this.getTActivity());
		tInvokeWebserviceEClass.getESuperTypes().add(this.getTActivity());
		tLinkEClass.getESuperTypes().add(theCorePackage.getConnection());
		tLoopEndEClass.getESuperTypes().add(this.getTScopeActivity());
		tLoopStartEClass.getESuperTypes().add(this.getTScopeActivity());
		tPageFlowEClass.getESuperTypes().add(this.getTProcess());
		tProcessEClass.getESuperTypes().add(theCorePackage.getDiagram());
		tScopeActivityEClass.getESuperTypes().add(this.getTActivity());
		tSnippetEClass.getESuperTypes().add(this.getTActivity());
		tStartEClass.getESuperTypes().add(this.getTActivity());
		tSubPageFlowEClass.getESuperTypes().add(this.getActionSourceState());
		tSubprocessEClass.getESuperTypes().add(this.getTActivity());
		tSubprocess5xEClass.getESuperTypes().add(this.getTActivity());
		tSwitchEClass.getESuperTypes().add(this.getTActivity());
		tThrowEClass.getESuperTypes().add(this.getTActivity());
		tTransactionActivityEClass.getESuperTypes().add(this.getTActivity());
		tTransactionBeginEClass.getESuperTypes().add(this.getTTransactionActivity());
		tTransactionCommitEClass.getESuperTypes().add(this.getTTransactionActivity());
		tTransactionRollbackEClass.getESuperTypes().add(this.getTTransactionActivity());
		tVariableEClass.getESuperTypes().add(theCorePackage.getExtension());
		tViewEClass.getESuperTypes().add(this.getActionSourceState());
		tWhileEndEClass.getESuperTypes().add(this.getTScopeActivity());
		tWhileStartEClass.getESuperTypes().add(this.getTScopeActivity());

		// Every initEClass call in this method passes the same flags: concrete, not an interface,
		// and backed by a Java instance class (ActionSourceState.class here).
		initEClass(actionSourceStateEClass, ActionSourceState.class, "ActionSourceState", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(tActionLinkEClass, TActionLink.class, "TActionLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEReference takes, in order, the feature, its target type, no opposite, the name, no
		// default, lower and upper bounds and the owning Java class. Then come the flags:
		// persisted, backed by storage, changeable, containment, no proxy resolution, not
		// unsettable, unique, not derived and ordered. Bounds 0..1 make validateRules an optional
		// single child.
		initEReference(getTActionLink_ValidateRules(), this.getTValidateRules(), null, "validateRules", null, 0, 1, TActionLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getTActionLink_InputParameters(), this.getTInputParameters(), null, "inputParameters", null, 0, 1, TActionLink.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTActionLink_ServiceParameters(), this.getTInputParameters(), null, "serviceParameters", null, 0, 1, TActionLink.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// initEAttribute takes the feature, the data type, the name, a default literal, the bounds
		// and the owning class. Then come the flags transient, volatile, changeable, unsettable,
		// ID, unique, derived and ordered. Here there is no default, 0..1 bounds, and the
		// attribute is not unsettable.
		initEAttribute(getTActionLink_ActionName(), theXMLTypePackage.getString(), "actionName", null, 0, 1, TActionLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only attribute of TActionLink with a default value ("http"). Because it is
		// unsettable, an actionType that was never set can be told apart from one explicitly set
		// to that same string.
		initEAttribute(getTActionLink_ActionType(), theXMLTypePackage.getString(), "actionType", "http", 0, 1, TActionLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTActionLink_DataConvertClass(), theXMLTypePackage.getString(), "dataConvertClass", null, 0, 1, TActionLink.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tActivityEClass, TActivity.class, "TActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tArgsEClass, TArgs.class, "TArgs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1 and -1 mean one or more arguments with no upper limit; -1 is the unbounded
		// marker. TConstructArgs.arg uses the same bounds.
		initEReference(getTArgs_Arg(), this.getTOperand(), null, "arg", null, 1, -1, TArgs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tAssignEClass, TAssign.class, "TAssign", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTAssign_Copy(), this.getTCopy(), null, "copy", null, 1, -1, TAssign.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tBusinessLogicEClass, TBusinessLogic.class, "TBusinessLogic", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 marks inputs as required. Like every bound in this method, it is metadata
		// for validation and serialization, and nothing here rejects a missing value when it is
		// set.
		initEReference(getTBusinessLogic_Inputs(), this.getTInputs(), null, "inputs", null, 1, 1, TBusinessLogic.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTBusinessLogic_Outputs(), this.getTOutputs(), null, "outputs", null, 1, 1, TBusinessLogic.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// All five TBusinessLogic extension values are required strings. TComponentRef's
		// attributes of the same names are optional.
		initEAttribute(getTBusinessLogic_ExtAttribute1(), theXMLTypePackage.getString(), "extAttribute1", null, 1, 1, TBusinessLogic.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTBusinessLogic_ExtAttribute2(), theXMLTypePackage.getString(), "extAttribute2", null, 1, 1, TBusinessLogic.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTBusinessLogic_ExtAttribute3(), theXMLTypePackage.getString(), "extAttribute3", null, 1, 1, TBusinessLogic.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTBusinessLogic_ExtAttribute4(), theXMLTypePackage.getString(), "extAttribute4", null, 1, 1, TBusinessLogic.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTBusinessLogic_ExtAttribute5(), theXMLTypePackage.getString(), "extAttribute5", null, 1, 1, TBusinessLogic.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The boolean transactionType defaults to "true" and is both required and unsettable.
		// TDirectBiz, TFlow, TPojo, TService and TSpring each declare a transactionType of their
		// own, but those are optional strings.
		initEAttribute(getTBusinessLogic_TransactionType(), theXMLTypePackage.getBoolean(), "transactionType", "true", 1, 1, TBusinessLogic.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tCallBackEClass, TCallBack.class, "TCallBack", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// service and pojo are both optional here. The metadata does not say how many of them a
		// callback may set at once.
		initEReference(getTCallBack_Service(), this.getTService(), null, "service", null, 0, 1, TCallBack.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTCallBack_Pojo(), this.getTPojo(), null, "pojo", null, 0, 1, TCallBack.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the two call targets above it, inputVariables is required (1..1) in a callback.
		initEReference(getTCallBack_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 1, 1, TCallBack.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTCallBack_InvokeType(), theXMLTypePackage.getString(), "invokeType", null, 0, 1, TCallBack.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tCatchEndEClass, TCatchEnd.class, "TCatchEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tCatchStartEClass, TCatchStart.class, "TCatchStart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tCloneableOperandEClass, TCloneableOperand.class, "TCloneableOperand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTCloneableOperand_Pattern(), theXMLTypePackage.getString(), "pattern", null, 0, 1, TCloneableOperand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tComplexConditionEClass, TComplexCondition.class, "TComplexCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// code and debug are both required strings. TSnippet declares two required attributes with
		// the same names and types.
		initEAttribute(getTComplexCondition_Code(), theXMLTypePackage.getString(), "code", null, 1, 1, TComplexCondition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComplexCondition_Debug(), theXMLTypePackage.getString(), "debug", null, 1, 1, TComplexCondition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tComponentRefEClass, TComponentRef.class, "TComponentRef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTComponentRef_ExtAttribute1(), theXMLTypePackage.getString(), "extAttribute1", null, 0, 1, TComponentRef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComponentRef_ExtAttribute2(), theXMLTypePackage.getString(), "extAttribute2", null, 0, 1, TComponentRef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComponentRef_ExtAttribute3(), theXMLTypePackage.getString(), "extAttribute3", null, 0, 1, TComponentRef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComponentRef_ExtAttribute4(), theXMLTypePackage.getString(), "extAttribute4", null, 0, 1, TComponentRef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComponentRef_ExtAttribute5(), theXMLTypePackage.getString(), "extAttribute5", null, 0, 1, TComponentRef.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComponentRef_RefName(), theXMLTypePackage.getString(), "refName", null, 0, 1, TComponentRef.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTComponentRef_RefValue(), theXMLTypePackage.getString(), "refValue", null, 0, 1, TComponentRef.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tConditionEClass, TCondition.class, "TCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both condition kinds are optional in TCondition, so an instance with neither set still
		// matches the bounds.
		initEReference(getTCondition_SimpleCondition(), this.getTSimpleCondition(), null, "simpleCondition", null, 0, 1, TCondition.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTCondition_ComplexCondition(), this.getTComplexCondition(), null, "complexCondition", null, 0, 1, TCondition.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tConstructArgsEClass, TConstructArgs.class, "TConstructArgs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTConstructArgs_Arg(), this.getTOperand(), null, "arg", null, 1, -1, TConstructArgs.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tCopyEClass, TCopy.class, "TCopy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The source is required and typed as TCloneableOperand, while the target below is a
		// required plain TOperand.
		initEReference(getTCopy_From(), this.getTCloneableOperand(), null, "from", null, 1, 1, TCopy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTCopy_To(), this.getTOperand(), null, "to", null, 1, 1, TCopy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tDirectBizEClass, TDirectBiz.class, "TDirectBiz", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTDirectBiz_Partner(), this.getTOperand(), null, "partner", null, 1, 1, TDirectBiz.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// synchronization defaults to "true" and is unsettable. TFlow, TPojo, TService and TSpring
		// declare the same pairing.
		initEAttribute(getTDirectBiz_Synchronization(), theXMLTypePackage.getBoolean(), "synchronization", "true", 0, 1, TDirectBiz.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTDirectBiz_TransactionType(), theXMLTypePackage.getString(), "transactionType", null, 0, 1, TDirectBiz.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tEmptyActivityEClass, TEmptyActivity.class, "TEmptyActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tEndEClass, TEnd.class, "TEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A TEnd may carry input variables and return values, both optional.
		initEReference(getTEnd_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 0, 1, TEnd.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTEnd_Returns(), this.getTReturns(), null, "returns", null, 0, 1, TEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTEnd_ContextPath(), theXMLTypePackage.getString(), "contextPath", null, 0, 1, TEnd.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTEnd_ContributionName(), theXMLTypePackage.getString(), "contributionName", null, 0, 1, TEnd.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTEnd_Method(), theXMLTypePackage.getString(), "method", null, 0, 1, TEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// uri is the only required attribute of TEnd. The other strings are optional and have no
		// defaults.
		initEAttribute(getTEnd_Uri(), theXMLTypePackage.getString(), "uri", null, 1, 1, TEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// variableUri defaults to "false" and is unsettable, so an unset flag and an explicit
		// false can be told apart.
		initEAttribute(getTEnd_VariableUri(), theXMLTypePackage.getBoolean(), "variableUri", "false", 0, 1, TEnd.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tExceptionEClass, TException.class, "TException", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTException_Args(), this.getTArgs(), null, "args", null, 0, 1, TException.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTException_Code(), theXMLTypePackage.getString(), "code", null, 0, 1, TException.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTException_Message(), theXMLTypePackage.getString(), "message", null, 0, 1, TException.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTException_Type(), theXMLTypePackage.getString(), "type", null, 1, 1, TException.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tExtensionActivityEClass, TExtensionActivity.class, "TExtensionActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both features are multi-valued feature-map entries typed by Ecore's EFeatureMapEntry.
		// They hold arbitrary foreign content, as the wildcard annotations make explicit.
		initEAttribute(getTExtensionActivity_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, TExtensionActivity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTExtensionActivity_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, TExtensionActivity.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tFlowEClass, TFlow.class, "TFlow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTFlow_Partner(), this.getTOperand(), null, "partner", null, 1, 1, TFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTFlow_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 1, 1, TFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTFlow_OutputVariables(), this.getTOutputVariables(), null, "outputVariables", null, 1, 1, TFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// refs requires at least one TComponentRef and has no upper limit.
		initEReference(getTFlow_Refs(), this.getTComponentRef(), null, "refs", null, 1, -1, TFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// index is an int with no default but is unsettable, so "never set" stays distinct from 0.
		initEAttribute(getTFlow_Index(), theXMLTypePackage.getInt(), "index", null, 0, 1, TFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTFlow_Synchronization(), theXMLTypePackage.getBoolean(), "synchronization", "true", 0, 1, TFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTFlow_TransactionType(), theXMLTypePackage.getString(), "transactionType", null, 0, 1, TFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// varArgs defaults to "false" and is unsettable. TInvoke has a matching attribute, while
		// TInputs.varArgs has no default.
		initEAttribute(getTFlow_VarArgs(), theXMLTypePackage.getBoolean(), "varArgs", "false", 0, 1, TFlow.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tFlow5xEClass, TFlow5x.class, "TFlow5x", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// unitId is optional and reuses TOperand as its type.
		initEReference(getTFlow5x_UnitId(), this.getTOperand(), null, "unitId", null, 0, 1, TFlow5x.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tForEachEndEClass, TForEachEnd.class, "TForEachEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tForEachStartEClass, TForEachStart.class, "TForEachStart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both for-each attributes are required strings. The corresponding attributes of TIterate
		// are typed differently: iterableElement there is any simple type.
		initEAttribute(getTForEachStart_Iterable(), theXMLTypePackage.getString(), "iterable", null, 1, 1, TForEachStart.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTForEachStart_IterableElement(), theXMLTypePackage.getString(), "iterableElement", null, 1, 1, TForEachStart.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tImportsEClass, TImports.class, "TImports", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A required, unbounded list of strings. With the not-unique flag the list may repeat an
		// import, and with ordered set it keeps insertion order.
		initEAttribute(getTImports_Import(), theXMLTypePackage.getString(), "import", null, 1, -1, TImports.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInfoEClass, TInfo.class, "TInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTInfo_Author(), theXMLTypePackage.getString(), "author", null, 1, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInfo_CreateTime(), theXMLTypePackage.getString(), "createTime", null, 1, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// date uses the XML date type rather than a string, while createTime just above is a plain
		// string.
		initEAttribute(getTInfo_Date(), theXMLTypePackage.getDate(), "date", null, 1, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInfo_Department(), theXMLTypePackage.getString(), "department", null, 0, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInfo_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInfo_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInfo_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, TInfo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInputParametersEClass, TInputParameters.class, "TInputParameters", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// parameter is an optional, unbounded list of TVariable children. TActionLink, TPageFlow
		// and TView all reuse this container type.
		initEReference(getTInputParameters_Parameter(), this.getTVariable(), null, "parameter", null, 0, -1, TInputParameters.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInputsEClass, TInputs.class, "TInputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTInputs_Input(), this.getTVariable(), null, "input", null, 0, -1, TInputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInputs_Pattern(), theXMLTypePackage.getString(), "pattern", null, 0, 1, TInputs.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// varArgs here has no default literal but is unsettable, unlike the TFlow and TInvoke
		// attributes of the same name, which default to "false".
		initEAttribute(getTInputs_VarArgs(), theXMLTypePackage.getBoolean(), "varArgs", null, 0, 1, TInputs.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInputVariablesEClass, TInputVariables.class, "TInputVariables", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each entry is a TCloneableOperand, and at least one is required. Every inputVariables
		// reference in the package points to this container.
		initEReference(getTInputVariables_InputVariable(), this.getTCloneableOperand(), null, "inputVariable", null, 1, -1, TInputVariables.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInstanceEClass, TInstance.class, "TInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A TInstance must contain its constructArgs. saveInstance below is an unsettable boolean
		// with no default.
		initEReference(getTInstance_ConstructArgs(), this.getTConstructArgs(), null, "constructArgs", null, 1, 1, TInstance.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInstance_InstanceName(), theXMLTypePackage.getString(), "instanceName", null, 0, 1, TInstance.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInstance_SaveInstance(), theXMLTypePackage.getBoolean(), "saveInstance", null, 0, 1, TInstance.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInvokeEClass, TInvoke.class, "TInvoke", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TInvoke offers four optional call targets (service, pojo, directBiz, spring). The bounds
		// leave open how many of them are set together.
		initEReference(getTInvoke_Service(), this.getTService(), null, "service", null, 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke_Pojo(), this.getTPojo(), null, "pojo", null, 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke_DirectBiz(), this.getTDirectBiz(), null, "directBiz", null, 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke_Spring(), this.getTSpring(), null, "spring", null, 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 0, 1, TInvoke.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke_OutputVariables(), this.getTOutputVariables(), null, "outputVariables", null, 0, 1, TInvoke.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same unsettable int pattern as TFlow.index: no default, and unset is distinct from 0.
		initEAttribute(getTInvoke_Index(), theXMLTypePackage.getInt(), "index", null, 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvoke_InvokeType(), theXMLTypePackage.getString(), "invokeType", null, 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvoke_VarArgs(), theXMLTypePackage.getBoolean(), "varArgs", "false", 0, 1, TInvoke.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInvoke5xEClass, TInvoke5x.class, "TInvoke5x", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// In TInvoke5x the pojo is required (1..1), whereas TInvoke's pojo is optional.
		initEReference(getTInvoke5x_Pojo(), this.getTPojo(), null, "pojo", null, 1, 1, TInvoke5x.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke5x_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 0, 1, TInvoke5x.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvoke5x_OutputVariables(), this.getTOutputVariables(), null, "outputVariables", null, 0, 1, TInvoke5x.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tInvokeWebserviceEClass, TInvokeWebservice.class, "TInvokeWebservice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The init calls for TInvokeWebservice's references come in a different order than their
		// creation. The order of init calls does not matter, because each getter already names a
		// fixed list position.
		initEReference(getTInvokeWebservice_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 0, 1,
				TInvokeWebservice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getTInvokeWebservice_InputHead(), this.getTInputVariables(), null, "inputHead", null, 0, 1, TInvokeWebservice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// inputAttachments reuses TInputVariables as its type, and outputAttachments below reuses
		// TOutputVariables.
		initEReference(getTInvokeWebservice_InputAttachments(), this.getTInputVariables(), null, "inputAttachments", null, 0, 1, TInvokeWebservice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvokeWebservice_OutputAttachments(), this.getTOutputVariables(), null, "outputAttachments", null, 0, 1,
				TInvokeWebservice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getTInvokeWebservice_OutputHead(), this.getTOutputVariables(), null, "outputHead", null, 0, 1, TInvokeWebservice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTInvokeWebservice_OutputVariables(), this.getTOutputVariables(), null, "outputVariables", null, 0, 1, TInvokeWebservice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// invokeType is typed by the package's own InvokeTypeType rather than a plain XML string,
		// so its values fall under that type's annotated pattern.
		initEAttribute(getTInvokeWebservice_InvokeType(), this.getInvokeTypeType(), "invokeType", null, 0, 1, TInvokeWebservice.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvokeWebservice_LocationURL(), theXMLTypePackage.getString(), "locationURL", null, 0, 1, TInvokeWebservice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvokeWebservice_Operation(), theXMLTypePackage.getString(), "operation", null, 0, 1, TInvokeWebservice.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvokeWebservice_Port(), theXMLTypePackage.getString(), "port", null, 0, 1, TInvokeWebservice.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvokeWebservice_Service(), theXMLTypePackage.getString(), "service", null, 0, 1, TInvokeWebservice.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTInvokeWebservice_WsdlLocation(), theXMLTypePackage.getString(), "wsdlLocation", null, 0, 1, TInvokeWebservice.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tIterateEClass, TIterate.class, "TIterate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTIterate_Iterable(), theXMLTypePackage.getString(), "iterable", null, 1, 1, TIterate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// iterableElement is typed by the XML anySimpleType, unlike the string-typed attribute of
		// the same name in TForEachStart.
		initEAttribute(getTIterate_IterableElement(), theXMLTypePackage.getAnySimpleType(), "iterableElement", null, 1, 1, TIterate.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tLinkEClass, TLink.class, "TLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every TLink requires a transitionCondition, and TActionLink inherits that requirement.
		initEReference(getTLink_TransitionCondition(), this.getTCondition(), null, "transitionCondition", null, 1, 1, TLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// exception defaults to the literal "java.lang.Exception" and is unsettable, so links with
		// no explicit value still report that default.
		initEAttribute(getTLink_Exception(), theXMLTypePackage.getString(), "exception", "java.lang.Exception", 0, 1, TLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTLink_IsDefault(), theXMLTypePackage.getBoolean(), "isDefault", null, 0, 1, TLink.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTLink_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, TLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tLoopEndEClass, TLoopEnd.class, "TLoopEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tLoopStartEClass, TLoopStart.class, "TLoopStart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTLoopStart_Condition(), this.getTCondition(), null, "condition", null, 0, 1, TLoopStart.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTLoopStart_Iterate(), this.getTIterate(), null, "iterate", null, 0, 1, TLoopStart.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTLoopStart_LoopType(), theXMLTypePackage.getString(), "loopType", null, 0, 1, TLoopStart.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tOperandEClass, TOperand.class, "TOperand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// mixed is the feature map that holds TOperand's text and child elements together,
		// matching the class's "mixed" content kind.
		initEAttribute(getTOperand_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// any is the one attribute in the package marked transient, volatile and derived together.
		// It is computed on access, has no storage of its own and is not written out as a separate
		// feature.
		initEAttribute(getTOperand_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0, -1, TOperand.class, IS_TRANSIENT, IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getTOperand_Id(), theXMLTypePackage.getInt(), "id", null, 0, 1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// language is typed as an XML anyURI. The other TOperand values are strings, and id is an
		// unsettable int.
		initEAttribute(getTOperand_Language(), theXMLTypePackage.getAnyURI(), "language", null, 0, 1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTOperand_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTOperand_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTOperand_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTOperand_ValueType(), theXMLTypePackage.getString(), "valueType", null, 0, 1, TOperand.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTOperand_AnyAttribute(), ecorePackage.getEFeatureMapEntry(), "anyAttribute", null, 0, -1, TOperand.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tOutputsEClass, TOutputs.class, "TOutputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTOutputs_Output(), this.getTVariable(), null, "output", null, 0, -1, TOutputs.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tOutputVariablesEClass, TOutputVariables.class, "TOutputVariables", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every outputVariables reference points to this container, which needs at least one
		// TOperand entry.
		initEReference(getTOutputVariables_OutputVariable(), this.getTOperand(), null, "outputVariable", null, 1, -1, TOutputVariables.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tPageFlowEClass, TPageFlow.class, "TPageFlow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTPageFlow_InputParameters(), this.getTInputParameters(), null, "inputParameters", null, 0, 1, TPageFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// historyStateLocation defaults to "none", state to "stateless" and timeout to "0". All
		// three are unsettable, so an unset value and an explicit default can be told apart.
		initEAttribute(getTPageFlow_HistoryStateLocation(), theXMLTypePackage.getString(), "historyStateLocation", "none", 0, 1, TPageFlow.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTPageFlow_State(), theXMLTypePackage.getString(), "state", "stateless", 0, 1, TPageFlow.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTPageFlow_Timeout(), theXMLTypePackage.getInt(), "timeout", "0", 0, 1, TPageFlow.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tPojoEClass, TPojo.class, "TPojo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTPojo_Partner(), this.getTOperand(), null, "partner", null, 1, 1, TPojo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTPojo_Instance(), this.getTInstance(), null, "instance", null, 0, 1, TPojo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTPojo_MethodType(), theXMLTypePackage.getString(), "methodType", null, 0, 1, TPojo.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTPojo_Synchronization(), theXMLTypePackage.getBoolean(), "synchronization", "true", 0, 1, TPojo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTPojo_TransactionType(), theXMLTypePackage.getString(), "transactionType", null, 0, 1, TPojo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tProcessEClass, TProcess.class, "TProcess", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A TProcess requires info, variables and serviceVariables, all contained. Both variable
		// lists reuse the TVariables type.
		initEReference(getTProcess_Info(), this.getTInfo(), null, "info", null, 1, 1, TProcess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTProcess_Variables(), this.getTVariables(), null, "variables", null, 1, 1, TProcess.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTProcess_ServiceVariables(), this.getTVariables(), null, "serviceVariables", null, 1, 1, TProcess.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// productVersion is required and has no default, while schemaVersion below is optional,
		// defaults to "2.0" and is unsettable.
		initEAttribute(getTProcess_ProductVersion(), theXMLTypePackage.getString(), "productVersion", null, 1, 1, TProcess.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTProcess_SchemaVersion(), theXMLTypePackage.getString(), "schemaVersion", "2.0", 0, 1, TProcess.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tReturnsEClass, TReturns.class, "TReturns", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every TReturns must hold at least one returned operand.
		initEReference(getTReturns_Return(), this.getTOperand(), null, "return", null, 1, -1, TReturns.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tScopeActivityEClass, TScopeActivity.class, "TScopeActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTScopeActivity_MatchedName(), theXMLTypePackage.getString(), "matchedName", null, 0, 1, TScopeActivity.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tServiceEClass, TService.class, "TService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTService_Partner(), this.getTOperand(), null, "partner", null, 1, 1, TService.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTService_InstanceName(), theXMLTypePackage.getString(), "instanceName", null, 0, 1, TService.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTService_InterfaceName(), theXMLTypePackage.getString(), "interfaceName", null, 0, 1, TService.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTService_Synchronization(), theXMLTypePackage.getBoolean(), "synchronization", "true", 0, 1, TService.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTService_TransactionType(), theXMLTypePackage.getString(), "transactionType", null, 0, 1, TService.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSimpleConditionEClass, TSimpleCondition.class, "TSimpleCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both operands are required and contained, so a simple condition always owns its two
		// TOperand children.
		initEReference(getTSimpleCondition_LeftOperand(), this.getTOperand(), null, "leftOperand", null, 1, 1, TSimpleCondition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSimpleCondition_RightOperand(), this.getTOperand(), null, "rightOperand", null, 1, 1, TSimpleCondition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSimpleCondition_Operator(), theXMLTypePackage.getString(), "operator", null, 0, 1, TSimpleCondition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSnippetEClass, TSnippet.class, "TSnippet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TSnippet requires its imports container as well as its code and debug strings.
		initEReference(getTSnippet_Imports(), this.getTImports(), null, "imports", null, 1, 1, TSnippet.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSnippet_Code(), theXMLTypePackage.getString(), "code", null, 1, 1, TSnippet.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSnippet_Debug(), theXMLTypePackage.getString(), "debug", null, 1, 1, TSnippet.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSpringEClass, TSpring.class, "TSpring", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTSpring_Partner(), this.getTOperand(), null, "partner", null, 1, 1, TSpring.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSpring_Instance(), this.getTInstance(), null, "instance", null, 0, 1, TSpring.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSpring_MethodType(), theXMLTypePackage.getString(), "methodType", null, 0, 1, TSpring.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSpring_Synchronization(), theXMLTypePackage.getBoolean(), "synchronization", "true", 0, 1, TSpring.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSpring_TransactionType(), theXMLTypePackage.getString(), "transactionType", null, 0, 1, TSpring.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tStartEClass, TStart.class, "TStart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tSubPageFlowEClass, TSubPageFlow.class, "TSubPageFlow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// inputVariables is required for a sub page flow, unlike the optional TEnd.inputVariables.
		initEReference(getTSubPageFlow_InputVariables(), this.getTInputVariables(), null, "inputVariables", null, 1, 1, TSubPageFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubPageFlow_ContextPath(), theXMLTypePackage.getString(), "contextPath", null, 0, 1, TSubPageFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubPageFlow_Method(), theXMLTypePackage.getString(), "method", null, 0, 1, TSubPageFlow.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubPageFlow_SubFlowAction(), theXMLTypePackage.getString(), "subFlowAction", null, 0, 1, TSubPageFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTSubPageFlow_SubFlowID(), theXMLTypePackage.getString(), "subFlowID", null, 0, 1, TSubPageFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSubprocessEClass, TSubprocess.class, "TSubprocess", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTSubprocess_Flow(), this.getTFlow(), null, "flow", null, 1, 1, TSubprocess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSubprocess_CallBack(), this.getTCallBack(), null, "callBack", null, 1, 1, TSubprocess.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSubprocess5xEClass, TSubprocess5x.class, "TSubprocess5x", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTSubprocess5x_Flow5x(), this.getTFlow5x(), null, "flow5x", null, 1, 1, TSubprocess5x.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTSubprocess5x_CallBack(), this.getTCallBack(), null, "callBack", null, 1, 1, TSubprocess5x.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tSwitchEClass, TSwitch.class, "TSwitch", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tThrowEClass, TThrow.class, "TThrow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A throw activity always owns exactly one TException.
		initEReference(getTThrow_Exception(), this.getTException(), null, "exception", null, 1, 1, TThrow.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tTransactionActivityEClass, TTransactionActivity.class, "TTransactionActivity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tTransactionBeginEClass, TTransactionBegin.class, "TTransactionBegin", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTTransactionBegin_TransactionType(), theXMLTypePackage.getString(), "transactionType", null, 0, 1, TTransactionBegin.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tTransactionCommitEClass, TTransactionCommit.class, "TTransactionCommit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tTransactionRollbackEClass, TTransactionRollback.class, "TTransactionRollback", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(tValidateRuleEClass, TValidateRule.class, "TValidateRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTValidateRule_ErrorMsg(), theXMLTypePackage.getString(), "errorMsg", null, 0, 1, TValidateRule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTValidateRule_ErrorMsgID(), theXMLTypePackage.getString(), "errorMsgID", null, 0, 1, TValidateRule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTValidateRule_Rule(), theXMLTypePackage.getString(), "rule", null, 1, 1, TValidateRule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTValidateRule_SrcParameter(), theXMLTypePackage.getString(), "srcParameter", null, 0, 1, TValidateRule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default "booleanExp" is resolved against the enum's literals when the default is
		// read. It must match one of the three literals added below, or the default cannot be
		// converted. The attribute is required and unsettable.
		initEAttribute(getTValidateRule_Type(), this.getTypeType(), "type", "booleanExp", 1, 1, TValidateRule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tValidateRulesEClass, TValidateRules.class, "TValidateRules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTValidateRules_ValidateRule(), this.getTValidateRule(), null, "validateRule", null, 1, -1, TValidateRules.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTValidateRules_ErrorPage(), theXMLTypePackage.getString(), "errorPage", null, 0, 1, TValidateRules.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTValidateRules_OnError(), theXMLTypePackage.getString(), "onError", null, 0, 1, TValidateRules.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tVariableEClass, TVariable.class, "TVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTVariable_AnyType(), theXMLTypePackage.getString(), "anyType", null, 0, 1, TVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_ComponentType(), theXMLTypePackage.getString(), "componentType", null, 0, 1, TVariable.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, TVariable.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// historyStateLocation also defaults to "none" here, as in TPageFlow.
		initEAttribute(getTVariable_HistoryStateLocation(), theXMLTypePackage.getString(), "historyStateLocation", "none", 0, 1, TVariable.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id is a required string, but the not-ID flag means EMF does not treat it as the object's
		// identifier for ID lookups.
		initEAttribute(getTVariable_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, TVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_IsArray(), theXMLTypePackage.getBoolean(), "isArray", null, 0, 1, TVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_ModelType(), theXMLTypePackage.getString(), "modelType", null, 0, 1, TVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, TVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_PrimitiveType(), theXMLTypePackage.getString(), "primitiveType", null, 0, 1, TVariable.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTVariable_ServiceType(), theXMLTypePackage.getString(), "serviceType", null, 0, 1, TVariable.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tVariablesEClass, TVariables.class, "TVariables", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TVariables may be empty (0..*), unlike most of the other list containers here, which
		// require at least one entry.
		initEReference(getTVariables_Variable(), this.getTVariable(), null, "variable", null, 0, -1, TVariables.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tViewEClass, TView.class, "TView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTView_InputParameters(), this.getTInputParameters(), null, "inputParameters", null, 0, 1, TView.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTView_OutputVariables(), this.getTOutputVariables(), null, "outputVariables", null, 0, 1, TView.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTView_ContextPath(), theXMLTypePackage.getString(), "contextPath", null, 0, 1, TView.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTView_ContributionName(), theXMLTypePackage.getString(), "contributionName", null, 0, 1, TView.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTView_Method(), theXMLTypePackage.getString(), "method", null, 0, 1, TView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTView_Uri(), theXMLTypePackage.getString(), "uri", null, 1, 1, TView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTView_VariableUri(), theXMLTypePackage.getBoolean(), "variableUri", "false", 0, 1, TView.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tWhileEndEClass, TWhileEnd.class, "TWhileEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tWhileStartEClass, TWhileStart.class, "TWhileStart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTWhileStart_Condition(), this.getTCondition(), null, "condition", null, 1, 1, TWhileStart.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in the order BOOLEAN_EXP, REGEXP after CUSTOM_VALIDATOR. Each comes
		// from the TypeType Java enum, so their literal strings are defined there.
		initEEnum(typeTypeEEnum, TypeType.class, "TypeType");
		addEEnumLiteral(typeTypeEEnum, TypeType.BOOLEAN_EXP_LITERAL);
		addEEnumLiteral(typeTypeEEnum, TypeType.CUSTOM_VALIDATOR_LITERAL);
		addEEnumLiteral(typeTypeEEnum, TypeType.REGEXP_LITERAL);

		// InvokeTypeType uses java.lang.String as its instance class and is flagged as not backed
		// by a generated class. The restriction on its values lives only in the pattern
		// annotation.
		initEDataType(invokeTypeTypeEDataType, String.class, "InvokeTypeType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// TypeTypeObject is backed by the TypeType Java enum and, like the enum, is serializable.
		initEDataType(typeTypeObjectEDataType, TypeType.class, "TypeTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource under its namespace URI, so references to its
		// classifiers can be written as URIs. This happens after all classifiers are fully
		// initialized.
		createResource("http://peldelia.com/emf/core/process");
		// Annotations come last, because they are attached to features that must already have
		// names and types.
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Attaches ExtendedMetaData annotations that tell EMF's XML support how each class and feature
	 * maps to XML. A class gets its type name and content kind; a feature gets kind element or
	 * attribute, its XML name and, for elements, the target namespace. Each array is a flat list
	 * of alternating keys and values. Changing a "name" value changes the XML that is read and
	 * written, without touching the Java API.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// The annotation source key that EMF's ExtendedMetaData support looks for. Annotations
		// under any other source would not affect XML mapping.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// "elementOnly" content means the type holds child elements and no text between them.
		addAnnotation(actionSourceStateEClass, source, new String[] { "name", "actionSourceState", "kind", "elementOnly" });

		// Derives InvokeTypeType from the XML string type and attaches a pattern facet, the only
		// value constraint in this package given through annotations. The type's XML name
		// "invokeType_._type" is the form given to an anonymous simple type declared inside an
		// attribute.
		addAnnotation(invokeTypeTypeEDataType, source,
				new String[] { "name", "invokeType_._type", "baseType", "http://www.eclipse.org/emf/2003/XMLType#string", "pattern",
						"request request_response", });

		addAnnotation(tActionLinkEClass, source, new String[] { "name", "tActionLink", "kind", "elementOnly" });
		// kind "element" with "##targetNamespace" writes validateRules as a child element in the
		// package's own namespace.
		addAnnotation(getTActionLink_ValidateRules(), source, new String[] { "kind", "element", "name", "validateRules", "namespace", "##targetNamespace" });
		addAnnotation(getTActionLink_InputParameters(), source,
				new String[] { "kind", "element", "name", "inputParameters", "namespace", "##targetNamespace" });
		addAnnotation(getTActionLink_ServiceParameters(), source,
				new String[] { "kind", "element", "name", "serviceParameters", "namespace", "##targetNamespace" });
		// kind "attribute" makes the string an XML attribute of the link element instead of a
		// child element.
		addAnnotation(getTActionLink_ActionName(), source, new String[] { "kind", "attribute", "name", "actionName" });
		addAnnotation(getTActionLink_ActionType(), source, new String[] { "kind", "attribute", "name", "actionType" });
		addAnnotation(getTActionLink_DataConvertClass(), source, new String[] { "kind", "attribute", "name", "dataConvertClass" });

		addAnnotation(tActivityEClass, source, new String[] { "name", "tActivity", "kind", "elementOnly" });

		addAnnotation(tArgsEClass, source, new String[] { "name", "tArgs", "kind", "elementOnly" });
		addAnnotation(getTArgs_Arg(), source, new String[] { "kind", "element", "name", "arg", "namespace", "##targetNamespace" });

		addAnnotation(tAssignEClass, source, new String[] { "name", "tAssign", "kind", "elementOnly" });
		addAnnotation(getTAssign_Copy(), source, new String[] { "kind", "element", "name", "copy", "namespace", "##targetNamespace" });

		addAnnotation(tBusinessLogicEClass, source, new String[] { "name", "tBusinessLogic", "kind", "elementOnly" });
		addAnnotation(getTBusinessLogic_Inputs(), source, new String[] { "kind", "element", "name", "inputs", "namespace", "##targetNamespace" });
		addAnnotation(getTBusinessLogic_Outputs(), source, new String[] { "kind", "element", "name", "outputs", "namespace", "##targetNamespace" });
		// TBusinessLogic's extension values and its transactionType are mapped as child elements.
		// TComponentRef's same-named values further down are mapped as attributes.
		addAnnotation(getTBusinessLogic_ExtAttribute1(), source,
				new String[] { "kind", "element", "name", "extAttribute1", "namespace", "##targetNamespace" });
		addAnnotation(getTBusinessLogic_ExtAttribute2(), source,
				new String[] { "kind", "element", "name", "extAttribute2", "namespace", "##targetNamespace" });
		addAnnotation(getTBusinessLogic_ExtAttribute3(), source,
				new String[] { "kind", "element", "name", "extAttribute3", "namespace", "##targetNamespace" });
		addAnnotation(getTBusinessLogic_ExtAttribute4(), source,
				new String[] { "kind", "element", "name", "extAttribute4", "namespace", "##targetNamespace" });
		addAnnotation(getTBusinessLogic_ExtAttribute5(), source,
				new String[] { "kind", "element", "name", "extAttribute5", "namespace", "##targetNamespace" });
		addAnnotation(getTBusinessLogic_TransactionType(), source,
				new String[] { "kind", "element", "name", "transactionType", "namespace", "##targetNamespace" });

		addAnnotation(tCallBackEClass, source, new String[] { "name", "tCallBack", "kind", "elementOnly" });
		addAnnotation(getTCallBack_Service(), source, new String[] { "kind", "element", "name", "service", "namespace", "##targetNamespace" });
		addAnnotation(getTCallBack_Pojo(), source, new String[] { "kind", "element", "name", "pojo", "namespace", "##targetNamespace" });
		addAnnotation(getTCallBack_InputVariables(), source,
				new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTCallBack_InvokeType(), source, new String[] { "kind", "attribute", "name", "invokeType" });

		addAnnotation(tCatchEndEClass, source, new String[] { "name", "tCatchEnd", "kind", "elementOnly" });

		addAnnotation(tCatchStartEClass, source, new String[] { "name", "tCatchStart", "kind", "elementOnly" });

		// TCloneableOperand keeps the "mixed" content kind it needs for the mixed feature map it
		// inherits from TOperand.
		addAnnotation(tCloneableOperandEClass, source, new String[] { "name", "tCloneableOperand", "kind", "mixed" });
		addAnnotation(getTCloneableOperand_Pattern(), source, new String[] { "kind", "attribute", "name", "pattern" });

		addAnnotation(tComplexConditionEClass, source, new String[] { "name", "tComplexCondition", "kind", "elementOnly" });
		addAnnotation(getTComplexCondition_Code(), source, new String[] { "kind", "element", "name", "code", "namespace", "##targetNamespace" });
		addAnnotation(getTComplexCondition_Debug(), source, new String[] { "kind", "element", "name", "debug", "namespace", "##targetNamespace" });

		// "empty" content means a TComponentRef element has attributes only and no children or
		// text.
		addAnnotation(tComponentRefEClass, source, new String[] { "name", "tComponentRef", "kind", "empty" });
		addAnnotation(getTComponentRef_ExtAttribute1(), source, new String[] { "kind", "attribute", "name", "extAttribute1" });
		addAnnotation(getTComponentRef_ExtAttribute2(), source, new String[] { "kind", "attribute", "name", "extAttribute2" });
		addAnnotation(getTComponentRef_ExtAttribute3(), source, new String[] { "kind", "attribute", "name", "extAttribute3" });
		addAnnotation(getTComponentRef_ExtAttribute4(), source, new String[] { "kind", "attribute", "name", "extAttribute4" });
		addAnnotation(getTComponentRef_ExtAttribute5(), source, new String[] { "kind", "attribute", "name", "extAttribute5" });
		addAnnotation(getTComponentRef_RefName(), source, new String[] { "kind", "attribute", "name", "refName" });
		addAnnotation(getTComponentRef_RefValue(), source, new String[] { "kind", "attribute", "name", "refValue" });

		addAnnotation(tConditionEClass, source, new String[] { "name", "tCondition", "kind", "elementOnly" });
		addAnnotation(getTCondition_SimpleCondition(), source,
				new String[] { "kind", "element", "name", "simpleCondition", "namespace", "##targetNamespace" });
		addAnnotation(getTCondition_ComplexCondition(), source,
				new String[] { "kind", "element", "name", "complexCondition", "namespace", "##targetNamespace" });

		addAnnotation(tConstructArgsEClass, source, new String[] { "name", "tConstructArgs", "kind", "elementOnly" });
		addAnnotation(getTConstructArgs_Arg(), source, new String[] { "kind", "element", "name", "arg", "namespace", "##targetNamespace" });

		addAnnotation(tCopyEClass, source, new String[] { "name", "tCopy", "kind", "elementOnly" });
		addAnnotation(getTCopy_From(), source, new String[] { "kind", "element", "name", "from", "namespace", "##targetNamespace" });
		addAnnotation(getTCopy_To(), source, new String[] { "kind", "element", "name", "to", "namespace", "##targetNamespace" });

		addAnnotation(tDirectBizEClass, source, new String[] { "name", "tDirectBiz", "kind", "elementOnly" });
		addAnnotation(getTDirectBiz_Partner(), source, new String[] { "kind", "element", "name", "partner", "namespace", "##targetNamespace" });
		addAnnotation(getTDirectBiz_Synchronization(), source, new String[] { "kind", "attribute", "name", "synchronization" });
		addAnnotation(getTDirectBiz_TransactionType(), source, new String[] { "kind", "attribute", "name", "transactionType" });

		addAnnotation(tEmptyActivityEClass, source, new String[] { "name", "tEmptyActivity", "kind", "elementOnly" });

		addAnnotation(tEndEClass, source, new String[] { "name", "tEnd", "kind", "elementOnly" });
		addAnnotation(getTEnd_InputVariables(), source, new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTEnd_Returns(), source, new String[] { "kind", "element", "name", "returns", "namespace", "##targetNamespace" });
		addAnnotation(getTEnd_ContextPath(), source, new String[] { "kind", "attribute", "name", "contextPath" });
		addAnnotation(getTEnd_ContributionName(), source, new String[] { "kind", "attribute", "name", "contributionName" });
		addAnnotation(getTEnd_Method(), source, new String[] { "kind", "attribute", "name", "method" });
		addAnnotation(getTEnd_Uri(), source, new String[] { "kind", "attribute", "name", "uri" });
		addAnnotation(getTEnd_VariableUri(), source, new String[] { "kind", "attribute", "name", "variableUri" });

		addAnnotation(tExceptionEClass, source, new String[] { "name", "tException", "kind", "elementOnly" });
		addAnnotation(getTException_Args(), source, new String[] { "kind", "element", "name", "args", "namespace", "##targetNamespace" });
		addAnnotation(getTException_Code(), source, new String[] { "kind", "attribute", "name", "code" });
		addAnnotation(getTException_Message(), source, new String[] { "kind", "attribute", "name", "message" });
		addAnnotation(getTException_Type(), source, new String[] { "kind", "attribute", "name", "type" });

		addAnnotation(tExtensionActivityEClass, source, new String[] { "name", "tExtensionActivity", "kind", "elementOnly" });
		// "##other" accepts elements from any namespace except the target one, and lax processing
		// keeps content for which no definition is known. The name ":0" matches the feature's
		// position 0 in its class, and anyAttribute at position 1 below uses ":1".
		addAnnotation(getTExtensionActivity_Any(), source,
				new String[] { "kind", "elementWildcard", "wildcards", "##other", "name", ":0", "processing", "lax" });
		addAnnotation(getTExtensionActivity_AnyAttribute(), source,
				new String[] { "kind", "attributeWildcard", "wildcards", "##other", "name", ":1", "processing", "lax" });

		addAnnotation(tFlowEClass, source, new String[] { "name", "tFlow", "kind", "elementOnly" });
		addAnnotation(getTFlow_Partner(), source, new String[] { "kind", "element", "name", "partner", "namespace", "##targetNamespace" });
		addAnnotation(getTFlow_InputVariables(), source,
				new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTFlow_OutputVariables(), source,
				new String[] { "kind", "element", "name", "outputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTFlow_Refs(), source, new String[] { "kind", "element", "name", "refs", "namespace", "##targetNamespace" });
		addAnnotation(getTFlow_Index(), source, new String[] { "kind", "attribute", "name", "index" });
		addAnnotation(getTFlow_Synchronization(), source, new String[] { "kind", "attribute", "name", "synchronization" });
		addAnnotation(getTFlow_TransactionType(), source, new String[] { "kind", "attribute", "name", "transactionType" });
		addAnnotation(getTFlow_VarArgs(), source, new String[] { "kind", "attribute", "name", "varArgs" });

		addAnnotation(tFlow5xEClass, source, new String[] { "name", "tFlow5x", "kind", "elementOnly" });
		addAnnotation(getTFlow5x_UnitId(), source, new String[] { "kind", "element", "name", "unitId", "namespace", "##targetNamespace" });

		addAnnotation(tForEachEndEClass, source, new String[] { "name", "tForEachEnd", "kind", "elementOnly" });

		addAnnotation(tForEachStartEClass, source, new String[] { "name", "tForEachStart", "kind", "elementOnly" });
		addAnnotation(getTForEachStart_Iterable(), source, new String[] { "kind", "attribute", "name", "iterable" });
		addAnnotation(getTForEachStart_IterableElement(), source, new String[] { "kind", "attribute", "name", "iterableElement" });

		addAnnotation(tImportsEClass, source, new String[] { "name", "tImports", "kind", "elementOnly" });
		addAnnotation(getTImports_Import(), source, new String[] { "kind", "element", "name", "import", "namespace", "##targetNamespace" });

		addAnnotation(tInfoEClass, source, new String[] { "name", "tInfo", "kind", "elementOnly" });
		addAnnotation(getTInfo_Author(), source, new String[] { "kind", "attribute", "name", "author" });
		addAnnotation(getTInfo_CreateTime(), source, new String[] { "kind", "attribute", "name", "createTime" });
		addAnnotation(getTInfo_Date(), source, new String[] { "kind", "attribute", "name", "date" });
		addAnnotation(getTInfo_Department(), source, new String[] { "kind", "attribute", "name", "department" });
		addAnnotation(getTInfo_Description(), source, new String[] { "kind", "attribute", "name", "description" });
		addAnnotation(getTInfo_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(getTInfo_Version(), source, new String[] { "kind", "attribute", "name", "version" });

		addAnnotation(tInputParametersEClass, source, new String[] { "name", "tInputParameters", "kind", "elementOnly" });
		addAnnotation(getTInputParameters_Parameter(), source,
				new String[] { "kind", "element", "name", "parameter", "namespace", "##targetNamespace" });

		addAnnotation(tInputsEClass, source, new String[] { "name", "tInputs", "kind", "elementOnly" });
		addAnnotation(getTInputs_Input(), source, new String[] { "kind", "element", "name", "input", "namespace", "##targetNamespace" });
		addAnnotation(getTInputs_Pattern(), source, new String[] { "kind", "attribute", "name", "pattern" });
		addAnnotation(getTInputs_VarArgs(), source, new String[] { "kind", "attribute", "name", "varArgs" });

		addAnnotation(tInputVariablesEClass, source, new String[] { "name", "tInputVariables", "kind", "elementOnly" });
		addAnnotation(getTInputVariables_InputVariable(), source,
				new String[] { "kind", "element", "name", "inputVariable", "namespace", "##targetNamespace" });

		addAnnotation(tInstanceEClass, source, new String[] { "name", "tInstance", "kind", "elementOnly" });
		addAnnotation(getTInstance_ConstructArgs(), source,
				new String[] { "kind", "element", "name", "constructArgs", "namespace", "##targetNamespace" });
		addAnnotation(getTInstance_InstanceName(), source, new String[] { "kind", "attribute", "name", "instanceName" });
		addAnnotation(getTInstance_SaveInstance(), source, new String[] { "kind", "attribute", "name", "saveInstance" });

		addAnnotation(tInvokeEClass, source, new String[] { "name", "tInvoke", "kind", "elementOnly" });
		addAnnotation(getTInvoke_Service(), source, new String[] { "kind", "element", "name", "service", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke_Pojo(), source, new String[] { "kind", "element", "name", "pojo", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke_DirectBiz(), source, new String[] { "kind", "element", "name", "directBiz", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke_Spring(), source, new String[] { "kind", "element", "name", "spring", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke_InputVariables(), source,
				new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke_OutputVariables(), source,
				new String[] { "kind", "element", "name", "outputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke_Index(), source, new String[] { "kind", "attribute", "name", "index" });
		addAnnotation(getTInvoke_InvokeType(), source, new String[] { "kind", "attribute", "name", "invokeType" });
		addAnnotation(getTInvoke_VarArgs(), source, new String[] { "kind", "attribute", "name", "varArgs" });

		addAnnotation(tInvoke5xEClass, source, new String[] { "name", "tInvoke5x", "kind", "elementOnly" });
		addAnnotation(getTInvoke5x_Pojo(), source, new String[] { "kind", "element", "name", "pojo", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke5x_InputVariables(), source,
				new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTInvoke5x_OutputVariables(), source,
				new String[] { "kind", "element", "name", "outputVariables", "namespace", "##targetNamespace" });

		addAnnotation(tInvokeWebserviceEClass, source, new String[] { "name", "tInvokeWebservice", "kind", "elementOnly" });
		addAnnotation(getTInvokeWebservice_InputVariables(), source,
				new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTInvokeWebservice_InputHead(), source,
				new String[] { "kind", "element", "name", "inputHead", "namespace", "##targetNamespace" });
		addAnnotation(getTInvokeWebservice_InputAttachments(), source,
				new String[] { "kind", "element", "name", "inputHead", "namespace", "##targetNamespace" });
		addAnnotation(getTInvokeWebservice_OutputAttachments(), source,
				new String[] { "kind", "element", "name", "outputHead", "namespace", "##targetNamespace" });
		addAnnotation(getTInvokeWebservice_OutputHead(), source,
				new String[] { "kind", "element", "name", "outputHead", "namespace", "##targetNamespace" });
		addAnnotation(getTInvokeWebservice_OutputVariables(), source,
				new String[] { "kind", "element", "name", "outputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTInvokeWebservice_InvokeType(), source, new String[] { "kind", "attribute", "name", "invokeType" });
		addAnnotation(getTInvokeWebservice_LocationURL(), source, new String[] { "kind", "attribute", "name", "locationURL" });
		addAnnotation(getTInvokeWebservice_Operation(), source, new String[] { "kind", "attribute", "name", "operation" });
		addAnnotation(getTInvokeWebservice_Port(), source, new String[] { "kind", "attribute", "name", "port" });
		addAnnotation(getTInvokeWebservice_Service(), source, new String[] { "kind", "attribute", "name", "service" });
		addAnnotation(getTInvokeWebservice_WsdlLocation(), source, new String[] { "kind", "attribute", "name", "wsdlLocation" });

		// TIterate is also mapped with empty content: its two values are attributes.
		addAnnotation(tIterateEClass, source, new String[] { "name", "tIterate", "kind", "empty" });
		addAnnotation(getTIterate_Iterable(), source, new String[] { "kind", "attribute", "name", "iterable" });
		addAnnotation(getTIterate_IterableElement(), source, new String[] { "kind", "attribute", "name", "iterableElement" });

		addAnnotation(tLinkEClass, source, new String[] { "name", "tLink", "kind", "elementOnly" });
		addAnnotation(getTLink_TransitionCondition(), source,
				new String[] { "kind", "element", "name", "transitionCondition", "namespace", "##targetNamespace" });
		addAnnotation(getTLink_Exception(), source, new String[] { "kind", "attribute", "name", "exception" });
		addAnnotation(getTLink_IsDefault(), source, new String[] { "kind", "attribute", "name", "isDefault" });
		addAnnotation(getTLink_Type(), source, new String[] { "kind", "attribute", "name", "type" });

		addAnnotation(tLoopEndEClass, source, new String[] { "name", "tLoopEnd", "kind", "elementOnly" });

		addAnnotation(tLoopStartEClass, source, new String[] { "name", "tLoopStart", "kind", "elementOnly" });
		addAnnotation(getTLoopStart_Condition(), source,
				new String[] { "kind", "element", "name", "condition", "namespace", "##targetNamespace" });
		addAnnotation(getTLoopStart_Iterate(), source, new String[] { "kind", "element", "name", "iterate", "namespace", "##targetNamespace" });
		addAnnotation(getTLoopStart_LoopType(), source, new String[] { "kind", "attribute", "name", "loopType" });

		addAnnotation(tOperandEClass, source, new String[] { "name", "tOperand", "kind", "mixed" });
		// The mixed feature map is an element wildcard named ":mixed". It is the backing store
		// from which the derived any feature is read.
		addAnnotation(getTOperand_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
		// Unlike TExtensionActivity, this element wildcard accepts "##any" namespace, including
		// the target one. Its ":1" name matches the any feature's position 1.
		addAnnotation(getTOperand_Any(), source, new String[] { "kind", "elementWildcard", "wildcards", "##any", "name", ":1", "processing", "lax" });
		addAnnotation(getTOperand_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getTOperand_Language(), source, new String[] { "kind", "attribute", "name", "language" });
		addAnnotation(getTOperand_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(getTOperand_Type(), source, new String[] { "kind", "attribute", "name", "type" });
		addAnnotation(getTOperand_Value(), source, new String[] { "kind", "attribute", "name", "value" });
		addAnnotation(getTOperand_ValueType(), source, new String[] { "kind", "attribute", "name", "valueType" });
		// The name ":8" matches anyAttribute's position 8 in TOperand, the last of its nine
		// features.
		addAnnotation(getTOperand_AnyAttribute(), source,
				new String[] { "kind", "attributeWildcard", "wildcards", "##other", "name", ":8", "processing", "lax" });

		addAnnotation(tOutputsEClass, source, new String[] { "name", "tOutputs", "kind", "elementOnly" });
		addAnnotation(getTOutputs_Output(), source, new String[] { "kind", "element", "name", "output", "namespace", "##targetNamespace" });

		addAnnotation(tOutputVariablesEClass, source, new String[] { "name", "tOutputVariables", "kind", "elementOnly" });
		addAnnotation(getTOutputVariables_OutputVariable(), source,
				new String[] { "kind", "element", "name", "outputVariable", "namespace", "##targetNamespace" });

		addAnnotation(tPageFlowEClass, source, new String[] { "name", "tPageFlow", "kind", "elementOnly" });
		addAnnotation(getTPageFlow_InputParameters(), source,
				new String[] { "kind", "element", "name", "inputParameters", "namespace", "##targetNamespace" });
		addAnnotation(getTPageFlow_HistoryStateLocation(), source, new String[] { "kind", "attribute", "name", "historyStateLocation" });
		addAnnotation(getTPageFlow_State(), source, new String[] { "kind", "attribute", "name", "state" });
		addAnnotation(getTPageFlow_Timeout(), source, new String[] { "kind", "attribute", "name", "timeout" });

		addAnnotation(tPojoEClass, source, new String[] { "name", "tPojo", "kind", "elementOnly" });
		addAnnotation(getTPojo_Partner(), source, new String[] { "kind", "element", "name", "partner", "namespace", "##targetNamespace" });
		addAnnotation(getTPojo_Instance(), source, new String[] { "kind", "element", "name", "instance", "namespace", "##targetNamespace" });
		addAnnotation(getTPojo_MethodType(), source, new String[] { "kind", "attribute", "name", "methodType" });
		addAnnotation(getTPojo_Synchronization(), source, new String[] { "kind", "attribute", "name", "synchronization" });
		addAnnotation(getTPojo_TransactionType(), source, new String[] { "kind", "attribute", "name", "transactionType" });

		addAnnotation(tProcessEClass, source, new String[] { "name", "tProcess", "kind", "elementOnly" });
		addAnnotation(getTProcess_Info(), source, new String[] { "kind", "element", "name", "info", "namespace", "##targetNamespace" });
		addAnnotation(getTProcess_Variables(), source, new String[] { "kind", "element", "name", "variables", "namespace", "##targetNamespace" });
		addAnnotation(getTProcess_ServiceVariables(), source,
				new String[] { "kind", "element", "name", "serviceVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTProcess_ProductVersion(), source, new String[] { "kind", "attribute", "name", "productVersion" });
		addAnnotation(getTProcess_SchemaVersion(), source, new String[] { "kind", "attribute", "name", "schemaVersion" });

		addAnnotation(tReturnsEClass, source, new String[] { "name", "tReturns", "kind", "elementOnly" });
		addAnnotation(getTReturns_Return(), source, new String[] { "kind", "element", "name", "return", "namespace", "##targetNamespace" });

		addAnnotation(tScopeActivityEClass, source, new String[] { "name", "tScopeActivity", "kind", "elementOnly" });
		addAnnotation(getTScopeActivity_MatchedName(), source, new String[] { "kind", "attribute", "name", "matchedName" });

		addAnnotation(tServiceEClass, source, new String[] { "name", "tService", "kind", "elementOnly" });
		addAnnotation(getTService_Partner(), source, new String[] { "kind", "element", "name", "partner", "namespace", "##targetNamespace" });
		addAnnotation(getTService_InstanceName(), source, new String[] { "kind", "attribute", "name", "instanceName" });
		addAnnotation(getTService_InterfaceName(), source, new String[] { "kind", "attribute", "name", "interfaceName" });
		addAnnotation(getTService_Synchronization(), source, new String[] { "kind", "attribute", "name", "synchronization" });
		addAnnotation(getTService_TransactionType(), source, new String[] { "kind", "attribute", "name", "transactionType" });

		addAnnotation(tSimpleConditionEClass, source, new String[] { "name", "tSimpleCondition", "kind", "elementOnly" });
		addAnnotation(getTSimpleCondition_LeftOperand(), source,
				new String[] { "kind", "element", "name", "leftOperand", "namespace", "##targetNamespace" });
		addAnnotation(getTSimpleCondition_RightOperand(), source,
				new String[] { "kind", "element", "name", "rightOperand", "namespace", "##targetNamespace" });
		addAnnotation(getTSimpleCondition_Operator(), source, new String[] { "kind", "attribute", "name", "operator" });

		addAnnotation(tSnippetEClass, source, new String[] { "name", "tSnippet", "kind", "elementOnly" });
		addAnnotation(getTSnippet_Imports(), source, new String[] { "kind", "element", "name", "imports", "namespace", "##targetNamespace" });
		addAnnotation(getTSnippet_Code(), source, new String[] { "kind", "element", "name", "code", "namespace", "##targetNamespace" });
		addAnnotation(getTSnippet_Debug(), source, new String[] { "kind", "element", "name", "debug", "namespace", "##targetNamespace" });

		addAnnotation(tSpringEClass, source, new String[] { "name", "tSpring", "kind", "elementOnly" });
		addAnnotation(getTSpring_Partner(), source, new String[] { "kind", "element", "name", "partner", "namespace", "##targetNamespace" });
		addAnnotation(getTSpring_Instance(), source, new String[] { "kind", "element", "name", "instance", "namespace", "##targetNamespace" });
		addAnnotation(getTSpring_MethodType(), source, new String[] { "kind", "attribute", "name", "methodType" });
		addAnnotation(getTSpring_Synchronization(), source, new String[] { "kind", "attribute", "name", "synchronization" });
		addAnnotation(getTSpring_TransactionType(), source, new String[] { "kind", "attribute", "name", "transactionType" });

		addAnnotation(tStartEClass, source, new String[] { "name", "tStart", "kind", "elementOnly" });

		addAnnotation(tSubPageFlowEClass, source, new String[] { "name", "tSubPageFlow", "kind", "elementOnly" });
		addAnnotation(getTSubPageFlow_InputVariables(), source,
				new String[] { "kind", "element", "name", "inputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTSubPageFlow_ContextPath(), source, new String[] { "kind", "attribute", "name", "contextPath" });
		addAnnotation(getTSubPageFlow_Method(), source, new String[] { "kind", "attribute", "name", "method" });
		addAnnotation(getTSubPageFlow_SubFlowAction(), source, new String[] { "kind", "attribute", "name", "subFlowAction" });
		addAnnotation(getTSubPageFlow_SubFlowID(), source, new String[] { "kind", "attribute", "name", "subFlowID" });

		addAnnotation(tSubprocessEClass, source, new String[] { "name", "tSubprocess", "kind", "elementOnly" });
		addAnnotation(getTSubprocess_Flow(), source, new String[] { "kind", "element", "name", "flow", "namespace", "##targetNamespace" });
		addAnnotation(getTSubprocess_CallBack(), source, new String[] { "kind", "element", "name", "callBack", "namespace", "##targetNamespace" });

		addAnnotation(tSubprocess5xEClass, source, new String[] { "name", "tSubprocess5x", "kind", "elementOnly" });
		addAnnotation(getTSubprocess5x_Flow5x(), source, new String[] { "kind", "element", "name", "flow5x", "namespace", "##targetNamespace" });
		addAnnotation(getTSubprocess5x_CallBack(), source, new String[] { "kind", "element", "name", "callBack", "namespace", "##targetNamespace" });

		addAnnotation(tSwitchEClass, source, new String[] { "name", "tSwitch", "kind", "elementOnly" });

		addAnnotation(tThrowEClass, source, new String[] { "name", "tThrow", "kind", "elementOnly" });
		addAnnotation(getTThrow_Exception(), source, new String[] { "kind", "element", "name", "exception", "namespace", "##targetNamespace" });

		addAnnotation(tTransactionActivityEClass, source, new String[] { "name", "tTransactionActivity", "kind", "elementOnly" });

		addAnnotation(tTransactionBeginEClass, source, new String[] { "name", "tTransactionBegin", "kind", "elementOnly" });
		addAnnotation(getTTransactionBegin_TransactionType(), source, new String[] { "kind", "attribute", "name", "transactionType" });

		addAnnotation(tTransactionCommitEClass, source, new String[] { "name", "tTransactionCommit", "kind", "elementOnly" });

		addAnnotation(tTransactionRollbackEClass, source, new String[] { "name", "tTransactionRollback", "kind", "elementOnly" });

		addAnnotation(tValidateRuleEClass, source, new String[] { "name", "tValidateRule", "kind", "empty" });
		// These three XML names are hyphenated, unlike the camel-case feature names, so XML
		// spelled "errorMsg" would not load into this attribute.
		addAnnotation(getTValidateRule_ErrorMsg(), source, new String[] { "kind", "attribute", "name", "error-msg" });
		addAnnotation(getTValidateRule_ErrorMsgID(), source, new String[] { "kind", "attribute", "name", "error-msgID" });
		addAnnotation(getTValidateRule_Rule(), source, new String[] { "kind", "attribute", "name", "rule" });
		addAnnotation(getTValidateRule_SrcParameter(), source, new String[] { "kind", "attribute", "name", "src-parameter" });
		addAnnotation(getTValidateRule_Type(), source, new String[] { "kind", "attribute", "name", "type" });

		addAnnotation(tValidateRulesEClass, source, new String[] { "name", "tValidateRules", "kind", "elementOnly" });
		addAnnotation(getTValidateRules_ValidateRule(), source,
				new String[] { "kind", "element", "name", "validateRule", "namespace", "##targetNamespace" });
		addAnnotation(getTValidateRules_ErrorPage(), source, new String[] { "kind", "attribute", "name", "errorPage" });
		addAnnotation(getTValidateRules_OnError(), source, new String[] { "kind", "attribute", "name", "onError" });

		addAnnotation(tVariableEClass, source, new String[] { "name", "tVariable", "kind", "elementOnly" });
		addAnnotation(getTVariable_AnyType(), source, new String[] { "kind", "attribute", "name", "anyType" });
		addAnnotation(getTVariable_ComponentType(), source, new String[] { "kind", "attribute", "name", "componentType" });
		addAnnotation(getTVariable_Description(), source, new String[] { "kind", "attribute", "name", "description" });
		addAnnotation(getTVariable_HistoryStateLocation(), source, new String[] { "kind", "attribute", "name", "historyStateLocation" });
		addAnnotation(getTVariable_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getTVariable_IsArray(), source, new String[] { "kind", "attribute", "name", "isArray" });
		addAnnotation(getTVariable_ModelType(), source, new String[] { "kind", "attribute", "name", "modelType" });
		addAnnotation(getTVariable_Name(), source, new String[] { "kind", "attribute", "name", "name" });
		addAnnotation(getTVariable_PrimitiveType(), source, new String[] { "kind", "attribute", "name", "primitiveType" });
		addAnnotation(getTVariable_ServiceType(), source, new String[] { "kind", "attribute", "name", "serviceType" });

		addAnnotation(tVariablesEClass, source, new String[] { "name", "tVariables", "kind", "elementOnly" });
		addAnnotation(getTVariables_Variable(), source, new String[] { "kind", "element", "name", "variable", "namespace", "##targetNamespace" });

		addAnnotation(tViewEClass, source, new String[] { "name", "tView", "kind", "elementOnly" });
		addAnnotation(getTView_InputParameters(), source,
				new String[] { "kind", "element", "name", "inputParameters", "namespace", "##targetNamespace" });
		addAnnotation(getTView_OutputVariables(), source,
				new String[] { "kind", "element", "name", "outputVariables", "namespace", "##targetNamespace" });
		addAnnotation(getTView_ContextPath(), source, new String[] { "kind", "attribute", "name", "contextPath" });
		addAnnotation(getTView_ContributionName(), source, new String[] { "kind", "attribute", "name", "contributionName" });
		addAnnotation(getTView_Method(), source, new String[] { "kind", "attribute", "name", "method" });
		addAnnotation(getTView_Uri(), source, new String[] { "kind", "attribute", "name", "uri" });
		addAnnotation(getTView_VariableUri(), source, new String[] { "kind", "attribute", "name", "variableUri" });

		addAnnotation(tWhileEndEClass, source, new String[] { "name", "tWhileEnd", "kind", "elementOnly" });

		addAnnotation(tWhileStartEClass, source, new String[] { "name", "tWhileStart", "kind", "elementOnly" });
		addAnnotation(getTWhileStart_Condition(), source,
				new String[] { "kind", "element", "name", "condition", "namespace", "##targetNamespace" });

		// Gives the enum the XML name "type_._type", the form used for an anonymous simple type
		// declared inside an attribute.
		addAnnotation(typeTypeEEnum, source, new String[] { "name", "type_._type" });

		// The ":Object" suffix and the baseType link tie this data type to the enum's XML type
		// above.
		addAnnotation(typeTypeObjectEDataType, source, new String[] { "name", "type_._type:Object", "baseType", "type_._type" });
	}

}
