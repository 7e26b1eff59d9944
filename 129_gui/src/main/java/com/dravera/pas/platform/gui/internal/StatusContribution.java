/*
 * A status line item that shows a text, image and tool tip in a CLabel preceded by a separator.
 * The setters store the values and push them to the label through updateLabel, which does nothing
 * until fill has created the label. fill then applies the stored values. Text changes ask the
 * parent manager to update, so the line is laid out again.
 */
package com.dravera.pas.platform.gui.internal;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.StatusLineLayoutData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * An item of the workbench status line that shows a text with an optional image and tool tip.
 * The text, image and tool tip may be set before or after the status line has created the label;
 * the label always shows the last values set.
 */
public class StatusContribution extends ContributionItem {

	/**
	 * Minimum width of the label in characters, so that short texts do not make the status line
	 * jump.
	 */
	private static final int MIN_CHARS = 10;

	/**
	 * Created by fill and set to null by dispose. While it is null, the values are only stored.
	 */
	private CLabel label;

	private String text = ""; //$NON-NLS-1$

	private Image image;

	private String toolTip;

	public StatusContribution(String id) {
		super(id);
	}

	@Override
	public void fill(Composite parent) {
		Label separator = new Label(parent, SWT.SEPARATOR);
		label = new CLabel(parent, SWT.SHADOW_NONE);

		GC gc = new GC(parent);
		gc.setFont(parent.getFont());
		// The label is at least ten average characters wide: at 7.2 pixels per character the hint
		// is ceil(72.0) = 72 pixels.
		int widthHint = (int) Math.ceil(gc.getFontMetrics().getAverageCharacterWidth() * MIN_CHARS);
		int heightHint = gc.getFontMetrics().getHeight();
		// The GC holds a native resource and is needed only for measuring, so it is disposed
		// before the layout data is set.
		gc.dispose();

		StatusLineLayoutData data = new StatusLineLayoutData();
		data.widthHint = widthHint;
		label.setLayoutData(data);

		data = new StatusLineLayoutData();
		// The separator is as tall as one line of the parent's font.
		data.heightHint = heightHint;
		separator.setLayoutData(data);

		updateLabel();
	}

	/**
	 * Sets the text and the image; the tool tip is cleared.
	 */
	public void setText(String text, Image image) {
		setText(text, image, null);
	}

	/**
	 * Sets the text, the image and the tool tip of the item.
	 */
	public void setText(String text, Image image, String toolTip) {
		// Null becomes the empty string, so the label never gets a null text.
		this.text = text == null ? "" : text; //$NON-NLS-1$
		this.image = image;
		this.toolTip = toolTip;
		updateLabel();
		// A changed text may need another width, so the status line lays out again.
		IContributionManager parent = getParent();
		if (parent != null) {
			parent.update(true);
		}
	}

	/**
	 * Returns the text shown by the item.
	 */
	public String getText() {
		return text;
	}

	public Image getImage() {
		return image;
	}

	public String getToolTip() {
		return toolTip;
	}

	@Override
	public void setVisible(boolean visible) {
		// The parent is marked dirty only on a real change, so repeated calls with the same value
		// cause no new layout.
		if (isVisible() != visible) {
			super.setVisible(visible);
			IContributionManager parent = getParent();
			if (parent != null) {
				parent.markDirty();
			}
		}
	}

	@Override
	public void dispose() {
		if (label != null && !label.isDisposed()) {
			label.dispose();
		}
		label = null;
		super.dispose();
	}

	private void updateLabel() {
		if (label == null || label.isDisposed()) {
			return;
		}
		label.setText(text);
		label.setImage(image);
		label.setToolTipText(toolTip);
	}
}
