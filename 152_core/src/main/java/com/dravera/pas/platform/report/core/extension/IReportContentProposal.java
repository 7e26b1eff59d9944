/*
 * Describes a template tag both as a content-assist entry (label, content, description, image,
 * cursor) and as the value that replaces the tag in a report.
 */
package com.dravera.pas.platform.report.core.extension;

import org.eclipse.swt.graphics.Image;

/**
 * One value a report template can show: its tag label (e.g. "${AUTHOR}"), the text inserted when
 * the proposal is chosen, and the value that replaces the tag when the report is made.
 */
public interface IReportContentProposal {

	String getLabel();

	String getContent();

	String getDescription();

	Image getImage();

	/**
	 * Index within the inserted content where the caret is placed after the proposal is accepted.
	 */
	int getCursorPosition();

	/**
	 * @return the value the tag stands for, or null if there is none
	 */
	String getValue();
}
