package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.BusyIndicator;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Helper class that will wait until the given {@link Runnable} or {@link IRunnableWithProgress} completes
 * a job in a generic way i.e. if the job does not finish within a specific time-span a progress dialog will
 * be shown. If the job completes before that time-span, then no dialog is shown.
 */
public class ProgressWaiter {
	
	// Required to handle the InvocationTargetException within the Runnable
	private InvocationTargetException ex = null;

	private final String message;
	private final int millisToWaitBeforeShowingDlg;

	/**
	 * Default delay, 3000 ms, before the progress dialog appears.
	 */
	private static final int DEFAULT_MILLIS_TO_WAIT_BEFORE_SHOWING_DIALOG = 3 * 1000;

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProgressWaiter.class);
		}
		
		return logger;
	}

	public ProgressWaiter(String message, int millisToWaitBeforeShowingDlg) {
		this.message = message;
		this.millisToWaitBeforeShowingDlg = millisToWaitBeforeShowingDlg;
	}
	
	/**
	 * Shows only a system mouse busy cursor while running the job, a progress dialog is shown only after a
	 * certain amount of time has elapsed.
	 * 
	 * @param message
	 *            message that will be displayed in the progress dialog
	 */
	public ProgressWaiter(String message) {
		this.message = message;
		
		this.millisToWaitBeforeShowingDlg = DEFAULT_MILLIS_TO_WAIT_BEFORE_SHOWING_DIALOG;
	}

	/**
	 * Runs the job on a new thread and waits on it from the caller. The dialog is opened through
	 * syncExec, so calling this from the UI thread blocks that thread until the job ends.
	 */
	public void run(final Runnable runnable) throws InvocationTargetException {
		final CountDownLatch jobLatch = new CountDownLatch(1);

		displayMouseHourGlass(true);

		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					runnable.run();
				} catch (Throwable t) {
					ExceptionLogger.logException(t);
					// Saved so the calling thread can rethrow it after the wait; the latch
					// countdown in finally makes that write visible to the waiter.
					ex = new InvocationTargetException(t);
					return;
				} finally {
					jobLatch.countDown();
				}
			}
		}).start();

		try {
			final Display display = getDisplay();
			final Shell shell = getShell(getDisplay());

			// Without a running workbench or an active shell, no dialog is shown and this only
			// waits for the job to finish.
			final PWaitDlg[] dlgHolder = new PWaitDlg[1];
			if (display != null && shell != null) {
				boolean jobFinishedBeforeTimeout = jobLatch.await(millisToWaitBeforeShowingDlg, TimeUnit.MILLISECONDS);

				if (!jobFinishedBeforeTimeout) {
					display.syncExec(new Runnable() {

						@Override
						public void run() {
							try {
								final PWaitDlg dlg = new PWaitDlg(shell, message);
								dlgHolder[0] = dlg;
								// Not blocking, so syncExec returns and the caller moves on to
								// wait on the latch. The dialog is closed once the latch fires.
								dlg.setBlockOnOpen(false);
								dlg.open();
							} catch (Throwable t) {
								ExceptionLogger.logException(t);
								getLogger().error("Failed to show progress dlg", t);
							}
						}
					});

					/*
					 * Will only continue once the job latch is fired.
					 */
					jobLatch.await();
					display.syncExec(new Runnable() {

						@Override
						public void run() {
							if (dlgHolder[0] != null) {
								dlgHolder[0].close();
							}
						}
					});
				}
			} else {
				jobLatch.await();
			}
		} catch (Throwable t) {
			ExceptionLogger.logException(t);
			getLogger().error("Failed to show progress dlg", t);
		}

		displayMouseHourGlass(false);

		if (ex != null) {
			throw ex;
		}
	}

	public void run(final IRunnableWithProgress runnable) throws InvocationTargetException {
		run(new Runnable() {
			public void run() {
				try {
					runnable.run(new NullProgressMonitor());
				} catch (InvocationTargetException e) {
					ex = e;
					// ex is set before the rethrow, so the outer catch replaces it with a new
					// InvocationTargetException wrapping this one.
					ExceptionLogger.rethrow(e);
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
					ex = new InvocationTargetException(e);
				}
			}
		});
	}

	private void displayMouseHourGlass(final boolean on) {
		final Display display = getDisplay();

		if (display != null) {
			display.syncExec(new Runnable() {

				public void run() {
					if (on) {
						BusyIndicator.showBusy();
					} else {
						BusyIndicator.showFree();
					}
				}
			});
		}
	}

	private Display getDisplay() {
		if (PlatformUI.isWorkbenchRunning()) {
			return Display.getDefault();
		} else {
			return null;
		}
	}

	private Shell getShell(final Display display) {
		if (display != null) {
			try {
				return display.getActiveShell();
			} catch (SWTException ex) {
				ExceptionLogger.logException(ex);
				getLogger().debug("Failed to get shell " + ex.getLocalizedMessage());
				// ignore and return null below
			}
		}

		return null;
	}
}
