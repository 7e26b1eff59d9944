package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

public class PlatformIconUtil {
	
	public final static String IMAGE_DEVICE = "/icons/full/device/plc.png";
	public final static String IMAGE_PC = "/icons/full/device/pc.png";
	public final static String IMAGE_PMI = "/icons/full/device/pmi.png";
	public static ImageRegistry _listboxImageRegistry;

	
	
	
	public static Image getImage(String imagePAth) {
		return PlatformUIPlugin.getDefault().getBundledImage(imagePAth);
	}
	
	
	public static Image getListboxImage(String imagePath) {
		
		Image image = PlatformUIPlugin.getDefault().getBundledImage(imagePath);
	
		// processed images are cached per image path
		if (_listboxImageRegistry == null) {
			_listboxImageRegistry = new ImageRegistry();
		}
		// Cached images are reused across all calls and never disposed here.
		Image listBoxImage = _listboxImageRegistry.get(imagePath);
		if (listBoxImage == null) {
			listBoxImage = processImageForListbox(image);
			_listboxImageRegistry.put(imagePath, listBoxImage);	
		}

		return listBoxImage;
	}

	/**
	 * Creates a copy of the image that is one pixel wider, with a transparent first column.
	 */
	public static Image processImageForListbox(Image in) {
			
	    int height = in.getBounds().height;
	    int inWidth = in.getBounds().width;
	    int outWidth = inWidth + 1;
	    ImageData inData = in.getImageData();
	    // scaledTo gives an image of the new width in the same format; every pixel is then
	    // overwritten below.
	    ImageData outData = inData.scaledTo(outWidth, inData.height);
	    for (int x = 0; x < outWidth; x++) {
		for (int y = 0; y < height; y++) {
		    if (x==0) {
		        // The first column uses the source's transparent pixel value; when the source has
		        // no transparent pixel, its alpha channel is set to fully transparent instead.
		        if (inData.transparentPixel != -1) {
		            outData.setPixel(x, y, inData.transparentPixel);
		        } else if (outData.alphaData != null) {
		            outData.setAlpha(x, y, 0);
		        }
		    } else {
		        // Each pixel moves one column to the right.
		        int pixel = inData.getPixel(x-1, y);
		        outData.setPixel(x, y, pixel);
		        if (inData.alphaData != null && outData.alphaData != null) {
		            outData.setAlpha(x, y, inData.getAlpha(x-1, y));
		        }
		    }
		}
	    }
	    
	    Image out = new Image(in.getDevice(), outData);
	    // getBounds returns a new Rectangle, so these writes do not change the image.
	    out.getBounds().width = outWidth;
	    out.getBounds().height = height;
	    return out;
	}

}
