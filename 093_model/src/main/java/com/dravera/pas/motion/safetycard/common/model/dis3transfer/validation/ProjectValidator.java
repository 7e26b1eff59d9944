/*
 * Declares a whole-object boolean check and one check per Project feature. Id, the two level
 * values, name, version, author, date and comment all arrive as Strings, so the date is checked as
 * text. The nested Tool and Device objects arrive as model types; DeviceValidator declares the
 * checks for Device.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project}.
 */
public interface ProjectValidator {
	boolean validate();

	boolean validateTool(Tool value);
	boolean validateProjectid(String value);
	boolean validateLevel1(String value);
	boolean validateLevel2(String value);
	boolean validateName(String value);
	boolean validateVersion(String value);
	boolean validateAuthor(String value);
	boolean validateDate(String value);
	boolean validateComment(String value);
	boolean validateDevice(Device value);
}
