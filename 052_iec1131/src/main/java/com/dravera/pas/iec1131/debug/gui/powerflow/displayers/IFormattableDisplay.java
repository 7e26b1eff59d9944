/*
 * Contract shared by displayers whose text follows a chosen format: the format can be set and
 * read, and the value behind the text can be fetched for the format menu.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;

/**
 * A displayer that shows its value in a chosen format (decimal, hex, binary...).
 */
public interface IFormattableDisplay
{
	/** Sets the format the value is shown in. */
	public void setFormat(FormatTypes format);

	/** Gets the format the value is shown in; null while no format is chosen. */
	public FormatTypes getFormat();

	/** Gets the value shown; null for a display that keeps no value of its own. */
	default AFormattableValue getValue()
	{
		// Default for implementers that keep no value; PlainDisplayer and PlainDisplayerLD
		// override it with their last value.
		return null;
	}
}
