/*
 * Schedules a background job that fills the shared drive combo item cache from the bundled XML
 * resource, but only when the cache is EMPTY. The job runs the item loader against the singleton
 * cache and logs the load time; on an exception it logs an error and shows the message in a
 * dialog. cancelJob cancels the last job this instance scheduled, if any.
 */
package com.dravera.pas.motion.common.logic.combo.xml;

import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboBoxXMLItemCache.CacheState;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class DriveComboBoxXMLItemCachePreloader
{
	private Job job; 
	
	/**
	 * Starts the preloading process.
	 */
	public void load()
	{
		// Any other cache state skips scheduling and leaves the current contents in place.
		if(DriveComboBoxXMLItemCache.getInstance().getCacheState() == CacheState.EMPTY)
		{
			job = new Job(Messages.DriveComboBoxXMLItemCachePreloader_JobName)
			{
				@Override
				protected IStatus run(IProgressMonitor monitor)
				{
					DriveComboXMLItemLoader loader = new DriveComboXMLItemLoader();
					try
					{
						long currentTimeMillis = System.currentTimeMillis();
						loader.load("com.dravera.pas.motion.common.logic", "/comboitems/drive_combo_items.xml", IDriveComboXML.LANG, DriveComboBoxXMLItemCache.getInstance(), true);
						long currentTimeMillis2 = System.currentTimeMillis();
						// Elapsed wall-clock milliseconds: for example, a start of 1000 and an end
						// of 1250 log 250ms.
						long deltaTime = currentTimeMillis2 - currentTimeMillis;
						MotionLogger.logInfo("It took " + deltaTime + "ms to load the Drive Combo XML resources.", "com.dravera.pas.motion.common.logic");
					}
					catch(Exception e)
					{
						MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
						// Reports failures in a message box on the UI thread, and the job still ends
						// with OK, so the job itself never reports an error.
						PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
						{
							@Override
							public void run()
							{
								// SWT widgets must be created on the UI thread, so this dialog is
								// wrapped in asyncExec.
								MessageBox msg = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell());
								msg.setMessage(e.getLocalizedMessage());
								msg.open();
							}
						});
					}
					return Status.OK_STATUS;
				}
			};
			job.schedule();
		}
	}
	
	/**
	 * Cancels the preloading.
	 */
	public void cancelJob()
	{
		if(job != null)
		{
			job.cancel();
		}
	}
}
