package com.allavan.engine.component;

/**
 * This interface is used to define a logic-component.
 * <p>
 * 
 * The logic-component can not used individually .It must use with the special
 * logic-component-instance. It is used as read-only.
 * 
 */

public interface ILogicComponentDefine {

}
