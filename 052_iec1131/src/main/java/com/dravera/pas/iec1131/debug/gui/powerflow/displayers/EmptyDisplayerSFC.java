package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;

import org.eclipse.draw2d.Figure;

/** This class is for a displayer that does nothing. */
public class EmptyDisplayerSFC extends ADisplayerSFC
{
	/**
	 * Holds no figure, so it can stand in where a displayer is needed but nothing should be drawn.
	 */
	public EmptyDisplayerSFC()
	{
		// NOP
	}

	/** Creates a displayer for the power flow view inside the SFC editor.
	 * @param sourceElement The source element for which to create the displayer.
	 */
	@Override
	public void create(ActiveSourceElementSFC sourceElement)
	{
		// A null element is ignored rather than rejected, as no state is built from it.
		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);			
		}
	}

	/**
	 * Always null; callers of this figure must handle a missing figure.
	 */
	@Override
	public Figure getPfVarValueFigure()
	{
		return null;
	}
	
	/** Sets the value from the download debug values.
	 * @param value The value. This parameter is ignored.
	 */
	@Override
	public void setValue(AValue value)
	{
		// NOP
	}
	
	/** Disposes an empty displayer. */
	@Override
	public void dispose()
	{
		// NOP
	}

	/** Checks if a type is supported. The method returns always true.
	 * @param typeName Param is ignored.
	 * @return Always true.
	 */
	@Override
	public boolean isTypeSupported(String typeName)
	{
		return true;
	}
}
