/*
 * Builds a ladder-diagram node figure with no outline of its own, showing a variable name above
 * its connection point. The constructor picks the top label by UIContext. The editor gets a single
 * stacked ULabel; the power-flow view gets an LDLabelDataContainer holding a VarNameFigure. Both
 * keep the name label in _varNameLabel. Watched values, LEDs, plain labels and nested name
 * containers go into containers passed in by the caller, and anchors sit below the label.
 * cacheStyle and unhighlight work as a pair that saves and then restores line thickness and
 * foreground color around a highlight.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.List;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class InvisibleRectangleFigure extends Figure implements WithAnchor, IVarContainerFigureAccess {

	public static int LABEL_HEIGHT = 18;
	public static final int HEIGHT = 36;
	public static final int HALF_HEIGHT = HEIGHT/2;
	public static final int WIDTH_PART = 19;
	
	public static final int MIDDLE_RECT_HEIGHT = 0;
	public static final int MIDDLE_RECT_WIDTH = 20;
	public static final int DEFAULT_LINE_THICKNESS = 1;
	public static final String NAME_PLACEHOLDER = "<....>";
	
	/**
	 * Minimal width of this figure.
	 */
	public static final int MINIMUM_WIDTH = 70;
	
	public static final int MAX_VAR_NAME_WIDTH = 70;
	
	public static final int PLUS_VALUE_WIDTH = 50;
	public static final int BETWEEN_VERT_CON_LINE_AND_LABELS = 16;
	
	/**
	 * Its tooltip comes from LadderUtility once setModelObject has supplied a model; with no
	 * model, or a null one, the inherited tooltip is returned.
	 */
	public static class ToolTipableFigure extends Figure implements IToolTipable {

		private IWithID _modelObject;
		private EditPart _editPart;
		
		@Override
		public void setModelObject(IWithID modelObject, EditPart editPart){ 
			_modelObject = modelObject;
			_editPart = editPart;
		}
		
		@Override
		public IFigure getToolTip(){
			IFigure defaultTooltip = super.getToolTip();
			
			return _modelObject == null ? defaultTooltip : LadderUtility.getToolTipLabel(defaultTooltip, _modelObject, _editPart);
		}
		
	}

	/**
	 * Set only in the power-flow context and null in the editor, so every method that reads it
	 * needs the power-flow label.
	 */
	protected LDLabelDataContainer _containerFigure;
	
	protected ULabel _varNameLabel;
	private int _lineThickness = DEFAULT_LINE_THICKNESS;
	private boolean _isTopSplit = false;
	public static final int PF_NAME_VALUE_SPACING = 5;
	
	public int _currentValueWidth = 50;
	protected UIContext _uiContext;
	private EditPartViewer _viewer;
	
	/**
	 * Snapshot taken by cacheStyle; both fields null means no snapshot is held.
	 */
	private Integer cachedLineThickness = null;
	private Color cachedFgColor = null;
	
	public void setViewer(EditPartViewer viewer) {
		_viewer = viewer;
	}
	
	public EditPartViewer getViewer() {
		return _viewer;
	}
	
	protected int getMinimumWidth() {
		return MINIMUM_WIDTH;
	}
	
	public InvisibleRectangleFigure() {
		this(UIContext.EDITOR);
	}
			
	public InvisibleRectangleFigure(UIContext uiContext){
		super();

		setupFigure(uiContext);
	}

	/**
	 * The BorderLayout must be in place before addLabel, which puts the label in its TOP region.
	 */
	private void setupFigure(UIContext uiContext) {
		_uiContext = uiContext;
		
		setOpaque(true);		
		setLayoutManager(new BorderLayout());
		addLabel();
	}

	private void addLabel() {
		Figure label = null;
		switch (_uiContext){
		case EDITOR:
			label = handleEditorLabel();
			break;
		case POWERFLOW:
			label = handlePowerFlowLabel();
			break;
		}
				
		add(label, BorderLayout.TOP);
	}

	/**
	 * The container sits in a FlowLayout figure, which lays it out at its preferred size. It is
	 * then filled with one VarNameFigure showing the placeholder name.
	 */
	public Figure handlePowerFlowLabel() {
		_containerFigure = new LDLabelDataContainer();
		
		Figure topBorderFigure = new Figure();
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setMajorAlignment(0);
		topBorderFigure.setLayoutManager(flowLayout);
		
		topBorderFigure.add(_containerFigure);
		
		VarNameFigure varNameFigure = new VarNameFigure();
		_varNameLabel = varNameFigure.getVarNameLabel();
		_varNameLabel.setFont(SWTConstants.SMALL_FONT);
		_varNameLabel.setProperties(SWTConstants.defaultColorInfo);
		
		setVarName(NAME_PLACEHOLDER);
		_containerFigure.add(varNameFigure);

		return topBorderFigure;
	}

	/**
	 * A StackLayout gives the single ULabel the wrapper's whole area; the label uses this figure's
	 * font.
	 */
	private Figure handleEditorLabel() {
		Figure figure = new Figure();
		
		figure.setLayoutManager(new StackLayout());
		
		_varNameLabel = new ULabel();
		_varNameLabel.setFont(getFont());
		
		setVarName(NAME_PLACEHOLDER);
		
		figure.add(_varNameLabel);
		
		return figure;
	}

	/**
	 * Adds a value figure for the watched variable to the given container.
	 * 
	 * @param containerFigure
	 * @return the added value figure
	 */
	public Figure addWatchedVarLabel(Figure containerFigure) {

		// Fixed PLUS_VALUE_WIDTH of 50 pixels; the stacked layout makes the value content fill
		// that area.
		int valueFigureWidth = PLUS_VALUE_WIDTH;

		VarValueFigure varValFigure = new VarValueFigure(SWTConstants.powerflowValueLDColorInfo,valueFigureWidth);
		varValFigure.setLayoutManager(new StackLayout());
		
		containerFigure.add(varValFigure);

		return varValFigure;
	}

	/**
	 * The text is applied in the editor, and in power-flow only while _isTopSplit is false;
	 * otherwise the call does nothing. Null or blank names, such as "  ", become <....>. Only the
	 * editor rebuilds the tooltip.
	 */
	public void setVarName(String varName) {
		if ((_uiContext == UIContext.EDITOR) || ((_uiContext == UIContext.POWERFLOW) && (!this._isTopSplit))){
			if (varName == null || varName.trim().isEmpty()) {
				varName = NAME_PLACEHOLDER;
			}
			_varNameLabel.setText(varName);
			
			if (_uiContext == UIContext.EDITOR){
				setTooltipToVarLabels();
			}
		}
	}

	public void removeWatched(Figure containerFigure){
		Figure toRemoveFigure = null;
		
		// Only the first value or LED figure found is removed, and the removal waits until after
		// the loop so the children list is not changed while it is iterated.
		for (Object figure : containerFigure.getChildren()) {
			if ((figure instanceof VarValueLEDFigure) || (figure instanceof VarValueFigure)) {
				toRemoveFigure = (Figure) figure;
				break;
			}
		}
		
		if (toRemoveFigure != null) {
			containerFigure.remove(toRemoveFigure);
		}
	}
	
	public Figure addWatchedVarLed(Figure containerFigure, ImageFigure imageFigure) {
		VarValueLEDFigure varValueLEDFigure = new VarValueLEDFigure(imageFigure);
		containerFigure.add(varValueLEDFigure);
	    
		return varValueLEDFigure;
	}
	
	/**
	 * After the image changes, the name label's tooltip is rebuilt from its current text, but only
	 * if the label is visible.
	 */
	public void setVarLed(VarValueLEDFigure varValueLEDFigure, Image varValueLEDImage) {
		varValueLEDFigure.setVarLEDImage(varValueLEDImage);
		setTooltipToVarLabels();
	}
	
	public String getVarName(){
		return _varNameLabel.getText();
	}
	
	public ULabel getLabel() {
		return _varNameLabel;
	}
	
	private void setTooltipToVarLabels() {
		if (_varNameLabel.isVisible()) {
			Label toolTip = new Label(_varNameLabel.getText());
			
			_varNameLabel.setToolTip(toolTip);
		}
	}
		
	@Override
	public void addPlainLabel(Figure containerFigure, String plainText, ColoringInfo coloringInfo) {
		// The label always uses the default colors. The wrapper's preferred size is the text width
		// by LABEL_HEIGHT, so a 40-pixel text gives 40 by 18.
		ULabel label = new ULabel();
		StackLayout stackLayout = new StackLayout();
		Figure plainLabelFigure = new Figure();
		plainLabelFigure.setLayoutManager(stackLayout);

		label.setText(plainText);
		label.setProperties(SWTConstants.defaultColorInfo);

		plainLabelFigure.setPreferredSize(label.getTextWidth(), LABEL_HEIGHT);
		plainLabelFigure.add(label);

		containerFigure.add(plainLabelFigure);
	}

	@Override
	public LDLabelDataContainer addSubVarNameLabel(Figure containerFigure, boolean isTopVar, String labelText, ColoringInfo coloringInfo){
		LDLabelDataContainer subContainerFigure = new LDLabelDataContainer();
		VarNameFigure varNameFigure = new VarNameFigure();
		ULabel varNameLabel = varNameFigure.getVarNameLabel();
		
		varNameLabel.setProperties(coloringInfo);
		varNameLabel.setText(labelText);

		subContainerFigure.add(varNameFigure);
		containerFigure.add(subContainerFigure);
		
		// containerFigure must use a ToolbarLayout, or the cast throws ClassCastException.
		// Switching it to horizontal places the nested containers side by side.
		ToolbarLayout toolbar = (ToolbarLayout) containerFigure.getLayoutManager();
		toolbar.setHorizontal(true);
		
		// Drops the ConditionalMarginBorder installed by the LDLabelDataContainer constructor, so
		// the nested container adds no margin.
		subContainerFigure.setBorder(null);
		
		return subContainerFigure;

	}
	
	/**
	 * Each call builds a new anchor.
	 */
	@Override
	public ConnectionAnchor getAnchor(Position position) {
		return createAnchor(position);
	}

	private ConnectionAnchor createAnchor(Position position) {
		ContactAnchor anchor = new ContactAnchor(this, position);
		anchor.setMarginProvider(new IMarginProvider(){
			
			@Override
			public int getTopMargin(){
				// The margin is read when the anchor asks for it, so it follows later resizing. A
				// 15-pixel name label gives 15 + HALF_HEIGHT (18) = 33; in power-flow the whole
				// container's height is used.
				Rectangle rec = null;
				
				if (_uiContext == UIContext.EDITOR) {
					rec = _varNameLabel.getBounds();
				} else {
					rec = _containerFigure.getBounds();
				}
				
				return rec.height + HALF_HEIGHT;
			}
		});
		return anchor;
	}

	/**
	 * A split container recolors every nested name label through decorateVarParts; otherwise only
	 * the single name label is recolored.
	 */
	public void decoratePFLabelData(ColoringInfo colorInfo) {
		if (_containerFigure.getIsSplit()) {
			_containerFigure.decorateVarParts(colorInfo);
		} else {
			ULabel label = getLabel();
			label.setProperties(colorInfo);
		}
	}

	public Boolean isTopLabelFigure(VarNameFigure label) {
		return true;
	}

	public IToolTipable getMiddleFigure() {
		return null;
	}

	public UIContext getUiContext() {
		return _uiContext;
	}

	/**
	 * Both overloads return the one power-flow container, whatever the argument.
	 */
	@Override
	public LDLabelDataContainer getVarContainer(Boolean isTopVar) {
		return _containerFigure;
	}
	
	@Override
	public Figure getVarContainer(VarNameFigure labelFigure) {
		return _containerFigure;
	}

	/**
	 * The flag has no effect. The inherited removeAll empties the container but keeps its current
	 * layout, unlike LDLabelDataContainer.removeAll(Boolean).
	 */
	public void clearVarParts(boolean isTopVar) {
		_containerFigure.removeAll();
	}

	public List getVarPartsList(Boolean isTopVar) {
		return _containerFigure.getChildren();
	}

	public int getLineThickness() {
		return _lineThickness;
	}
	
	public void setLineThickness(int lineThickness) {
		_lineThickness = lineThickness;
	}
	
	/**
	 * Saves only when no snapshot is held, so repeated calls during one highlight keep the first,
	 * pre-highlight style. The color is copied by RGB, so a foreground color must be available
	 * here.
	 */
	public void cacheStyle() {
		if (cachedLineThickness == null && cachedFgColor == null) {
			cachedLineThickness = new Integer(_lineThickness);
			
			Color currentFgColor = getForegroundColor();
			cachedFgColor = new Color(null, currentFgColor.getRGB());
		}
	}
	
	/**
	 * Restores only when a snapshot exists, then clears it so the next cacheStyle takes a fresh
	 * one. Without an earlier cacheStyle this does nothing.
	 */
	public void unhighlight() {
		if (cachedLineThickness != null && cachedFgColor != null) {
			setLineThickness(cachedLineThickness);
			setForegroundColor(cachedFgColor);
			
			cachedLineThickness = null;
			cachedFgColor = null;
		}
	}
	
}
