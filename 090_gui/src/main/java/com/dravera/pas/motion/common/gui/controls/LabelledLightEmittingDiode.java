package com.dravera.pas.motion.common.gui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class LabelledLightEmittingDiode extends Composite {
	private LightEmittingDiodeControl _led = null;
	
	/**
	 * Creates a LabelledLightEmittingDiode
	 * @param parent The parent Composite
	 * @param style The SWT style of the Composite
	 * @param name The Name of the LED
	 * @param isHorizontal Whether to align the label and the LED horizontally or vertically
	 */
	public LabelledLightEmittingDiode(Composite parent, int style, String name, boolean isHorizontal) {
		super(parent, style);
		
		int numColumns = 1;
		if (isHorizontal)
		{
			numColumns = 2;
		}
		
		// Two columns put label and LED side by side; one column stacks them.
		this.setLayout(new GridLayout(numColumns, false));
		this.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER,
				true, false));

		// The label is added first, so it comes left of or above the LED.
		Label l = new Label(this, SWT.NONE);
		l.setText(name);
		
		_led = new LightEmittingDiodeControl(this, SWT.NONE);
	}
	
	/**
	 * Returns the internal LightEmittingDiodeControl 
	 * @return the LightEmittingDiodeControl
	 */
	public LightEmittingDiodeControl getLEDControl(){
		return _led;
	}
}
