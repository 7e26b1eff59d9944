/*
 * Supplies this block type's shared validator; it overrides no check, so every update follows the
 * inherited SensorBlockValidator rules.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.SensorBlockValidator;

/**
 * Singleton validator for this sensor block type; the constructor is private, so all callers share
 * the single INSTANCE.
 */
public class FS_LightCurtain_v1_1_0_Validator extends SensorBlockValidator {

	private static final FS_LightCurtain_v1_1_0_Validator INSTANCE = new FS_LightCurtain_v1_1_0_Validator();

	private FS_LightCurtain_v1_1_0_Validator() {}

	public static FS_LightCurtain_v1_1_0_Validator getValidator(){
		return INSTANCE;
	}

	/**
	 * 
	 * @return The same global singleton.
	 */
	public static SensorBlockValidator getInstance() {
		// Hides the static base getInstance, so SensorBlockValidator.getInstance() still returns
		// the base object, not this one.
		return getValidator();
	}
}
