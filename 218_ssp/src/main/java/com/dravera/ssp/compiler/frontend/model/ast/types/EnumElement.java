package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class EnumElement extends AAstNode
{
	private static final long	serialVersionUID	= -750976917073325586L;
	private String				valueString;
	/**
	 * Set by EnumerationType.addElement to the ordinal position, so it starts at 0 for elements
	 * not yet added.
	 */
	private int					value				= 0;


	/**
	 * The token text becomes the element name, and the token position is recorded for error
	 * reporting.
	 */
	public EnumElement(final CToken val)
	{
		this.setTextCoordinates(val); // Row, Column, and Offset in the Code
		this.setValueString(val.getText());
	}


	public EnumElement()
	{
	}


	/**
	 * Execute a walker on this Ast. Usefull for e.g. the visitor pattern. <BR>
	 * Using this, the walker can iterate the Ast in more extended ways.
	 * 
	 * @see IAstWalker
	 */
	@Override
	public void acceptWalker(final IAstWalker walker)
	{
		// no traverser needed.
	}


	public String getInterfaceString()
	{
		return valueString;
	}


	public void setValue(final int value)
	{
		this.value = value;
	}


	public int getValue()
	{
		return value;
	}


	public void setValueString(final String valueString)
	{
		// Interned through StringCache so equal names share one instance.
		this.valueString = StringCache.intern(valueString);
	}


	public String getValueString()
	{
		return valueString;
	}


	@Override
	public String toString()
	{
		String str = "[EnumerationElement]\n";
		str += this.getClass().toString() + "\n";
		str += "Name: " + this.valueString + "\n";
		str += describeLocation();
		return str;
	}
}
