/*
 * Shows a looping animation on a double-buffered canvas. animate schedules a UI-thread timer that
 * redraws the canvas and then advances a shared frame index, which the paint listener reads to
 * choose the image to draw. The loop reschedules itself every _frameRate ms and stops once the
 * canvas is disposed or hidden. Disposing the canvas disposes every frame image, so the composite
 * owns the images it is given.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class AnimatedImageComposite extends Composite{
	private AtomicInteger _frameCounter = new AtomicInteger(0);
	private Image[] _imageFrames;
	private int _frameRate = 150;
	private Canvas _imageLabel;

	public AnimatedImageComposite(Composite parent, String[] imagePaths) {
		super(parent, SWT.NONE);
		_imageFrames = GUIUtils.createImagesFromPaths("com.dravera.pas.motion.common.gui", imagePaths);
		createControl(_imageFrames);
	}

	public AnimatedImageComposite(Composite parent, Image[] images) {
		super(parent, SWT.NONE);
		_imageFrames = images;
		createControl(_imageFrames);
	}

	/**
	 * The frames must hold at least one image, because the first one is read to size the canvas.
	 */
	private void createControl(Image[] imageFrames) {
 		this.setLayout(new GridLayout());
		_imageLabel = new Canvas(this, SWT.DOUBLE_BUFFERED);
		_imageLabel.addDisposeListener(new ImageDisposer());
		_imageLabel.addPaintListener(new ImagePaintListener());

		GridData imagGridData = new GridData();
		imagGridData.horizontalAlignment = GridData.CENTER;
		imagGridData.grabExcessHorizontalSpace = true;
		imagGridData.verticalAlignment = GridData.CENTER;
		imagGridData.grabExcessVerticalSpace = true;

		// Size the canvas after the first frame, using both width and height hints.
		if (imageFrames[0].getBounds() != null) {
			imagGridData.widthHint = imageFrames[0].getBounds().width;
			imagGridData.heightHint = imageFrames[0].getBounds().height;
		} else {
			MotionLogger.logInfo("Failed to create image for Animation.", "com.dravera.pas.motion.common.gui");
		}

		_imageLabel.setLayoutData(imagGridData);
	}
	
	/**
	 * Delay in milliseconds between frames; it takes effect from the next scheduled tick.
	 */
	public void setFrameRate(int frameRate) {
		_frameRate = frameRate;
	}

	public void animate() {
		final Display display = GUIUtils.getDisplay();

		// With 4 frames this is 3, so the index runs 0, 1, 2, 3, 0 and so on.
		final int MAX_FRAME_COUNTER = _imageFrames.length - 1;

		Runnable animatedRunnable = new Runnable() {
			@Override
			public void run() {
				// Returning without rescheduling ends this loop for good; calling animate again
				// starts a new one.
				if (_imageLabel.isDisposed() || !_imageLabel.isVisible()) {
					return;
				}
				_imageLabel.redraw();
				// update paints synchronously, so the frame drawn is the one at the current index,
				// before the index is advanced below.
				_imageLabel.update();
				_imageLabel.getParent().layout();
				
				//update the frame counter so that we use the next image.
				if (_frameCounter.get() < MAX_FRAME_COUNTER) {
					_frameCounter.incrementAndGet();
				} else {
					_frameCounter.set(0);
				}
				
				//we schedule the next exec
				display.timerExec(_frameRate, this);
			}
		};
		
		//we start the Animation a few ms after the method was called
		display.timerExec(100, animatedRunnable);
	}

	private class ImageDisposer implements DisposeListener {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			for( Image image : _imageFrames) {
				image.dispose();
			}
		}
	}

	private class ImagePaintListener implements PaintListener {

		@Override
		public void paintControl(PaintEvent e) {
			if (_imageFrames != null) {
				
				// Draws the current frame at the canvas origin without scaling; a null entry in
				// the array is skipped.
				Image nextFrame = _imageFrames[_frameCounter.get()];
				
				if (nextFrame != null) {
					e.gc.drawImage(nextFrame, 0, 0);
				}
			}
		}

	}
}
