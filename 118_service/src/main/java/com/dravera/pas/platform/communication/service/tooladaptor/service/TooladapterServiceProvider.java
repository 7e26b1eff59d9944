/*
 * Drives a tool adapter child process over a local TCP server through a small state machine:
 * Stopped → Uninitialized → Initialized, plus Shutdown. ensureTooladapterRunning binds the server,
 * launches the executable with the bound port, connects, and creates an instance. Each protocol
 * step is a one-off interaction object built from the shared message requests, the TCP server and
 * this provider. The instance id counter and the service-instance cache are guarded by this
 * object's monitor, which the synchronized methods share. Teardown runs in this order: release the
 * services, release and uninit the adapter, send a shutdown, then force-kill the runtime processes
 * with taskkill.
 */
package com.dravera.pas.platform.communication.service.tooladaptor.service;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.CheckRuntimeAliveInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.CreateInstanceInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.GetServiceInstanceIdInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.ReleaseServiceInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.ReleaseTooladapterInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.ShutdownInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.interaction.UninitTooladapterInteraction;
import com.dravera.pas.platform.communication.service.tooladaptor.message.TooladapterMessageRequests;
import com.dravera.pas.platform.communication.service.tooladaptor.tcp.ITooladapterProcessStoppedListener;
import com.dravera.pas.platform.communication.service.tooladaptor.tcp.TooladapterTcpServer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.log4j.Logger;

public class TooladapterServiceProvider implements ITooladapterServiceProvider, ITooladapterProcessStoppedListener{

	private static TooladapterServiceProvider _instance;
	/**
	 * Incremented by initialize before each create. The message layer reads it through
	 * _getInstanceId, so requests built later carry the current value.
	 */
	protected static Integer _tooladaptorInstanceId = 28193120;
	private Timer _timerInstance;
	private final Object _timerInstanceLock = new Object();

	private static final String MAIN_RT_PROCESS = "OS_Services_exe.exe";
	/**
	 * Matched with startsWith against image names from tasklist, so a single entry covers every
	 * executable that shares the prefix.
	 */
	private static final String[] RT_PROCESS_PREFIXES = { "PSS4000_FirmwareServices", "PSS4000_", "X_SFW_", "x_rio", "x_httpd.ex", "SFW_Tooladapter" };
	private String TOOLADAPTERPROCESS = "bin/SFW_Tooladapter.exe";
	
	private static Logger logger = null;
	
	protected TooladapterMessageRequests _tooladapterServiceMessages;
	TooladapterTcpServer _tooladapterServer;
	/**
	 * Maps a service id to the instance id the adapter returned. Only positive ids are stored, and
	 * the map is emptied by releaseServices and handleReaderStopped.
	 */
	Map<Integer, Integer> _serviceInstanceIds = new HashMap<Integer, Integer>();
	
	public enum State{
		Stopped,
		Uninitialized,
		Initialized,
		Shutdown
	}
	
	private State _state;
	
	public State getState(){
		return _state;
	}
	
	protected TooladapterServiceProvider(){
		_state = State.Stopped;
		FileDirectoryManager.createPSSAppDataFolder();
		// Field initializers run before this body, so the supplier is already assigned. Passing
		// the supplier instead of the number lets later increments reach the messages.
		_tooladapterServiceMessages = new TooladapterMessageRequests(_getInstanceId); 
		_tooladapterServer = new TooladapterTcpServer();
	}

	protected Supplier<Integer> _getInstanceId = () ->{
		// Inside a lambda, this is the provider, so the read shares the monitor of the
		// synchronized initialize that increments the id.
		synchronized (this) {
			return _tooladaptorInstanceId;
		}		
	};
	
	protected Function<Integer, Integer> _getServiceInstanceId = (idService) -> {
		
		synchronized (this) {
			Integer serviceInstanceId = _serviceInstanceIds.get(idService);
			
			if (serviceInstanceId == null){
				serviceInstanceId = new GetServiceInstanceIdInteraction(_tooladapterServiceMessages, _tooladapterServer, this).getServiceInstanceId(idService);
				// A non-positive result is returned but not cached, so the next call for the same
				// service asks the adapter again.
				if (serviceInstanceId > 0){
					_serviceInstanceIds.put(idService, serviceInstanceId);
				}
			}
			
			return serviceInstanceId;
		}
		
	};

	@Override
	public TooladapterService getService(int idService) throws RuntimeException{


		// Each call builds a new service object, but they all resolve instance ids through the one
		// shared cache.
		TooladapterService service = new TooladapterService(idService, _getServiceInstanceId, _tooladapterServiceMessages, _tooladapterServer, this);



		return service;
	}


	public static void setInstance(TooladapterServiceProvider instance){
		_instance = instance;
	}

	/**
	 * The lazy creation is unsynchronized. setInstance together with the protected constructor
	 * lets a subclass be installed first.
	 */
	public static TooladapterServiceProvider getInstance(){
		if (_instance == null){
			_instance = new TooladapterServiceProvider();
		}
		return _instance;
	}

	@Override
	public boolean isRunning() {

		// Requires both a running transport and a completed instance creation; a connected but
		// Uninitialized adapter reports false.
		if (_tooladapterServer.isRunning() && _state == State.Initialized){
			return true;
		}

		return false;
	}

	public synchronized void start() throws Exception {
		
		// Clearing Shutdown here is the only way past the exception that ensureTooladapterRunning
		// throws in that state.
		if (_state == State.Shutdown){
			_state = State.Stopped;
		}
		
		ensureTooladapterRunning(); //will start or init
	}

	@Override
	public synchronized void ensureTooladapterRunning() throws Exception {
		
		getLogger().debug("Tooladapter state is " + _state.name());
		
		switch (_state){
		case Stopped: //Start a new tool adapter instance
			_tooladapterServer.bind();
			startTooladaptorClient(_tooladapterServer.getCurrentPort());
			_tooladapterServer.connect(this);
			// If the connection did not reach CONNECTED, the state stays Stopped without an
			// exception, so the next call relaunches the process.
			if (_tooladapterServer.getState() == TooladapterTcpServer.State.CONNECTED){
				_state = State.Uninitialized;
				initialize(); 
			}
			break;
			
		case Uninitialized:
			initialize(); 
			break;
			
		case Initialized:
			getLogger().trace("already running !");
			break;
			
		case Shutdown: 
			// After shutdown(), callers must go through start() before the adapter can be used
			// again.
			throw new RuntimeException("You need to call start, to restart the runtime when in shutdown state.");
		}		
	}

	
	private synchronized void initialize(){
		// The id changes before every create, including a re-initialize from Uninitialized after
		// releaseTooladaptor.
		_tooladaptorInstanceId++;
		
		boolean startedInstance = new CreateInstanceInteraction(_tooladapterServiceMessages, _tooladapterServer, this).createAndStartInstance();
		
		// On failure the state stays Uninitialized, so a retry skips the launch and goes straight
		// back to instance creation.
		if (!startedInstance){
			throw new RuntimeException("Unable to create tooladapter instance.");
		}
		
		_state = State.Initialized;
		
	}
	
	
	protected void startTooladaptorClient(int port) throws Exception{
		String rtLocation = RuntimeUtils.getPilzRtDir();

		File tooladaptorProcess = new File(rtLocation, TOOLADAPTERPROCESS);
		String host = "127.0.0.1";

		String cmd = tooladaptorProcess.getAbsolutePath() + " --host=\"" + host + "\" --port=" + port;
		getLogger().debug(cmd);

		try {
			Runtime.getRuntime().exec(cmd);
		} catch (IOException e) {

			// Any launch IOException is reported as a missing executable, whose message names the
			// relative path and the pilzRtDir setting.
			throw new CantFindTooladapterProcessException();
		}

	}
				
	void releaseServices(){
		// The release results are ignored and the cache is cleared regardless. The caller unInit
		// already holds the monitor.
		for(int serviceInstanceId : _serviceInstanceIds.values()){
			releaseService(serviceInstanceId);
		}
		_serviceInstanceIds.clear();
	}

	private boolean releaseService(int serviceInstanceId){
		
		ReleaseServiceInteraction releaseService = new ReleaseServiceInteraction(_tooladapterServiceMessages, _tooladapterServer, serviceInstanceId, this);

		return releaseService.releaseService();
	}

	
	boolean releaseTooladaptor(){
		boolean released;
		
		ReleaseTooladapterInteraction release = new ReleaseTooladapterInteraction(_tooladapterServiceMessages, _tooladapterServer, this);
		
		released =  release.releaseTooladaptor();
		
		// Dropping back to Uninitialized only on success keeps a failed release in the Initialized
		// state.
		if (released){
			_state = State.Uninitialized;
		}
		
		return released;
	}
	

	public boolean checkRuntimeAlive(){
		
		CheckRuntimeAliveInteraction rtAlive = new CheckRuntimeAliveInteraction(_tooladapterServiceMessages, _tooladapterServer, this);
		
		return rtAlive.checkRuntimeAlive();
		
	}
	
	public synchronized boolean unInit() {
		boolean result;
		
		// In any state other than Initialized, nothing is sent and false is returned.
		if(_state == State.Initialized) {
			
			releaseServices();
			
			releaseTooladaptor();
			
			// Only the uninit reply decides the result; the earlier release steps can fail without
			// affecting it.
			result = unInitTooladaptor();
			
			//Remove any listeners that are still waiting for a response
			_tooladapterServer.releaseAllRequests();
			// Set even when the uninit failed, so a later ensureTooladapterRunning call re-creates
			// an instance over the existing connection.
			_state = State.Uninitialized;
		}else{
			result = false;
		}
		
		return result;
	}
	
	boolean unInitTooladaptor(){
		
		UninitTooladapterInteraction unint = new UninitTooladapterInteraction(_tooladapterServiceMessages, _tooladapterServer, this);
		
		return unint.unInitTooladaptor();
	}
	
	private boolean shutDown(){
		
		ShutdownInteraction shutdown = new ShutdownInteraction(_tooladapterServiceMessages, _tooladapterServer, this);

		shutdown.shutDown();
		_tooladapterServer.stop();
		
		// Reports whether the server really stopped; shutdown() ignores this value.
		return !_tooladapterServer.isRunning();
	}

	public void stopServerLeaveRuntime(){
		_tooladapterServer.stop();
		// Shutdown is kept so that a later ensureTooladapterRunning still demands start() first.
		if (_state != State.Shutdown){ 
			_state = State.Stopped;
		}
		
	}

	public synchronized void shutdown(boolean uninit){

		if (uninit){
			unInit();
		}
		
		// Set before the network teardown, so the state is Shutdown even if the later steps fail
		// to reach the process.
		_state = State.Shutdown;
		shutDown();
		_tooladapterServer.stop();
		// Runs after the server stop so the runtime executables are killed once the connection is
		// already closed.
		killRtProcesses();
	}

	public static void killImage(final String imageName) {
		Thread t = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try{
					// /F forces termination, /T includes child processes, and /IM selects by image
					// name rather than by PID.
					String[] args = { "taskkill", "/F", "/T", "/IM", imageName };
					Process p = Runtime.getRuntime().exec(args, null);
					p.waitFor();
				}catch(IOException e){
					ExceptionLogger.logException(e);
				}catch (InterruptedException e) {
					ExceptionLogger.logException(e);
				}

			}
		}, "taskkiller");

		t.start();

		try
		{
			// Waits at most 500 ms, then returns even if taskkill is still running; the retry loop
			// in killRtProcesses rechecks afterwards.
			t.join(500);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(null, e);
		}
	}

	public static Logger getLogger(){
		if (TooladapterServiceProvider.logger == null)
		{
			TooladapterServiceProvider.logger = PlatformCorePlugin.getLogger(TooladapterServiceProvider.class);
		}
		return TooladapterServiceProvider.logger;
	}

	public static String[] findRunningProcesses(String[] processPrefixesOrNames)
	{
		final ArrayList<String> results = new ArrayList<String>();

		try 
		{
			String line;
			Process p = Runtime.getRuntime().exec("tasklist.exe /fo csv /nh");
			BufferedReader input =  new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = input.readLine()) != null) 
			{
				if(line.trim().equals(""))continue;// Keep reading
				// CSV lines without a header look like "name.exe","1234",..., so dropping the
				// first quote and cutting at the next one leaves the image name.
				line = line.substring(1);
				String nm = line.substring(0, line.indexOf("\""));
				for(String toMatch : processPrefixesOrNames)
				{
					// A name is added once per matching prefix. "PSS4000_FirmwareServices.exe"
					// matches both "PSS4000_FirmwareServices" and "PSS4000_", so it appears twice;
					// logRuntimeState removes such duplicates.
					if(!nm.startsWith(toMatch))continue;
					results.add(nm);
				}
			}
			input.close();

			// Waited on only after the output has been read to the end, so the child cannot block
			// on a full pipe.
			int exitVal = p.waitFor();
			if(exitVal != 0)
			{
				getLogger().error("Failed to execute tasklist.exe");
			}
		}
		catch (Exception err) {
			ExceptionLogger.logException(err);
			getLogger().error(null, err);
		}
		// After an exception, whatever was collected so far is returned, which may be an empty
		// array.
		return results.toArray(new String[results.size()]);
	}

	private static void killRtProcesses() {

		killImage(MAIN_RT_PROCESS);

		/*
		 * This code loops over trying to close the processes 5 times or until everything is closed
		 * If something isn't closed after 5 tries, it will show an error stating which processes are still being run
		 */
		String[] procsRunning = findRunningProcesses(RT_PROCESS_PREFIXES);
		int count = 0;
		// The post-increment allows count values 0 to 4, so at most five kill rounds run, each
		// followed by a fresh scan.
		while(procsRunning.length != 0 && count++<5)
		{
			try 
			{
				for(String procName : procsRunning)
				{
					killImage(procName);
				}
			}catch (Throwable e) {
				ExceptionLogger.logException(e);
				getLogger().error(null, e);
			}

			procsRunning = findRunningProcesses(RT_PROCESS_PREFIXES);
		}
		// The header is logged at error level while the names are logged at debug, so the names
		// appear only when debug logging is on.
		if(procsRunning.length != 0)
		{
			getLogger().error("ERROR, COULD NOT KILL THE FOLLOWING RT PROCESSES:");
			for(String procName : procsRunning) {
				getLogger().debug("Failed to Kill " + procName);

			}
		}

	}

	/**
	 * Being an inner class, it reads the enclosing instance's executable path for its message.
	 */
	class CantFindTooladapterProcessException extends IllegalArgumentException {

		private static final long serialVersionUID = 1L;

		public CantFindTooladapterProcessException(){
			super(
					  "\r\n" 
					+ "Unable to locate tooladapter process: " + TOOLADAPTERPROCESS + "\r\n"		
					+ "The value of pilzRtDir in the plugin_customization.ini file may be incorrectly set." + "\r\n"		
					);
		}

	}

	/**
	 * Created once on first use. The lock is taken only while the field is still null.
	 */
	public Timer getTimerInstance(){
		if (_timerInstance == null){
			synchronized (_timerInstanceLock) {
				if (_timerInstance == null){
					_timerInstance = new Timer();
				}
			}
		}

		return _timerInstance;
	}

	@Override
	public synchronized void handleReaderStopped() {
		getLogger().error("THE READER HAS STOPPED !.");
		this.logRuntimeState();
		this.stopServerLeaveRuntime();
		_serviceInstanceIds.clear();
	    // Assigned unconditionally, so this also replaces a Shutdown state, unlike
	    // stopServerLeaveRuntime.
	    _state = State.Stopped;

	}

	@Override
	public void logRuntimeState(){
		String[] procsRunning = findRunningProcesses(RT_PROCESS_PREFIXES);

		HashSet<String> processSet = new HashSet<String>();
		processSet.addAll(Arrays.asList(procsRunning));

		// Joins the distinct names with newlines; an empty set yields the fallback text instead.
		String reducedProceses = processSet.stream().reduce((p1,p2) -> p1 + "\n" + p2).orElseGet(() -> "No runtime process found");

		getLogger().error("The following runtime processes are running: \n" + reducedProceses);

	}

}
