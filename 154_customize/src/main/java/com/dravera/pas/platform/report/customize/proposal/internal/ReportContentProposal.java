/*
 * An immutable value holding a template tag. It implements JFace's content proposal so block
 * editors can offer it in content assist, and the report proposal interface, which adds the value
 * the tag stands for. All six parts are fixed at construction and returned unchanged.
 */
package com.dravera.pas.platform.report.customize.proposal.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.swt.graphics.Image;

/**
 * A template tag offered by content assist in the template's block editors, with the value it
 * stands for in a report.
 */
public class ReportContentProposal implements IContentProposal, IReportContentProposal {

	private final String label;
	private final String content;
	private final String description;
	private final Image image;
	private final int cursorPosition;
	private final String value;

	/**
	 * No argument is checked. The image may be null, as the project-name provider passes, and the
	 * value may be null when the tag has none.
	 */
	public ReportContentProposal(String label, String content, String description, Image image,
			int cursorPosition, String value) {
		this.label = label;
		this.content = content;
		this.description = description;
		this.image = image;
		// An index within content where the caret lands after insertion. For example, 0 puts it
		// before the tag.
		this.cursorPosition = cursorPosition;
		this.value = value;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Image getImage() {
		return image;
	}

	@Override
	public int getCursorPosition() {
		return cursorPosition;
	}

	@Override
	public String getValue() {
		return value;
	}
}
