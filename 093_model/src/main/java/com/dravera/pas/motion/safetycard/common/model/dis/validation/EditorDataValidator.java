/*
 * Declares a whole-object validate() and boolean checks for the axis info map, slave address
 * string, sync flag and axis label map.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;

import org.eclipse.emf.common.util.EMap;

public interface EditorDataValidator {
	boolean validate();

	boolean validateAxisInfoMap(EMap<Integer, AxisInfo> value);
	boolean validateFsoeSlaveAddrInfo(String value);
	boolean validateSyncFlag(SyncFlagType value);
	boolean validateAxisLabels(EMap<Integer, String> value);
}
