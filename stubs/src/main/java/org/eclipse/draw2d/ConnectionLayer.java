// Stand-in for org.eclipse.draw2d.ConnectionLayer as Draw2d releases after 3.2 have it: Draw2d 3.2
// (the release on Maven Central) has no clipping strategy, which the ladder editor's connection
// layer asks for. This class replaces 3.2's ConnectionLayer (same members) and adds
// get/setClippingStrategy.
package org.eclipse.draw2d;

import org.eclipse.swt.SWT;

/**
 * The layer holding the connections: each added connection gets the layer's router; the layer
 * paints with its antialias setting.
 */
public class ConnectionLayer extends FreeformLayer {

	int antialias = SWT.DEFAULT;
	protected ConnectionRouter connectionRouter;
	private IClippingStrategy clippingStrategy;

	public ConnectionLayer() {
	}

	@Override
	public void add(IFigure figure, Object constraint, int index) {
		super.add(figure, constraint, index);
		if (figure instanceof Connection && getConnectionRouter() != null) {
			((Connection) figure).setConnectionRouter(getConnectionRouter());
		}
	}

	public ConnectionRouter getConnectionRouter() {
		return connectionRouter;
	}

	@Override
	public void paint(Graphics graphics) {
		if (antialias != SWT.DEFAULT) {
			graphics.setAntialias(antialias);
		}
		super.paint(graphics);
	}

	@Override
	public void remove(IFigure figure) {
		if (figure instanceof Connection) {
			((Connection) figure).setConnectionRouter(null);
		}
		super.remove(figure);
	}

	public void setConnectionRouter(ConnectionRouter router) {
		connectionRouter = router;
		for (Object child : getChildren()) {
			IFigure figure = (IFigure) child;
			if (figure instanceof Connection) {
				((Connection) figure).setConnectionRouter(router);
			}
		}
	}

	public void setAntialias(int value) {
		antialias = value;
		repaint();
	}

	/**
	 * The areas the children may paint in, or null: each child paints within its bounds.
	 */
	public IClippingStrategy getClippingStrategy() {
		return clippingStrategy;
	}

	public void setClippingStrategy(IClippingStrategy strategy) {
		clippingStrategy = strategy;
		repaint();
	}
}
