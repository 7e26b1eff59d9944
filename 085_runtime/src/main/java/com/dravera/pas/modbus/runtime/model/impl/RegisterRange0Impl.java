/*
 * A register range that keeps a production list alongside the consumption list it inherits from
 * RegisterRangeImpl.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class RegisterRange0Impl extends RegisterRangeImpl implements RegisterRange0 {

	/**
	 * Starts empty and is returned as the list itself, not a copy, so callers add entries to it
	 * directly.
	 */
	protected EList<TProductionConsumption> productionList = new BasicEList<TProductionConsumption>();

	protected RegisterRange0Impl() {
		super();
	}

	@Override
	public EList<TProductionConsumption> getProductionList() {
		return productionList;
	}

} // RegisterRange0Impl
