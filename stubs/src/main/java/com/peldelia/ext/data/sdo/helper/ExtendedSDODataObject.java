/*
 * Stand-in for the hosting platform: the DataObject class of the platform's SDO. Every DataObject
 * class that EclipseLink SDO makes for a type (see ExtendedClassLoader) derives from it, so the
 * engine's casts to ExtendedDataObject hold.
 */
package com.peldelia.ext.data.sdo.helper;

import org.eclipse.persistence.sdo.SDODataObject;

import com.peldelia.ext.data.sdo.ExtendedDataObject;

public class ExtendedSDODataObject extends SDODataObject implements ExtendedDataObject {

	private static final long serialVersionUID = 1L;
}
