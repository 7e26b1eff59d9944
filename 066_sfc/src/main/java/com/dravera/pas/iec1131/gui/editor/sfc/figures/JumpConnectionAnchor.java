package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.WithConnectionAnchor;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * <p>
 * Representation of the jump-figure anchor.
 * </p>
 */
public class JumpConnectionAnchor extends AbstractConnectionAnchor {

	private WithConnectionAnchor.AnchorPosition _position;
	
	/**
	 * <p>
	 * Constructor.
	 * </p>
	 * 
	 * @param owner the figure owning the anchor.
	 * @param position the anchor position.
	 */
	public JumpConnectionAnchor(IFigure owner, WithConnectionAnchor.AnchorPosition position) {
		super(owner);
		_position = position;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Point getLocation(Point reference) {
		IFigure jumpFigure = getOwner();
		// A copy is taken because translateToAbsolute changes the rectangle in place, and the
		// figure's own bounds must stay unchanged.
		Rectangle jumpFigureBounds = jumpFigure.getBounds().getCopy();
		jumpFigure.translateToAbsolute(jumpFigureBounds);
		
		// Only BOTTOM is handled on its own; every other position falls back to the middle of the
		// left edge.
		switch (_position) {
		case BOTTOM :
			return jumpFigureBounds.getBottomLeft();
		default:
			return jumpFigureBounds.getLeft();
		}
	}
}
