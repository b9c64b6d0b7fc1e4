/*
 * Stand-in for the hosting platform: the platform's SDO type. The engine only uses the members
 * of commonj.sdo.Type through it. ExtendedTypeHelper hands out types that implement it
 * (helper.ExtendedSDOType), and gives them to the properties of the types it hands out.
 */
package com.peldelia.ext.data.sdo;

import commonj.sdo.Type;

public interface ExtendedType extends Type {
}
