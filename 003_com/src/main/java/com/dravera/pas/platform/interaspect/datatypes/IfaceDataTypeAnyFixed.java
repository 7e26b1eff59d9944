package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>Iface Data Type Any
 * Fixed</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyFixed()
 */
public interface IfaceDataTypeAnyFixed extends AIfaceDataType {
	/**
	 * Redeclared so that this type takes part in the switch-based dispatch over data types,
	 * passing itself to the given switch.
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeAnyFixed
