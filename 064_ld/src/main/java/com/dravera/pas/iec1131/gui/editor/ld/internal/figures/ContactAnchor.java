/*
 * Computes where a connection meets its owner figure: at the owner's top-left or top-right corner
 * in absolute coordinates, moved down by a top margin from a replaceable margin provider. The
 * position setting picks the side, either fixed or, for DYNAMIC, the side facing the other end's
 * reference point.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class ContactAnchor extends AbstractConnectionAnchor {
	private WithAnchor.Position position;
	
	/**
	 * Gives a zero top margin until setMarginProvider replaces it.
	 */
	private IMarginProvider _marginProvider = new EmptyMarginProvider();
	
	public ContactAnchor(IFigure owner,WithAnchor.Position position) {
		super(owner);	
		this.position = position;
		if (owner==null)
			throw new IllegalStateException("Owner for anchor cannot be null!");
	}
	
	@Override
	public Point getLocation(Point reference) {
		Point p = null;
		
		switch(position)
		{
			case DYNAMIC:
				if (amIOnTheLeft(reference))
				{
					p = getOwnerBounds().getTopRight();
					// getTopRight lies one pixel past the right edge, so this moves the point back
					// onto the owner.
					p.x--;
				}
				else
					p = getOwnerBounds().getTopLeft();
				break;
			case FORCED_LEFT:
				p = getOwnerBounds().getTopLeft();
				break;
			case FORCED_RIGHT:
				p = getOwnerBounds().getTopRight();
				break;
			default:
				break;
		}
		
		p.y+=_marginProvider.getTopMargin();
		
		return p;
		

	}

	private boolean amIVertically(Point reference) {
		if (getReferencePoint().x == reference.x)
			return true;
		else return false;
	}
	

	private boolean amIOnTheLeft(Point reference) {
		// True when the other end lies to the right of the owner's top center.
		if (getReferencePoint().x < reference.x)//If reference point is greater, I am on the left
			return true;
		else return false;
	}

	protected Rectangle getOwnerBounds() {
		// Copied before translating so that the owner's own bounds are left unchanged.
		Rectangle box = getOwner().getBounds().getCopy();
		getOwner().translateToAbsolute(box);
		return box;
	}
	
	@Override
	public Point getReferencePoint() {
		Point ref = getOwnerBounds().getTop();
		ref.y+=_marginProvider.getTopMargin();
		return ref;
	}
	
	public void setMarginProvider(IMarginProvider marginProvider)
	{
		this._marginProvider = marginProvider;
	}
	
	class EmptyMarginProvider implements IMarginProvider
	{
		@Override
		public int getTopMargin() {
			return 0;
		}
	}

}
