/*
 * Container for a list of validation rules, plus error page and on-error settings.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TValidateRules extends EObject {
    /**
     * The list is raw, so callers must cast its elements.
     */
    EList getValidateRule();

    String getErrorPage();

    void setErrorPage(String value);

    String getOnError();

    void setOnError(String value);
}
