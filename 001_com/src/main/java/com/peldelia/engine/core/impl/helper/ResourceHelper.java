/*
 * Declares a class with no fields or methods.
 */
package com.peldelia.engine.core.impl.helper;

public class ResourceHelper {

}
