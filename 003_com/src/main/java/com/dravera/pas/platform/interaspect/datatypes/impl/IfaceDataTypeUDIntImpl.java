/*
 * Model object for the UDInt interface data type, created by the datatypes factory. It gives EMF
 * its EClass and routes a visitor to visitUDInt, which keeps UDInt apart from the other integer
 * kinds.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type UD Int</b></em>'.
 */
public class IfaceDataTypeUDIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeUDInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeUDInt()}.
	 */
	protected IfaceDataTypeUDIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_UD_INT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Only an IfaceDataTypeVisitor gets a callback. Any other switch is skipped without an
		// exception, so that switch never sees this type.
		if (visitor_p instanceof IfaceDataTypeVisitor) {
			((IfaceDataTypeVisitor) visitor_p).visitUDInt(this);
		}
	}

} // IfaceDataTypeUDIntImpl
