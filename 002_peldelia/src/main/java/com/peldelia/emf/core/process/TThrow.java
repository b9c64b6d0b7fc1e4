/*
 * Activity that holds a single TException element.
 */
package com.peldelia.emf.core.process;

public interface TThrow extends TActivity {
    TException getException();

    void setException(TException value);
}
