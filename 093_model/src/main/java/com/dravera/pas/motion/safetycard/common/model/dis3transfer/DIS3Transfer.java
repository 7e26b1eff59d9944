/*
 * Top of the shown hierarchy: a transfer holds project_crc, version and license_key strings and
 * one Project. The Project in turn holds the Device and the Tool.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface DIS3Transfer extends EObject {
	String getProject_crc();

	void setProject_crc(String value);

	String getVersion();

	void setVersion(String value);

	String getLicense_key();

	void setLicense_key(String value);

	Project getProject();

	void setProject(Project value);
}
