/*
 * Model object for the Fixed data type; it declares no features and, like the Any types, sends
 * every visitor to the inherited default path.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeFixed;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Fixed</b></em>'.
 */
public class IfaceDataTypeFixedImpl extends AIfaceDataTypeImpl implements IfaceDataTypeFixed {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeFixed()}.
	 */
	protected IfaceDataTypeFixedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection reads this literal, so eClass() and feature lookups see the object as the
		// Fixed type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_FIXED;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No visitFixed-style callback is made; every switch goes to the inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeFixedImpl
