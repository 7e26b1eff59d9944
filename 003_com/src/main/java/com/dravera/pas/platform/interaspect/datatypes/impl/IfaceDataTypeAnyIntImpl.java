/*
 * Model object for the Any Int data type, with no features of its own; it reports its EClass and
 * routes every visitor to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Int</b></em>'.
 */
public class IfaceDataTypeAnyIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyInt()}.
	 */
	protected IfaceDataTypeAnyIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection uses this literal, so eClass() and feature lookups treat the object as
		// the Any Int type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_INT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No dedicated visit call is made; the switch always reaches the inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyIntImpl
