/*
 * Activity that holds a TFlow element and a callback element.
 */
package com.peldelia.emf.core.process;

public interface TSubprocess extends TActivity {
    TFlow getFlow();

    void setFlow(TFlow value);

    TCallBack getCallBack();

    void setCallBack(TCallBack value);
}
