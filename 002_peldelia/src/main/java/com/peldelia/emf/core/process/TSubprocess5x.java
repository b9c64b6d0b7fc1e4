/*
 * Activity that holds a TFlow5x element and a callback element.
 */
package com.peldelia.emf.core.process;

public interface TSubprocess5x extends TActivity {
    TFlow5x getFlow5x();

    void setFlow5x(TFlow5x value);

    TCallBack getCallBack();

    void setCallBack(TCallBack value);
}
