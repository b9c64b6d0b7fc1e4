/*
 * Stand-in for the hosting platform: the platform's SDO DataObject. The engine only uses the
 * members of commonj.sdo.DataObject through it. The DataObjects EclipseLink SDO makes implement it
 * through helper.ExtendedSDODataObject.
 */
package com.peldelia.ext.data.sdo;

import commonj.sdo.DataObject;

public interface ExtendedDataObject extends DataObject {
}
