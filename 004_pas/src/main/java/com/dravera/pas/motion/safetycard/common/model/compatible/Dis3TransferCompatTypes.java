/*
 * Holds one type-name table per dis3 transfer model generation, keyed by the interface names
 * Device, IMotor, IUnits and ICurrent.
 */
package com.dravera.pas.motion.safetycard.common.model.compatible;

import java.util.Collections;
import java.util.Map;

public class Dis3TransferCompatTypes {

	public static final Map<String, String> V1_0_0 = v1_0_0Type();
	public static final Map<String, String> V3_0_0 = v3_0_0Type();

	private static Map<String, String> v1_0_0Type() {
		// Each value joins a package prefix and a type name with one colon; the meta data keeps
		// only the part after it, while the resource handler matches the whole value in the XML.
		var v1_0_0_tmp = Map.of(
			"Device", "com.dravera.pas.motion.safetycard.common.model:Device",
			"IMotor", "com.dravera.pas.motion.safetycard.common.model:Motor",
			"IUnits", "com.dravera.pas.motion.safetycard.common.model:Units",
			"ICurrent", "com.dravera.pas.motion.safetycard.common.model:Current"
		);
		return Collections.unmodifiableMap(v1_0_0_tmp);
	}

	private static Map<String, String> v3_0_0Type() {
		var v3_0_0_tmp = Map.of(
			"Device", "com.dravera.pas.motion.safetycard.common.model:Device_Sx6",
			"IMotor", "com.dravera.pas.motion.safetycard.common.model:Motor_Sx6",
			"IUnits", "com.dravera.pas.motion.safetycard.common.model:Units_Sx6",
			"ICurrent", "com.dravera.pas.motion.safetycard.common.model:Current_Sx6"
		);
		return Collections.unmodifiableMap(v3_0_0_tmp);
	}

}
