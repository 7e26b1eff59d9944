/*
 * Model object for the Real interface data type, created through the datatypes factory. It gives
 * EMF its EClass and sends a visitor to that visitor's Real callback.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Real</b></em>'.
 */
public class IfaceDataTypeRealImpl extends AIfaceDataTypeImpl implements IfaceDataTypeReal {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeReal()}.
	 */
	protected IfaceDataTypeRealImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_REAL;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Only an IfaceDataTypeVisitor is served. Any other IIfaceDataTypeSwitch passed in is
		// ignored without error, so that switch sees nothing for this type.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitReal(this);
		}
	}

} // IfaceDataTypeRealImpl
