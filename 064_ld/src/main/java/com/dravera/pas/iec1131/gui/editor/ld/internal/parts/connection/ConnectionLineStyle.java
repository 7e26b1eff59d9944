package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import org.eclipse.swt.graphics.Color;

/**
 * Styling class used for connection line styling.
 * This styling class is used to have a more compact class,
 * which holds the information for lines.
 */
public class ConnectionLineStyle {
		
	/**
	 * Fields are package-private, so only classes in this package read them directly.
	 */
	Color color;
	int lineThickness;
	/** SWT.LINE_.... */
	int lineStyle;
	
	/**
	 * Values are stored as given; the color is not copied or disposed here.
	 */
	public ConnectionLineStyle(Color color, int lineThickness,
			int lineStyle) {
		super();
		this.color = color;
		this.lineThickness = lineThickness;
		this.lineStyle = lineStyle;
	}
		
	
}
