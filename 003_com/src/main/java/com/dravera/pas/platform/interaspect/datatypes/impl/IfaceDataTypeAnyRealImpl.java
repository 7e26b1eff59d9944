/*
 * Model object for the Any Real data type, with no features of its own; it reports its EClass and
 * routes every visitor to the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Real</b></em>'.
 */
public class IfaceDataTypeAnyRealImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyReal {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyReal()}.
	 */
	protected IfaceDataTypeAnyRealImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection reads this literal, so eClass() and feature lookups see the object as the
		// Any Real type.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_REAL;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// No type-specific visit call is made; the inherited applyDefault always handles the
		// switch.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyRealImpl
