/*
 * Settable project-level text fields for a card, including author, comment and tool version. The
 * date is kept as a plain string rather than as a date type.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

public interface SafetyCardIndividualProjectData extends EObject {

	String getProjectID();

	void setProjectID(String value);

	String getName();

	void setName(String value);

	String getAuthor();

	void setAuthor(String value);

	String getDate();

	void setDate(String value);

	String getComment();

	void setComment(String value);

	String getToolVersion();

	void setToolVersion(String value);

}
