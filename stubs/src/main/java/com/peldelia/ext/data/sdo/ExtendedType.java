/*
 * Stand-in for the hosting platform: the platform's SDO type. The engine only uses the members
 * of commonj.sdo.Type through it. ExtendedTypeHelper hands out types that implement it
 * (helper.ExtendedSDOType); the types EclipseLink SDO makes inside itself, such as the types of
 * properties, are plain org.eclipse.persistence.sdo.SDOType and do not.
 */
package com.peldelia.ext.data.sdo;

import commonj.sdo.Type;

public interface ExtendedType extends Type {
}
