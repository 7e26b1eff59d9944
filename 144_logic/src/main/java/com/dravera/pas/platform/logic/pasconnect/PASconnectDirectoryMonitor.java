package com.dravera.pas.platform.logic.pasconnect;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;

/**
 * A single low-priority polling thread, shared by all PASconnect projects, that watches the file
 * exported by PASconnect and refreshes the build-required icon when it changes.
 */
public class PASconnectDirectoryMonitor extends Thread  {

	private static PASconnectDirectoryMonitor _instance;
	
	private String _fileName = "";
	private long _lastModifiedTime; // timestamp of exported xml-file
	/**
	 * Polling interval in milliseconds (10 s).
	 */
	private int _delay = 10000;
	
	//	logger
	private static Logger logger = null;
	
	/**
	 * get the logger
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PASconnectDirectoryMonitor.class);
		}
		return logger;
	}	
	
	/**
	 * Constructor
	 * @param directoryName The full path of the monitored file
	 * @param lastModifiedTime the initial timestamp of the file
	 */
	private PASconnectDirectoryMonitor(String directoryName, long lastModifiedTime) {
		setName("PASconnectDirectoryMonitor");
		setPriority(Thread.MIN_PRIORITY); // low priority thread
		setFileName(directoryName);
		setLastModifiedTime(lastModifiedTime);
	}
	
	/**
	 * starts PASconnectDirectoryMonitor for a given pasconnect project
	 * @param pasProject the project to monitor
	 */
	public static void startPASconnectDirectoryMonitor(IPasProject pasProject) {
		boolean isPartOfPASconnect = PASconnectUtils.isPASconnectSubProject(pasProject);
		if(pasProject.isActive() && isPartOfPASconnect) {
			try {
				File file = PASconnectUtils.getFileExportedByPASConnect(pasProject);
				// Only one monitor exists. Later calls retarget it to the new project's file
				// instead of starting another thread.
				if(_instance == null) {
					_instance = new PASconnectDirectoryMonitor(file.getAbsolutePath(), file.lastModified());
					_instance.start();
				}
				else {
					//changing pasproject does not close monitor
					//instead this only changes the filename
					_instance.setFileName(file.getAbsolutePath());
					// Taking the new file's current timestamp keeps a project switch from being
					// reported as a change.
					_instance.setLastModifiedTime(file.lastModified());
				}	
			} catch (PASconnectException e) {
				getLogger().error("Unable to attach a monitor to this directoy");
			}
		}
	}
	
	private void setLastModifiedTime(long lastModified) {
		this._lastModifiedTime = lastModified;
	}
	
	private void setFileName(String directoryName) {
		this._fileName = directoryName;
	}
	
	/**
	 * Stop monitor
	 */
	public static void stopPASconnectDirectoryMonitor(IPasProject pasProject) {
		if(_instance != null) {
			ProjectManager manager = (ProjectManager) PlatformLogicPlugin.getProjectManager();

			//only stop the monitor if the non hidden active pas project is closed, switching project with pasconnect does not close monitor
			if(!manager.isShadowProject() && !pasProject.isHiddenInGui() && pasProject.isActive()) {
				// Stops only when the visible, active, non-shadow project closes; hidden or shadow
				// project switches keep it running.
				_instance.stopWatch();
			}
		}
	}
	
	/**
	 * stop monitor
	 */
	private void stopWatch() {
		// Clearing _instance as well as interrupting ends the run loop even when the interrupt is
		// swallowed during sleep.
		Thread moribund = _instance;
		moribund.interrupt();
		_instance = null;
	}
	
	/** 
	 * Check if the monitored file is missing or its modification time has changed.
	 */
	protected void checkAndConfigure() {
		if (this._fileName != null) {
			File file = new File(this._fileName);
			// A missing file counts as a change and is reported again on every poll until it
			// reappears.
			if(!file.exists()) {
				doOnChange(); // change detected
			}
			else {
				if (this._lastModifiedTime != file.lastModified()) {
					doOnChange(); // change detected
					this._lastModifiedTime = file.lastModified(); // reset timestamp
				}	
			}
		}
	}
	
	
	@Override
	public void run() {
		// Interrupting during sleep is caught and logged, which clears the interrupt flag. The
		// loop therefore relies on _instance being null to exit.
		while (_instance != null && ! _instance.isInterrupted()) {
			try {
				sleep(_delay); // Wait for sometime before checking for another change.
				checkAndConfigure();
			}
			catch(InterruptedException e) {
				ExceptionLogger.logException(e);
			}
		}
	}
	
	/**
	 * called when the monitor detects an export of PASconnect
	 */
	private void doOnChange() {
		if (_instance != null && ! _instance.isInterrupted()) {
			// The icon refresh must run on the SWT display thread. asyncExec queues it without
			// blocking the monitor.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					MenuItemUtil.refreshBuildRequiredIcon();
				}
			}); 
		}
	}
}
