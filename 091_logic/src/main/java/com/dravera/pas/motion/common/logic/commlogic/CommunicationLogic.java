package com.dravera.pas.motion.common.logic.commlogic;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState.State;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.OperationManager;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Implements the controlling logic for the connection to a <code>IRawDevice</code> and can execute a mission on the 
 * connected devices. It handles the responses from the devices and handles the notification to the listeners.
 * <p>
 * In detail it executes the <code>IPMCMission.startMission</code> so the actual connection between the operation mechanics 
 * and the mission will be established. If the mission has a follow up mission, the logic will execute the new mission directly.  
 * <p>
 * The class implements the interface <code>IMissionCommunicationLogic</code> and inherits from <code>IParser</code> and
 * <code>PMCMissionEventListener</code> in order to distribute the parsed information or the events inside the system to the device logic.
 */
public final class CommunicationLogic implements IMissionCommunicationLogic {

	/** The operation controller. Responsible for concrete communication from and to the device. */
	private OperationController operationController;

	/** The _current mission which is currently running. Maybe <code>null</code> if no mission is running. */
	protected IPMCMission _currentMission;

	/** The _previous mission which was performed. Maybe <code>null</code> if no mission is running yet. */
	protected IPMCMission _previousMission;

	/** The _conn status. This status is the state of the connection (e.g. disconnected) and can be relevant for the CommLogic and it's <code>IMissionCommunicationLogic</code>. */
	protected ConnectionState _connStatus;
	
	/** This is a collection of listeners <code>IParser</code> which will be notified about changes in the connection state of the com logic. */
	private volatile List<IParser> parsers = new ArrayList<IParser>(); 
	
	/** This is a mutual exclusion lock for the parser list. Must be final and may only be used for modifications on the parser list.  */
	private final Lock parserLock = new ReentrantLock();
	
	/** The mission listenable. This class is able to notify it's listeners about mission events also called by it. */
	protected final MissionListenable _missionListenable = new MissionListenable();


	/**
	 * Instantiate a new communication logic and sets the <code>ConnectionState</code> to closed.
	 */
	protected CommunicationLogic() {
		// The logic starts closed and marked as gracefully closed, so parsers told about a closed
		// connection before any controller existed see a graceful close.
		_connStatus = new ConnectionState();
		_connStatus.setState(State.CLOSED);
		_connStatus.setCloseGracefully(true);

	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#getMissionListenable()
	 */
	@Override
	public MissionListenable getMissionListenable() {
		return _missionListenable;
	}

	
	/**
	 * Starts the given mission on the current operation controller.
	 *
	 * @param mission the mission which is to be started
	 * @return true, if connected and the mission was started.
	 */
	private boolean startMission(final IPMCMission mission){
		
		boolean result = false;	
		
		if(isConnected()){
			
			// A null result from startMission means the mission did not start, and the slot is
			// cleared so later missions are not blocked.
			if (mission.startMission(getOperationController(),this) != null) {
				_currentMission = mission;
				result = true;
			}
			else
				_currentMission = null;
				
		}
		
		return result;
	}
	
	/**
	 * Simple method wrapper. Defines method which is executed when a mission is run.
	 *
	 * @param mission2Run the communication mission which needs to be run.
	 * @return <code>true</code>, if successful.
	 */
	protected boolean doRunCommunicationMission(IPMCMission mission2Run){
		
		return runMission(mission2Run);
	}
	
	/**
	 * Run an given <code>IPMCMission</code>.
	 * @param mission
	 * @return true if the mission was started successful.
	 */
	private boolean runMission(IPMCMission mission){
		
		
		boolean missionStarted = false;
		
		
		
		boolean isMissionEmpty = _currentMission == null;
			
		// A terminated mission still held here is dropped, but isMissionEmpty was computed before,
		// so this call still refuses to start the new mission; only the next call will start it.
		if(!isMissionEmpty && _currentMission.hasTerminated()){
			MotionLogger.logWarning(_currentMission + " did not remove itself from the CommLogic on termination!" +
					" Please ensure it updates it's Listeners currectly on termination. Starting new Mission: ");
			_currentMission = null;
		}	
		
		// Only one mission runs at a time: while another is held, the request returns false and
		// the given mission is not started.
		if(isMissionEmpty){

			missionStarted = startMission(mission);

		}

		return missionStarted;
	}
	
	
	/**
	 * Disconnection procedure for the underlying operation controller.
	 * @return true, if it was possible to disconnect.
	 */
	@Override
	public boolean disconnect(){
		
		boolean isDisconnected = true;
		if(operationController != null)
		{
			operationController.closeConnection();
		}
		else
		{
			MotionLogger.logInfo("Connection settings out of synch." +
					" Operation Controller was NULL when state was CONNECTED.","com.dravera.pas.motion.common.logic");
			isDisconnected = false;
		}
		
		return isDisconnected;
	}
	
	/**
	 * Checks if the communication logic is connected to a device via its operation controller.
	 *
	 * @return true, if the communication logic is connected and provides an <code>OperationController</code>. 
	 */
	@Override
	public boolean isConnected() {
		
		boolean isConnected = false;
		
		if(this.operationController != null){
			
			State oStatus = this.operationController.getConnectionState().getState();

			// CONNECTING is treated as a short wait rather than an immediate false, so callers
			// asking right after doConnect get a settled answer.
			switch (oStatus) {

				case CONNECTED:
					
					isConnected = (oStatus == State.CONNECTED);
					break;

				case CONNECTING: {
					
					final long start = System.currentTimeMillis();
					
					// The loop polls this logic's own status, not the controller's, in 70 ms steps
					// and gives up after roughly 1000 ms, e.g. 15 sleeps of 70 ms reach 1050 ms
					// and leave the loop.
					while (getConnStatus().getState() == State.CONNECTING) {
						
						try {
							Thread.sleep(70);
						} catch (InterruptedException e) {
							MotionLogger.logError(e);
							break;
						}
						//Wait max 1000 ms for our connection.
						if (((System.currentTimeMillis() - start) > 1000))
							break;
					}
					
					// The controller is checked again because setStatus may have cleared it with a
					// CLOSED status while this thread slept.
					isConnected = (this.operationController != null && this.operationController
							.getConnectionState().getState() == State.CONNECTED);
					long end = (System.currentTimeMillis()) - start;

					MotionLogger.logInfo("Someone asked if we're connected, "
							+ "but we were in the middle of connecting. We waited "
							+ end + " milliseconds for the connection. Was connection successul? " + isConnected,
							"com.dravera.pas.motion.common.logic");
					break;

				}
				case CLOSED:
				default:
					isConnected = false;
					
					break;
			} 
		}
		
		return isConnected;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#getOperationController()
	 */
	@Override
	public OperationController getOperationController(){
		
		return operationController;
	}

	/**
	 * Sets the operation controller and attaches it directly to the internal listeners.
	 * @param oc The <code>OperationController</code> to be set
	 */
	protected void setOperationController(OperationController oc){
		
		attachOperationController(oc);
	}
	
	/**
	 * This method encapsulates the logic for attaching and detaching the <code>OperationController</code> 
	 * to and from the internal listeners. It must be used whenever a new <code>OperationController</code> is attached. 
	 * 
	 * @param operationController The <code>OperationController</code> to be attached.
	 */
	private void attachOperationController(OperationController operationController){
		
		
		// The old controller is detached first so it stops feeding this logic once the new one is
		// in place.
		if(this.operationController != null){
			
			//Make sure we are detached from the old one.
			this.operationController.removeParser(this);
		}
		
		if(operationController != null){
			//Attach the listener to the new mechanic.
			operationController.addParser(this);
		}
		
		this.operationController = operationController; 
		
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener#updateMission(com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent)
	 */
	@Override
	public void updateMission(PMCMissionEvent missionEvent) throws CloneNotSupportedException {
		
		if(_currentMission != null ){
			
			// Events are matched by their toString text, so an event from any other source is
			// ignored while a mission is current.
			if(missionEvent.getSource().toString().equals(_currentMission.toString())){
				
				if(missionEvent.isMissionFinished()){
							
				
					_previousMission = _currentMission;
					IPMCMission successorMission = _previousMission.getSuccessorMission();				
					
					boolean error = missionEvent.getEventType() == PMCMissionEventType.END_ERROR;
					boolean timeOut = missionEvent.getEventType() == PMCMissionEventType.END_TIMEOUT;
					
					// A successor only runs when the finished mission ended without error or
					// timeout; otherwise the chain stops here.
					if(successorMission != null && !error && !timeOut){

						// A successor without listeners gets the global default progress listener,
						// if one exists, so its progress is still reported.
						if(successorMission.getMissionListenable().getAllListeners().isEmpty()){

							//The Successor Mission has no listeners, lets use the Global Default Listener.
							PMCMissionEventListener progressListener = MotionCoreLogic.getInstance().getGlobalDefaultMissionEventProgressListener();
							if(progressListener != null)
								successorMission.getMissionListenable().addListener(progressListener);						
						}

						// Listeners hear about the finish before the successor starts, and
						// _currentMission stays set until startMission replaces or clears it.
						_missionListenable.updateListeners(missionEvent.createForwardEvent(this));



						//We know the successor Mission is valid so we can instantly start it on this device.
						this.startMission(successorMission);
					}
					else {
						
						if (successorMission != null) {
							MotionLogger
									.logWarning(_currentMission
											+ " failed so successor Mission will not be run. Successor Mission: "
											+ successorMission.getClass()
													.getSimpleName());
						}
						
						_currentMission = null;	
						_missionListenable.updateListeners(missionEvent.createForwardEvent(this));
						
					}
					
				}
				else {
					
					_missionListenable.updateListeners(missionEvent.createForwardEvent(this));	
				}	
			}
		}
		else{
			
			// With no current mission, every event is forwarded unfiltered.
			_missionListenable.updateListeners(missionEvent.createForwardEvent(this));
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.IParser#parseData(java.lang.String)
	 */
	@Override
	public void parseData(String data) {
		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#setStatus(com.dravera.pas.motion.common.logic.terminal.ConnectionState)
	 */
	@Override
	public void setStatus(ConnectionState status) {
		
		// Parsers are refreshed before a CLOSED status clears the controller; the refresh runs
		// later on another thread and may already see the controller gone, sending parsers a
		// closed state instead.
		_connStatus = status; 
		
		refreshParsers();
		
		if(status.getState() == State.CLOSED)
			operationController = null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#getConnStatus()
	 */
	@Override
	public ConnectionState getConnStatus() {
		return _connStatus;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#addParser(com.dravera.pas.motion.common.logic.terminal.IParser)
	 */
	@Override
	public void addParser(IParser parser) {
		
		try{
			parserLock.lock();
			if(!parsers.contains(parser))
				parsers.add(parser);
			
			// A newly added parser gets the controller's current state at once so it does not wait
			// for the next status change.
			if(operationController != null)
				//Make sure our Parser knows where to go.
				parser.setStatus(operationController.getConnectionState());
		}
		finally{
			parserLock.unlock();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#removeParser(com.dravera.pas.motion.common.logic.terminal.IParser)
	 */
	@Override
	public void removeParser(IParser parser) {
		try{
			parserLock.lock();
			parsers.remove(parser);
		}
		finally{
			parserLock.unlock();
		}
	}
	
	/**
	 * Notify the parsers about a connection status change and ensure that each parser works with a valid <code>OperationController</code>.
	 */
	private void refreshParsers(){
		try{
			parserLock.lock();
			
			Runnable refreshTask = new Runnable() {
				
				@Override
				public void run() {
					
					//Iterate over a copy of the parser list.	
					for(IParser p : new CopyOnWriteArrayList<IParser>(parsers)){
						if(operationController != null){
							p.setStatus(operationController.getConnectionState());
						} 
						else {
							//We do not have an OperationController at all, this smells like a closed connection.
							closeConnectionWhenOCisNull(p);
						}
					}					
				}
			};
			
			// Inside a running workbench the refresh runs on the SWT display thread; otherwise a
			// new thread is started for each refresh.
			if(PlatformUI.isWorkbenchRunning()){
				
				Display.getDefault().asyncExec(refreshTask);
			}
			else{
				new Thread(refreshTask,this.toString() + "IParser-List Refresh Runner").start();
			}
			
		}
		finally{
			parserLock.unlock();
		}
		
		
	}
	
	
	/**
	 * Forwards a closed <code>ConnectionState</code> to the given parser.
	 *
	 * @param p The <code>IParser</code> to be set. May not be <code>null</code>
	 */
	protected void closeConnectionWhenOCisNull(IParser p){
		
		// A fresh closed state is sent, keeping only the graceful-close flag of this logic's last
		// status.
		ConnectionState status = new ConnectionState();
		status.setState(State.CLOSED);
		status.setCloseGracefully(_connStatus.isClosedGracefully());
		p.setStatus(status);
	}
	
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#cancelCurrentMission()
	 */
	@Override
	public void cancelCurrentMission(){
		
		if(_currentMission != null)
			_currentMission.cancel();
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#isMissionRunning()
	 */
	@Override
	public boolean isMissionRunning(){
		
		if(_currentMission != null)
			return true;
		else 
			return false;
	}
	
	
	
	/**
	 * Connects the an operation controller to the underlying instance.
	 * @param connectionSettings The settings used to connect to the device.
	 * @return <code>true</code> if connected afterwards. 
	 */
	protected boolean doConnect(ConnectionSettings connectionSettings) {
		
		final OperationManager operationManager = OperationManager.getInstance();
		final OperationController operationController = operationManager.getOperationController(
				connectionSettings);

		if (operationController != null) {
			// The connection is opened before attaching, so isConnected may see CONNECTING and
			// wait up to about a second.
			operationController.openConnection();
			setOperationController(operationController);
		}
		
		return isConnected();
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#runCommunicationMission(com.dravera.pas.motion.common.logic.terminal.IPMCMission)
	 */
	@Override
	public boolean runCommunicationMission(IPMCMission mission2Run) {
		
		return doRunCommunicationMission(mission2Run);
	}

	
	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic#setPollingTask(com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask, boolean)
	 */
	@Override
	public boolean setPollingTask(IPollingTask task, boolean autoRestart) {
		
		MotionLogger.logInfo("Setting Polling task...", "com.dravera.pas.motion.common.logic");
		boolean executed = false;

		// Without a controller, the task is dropped and false is returned.
		if ((getOperationController() != null)) {

			getOperationController().attachPollingTask(task, autoRestart);
			executed = true;

		}
		return executed;
	}

	/**
	 * Gets the current mission. This is the mission which is currently running and has not been disposed.
	 * @return the _currentMission, <code>null</code> if no mission is running.
	 */
	@Override
	public IPMCMission getCurrentMission() {
		return _currentMission;
	}
		

	
}
