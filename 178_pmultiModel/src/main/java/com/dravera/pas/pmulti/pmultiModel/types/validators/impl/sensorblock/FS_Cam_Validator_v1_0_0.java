/*
 * Supplies this block type's shared validator; no check is overridden, so the inherited
 * SensorBlockValidator rules decide every update.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

/**
 * Singleton validator for this sensor block type; the constructor is private, so all callers share
 * the single INSTANCE.
 */
public class FS_Cam_Validator_v1_0_0 extends SensorBlockValidator {

	private static final FS_Cam_Validator_v1_0_0 INSTANCE = new FS_Cam_Validator_v1_0_0();

	private FS_Cam_Validator_v1_0_0() {}

	public static FS_Cam_Validator_v1_0_0 getValidator(){
		return INSTANCE;
	}

	/**
	 * 
	 * @return The same global singleton.
	 */
	public static SensorBlockValidator getInstance() {
		// Hides the static base getInstance; the base class's own call still returns the base
		// object.
		return getValidator();
	}
}
