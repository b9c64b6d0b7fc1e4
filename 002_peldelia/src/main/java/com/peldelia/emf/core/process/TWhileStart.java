/*
 * Scope activity that holds one TCondition element.
 */
package com.peldelia.emf.core.process;

public interface TWhileStart extends TScopeActivity {
    TCondition getCondition();

    void setCondition(TCondition value);
}
