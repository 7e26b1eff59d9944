/*
 * A white canvas that draws registered images at fixed positions, each paint drawing them in the
 * order they were first added. The images flagged for auto-dispose at registration are owned by
 * this widget: removeAllImages disposes them at once, and the dispose listener disposes whichever
 * of them are still alive when the widget goes away. Nothing here calls redraw, so callers must
 * trigger repainting after changes.
 */
package com.dravera.pas.motion.common.gui.widgets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class ImageComposite extends Canvas
{
	/**
	 * Map that holds the images as keys and their position on the canvas as a point
	 */
	private Map<Image, Point> _imagesMap =  new LinkedHashMap<Image, Point>();

	/**
	 * List that holds all the images that will be disposed when this widget is disposed
	 */
	private List<Image> _imageDisposeList = new ArrayList<Image> ();

	public ImageComposite(Composite parent) 
	{
		super(parent, 0);
		this.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		addPaintListener(new ImagePaintListener()); 		
		addDisposeListener(new ImageCompositeDisposeListener());
	}

	public void addImage(Image image, int x, int y, boolean autoDisposeImage)
	{
		// Adding an image that is already present replaces its position but keeps its original
		// drawing order.
		_imagesMap.put(image, new Point(x, y));
		if(autoDisposeImage)
			_imageDisposeList.add(image);
	}
	
	/**
	 * Only the position entry is dropped; an image registered for auto-dispose stays in the
	 * dispose list and is still disposed later.
	 */
	public void removeImage(Image image)
	{
		if(_imagesMap.containsKey(image))
		{
			_imagesMap.remove(image);
		}
	}
	
	/**
	 * Only auto-dispose images are disposed here; other images are just forgotten and remain the
	 * caller's to dispose.
	 */
	public void removeAllImages()
	{
		for (Image image : _imageDisposeList) 
		{
			image.dispose();
		}
		_imageDisposeList.clear();
		_imagesMap.clear();
	}

	class ImagePaintListener implements PaintListener
	{
			public void paintControl(PaintEvent e) 
	        {
	                GC gc = e.gc;                
	                Set<Image> imagesSet = _imagesMap.keySet();                
	                // Images added later are drawn over earlier ones where they overlap.
	                for (Image image : imagesSet) 
	                {                		                	
	                	if(image != null && !image.isDisposed())
	                	{
        					Point point = _imagesMap.get(image);
        					gc.drawImage(image, point.x, point.y);		                		
	                	}
	                }        
	       }
	}
	
	class ImageCompositeDisposeListener implements  DisposeListener 
	{
		
		@Override
		public void widgetDisposed(DisposeEvent e)
		{
			for (Image image : _imageDisposeList) 
			{
				// Images disposed elsewhere are skipped.
				if(image != null && !image.isDisposed())
				{
					image.dispose();
				}
			}
		}
	}			
}
