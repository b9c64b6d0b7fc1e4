/*
 * Defines a fixed set of five line kinds as an EMF enumerator. Each int constant is paired with
 * one shared instance, and that instance can be found by its literal string, by its name, or by
 * its int value. Every lookup returns null when nothing matches, so callers must check the result.
 */
package com.peldelia.emf.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class TLineType extends AbstractEnumerator {
    public static final int COMMON = 0;

    public static final int REFERENCE = 1;

    public static final int INHERITANCE = 2;

    public static final int NOTE = 3;

    public static final int OTHERS = 4;

    public static final TLineType COMMON_LITERAL = new TLineType(COMMON, "common", "common");

    public static final TLineType REFERENCE_LITERAL = new TLineType(REFERENCE, "reference",
            "reference");

    public static final TLineType INHERITANCE_LITERAL = new TLineType(INHERITANCE, "inheritance",
            "inheritance");

    public static final TLineType NOTE_LITERAL = new TLineType(NOTE, "note", "note");

    public static final TLineType OTHERS_LITERAL = new TLineType(OTHERS, "others", "others");

    /**
     * The array order follows the int values 0 to 4, so the index of each entry in VALUES equals
     * its value.
     */
    private static final TLineType[] VALUES_ARRAY = new TLineType[] { COMMON_LITERAL,
            REFERENCE_LITERAL, INHERITANCE_LITERAL, NOTE_LITERAL, OTHERS_LITERAL, };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Scans the array and compares each entry's toString, which AbstractEnumerator returns as the
     * literal. For example, "note" yields NOTE_LITERAL, while "Note" yields null because equals is
     * case-sensitive.
     */
    public static TLineType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            TLineType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }

        return null;
    }

    /**
     * Matches on getName rather than on the literal. Names and literals here are identical
     * strings, so this lookup and the string get always agree.
     */
    public static TLineType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            TLineType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }

        return null;
    }

    /**
     * Maps an int to its shared instance; for example, 2 gives INHERITANCE_LITERAL, and any value
     * outside 0 to 4 falls through to null.
     */
    public static TLineType get(int value) {
        switch (value) {
        case COMMON:
            return COMMON_LITERAL;
        case REFERENCE:
            return REFERENCE_LITERAL;
        case INHERITANCE:
            return INHERITANCE_LITERAL;
        case NOTE:
            return NOTE_LITERAL;
        case OTHERS:
            return OTHERS_LITERAL;
        }

        return null;
    }

    /**
     * The private constructor limits instances to the five constants above, so identity comparison
     * between them is reliable.
     */
    private TLineType(int value, String name, String literal) {
        super(value, name, literal);
    }

}
