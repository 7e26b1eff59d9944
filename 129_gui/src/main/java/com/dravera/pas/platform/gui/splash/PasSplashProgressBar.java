/*
 * Canvas that draws the splash-screen progress bar as a grey gradient with a border, overlaid by a
 * yellow fill in proportion to the work done. beginTask sets the total, worked adds to a running
 * sum and done fills the rest. Each of these calls triggers a redraw, and the paint listener
 * computes the fill from the two work fields.
 */
package com.dravera.pas.platform.gui.splash;

import com.dravera.pas.platform.gui.lookandfeel.ColorManager;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class PasSplashProgressBar extends Canvas {

	/**
	 * Construct a progress bar in the given parent.
	 * 
	 * @param parent
	 * @param style
	 *            The style of widget to construct.
	 */
	public PasSplashProgressBar(Composite parent, int style) {
		super(parent, style);
		init();
	}

	private final PilzColorEnum FOREGROUND_COLOR = PilzColorEnum.YELLOW;
	private final PilzColorEnum BACKGROUND_LIGHT_GREY = PilzColorEnum.GREY_4;
	private final PilzColorEnum BACKGROUND_GREY = PilzColorEnum.GREY_3;

	/**
	 * These colors are fetched from ColorManager in init and disposed when this widget is
	 * disposed.
	 */
	private Color _foregroundColor, _lightBackground, _darkBackground;

	private double _totalWork = 0;
	private double _sumWorked = 0;

	private void init() {
		_sumWorked = 0;
		_totalWork = 0;
		_foregroundColor = ColorManager.INSTANCE.getColor(FOREGROUND_COLOR);
		_lightBackground = ColorManager.INSTANCE
				.getColor(BACKGROUND_LIGHT_GREY);
		_darkBackground = ColorManager.INSTANCE.getColor(BACKGROUND_GREY);

		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				PasSplashProgressBar.this.widgetDisposed();
			}
		});

		addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {

				PasSplashProgressBar.this.paintControl(e);
			}
		});
	}

	private void widgetDisposed() {
		_foregroundColor.dispose();
		_lightBackground.dispose();
		_darkBackground.dispose();
	}

	private void paintControl(PaintEvent e) {
		Rectangle size = getBounds();
		// Nothing is drawn until beginTask sets a positive total, or whenever the reported work
		// exceeds the total, so the fill never spills past the border.
		if (size != null && _totalWork > 0 && _totalWork >= _sumWorked) {

			GC gc = e.gc;

			gc.setForeground(_lightBackground);
			gc.setBackground(_darkBackground);
			gc.fillGradientRectangle(0, 0, size.width - 1, size.height - 1, true);
			gc.drawRectangle(0, 0, size.width - 1, size.height - 1);
			// The fill covers the inner width, without the two border pixels: a width of 202 with
			// 30 of 120 done gives 200 * 0.25 = 50 pixels, starting at x=1.
			int progressWidth = new Double((size.width - 2) * (_sumWorked / _totalWork)).intValue();
			 
			gc.setBackground(_foregroundColor);
			gc.fillRectangle(1, 1, progressWidth, size.height - 2);
		}
	}

	public void beginTask(int totalWork) {
		_sumWorked = 0;
		_totalWork = totalWork;
		redraw();
	}

	public void worked(double work) {
		_sumWorked += work;
		redraw();
	}

	public void done() {
		// Adds exactly the remaining work, so the sum equals the total and the bar is drawn full.
		worked(_totalWork - _sumWorked);
	}
}
