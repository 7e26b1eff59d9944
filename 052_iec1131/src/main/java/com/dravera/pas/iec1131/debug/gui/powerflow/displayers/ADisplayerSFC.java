package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import org.eclipse.draw2d.Figure;

/** This class is the abstract base class for the SFC displayers. */
public abstract class ADisplayerSFC extends AADisplayer
{
	/** The format to use for plain type displayers. */
	protected FormatTypes _format;

	/** Creates a displayer for the power flow view inside the SFC editor.
	 * @param element The source element for which to create the displayer.
	 */
	public abstract void create(ActiveSourceElementSFC element);

	/** Sets the format to use for plain type displayers.
	 * @param format The format to use.
	 */
	public void setFormat(FormatTypes format)
	{
		// A null format is allowed here; subclasses that read it treat null as "use the value's
		// default format".
		_format=format;
	}

	/** Gets the format. 
	 * @return The format. 
	 */
	public FormatTypes getFormat()
	{
		// May be null until a format is set or derived from a value.
		return _format;
	}

	/** Redraws a displayer. */
	@Override
	public void redraw()
	{
		// NOP
	}

	/** Add default menus related to the displayer. */
	@Override
	protected void addDefaultActions()
	{
		// NOP
	}

	/** Resizes a displayer. */
	@Override
	public void resize()
	{
		// NOP
	}

	/** Gets the displayer.
	 * @return The displayer.
	 */
	public abstract Figure getPfVarValueFigure();
}
