/*
 * Transaction activity that adds one transaction type string.
 */
package com.peldelia.emf.core.process;

public interface TTransactionBegin extends TTransactionActivity {
    String getTransactionType();

    void setTransactionType(String value);
}
