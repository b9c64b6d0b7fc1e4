/*
 * Stand-in for the hosting platform: the same factory of scope contexts as
 * com.allavan.data.datacontext.IMapContextFactory, under the name the 002 part uses; one
 * implementation (HttpMapContextFactory) serves callers of both names.
 */
package com.peldelia.ext.data.datacontext;

public interface IMapContextFactory extends com.allavan.data.datacontext.IMapContextFactory {
}
