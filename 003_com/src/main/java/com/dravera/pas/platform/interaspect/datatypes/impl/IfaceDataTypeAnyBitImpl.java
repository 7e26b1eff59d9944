/*
 * Model object for the Any Bit data type; it adds no features to AIfaceDataTypeImpl and only
 * supplies its EClass and its visitor dispatch.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Bit</b></em>'.
 */
public class IfaceDataTypeAnyBitImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyBit {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyBit()}.
	 */
	protected IfaceDataTypeAnyBitImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection reads this literal, so eClass() and feature lookups see the object as the
		// Any Bit type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_BIT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No visit method is called here; every switch, visitor or not, goes to the inherited
		// applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyBitImpl
