/*
 * Draws a coloured frame around a composite and uses the four per-side thicknesses as GridLayout
 * margins, so that child controls sit inside the frame. Each time a layout is set, its margins and
 * spacing are derived again from the thicknesses. A paint listener strokes one rectangle whose
 * line width is the largest thickness. The current GridData is tracked so that setSize can also
 * write size hints that survive later layout passes.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

public class BorderComposite extends Composite
{
	private static final String INCOMPATABLE_LAYOUT_ERROR_MESSAGE = "BorderComposite layout must be a GridLayout not [%s]";
	/**
	 * The GridData that setSize writes its hints into; it is replaced whenever setLayoutData is
	 * called.
	 */
	private GridData _borderData;
	private GridLayout _borderlayout;
	private int _borderTop;
	private int _borderBottom;
	private int _borderleft;
	private int _borderRight;
	private final PaintListener _paintListener;

	/**
	 * 
	 * @param parent
	 * @param borderTopThick
	 * @param borderBottomThick
	 * @param borderLeftThick
	 * @param borderRightThick
	 * @param borderColor
	 * @param InnerColor
	 */
	public BorderComposite(final Composite parent, int borderTopThick, int borderBottomThick, int borderLeftThick,int borderRightThick, Color borderColor, Color InnerColor)
	{
		super(parent, SWT.NONE);
		_borderTop= borderTopThick;
		_borderBottom=borderBottomThick;
		_borderleft=borderLeftThick;
		_borderRight=borderRightThick;
		this.setBackground(InnerColor);
		// Default layout data is centered and does not grab space, so the composite keeps the
		// hints given through setSize unless a caller replaces this data.
		_borderData = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		this.setLayoutData(_borderData);
		
		_borderlayout = new GridLayout(1, false);
		setMarginAndSpacing(_borderlayout, _borderTop, _borderBottom, _borderleft, _borderRight);
	
		this.setLayout(_borderlayout);

		_paintListener = new PaintListener()
		{
			@Override
			public void paintControl(PaintEvent e)
			{
				// A maximum of zero skips drawing entirely, so a composite with all thicknesses 0
				// shows no frame.
				int borderThickness = getLargestThickness();
				if (borderThickness > 0)
				{
					e.gc.setLineWidth(borderThickness);
					e.gc.setForeground(borderColor);
					Rectangle borderCompositeBounds = BorderComposite.this.getBounds();
					// The rectangle starts at 1 - t, grows by t, is moved in by the left and top
					// thickness, and shrinks by both side thicknesses. With all sides 3 on a
					// 100x50 composite it becomes (1, 1, 97, 47), so the 3-pixel line fills the
					// margin. With top 0, y stays at 1 - 3 = -2, which puts that edge beyond the
					// top of the control.
					borderCompositeBounds = new Rectangle(1 - borderThickness, 1 - borderThickness,
							borderCompositeBounds.width + borderThickness, borderCompositeBounds.height + borderThickness);
					borderCompositeBounds.x += _borderleft;
					borderCompositeBounds.y += _borderTop;
					borderCompositeBounds.width -=  (_borderleft + _borderRight);
					borderCompositeBounds.height -= (_borderTop + _borderBottom);
					e.gc.drawRectangle(borderCompositeBounds);
				}
			}
		};
		this.addPaintListener(_paintListener);
	}
	public BorderComposite(final Composite parent, int topBottom, int sides, Color borderColor, Color innerColor)
	{
		this(parent, topBottom, topBottom, sides, sides, borderColor, innerColor);
	}
	public BorderComposite(final Composite parent, int borderThickness, Color borderColor, Color innerColor)
	{
		this(parent, borderThickness, borderThickness, borderThickness, borderThickness, borderColor, innerColor);
	}
	/**
	 * get the largest thickness 
	 * @return
	 */
	protected int getLargestThickness()
	{
		// The array always holds four values, so getAsInt cannot fail.
		return Arrays.stream(new int[]{_borderTop, _borderBottom, _borderleft,_borderRight}).max().getAsInt();
	
	}

	/**
	 * Sets the size of the composite.
	 */
	@Override
	public void setSize(Point size)
	{
		setSize(size.x, size.y);
	}

	/**
	 * Sets the size of the composite and its size hints.
	 */
	@Override
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		// The hints make a parent GridLayout keep this width and height; without them, the next
		// layout pass would recompute the size from the children.
		_borderData.heightHint = height;
		_borderData.widthHint = width;
	}
	/**
	 * A helper method to setup the margins and spacing of the given layout.
	 * @param layout
	 * @param top 
	 * @param bottom 
	 * @param left 
	 * @param right 
	 */
	private void setMarginAndSpacing(GridLayout layout, int top, int bottom, int left, int right)
	{
		// GridLayout adds marginWidth to marginLeft and marginRight, and marginHeight to marginTop
		// and marginBottom, so each side's inset is the largest thickness plus that side's own
		// thickness. For example, top 0 with the other sides 3 gives a top inset of 3 and a left
		// inset of 6.
		int largestThickness = getLargestThickness();
		layout.horizontalSpacing = largestThickness + 1;
		layout.verticalSpacing = largestThickness + 1;
		layout.marginWidth = largestThickness;
		layout.marginHeight = largestThickness;
		layout.marginLeft = left;
		layout.marginRight = right;
		layout.marginTop = top;
		layout.marginBottom = bottom;
	}

	/**
	 * Sets the layout which is associated with the receiver; it must be a GridLayout.
	 */
	@Override
	public void setLayout(Layout layout)
	{
		// The class is compared exactly, so subclasses of GridLayout are rejected too. Margins and
		// spacing are rewritten from the thicknesses before the layout is installed, which
		// overrides any values the caller set.
		if (GridLayout.class == layout.getClass())
		{
			setMarginAndSpacing((GridLayout)layout, _borderTop, _borderBottom, _borderleft, _borderRight);
			super.setLayout(layout);
		}
		else
		{
			throw new RuntimeException(String.format(INCOMPATABLE_LAYOUT_ERROR_MESSAGE, layout.getClass().getName()));
		}
	}

	/**
	 * Sets the receiver's grid data to the argument, which may be null
	 */
	@Override
	public void setLayoutData(Object layoutData)
	{
		// Layout data of any other type fails this cast with a ClassCastException.
		_borderData = (GridData)layoutData;
		super.setLayoutData(layoutData);
	}

	/**
	 * disposes the receiver 
	 */
	@Override
	public void dispose()
	{
		this.removePaintListener(_paintListener);
	
		super.dispose();
	}
}
