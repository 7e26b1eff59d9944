/*
 * Model object for the LInt data type with no features of its own; it names its EClass and routes
 * visitors to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type LInt</b></em>'.
 */
public class IfaceDataTypeLIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeLInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeLInt()}.
	 */
	protected IfaceDataTypeLIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returning this literal makes eClass() and reflective feature access treat the object as
		// the LInt type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_LINT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Unlike Int, which calls visitInt, this type always goes through the inherited
		// applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeLIntImpl
