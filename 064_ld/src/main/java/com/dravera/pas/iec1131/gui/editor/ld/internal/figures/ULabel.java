/*
 * Label figure for ladder diagrams that adds several decorations to the plain draw2d label. It can
 * draw an underline, straight or squiggly, or a background band behind the text only. It can draw
 * a qualified literal such as "ST#TRUE" in two colours, and it can swap in find-highlight colours
 * and later restore them. paint draws the underline first, then the normal label paint runs;
 * paintFigure lays down the text band and then redraws icon and text itself. setProperties and
 * getProperties move all colours and the font in one ColoringInfo. The preferred height is fixed,
 * and tooltips come from LadderUtility when a model object is set.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.GraphicalGuiUtilities;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.platform.gui.tooltip.IWithTextOffset;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class ULabel extends Label  implements IToolTipable, IWithTextOffset{
	private Color _underlineColor = null;
	private Color _backGroundColor = null;
	private Color _secondaryFGColor = null;// used for highlighting parts of the label, only for keywords / namespaces so far
	
	private IWithID _modelObject;
	private EditPart _editPart;
	
	protected boolean _isTooltipEnabled; 
	
	private boolean _enableKeywordColoring;// enable if the label can contain keyword namespaces, e.g. ST#keyword
	
	private static final int DEFAULT_PREFERRED_HEIGHT = 15;
	/**
	 * Greedy match: group 1 is everything up to and including the last '#', group 2 the rest.
	 * "ST#TRUE" gives "ST#" and "TRUE"; "A#B#C" gives "A#B#" and "C". Text with no '#' does not
	 * match.
	 */
	private static final Pattern PATTERN_QUALIFIED_LITERAL = Pattern
			.compile("(\\A.*#)(.*\\z)");
	private Color _findFG;//saves the current foreground color before a ulabel is searched
	private Color _fingBG;//saves the current background color before a ulabel is searched
	
	/**
	 * Replaces the height from the layout calculation in getPreferredSize; the width is still
	 * computed by Label.
	 */
	private int _preferredHeight; 
	
	public ULabel(){
		this(true);
	}

	/**
	 * Keyword colouring starts enabled, and the preferred height starts at 15 pixels.
	 */
	public ULabel(boolean enableTooltip) {
		_isTooltipEnabled = enableTooltip;
		// default height
		_preferredHeight= DEFAULT_PREFERRED_HEIGHT;
		_enableKeywordColoring = true; 
	}
	
	/**
	 * The underline is drawn before Label.paint, so the figure, its children and its border are
	 * all painted on top of it.
	 */
	public void paint(Graphics graphics){
		drawUnderline(graphics);
		super.paint(graphics);
	}

	/**
	 * Icon and text locations are relative to the bounds, hence the translate to bounds.x/y and
	 * the exact reverse translate at the end. When disabled, the text is first drawn one pixel
	 * down and right in a light colour, then again in a dark colour, for an embossed look.
	 */
	protected void paintFigure(Graphics graphics){
		if(_backGroundColor != null){
			drawBackGround(graphics);	
		}
		if(isOpaque())super.paintFigure(graphics);
		Rectangle r = getBounds();
		graphics.translate(r.x, r.y);
		if(getIcon() != null)
			graphics.drawImage(getIcon(), getIconLocation());
		Point textLocation = getTextLocation();
		if(!isEnabled()){
			graphics.translate(1, 1);
			graphics.setForegroundColor(ColorConstants.buttonLightest);
			drawText(graphics, textLocation);
			graphics.translate(-1, -1);
			graphics.setForegroundColor(ColorConstants.buttonDarker);
		}
		drawText(graphics, textLocation);
		graphics.translate(-r.x, -r.y);
	}

	/**
	 * When colouring is off, the text does not match, or no secondary colour is set, the whole
	 * string is drawn once. Otherwise "ST#TRUE" draws "ST#" in the secondary colour at location,
	 * and "TRUE" in the foreground colour shifted right by the pixel width of "ST#".
	 */
	private void drawText(Graphics graphics, Point location) {
		if( ! _enableKeywordColoring ) {
			graphics.drawText(getSubStringText(), location);
			return;
		}
		String labelText = getSubStringText();
		Matcher m = PATTERN_QUALIFIED_LITERAL.matcher(labelText);
		
		if(m.matches() && _secondaryFGColor != null) {
			
			int qualifierWidth = TextUtilities.INSTANCE.getStringExtents(m.group(1), getFont()).width();
			// Taken from the figure rather than the Graphics, so the second part goes back to the
			// label's own foreground colour after the switch.
			Color primaryFGColor = getForegroundColor();
			graphics.setForegroundColor(getSecondaryFGColor());
			graphics.drawText(m.group(1), location);

			graphics.setForegroundColor(primaryFGColor);
			graphics.drawText(m.group(2), new Point(location.x() + qualifierWidth, location.y()));
		}
		else
			graphics.drawText(getSubStringText(), location);
	}

	/**
	 * Fills only the horizontal span of the text over the full bounds height, so with left
	 * alignment the band ends where the text ends rather than at the right edge.
	 */
	private void drawBackGround(Graphics graphics) {
		int textW = getTextWidth();
		int textX = GraphicalGuiUtilities.getTextOrigin(getLabelAlignment(),textW, bounds, getInsets().left);
		
		graphics.setBackgroundColor(this._backGroundColor);
		graphics.fillRectangle(textX,bounds.y,textW,bounds.height);
	}

	public int getTextWidth(){
		return TextUtilities.INSTANCE.getStringExtents(getText(), getFont()).width;
	}
	
	/**
	 * Measures the full text by default; together with getSubStringText this gives one place to
	 * change what is drawn and underlined.
	 */
	protected int getSubStrTextWidth(){
		return TextUtilities.INSTANCE.getStringExtents(getText(), getFont()).width;
	}
	
	public String getSubStringText(){
		return getText();
	}

	
	/**
	 * Only drawn when an underline colour is set and no background colour is. The line sits two
	 * pixels above the bottom edge, one pixel higher for ULabelPrime. It spans the text width
	 * starting at the aligned text origin.
	 */
	private void drawUnderline(Graphics graphics) {
		if(isUnderlinedWithoutBackground()){
			int textW = getSubStrTextWidth();
			int textX = GraphicalGuiUtilities.getTextOrigin(getLabelAlignment(),textW, bounds, getInsets().left);
			int underlineY = bounds.y + bounds.height - 2;
			if(this instanceof ULabelPrime){
				underlineY--;
			}
			
			graphics.setForegroundColor(_underlineColor);
			
			if(isErrorOrWarningUnderline()){
				PointList pl = GraphicalGuiUtilities.generateSquigglyLinePoints(textX, underlineY, textW);
				graphics.drawPolyline(pl);
			}else{
				graphics.drawLine(textX, underlineY,
						textX + textW, underlineY);
			}
		}
	}

	/**
	 * Compares by identity, so only the exact shared ERROR_COLOR or WARNING_COLOR instances count,
	 * not an equal colour object.
	 */
	private boolean isErrorOrWarningUnderline() {
		if(_underlineColor == SWTConstants.ERROR_COLOR||
				_underlineColor == SWTConstants.WARNING_COLOR){
			return true;
		}else{
			return false;
		}
	}

	private boolean isUnderlinedWithoutBackground() {
		if(_underlineColor != null  && _backGroundColor == null){
			return true;
		}else{
			return false;
		}
		
	}

public ColoringInfo getProperties(){
		
		ColoringInfo coloringInfo = new ColoringInfo(getForegroundColor(),
				getSecondaryFGColor(), getBGColor(), getUnderlineColor(), getFont());
		return coloringInfo;
	}

	/**
	 * A null argument resets to the defaults: small font, NO_ERROR foreground, no secondary,
	 * background or underline colour. Likewise, each null field falls back to its default. The
	 * copy lets a pending find highlight override the colours without changing the caller's
	 * object, so highlighting survives a recolour.
	 */
	public void setProperties(ColoringInfo colorInfo) {
		Font appliedFont = SWTConstants.SMALL_FONT;
		Color appliedFgColor = SWTConstants.NO_ERROR_COLOR;
		Color secondaryFGColor = null;
		Color appliedBgColor = null;
		Color appliedUnderlineColor = null;
		
		if(colorInfo != null){
			colorInfo = new ColoringInfo(colorInfo.getFgColor(),
					colorInfo.getSecondaryFgColor(),
					colorInfo.getBgColor(), colorInfo.getUnderlineColor(),
					colorInfo.getFont());
			
			if(isCurrentlyHighlighted()){
				colorInfo.setBgColor(SWTConstants.FIND_HIGHLIGHT_BG_COLOR);
				colorInfo.setFgColor(SWTConstants.FIND_HIGHLIGHT_FG_COLOR);
			}
		
			if(colorInfo.getFont() != null){
				appliedFont = colorInfo.getFont();
			}
			if(colorInfo.getFgColor() != null){
				appliedFgColor = colorInfo.getFgColor();
			}
			if(colorInfo.getSecondaryFgColor() != null){
				secondaryFGColor = colorInfo.getSecondaryFgColor();
			}
			if(colorInfo.getBgColor() != null){
				appliedBgColor = colorInfo.getBgColor();
			}
			if(colorInfo.getUnderlineColor()!= null){
				appliedUnderlineColor = colorInfo.getUnderlineColor();
			}
		}
		
		setFont(appliedFont);
		setForegroundColor(appliedFgColor);
		setSecondaryFGColor(secondaryFGColor);
		setBGColor(appliedBgColor);
		setUnderLineProperty(appliedUnderlineColor);
		
		
		
	}

	public void setUnderLineProperty(Color underlineColor) {
		_underlineColor = underlineColor;
	}

	public void setBGColor(Color value) {
		_backGroundColor = value;
	}
	
	public Color getBGColor(){
		return _backGroundColor;
	}
	
	public void setSecondaryFGColor(Color color){
		_secondaryFGColor = color;
	}
	
	public Color getSecondaryFGColor(){
		return _secondaryFGColor;
	}

	public Color getUnderlineColor() {
		return _underlineColor;
	}

	/**
	 * True only for an underline with no background whose colour is neither the error nor the
	 * warning colour.
	 */
	public boolean hasDiagnostic() {
		if(isUnderlinedWithoutBackground()&&
				!isErrorOrWarningUnderline()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Passing true saves the current foreground and background, then applies the find colours.
	 * Passing false restores the saved colours only while the find background is still in place.
	 */
	public void setMarkedForFind(boolean highlight){
		if(highlight){
			storeCurrentColoringBeforeFind();
			
			setBGColor(SWTConstants.FIND_HIGHLIGHT_BG_COLOR);
			setForegroundColor(SWTConstants.FIND_HIGHLIGHT_FG_COLOR);
			
		}else{
			revertColoringAfterFind();
		}
		 
	}

	private void revertColoringAfterFind() {
		if(isCurrentlyHighlighted()){
			setForegroundColor(_findFG);
			setBGColor(_fingBG);
		}
	}


	private void storeCurrentColoringBeforeFind() {
		_findFG = getForegroundColor();
		_fingBG = _backGroundColor;
	}


	/**
	 * Highlight state is not stored separately; it is inferred from the background equalling the
	 * find background colour.
	 */
	private boolean isCurrentlyHighlighted() {
		return SWTConstants.FIND_HIGHLIGHT_BG_COLOR.equals(_backGroundColor);
	}

	public void setModelObject(IWithID modelObject, EditPart editPart){
		_modelObject = modelObject;
		_editPart = editPart;
	}
	
	/**
	 * Without a model object the plain tooltip is returned; otherwise LadderUtility builds one
	 * from the model object and edit part, given the plain tooltip.
	 */
	public IFigure getToolTip(){
		return _modelObject == null ? super.getToolTip() : LadderUtility.getToolTipLabel(super.getToolTip(), _modelObject, _editPart); 
	}

	public void setPreferredHeight(int preferredHeight){
		_preferredHeight = preferredHeight;
	}
	/**
	 * The width comes from Label's calculation; the height is always the fixed preferred height,
	 * whatever hHint is.
	 */
	public Dimension getPreferredSize(int wHint, int hHint){
		Dimension d = super.getPreferredSize(wHint, hHint);
		// use the fixed preferred height
		d.setHeight(_preferredHeight);
		
		return d;
	}
	/**
	 * x is the aligned start of the text inside the bounds, y is the top of the bounds.
	 */
	public Point getTextOrigin(){
		Point textOrigin = new Point(
				GraphicalGuiUtilities.getTextOrigin(getLabelAlignment(),
						getTextWidth(), bounds, getInsets().left),
				bounds.y());
		return textOrigin;
		
	}
	
	public void enableKeywordColoring(boolean enable){
		_enableKeywordColoring = enable;
	}

	public void setText(String text){
		super.setText(text);
		
	}
	
}
