package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.templates.resources.Messages;

/**
 * Sections of a report template. The sequence sets the order on save: HEADER 0, CONTENT 1, FOOTER
 * 2, CSS 3. CSS has an empty id and no CSS class because it is stored in a separate .css file
 * rather than as an element.
 */
public enum BlockType {

	/**
	 * Only CSS is marked as a style sheet, so it is read from and written to the .css file.
	 */
	CSS("", "Report CSS Styles", 3, "", Messages.Template_Style_Sheet, true, true, true, false), //
	/**
	 * HEADER and FOOTER are the only types that can be resized.
	 */
	HEADER("header", "Report Template Header", 0, "header-section-class", Messages.Header_Block_Title, true, true,
			false, true), //
	CONTENT("content", "Report Template Cover Content", 1, "content-section-class", Messages.Content_Block_Title, true,
			true, false, false), //
	FOOTER("footer", "Report Template Footer", 2, "footer-section-class", Messages.Footer_Block_Title, true, true,
			false, true);

	/**
	 * Matched against the HTML id attribute of the section element; on load the lower-cased enum
	 * name is used, which equals this id for every non-CSS type.
	 */
	private final String id;
	private final int sequence;
	private final String title;
	private final String cssClass;
	private final String description;
	private final boolean displayable;
	private final boolean editable;
	private final boolean styleSheet;
	private final boolean resize;

	/**
	 * Constructor for BlockType.
	 * 
	 * @param id
	 *            id attribute of the corresponding html element
	 * @param description
	 * @param sequence
	 * @param cssClass
	 * @param title
	 * @param displayable
	 *            true if content of {@link Block} is expected to be displayed
	 * @param editable
	 *            true if block is editable
	 * @param styleSheet
	 *            identifies if the block represents a style sheet
	 * @param resize
	 *            true if block can be resized
	 */
	private BlockType(final String id, final String description, final int sequence, final String cssClass,
			final String title, final boolean displayable, final boolean editable, boolean styleSheet,
			final boolean resize) {
		this.id = id;
		this.sequence = sequence;
		this.title = title;
		this.cssClass = cssClass;
		this.description = description;
		this.displayable = displayable;
		this.editable = editable;
		this.styleSheet = styleSheet;
		this.resize = resize;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the sequence
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the cssClass
	 */
	public String getCssClass() {
		return cssClass;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the displayable
	 */
	public boolean isDisplayable() {
		return displayable;
	}

	/**
	 * @return the editable
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * @return the styleSheet
	 */
	public boolean isStyleSheet() {
		return styleSheet;
	}

	/**
	 * Can the block be re-sized.
	 * 
	 * @return resize true if user is allowed to re-size block
	 */
	public boolean canReSize() {
		return resize;
	}
}
