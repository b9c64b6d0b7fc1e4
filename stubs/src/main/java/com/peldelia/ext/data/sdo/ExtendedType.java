/*
 * Stand-in for the hosting platform: the platform's SDO type. The engine only uses the members
 * of commonj.sdo.Type through it. Types made by EclipseLink SDO (org.eclipse.persistence.sdo.
 * SDOType, created inside EclipseLink with no way to substitute a class) do not implement it, so
 * a cast of such a type to ExtendedType fails.
 */
package com.peldelia.ext.data.sdo;

import commonj.sdo.Type;

public interface ExtendedType extends Type {
}
