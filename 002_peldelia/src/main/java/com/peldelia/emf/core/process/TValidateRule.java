/*
 * One validation rule: a rule string, a source parameter, an error message and its ID, and a rule
 * kind from TypeType.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TValidateRule extends EObject {
    String getErrorMsg();

    void setErrorMsg(String value);

    String getErrorMsgID();

    void setErrorMsgID(String value);

    String getRule();

    void setRule(String value);

    String getSrcParameter();

    void setSrcParameter(String value);

    TypeType getType();

    void setType(TypeType value);

    /**
     * The unset/isSet pair tracks whether a kind was ever assigned, apart from the kind itself.
     */
    void unsetType();

    boolean isSetType();
}
