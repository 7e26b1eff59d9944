package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type Any
 * Point</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyPoint()
 */
public interface IfaceDataTypeAnyPoint extends AIfaceDataType {
} // IfaceDataTypeAnyPoint
