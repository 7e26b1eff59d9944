/*
 * Abstract base for displayers that live as draw2d figures inside a ladder symbol of the LD
 * powerflow view, not as SWT controls in a row. A subclass's create fills _editPart and
 * _containerFigure from the source element, and getFigure, useLarge and useSmall act on whatever
 * figure it placed there. _format is kept here, so subclasses that write it directly and callers
 * of setFormat share one field. redraw, resize and addDefaultActions do nothing for every LD
 * displayer unless a subclass overrides them.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import org.eclipse.draw2d.Figure;
import org.eclipse.gef.GraphicalEditPart;

/** This class is the abstract base class for the displayers of the LD powerflow view: figures in the ladder symbol of their variable. */
public abstract class ADisplayerLD extends AADisplayer
{
	/** The format to use for plain type displayers. */
	protected FormatTypes _format;
	/** The edit part of the ladder symbol. */
	protected GraphicalEditPart _editPart;
	/** The figure holding the variable name, which also takes the displayer. */
	protected Figure _containerFigure;

	/** Creates a displayer in the ladder symbol of the source element.
	 * @param element The source element for which to create the displayer.
	 */
	public abstract void create(ActiveSourceElementLD element);

	/** Gets the figure of the displayer.
	 * @return The figure.
	 */
	public abstract Figure getFigure();

	/** Shows the value in a wide figure. */
	public abstract void useLarge();

	/** Shows the value in a narrow figure. */
	public abstract void useSmall();

	/** Gets the edit part of the ladder symbol.
	 * @return The edit part.
	 */
	public GraphicalEditPart getEditPart()
	{
		// Null until a subclass's create has copied it from the source element.
		return _editPart;
	}

	/** Gets the figure holding the variable name.
	 * @return The figure.
	 */
	public Figure getContainerFigure()
	{
		// Null until create has run with a source element; EmptyDisplayerLD also returns this as
		// its own figure.
		return _containerFigure;
	}

	/** Sets the format to use for plain type displayers.
	 * @param format The format to use.
	 */
	public void setFormat(FormatTypes format)
	{
		// Stores the format with no check; PlainDisplayerLD overrides this to refuse formats that
		// checkAllowedFormatChange rejects.
		_format = format;
	}

	/** Gets the format.
	 * @return The format.
	 */
	public FormatTypes getFormat()
	{
		// Null until a format is set or taken from the first value by a subclass.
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
}
