/*
 * Common supertype of the transaction begin, commit and rollback activities; it adds no features.
 */
package com.peldelia.emf.core.process;

public interface TTransactionActivity extends TActivity {
}
