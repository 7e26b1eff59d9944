/*
 * Creates and removes Stober projects from command-line ini file arguments, one
 * StoberProjectManager per project ID. process parses the arguments and uses the project ID from
 * the write-to file as the key. If StoberProjectManagerRegistry has no manager for that key, it
 * builds one behind a progress dialog and attaches three file-change observers before registering
 * it. It then refreshes and expands the project tree. Any failure while building, other than a
 * SafetyLoopException, shows an error dialog and ends the JVM. remove undoes the registration
 * steps for one ID.
 */
package com.dravera.pas.motion.safetycard.stober.gui.tool;

import com.dravera.pas.motion.common.gui.dialogs.MessageDialogWithDeviceTable;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.stober.gui.event.SaveEventHandler;
import com.dravera.pas.motion.safetycard.stober.gui.event.StoberDriveSectionChangeObserver;
import com.dravera.pas.motion.safetycard.stober.gui.event.StoberEventObserver;
import com.dravera.pas.motion.safetycard.stober.gui.event.StoberProjectSectionChangeObserver;
import com.dravera.pas.motion.safetycard.stober.gui.event.TerminateMotionEventHandler;
import com.dravera.pas.motion.safetycard.stober.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.stober.gui.utils.DriveSectionProcessExceptionListMessageUtil;
import com.dravera.pas.motion.safetycard.stober.logic.ProgramArguments;
import com.dravera.pas.motion.safetycard.stober.logic.StoberDriveManager;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectCreationResult;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectManagerRegistry;
import com.dravera.pas.motion.safetycard.stober.logic.event.EventHandlerFactory;
import com.dravera.pas.motion.safetycard.stober.logic.event.GlobalEventTypeNameUtil;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ExistingProjectDuplicateDataException;
import com.dravera.pas.motion.safetycard.stober.logic.exception.FatalProjectSyncException;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class is responsible to manipulate instances of {@link StoberProjectManager} class on each process calls
 * 
 */
public class TFSLaunchManager extends Observable
{
	/**
	 * Created eagerly when the class loads, so the save and terminate handlers are registered at
	 * that moment.
	 */
	private static TFSLaunchManager INSTANCE = new TFSLaunchManager();

	/**
	 * Static set that holds the parsed arguments of each process call; remove deletes a project's
	 * entry again.
	 */
	private static Set<ProgramArguments> _programArgumentsSet = new HashSet<>();

	public static TFSLaunchManager getInstance()
	{
		// Only rebuilds the instance if the field has become null; otherwise the instance created
		// at load time is returned.
		if (INSTANCE == null)
		{
			INSTANCE = new TFSLaunchManager();
		}

		return INSTANCE;
	}

	private TFSLaunchManager()
	{
		// Registers under the key "save"; with the next line, these are the only handlers this
		// class registers.
		EventHandlerFactory.registerEventHandler("save", new SaveEventHandler());//$NON-NLS-1$
		EventHandlerFactory.registerEventHandler("terminate", new TerminateMotionEventHandler());//$NON-NLS-1$
	}

	/**
	 * This method process program arguments and create instance of {@link StoberProjectManager}
	 */
	public void process(String[] args)
	{
		ProgramArguments progArguments = new ProgramArguments(args);
		// Added before the existence check, so calls for an existing project are recorded here
		// too.
		_programArgumentsSet.add(progArguments);
		// This key is used both for the registry lookup and for building the new manager, so a
		// later call with the same ID skips creation.
		String key = progArguments.getWriteToPASmotion().getProjectID();

		///only create a project if it does not exist
		if(StoberProjectManagerRegistry.getInstance().get(key) == null) {

		    MotionLogger.logInfo("StoberProject will be created for : " + key, "com.dravera.pas.motion.safetycard.stober.gui"); //$NON-NLS-1$ //$NON-NLS-2$

		    // Runs on a worker thread, because the dialog below is run with fork set to true; that
		    // is why UI work inside it goes through the Display.
		    IRunnableWithProgress op = new IRunnableWithProgress()
		    {

		        @Override
		        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
		        {
		            monitor.beginTask(Messages.Initialising_Project_Please_Wait_Message, IProgressMonitor.UNKNOWN);
		            // Keeps the warning check after the try from reading a null creation result
		            // when the general catch block has run.
		            boolean badException=false;
		            StoberProjectCreationResult stoberProjectCreationResult = null;

		            try
		            {
		                StoberProjectManager stoberProjectManager= new StoberProjectManager(progArguments, key);
		                // init must run before GlobalEventTypeNameUtil.init and before any
		                // observer is added, because both take the manager as it is after init.
		                stoberProjectCreationResult = stoberProjectManager.init();
		                GlobalEventTypeNameUtil.getInstance().init(stoberProjectManager);
		                // event observer that sends the received events via the event send manager
		                stoberProjectManager.addFilesChangeEventObserver(new StoberEventObserver(stoberProjectManager.getEventSendManager()));

		                //observe changes in the Drive section
		                StoberDriveSectionChangeObserver stoberDriveSectionChangeObserver = new StoberDriveSectionChangeObserver(progArguments);
		                stoberProjectManager.addFilesChangeEventObserver(stoberDriveSectionChangeObserver);

		                //observe changes in the "Project" section
		                StoberProjectSectionChangeObserver stoberProjectSectionChangeObserver = new StoberProjectSectionChangeObserver();
		                stoberProjectManager.addFilesChangeEventObserver(stoberProjectSectionChangeObserver);

		                // Registered last, so a manager reaches the registry only after all three
		                // observers are attached; if any earlier step throws, nothing is
		                // registered.
		                StoberProjectManagerRegistry.getInstance().put(stoberProjectManager);
		            }
		            catch(SafetyLoopException e)
                    {
                        // The safety-loop case is handed to SafetyLoopExceptionHandler with the
                        // XML import message, instead of the generic error dialog below.
                        SafetyLoopExceptionHandler.InformAndExit(com.dravera.pas.motion.common.logic.safetyloop.Messages.SafetyLoop_ImportXML);
                    }
		            catch (Exception e)
		            {
		                MotionLogger.logError(e);
		                badException=true;
		                // Built before the lambda so it can be captured as an effectively final
		                // value.
		                String errMsg = getExceptionErrorMessage(e);
		                // syncExec blocks the worker until the error dialog closes, so the exit
		                // below waits for the user.
		                GUIUtils.getDisplay().syncExec(() -> {
		                    String errTitle = Messages.Error_Loading_Stober_Project_Title;
		                    MessageDialogWithDeviceTable.openError(GUIUtils.getActiveShell(), errTitle, errMsg);
		                });
		                System.exit(0);
                    }
		            finally
		            {
		                // Ends the progress task whenever a catch block finishes without leaving
		                // the JVM.
		                monitor.done();
		            }
		            // Warnings appear only when creation succeeded and at least one drive section
		            // failed; the affected devices are listed as left out of the project.
		            if(!badException && stoberProjectCreationResult.getDriveSectionProcessExceptions().size()>0) {

		                 DriveSectionProcessExceptionListMessageUtil util = new DriveSectionProcessExceptionListMessageUtil(stoberProjectCreationResult.getDriveSectionProcessExceptions());
		                 String warningMessage = util.createDialogMessage(Messages.TFSLaunchManager_FollowingErrorsOccurredDuringProjectCreation, Messages.TFSLaunchManager_CorrespondingDevicesExcludedFromProject);
		                 GUIUtils.displayWarningMessageDialog(Messages.TFSLaunchManager_Warning, warningMessage);
		            }
		        }
		    };

		    try
		    {
		        // Not cancelable; blocks until op finishes and wraps anything op throws in
		        // InvocationTargetException.
		        new ProgressMonitorDialog(GUIUtils.getActiveShell()).run(true, false, op);
		    }
		    catch (InvocationTargetException | InterruptedException e)
		    {
		        MotionLogger.logError(e);
		        // Rethrown unchecked, so the caller of process gets the failure.
		        throw new RuntimeException(e);
		    }

		    // Both steps are queued with asyncExec in this order, so the tree is refreshed before
		    // it is expanded.
		    refreshProjectTree();
		    expandAllNodesInProjectTree();
		}
	}

	/**
	 * This method returns an Exception error message depending of the class of the Exception
	 *
	 * @param e the exception object
	 * @return the exception message
	 */
	private String getExceptionErrorMessage(Exception e)
    {
        // Default text for any exception not handled below.
        String message = Messages.Error_Loading_Stober_Project_Message;

        // Duplicate data in an existing project shows the exception's own message as it is.
        if(e instanceof ExistingProjectDuplicateDataException) {
            message = e.getMessage();
        }

        // Checked second, so an exception of both types would get this text. The result is the
        // fatal-error text, a blank line, the exception's detail, a blank line, then the
        // termination notice.
        if (e instanceof FatalProjectSyncException) {
            StringBuilder sb = new StringBuilder();
            sb.append(Messages.TFSLaunchManager_FatalErrorDuringProjectCreation);
            sb.append(System.lineSeparator());
            sb.append(System.lineSeparator());
            sb.append(e.getLocalizedMessage());
            sb.append(System.lineSeparator());
            sb.append(System.lineSeparator());
            sb.append(Messages.TFSLaunchManager_PASmotionWillBeTerminated);

            message = sb.toString();
        }

        return message;
    }

    /**
     * Both overloads only delegate to the registry, looked up by project ID or by MotionProject.
     */
    public StoberProjectManager getStoberProjectManager(String dcsStoberProjectID)
	{
		return StoberProjectManagerRegistry.getInstance().get(dcsStoberProjectID);
	}

	public StoberProjectManager getStoberProjectManager(MotionProject motionProject)
	{
		return StoberProjectManagerRegistry.getInstance().get(motionProject);
	}

	/**
	 * Steps run in order: the drive manager is told about the deletion while the manager is still
	 * registered, then the registry, argument set and event-name entries are removed. An unknown
	 * ID only logs a warning.
	 */
	public void remove(String dcsStoberProjectID)
	{
		StoberProjectManager stoberProjectManager = StoberProjectManagerRegistry.getInstance().get(dcsStoberProjectID);

		if (stoberProjectManager != null)
		{
		    StoberDriveManager.INSTANCE.onProjectDelete(stoberProjectManager.getStoberProject());

		    StoberProjectManagerRegistry.getInstance().remove(dcsStoberProjectID);

			_programArgumentsSet.remove(stoberProjectManager.getProgramArguments());

			GlobalEventTypeNameUtil.getInstance().remove(stoberProjectManager);

			MotionLogger.logInfo("Removed : " + dcsStoberProjectID, "com.dravera.pas.motion.safetycard.stober.gui"); //$NON-NLS-1$ //$NON-NLS-2$
		} else
		{
			MotionLogger.logWarning(dcsStoberProjectID + " didn't exist."); //$NON-NLS-1$
		}
	}

	/**
	 * This method refreshes Motion Elements Tree
	 */
	@SuppressWarnings("nls")
	private void refreshProjectTree()
	{
		// Queued to the UI thread without waiting, so the caller is not blocked by the refresh.
		GUIUtils.getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				GUIUtils.refreshProjectManagerTree();
			}
		});
	}

	/**
	 * expand all Navigation views nodes
	 */
	@SuppressWarnings("nls")
	private void expandAllNodesInProjectTree()
	{
		// Also asynchronous; it runs after any refresh queued before it.
		GUIUtils.getDisplay().asyncExec(new Runnable()
		{
			@Override
			public void run()
			{
				GUIUtils.expandAllCommonNavigatorNodes();
			}
		});
	}
}
