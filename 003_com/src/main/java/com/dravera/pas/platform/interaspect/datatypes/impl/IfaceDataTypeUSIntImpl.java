/*
 * Model object for the USInt interface data type, created through the datatypes factory. It
 * supplies its EClass to EMF and, when applied, calls the visitor's USInt callback in place of any
 * shared integer hook.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type US Int</b></em>'.
 */
public class IfaceDataTypeUSIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUSInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeUSInt()}.
	 */
	protected IfaceDataTypeUSIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_US_INT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Only an IfaceDataTypeVisitor is served. Other IIfaceDataTypeSwitch implementations pass
		// through without a callback or an error.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitUSInt(this);
		}
	}

} // IfaceDataTypeUSIntImpl
