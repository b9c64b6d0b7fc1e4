/*
 * Stand-in for the hosting platform: creates DataObjects by qualified type name (see
 * ExtendedTypeHelper) with EclipseLink SDO's default DataFactory.
 */
package com.peldelia.ext.data.sdo.helper;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;

public class ExtendedDataFactory {

	public static final ExtendedDataFactory eINSTANCE = new ExtendedDataFactory();

	public DataObject create(String typeName) {
		Type type = ExtendedTypeHelper.eINSTANCE.getType(typeName);
		if (type == null) {
			throw new IllegalArgumentException("SDO type '" + typeName + "' is not defined");
		}
		return DataFactory.INSTANCE.create(type);
	}
}
