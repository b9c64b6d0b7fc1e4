/*
 * Stand-in for the hosting platform: the platform's SDO DataObject. The engine only uses the
 * members of commonj.sdo.DataObject through it. DataObjects made by EclipseLink SDO (one
 * generated class per type) do not implement it, so a cast of such an object fails.
 */
package com.peldelia.ext.data.sdo;

import commonj.sdo.DataObject;

public interface ExtendedDataObject extends DataObject {
}
