/*
 * Stand-in for the hosting platform: the type class of the platform's SDO. EclipseLink SDO makes
 * its types itself (plain SDOType); ExtendedTypeHelper hands out this subclass instead: a copy of
 * the library's type that shares all its state (properties, descriptor, DataObject class) and is
 * equal to it, so the engine's casts to ExtendedType hold. It stands for the types of properties
 * too, data types among them.
 */
package com.peldelia.ext.data.sdo.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.eclipse.persistence.sdo.SDOType;

import com.peldelia.ext.data.sdo.ExtendedType;

public class ExtendedSDOType extends SDOType implements ExtendedType {

	private static final long serialVersionUID = 1L;

	private final SDOType type;

	public ExtendedSDOType(SDOType type) {
		super(type.getURI(), type.getName());
		this.type = type;
		Field[] fields = SDOType.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (Modifier.isStatic(fields[i].getModifiers())) {
				continue;
			}
			try {
				fields[i].setAccessible(true);
				fields[i].set(this, fields[i].get(type));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The library's data types keep their own pseudo default (0 for an int). */
	public Object getPseudoDefault() {
		return type.getPseudoDefault();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ExtendedSDOType) {
			return ((ExtendedSDOType) obj).type == type;
		}
		return obj == type;
	}

	public int hashCode() {
		return type.hashCode();
	}
}
