/*
 * Describes an exception by code, message and type strings, plus a TArgs holder.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TException extends EObject {
    TArgs getArgs();

    void setArgs(TArgs value);

    String getCode();

    void setCode(String value);

    String getMessage();

    void setMessage(String value);

    String getType();

    void setType(String value);

}
