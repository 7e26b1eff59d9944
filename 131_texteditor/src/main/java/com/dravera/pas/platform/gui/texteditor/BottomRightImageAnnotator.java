/*
 * A composite image the size of the base image. It draws the base at the origin, then the overlay,
 * scaled down to at most half the width and height and placed flush with the bottom right corner.
 */
package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * Draws a small image (e.g. the error sign) over the bottom right corner of a base image, as the
 * editor title shows a POU with errors.
 */
public class BottomRightImageAnnotator extends CompositeImageDescriptor {

	private final Image _base;

	private final Image _overlay;

	public BottomRightImageAnnotator(Image base, Image overlay) {
		_base = base;
		_overlay = overlay;
	}

	@Override
	protected void drawCompositeImage(int width, int height) {
		drawImage(_base.getImageData(), 0, 0);
		ImageData overlay = _overlay.getImageData();
		// Example: with a 16x16 base, an 8x8 overlay keeps its size and is drawn at (8,8), while a
		// 16x16 overlay is shrunk to 8x8.
		int overlayWidth = Math.min(overlay.width, width / 2);
		int overlayHeight = Math.min(overlay.height, height / 2);
		drawImage(overlay.scaledTo(overlayWidth, overlayHeight), width - overlayWidth, height - overlayHeight);
	}

	@Override
	protected Point getSize() {
		return new Point(_base.getBounds().width, _base.getBounds().height);
	}
}
