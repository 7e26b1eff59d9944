/*
 * Immutable holder of a block annotation's name, offsets and size; every field is final and set
 * only in the constructor.
 */
package com.dravera.pas.pmulti.pmultiModel.ast.util;

/**
 * Place and size of a block's annotation (comment box): the offsets from the top left corner of
 * the block and the width and height.
 */
public class AnnotationPropInfo
{
	private final String _name;

	private final int _xOffset;

	private final int _yOffset;

	private final int _width;

	private final int _height;

	public AnnotationPropInfo(String name, int xOffset, int yOffset, int width, int height)
	{
		// Performs no checks: negative offsets or sizes and a null name are kept as given.
		_name = name;
		_xOffset = xOffset;
		_yOffset = yOffset;
		_width = width;
		_height = height;
	}

	/**
	 * The name of the block the annotation belongs to.
	 */
	public String getName()
	{
		return _name;
	}

	public int getXOffset()
	{
		return _xOffset;
	}

	public int getYOffset()
	{
		return _yOffset;
	}

	public int getWidth()
	{
		return _width;
	}

	public int getHeight()
	{
		return _height;
	}
}
