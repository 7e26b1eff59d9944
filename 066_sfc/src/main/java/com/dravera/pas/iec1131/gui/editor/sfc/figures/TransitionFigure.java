package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.handles.HandleBounds;
import org.eclipse.swt.graphics.Color;

/**
 * Creates a transition figure. This figure appears in the diagram editor and
 * represents the transition in SFC.
 * 
 * 
 */
public class TransitionFigure extends WithTextColorPropertiesFigure implements
		WithConnectionAnchor, HandleBounds {

	/**
	 * Transition symbol = transition line.
	 */
	private Figure _transitionSymbol;

	/** The label for the condition. */
	private Figure _conditionContainer;

	/**
	 * Creates the transition figure. The figure consists of the transition line
	 * and the condition string.
	 * 
	 * @param condition
	 *            The name of the transition condition
	 */
	public TransitionFigure(final String condition) {
		super();

		// The layout is horizontal: the bar comes first and the condition text sits 5 pixels to
		// its right.
		ToolbarLayout layout = new ToolbarLayout(true);

		// Minor alignment 0 aligns the children to the top.
		layout.setMinorAlignment(0);
		layout.setSpacing(5);

		setLayoutManager(layout);

		// Sets the transition symbol
		_transitionSymbol = new TransitionIconFigure();
		add(_transitionSymbol);

		// Sets the condition.
		_conditionContainer = createTextContainer(condition, 40);
		add(_conditionContainer);
	}

	/**
	 * Gets the connection anchor.
	 * 
	 * @param position
	 *            The anchors position.
	 * @return The retuned connection anchor.
	 */
	@Override
	public ConnectionAnchor getAnchor(final AnchorPosition position) {
		// The anchor sits on the bar only, so connections attach to the bar and not to the
		// condition text.
		return new TransitionConnectionAnchor(_transitionSymbol, position);
	}

	/**
	 * Returns the bounds of the {@link TransitionFigure}.
	 * 
	 * @return The handle bounds.
	 */
	public Rectangle getHandleBounds() {
		// Example: bounds (10,10,50,20) become (9,9,52,22), one pixel larger on each side, so
		// selection handles sit just outside the figure.
		return getBounds().getCopy().resize(2, 2).translate(-1, -1);
	}

	/**
	 * Sets the border color of the transition symbol.
	 * 
	 * @param borderColor
	 *            The color used for the border.
	 */
	public void setBorderColor(final Color borderColor) {
		((TransitionIconFigure) _transitionSymbol).setBorderColor(borderColor);
	}
}
