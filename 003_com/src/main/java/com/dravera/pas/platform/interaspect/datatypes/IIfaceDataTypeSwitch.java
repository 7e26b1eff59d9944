package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>IIface Data Type
 * Switch</b></em>'.
 * <p>
 * Whatever a data type can be applied to; the model's only kind of switch is the
 * {@link IfaceDataTypeVisitor}.
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIIfaceDataTypeSwitch()
 */
public interface IIfaceDataTypeSwitch {
} // IIfaceDataTypeSwitch
