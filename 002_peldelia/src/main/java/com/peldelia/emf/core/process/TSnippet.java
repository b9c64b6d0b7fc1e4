/*
 * Activity that carries a code string, a debug string and an imports element.
 */
package com.peldelia.emf.core.process;

public interface TSnippet extends TActivity {
    TImports getImports();

    void setImports(TImports value);

    String getCode();

    void setCode(String value);

    String getDebug();

    void setDebug(String value);
}
