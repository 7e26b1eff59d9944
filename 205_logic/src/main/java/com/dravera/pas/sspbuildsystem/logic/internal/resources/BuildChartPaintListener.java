package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;

/**
 * Draws the image on every paint and disposes it together with the painted control.
 */
class BuildChartPaintListener implements PaintListener{
	private final Image image;
	private boolean disposeHooked;

	BuildChartPaintListener(Image image) {
		this.image = image;
	}
	
	@Override
	public void paintControl(PaintEvent e) {
		e.gc.drawImage(image, 1, 1);
		// The image is kept for later paint events and released with the control.
		if (!disposeHooked) {
			disposeHooked = true;
			e.widget.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent event) {
					image.dispose();
				}
			});
		}
	}
	
	
}
