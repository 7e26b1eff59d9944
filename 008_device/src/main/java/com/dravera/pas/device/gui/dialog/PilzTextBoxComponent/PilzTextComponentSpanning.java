package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class PilzTextComponentSpanning extends AbstractPilzTextComponent { 
	/**
	 * Entry is limited to 80 characters, longer than the 63 allowed by PilzTextComponent.
	 */
	private static final int TEXT_LIMIT = 80;

	/**
	 * Constructor.
	 * Note that defaultString is not applied; the text starts empty.
	 * 
	 * @param parent
	 * @param style style of the composite
	 * @param defaultString not used
	 */
	public PilzTextComponentSpanning(Composite parent, int style, String defaultString)
	{
		super( parent, style );
	}
	
	/**
	 * Constructor with an empty initial text.
	 * 
	 * @param parent
	 * @param style style of the composite
	 */
	public PilzTextComponentSpanning(Composite parent, int style)
	{
		this( parent, style, "" );
	}	
	

	@Override
	protected void setOverallLayout()
	{
		GridLayout gl = new GridLayout();
		gl.marginTop = 0;
		gl.marginBottom = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.horizontalSpacing = 0;
		gl.verticalSpacing = 0;
		
		setLayout(gl);
		
		GridData txtGD = new GridData( GridData.FILL_HORIZONTAL );
		txtGD.grabExcessHorizontalSpace = true;
		// The composite sets its own layout data, so the parent must use a GridLayout.
		setLayoutData(txtGD);
	}

	@Override
	protected void setTextFieldLayout()
	{
		// The field fills the composite horizontally, so it takes the full spanned width.
		GridData txtGD = new GridData( GridData.FILL_HORIZONTAL );
		txtGD.grabExcessHorizontalSpace = true;
		_textField.setLayoutData(txtGD);
	}

	@Override
	protected int getTextFieldLength()
	{
		return TEXT_LIMIT;
	}
}
