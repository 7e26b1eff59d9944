/*
 * A register range that has only the inherited consumption list and no production list.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RegisterRange3;

public class RegisterRange3Impl extends RegisterRangeImpl implements RegisterRange3 {

	protected RegisterRange3Impl() {
		super();
	}

} // RegisterRange3Impl
