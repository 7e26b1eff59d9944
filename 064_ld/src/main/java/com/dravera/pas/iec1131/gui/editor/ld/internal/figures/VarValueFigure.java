/*
 * Fixed-height bordered box that shows a variable value as text in a padded label. The constructor
 * takes the font and foreground colour from the given ColoringInfo, which must not be null. The
 * background is always the display colour, whatever the ColoringInfo holds. A stack layout makes
 * the label fill the box, whose width is set at creation and can be changed with changeWidth.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.StackLayout;

public class VarValueFigure extends Figure {
	
	private Label _varValueLabel;
	private ColoringInfo _coloringInfo;


	
	public VarValueFigure(ColoringInfo coloringInfo, int labelWidth){
		super();
		this._coloringInfo = coloringInfo;
		
		// The height is always the shared label height; only the width varies.
		setPreferredSize(labelWidth, InvisibleRectangleFigure.LABEL_HEIGHT);
		
		setBorder(new LineBorder()); // add a border
		
		setLayoutManager(new StackLayout());
		
		addVarValueLabel();
		
	}
	
	public void add(IFigure figure, Object constraint, int index){
		super.add(figure, constraint, index);
	}

	
	/**
	 * set the layout of the VarValueFigure
	 */
	protected void setLayout() {
		setLayoutManager(new StackLayout());
	}

	/**
	 * creates the opaque value label, styled from the coloring info, and adds it
	 */
	private void addVarValueLabel() {
		_varValueLabel = new Label();
		// Opaque, so the label fills the whole box with the display background, not just behind
		// the text.
		_varValueLabel.setOpaque(true);
		_varValueLabel.setFont(this._coloringInfo.getFont());
		_varValueLabel.setForegroundColor(_coloringInfo.getFgColor());
		
		_varValueLabel.setBackgroundColor(SWTConstants.PF_DISPLAYER_COLOR);
		
		// Two pixels of padding keep the value text off the left and right edges of the border.
		_varValueLabel.setBorder(new MarginBorder(0,2,0,2));
		
		add(_varValueLabel);
	}
	
	public String getVarValue(){
		return _varValueLabel.getText();
	}
	
	public void setVarValue(String value){
		_varValueLabel.setText(value);
	}
	
	public Label getVarLabel(){
		return _varValueLabel;
	}
	
	public IFigure getContainerFigure(){
		return getParent();
	}
	
	/**
	 * Changes only the preferred width; the parent must lay out again for the new width to show.
	 */
	public void changeWidth(int newWidth){
		setPreferredSize(newWidth, InvisibleRectangleFigure.LABEL_HEIGHT);
	}
	
	
}
