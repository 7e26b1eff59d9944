/*
 * Wraps a Modbus variable so that its sub-variables are the array index proxies made by
 * ArrayIndexVarProxiesFactory, not the underlying variable's own children; unWrapVariable returns
 * the wrapped object.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A {@link IMAbstractVariableWrapper} for Modbus variables, exposing the array index proxies as sub variables.
 */
public class ModbusAbsVarWrapper extends IMAbstractVariableWrapper {

	public ModbusAbsVarWrapper(IMAbstractVariable underlyingVar) {
		super(underlyingVar);
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		// A new list is built on every call, so changes to the returned list do not affect the
		// variable.
		return new BasicEList<IMAbstractVariable>(ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(_underlyingVar, false));
	}

}
