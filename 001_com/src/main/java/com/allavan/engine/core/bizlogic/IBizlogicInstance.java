package com.allavan.engine.core.bizlogic;

/**
 * Marks the class generated for a business logic.
 */
public interface IBizlogicInstance {
}
