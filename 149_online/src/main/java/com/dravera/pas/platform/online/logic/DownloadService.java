/*
 * Runs a document download to a target device through a communication service and reports
 * initialisation, percent progress and the final result to an IDownloadListener. start spawns an
 * optional timeout thread and an init thread; the init thread gets the service, registers this
 * object as its listener and feeds EVENT_INITIALISED into receive, which sends the start request
 * and begins polling for progress. Service replies and internal events all pass through receive,
 * which updates the shared _state and drops every message once a terminal state is reached. The
 * static helpers run a whole project download: they block until each service run terminates, then
 * put MD5-named device info documents on devices in parallel threads.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.EventForwarder;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * A service to download a pas document to a target device This class can be
 * called from both normal thread and SWT UI thread
 * 
 */
public class DownloadService implements IListener 
{
	//
	// INTERFACES AND ENUMS

	public interface IDownloadListener
	{
		/**
		 * Callbacks run on whatever thread delivered the message to receive: the init thread, a
		 * service reply thread, the timeout thread or the caller of cancel.
		 */
		void initialised();
		/**
		 * Gets (100 * numerator) / denominator from each progress reply.
		 */
		void progress(int percentComplete); 
		/**
		 * Called only for a result reply with ID 1; cancel, timeout and internal failure end the
		 * download without calling it.
		 */
		void finished(boolean succeeded);
	}
	
	public enum State
	{
		/**
		 * The last four values are terminal: isTerminated returns true for them and receive
		 * ignores any later message.
		 */
		UNINITIALISED, INITIALISED, SUCCEEDED, FAILED, CANCELLED, TIMEDOUT 
	}
	
	//
	// Attribs
	
	private int _detailedStatus = 0;
	
	private final IDownloadListener _listener;
	private final String _targetDeviceId;
	private final String _binaryFilesLocation;
	private final String _docListId;
	private final long _timeout;
	
	/**
	 * Stays null until the init thread gets the service, so release before that does nothing.
	 */
	private IService _dlService = null;	
	private State _state = State.UNINITIALISED;
	
	//
	// Consts
	
	private static final int EVENT_INITIALISED = 9990; 
	/**
	 * These internal IDs are only passed straight to receive, and they differ from the reply IDs
	 * 1, 2 and 3 handled in the same switch.
	 */
	private static final int EVENT_FAILED = 9991; 
	private static final int EVENT_USER_CANCELLED = 9992;
	private static final int EVENT_TIMEOUT = 9993; 
	
	private static final int PROGRESS_POLL_INTERVAL = 1000; // millisecs
	
	//
	// Logging
	private static boolean _failedToGetLogger = false;
	private static Logger logger = null; // log4j logger
	
	public static Logger getLogger()
	{
		// After a NoClassDefFoundError the flag stops further attempts, and every later call
		// returns null.
		if (logger == null && !_failedToGetLogger)
		{
			try
			{
				logger = PlatformCorePlugin.getLogger(DownloadService.class);
			}
			catch (NoClassDefFoundError ex)
			{				
				ExceptionLogger.logException(ex);
				_failedToGetLogger = true;
			}
		}
		return logger;
	}
		
	private void logError(String message)
	{
		logError(message, null);
	}
	
	private void logError(String message, Throwable t)
	{		
		// Without a logger, messages and stack traces go to standard output instead.
		if (getLogger() != null)
		{
			if (t == null)
			{
				getLogger().error(message);				
			}
			else
			{
				getLogger().error(message, t);				
			}
		}	
		else
		{
			System.out.println(message);
			if (t != null)
			{
				t.printStackTrace();
			}
		}
	}		
	
	private void logTrace(String message)
	{
		
		if (getLogger() != null)
		{
			if (getLogger().isTraceEnabled())
			{
				getLogger().trace(message);
			}
		}
		else
		{
			System.out.println(message);
		}
	}
	
	//
	// Ctor etc	
	
	public DownloadService(String targetDeviceId, String binaryFilesLocation, String docListId, long timeout, IDownloadListener listener) 
	{				
		_dlService = null;
		
		_targetDeviceId = targetDeviceId;
		_binaryFilesLocation = binaryFilesLocation;
		_docListId = docListId;
		_timeout = timeout;
		_listener = listener;
	}
		
	// Asynch start - UI thread safe
	public void start()
	{
		// Resetting to UNINITIALISED makes receive accept messages again even after an earlier run
		// terminated.
		_state = State.UNINITIALISED;
		
		// Start timer if there is timeout		
		if (_timeout > 0)
		{			
			// With a timeout of 0 no timer thread starts, so the download ends only through a
			// reply, a failure or cancel. Otherwise the thread sleeps for the full timeout and
			// injects EVENT_TIMEOUT only if the run has not terminated by then.
			Thread tTimeout = new Thread(new Runnable() {
				public void run() 
				{
					try 
					{
						Thread.sleep(_timeout);
																		
						// If the download isn't completed by now, then tell the listeners that its timed out						
						if (!isTerminated())
						{
							receive(new Message(EVENT_TIMEOUT, "EVENT_TIMEOUT"));
						}
					} 
					catch (InterruptedException e) 
					{
						ExceptionLogger.logException(e);
				    	logError("DownloadTimeout thread interrupted", e);
					}
				}				
			}, "DownloadTimeout");
			
			tTimeout.start();
		}
		
		Thread tInit = new Thread( new Runnable()
		{
			@Override
			public void run()
			{		
				try
				{
					// Getting the service and registering happen off the calling thread, so start
					// returns at once; any exception here, including one from a null service,
					// becomes EVENT_FAILED.
					_dlService = ServiceProvider.getInstance().getService(1);		
					_dlService.addListener(DownloadService.this);
					
					receive(new Message(EVENT_INITIALISED, "EVENT_INITIALISED"));
				}
				catch (Exception e)
				{
					ExceptionLogger.logException(e);
					receive(new Message(EVENT_FAILED, "EVENT_FAILED from startDownloadInit()"));
					logError("Download Init Failed", e);
				}							
			}},"DownloadInit" );
		
		tInit.start();	// Start the thread		
	}
	
	public void cancel()
	{		
		// Goes through receive like every other event, so cancelling an already terminated
		// download does nothing.
		receive(new Message(EVENT_USER_CANCELLED, "EVENT_CANCELLED from cancel()"));
	}
	
	public void release()
	{
		if (_dlService != null)
		{
			_dlService.release();			
		}
	}
		
	public State getState()
	{
		return _state;
	}
	
	public boolean isTerminated()
	{
		if (_state == State.CANCELLED || _state == State.FAILED || _state == State.SUCCEEDED ||  _state == State.TIMEDOUT)
		{
			return true;
		}
		return false;
	}
	
	private void downloadStart()
	{					
		String binarylocationUri = DownloadUtil.convertToFilePath(_binaryFilesLocation);						
		String destName = _targetDeviceId;	
		
		// Sending the request
		JSONStringerEx startParams = new JSONStringerEx();
		startParams.object()
 			.key("para_destinationName").value(destName)		
	 		.key("para_docDistId").value(_docListId)
	 		.key("para_pathToDistribList").value(binarylocationUri)	 		
	 		.key("TraceMsgID").value("DownloadStart")
	 		.endObject();
		
		// A non-zero ID in the returned message sets the state to FAILED. The polling thread
		// started below then stops at its first isTerminated check.
		IMessage retVal = _dlService.send( new Message(1, startParams) );
		if (retVal.getID() != 0)
		{
			receive(new Message(EVENT_FAILED,"EVENT_FAILED from downloadStart()"));
			logError("Download Start Failed");
		}		
		
		startProgressPollingThread();		
	}
	
	private void startProgressPollingThread()
	{
		Thread tPoll = new Thread(new Runnable() 
		{
			@Override
	    	public void run() 
	    	{
		  		// Runs until receive sets a terminal state, sending one request per cycle with
		  		// about one second between requests.
		  		while (!isTerminated()) 
		  		{	
		  			sendAProgressRequest();
			
		  			// ---- Pause then next cycle ----
		  			pause();
		  		}
	    	}
	    		  
		  	private void sendAProgressRequest()
		  	{
		  		JSONObjectEx params = new JSONObjectEx();
	  			params.put("para_destinationName", _targetDeviceId);
	  			params.put("TraceMsgID", "DownloadProgressPoll");
		  		    	
	  			// Adding message to determine the progress status
	  			IMessage msg= new com.dravera.pas.platform.communication.service.Message(3, params.toString());
			
	  			// Passing this object as the listener routes the reply with ID 3 back into
	  			// receive.
	  			IMessage retVal = _dlService.send(msg, DownloadService.this);
			
	  			if (retVal.getID() != 0)
	  			{
	  				logError("Progress request call failed " + retVal.toString());
	  			}
		  	}
		  	
		  	private void pause()
		  	{
		  		try 
		  		{
		  			Thread.sleep(PROGRESS_POLL_INTERVAL);
		  		} 
		  		catch (InterruptedException e) 
		  		{
					ExceptionLogger.logException(e);
		  			// An interrupted sleep is only logged, and polling goes on.
		  			logError("Progress thread sleep interrupted");
				}
		  	}
	    	}, "DownloadProgressPoll"
	    );
		
		tPoll.start();
	}
	
    public int getDetailedStatus()
    {
    	return _detailedStatus;
    }
   
	// IListener impl - can be called in a non-UI Thread
    @Override
	public void receive(IMessage message)
	{						
		// The first terminal event wins, whatever the log text says. For example, if the timeout
		// fires and a success reply arrives later, the state stays TIMEDOUT and finished is never
		// called.
		if (isTerminated())
		{
			logTrace("Message received after user has cancelled, returning...");
			return;
		}
		
		// ---- Determining the ID of the recieved message ----
		switch (message.getID())
		{
			// Both codes decide the result: status 0 with download status 0 gives SUCCEEDED, while
			// status 0 with download status 5 gives FAILED and getDetailedStatus returns 5.
			// _detailedStatus is reset first, so a success always leaves it at 0.
			case 1:
				{
					final String RESP_STATUS = "para_resp_status";
					final String RESP_DOWNLOAD_STATUS = "para_resp_downloadStatus";
					
				 	JSONObjectEx jobj = new JSONObjectEx(message.getContents());
				 	
		        	int status = jobj.getInt(RESP_STATUS);
		        	
		        	boolean succeeded = (status == 0); 
		        	
		        	int detailedStatus = jobj.getInt(RESP_DOWNLOAD_STATUS);
		        	
		        	_detailedStatus = 0;
		        		        	
		        	if (detailedStatus != 0)
		        	{
		        		succeeded = false;
		        		_detailedStatus = detailedStatus;
		        	}
		        	
		        	_state = (succeeded ? State.SUCCEEDED : State.FAILED);
		        	
		        	if (_listener != null)
		        	{
		        		_listener.finished(succeeded);
		        	}		        	
				} 
				break;
			case 2:
				{
					// Sets CANCELLED without notifying the listener.
					_state = State.CANCELLED;
				}
				break; 	 
			case 3: 
				{																	
		        	JSONObjectEx jobj = new JSONObjectEx(message.getContents()); 
		       	 	int numerator = jobj.getInt("para_resp_downloadProgressRatioNumerator");
		       	 	int denominator = jobj.getInt("para_resp_downloadProgressRatioDenominator");
		       	 		       	 	
		        	// Guards against division by zero. For example, numerator 3 and denominator 8
		        	// give 300 / 8 = 37, and denominator 0 with numerator 0 gives 0.
		        	if (denominator == 0)
		        	{
		        		denominator = 1;
		        	}
				       	    
		        	int percentComplete = ((100 * numerator)) / denominator;
				    logTrace("percentComplete = " + percentComplete);  			
				 	    	    
		        	if (_listener != null)
		        	{
		        		_listener.progress(percentComplete);
		        	}		        	
				} 
				break;
			case EVENT_INITIALISED:
				{
					// The state, the listener call and the start request all run in order on the
					// thread that delivered this event, normally the init thread.
					_state = State.INITIALISED;
					
					if (_listener != null)
					{
						_listener.initialised();				
					}
					
					downloadStart();
				}
				break;
			case EVENT_FAILED:
				{					
					// No listener callback; waiters find out only through isTerminated or
					// getState.
					_state = State.FAILED;
				}
				break;
			case EVENT_TIMEOUT: 
			case EVENT_USER_CANCELLED: 
				{
					// Tell the device to stop a running download
					if (_state.compareTo(State.INITIALISED) == 0)
					{
						sendCancelDownloadCancelRequest(_targetDeviceId);
					}						
					_state = (message.getID() == EVENT_USER_CANCELLED ? State.CANCELLED : State.TIMEDOUT);
				}
				break;
		} //END OF switch
	}
	
	/**
	 * This method is static so it can be called where no DownloadService
	 * currently exists.
	 */
	public static void sendCancelDownloadCancelRequest(String destDeviceName)
	{
		JSONStringerEx params = new JSONStringerEx();
		params.object()
			.key("para_destinationName").value(destDeviceName)		
		 	.key("TraceMsgID").value("DownloadCancel")
		 	.endObject();
		
		// Gets its own service instance and releases it after the send, independent of any
		// DownloadService object.
		IService dlService = ServiceProvider.getInstance().getService(1);
		dlService.send(new Message(2, params)); // How do we know the send worked?
		dlService.release();
	}
	
	//
	// static utility methods
	//
	
	/**
	 * @param deviceProjectServerSSPID
	 *            the SSPID of the device to which you want to download project
	 *            data.
	 * @param binaryLocation
	 *            the binary location in the project where the device's project
	 *            data resides.
	 * @param docDistId
	 *            the doc dist id in the project where the device's project data
	 *            resides
	 * @return the final state of the download
	 */
	public static State download(String deviceProjectServerSSPID,
			String binaryLocation, String docDistId, String localDocDistId,
			IProgressMonitor monitor, boolean downloadingWithSource,
			DownloadBackupUtils.BackupDeleteStatus backupDeleteStatus) throws RuntimeException
	{
		// The monitor gets 100 units in all: 10 here, 40 for the local phase, 10 after ps clearing
		// and up to 40 from internalDownload. When docDistId is null it gets 10, the local phase
		// and then 50.
		IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		// No download of the corrupt project to the device.
		if (activePasProject.isProjectCorruptOnDisk())
		{
			getLogger().error("Project corrupt. Stopping download.");
			return State.FAILED;
		}
		
		boolean isDownloadSrcEnabled = "Y".equals(activePasProject.getApplyDownloadSource());
		
		// When the project flag is "Y" but this download is without source, projects are first
		// deleted from all supported devices, and the result is copied into the caller's status
		// object.
		if(isDownloadSrcEnabled && !downloadingWithSource)
		{
			DownloadBackupUtils.BackupDeleteStatus status = OnlineDownloadBackupUtils.deleteProjectsFromAllSupportedDevices();
			backupDeleteStatus.setSuccess(status.isSuccess());
		}

		String call = "DownloadService.download(" + "\n\"" + deviceProjectServerSSPID + "\",\n" + "\"" + binaryLocation
				+ "\",\n" + "\"" + docDistId + "\",\n" + "\"" + localDocDistId + "\");\n";
		getLogger().debug(call);
		monitor.worked(10);
		State state = State.FAILED;
		
		// Download configuration data to local device
		DdlManager ddlManager = activePasProject.getProjectDdlManager();
		DdlDetails localDdl = ddlManager.getDdlForLocalRuntime();
		
		if (localDdl == null)
		{
			return State.FAILED;
		}

		String idLocalRuntime = SSPIDutil.getProjectServerId(RuntimeUtils.getLocalDeviceName());
		String localDdlCall = "DownloadService.download(" + "\n\"" + idLocalRuntime + "\",\n" + "\""
				+ localDdl.getDdlDocAbsolutePath() + "\",\n" + "\"" + docDistId + "\",\n" + "\""
				+ localDdl.getDdlDocName() + "\");\n";
		getLogger().debug(localDdlCall);
		// A local download that ends CANCELLED or TIMEDOUT does not stop here; only FAILED returns
		// early.
		if (docDistId == null || Preferences.downloadLocalConfigFirst())
		{
			state = localDownload(idLocalRuntime, localDdl.getDdlDocAbsolutePath(), localDdl.getDdlDocName(), monitor);
			if (state == State.FAILED)
			{
				getLogger().error("Download to local device failed");
				return state;
			}
		}
		else
		{
			monitor.worked(40);
		}

		// Only continue with download of project configuration and program data
		// if a doc dist id was given
		if (docDistId == null)
		{
			monitor.worked(50);			
			return state;
		}

		// When local-first is on, localDownload has already cleared the directory under the same
		// preference.
		if (Preferences.clearPsDirBeforeDownload() && !Preferences.downloadLocalConfigFirst())
		{
			if (!clearPsDir())
			{
				getLogger().error("Download failed to clear the PS directory");
				return State.FAILED;
			}
		}
		monitor.worked(10);

		// Download project options and programs for the given doc dist id
		PasProject passProject = (PasProject) activePasProject;
		
		// With no versionBuiltWith the main download is skipped, so the state stays FAILED, or
		// stays as the local phase left it when local-first is on. The MD5 documents are still put
		// on the devices below.
		String versionDownloadedFrom = passProject.getVersionBuiltWith();
		// Only attempt download if there is a versionBuiltWith
		if (versionDownloadedFrom != null)
		{
			DownloadService downloadService = internalDownload(deviceProjectServerSSPID,
					binaryLocation, docDistId, monitor);
			state = downloadService.getState();
		}

		// Put the md5 versions of the serialized device info files on all
		// devices of the project
		putMd5DocOnDevices(binaryLocation, monitor, true);

		return state;
	}

	/**
	 * Download to the local device.
	 * 
	 * @return the final state of the download
	 */
	public static State localDownload(String deviceProjectServerSSPID,
			String binaryLocation, String localDocDistId,
			IProgressMonitor monitor)
	{
		State state = State.FAILED;
		
		if (Preferences.clearPsDirBeforeDownload())
		{
			if (!clearPsDir())
			{
				return State.FAILED;
			}
		}		

		// Blocks until the run terminates; a FAILED result skips the MD5 document.
		DownloadService downloadService = internalDownload(deviceProjectServerSSPID, binaryLocation, localDocDistId, monitor);
		state = downloadService.getState();
		if (state == State.FAILED)
		{
			return state;
		}
		
		// With allDevices false, only the local device gets the MD5 document.
		putMd5DocOnDevices(binaryLocation, monitor, false);
		
		return state;
	}
	
	private static void putMd5DocOnDevices(String binaryLocation, IProgressMonitor monitor, boolean allDevices) 
	{
		// Put the md5 version of the serialized device info file on the
		// devices in the project (only the local one unless allDevices is set)
		
		IOnlineStatusManager onlineStatusManager = IOnlineStatusManager.SingleTon.get();		
		Iterable<String> devices = onlineStatusManager.getAllDevices();
		boolean gotMyPC = false;
		
		List<Thread> threads = new ArrayList<Thread>();
		final String localDeviceName = RuntimeUtils.getLocalDeviceName();
		// Starts one thread per chosen device, and the local device is found by a case-insensitive
		// name match.
		for (final String deviceName : devices)
		{
			if (deviceName.equalsIgnoreCase(localDeviceName))
			{
				gotMyPC = true;
			}
			
			if(!deviceName.equalsIgnoreCase(localDeviceName) && !allDevices)
			{
				continue;
			}
			
			final String binLoc = binaryLocation;
			Thread t = doPutMd5DocInThread(deviceName, binLoc, monitor);
			threads.add(t);			
		}
		
		if (! gotMyPC)
		{
			// The local PC always gets the md5 doc, even when it is not one of
			// the project's devices.
			Thread t = doPutMd5DocInThread(localDeviceName, binaryLocation, monitor);
			threads.add(t);			
		}		
		
		// Returns only after each put thread has finished. An interrupt while waiting becomes a
		// RuntimeException, and threads that already started keep running.
		for (Thread t : threads)
		{
			try 
			{
				t.join();
			}
			catch (InterruptedException e) 
			{
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}				
	}
	
	private static Thread doPutMd5DocInThread(final String deviceName, final String binaryLocation, final IProgressMonitor monitor)
	{
		// Each put runs on its own named thread with the platform's minimum stack size. An
		// exception thrown inside it ends only that thread and is not passed to the caller's join.
		Thread t = new Thread( null, new Runnable() 
		{
			@Override
			public void run() 
			{
				doPutMd5Doc(deviceName, binaryLocation, monitor);						
			}	
		}, "PutMD5Doc for : " + deviceName, EventForwarder.MINIMUM_THREAD_STACK_SIZE);
		t.start();
		
		return t;
	}
	
	/**
	 * 
	 * Download attempt with no retries.
	 * @param deviceProjectServerSSPID The target device SSPID
	 * @param binaryLocation The binary location in the project where the device's project data resides.
	 * @param docDistId The doc dist id identifying the data to download.
	 * @param monitor The progress bar to display download progress to.
	 * @return the terminated download service
	 */
	private static DownloadService internalDownload(
			String deviceProjectServerSSPID, 
			String binaryLocation,
			String docDistId,
			final IProgressMonitor monitor) 
	{
		// A timeout of 0 means no timer thread. Each progress callback adds one unit no matter how
		// large the percentage, up to 40, and success adds the rest; for example, 12 callbacks
		// show 12 units and finished adds 28.
		DownloadService ds = new DownloadService(deviceProjectServerSSPID, binaryLocation, docDistId, 0, new IDownloadListener(){
			private int _unitsDispalyed = 0;

			@Override
			public void initialised() 
			{

			}

			@Override
			public void progress(int percentComplete) 
			{
				int increment = 1;
				
				if (_unitsDispalyed + increment <= 40)
				{
					_unitsDispalyed += increment;
					monitor.worked(increment);
				}
			}

			@Override
			public void finished(boolean succeeded) 
			{
				if (succeeded)
				{
					monitor.worked(40 - _unitsDispalyed);			
				}
			}																
		});
		
		try
		{
			ds.start();
		
			// ---- Wait for download result ----
			while (!ds.isTerminated())
			{
				try
				{
					if (monitor.isCanceled())
					{
						ds.cancel();
					}
	
					Thread.sleep(250);
				}
				catch (InterruptedException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		finally
		{
			// The service is released even when waiting throws.
			ds.release();
		}
		return ds;
	}

	public static boolean download(String deviceProjectServerSSPID, String binLoc, String docDistId, String localDocDistId, boolean downloadingWithSource, DownloadBackupUtils.BackupDeleteStatus backupDeleteStatus) 
	{
		State state = download(deviceProjectServerSSPID, binLoc, docDistId, localDocDistId, new NullProgressMonitor(), downloadingWithSource, backupDeleteStatus);
		// True only for SUCCEEDED; cancelled, timed-out and failed downloads all give false.
		return state.equals(State.SUCCEEDED);
	}	
	
	public static boolean clearPsDir()
	{
		getLogger().debug("Clearing ps dir");
		boolean ok = true;
		
		// Delete all files in the ps directory of the runtime dir
		final String projectStoreDirName = RuntimeUtils.getPilzRtDir() + File.separator + "ps";
		File projectStoreDir = new File(projectStoreDirName);
		// Deletes only the direct entries of the ps directory. File.delete fails on a non-empty
		// subdirectory, which makes the result false, but the remaining files are still tried. A
		// missing directory gives a null array and returns true.
		File[] files = projectStoreDir.listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				boolean deleted = file.delete();
				if (!deleted)
				{
					String message = "Failed to delete " + file.getAbsolutePath();
					getLogger().error(message);
					ok = false;
				}
			}
			return ok;
		}
		else
		{
			return ok;
		}
	}
	
	private static void pause(int millis)
	{
		try 
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e) 
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
		
	private static void doPutMd5Doc(String deviceName, String binaryLocation, IProgressMonitor monitor)
	{
		final String fullDeviceName = SSPIDutil.getProjectServerId(deviceName);
		String fullBinaryLocation = binaryLocation;
		final String binaryFileName = DeviceInfoSerializer.getSerializedDeviceInfoFileName(deviceName);
		String binaryFileNameMd5;
		try
		{
			// The device info file name is lowercased and hashed to hex, and the hash becomes the
			// last path element under binaryLocation.
			binaryFileNameMd5 = MD5Calculator.toMD5HexStr(binaryFileName.toLowerCase());
			fullBinaryLocation = binaryLocation + File.separator + binaryFileNameMd5;
		} catch (Exception e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

		final JSONResult jsonResult = new JSONResult();

		// The put runs synchronously on this thread with the given monitor, and its failures are
		// rethrown unchecked.
		final PutDocumentCall putCall = new PutDocumentCall(jsonResult, fullDeviceName, binaryFileName, fullBinaryLocation, PASMessages.DownloadPutDocument_MESSAGE);
		try
		{
			putCall.run(monitor);
		} catch (InvocationTargetException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally
		{
			// The call's service is released whether or not the put succeeded.
			putCall.releaseService();
		}
	}
}
