package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.handles.HandleBounds;
import org.eclipse.swt.graphics.Color;

/**
 * <p>
 * SFC Jump element defined as the arrow and the textFlow
 * </p>
 */
public class JumpFigure extends Figure implements WithConnectionAnchor, HandleBounds, IWithFlowPageFigure {
	
	private Figure _jumpSymbolFigure;

	private SfcCustomFlowPage _jumpFlowPage;

	private SfcCustomTextFlow _jumpTextFlow;

	/**
	 * <p>
	 * Constructor
	 * @param jumpToStep the step number whereTo jump
	 * </p>
	 */
	public JumpFigure(String jumpToStep) {
		
		// A horizontal ToolbarLayout puts the arrow symbol and the step text side by side, 5
		// pixels apart, centred vertically.
		ToolbarLayout flowFigureLayout = new ToolbarLayout(true);
		flowFigureLayout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
		flowFigureLayout.setSpacing(5);
		this.setLayoutManager(flowFigureLayout);

		_jumpSymbolFigure = new JumpSymbolFigure();
		add(_jumpSymbolFigure);

		_jumpFlowPage = new SfcCustomFlowPage();

		_jumpTextFlow = new SfcCustomTextFlow(jumpToStep);
		// The text is centred inside its flow page, so short step names stay centred next to the
		// arrow.
		_jumpFlowPage.setHorizontalAligment(PositionConstants.CENTER);
		_jumpFlowPage.add(_jumpTextFlow);

		add(_jumpFlowPage);
	}

	/**
	 * {@inheritDoc}
	 */
	public Rectangle getHandleBounds() {
		// The handle bounds are different to the bounds!! to take into acount
		// the handle size if located in the bounds corners.
		return getBounds().getCopy().resize(2, 2).translate(-1, -1);
	}

	/**
	 * {@inheritDoc}
	 */
	public ConnectionAnchor getAnchor(AnchorPosition position) {
		// The anchor is bound to the arrow symbol rather than the whole figure, so connections
		// attach to the arrow and not to the text. A new anchor is created on every call.
		return new JumpConnectionAnchor(_jumpSymbolFigure, position);
	}
	
	/**
	 * <p>
	 * Get the default text flow set in the jump.
	 * </p>
	 * 
	 * @return the default text flow.
	 */
	public SfcCustomTextFlow getJumpTextFlow() {
		return _jumpTextFlow;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public SfcCustomFlowPage getFlowPage() {
		return _jumpFlowPage;
	}
	
	/**
	 * <p>
	 * Set the colour to the figure.
	 * </p>
	 * 
	 * @param color the figure colour.
	 */
	public void setColor(Color color) {
		// Both colours are set because the polygon uses the foreground for its outline and the
		// background for its fill.
		_jumpSymbolFigure.setForegroundColor(color);
		_jumpSymbolFigure.setBackgroundColor(color);
	}
}
