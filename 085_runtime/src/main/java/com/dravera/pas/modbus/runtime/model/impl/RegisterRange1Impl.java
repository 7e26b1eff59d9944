/*
 * A register range that has only the inherited consumption list and no production list.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RegisterRange1;

public class RegisterRange1Impl extends RegisterRangeImpl implements RegisterRange1 {

	protected RegisterRange1Impl() {
		super();
	}

} // RegisterRange1Impl
