package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Top-left flowing holder for a single variable-name label.
 */
public class VarNameFigure extends Figure 
								implements IVarName{
	
	private ULabel _varName;
	
	public VarNameFigure(){
		setLayout();
		_varName = new ULabelVar();
		_varName.setLabelAlignment(PositionConstants.LEFT);
		_varName.setTextAlignment(PositionConstants.LEFT);
		
		add(_varName);
	}

	/**
	 * set the layout of the figure; top aligned
	 */
	private void setLayout() {
		FlowLayout fl = new FlowLayout();
		fl.setMajorAlignment(FlowLayout.ALIGN_LEFTTOP);
		setLayoutManager(fl);
	}
	
	/**
	 * get the variable name
	 * @return String - the text of the name label
	 * @see IVarName#getVarName()
	 */
	public String getVarName(){
		return _varName.getText();
	}
	
	/**
	 * set varname
	 * @param varName String : the name of the variable
	 * @see IVarName#setVarName(String)
	 */
	public void setVarName(String varName){
		_varName.setText(varName);
	}
	
	/**
	 * get the container
	 * @return IFigure - the parent figure
	 * @see IVarName#getContainer()
	 */
	public IFigure getContainer(){
		return getParent();
	}
	
	
	/**
	 * set the variable name Label
	 * 
	 * @param varName - the new name label
	 */
	public void setVarNameLabel(ULabel varName){
		// Replaces only the reference; the old label stays a child, and the new one is not added
		// to this figure.
		this._varName = varName;
	}
	
	/**
	 * get the varname label
	 * @return ULabel 
	 */
	public ULabel getVarNameLabel(){
		return _varName;
	}

	public void setBounds(Rectangle rect){
		super.setBounds(rect);
	}
	
	/**
	 * The width follows the label's text and the height is the shared fixed label height; the
	 * hints have no effect on either.
	 */
	public Dimension getPreferredSize(int wHint, int hHint){
		Dimension size = super.getPreferredSize(wHint, hHint);
		size.width = _varName.getTextWidth();
		size.height = InvisibleRectangleFigure.LABEL_HEIGHT;
		
		return size;
	}
	
	
}
