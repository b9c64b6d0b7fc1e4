/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.peldelia.engine.core.impl;

class EngineHelper$1 {}
