/*
 * Builds editor images from a base image and a bit set of flags. When the composite is drawn, the
 * base is first turned disabled or gray if a flag asks for it, and the deployed overlay is then
 * painted in the bottom right corner. The result always has the size of the base image. Equality
 * and the hash code cover both the base image and the flags.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.deployment2.ui.ImageUtils;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * An image of the deployment editor marked by flags: {@link #DEPLOYED} draws the deployed overlay
 * on it, {@link #DISABLED} shows it disabled and {@link #GRAYSCALE} in gray. Two descriptors of
 * one image and the same flags are equal, so the image registry of {@link ImageUtils} keeps one
 * image for them.
 */
public class DeploymentImageDescriptor extends CompositeImageDescriptor {

	/**
	 * The flags are single bits and may be combined with bitwise or, for example DEPLOYED |
	 * GRAYSCALE gives 33.
	 */
	public static final int DEPLOYED = 1;

	public static final int DISABLED = 2;

	public static final int GRAYSCALE = 32;

	private static final String DEPLOYED_OVERLAY = ImageUtils.OVERLAY_IMAGES_PATH + "deployed.gif"; //$NON-NLS-1$

	private final Image _baseImage;

	private final int _flags;

	public DeploymentImageDescriptor(Image baseImage, int flags) {
		_baseImage = baseImage;
		_flags = flags;
	}

	@Override
	protected void drawCompositeImage(int width, int height) {
		ImageData base = _baseImage.getImageData();
		if ((_flags & (DISABLED | GRAYSCALE)) != 0) {
			// If both DISABLED and GRAYSCALE are set, the disabled style wins, because the
			// conditional tests DISABLED first.
			Image marked = new Image(_baseImage.getDevice(), _baseImage, (_flags & DISABLED) != 0 ? SWT.IMAGE_DISABLE : SWT.IMAGE_GRAY);
			base = marked.getImageData();
			// The temporary image has done its job once its pixel data is copied into the
			// ImageData. It is disposed here so that it does not hold an operating system handle.
			marked.dispose();
		}
		drawImage(base, 0, 0);
		if ((_flags & DEPLOYED) != 0) {
			ImageDescriptor overlay = ImageUtils.getImageDescriptorFromRegistry(DEPLOYED_OVERLAY);
			if (overlay != null) {
				// Asks for the overlay's data at 100 percent zoom, which is the unscaled size.
				ImageData data = overlay.getImageData(100);
				// Places the overlay flush with the bottom right corner. For example, a 16x16 base
				// with a 7x8 overlay puts the overlay at x 9, y 8.
				drawImage(data, width - data.width, height - data.height);
			}
		}
	}

	@Override
	protected Point getSize() {
		ImageData data = _baseImage.getImageData();
		return new Point(data.width, data.height);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DeploymentImageDescriptor && ((DeploymentImageDescriptor) obj)._baseImage.equals(_baseImage)
				&& ((DeploymentImageDescriptor) obj)._flags == _flags;
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, so equal descriptors always get equal
		// hash codes.
		return _baseImage.hashCode() * 31 + _flags;
	}
}
