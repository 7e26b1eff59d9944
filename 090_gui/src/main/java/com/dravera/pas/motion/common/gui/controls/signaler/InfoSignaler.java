package com.dravera.pas.motion.common.gui.controls.signaler;

import com.dravera.pas.motion.common.gui.controls.fader.IFader;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;

/**
 * Simple decoration signal manager that manages the status decoration
 * to be shown on Controls.<p>
 * 
 * This control decoration is shown on a user defined control and remains this
 * way for a user defined amount of milliseconds.<br>
 * <br>
 * An {@link IFader} can be passed that fades the control and is stopped when
 * the signaling is cancelled.<p>
 * 
 * This shows the user that something special happened, an important information
 * needs to be noticed.
 */
public class InfoSignaler
{
	private ControlDecoration _controlDecoration;
	private IFader _fader = null;
	private Image _decorationImage = null;
	private String _decorationInfoText = "";
	private int _decorationMilliSeconds = 8000;
	private Control _infoSignalControl = null;
	private int _decorationPosition = SWT.LEFT | SWT.TOP;
	private volatile boolean _isSignaling = false;
	private InfoSignalerThread _timer = null;

	public InfoSignaler()
	{
	}

	/**
	 * Calling signal will cause the passed control to be decorated with the given
	 * decoration image and decoration text.<p>
	 * 
	 * This decoration will be of, when the timer ends.</br>
	 * 
	 * @param signalControl
	 *            the control that is decorated
	 * @param decorationImage
	 *            The decoration image
	 * @param decorationInfoText The text shown when hovering above control
	 * @param controlFader the fader started for the control, may be null
	 */
	public void signal(Control signalControl, Image decorationImage, String decorationInfoText, IFader controlFader)
	{
		// A still-running timer is flagged as cancelled first, so the old thread cannot hide the
		// new decoration when its time runs out.
		if(_isSignaling)
		{
			doCancelSignaling();
			stopSignaling();
		}
		_infoSignalControl = signalControl;
		_fader = controlFader;
		// A new decoration is created on every call, so a different control or a changed position
		// takes effect on the next signal.
		_controlDecoration = new ControlDecoration(_infoSignalControl, _decorationPosition);
		_decorationImage = decorationImage;
		_decorationInfoText = decorationInfoText;
		// The fader starts only after the decoration has been shown. If the control is already
		// disposed, nothing is shown, but the fader is still started.
		doStartSignaling();
		if(_fader != null)
		{
			_fader.startFading();
		}
	}

	/**
	 * If this InfoSignaler is currently showing the decoration, it will be stopped
	 * by calling this method.
	 */
	public void cancelSignaling()
	{
		doCancelSignaling();
	}

	private void doCancelSignaling()
	{
		// This calls the overridden interrupt, which only sets the cancel flag. The thread stops
		// polling within about a millisecond and never calls stopSignaling afterwards.
		if(_timer != null)
		{
			_timer.interrupt();
		}
		stopSignaling();
		// The fader is stopped only while it reports fading, so repeated cancels do not stop it
		// twice.
		if(_fader != null && _fader.isFading())
		{
			_fader.stopFading();
		}
	}

	private void doStartSignaling()
	{
		if(_controlDecoration != null && !_infoSignalControl.isDisposed())
		{
			_isSignaling = true;
			_controlDecoration.setImage(_decorationImage);
			_controlDecoration.setDescriptionText(_decorationInfoText);
			_controlDecoration.show();
			// A duration of zero or less starts no timer, so the decoration stays until
			// cancelSignaling or the next signal call.
			if(_decorationMilliSeconds > 0)
			{
				_timer = new InfoSignalerThread();
				_timer.start();
			}
		}
	}

	private void stopSignaling()
	{
		// Both hide and redraw are skipped for a disposed control, but the flag is always cleared,
		// so isSignaling turns false even then.
		if(_controlDecoration != null && !_infoSignalControl.isDisposed())
		{
			_controlDecoration.hide();
			_infoSignalControl.redraw();
		}
		_isSignaling = false;
	}

	/**
	 * Returns true, as long as this InfoSignaler is signaling and therefore shows a
	 * ControlDecoration.
	 * 
	 */
	public boolean isSignaling()
	{
		return _isSignaling;
	}

	/**
	 * Duration of the control decoration indicator for the InfoSignaler.
	 */
	public int getDecorationMilliSeconds()
	{
		return _decorationMilliSeconds;
	}

	/**
	 * Sets the duration, it defines how long the ControlDecoration that is displayed around the
	 * target control of the InfoSignaler.
	 */
	public void setDecorationMilliSeconds(int _decorationMilliSeconds)
	{
		this._decorationMilliSeconds = _decorationMilliSeconds;
	}

	/**
	 * Returns the position of the ControlDecoration image shown by the InfoSignaler.
	 * @see SWT.LEFT
	 * @see SWT.RIGHT
	 * @see SWT.TOP
	 * @see SWT.BOTTOM
	 * @see SWT.CENTER
	 */
	public int getDecorationPosition()
	{
		return _decorationPosition;
	}

	/**
	 * Sets the position of the ControlDecoration image shown by the InfoSignaler.
	 * @see SWT.LEFT
	 * @see SWT.RIGHT
	 * @see SWT.TOP
	 * @see SWT.BOTTOM
	 * @see SWT.CENTER
	 */
	public void setDecorationPosition(int _decorationPosition)
	{
		this._decorationPosition = _decorationPosition;
	}

	/**
	 * Returns the IFader associated to this InfoSignaler or null, if no fader is in use.
	 * The method signal() must be called first. 
	 */
	public IFader getFader()
	{
		return _fader;
	}

	/**
	 * Associates an {@link IFader} to the InfoSignaler. It will be stopped when cancelSignaling() is called.
	 *
	 * @param _fader
	 *            an object that implements the IFader interface which is called, to stopFading() the affected
	 *            control.
	 * @see signal()
	 */
	public void setFader(IFader _fader)
	{
		this._fader = _fader;
	}

	/**
	 * Returns the InfoSignaler decoration image.
	 * @see signal()
	 */
	public Image getDecorationImage()
	{
		return _decorationImage;
	}

	/**
	 * Returns the InfoSignaler decoration infotext.
	 * @see signal()
	 */
	public String getDecorationInfoText()
	{
		return _decorationInfoText;
	}

	/**
	 * Gets the control, that the indicator is placed on. <br>
	 * <br>
	 * <b>Attention:</b> This call only returns not-null, if the signal() method on this InfoSignaler has been
	 * called before.
	 */
	public Control getInfosignalControl()
	{
		return _infoSignalControl;
	}

	/**
	 * A simple helper thread that hides the decoration after the duration, this InfoSignaler should signal.
	 * <p>
	 *
	 * If someone interrupts the timer the execution stops immediately and the decoration is not hidden
	 * by the timer anymore.
	 */
	private class InfoSignalerThread extends Thread
	{
		/**
		 * This is read by the thread's own loop and written by other threads through interrupt,
		 * and it is not volatile.
		 */
		private boolean _canceled = false;

		/**
		 * This replaces Thread.interrupt entirely. Only the flag is set, and the thread's
		 * interrupt status is never raised.
		 */
		@Override
		public void interrupt()
		{
			_canceled = true;
		}

		@Override
		public void run()
		{
			long start = System.currentTimeMillis();
			// The duration is read again on every pass, so a setDecorationMilliSeconds call made
			// during a signal moves the deadline. For example, with a start of 1000 and 8000 ms,
			// the loop ends once the clock passes 9000.
			while(start + getDecorationMilliSeconds() > System.currentTimeMillis() && !_canceled)
			{
				try
				{
					Thread.sleep(1);
				}
				catch(InterruptedException ex)
				{
					_canceled = true;
					MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.gui", ex.getMessage(), ex));
				}
			}
			if(!_canceled)
			{
				// Hiding touches SWT widgets, so it has to run on the display thread. syncExec
				// blocks this helper until that is done.
				GUIUtils.getDisplay().syncExec(new Runnable()
				{
					@Override
					public void run()
					{
						stopSignaling();
					}
				});
			}
		}
	}
}
