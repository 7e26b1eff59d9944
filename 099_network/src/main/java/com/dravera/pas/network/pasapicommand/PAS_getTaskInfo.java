package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.taskinfo.TaskInfoRetrievalManager;
import com.dravera.pas.network.online.taskinfo.action.TaskInfoOnlineChangeUtils;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.variwatch.ITaskInfoListener;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * The PAS server command for the getTaskInfo.
 * 
 */
public class PAS_getTaskInfo extends AbstractDeviceCommand implements ITaskInfoListener
{

    @Override
    public String getCommandNamespace()
    {

        return "pas.server.api.online.getTaskInfo";
    }

    @Override
    public Map<String,Object> inspectCommand( Map<String,Object> data )
    {

        return null;
    }

    /**
     * Set by handlePollDataUpdate, which the watch process calls back; the wait loop in
     * startCommand polls it every 100 ms, so it is reset at the start of each run.
     */
    private boolean _successfulResponse = false;

    /**
     * Holds the last error text reported by a listener callback; an empty value means no error was
     * reported, and the timeout message is used instead.
     */
    private String  _errorMsg           = "";

	/**
	 * Upper bound in milliseconds on the wait for the first poll data update, so about 10 seconds;
	 * the loop checks it every 100 ms, so the actual wait can overrun by up to one sleep.
	 */
	private static final int GET_TASK_INFO_MAXIMUM_TIMEOUT = 10000;

    /**
     * This is the main method for the PAS_getTaskInfo API command. The API returns information about the load on a
     * specified task.<br>
     * <br>
     * The starting of this command checks that the required command PAS_downloadProject has been executed. This must
     * have been executed in order to populate the information for tasks in a project.<br>
     * <br>
     * The command then checks a task exists in the project for the provided parameters. If these checks are successful
     * then a TaskInfoVariWatchManagerProcess is created for the identified task. The command waits up to 10 seconds
     * for a poll data update.<br>
     * <br>
     * The API command returns timings and status using the return parameters shown below. If the device supports
     * PLC memory load, the memory load statistics will be returned in the return paramater for task
     * information. <br>
     * <br>
     * Return value:<br>
     * MethodResult:boolean<br>
     * MethodMessage:String - This is a human readable string describing the reason for the failure (if any).<br>
     * TaskInformation:Map<br>
     * - Max:String - Maximum processing time of the task
     * - Size:String - Memory size, if supported
     * - Current:String - Current processing time of the task
     * - Min:String - Minimum processing time of the task
     * - Used:String - Memory used, if supported
     * - Status:String - Task status<br>
     * <br>
     * 
     * @return a Map containing the API outcome
     */
    @Override
    public Map<String,Object> startCommand()
    {

        Activator.getLogger().debug("Start PAS_getTaskInfo :: startCommand () method."); //$NON-NLS-1$

        // Initialize indicator fields to the default value for local usage
        _successfulResponse = false;
        // Both fields survive from the previous run of this command object, so they must be
        // cleared before the listener is registered again.
        _errorMsg = "";

        EList<TaskAndResourceWrapper> tasksToSubscribeFor = new BasicEList<TaskAndResourceWrapper>(); // Keep as EList
                                                                                                      // because of the
                                                                                                      // way elements
                                                                                                      // are extracted
        Map<String,Object> methodResult = new HashMap<String,Object>();
        boolean foundResource = false;

        // Both names are compared case-insensitively against the project's resources and tasks.
        String resourceName = (String)getParamData().get("ResourceName"); //$NON-NLS-1$
        String taskName = (String)getParamData().get("TaskName"); //$NON-NLS-1$

        if( ( resourceName != null ) && ( !resourceName.isEmpty() ) &&
            ( taskName != null ) && ( !taskName.isEmpty() ) )
        {
            // check dependency: Download Project command needs to be run before get Task Info
            IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand(
                "pas.server.api.offline.downloadProject"); //$NON-NLS-1$
            // Task data comes only from a downloaded project, so the command fails early when the
            // download command has not run in this session.
            if( !downloadPrjCmd.hasCommandBeenExecuted() )
            {
                Activator.getLogger().warn(
                    "PAS_getTaskInfo :: startCommand - Dependent command (PAS_downloadProject) has not been executed."); //$NON-NLS-1$
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", "Dependent command (PAS_downloadProject) has not been executed."); //$NON-NLS-1$ //$NON-NLS-2$
                return methodResult;
            }

            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            IPasProject pasProject = pManager.getActivePasProject();
            TaskInfoRetrievalManager taskInfoMgr = new TaskInfoRetrievalManager();

            EList<TaskAndResourceWrapper> tasks = taskInfoMgr.getTasksFromICM();
            for( TaskAndResourceWrapper task : tasks )
            {
                // foundResource is set for any task on the named resource, which lets the two
                // failure messages below tell an unknown resource apart from an unknown task on a
                // known resource.
                if( task.getResource().getInterfaceName().equalsIgnoreCase(resourceName) )
                {
                    foundResource = true;
                    if( task.getTask().getName().equalsIgnoreCase(taskName) )
                    {
                        tasksToSubscribeFor.add(task);
                        task.getTask();
                        Activator.getLogger().debug("PAS_getTaskInfo - TaskName :: " + taskName); //$NON-NLS-1$
                        Activator.getLogger().debug( //$NON-NLS-1$
                            "PAS_getTaskInfo - TaskCycleTime :: " + task.getTask().getCycleTime()); //$NON-NLS-1$
                    }
                }
            }
            // The resource check must come before the empty-list check; otherwise an unknown
            // resource would be reported as a missing task.
            if( !foundResource )
            {
                methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
                methodResult.put("MethodMessage", //$NON-NLS-1$
                    new StringBuilder("Failed to find the resource ").append(resourceName).toString()); //$NON-NLS-1$
                return methodResult;
            }
            if( tasksToSubscribeFor.isEmpty() )
            {
                methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
                methodResult.put("MethodMessage", //$NON-NLS-1$
                    new StringBuilder("Failed to find the task ").append(taskName).toString()); //$NON-NLS-1$
                return methodResult;
            }

            try
            {
                // The device name is the resource name up to its last underscore
                String deviceName = resourceName.subSequence(0, resourceName.lastIndexOf('_')).toString();

                // Check if the Device is in sync
                if( !TaskInfoOnlineChangeUtils.checkDevicesInSync(Collections.singletonList(deviceName)) )
                {
                    methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
                    methodResult.put("MethodMessage", Messages.DEVICE_ISNOT_IN_SYNC_MESSAGE); //$NON-NLS-1$
                    return methodResult;
                }

                // The listener is registered before start() so that no callback arriving right
                // after the subscription is lost.
                TaskInfoVariWatchManagerProcess taskInfoVariwatch = new TaskInfoVariWatchManagerProcess(
                    tasksToSubscribeFor,
                    pasProject.getName(),
                    new ArrayList<>());
	            taskInfoVariwatch.addTaskInfoListener(this);
	            taskInfoVariwatch.start();
		        
		        /*
		         * Wait for the subscription to be successful or for the timeout to occur
		         */
		        long startTime = System.currentTimeMillis();
		        // A reported error does not end the wait; the loop runs until a poll update
		        // arrives or the full timeout passes, and only then is _errorMsg used.
		        while( !_successfulResponse )
		        {
		            if( System.currentTimeMillis() - startTime >= GET_TASK_INFO_MAXIMUM_TIMEOUT )
		            {
		                break;
		            }
		            Thread.sleep(100);
		        }
		        long endTime = System.currentTimeMillis();
		
		        Activator.getLogger().debug("Waited  " + (endTime - startTime) + " milliseconds.  ");
		        Activator.getLogger().debug("_successfulResponse = " + _successfulResponse);
		        
	
				// Watches and the listener are removed on both outcomes, so later polls cannot
				// change the fields of this command object.
				taskInfoVariwatch.unsubscribeAllVariableWatches();
				taskInfoVariwatch.removeTaskInfoListener(this);
	            if( _successfulResponse )
	            {
		        
	                // The response event for the watch has been received. Result of retrieval operation have to be shown.
	                Map<String,Object> taskInfo = new HashMap<String,Object>();
					// Only the first matching task is read; when several tasks on the resource
					// share the name, all of them are subscribed, but only the first is reported.
					String min = taskInfoVariwatch
					        .getMinProcessingTime(tasksToSubscribeFor.get(0));
					taskInfo.put("Min", min); //$NON-NLS-1$
			
					String max = taskInfoVariwatch
					        .getMaxProcessingTime(tasksToSubscribeFor.get(0));
					taskInfo.put("Max", max); //$NON-NLS-1$
			
					String current = taskInfoVariwatch
					        .getCurrProcessingTime(tasksToSubscribeFor.get(0));
					taskInfo.put("Current", current); //$NON-NLS-1$
			
					String status = taskInfoVariwatch
					        .getTaskStatus(tasksToSubscribeFor.get(0));
					taskInfo.put("Status", status); //$NON-NLS-1$
			
					Activator.getLogger().debug("PAS_getTaskInfo - TaskName :: " + taskName); //$NON-NLS-1$
					Activator.getLogger().debug("PAS_getTaskInfo - Min :: " + min); //$NON-NLS-1$
					Activator.getLogger().debug("PAS_getTaskInfo - Max :: " + max); //$NON-NLS-1$
					Activator.getLogger().debug("PAS_getTaskInfo - Current :: " + current); //$NON-NLS-1$
					Activator.getLogger().debug("PAS_getTaskInfo - Status :: " + status); //$NON-NLS-1$
			
					// Memory load is only reported for devices that support it
					if( isPLCMemoryLoadSupported(tasksToSubscribeFor.get(0)) )
					{
						String memoryUsed = taskInfoVariwatch
						        .getMemoryUsed(tasksToSubscribeFor.get(0));
						taskInfo.put("Used", memoryUsed); //$NON-NLS-1$
			
						String memorySize = taskInfoVariwatch
						        .getMemorySize(tasksToSubscribeFor.get(0));
						taskInfo.put("Size", memorySize); //$NON-NLS-1$
						Activator.getLogger().debug("PAS_getTaskInfo - Memory Used :: " + memoryUsed); //$NON-NLS-1$
						Activator.getLogger().debug("PAS_getTaskInfo - Memory Size :: " + memorySize); //$NON-NLS-1$
					}
	                methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
	                methodResult.put("MethodMessage", "Get task info succeeded "); //$NON-NLS-1$ //$NON-NLS-2$
	                methodResult.put("TaskInformation", taskInfo); //$NON-NLS-1$
	
	            }
	            else
	            {
	                // An error was reported or a timeout occurred. Error message has to be shown.
	                methodResult.put("MethodResult", Boolean.FALSE);//$NON-NLS-1$
	                // If no callback supplied a message, the failure is assumed to be a timeout.
	                String msg = ( !_errorMsg.isEmpty() ? _errorMsg : "Get task info failure. A timeout may have occurred." );//$NON-NLS-1$
	                Activator.getLogger().debug("PAS_getTaskInfo - ERROR MESSAGE - not good - Server has not responded!! :: " + msg);//$NON-NLS-1$
	                methodResult.put("MethodMessage", msg);//$NON-NLS-1$	
	            }

	            Activator.getLogger().debug("End PAS_getTaskInfo :: startCommand () method."); //$NON-NLS-1$

            }
            catch( InterruptedException e )
            {
                // On interruption the result map stays empty, with no MethodResult entry, and the
                // interrupt flag is not restored.
                ExceptionLogger.logException(e);
	            PlatformCorePlugin.getLogger(PAS_getTaskInfo.class).error(e.getMessage(), e);
            }
        }
        else
        {
            // A missing or empty ResourceName or TaskName is reported without checking any
            // dependency.
            methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
            methodResult.put("MethodMessage", "A mandatory parameter was not provided"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return methodResult;
    }

    /**
     * Support depends on the device order number, its release cycle number and whether the
     * resource is an FS resource, as looked up in the DDF service.
     */
    private boolean isPLCMemoryLoadSupported( TaskAndResourceWrapper wrapper )
    {

        IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
        return ddfService.isPLCMemoryLoadSupported(
            wrapper.getResource().getDevice().getOrderNumber(),
            wrapper.getResource().getDevice().getReleaseCycleNumber(),
            wrapper.getResource().isFS());

    }

    @Override
    public Map<String,Object> stopCommand( Map<String,Object> data )
    {

        return null;
    }

    /*
     * How to handle callback notifications from the ITaskInfoListener are defined below
     * ---------------------------------------------------------------------------------
     */
	
    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void handleSyncError(String message)
    {
        _errorMsg= Messages.DEVICE_ISNOT_IN_SYNC_MESSAGE;
    }

    
    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void handleDeviceUnreachableError( String message )
    {
        _errorMsg = Messages.PAS_DEV_PROJ_NOT_REACHABLE;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void handleError( String message )
    {
        _errorMsg = message;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void handleSubscriptionSuceeded()
    {

        // Not used in this class
    	
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void handlePollDataUpdate()
    {

    	// Only a poll data update counts as success, not a successful subscription, because the
    	// returned values come from polled data.
    	_successfulResponse = true;
    }

}
