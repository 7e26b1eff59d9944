/*
 * Placeholder displayer for LD ladder symbols: it registers with the source element and takes over
 * its edit part and name figure, but adds no figure of its own. Values are ignored, dispose only
 * notifies listeners, and its figure is the variable-name figure.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;

import org.eclipse.draw2d.Figure;

/** This class is for a displayer of the LD powerflow view that shows nothing (structured variables). */
public class EmptyDisplayerLD extends ADisplayerLD
{
	@Override
	public void create(ActiveSourceElementLD sourceElement)
	{
		// With a null element nothing is registered and both fields stay null, so getFigure
		// returns null.
		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);
			_editPart = sourceElement.getEditPart();
			_containerFigure = sourceElement.getContainerFigure();
		}
	}

	/**
	 * The empty displayer adds no figure; it stands for the figure of the variable name, so its
	 * visibility is that of the name.
	 */
	@Override
	public Figure getFigure()
	{
		// Null when create got a null element.
		return _containerFigure;
	}

	/** Sets the value from the download debug values.
	 * @param value The value. This parameter is ignored.
	 */
	@Override
	public void setValue(AValue value)
	{
		// NOP
	}

	@Override
	public void dispose()
	{
		// Nothing was added to the symbol, so there is nothing to remove; listeners are told every
		// time this is called.
		sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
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

	@Override
	public void useLarge()
	{
		// NOP
	}

	@Override
	public void useSmall()
	{
		// NOP
	}
}
