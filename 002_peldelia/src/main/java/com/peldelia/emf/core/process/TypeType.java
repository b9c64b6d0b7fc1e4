/*
 * Type-safe enumeration of three validation rule kinds built on EMF's AbstractEnumerator. Each
 * constant pairs an int code with a name and a literal, which are identical here. Callers look a
 * kind up by literal, by name or by int code, and each lookup returns null when nothing matches.
 */
package com.peldelia.emf.core.process;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class TypeType extends AbstractEnumerator {
    public static final int BOOLEAN_EXP = 0;
    public static final int CUSTOM_VALIDATOR = 1;
    public static final int REGEXP = 2;
    public static final TypeType BOOLEAN_EXP_LITERAL = new TypeType(0, "booleanExp", "booleanExp");
    public static final TypeType CUSTOM_VALIDATOR_LITERAL = new TypeType(1, "customValidator", "customValidator");
    public static final TypeType REGEXP_LITERAL = new TypeType(2, "regexp", "regexp");
    /**
     * The array order matches the int codes 0 to 2, and VALUES exposes the same order as a
     * read-only list.
     */
    private static final TypeType[] VALUES_ARRAY = new TypeType[]{BOOLEAN_EXP_LITERAL, CUSTOM_VALIDATOR_LITERAL, REGEXP_LITERAL};
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches against toString, which for AbstractEnumerator is the literal, so get("regexp")
     * yields REGEXP_LITERAL; a null or unknown string returns null because equals never matches
     * it.
     */
    public static TypeType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            TypeType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static TypeType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            TypeType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * get(2) returns REGEXP_LITERAL; any code outside 0 to 2, such as 3 or -1, falls through the
     * switch to null.
     */
    public static TypeType get(int value) {
        switch (value) {
            case 0:
                return BOOLEAN_EXP_LITERAL;
            case 1:
                return CUSTOM_VALIDATOR_LITERAL;
            case 2:
                return REGEXP_LITERAL;
        }
        return null;
    }

    /**
     * The private constructor leaves the three literals as the only instances.
     */
    private TypeType(int value, String name, String literal) {
        super(value, name, literal);
    }
}
