/*
 * Stacks a given number of BorderComposite children in one column with no gaps, so they read as
 * one framed box split into rows. Callers fetch the children through getBorderCompositeComponents
 * and fill them.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class DividedComposite extends Composite
{


	private BorderComposite[] _borderComposites;

	/**
	 * 
	 * @param parent
	 * @param borderThickness
	 * @param borderColor
	 * @param InnerColor
	 * @param numberOfChildren
	 */
	public DividedComposite(Composite parent, int borderThickness, Color borderColor, Color InnerColor, int numberOfChildren)
	{
		super(parent, SWT.NONE);
		GridLayout layout = setZeroMargins(new GridLayout(1, false));
		this.setLayout(layout);
		_borderComposites = new BorderComposite[numberOfChildren];
		for (int i = 0; i < numberOfChildren; i++)
		{
			// Only the first child gets a top edge, while every later child relies on the bottom
			// edge of the one above, so dividers are one line thick instead of two.
			int top = i == 0 ? borderThickness : 0;
			_borderComposites[i] = new BorderComposite(this, top, borderThickness, borderThickness, borderThickness, borderColor, InnerColor);
			// These zeros do not last: BorderComposite.setLayout resets margins and spacing from
			// the child's thicknesses before installing the layout.
			_borderComposites[i].setLayout(setZeroMargins(new GridLayout(1, true)));
			_borderComposites[i].setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		}
	}

	/**
	 * get the border composite components of this
	 * @return
	 */
	public BorderComposite[] getBorderCompositeComponents()
	{
		return _borderComposites;
	}

	/**
	 * sets margin to 0
	 * @param layout 
	 * @return 
	 */
	private GridLayout setZeroMargins(GridLayout layout)
	{
		layout.marginBottom = 0;
		layout.marginTop = 0;
		layout.marginRight = 0;
		layout.marginLeft = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		return layout;
	}
}
