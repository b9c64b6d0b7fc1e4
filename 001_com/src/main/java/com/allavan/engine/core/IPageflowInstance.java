package com.allavan.engine.core;

/**
 * A running instance of a page flow.
 */
public interface IPageflowInstance {
}
