/*
 * Model object for the Any Num data type with nothing beyond the inherited features; it names its
 * EClass and sends visitors to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Num</b></em>'.
 */
public class IfaceDataTypeAnyNumImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyNum {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyNum()}.
	 */
	protected IfaceDataTypeAnyNumImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// eClass() and EMF's reflective feature access are resolved from this literal.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_NUM;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// The switch is never matched to a specific visit method here; it always goes to the
		// inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyNumImpl
