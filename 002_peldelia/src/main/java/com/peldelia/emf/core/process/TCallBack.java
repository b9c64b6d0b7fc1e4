/*
 * Groups a service, a pojo, input variables and an invoke-type string; none of these features has
 * unset or isSet methods.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TCallBack extends EObject {
    TService getService();

    void setService(TService value);

    TPojo getPojo();

    void setPojo(TPojo value);

    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    String getInvokeType();

    void setInvokeType(String value);

}
