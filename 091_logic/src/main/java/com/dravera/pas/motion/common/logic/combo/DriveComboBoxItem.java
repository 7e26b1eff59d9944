/*
 * Pairs a display text with a parameter string for one combo entry; both default to empty strings.
 */
package com.dravera.pas.motion.common.logic.combo;

public class DriveComboBoxItem
{
	private String text = "";
	private String parameter = "";
	
	public DriveComboBoxItem()
	{
	}
	
	public DriveComboBoxItem(String text, String parameter)
	{
		this.text = text;
		this.parameter = parameter;
	}
	
	@Override
	public String toString()
	{
		// Widgets that render items through toString show only the text.
		return this.text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getParameter()
	{
		return parameter;
	}

	public void setParameter(String parameter)
	{
		this.parameter = parameter;
	}
}
