package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

/**
 * The {@link IOPortComposite} can be marked as in use. In use IO Ports are
 * part of the currently open Safety Card. Unused IO Ports are IO Ports that
 * are defined in the Safety Card but not used within it.
 * 
 * 
 */
public class IOPortComposite extends BorderComposite {

	/**
	 * This value contains if the {@link IOPortComposite} is part of the
	 * {@link SafetyCard} or not ( <code>true</code> or <code>false</code>).
	 */
	private boolean _inUse = false;

	/**
	 * This val contains the {@link PaintListener} that paints the in use marker
	 * to display that the {@link IOPortComposite} is part of the {@link SafetyCard}.
	 */
	private final PaintListener _inUseMarkerPaintListener;

	/**
	 * This value contains the {@linkplain Color} of the {@link IOPortComposite} outer circle.
	 */
	private final Color _wireColor;

	/**
	 * This value contains the {@linkplain Color} of the
	 * {@link IOPortComposite} inner circle.
	 */
	private final Color _wireInnerColor;

	/**
	 * The width for the outer circle of {@link IOPortComposite}.
	 */
	private final int _ovalWidth;
	
	/**
	 * The height for the outer circle of {@link IOPortComposite}.
	 */
	private final int _ovalHeight;

	/**
	 * The radius of the inner circle of {@link IOPortComposite}.
	 */
	private final int _inUseMarkerRadius;

	/**
	 * This value contains the thickness of the circle cover.
	 */
	private final int _coverThickness;

	/**
	 * This int contains the x value of the {@link IOPortComposite} center position.
	 */
	private final int _xCenter;

	/**
	 * This int contains the y value of the {@link IOPortComposite} center position.
	 */
	private final int _yCenter;

	/**
	 * This int contains the x value that is needed to paint the inner
	 * {@link IOPortComposite} oval.
	 */
	private final int _x;

	/**
	 * This int contains the y value that is needed to paint the inner
	 * {@link IOPortComposite} oval.
	 */
	private final int _y;

	/**
	 * Creates a {@link IOPortComposite}.
	 * @param parent - the parent of the {@link IOPortComposite}.
	 * @param borderThickness - thickness of the border of the
	 * 	{@link IOPortComposite}.
	 * @param borderColor - Color of the border of the {@link IOPortComposite}.
	 * @param innerColor - the color of the inner area of the
	 *  {@link IOPortComposite}.
	 * @param wireColor - the color of the outer circle of the
	 * 	{@link IOPortComposite}.
	 * @param wireInnerColor - the color of the inner circle of the
	 * 	{@link IOPortComposite}.
	 * @param inUseMarkerRadius - the radius of the inner circle of the 
	 * 	{@link IOPortComposite}.
	 * @param coverThickness - the thickness of the circle cover of the 
	 * 	{@link IOPortComposite}.
	 * @param hight - the hight of the {@link IOPortComposite}.
	 * @param width - the width of the {@link IOPortComposite}.
	 */
	public IOPortComposite(Composite parent, int borderThickness,
			Color borderColor,
			Color innerColor,
			Color wireColor,
			Color wireInnerColor,
			int inUseMarkerRadius,
			int coverThickness,
			int hight,
			int width) {
		// Border thickness and colours go to the parent; everything below only concerns the in-use
		// marker circle drawn inside the border.
		super(parent, borderThickness, borderColor, innerColor);
		_wireColor = wireColor;
		_wireInnerColor = wireInnerColor;
		_inUseMarkerRadius = inUseMarkerRadius;
		_coverThickness = coverThickness;
		// The marker oval is a circle of diameter 2 * radius, e.g. radius 6 gives a 12 x 12
		// bounding box.
		_ovalWidth = inUseMarkerRadius * 2;
		_ovalHeight = inUseMarkerRadius * 2;

		// Integer division, so an odd size rounds down: width 25 gives a center x of 12.
		_xCenter = width / 2;
		_yCenter = hight / 2;

		// The oval's top-left corner sits one radius up and left of the center, e.g. center 12 and
		// radius 6 give 6, so the circle is centered.
		_x = _xCenter - _inUseMarkerRadius;
		_y = _yCenter - _inUseMarkerRadius;
		
		// setSize takes width then height, so hight is passed as width and width as height; the
		// center above uses them the other way round, so only a square size keeps the marker
		// centered.
		setSize(hight, width);

		_inUseMarkerPaintListener = new PaintListener() {
			
			@Override
			public void paintControl(PaintEvent e) {
				// The listener always stays registered; the in-use flag alone decides whether
				// anything is drawn, so toggling it needs only a redraw.
				if(_inUse) {
					GC gc = e.gc;
					// Fill first, then draw the outline with the cover thickness on top, so the
					// outline stays visible over the filled circle.
					gc.setAntialias(SWT.ON);
					gc.setBackground(_wireInnerColor);
					gc.fillOval(_x, _y, _ovalWidth, _ovalHeight);
					gc.setForeground(_wireColor);
					gc.setLineWidth(_coverThickness);
					gc.drawOval(_x, _y, _ovalWidth, _ovalHeight);					
				}
			}
		};
		
		addPaintListener(_inUseMarkerPaintListener);
	}
	
	/**
	 * Returns true if the {@link IOPortComposite} is part of the safety card.
	 * @return <code>true</code> if the {@link IOPortComposite} is part of the
	 * 	safety card. Otherwise <code>false</code>
	 */
	public boolean isInUse() {
		return _inUse;
	}

	/**
	 * Sets if the {@link IOPortComposite} is part of the {@link SafetyCard}
	 * or not.
	 * @param inUse - Marker whether the {@link IOPortComposite} is part
	 * 	of the {@link SafetyCard}.
	 */
	public void setInUse(boolean inUse) {
		// Redraw only on an actual change, so repeated calls with the same value cost no repaint.
		if(_inUse != inUse) {
			_inUse = inUse;
			redraw();
		}
	}

	@Override
	public void dispose() {
		// Removed before super.dispose() while the widget is still valid.
		removePaintListener(_inUseMarkerPaintListener);
		super.dispose();
	}
}
