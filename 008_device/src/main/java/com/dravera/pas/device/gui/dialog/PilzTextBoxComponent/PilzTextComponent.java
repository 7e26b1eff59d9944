package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

public class PilzTextComponent extends AbstractPilzTextComponent
{
	/**
	 * Entry is limited to 63 characters through setTextLimit.
	 */
	private final int TEXT_LIMIT = 63;

	/**
	 * Overrides the 120 pixel width set in setTextFieldLayout; this does nothing once the field is
	 * disposed.
	 */
	public void setDefaultWidth( int defaultWidth )
	{
		RowData rd = new RowData();
		rd.width = defaultWidth;
		if (!_textField.isDisposed())
		{
			_textField.setLayoutData(rd);
			this.redraw();
		}
	}

	/**
	 * Constructor.
	 * Note that defaultString is not applied; the text starts empty.
	 * 
	 * @param parent
	 * @param style style of the composite
	 * @param defaultString not used
	 */
	public PilzTextComponent(Composite parent, int style, String defaultString)
	{
		// The empty initial text comes from the two-argument super constructor.
		super( parent, style );
	}
	
	/**
	 * Constructor with an empty initial text.
	 * 
	 * @param parent
	 * @param style style of the composite
	 */
	public PilzTextComponent(Composite parent, int style)
	{
		this( parent, style, "" );
	}	
	
	@Override
	protected void setOverallLayout()
	{
		RowLayout compositeRL = new RowLayout( SWT.HORIZONTAL );
		compositeRL.marginTop = 0;
		compositeRL.marginBottom = 0;
		compositeRL.marginLeft = 0;
		compositeRL.marginRight = 0;
		compositeRL.fill = true;
		compositeRL.wrap = false;
		this.setLayout(compositeRL);
	}

	@Override
	protected void setTextFieldLayout()
	{
		RowData rd = new RowData();
		// The default field width is 120 pixels until setDefaultWidth changes it.
		rd.width = 120;
		_textField.setLayoutData(rd);
	}

	@Override
	protected int getTextFieldLength()
	{
		return TEXT_LIMIT;
	}
}
