// Stand-in for org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry (EMF Edit UI), which Maven
// Central does not serve. It turns the image objects that EMF item providers return (URLs, EMF
// URIs, composed images (an image with its overlays), SWT images and image descriptors) into SWT
// images and descriptors, keeping one image for each image object.
package org.eclipse.emf.edit.ui.provider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class ExtendedImageRegistry {

	private static final ExtendedImageRegistry INSTANCE = new ExtendedImageRegistry();

	private final Map<Object, Image> _images = new HashMap<Object, Image>();

	public static ExtendedImageRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the image of the image object, made once and kept; null if there is none
	 */
	public synchronized Image getImage(Object object) {
		if (object instanceof Image) {
			return (Image) object;
		}
		if (object == null) {
			return null;
		}
		Image image = _images.get(object);
		if (image == null || image.isDisposed()) {
			ImageDescriptor descriptor = getImageDescriptor(object);
			if (descriptor == null) {
				return null;
			}
			image = descriptor.createImage(false);
			if (image != null) {
				_images.put(object, image);
			}
		}
		return image;
	}

	/**
	 * @return the descriptor of the image object, or null if it is of no known kind
	 */
	public ImageDescriptor getImageDescriptor(Object object) {
		if (object instanceof ImageDescriptor) {
			return (ImageDescriptor) object;
		}
		if (object instanceof Image) {
			return ImageDescriptor.createFromImage((Image) object);
		}
		if (object instanceof URL) {
			return ImageDescriptor.createFromURL((URL) object);
		}
		if (object instanceof URI) {
			try {
				return ImageDescriptor.createFromURL(new URL(object.toString()));
			} catch (MalformedURLException e) {
				return null;
			}
		}
		if (object instanceof ComposedImage) {
			return composedImageDescriptor((ComposedImage) object);
		}
		return null;
	}

	/**
	 * The images of the composition drawn over each other at the points it gives them, the first
	 * one (the base) first; null if none of them has an image.
	 */
	private ImageDescriptor composedImageDescriptor(ComposedImage composed) {
		List<Image> images = new ArrayList<Image>();
		List<ComposedImage.Size> sizes = new ArrayList<ComposedImage.Size>();
		for (Object part : composed.getImages()) {
			Image image = getImage(part);
			if (image != null) {
				ComposedImage.Size size = new ComposedImage.Size();
				size.width = image.getBounds().width;
				size.height = image.getBounds().height;
				images.add(image);
				sizes.add(size);
			}
		}
		if (images.isEmpty()) {
			return null;
		}
		ComposedImage.Size size = composed.getSize(sizes);
		return new CompositeImageDescriptor() {
			@Override
			protected void drawCompositeImage(int width, int height) {
				List<ComposedImage.Point> points = composed.getDrawPoints(size);
				for (int i = 0; i < images.size(); i++) {
					drawImage(createCachedImageDataProvider(images.get(i)), points.get(i).x, points.get(i).y);
				}
			}

			@Override
			protected Point getSize() {
				return new Point(size.width, size.height);
			}
		};
	}
}
