/*
 * Defines a fixed set of nine node kinds as an EMF enumerator, ranging from common, parent and
 * child through table, attribute and operation columns, label, note and others. Each int constant
 * is paired with one shared instance, and that instance can be found by its literal, by its name,
 * or by its int value. All three lookups return null for unknown input.
 */
package com.peldelia.emf.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class TNodeType extends AbstractEnumerator {
    public static final int COMMON = 0;

    public static final int PARENT = 1;

    public static final int CHILD = 2;

    public static final int TABLE = 3;

    public static final int ATTRICOLUMN = 4;

    public static final int OPERATIONCOLUMN = 5;

    public static final int LABEL = 6;

    public static final int NOTE = 7;

    public static final int OTHERS = 8;

    public static final TNodeType COMMON_LITERAL = new TNodeType(COMMON, "common", "common");

    public static final TNodeType PARENT_LITERAL = new TNodeType(PARENT, "parent", "parent");

    public static final TNodeType CHILD_LITERAL = new TNodeType(CHILD, "child", "child");

    public static final TNodeType TABLE_LITERAL = new TNodeType(TABLE, "table", "table");

    public static final TNodeType ATTRICOLUMN_LITERAL = new TNodeType(ATTRICOLUMN, "attricolumn",
            "attricolumn");

    public static final TNodeType OPERATIONCOLUMN_LITERAL = new TNodeType(OPERATIONCOLUMN,
            "operationcolumn", "operationcolumn");

    public static final TNodeType LABEL_LITERAL = new TNodeType(LABEL, "label", "label");

    public static final TNodeType NOTE_LITERAL = new TNodeType(NOTE, "note", "note");

    public static final TNodeType OTHERS_LITERAL = new TNodeType(OTHERS, "others", "others");

    /**
     * Entries are listed in the order of their int values 0 to 8, so a position in VALUES equals
     * the value of the entry stored there.
     */
    private static final TNodeType[] VALUES_ARRAY = new TNodeType[] { COMMON_LITERAL,
            PARENT_LITERAL, CHILD_LITERAL, TABLE_LITERAL, ATTRICOLUMN_LITERAL,
            OPERATIONCOLUMN_LITERAL, LABEL_LITERAL, NOTE_LITERAL, OTHERS_LITERAL, };

    /**
     * VALUES is a read-only view; any attempt to add or remove an entry throws
     * UnsupportedOperationException.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Walks the array and compares toString, which AbstractEnumerator returns as the literal. For
     * example, "table" yields TABLE_LITERAL, while "TABLE" or null yields null, since equals is
     * case-sensitive and never matches null.
     */
    public static TNodeType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            TNodeType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }

        return null;
    }

    /**
     * Compares getName instead of the literal. Every name here equals its literal, so this returns
     * the same instance as the string get for the same text.
     */
    public static TNodeType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            TNodeType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }

        return null;
    }

    /**
     * A switch maps each int to its instance; for example, 5 gives OPERATIONCOLUMN_LITERAL, and 9
     * or -1 reaches the trailing null.
     */
    public static TNodeType get(int value) {
        switch (value) {
        case COMMON:
            return COMMON_LITERAL;
        case PARENT:
            return PARENT_LITERAL;
        case CHILD:
            return CHILD_LITERAL;
        case TABLE:
            return TABLE_LITERAL;
        case ATTRICOLUMN:
            return ATTRICOLUMN_LITERAL;
        case OPERATIONCOLUMN:
            return OPERATIONCOLUMN_LITERAL;
        case LABEL:
            return LABEL_LITERAL;
        case NOTE:
            return NOTE_LITERAL;
        case OTHERS:
            return OTHERS_LITERAL;
        }

        return null;
    }

    /**
     * The private constructor keeps the nine constants as the only instances, so they can be
     * compared by identity.
     */
    private TNodeType(int value, String name, String literal) {
        super(value, name, literal);
    }

}
