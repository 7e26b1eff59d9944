/*
 * A double-buffered gauge that draws a background image and a pointer rotated about the canvas
 * centre by the stored angle in degrees. setAngle stores the value and queues a redraw on the UI
 * thread, and the paint listener reads the angle when it draws. The pointer is drawn as a black
 * line offset by one pixel, with a white line over it.
 */
package com.dravera.pas.motion.common.gui.widgets;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class RotationPointer extends Canvas {
	/**
	 * volatile because setAngle may write from a non-UI thread while paintControl reads on the UI
	 * thread.
	 */
	private volatile int _angle = 0;
	private Image _backgroundImage = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/gauge.png");
	
	public RotationPointer(Composite parent) 
	{
		super(parent, SWT.DOUBLE_BUFFERED);
		addPaintListener(new PointerPainterListener(this));
		addDisposeListener(new ImageDisposeListener());
	}
	
	class PointerPainterListener implements PaintListener
	{
		private Canvas _control;
		
		public PointerPainterListener(Canvas canvas)
		{
			_control = canvas;
		}
		
		public void paintControl(PaintEvent e)
		{
			GC gc = e.gc;
			
			gc.setAntialias(SWT.ON);		
			// Each paint allocates new Color objects and a Transform; the Transform is disposed
			// once the pointer is drawn.
			gc.setBackground(new Color(gc.getDevice(), 255, 255, 255));			
			gc.drawImage(_backgroundImage, 0, 0);
			
			Point center = getCenter();
			Point zero = getZeroPoint(center);
			
			// The origin is moved to the centre and the axes turned by -90 degrees, so angle 0
			// points straight up and growing angles turn the pointer clockwise.
			Transform transform = new Transform(e.display);
			transform.translate(center.x, center.y);
			transform.rotate(- 90);
			
			gc.setTransform(transform);
			
			Point target = calcTarget(zero);
			gc.setForeground(new Color(gc.getDevice(), 0, 0, 0));
			gc.setLineWidth(4);
			// The black line is shifted one pixel left and down in the rotated frame, so it shows
			// along one edge of the white line drawn over it.
			gc.drawLine(- 1, 1, target.x - 1, target.y + 1);
			
			gc.setForeground(new Color(gc.getDevice(), 255, 255, 255));
			gc.drawLine(0, 0, target.x, target.y);
			gc.setTransform(null);
			transform.dispose();
		}
		
		/**
		 * Rotates the zero point by the angle; with zeroPoint.y at 0 this gives (r·cos a, r·sin
		 * a), e.g. r = 40 and angle 90 yields (0, 40), the pointer aimed right of the centre.
		 */
		private Point calcTarget(Point zeroPoint)
		{			
			double radians = degToRad(_angle);
			
			int x = (int)(zeroPoint.x * Math.cos(radians) + zeroPoint.y * Math.sin(radians) * - 1);
			int y = (int)(zeroPoint.x * Math.sin(radians) + zeroPoint.y * Math.cos(radians) * - 1);
					
			Point pointToReturn = new Point(x, y);		
			return pointToReturn;
		}
		
		private double degToRad(int angle)
		{
			return ((double)angle) * (Math.PI / 180.0);
		}
		 
		private Point getZeroPoint(Point center)
		{
			int y = 0;
			// The pointer length is half the width minus a tenth of the height; a 100 by 100
			// canvas gives 50 - 10 = 40 pixels.
			int x = center.x - (int)(_control.getBounds().height * 0.10);
			Point zero = new Point(x, y);
			
			return zero;
		}  
		
		private Point getCenter()
		{
			int x = _control.getBounds().width / 2;
			int y = _control.getBounds().height / 2;
		
			Point point = new Point(x, y);
			
			return point;
		}	
	}	
	
	private static class ImageDisposeListener implements DisposeListener
	{

		@Override
		public void widgetDisposed(DisposeEvent event) 
		{
		}
		
	}
	
	public int getAngle()
	{
		return _angle;
	}
	
	/**
	 * Callable from any thread; the redraw runs later on the UI thread, and the isDisposed check
	 * covers a widget disposed before the runnable executes.
	 */
	public void setAngle(int angle)
	{
		_angle = angle;
		GUIUtils.getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run() 
			{
				if(!isDisposed())
				{
					redraw();	
				}				
			}			
		});		
	}		
}
