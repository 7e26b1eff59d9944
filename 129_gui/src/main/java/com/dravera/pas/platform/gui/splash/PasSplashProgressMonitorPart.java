/*
 * Progress monitor for the splash screen that forwards beginTask, worked and done to an embedded
 * PasSplashProgressBar. Each update goes through updateUI, which runs it directly on the splash
 * display thread. From any other thread, updateUI starts a new thread that gets startup display
 * access and queues the update with asyncExec. Task names are ignored, and cancellation is only a
 * flag set from outside.
 */
package com.dravera.pas.platform.gui.splash;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.application.DisplayAccess;

class PasSplashProgressMonitorPart extends Composite implements
		IProgressMonitor {

	private Shell _splashShell;
	private PasSplashProgressBar _progressBar;
	private boolean isCanceled;

	/**
	 * Constructor for PasSplashProgressMonitorPart.
	 */
	public PasSplashProgressMonitorPart(Composite parent, Shell splashShell) {
		super(parent, SWT.NONE);
		this._splashShell = splashShell;
		_progressBar = new PasSplashProgressBar(this, SWT.NONE);
	}

	public PasSplashProgressBar getProgressBar() {
		return _progressBar;
	}

	/**
	 * @see IProgressMonitor#beginTask
	 */
	public void beginTask(String name, final int totalWork) {
		updateUI(new Runnable() {
			public void run() {
				// A queued update may run after this composite is gone, so each runnable checks
				// disposal itself.
				if (isDisposed())
					return;
				_progressBar.beginTask(totalWork);
			}
		});
	}

	/**
	 * @see IProgressMonitor#done
	 */
	public void done() {
		updateUI(new Runnable() {
			public void run() {
				if (isDisposed())
					return;
				_progressBar.done();
			}
		});
	}

	/**
	 * @see IProgressMonitor#internalWorked
	 */
	public void internalWorked(final double work) {
		updateUI(new Runnable() {
			public void run() {
				if (isDisposed())
					return;
				_progressBar.worked(work);
			}
		});
	}

	/**
	 * @see IProgressMonitor#isCanceled
	 */
	public boolean isCanceled() {
		return isCanceled;
	}

	public void setCanceled(boolean value) {
		this.isCanceled = value;
	}

	/**
	 * @see IProgressMonitor#setTaskName
	 */
	public void setTaskName(String name) {
	}

	/**
	 * @see IProgressMonitor#subTask
	 */
	public void subTask(String name) {
	}

	/**
	 * @see IProgressMonitor#worked
	 */
	public void worked(int work) {
		// The integer work is widened to double and follows the same path as internalWorked.
		internalWorked(work);
	}

	/*
	 * Runs the given Runnable on the splash shell's display thread.
	 * 
	 * @see DisplayAccess#accessDisplayDuringStartup()
	 */
	private void updateUI(final Runnable r) {
		// guard against updates after the progress monitor has closed
		if (_splashShell == null || _splashShell.isDisposed())
			return;
		Display display = _splashShell.getDisplay();
		// Calls from a non-display thread return at once, and each one starts its own thread, so
		// the caller never waits on the display.
		if (Thread.currentThread() == display.getThread())
			r.run();
		else {
			Thread worker = new Thread() {
				public void run() {
					// accessDisplayDuringStartup lets this thread use the display while the
					// workbench is still starting; asyncExec then runs the update on the UI
					// thread.
					DisplayAccess.accessDisplayDuringStartup();
					_splashShell.getDisplay().asyncExec(new Runnable() {
						public void run() {
							r.run();
						}
					});
				}
			};
			worker.start();
		}
	}

}
