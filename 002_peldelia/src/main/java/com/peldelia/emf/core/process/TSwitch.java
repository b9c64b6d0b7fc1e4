/*
 * Activity subtype with no features of its own beyond TActivity.
 */
package com.peldelia.emf.core.process;

public interface TSwitch extends TActivity {
}
