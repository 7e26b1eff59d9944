/*
 * Value object holding the colors, font and element location (id, line, position) used when
 * painting an element. The shorter constructors delegate to the full one with no element ("", -1,
 * -1), and the four-argument form also sets a null secondary foreground. equals compares all eight
 * fields with null-aware matching, while hashCode mixes only the four colors. This stays
 * consistent, because objects that are equal always have equal colors.
 */
package com.dravera.pas.iec1131.gui.utilities;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

//TODO rename because it is used for background, foreground and shape
/**
 * Encapsulates information needed for coloring
 * 
 * The id, line and position identify the element to color; the defaults ("" and -1)
 * denote no specific element.
 */
public class ColoringInfo {
	/**
	 * Every constructor assigns all fields, so these initial values are always overwritten when an
	 * instance is created.
	 */
	private String _id = "";
	
	private int _line = -1;
	private int _pos = -1;
	
	private Color _primaryFGColor = SWTConstants.NO_ERROR_COLOR;
	private Color _secondaryFGColor = SWTConstants.NO_ERROR_COLOR;
	private Color _bgColor;
	
	//is a color for painting the underline on the current editor or painting
	//the rectangle around a node in the overview
	private Color _underlineColor = null;

	private Font _font = SWTConstants.BIGGER_FONT;

	public ColoringInfo(final String id, final int line, final int pos,
			final Color primaryFGColor, final Color secondaryFGColor,
			final Color bgColor, final Color underlineColor,
			final Font font) {
		super();
		this._id = id;
		this._line = line;
		this._pos = pos;
		this._primaryFGColor = primaryFGColor;
		this._secondaryFGColor = secondaryFGColor;
		this._bgColor = bgColor;
		this._underlineColor = underlineColor;
		this._font = font;
	}
	
	public ColoringInfo(final Color primaryFGColor, final Color secondaryFGColor,
			final Color bgColor, final Color underlineColor, final Font font) {
		this("", -1, -1, primaryFGColor, secondaryFGColor, bgColor, underlineColor, font);
	}

	public ColoringInfo(final Color foregroundColor, final Color backgroundColor, 
			final Color underlineColor, final Font font) {
		// The single foreground color becomes the primary one, and the secondary foreground is
		// left null.
		this("", -1, -1, foregroundColor, null, backgroundColor, underlineColor, font);
	}
	
	public void setId(final String id) {
		this._id = id;
	}
	
	public String getId() {
		return this._id;
	}
	
	public void setLine(final int line) {
		this._line = line;
	}
	
	public int getLine() {
		return this._line;
	}
	
	public void setPos(final int pos) {
		this._pos = pos;
	}
	
	public int getPos() {
		return this._pos;
	}

	public Color getFgColor() {
		return this._primaryFGColor;
	}
	
	public void setFgColor(final Color _fgColor) {
		this._primaryFGColor = _fgColor;
	}
	
	public Color getSecondaryFgColor() {
		return _secondaryFGColor;
	}
	
	public void setSecondaryFgColor(final Color color) {
		this._secondaryFGColor = color;
	}

	public Color getBgColor() {
		return _bgColor;
	}
	
	public void setBgColor(final Color _bgColor) {
		this._bgColor = _bgColor;
	}
	
	public Color getUnderlineColor() {
		return _underlineColor;
	}
	
	public void setUnderlineColor(final Color _underlineColor) {
		this._underlineColor = _underlineColor;
	}

	public Font getFont() {
		return this._font;
	}

	public void setFont(final Font _font) {
		this._font = _font;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Only the four colors feed the hash; font, id, line and position are excluded, so infos
		// that differ only in those fields share a hash code.
		final int prime = 31;
		int result = 1;
		result = prime * result + (_bgColor == null ? 0 : _bgColor.hashCode());
		result = prime * result + 
			(_primaryFGColor == null ? 0 : _primaryFGColor.hashCode());
		result = prime * result + 
			(_secondaryFGColor == null ? 0 : _secondaryFGColor.hashCode());
		result = prime * result + 
			(_underlineColor == null ? 0 : _underlineColor.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {
		boolean result = false;
		if (o instanceof ColoringInfo) {
			// Delegates to the typed overload; null or any non-ColoringInfo argument gives false.
			result = equals((ColoringInfo)o);
		}
		
		return result;
	}

	/**
	 * Passing null to this overload throws NullPointerException, because the argument's getters
	 * are called unconditionally.
	 */
	public boolean equals(final ColoringInfo coloringInfo) {
		final boolean sameBGColor = objectsMatch(_bgColor, coloringInfo.getBgColor());
		final boolean samePrimFGColor = objectsMatch(_primaryFGColor, coloringInfo.getFgColor());
		final boolean sameSecFGColor = objectsMatch(_secondaryFGColor, coloringInfo.getSecondaryFgColor());
		final boolean sameUnderlineColor = objectsMatch(_underlineColor, coloringInfo.getUnderlineColor());
		final boolean sameFont = objectsMatch(_font, coloringInfo.getFont());
		final boolean sameId = objectsMatch(_id, coloringInfo.getId());
		// Line and position are compared by value, so two infos with no element (-1, -1) match on
		// location.
		final boolean samePos = (_pos == coloringInfo.getPos());
		final boolean sameLine = (_line == coloringInfo.getLine());
		
		if (sameBGColor && samePrimFGColor && sameSecFGColor && sameUnderlineColor 
				&& sameFont && sameLine && samePos && sameId) {
			return true;
		}
		
		return false;
	}
	//TODO refactor, use STEquals
	private boolean objectsMatch(final Object obj1, final Object obj2) {
		// Null-aware equality. For example, (null, null) gives true, (red, null) gives false, and
		// two non-null values defer to the first value's equals.
		boolean result = false;
		if (obj1 != null && obj2 != null)
			result = obj1.equals(obj2);
		else if ((obj1 == null) && (obj2 == null))
			result = true;
		else if ((obj1 == null && obj2 != null))
			result = false;
		else if ((obj1 != null && obj2 == null))
			result = false;
			
		return result;
	}
}
