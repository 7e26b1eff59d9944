package com.dravera.pas.motion.common.application;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows a CLabel with fixed text and optional colours. The fields are read only in fill, so the
 * label is not updated afterwards.
 */
public class StatusLineMessageLabelItem extends ContributionItem {

	/**
	 * Label
	 */
	private CLabel _statusLabel;

	/**
	 * Label text
	 */
	private String _labelText;

	/**
	 * Label background color
	 */
	private Color _bgdColor;

	/**
	 * Label foreground color
	 */
	private Color _foregroundColor;

	@Override
	/**
	 * Create the composite shown on the status line.
	 */
	public void fill(Composite parent) {

		_statusLabel = new CLabel(parent, SWT.NONE);
		_statusLabel.setData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		_statusLabel.setText(_labelText);
		_statusLabel.setBackground(_bgdColor);
		_statusLabel.setForeground(_foregroundColor);

		// Margins in pixels: left 10, top 2, right 10, bottom 0.
		_statusLabel.setMargins(10, 2, 10, 0);
	}

	/**
	 * Creates an item without label text.
	 */
	public StatusLineMessageLabelItem(String id) {
		// Colours stay null here, so the label uses the default colours.
		super(id);
	}

	public StatusLineMessageLabelItem(String id, String labelText) {
		super(id);
		_labelText = labelText;
	}

	/**
	 * Constructor
	 * 
	 * @param id
	 *            id of the contribution item
	 * @param labelText
	 *            label text
	 * @param bgdColor
	 *            label background color
	 * @param foregroundColor
	 *            label foreground color
	 */
	public StatusLineMessageLabelItem(String id, String labelText, Color bgdColor, Color foregroundColor) {
		super(id);
		_labelText = labelText;
		_bgdColor = bgdColor;
		_foregroundColor = foregroundColor;
	}
}
