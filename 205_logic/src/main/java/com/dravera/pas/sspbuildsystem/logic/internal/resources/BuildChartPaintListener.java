package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;

/**
 * Draws the image once and then disposes it, so a listener serves only a single paint.
 */
class BuildChartPaintListener implements PaintListener{
	private final Image image;

	BuildChartPaintListener(Image image) {
		this.image = image;
	}
	
	@Override
	public void paintControl(PaintEvent e) {
		e.gc.drawImage(image, 1, 1);
		// Any later paint event would draw an already disposed image and fail.
		image.dispose();
	}
	
	
}
