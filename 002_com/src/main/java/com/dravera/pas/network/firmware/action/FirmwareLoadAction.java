package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareLoad;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Loads the selected firmware zip file
 */
public class FirmwareLoadAction implements IFirmwareLoad
{
	private CountDownLatch _firmwareLoaded;
	/**
	 * Written inside syncExec on the UI thread and read afterwards on the loader thread.
	 */
	private int _userContinue = SWT.NO;

	/**
	 * called when the load firmware action is run
	 */
	public void run()
	{
		FileDialog fileChooser = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		fileChooser.setText(PluginTexts.FirmwareUpdateManager_Load_Dialog_TITLE);
		String[] filterExtensions = new String[] { "*.zip" };
		fileChooser.setFilterExtensions(filterExtensions);
		// Starts in the folder saved after the last successful load.
		fileChooser.setFilterPath(FirmwareFileUtils.getFirmwareLoadLocation());
		String filePath = fileChooser.open();
		Activator.getDefault().getLogger().info("Firmware zip file - " + filePath);

		// A null path means the user cancelled the dialog.
		if (filePath != null && !filePath.isEmpty())
		{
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
				// Forked and not cancellable; blocks until the load finishes, so the location
				// below is saved only after loading returns without an exception.
				progressDialog.run(true, false, new LoadFirmwareProcess(this, filePath));
				//save the path where the load firmware was run from, we will start the 
				//dialog from there the next time we load the firmware
				FirmwareFileUtils.setFirmwareLoadLocation((new File(filePath)).getParent());
			}
			catch (InvocationTargetException e)
			{
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(FirmwareLoadAction.class).error(e.getMessage(), e);
			}
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(FirmwareLoadAction.class).error(e.getMessage(), e);
			}
		}
	}

	private class LoadFirmwareProcess implements IRunnableWithProgress
	{
		private IFirmwareLoad _firmwareLoad;
		private String _filePath;

		public LoadFirmwareProcess(IFirmwareLoad firmwareLoad, String filePath)
		{
			_firmwareLoad = firmwareLoad;
			_filePath = filePath;
		}

		public void run(IProgressMonitor monitor)
		{
			Thread loadFirmwareThread = new Thread()
			{
				public void run()
				{
					try
					{
						FirmwareManager.getInstance().loadFirmware(_firmwareLoad, _filePath);
					}
					finally
					{
						// In a finally block, so await is released even if loadFirmware throws.
						_firmwareLoaded.countDown();
					}
				}
			};
			loadFirmwareThread.start();
			// loading the firmware. When the loading is finished all the waiting threads on the countDownLatch will continue
			try
			{
				monitor.beginTask(PluginTexts.LoadingFirmwareProgress_Message, IProgressMonitor.UNKNOWN);
				// The UI thread stays responsive during this wait, which the syncExec callbacks in
				// displayMessage and the question methods depend on.
				_firmwareLoaded.await();
				monitor.done();
			}
			catch (Exception ex)
			{
				ExceptionLogger.logException(ex);
				PlatformCorePlugin.getLogger(FirmwareLoadAction.class).error(ex.getMessage(), ex);
			}
		}
	}

	public void displayMessage(final FirmwareMessage firmwareMessage)
	{
		// this is a user notification so this should come from the UI thread
		Display.getDefault().syncExec(new Runnable()
		{

			public void run()
			{
				displaySWTMessage(firmwareMessage);
			}
		});
	}

	private void displaySWTMessage(FirmwareMessage firmwareMessage)
	{
		try
		{
			FirmwareMessage.State state = firmwareMessage.getState();
			// Every state uses the same dialog title; only the icon and severity differ.
			switch (state)
			{
				case INFO:
					MessageDialog.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE, firmwareMessage.getMessage());
					break;
				case WARN:
					MessageDialog.openWarning(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE, firmwareMessage.getMessage());
					break;
				case ERROR:
					MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE, firmwareMessage.getMessage());
					break;

			}
		}
		catch (Exception ex)
		{
			// Exceptions are logged and swallowed so a dialog failure does not stop the loader
			// thread.
			ExceptionLogger.logException(ex);
		}

	}

	public boolean questionWarning(final FirmwareMessage firmwareMessage)
	{
		// this is a user action notification so this should come from the UI thread
		PlatformUI.getWorkbench().getDisplay();
		// syncExec blocks until the user answers, so _userContinue is set before it is read below.
		Display.getDefault().syncExec(new Runnable()
		{

			public void run()
			{
				boolean state = MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE, firmwareMessage.getMessage());
				_userContinue = (state) ? SWT.YES : SWT.NO;
			}
		});

		if (_userContinue == SWT.YES)
		{
			return true;
		}
		else
		{
			return false;
		}

	}
	
	public boolean questionInformation(final FirmwareMessage firmwareMessage)
	{
		// this is a user action notification so this should come from the UI thread
		PlatformUI.getWorkbench().getDisplay();
		// Behaves the same as questionWarning apart from the message passed in.
		Display.getDefault().syncExec(new Runnable()
		{

			public void run()
			{
				boolean state = MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getActiveShell(), PASMessages.DeleteConfirmDialog_TITLE, firmwareMessage.getMessage());
				_userContinue = (state) ? SWT.YES : SWT.NO;
			}
		});

		if (_userContinue == SWT.YES)
		{
			return true;
		}
		else
		{
			return false;
		}

	}
}
