/*
 * Transaction activity subtype that adds nothing to its supertype.
 */
package com.peldelia.emf.core.process;

public interface TTransactionRollback extends TTransactionActivity {
}
