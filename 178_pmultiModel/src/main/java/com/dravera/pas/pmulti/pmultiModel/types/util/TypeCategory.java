/*
 * Four block type categories, each tied to the string stored in blocks and types. toString returns
 * that literal, so printing or concatenating a constant yields the stored form.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

/**
 * Category of a block type; the literal is the string the blocks and types store as their type
 * category.
 */
public enum TypeCategory
{
	SENSOR_BLOCK("SensorBlock"),
	FUNCTION_BLOCK("FunctionBlock"),
	ASPECT_BLOCK("AspectBlock"),
	COMPOUND_BLOCK("CompoundBlock");

	private final String literal;

	private TypeCategory(String literal)
	{
		this.literal = literal;
	}

	public String getLiteral()
	{
		return literal;
	}

	@Override
	public String toString()
	{
		return literal;
	}
}
