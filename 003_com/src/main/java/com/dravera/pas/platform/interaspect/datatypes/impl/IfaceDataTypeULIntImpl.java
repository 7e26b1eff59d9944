/*
 * Model object for the ULInt interface data type. It gives EMF its EClass and, like LWord, leaves
 * visitor dispatch to the inherited applyDefault instead of naming a callback.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type UL Int</b></em>'.
 */
public class IfaceDataTypeULIntImpl extends AIfaceDataTypeImpl implements IfaceDataTypeULInt {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeULInt()}.
	 */
	protected IfaceDataTypeULIntImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_UL_INT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// IfaceDataTypeVisitorImpl has no ULInt callbacks, so a visitor reaches this kind only
		// through applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeULIntImpl
