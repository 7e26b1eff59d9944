/*
 * Holds the server table as four register ranges plus an update-rate switch and value. Each range
 * object is created with the table; range 0 is final with no setter, while ranges 1, 3 and 4 can
 * be replaced.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;

public class ModbusMappingTableImpl implements ModbusMappingTable {

	/**
	 * Final and without a setter, so getRegisterRange0 returns the same object for the table's
	 * whole life.
	 */
	protected final RegisterRange0 registerRange0 = new RegisterRange0Impl();
	/**
	 * Replaceable through its setter; a null passed there makes the getter return null afterwards.
	 */
	protected RegisterRange1 registerRange1 = new RegisterRange1Impl();
	protected RegisterRange3 registerRange3 = new RegisterRange3Impl();
	protected RegisterRange4 registerRange4 = new RegisterRange4Impl();
	/**
	 * The update rate value is kept whether or not the automatic rate is enabled; both start false
	 * and zero.
	 */
	protected boolean autoUpdateRateEnabled;
	protected int updateRateValue;

	protected ModbusMappingTableImpl() {
		super();
	}

	@Override
	public RegisterRange0 getRegisterRange0() {
		return registerRange0;
	}

	@Override
	public RegisterRange1 getRegisterRange1() {
		return registerRange1;
	}

	@Override
	public void setRegisterRange1(RegisterRange1 value) {
		registerRange1 = value;
	}

	@Override
	public RegisterRange3 getRegisterRange3() {
		return registerRange3;
	}

	@Override
	public void setRegisterRange3(RegisterRange3 value) {
		registerRange3 = value;
	}

	@Override
	public RegisterRange4 getRegisterRange4() {
		return registerRange4;
	}

	@Override
	public void setRegisterRange4(RegisterRange4 value) {
		registerRange4 = value;
	}

	@Override
	public boolean isAutoUpdateRateEnabled() {
		return autoUpdateRateEnabled;
	}

	@Override
	public void setAutoUpdateRateEnabled(boolean value) {
		autoUpdateRateEnabled = value;
	}

	@Override
	public int getUpdateRateValue() {
		return updateRateValue;
	}

	@Override
	public void setUpdateRateValue(int value) {
		updateRateValue = value;
	}

} // ModbusMappingTableImpl
