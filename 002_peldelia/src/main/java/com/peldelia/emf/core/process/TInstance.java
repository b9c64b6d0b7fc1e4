/*
 * Names an instance and carries its construct arguments plus a saveInstance flag, which alone has
 * unset and isSet methods.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TInstance extends EObject {
    TConstructArgs getConstructArgs();

    void setConstructArgs(TConstructArgs value);

    String getInstanceName();

    void setInstanceName(String value);

    boolean isSaveInstance();

    void setSaveInstance(boolean value);

    void unsetSaveInstance();

    boolean isSetSaveInstance();

}
