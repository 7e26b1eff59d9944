/*
 * Holds project metadata as strings (projectid, level1, level2, name, version, author, date and
 * comment) plus one Device and one Tool. Because DIS3Transfer carries a single Project, device
 * settings are reached through getProject().getDevice().
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Project extends EObject {
	String getProjectid();

	void setProjectid(String value);

	String getLevel1();

	void setLevel1(String value);

	String getLevel2();

	void setLevel2(String value);

	String getName();

	void setName(String value);

	String getVersion();

	void setVersion(String value);

	String getAuthor();

	void setAuthor(String value);

	String getDate();

	void setDate(String value);

	String getComment();

	void setComment(String value);

	Device getDevice();

	void setDevice(Device value);

	Tool getTool();

	void setTool(Tool value);
}
