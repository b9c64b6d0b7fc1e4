/*
 * Extends Connection with a transition condition, a type string, an exception string and an
 * isDefault flag. Exception and isDefault each have unset and isSet methods, and isIsDefault is
 * the boolean getter for isDefault.
 */
package com.peldelia.emf.core.process;

import com.peldelia.emf.core.Connection;

public interface TLink extends Connection {
    TCondition getTransitionCondition();

    void setTransitionCondition(TCondition value);

    String getException();

    void setException(String value);

    void unsetException();

    boolean isSetException();

    boolean isIsDefault();

    void setIsDefault(boolean value);

    void unsetIsDefault();

    boolean isSetIsDefault();

    String getType();

    void setType(String value);

}
