/*
 * Declares a factory with one no-argument create method for each of a long list of model
 * interfaces, each returning the interface type it names. Callers reach the shared factory through
 * eINSTANCE rather than constructing implementations directly. getProcessPackage returns the
 * matching package object. As an EMF EFactory, it also inherits the generic creation methods that
 * take a class descriptor.
 */
package com.peldelia.emf.core.process;

import com.peldelia.emf.core.process.impl.ProcessFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ProcessFactory extends EFactory {
    /**
     * Interface fields are implicitly static and final, so ProcessFactoryImpl.init() runs once,
     * when this interface is first initialized, and every caller shares its result.
     */
    ProcessFactory eINSTANCE = ProcessFactoryImpl.init();

    ActionSourceState createActionSourceState();

    TActionLink createTActionLink();

    TActivity createTActivity();

    TArgs createTArgs();

    TAssign createTAssign();

    TBusinessLogic createTBusinessLogic();

    TCallBack createTCallBack();

    TCatchEnd createTCatchEnd();

    TCatchStart createTCatchStart();

    TCloneableOperand createTCloneableOperand();

    TComplexCondition createTComplexCondition();

    TComponentRef createTComponentRef();

    TCondition createTCondition();

    TConstructArgs createTConstructArgs();

    TCopy createTCopy();

    TDirectBiz createTDirectBiz();

    TEmptyActivity createTEmptyActivity();

    TEnd createTEnd();

    TException createTException();

    TExtensionActivity createTExtensionActivity();

    TFlow createTFlow();

    /**
     * TFlow5x extends TFlow with a unit ID operand, so a caller that needs that feature must use
     * this method rather than createTFlow.
     */
    TFlow5x createTFlow5x();

    TForEachEnd createTForEachEnd();

    TForEachStart createTForEachStart();

    TImports createTImports();

    TInfo createTInfo();

    TInputParameters createTInputParameters();

    TInputs createTInputs();

    TInputVariables createTInputVariables();

    TInstance createTInstance();

    TInvoke createTInvoke();

    TInvoke5x createTInvoke5x();

    TInvokeWebservice createTInvokeWebservice();

    TIterate createTIterate();

    TLink createTLink();

    TLoopEnd createTLoopEnd();

    TLoopStart createTLoopStart();

    TOperand createTOperand();

    TOutputs createTOutputs();

    TOutputVariables createTOutputVariables();

    TPageFlow createTPageFlow();

    TPojo createTPojo();

    TProcess createTProcess();

    TReturns createTReturns();

    TScopeActivity createTScopeActivity();

    TService createTService();

    TSimpleCondition createTSimpleCondition();

    TSnippet createTSnippet();

    TSpring createTSpring();

    TStart createTStart();

    TSubPageFlow createTSubPageFlow();

    TSubprocess createTSubprocess();

    TSubprocess5x createTSubprocess5x();

    TSwitch createTSwitch();

    TThrow createTThrow();

    TTransactionActivity createTTransactionActivity();

    TTransactionBegin createTTransactionBegin();

    TTransactionCommit createTTransactionCommit();

    TTransactionRollback createTTransactionRollback();

    TValidateRule createTValidateRule();

    TValidateRules createTValidateRules();

    TVariable createTVariable();

    TVariables createTVariables();

    TView createTView();

    TWhileEnd createTWhileEnd();

    TWhileStart createTWhileStart();

    /**
     * Returns the package object for the classes these methods instantiate.
     */
    ProcessPackage getProcessPackage();

}
