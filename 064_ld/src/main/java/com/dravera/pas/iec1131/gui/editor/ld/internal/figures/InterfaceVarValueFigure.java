package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import org.eclipse.draw2d.StackLayout;

/**
 * This class represents the variable value part of interface (i.e. EN, ENO, simple inputs/outputs).
 * Overridden to use a StackLayout.
 */
public class InterfaceVarValueFigure extends VarValueFigure {
	
	/**
	 * Constructor
	 */
	public InterfaceVarValueFigure(ColoringInfo info, int varCompartmentWidth) {
		super(info, varCompartmentWidth);
	}

	/**
	 * Set the Layout Manager
	 */
	@Override
	protected void setLayout(){
		// A StackLayout gives every child the full client area, layering them instead of placing
		// them side by side.
		setLayoutManager(new StackLayout());
	}
}
