/*
 * Defines the two tree columns with their header titles and relative width weights, Name at 75 and
 * Value at 25, a 3:1 split.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

public enum TreeColumnType
{
	NAME ("Name", 75),
	VALUE ("Value", 25);

	private final String _title;
	private final int _weight;

	private TreeColumnType (String title, int weight)
	{
		_title = title;
		_weight = weight;
	}

	String getTitle ()
	{
		return _title;
	}

	int getWeight ()
	{
		return _weight;
	}
}
