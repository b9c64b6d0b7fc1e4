/*
 * Adds a matchedName string that every scope subtype inherits.
 */
package com.peldelia.emf.core.process;

public interface TScopeActivity extends TActivity {
    String getMatchedName();

    void setMatchedName(String value);

}
