/*
 * Specializes TProcess with input parameters, a history state location string, a state string and
 * an int timeout. All three scalar features have unset and isSet methods, while the input
 * parameters holder does not.
 */
package com.peldelia.emf.core.process;

public interface TPageFlow extends TProcess {
    TInputParameters getInputParameters();

    void setInputParameters(TInputParameters value);

    String getHistoryStateLocation();

    void setHistoryStateLocation(String value);

    void unsetHistoryStateLocation();

    boolean isSetHistoryStateLocation();

    String getState();

    void setState(String value);

    void unsetState();

    boolean isSetState();

    int getTimeout();

    void setTimeout(int value);

    void unsetTimeout();

    boolean isSetTimeout();

}
