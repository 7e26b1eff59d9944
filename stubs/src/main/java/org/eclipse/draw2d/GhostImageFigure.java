// Stand-in for a Draw2d figure that later releases and the GMF runtime offer (Draw2d 3.2, the
// release on Maven Central, has none): the ladder editor shows it as the drag feedback of a node.
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * A see-through picture of another figure: the figure is painted once into an image when the ghost
 * is made, and the image is painted with the given alpha wherever the ghost is placed.
 */
public class GhostImageFigure extends Figure {

	private final int alpha;
	private final RGB transparency;
	private Image image;
	private Dimension imageSize = new Dimension(1, 1);

	/**
	 * @param source the figure to picture
	 * @param alpha 0 (invisible) to 255 (opaque)
	 * @param transparency a colour left out of the picture, or null
	 */
	public GhostImageFigure(IFigure source, int alpha, RGB transparency) {
		this.alpha = alpha;
		this.transparency = transparency;
		takePicture(source, source.getBounds());
	}

	/**
	 * Paints the given area of the source (in the source's coordinates) into the picture; the ghost
	 * takes the area's size.
	 */
	protected void takePicture(IFigure source, Rectangle area) {
		Rectangle r = area.getCopy();
		imageSize = new Dimension(Math.max(1, r.width), Math.max(1, r.height));
		if (image != null) {
			image.dispose();
			image = null;
		}
		Display display = Display.getCurrent();
		if (display != null) {
			image = new Image(display, imageSize.width, imageSize.height);
			GC gc = new GC(image);
			SWTGraphics g = new SWTGraphics(gc);
			g.translate(-r.x, -r.y);
			g.clipRect(r);
			source.paint(g);
			g.dispose();
			gc.dispose();
			if (transparency != null) {
				org.eclipse.swt.graphics.ImageData data = image.getImageData();
				data.transparentPixel = data.palette.getPixel(transparency);
				image.dispose();
				image = new Image(display, data);
			}
		}
		setSize(imageSize);
	}

	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		return imageSize.getCopy();
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		if (isOpaque() && image == null) {
			super.paintFigure(graphics);
		}
		if (image != null) {
			graphics.pushState();
			graphics.setAlpha(alpha);
			graphics.drawImage(image, getBounds().getLocation());
			graphics.popState();
		}
	}

	@Override
	public void removeNotify() {
		if (image != null) {
			image.dispose();
			image = null;
		}
		super.removeNotify();
	}
}
