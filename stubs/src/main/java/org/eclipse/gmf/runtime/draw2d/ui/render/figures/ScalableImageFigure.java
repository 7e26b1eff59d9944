// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.render.figures.ScalableImageFigure of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.render.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;

/**
 * An image figure that draws its image scaled to its bounds, keeping the aspect ratio if asked.
 */
public class ScalableImageFigure extends ImageFigure {

	private boolean maintainAspectRatio = true;

	private boolean antiAlias = true;

	private Dimension preferredImageSize;

	public ScalableImageFigure(Image image) {
		super(image);
	}

	public void setMaintainAspectRatio(boolean maintainAspectRatio) {
		this.maintainAspectRatio = maintainAspectRatio;
		repaint();
	}

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
		repaint();
	}

	/**
	 * Sets the size the figure prefers for its image.
	 */
	public void setPreferredImageSize(int width, int height) {
		preferredImageSize = new Dimension(width, height);
		revalidate();
	}

	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		if (preferredImageSize != null) {
			return preferredImageSize.getCopy();
		}
		return super.getPreferredSize(wHint, hHint);
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		Image image = getImage();
		if (image == null) {
			return;
		}
		Rectangle area = getClientArea();
		org.eclipse.swt.graphics.Rectangle source = image.getBounds();
		int width = area.width;
		int height = area.height;
		if (maintainAspectRatio && source.width > 0 && source.height > 0) {
			double scale = Math.min((double) area.width / source.width, (double) area.height / source.height);
			width = (int) (source.width * scale);
			height = (int) (source.height * scale);
		}
		graphics.setAntialias(antiAlias ? SWT.ON : SWT.OFF);
		graphics.drawImage(image, 0, 0, source.width, source.height, area.x, area.y, width, height);
	}
}
