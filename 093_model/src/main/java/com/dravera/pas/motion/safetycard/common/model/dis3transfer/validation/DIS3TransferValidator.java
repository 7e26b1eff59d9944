/*
 * Declares a whole-object boolean check and per-feature checks: project CRC, version and license
 * key as Strings, plus the nested Project object, whose own checks ProjectValidator declares.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.validation;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;

/**
 * A validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer}.
 */
public interface DIS3TransferValidator {
	boolean validate();

	boolean validateProject_crc(String value);
	boolean validateVersion(String value);
	boolean validateLicense_key(String value);
	boolean validateProject(Project value);
}
