/*
 * Abstract base of the register ranges: it owns the consumption list that every range has, and
 * ranges 0 and 4 add a production list of their own.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RegisterRange;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public abstract class RegisterRangeImpl implements RegisterRange {

	/**
	 * Created empty with the range and returned as is, so entries are added through
	 * getConsumptionList rather than through a setter.
	 */
	protected EList<TProductionConsumption> consumptionList = new BasicEList<TProductionConsumption>();

	protected RegisterRangeImpl() {
		super();
	}

	@Override
	public EList<TProductionConsumption> getConsumptionList() {
		return consumptionList;
	}

} // RegisterRangeImpl
