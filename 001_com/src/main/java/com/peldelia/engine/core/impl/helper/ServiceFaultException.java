package com.peldelia.engine.core.impl.helper;

/**
 * Checked exception carrying an arbitrary fault payload, which may be null.
 */
public class ServiceFaultException extends Exception {

    /**
     * serial version UID
     */
    private static final long serialVersionUID = 1L;

    private Object faultObject;
    
    public ServiceFaultException(){
    }

    public ServiceFaultException(Object faultObject){
        this.faultObject = faultObject;
    }
    
    /**
     * @return Returns the faultObject.
     */
    public Object getFaultObject() {
        return faultObject;
    }

    /**
     * @param faultObject The faultObject to set.
     */
    public void setFaultObject(Object faultObject) {
        this.faultObject = faultObject;
    }
    
}
