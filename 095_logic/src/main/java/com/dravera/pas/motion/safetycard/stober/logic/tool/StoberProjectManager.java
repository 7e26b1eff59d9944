package com.dravera.pas.motion.safetycard.stober.logic.tool;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.stober.logic.ProgramArguments;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProject;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectCreationResult;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectCreator;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventSendManager;
import com.dravera.pas.motion.safetycard.stober.logic.event.IEventSendManager;
import com.dravera.pas.motion.safetycard.stober.logic.exception.FatalProjectSyncException;
import com.dravera.pas.motion.safetycard.stober.logic.ini.GeneralIniDataValidator;
import com.dravera.pas.motion.safetycard.stober.logic.util.StoberUtils;

import java.util.Observer;

/**
 *
 * Manager for a Stober project
 *
 */
public class StoberProjectManager {

	/**
	 * Shared by every manager, so all projects are checked by one scheduler and one listener.
	 */
	private static final ProcessMonitor _processMonitor = new ProcessMonitor(new ProcessMonitorListener());

	/**
	 * Argument values from CLI
	 */
	private ProgramArguments _programArguments = null;

	/**
	 * DriveControlSuite project ID
	 */
	private String _driveControlSuiteProjectID = null;

	/**
	 * Project representation
	 */
	private StoberProject _stoberProject = null;

	/**
	 * Watchdog
	 */
	private FilesChangeWatcher _filesChangeWatcher = null;

	/**
	 * Event Manager
	 */
	private EventSendManager _eventSendManager; 


	/**
	 * Constructor.
	 * 
	 * @param progArgs
	 *            The program arguments.
	 * @param dcsProjectID The DCS project ID
	 */
	public StoberProjectManager(ProgramArguments progArgs, String dcsProjectID) {
		_programArguments = progArgs;
		_driveControlSuiteProjectID = dcsProjectID;
		_eventSendManager = new EventSendManager(this); 
	}

	/**
	 * Initialize the stober specific data.
	 * 
	 * @return {@link StoberProjectCreationResult}
	 * @throws FatalProjectSyncException
	 * @throws SafetyLoopException
	 */
	public StoberProjectCreationResult init() throws FatalProjectSyncException, SafetyLoopException {
		// Validate the general data given in the ini file...
		GeneralIniDataValidator generalIniDataValidator = new GeneralIniDataValidator();
		try {
			// Validation comes first; a failure here throws before any project structure,
			// monitoring or watcher is created.
			generalIniDataValidator.validate(_programArguments.getWriteToPASmotion());

			// General data is valid. Proceed to create project structure...
			StoberProjectCreator stoberProjectCreator = new StoberProjectCreator(_programArguments);
			StoberProjectCreationResult stoberProjectCreationResult = stoberProjectCreator.createProjectStructure();
			_stoberProject = stoberProjectCreationResult.getStoberProject();

			// Start project monitoring
			_processMonitor.addPID(StoberUtils.getProcessID(_programArguments), this);
			_processMonitor.tryToStartRunner();

			// The watcher must exist before the observer is added; addFilesChangeEventObserver
			// throws if init has not run.
			_filesChangeWatcher = new FilesChangeWatcher(_programArguments);
			//Add the EventSendManager as observer
			addFilesChangeEventObserver(_eventSendManager);

			return stoberProjectCreationResult;
		} catch (FatalProjectSyncException | SafetyLoopException ex) {
			// Re-throw project creation failures and safety loop errors...
			throw ex;
		} catch (Exception ve) {
			// Any other failure is wrapped so that callers only have to handle the two declared
			// exceptions.
			throw new FatalProjectSyncException(ResourceStringFormatter.formatResource("Failed to initialize project: {0}", //$NON-NLS-1$
					ve.getLocalizedMessage()), ve);
		}
	}

	/**
	 * Add observer to the {@link FilesChangeWatcher}
	 * @param observer
	 */
	public void addFilesChangeEventObserver(Observer observer) {
		_filesChangeWatcher.addObserver(observer);
	}

	/**
	 * Set process termination status.
	 * @param pid The process ID as {@link String}
	 */
	public static void setProcessTerminated(String pid) {
		// Removal only marks the PID as ended; the scheduler detects the removal on a later run
		// and notifies listeners.
		_processMonitor.removePID(pid);
	}
	
	/**
	 * Get the DCS project ID
	 * @return {@link String}
	 */
	public String getDriveControlSuiteProjectID() {
		return _driveControlSuiteProjectID;
	}

	/**
	 * Get the program arguments
	 * @return {@link ProgramArguments}
	 */
	public ProgramArguments getProgramArguments() {
		return _programArguments;
	}

	/**
	 * Get the {@link StoberProject}
	 * @return {@link StoberProject}
	 */
	public StoberProject getStoberProject() {
		return _stoberProject;
	}

	/**
	 * Get the FilesChangeWatcher
	 * @return {@link FilesChangeWatcher}
	 */
	public FilesChangeWatcher getFilesChangeWatcher() {
		return _filesChangeWatcher;
	}

	/**
	 * Get the {@link EventSendManager}
	 * @return {@link IEventSendManager}
	 */
	public IEventSendManager getEventSendManager(){
		return _eventSendManager;
	}
}
