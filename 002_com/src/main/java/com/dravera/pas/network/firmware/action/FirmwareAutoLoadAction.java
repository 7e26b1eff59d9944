/*
 * Loads every firmware file found in one folder without user interaction, logging messages instead
 * of showing them. autoLoadFirmware opens a progress dialog with no cancel button and runs a
 * runnable in it. That runnable starts a worker thread, which passes each file to
 * FirmwareManager.loadFirmware, BTR files first. The runnable then blocks on a latch until the
 * worker counts it down. As the IFirmwareLoad client, the class answers yes to every overwrite
 * warning and no to every information question.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareLoad;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Used to autoload the firmware
 *
 */
public class FirmwareAutoLoadAction implements IFirmwareLoad
{
	/**
	 * Created fresh in each autoLoadFirmware call with a count of one; the worker thread releases
	 * it and the progress runnable waits on it.
	 */
	private CountDownLatch _firmwareLoaded;

	public void autoLoadFirmware(File firmwareLocation)
	{
		Activator.getDefault().getLogger().info("Loading all firmware from location - " + firmwareLocation.getPath());
		_firmwareLoaded = new CountDownLatch(1);

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell())
		{
			@Override
			public void createCancelButton(Composite parent)
			{
				// no cancel button on this progress
				// bar dialog
			}
		};
		progressDialog.setOpenOnRun(true);

		try
		{
			// fork=true runs the runnable off the UI thread, and cancelable=false matches the
			// removed cancel button; run returns once the runnable has waited for the worker to
			// finish.
			progressDialog.run(true, false, new LoadAllFirmwareProcess(this, firmwareLocation));
		}
		catch (InvocationTargetException e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(FirmwareAutoLoadAction.class).error(e.getMessage(), e);
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(FirmwareAutoLoadAction.class).error(e.getMessage(), e);
		}
	}

	public void displayMessage(FirmwareMessage firmwareMessage)
	{
		Activator.getDefault().getLogger().info("Loading firmware message: " + firmwareMessage.getMessage());
	}

	/**
	 * loadFirmware asks this when firmware for a device type already exists, so returning true
	 * makes every autoload overwrite it.
	 */
	public boolean questionWarning(FirmwareMessage firmwareMessage)
	{
		//always do an update
		return true;
	}
	
	public boolean questionInformation(FirmwareMessage firmwareMessage)
	{
		//firmware update done forcefully, always return false
		return false;
	}

	private class LoadAllFirmwareProcess implements IRunnableWithProgress
	{

		private IFirmwareLoad _firmwareLoad;
		private File _firmwareLocation;

		public LoadAllFirmwareProcess(IFirmwareLoad firmwareLoad, File firmwareLocation)
		{
			_firmwareLoad = firmwareLoad;
			_firmwareLocation = firmwareLocation;
		}

		public void run(IProgressMonitor monitor)
		{
			Thread loadFirmwareThread = new Thread()
			{
				public void run()
				{
					try
					{
					// A file is grouped by whether its full path contains BTR, so a BTR in the
					// folder name itself puts every file in the BTR group. If the location is not
					// a directory, listFiles returns null and the loop throws, but the finally
					// block still releases the latch.
					File[] nonBTRFirmware = _firmwareLocation.listFiles(new FileFilter()
					{
						public boolean accept(File file)
						{
							return !file.getPath().contains("BTR");
						}
					});

					File[] btrFirmware = _firmwareLocation.listFiles(new FileFilter()
					{
						public boolean accept(File file)
						{
							return file.getPath().contains("BTR");
						}
					});

					// Install BTR first
					for (File firmwareFile : btrFirmware)
					{
						FirmwareManager.getInstance().loadFirmware(_firmwareLoad, firmwareFile.getPath());
					}

					// Now the firmware of all other devices
					for (File firmwareFile : nonBTRFirmware)
					{
						FirmwareManager.getInstance().loadFirmware(_firmwareLoad, firmwareFile.getPath());
					}

					}
					finally
					{
						// Released in a finally block so that await below always returns.
						_firmwareLoaded.countDown();
					}
				}
			};
			loadFirmwareThread.start();
			// loading the firmware. When the loading is finished all the waiting threads on the countDownLatch will continue
			try
			{
				monitor.beginTask(PluginTexts.LoadingFirmwareProgress_Message, IProgressMonitor.UNKNOWN);
				// Blocks this forked thread rather than the UI thread until the worker counts
				// down; UNKNOWN makes the dialog show indeterminate progress.
				_firmwareLoaded.await();
				monitor.done();
			}
			catch (Exception ex)
			{
				ExceptionLogger.logException(ex);
				PlatformCorePlugin.getLogger(FirmwareAutoLoadAction.class).error(ex.getMessage(), ex);
			}
		}
	}
}
