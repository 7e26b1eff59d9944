/*
 * Drives communication over one Connector. Received data is fanned out to the registered parsers,
 * one communication task runs at a time, and an optional polling task is paused while another task
 * runs and resumed afterwards. setCurrentTask prepares a task and submits it to a thread pool,
 * registers it as a parser, and starts a timeout timer for tasks that are not polling tasks. The
 * task reports back through signalDoneForTask, which clears it, passes the result to the watcher
 * and may restart polling. A CLOSED state clears the parsers, stops polling and removes this
 * controller from OperationManager.
 */
package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.APollingTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.Status;

public class OperationController implements Observer {

	/**
	 * Receives task results through signalDone. notifyWatcher does nothing while this is null.
	 */
	private ICommunicationTaskWatcher currentLogic;

	private ConnectionState connectionState = new ConnectionState();
	/**
	 * holds whether data has been received on the connection or not.
	 */
	private volatile boolean receivedData = false;

	private Timer timer;
	private TimeoutController timeoutController;
	private Connector connector;
	private ConnectionSettings connectionSettings;
	/**
	 * Changed and iterated under parserLock. setConnectionState iterates a copy because setStatus
	 * may change the list.
	 */
	private volatile List<IParser> parsers = new ArrayList<IParser>();

	private ICommunicationTask currentTask;
	/**
	 * Kept separately from currentTask so that it can be paused, restarted or stopped after
	 * another task has replaced it as current.
	 */
	private volatile IPollingTask pollingTask;
	
	private ExecutorService executor = Executors.newCachedThreadPool();
	private final Lock parserLock = new ReentrantLock();
	private final Lock pollingLock = new ReentrantLock();
	
	/**
	 * When true, signalDoneForTask resumes the polling task after each finished task.
	 */
	private boolean autoRestart = false;
	/**
	 * Set only by closeConnection. A CLOSED state that arrives while this is false is marked as
	 * not closing gracefully.
	 */
	private boolean closing = false;
	/**
	 * Changed only through addRefCount and decRefCount. Nothing in this class acts on its value.
	 */
	private int refCount = 0;

	public OperationController(ConnectionSettings connectionSettings) {

		// If ConnectionManager returns null, connector and connectionSettings stay null, so
		// OperationManager's findController never matches this controller.
		connector = ConnectionManager.getInstance().getConnection(connectionSettings);

		if (connector != null) {
			connector.addObserver(this);
			this.connectionSettings = connectionSettings;
			connector.setOperationControl(this);
		}
	}

	public ICommunicationTaskWatcher getCurrentLogic() {
		return currentLogic;
	}

	public void setCurrentLogic(ICommunicationTaskWatcher currentTaskWatcher) {
		this.currentLogic = currentTaskWatcher;
	}

	public ConnectionSettings getConnectionSettings() {
		return connectionSettings;
	}
	
	public void attachPollingTask(IPollingTask pollingTask, boolean startPolling)
	{
		// Setting the system property nopolling to true makes attaching a polling task do nothing
		// at all.
		String nopollingProp = System.getProperty("nopolling");
		if (nopollingProp!=null && nopollingProp.equals("true")){
			return;
		}
		try
		{
			this.pollingLock.lock();		
			// Attaching a different task first stops the old polling task, waiting up to five
			// seconds for it to terminate.
			if (pollingTask!=this.pollingTask)
				this.stopPollingTask();
			this.autoRestart = startPolling;
			if (pollingTask!=null){
				// A null task only updates autoRestart. Otherwise setCurrentTask runs the task,
				// and records it as pollingTask when it is an APollingTask.
				this.setCurrentTask(pollingTask);
			}
		}
		finally
		{
			this.pollingLock.unlock();
		}
	}
	
	public IPollingTask getPollingTask()
	{
		return this.pollingTask;
	}
	
	public void pausePollingTask(boolean autoRestartPollingTask) {
		// The restart choice is recorded even when polling is already paused or absent.
		autoRestart = autoRestartPollingTask;
		if (pollingTask!=null && pollingTask.isPollingPause()==false){

			/* detach polling from parser list*/
			this.removeParser(pollingTask);
			
			/* ask de polling to pause*/
			synchronized (pollingTask) {
				pollingTask.pausePolling();
			}

			// FIXME POLLING: replace this sleep with a notify if possible
			long startTime = System.currentTimeMillis();
			// Checks every 100 ms with no upper bound, logging the elapsed time. An interrupt is
			// logged and the wait goes on.
			do {
				try {
					Thread.sleep(100);
					long now = System.currentTimeMillis();
					long duration = (now - startTime);
					MotionLogger.logInfo("Waiting for Polling task to Pause || " + duration + "ms", "com.dravera.pas.motion.common.logic");
				} catch (InterruptedException e) {
					MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				}
			} while (pollingTask.isPollingPause() == false);
		}

	}

	public void restartPollingTask() {
		if (pollingTask != null) {
			/* reattach polling from parser list */
			addParser(pollingTask);
			// The task is registered as a parser again before it resumes, so it receives data, and
			// it becomes the current task once more.
			pollingTask.restartPolling();
			currentTask = pollingTask;
		}else{
			MotionLogger.logInfo("Failed to restart polling task: " + pollingTask, "com.dravera.pas.motion.common.logic");
		}
	}

	public void addParser(IParser parser) {
		try
		{
			this.parserLock.lock();
			// Duplicates are ignored, but the parser is still given the current connection state
			// on every call.
			if (parsers.contains(parser) == false) {
				parsers.add(parser);
			}
			parser.setStatus(connectionState);
		}
		finally
		{
			this.parserLock.unlock();
		}

	}

	public void removeParser(IParser parser) {
		try
		{
			this.parserLock.lock();
			this.parsers.remove(parser);
		}
		finally
		{
			this.parserLock.unlock();
		}
	}

	public ICommunicationTask getCurrentTask() {
		return currentTask;
	}

	/**
	 * Returns false only for a null task, and true otherwise, even when a slow predecessor was
	 * cancelled.
	 */
	public boolean setCurrentTask(ICommunicationTask newTask) {

		boolean rtnVal = true;

		if (newTask==null){
			return false;
		}
		
		boolean hasTaskStarted = false;
				
		if (currentTask != null){
			
			// A polling task that is already running and is set again is left running; if paused, it
			// resumes.
			if (currentTask == newTask && currentTask instanceof APollingTask && currentTask.hasTaskStarted()
					&& !currentTask.isDone() && !currentTask.hasTerminated()){
				if (((APollingTask) currentTask).isPollingPause()){
					restartPollingTask();
				}
				return rtnVal;
			}
			// Switching away from polling pauses it first and keeps the current autoRestart
			// choice.
			if (currentTask instanceof APollingTask && currentTask != newTask){
				this.pausePollingTask(autoRestart);
			}
			// Only a task that has started is waited on. One that never started is simply
			// replaced.
			if (currentTask != null && currentTask.hasTaskStarted() ){
				hasTaskStarted = true;
			}
			
			if (hasTaskStarted){
				
				// Wait for current task to finish before starting the new one
				waitForTaskToFinish(currentTask,newTask);
			}
		}

		// prepareTask must run before run, so it is called before the task is registered for data
		// and submitted to the pool.
		currentTask = newTask;
		currentTask.prepareTask(connector, this);
		addParser(newTask);
		executor.execute(newTask);

		// A submitted APollingTask becomes the remembered polling task and is resumed if it had
		// been paused.
		if (currentTask instanceof APollingTask){
			pollingTask = (APollingTask) currentTask;
			if (pollingTask.isPollingPause()){
				pollingTask.restartPolling();
			}
		}
		
		startTimeoutController(currentTask);

		return rtnVal;
	}

	private void waitForTaskToFinish(ICommunicationTask currentlyRunningTask, ICommunicationTask newTask)
	{
		long startTime = System.currentTimeMillis();
		long estimatedTime;
		
		// Sleeps in 25 ms steps until the running task is done or terminated, logging each wait.
		while(currentlyRunningTask!=null && !currentlyRunningTask.isDone() && !currentlyRunningTask.hasTerminated() )
		{
			String message = "<<< Waiting for " + currentlyRunningTask + " to finish so we can start " 	+ newTask + ">>>";
			System.err.println(message);
			MotionLogger.logWarning(message);
			try
			{
				Thread.sleep(25);
			}
			catch (InterruptedException e)
			{
				MotionLogger.logError(e);
			}
			
			estimatedTime = System.currentTimeMillis() - startTime;
			
			// Cancels once the elapsed time passes the task's final timeout. With a final timeout
			// of 100 ms, the task is cancelled at the first check past 100 ms. If the controller's
			// current task is an IPollingTask, the cancel happens at the first check after 25 ms.
			if ( (currentlyRunningTask!=null && currentlyRunningTask.getCommunicationTaskSettings()!=null
					&& estimatedTime>currentlyRunningTask.getCommunicationTaskSettings().getFinalTimeout() )
					|| ((this.currentTask instanceof IPollingTask) == true ) )
			{
				System.err.println("CurrentTask " + currentlyRunningTask + " is running too long. Cancelling Task to avoid PASmotion communication hang.") ;
				currentlyRunningTask.cancel();
				break;
			}	
		}
	}

	private boolean startTimeoutController(ICommunicationTask task){
		
		boolean success = true;
		
		if(task!=null){
			String consoleMode = System.getProperty("ineclipse");

			// No timer is started when the system property ineclipse is true, when the task has no
			// settings, or when the task is an APollingTask. In those cases success stays true.
			CommunicationTaskSettings taskSettings = task.getCommunicationTaskSettings();

			/* disable timeout if polling */
			if ((consoleMode==null || consoleMode.equals("true")==false) 
					&& taskSettings!=null
					&& (task instanceof APollingTask)==false){
						// Cancel any pending timers
						cancelTimer();
						
						try{
							if (taskSettings != null && task != null) {
								success = true;
							} else {
								success = false;
							}
		
							if (success == true) {
								timer = new Timer("TimeoutControllerTimer");
								timeoutController = new TimeoutController(this, taskSettings, task);
								// Any earlier timer has just been cancelled. The new
								// TimeoutController runs every 10 ms, after a 10 ms delay, on a
								// fresh Timer thread.
								timer.schedule(timeoutController, 10, 10);
							}
		
						}catch(Exception e){
							MotionLogger.logError(e);
							success = false;
						}
					}
			if (success==false)
				MotionLogger.logWarning("Failed to setup TimeOutController for CommunicationTask: " + task);
		}
		
		return success;
	}
	
	public void openConnection() {
		if (connector != null) {
			// Only a CLOSED connection is connected. In any other state the call has no effect.
			if (connectionState.getState() == ConnectionState.State.CLOSED) {
				connector.connect();
			}
		}
	}

	public void closeConnection() {
		//only an explicit closeConnection removes the reference;
		closing = true;		
		// With closing already set, a CLOSED state reported from now on is not flagged as
		// ungraceful. Polling is stopped before OperationManager disconnects the connector and
		// drops this controller.
		if (connector != null) {
			stopPollingTask();				
			OperationManager.getInstance().closeController(this);
		}
		cancelCurrentTask();				
	}

	
	private void stopPollingTask()
	{		
		if (pollingTask!=null)
		{
			synchronized(pollingTask)
			{			
				// Termination is requested under the task's monitor. The loop below then checks
				// every 15 ms and returns after 5 s even if the task is still running.
				pollingTask.setTerminate(true);
			}
			MotionLogger.logInfo("kill poll task hash: " + pollingTask.hashCode(), "com.dravera.pas.motion.common.logic");

			long startTime = System.currentTimeMillis();
			
			while(pollingTask.hasTerminated() ==  false)
			{
					// FIXME: replace with a notify when polling task finished
					try
					{
						Thread.sleep(15);
						
						if(System.currentTimeMillis() - startTime > 5000) // thread did not finish within 5 seconds, so something is wrong
						{
							MotionLogger.logInfo("Error!!! Timed out waiting for Polling Thread to terminate.", "com.dravera.pas.motion.common.logic");
							return;
						}
					}
					catch (InterruptedException e)
					{
						MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
					}			
			}			
		}
	}
	
	/**
	 * When the current task is an APollingTask, a result from any task takes the full path below,
	 * which clears the current task.
	 */
	public void signalDoneForTask(
			CommunicationTaskResult result, ICommunicationTask communicationTask) {

		// a result from a Communication Task which is not the current one is only passed to the watcher
		if (communicationTask != currentTask && (currentTask instanceof APollingTask) == false){
		    // notify logic that started the task
		    notifyWatcher(result);
			return;			
		}
		
		try
		{
			this.parserLock.lock();
			
			if (timer != null){
				// Stops the pending timeout so that it cannot fire for a task that has already
				// reported.
				timeoutController.setTerminated(true);		
				timer.cancel();
			}
			
			if (result == CommunicationTaskResult.TIMEOUT){
				MotionLogger.getLog().log(new Status(Status.INFO, "com.dravera.pas.motion.common.logic","signalDoneForTask - timeout occured."));
				// terminate currentTask. Cancel was not sufficient since we want to get rid of countdown also
				if (currentTask!=null)
					currentTask.setTerminate(true);
				
				// it might take CPU time for the task to exit from its sleep
				if (currentTask!=null){
					// Spins with 1 ms sleeps, with no upper bound, until the timed-out task has
					// exited.
					while(currentTask.hasTerminated() == false){
							try
								{
									Thread.sleep(1);
								}
								catch (InterruptedException e)
								{
									MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
								}			
							}			
					}
			}
			
			if (currentTask!=null)
			{
				// The task is detached from the connector, from this controller and from incoming
				// data before currentTask is cleared and the watcher is told.
				currentTask.prepareTask(null,null);
				removeParser(currentTask);
				currentTask = null;

				// notify logic that started the task
				notifyWatcher(result);
			}


			// Polling resumes whenever autoRestart is set, even if no current task was cleared.
			if (autoRestart)
				restartPollingTask();		
		}
		finally
		{
			this.parserLock.unlock();
		}

	}
	
	private void notifyWatcher(CommunicationTaskResult result)
	{
		if (currentLogic != null) 
		{
		    currentLogic.signalDone(result);
		}
	}
	
	@Override
	public void update(Observable arg0, Object arg1) {
		try
		{
			this.parserLock.lock();
			
			// Each Connector message is cast to String and handed to every parser in registration
			// order under parserLock, so the parser list cannot change during delivery.
			String msg = (String) arg1;
			
			for (IParser parser : parsers) {
				parser.parseData(msg);
			}
			
			receivedData = true;
		}
		finally
		{
			this.parserLock.unlock();
		}
	}

	/**
	 * cancel/stop the currentTask
	 */
	private void cancelCurrentTask() {
		// Cancel any pending timers
		cancelTimer();
		
		try{
			if (currentTask != null)
				this.currentTask.setTerminate(true);
		}catch(Exception e){
			MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
		}

	}
	
	private void cancelTimer(){
		try{
			if (timer != null)
				this.timer.cancel();

		}catch(Exception e){
			MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
		}

	}

	public void setConnectionState(ConnectionState state) {
		try
		{
			this.parserLock.lock();
			// A repeated state is ignored, so parsers see each transition only once.
			if (connectionState.getState() == state.getState()) {
				return;
			}					
			// a connection that closes while still connecting is a failed connection attempt
			boolean connectionFailure = (connectionState.getState() == ConnectionState.State.CONNECTING && state.getState() == ConnectionState.State.CLOSED);
			connectionState = state;
	
			MotionLogger.getLog().log(new Status(Status.INFO,"com.dravera.pas.motion.common.logic","Setting connection state to " + state.getState()));
			
			// A close that was not requested through closeConnection and was not a failed connect
			// is marked as not graceful before the parsers see it.
			if ( 	state.getState() == ConnectionState.State.CLOSED 
					&& closing == false 
					&& connectionFailure == false){				
				state.setCloseGracefully(false);			
			}	
			
			/**
			 * we have to iterate over two different lists since the "setStatus" could alter
			 * the parsers list, we could get a concurrentModificationException
			 */
			List<IParser> parsersToCall = new ArrayList<IParser>();
			
			parsersToCall.addAll(parsers);
			for (IParser parser : parsersToCall) {			
				parser.setStatus(state);
			}
							
			// After parsers are told about CLOSED, this controller drops them all, stops polling
			// and leaves OperationManager. A later lookup by the same settings therefore creates a
			// new controller.
			if (state.getState() == ConnectionState.State.CLOSED) {
				// clear old listeners
				this.parsers.clear();
				// kill associated polling task if any
			    this.stopPollingTask();								
				// tell the OperationManger about it
			    OperationManager.getInstance().removeController(this);			    			    			    
			}	
		}finally{
			this.parserLock.unlock();
		}
	}

	public ConnectionState getConnectionState() {
		return connectionState;
	}

	public Connector getConnector() {
		return connector;
	}

	public void setConnector(Connector connector) {
		this.connector = connector;
	}
	
	public boolean hasReceivedData() {
		return receivedData;
	}

	public void setReceivedData(boolean receivedData) {
		this.receivedData = receivedData;
	}

	public int getRefCount() {
		return refCount;
	}

	public void addRefCount() {
		refCount++;
	}

	public void decRefCount() {
		refCount--;
	}

	/**
	 * Set by attachPollingTask and pausePollingTask, and read after each finished task.
	 */
	protected boolean isPollingSetToAutoRestart() {
		return autoRestart;
	}
	
	protected void disablePollingRestart(){
		this.autoRestart = false;
	}

}
