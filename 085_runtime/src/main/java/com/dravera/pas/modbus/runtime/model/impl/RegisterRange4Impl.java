/*
 * Like RegisterRange0Impl, a register range with its own production list in addition to the
 * inherited consumption list.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class RegisterRange4Impl extends RegisterRangeImpl implements RegisterRange4 {

	/**
	 * Empty when the range is created; getProductionList returns this list itself, so entries
	 * added through it are kept.
	 */
	protected EList<TProductionConsumption> productionList = new BasicEList<TProductionConsumption>();

	protected RegisterRange4Impl() {
		super();
	}

	@Override
	public EList<TProductionConsumption> getProductionList() {
		return productionList;
	}

} // RegisterRange4Impl
