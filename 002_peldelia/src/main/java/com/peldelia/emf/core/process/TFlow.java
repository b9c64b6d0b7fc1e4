/*
 * Holds a partner operand, input and output variables, a raw EList of refs, an int index, a
 * transaction type string and two booleans, synchronization and varArgs. Index, synchronization
 * and varArgs each have unset and isSet methods; the partner, the two variable holders and the
 * transaction type do not.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TFlow extends EObject {
    TOperand getPartner();

    void setPartner(TOperand value);

    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    TOutputVariables getOutputVariables();

    void setOutputVariables(TOutputVariables value);

    EList getRefs();

    int getIndex();

    void setIndex(int value);

    void unsetIndex();

    boolean isSetIndex();

    boolean isSynchronization();

    void setSynchronization(boolean value);

    void unsetSynchronization();

    boolean isSetSynchronization();

    String getTransactionType();

    void setTransactionType(String value);

    boolean isVarArgs();

    void setVarArgs(boolean value);

    void unsetVarArgs();

    boolean isSetVarArgs();

}
