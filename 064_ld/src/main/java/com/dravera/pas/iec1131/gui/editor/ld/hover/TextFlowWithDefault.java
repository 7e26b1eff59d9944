package com.dravera.pas.iec1131.gui.editor.ld.hover;

import org.eclipse.draw2d.text.FlowFigureLayout;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;

/**
 * A Draw2D TextFlow text with a default message. If the TextFlow text is empty (null
 * or whitespace) then the default message will replace it during getText()
 * 
 *
 */
public class TextFlowWithDefault extends TextFlow {

	/**
	 * Null means no fallback, and an empty text is then returned unchanged.
	 */
	private String _defaultMessage;

	public TextFlowWithDefault() {
		this(null);
	}

	/** The Constructor. */
	public TextFlowWithDefault(String defaultMessage) {
		_defaultMessage = defaultMessage;
	}

	/**
	 * Sets the default message.
	 *
	 * @param text
	 *            the new default message
	 */
	public void setDefaultMessage(String text) {
		_defaultMessage = text;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.text.TextFlow#getText()
	 */
	@Override
	public String getText() {
		String t = super.getText();
		// Whitespace-only text counts as empty, so "  " is replaced by the default when one is
		// set.
		return (_defaultMessage != null && (t == null || t.trim().isEmpty())) ? _defaultMessage : t;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.text.TextFlow#createDefaultFlowLayout()
	 */
	@Override
	protected FlowFigureLayout createDefaultFlowLayout() {
		// Soft wrap breaks lines at word boundaries and only splits a word that cannot fit on a
		// line by itself.
		return new ParagraphTextLayout(this, ParagraphTextLayout.WORD_WRAP_SOFT);
	}

}
