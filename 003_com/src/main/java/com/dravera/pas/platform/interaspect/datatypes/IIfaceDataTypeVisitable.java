package com.dravera.pas.platform.interaspect.datatypes;

/**
 * A representation of the model object '<em><b>IIface Data Type
 * Visitable</b></em>'.
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIIfaceDataTypeVisitable()
 */
public interface IIfaceDataTypeVisitable {
	/**
	 * Passes this element to the given visitor or switch.
	 */
	void apply(IIfaceDataTypeSwitch visitor_p);

} // IIfaceDataTypeVisitable
