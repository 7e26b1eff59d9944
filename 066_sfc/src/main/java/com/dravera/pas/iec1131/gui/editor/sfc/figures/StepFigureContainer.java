package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * Figure for the step. This figure provides the custom anchor for connection.
 * 
 */
public class StepFigureContainer extends Figure implements
		WithConnectionAnchor, IWithFlowPageFigure {

	private StepFigure _stepFigure;

	/**
	 * Creates a new instance of {@link StepFigureContainer}.
	 * 
	 * @param name
	 *            The name of this step
	 * @param isInitial
	 *            True if the step is a initial step, false otherwise.
	 */
	public StepFigureContainer(final String name, final boolean isInitial) {
		// The layout is horizontal with 20 pixels of spacing. The step figure is the first child.
		ToolbarLayout toolbarLayout = new ToolbarLayout(true);

		toolbarLayout.setSpacing(20);
		// Sets the layout for this figure (horizontal).
		setLayoutManager(toolbarLayout);

		_stepFigure = new StepFigure(name, isInitial);

		add(_stepFigure);

	}

	/**
	 * Returns the connection anchor at the certain position.
	 * 
	 * @param position
	 *            The position of this connection.
	 * @return The connection anchor.
	 */
	@Override
	public ConnectionAnchor getAnchor(final AnchorPosition position) {

		// getAnchor assumes that child 0 is the StepFigure. Adding another figure in front of it
		// makes this cast fail.
		StepFigure stepFigure = (StepFigure) getChildren().get(0);

		// A new anchor is created on every call, so anchors are never shared between connections.
		ConnectionAnchor ca = new StepConnectionAnchor(stepFigure, position);

		return ca;
	}

	/**
	 * Returns the StepFigure of this container.
	 * 
	 * @return ther StepFigure of this container
	 */
	public StepFigure getStepFigure() {
		return _stepFigure;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IWithFlowPageFigure#getFlowPage()
	 */
	@Override
	public SfcCustomFlowPage getFlowPage() {
		return _stepFigure.getFlowPage();
	}
}
