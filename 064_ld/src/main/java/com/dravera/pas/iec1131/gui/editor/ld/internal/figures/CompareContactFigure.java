/*
 * Turns the contact figure into a compare contact, with a big-font comparison label in the middle
 * and a second variable name in the bottom region. The bottom label depends on the UI context: in
 * the editor it is a plain label with a tooltip, and in powerflow it sits in its own data
 * container, so sub-labels and value figures can be added and sized separately for the top and
 * bottom variables. Each preferred-size query widens the figure for the wider of the two names or
 * value sets and rebuilds the side stubs to match.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.ui.PlatformUI;

public class CompareContactFigure extends ContactFigure 
{
	private ToolTipableLabel _compareLabel;
	private ULabel _bottomVarNameLabel;
	private LDLabelDataContainer _bottomContainerFigure;
	public CompareContactFigure() {this(UIContext.EDITOR);}
	public CompareContactFigure(UIContext uiContext){
		super(uiContext);
		createBottomLabel();
	}
	private void createBottomLabel() 
	{
		Figure bottomLabel = null;
		// A bottom label is built only for the editor and powerflow contexts.
		switch (_uiContext) 
		{
			case EDITOR:
				bottomLabel = handleEditorBottomLabel();
				break;
			case POWERFLOW:
				bottomLabel = handlePowerflowBottomLabel();
				break;
			default:
				break;
		}
		add(bottomLabel,BorderLayout.BOTTOM);
	}
	private Figure handlePowerflowBottomLabel() 
	{
		_bottomContainerFigure = new LDLabelDataContainer();
		Figure bottomBorderFigure = new Figure();
		FlowLayout flowLayout = new FlowLayout();
		// The bottom container sits in a flow layout aligned to the left and top, so its labels
		// line up from the left.
		flowLayout.setMajorAlignment(FlowLayout.ALIGN_LEFTTOP);
		bottomBorderFigure.setLayoutManager(flowLayout);
		bottomBorderFigure.add(_bottomContainerFigure);
		VarNameFigure varNameFigure = new VarNameFigure();
		_bottomVarNameLabel = varNameFigure.getVarNameLabel();
		_bottomVarNameLabel.setFont(SWTConstants.SMALL_FONT);
		_bottomVarNameLabel.setProperties(SWTConstants.defaultColorInfo);
		// Runs after _bottomVarNameLabel is assigned, because setBottomVarName writes into that
		// label.
		setBottomVarName("<....>");
		_bottomContainerFigure.add(varNameFigure);
		return  bottomBorderFigure;
	}
	private Figure handleEditorBottomLabel() 
	{
		Figure figure = new Figure();
		figure.setLayoutManager(new StackLayout());
		_bottomVarNameLabel = new ULabel();
		_bottomVarNameLabel.setFont(getFont());
		setVarName("<....>");	
		figure.add(_bottomVarNameLabel);	
		return figure;
	}
	
	
	/**
	 * The contact's middle becomes a label in the bigger font whose text setCompareText sets.
	 */
	@Override
	protected IToolTipable createMiddleFigure() 
	{
		_compareLabel= new ToolTipableLabel();
		_compareLabel.setFont(SWTConstants.BIGGER_FONT);
		
		return _compareLabel;	
	}

	

	public void setBottomVarName(String varName){
		// Null or blank names fall back to the "<....>" placeholder; in the editor the tooltip is
		// then rebuilt from the new text.
		if(varName == null || varName.trim().isEmpty())
		{
			varName=("<....>"); 
		}
		_bottomVarNameLabel.setText(varName);
		if(_uiContext == UIContext.EDITOR) setTooltipToVarLabels();
		
	}

	public String getBottomVarName(){
		return _bottomVarNameLabel.getText();
		
	}
	public ULabel getBottomLabel(){
		return _bottomVarNameLabel;
		
	}
	
	private void setTooltipToVarLabels() {
		Label toolTip = new Label(_bottomVarNameLabel.getText());
		_bottomVarNameLabel.setToolTip(toolTip);

	}

	public void setCompareText(String text) {
		_compareLabel.setText(text);

	}
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) 
	{
		Dimension size = super.getPreferredSize(wHint, hHint);
		if(!PlatformUI.getPreferenceStore().getBoolean("fixedNodeSize"))
		{
			int topVarWidth = 0;
			int bottomVarWidth = 0;
			if(_uiContext == UIContext.POWERFLOW)
			{
				topVarWidth = _containerFigure.getPreferredSize().width;
				bottomVarWidth = _bottomContainerFigure.getPreferredSize().width;
			}
			else
			{
				topVarWidth = TextUtilities.INSTANCE.getStringExtents(getVarName(),SWTConstants.SMALL_FONT_BOLD).width;
				bottomVarWidth = TextUtilities.INSTANCE.getStringExtents(getBottomVarName(),SWTConstants.SMALL_FONT_BOLD).width;
			}
			// The wider name sets the width: for names 40 and 70 pixels wide, the width is 86 and
			// each stub (70+16-32)/2 = 27, provided 86 exceeds the minimum width.
			int widestLabelWidth = Math.max(topVarWidth,bottomVarWidth);
			if(widestLabelWidth + 16 > getMinimumWidth())
			{
				size.width = widestLabelWidth + 16;
				int lineWidth = (widestLabelWidth+16-32)/2;
				recreateFigure(lineWidth);
			}
			else
			{
				size.width = getMinimumWidth();
				// Stub length used when both names fit within the minimum width.
				recreateFigure(19);
			}
		}
		else
		{
			// Outside the editor the larger value width of the top and bottom containers is added,
			// half of it to each stub.
			int addVarValueWidth = _uiContext == UIContext.EDITOR ? 0 : Math.max(_containerFigure.calcVarValueWidths(),_bottomContainerFigure.calcVarValueWidths());
			int extraLineWidth = 0;
			if(addVarValueWidth > 0) {extraLineWidth = addVarValueWidth/2;}
			size.width = getMinimumWidth() + addVarValueWidth; 
			recreateFigure(19 + extraLineWidth);
		}
		return size;
	}
	@Override
	public Boolean isTopLabelFigure(VarNameFigure label) 
	{
		// Any label other than the bottom one counts as a top label.
		return !_bottomVarNameLabel.equals(label.getVarNameLabel());
	}
	@Override
	public LDLabelDataContainer getVarContainer(Boolean isTopVar) 
	{
		if(isTopVar) return _containerFigure;
		return _bottomContainerFigure;
	}
	@Override
	public Figure getVarContainer(VarNameFigure labelFigure) 
	{
		// Returns the grandparent, which for a label built by addSubVarNameLabel is the container
		// that was passed to it.
		return (Figure)labelFigure.getParent().getParent();
	}
	@Override
	public void clearVarParts(boolean isTopVar) 
	{
		if(isTopVar)
			_containerFigure.removeAll();
		else
			_bottomContainerFigure.removeAll();
	}
	
	/**
	 * Wraps a new small-font name label in its own sub-container, appends that to containerFigure
	 * and returns the sub-container.
	 */
	public Figure addSubVarNameLabel(Figure containerFigure,
			boolean isTopVar, String labelText) 
	{
		LDLabelDataContainer subContainerFigure = new LDLabelDataContainer();
		VarNameFigure varNameFigure = new VarNameFigure();
		ULabel varNameLabel = varNameFigure.getVarNameLabel();
		varNameLabel.setFont(SWTConstants.SMALL_FONT);
		varNameLabel.setProperties(SWTConstants.defaultColorInfo);
		varNameLabel.setText(labelText);
		subContainerFigure.add(varNameFigure);
		containerFigure.add(subContainerFigure);
		return subContainerFigure;
	}

}
