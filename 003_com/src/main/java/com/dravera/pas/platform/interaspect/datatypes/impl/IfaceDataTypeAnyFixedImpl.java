/*
 * Model object for the Any Fixed data type with no features of its own; it names its EClass and
 * sends every visitor down the inherited default path.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyFixed;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Fixed</b></em>'.
 */
public class IfaceDataTypeAnyFixedImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyFixed {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyFixed()}.
	 */
	protected IfaceDataTypeAnyFixedImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// eClass() and reflective feature access resolve against this literal, so it must match
		// the Any Fixed model class.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_FIXED;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Dispatch always goes to the inherited applyDefault, never to a type-specific visit
		// method.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyFixedImpl
