/*
 * Model object for the Any Point data type; it adds no features and only supplies its EClass and a
 * visitor dispatch that uses the inherited default.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IIfaceDataTypeSwitch;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyPoint;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Iface Data Type Any Point</b></em>'.
 */
public class IfaceDataTypeAnyPointImpl extends AIfaceDataTypeImpl implements IfaceDataTypeAnyPoint {

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeAnyPoint()}.
	 */
	protected IfaceDataTypeAnyPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This literal identifies the Any Point model class to eClass() and to reflective feature
		// lookups.
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_ANY_POINT;
	}

	@Override
	public void apply(IIfaceDataTypeSwitch visitor_p) {
		// Any switch, visitor or not, is handed to the inherited applyDefault.
		applyDefault(visitor_p);
	}

} // IfaceDataTypeAnyPointImpl
