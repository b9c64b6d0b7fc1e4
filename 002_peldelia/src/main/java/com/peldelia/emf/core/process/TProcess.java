/*
 * Extends Diagram with an info block, two TVariables holders for variables and service variables,
 * and product and schema version strings. Only the schema version has unset and isSet methods.
 */
package com.peldelia.emf.core.process;

import com.peldelia.emf.core.Diagram;

public interface TProcess extends Diagram {
    TInfo getInfo();

    void setInfo(TInfo value);

    TVariables getVariables();

    void setVariables(TVariables value);

    TVariables getServiceVariables();

    void setServiceVariables(TVariables value);

    String getProductVersion();

    void setProductVersion(String value);

    String getSchemaVersion();

    void setSchemaVersion(String value);

    void unsetSchemaVersion();

    boolean isSetSchemaVersion();

}
