package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * LFixed</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeLFixed()
 */
public interface IfaceDataTypeLFixed extends AIfaceDataType {
	/**
	 * Redeclared so that this type takes part in switch dispatch, handing itself to the given
	 * switch when applied.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeLFixed
