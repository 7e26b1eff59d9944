package com.dravera.pas.sspbuildsystem.logic.scheduling;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.scheduling.ischeduling.ISchedulingInterface;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.logic.scheduling.printing.SchedulePrinter;
import com.dravera.pas.sspbuildsystem.logic.scheduling.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.CPDependencyUtil;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class SchedulingManager implements ISchedulingInterface
{

	private static final String PRINTER_EXTENSION_POINT_ID = "com.dravera.pas.sspbuildsystem.logic.scheduling.ISchedulingPrinter";
	private ArrayList<Consumption> consumptions;
	/**
	 * Survives re-runs of the algorithm. A task in this set has already had its cycle time divided
	 * by its oversampling rate.
	 */
	private Set<Task> scheduledTasks = new HashSet<Task>();
	private ArrayList<Production> productions;
	private ArrayList<Task> zeroCycleTasks;
	private HashMap<DataFlowNode,DataNode> dataNodes = new HashMap<DataFlowNode,DataNode>();
	private ArrayList<Task> allTasks;
	private static Logger logger = null;
	private BuildContext<IMappingRegistry> buildContext = null;
	private boolean buildFailed = false;
	private ArrayList<String> errorMessages = new ArrayList<String>();
	//default system cycle time if there are neither data flow nodes
	//nor fixed cycle time tasks to derive it from
	private static final long DEFAULT_CYCLE_TIME = 100000L;
	private ArrayList<Task> fixedNonDataflowTasks;
	
	
	public static Logger getLogger(){
		if(logger == null)
			logger = PlatformCorePlugin.getLogger(SchedulingManager.class);
		return logger;
	
	}
	
	public SchedulingManager(){
		
		resetState();
		// The set of tasks that already had oversampling applied is deliberately not cleared by
		// resetState, so oversampling is not divided in again on a re-run.
		scheduledTasks = new HashSet<Task>();

	}

	private void resetState()
	{
		this.setConsumptions(new ArrayList<Consumption>());
		this.setProductions(new ArrayList<Production>());
		this.setZeroCycleTasks(new ArrayList<Task>());
		this.setAllFixedNonDataflowParticipatingTasks(new ArrayList<Task>());
		this.setAllTasks(new ArrayList<Task>());
		this.setDataNodes(new HashMap<DataFlowNode, DataNode>());
	}
	
	@Override
	public void executeSchedulingAlgorithm(NetworkRuntime runtime, BuildContext<IMappingRegistry> buildContext, boolean generateMarkers){

		boolean fail = false;
		
		this.buildContext = buildContext;
		
		// The loop runs until one pass completes without a phase requesting a re-run. Each such
		// phase fixes at least one task's cycle time before returning true, so the next pass
		// starts from more fixed tasks. The loop condition has no separate iteration bound.
		while(fail != true)
		{
			// Every pass rebuilds the collected lists and the data node map from the model. Task
			// cycle times and fixed flags written in earlier passes stay on the tasks, which is
			// what lets a re-run converge.
			resetState();
			
			collectTasksAndDependencies(runtime);
			
			//assigns a default cycle time to all the tasks which
			//have not had their cycle time already set and
			//propagates the cycle times through the data flow graph
			this.assignDefaultFixedCycleTimes();
			
			//the cycle time of every non-fixed data node is the
			//GCD() of the colouring times collected for it
			this.computeColouringCycleTimes();
			
			//since production and consumption nodes can have multiple
			//incoming and outgoing dependencies they will typically have
			//multiple colouring values as a result of the colouring operation.
			//The common denominator, the GCD() of the set of computed colouring
			//times for these such representative nodes will be the production or
			//cycle time of the data node.
			if(this.computeTaskCycleTimes(generateMarkers)){
				logTrace("A complete re-run of the scheduling algorithm is about to execute due to task cycle change outside of colouring phase of algorithm\n");
				continue;
			}		
			
			//every non-fixed data node takes over the cycle time of its parent task
			this.propagateTaskCycleTimes();
			
			// The system cycle time must be computed before tick counts and valid times, which
			// divide by it.
			if(this.computeSystemCycleTime(runtime, generateMarkers)){
				logTrace("A complete re-run of the scheduling algorithm is about to execute due to task cycle change outside of colouring phase of algorithm\n");
				continue;
			}
			
			//now check that every task's cycle time is divisible by the system
			//cycle time for every device
			this.checkTaskCycleTimesDivisible(runtime);
			
			//compute the number of system ticks as long values for each
			//production and consumption
			this.computeCycleTicks(runtime);
		
			//sets the production valid times of all the production(s)
			//belonging to end point system entities
			if(this.determineProductionValidTimes(runtime)){
				logTrace("A complete re-run of the scheduling algorithm is about to execute due to task cycle change outside of colouring phase of algorithm\n");
				continue;
			}
			
			this.determineConsumptionGraceTimes();
			this.applyTaskCycleTimes(runtime);
			
			//now check that every task's cycle time is divisible by the system
			//cycle time for every device
			this.checkTaskCycleTimesDivisible(runtime);
			
			this.recalculateProductionValidTimes(runtime, generateMarkers);
			// Cycle times are held in microseconds; the message shows milliseconds, e.g. 10000 /
			// 1000 = 10.
			String cycleTime = String.valueOf(getCurrentTickTime(runtime) / 1000);
			String str = NLS.bind(PluginTexts.Scheduling_Message13, cycleTime);
			
			logTrace(str+"\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, str,
					null, generateMarkers);
			
			fail = true;
		}
		
		printSchedulingResults(runtime);
		if (buildFailed){
			// Only the first recorded message is thrown; every entry was already reported as a
			// build marker or build result message, so the remaining ones are not lost.
			throw new RuntimeException(errorMessages.get(0) + "\n");
		}
	}
	
	
	/**
	 * Recalculates the valid time of every scheduling participant production
	 * of the end point system entities.
	 */
	private void recalculateProductionValidTimes(NetworkRuntime runtime, boolean generateMarkers) {
		for (Iterator<PilzDevice> deviceIter = runtime.getDevices().iterator(); deviceIter.hasNext();) {
			PilzDevice device = deviceIter.next();
			for (Iterator<ISystemEntity> sysEntIter = device.getSystemEntities().iterator(); sysEntIter.hasNext();) {
				ISystemEntity sysEnt = sysEntIter.next();
				if (sysEnt instanceof SSPEndPointSystemEntity){
					SSPEndPointSystemEntity sspEntity = (SSPEndPointSystemEntity)sysEnt;
					for (Iterator<Task> taskIter = sspEntity.getTasks().iterator(); taskIter.hasNext();) {
						Task task = taskIter.next();
						for (Iterator<Production> prodIter = task.getProductions().iterator(); prodIter.hasNext();) {
							Production production = prodIter.next();
							if(production.isSchedulingParticipant()){
								sspEntity.getSchedulingStrategy().recalculateProductionValidTime(production);
							}
						}
					}
				}
			}
		}
		
	}

	private void checkTaskCycleTimesDivisible(NetworkRuntime runtime)
	{
		for (Iterator<PilzDevice> deviceIter = runtime.getDevices().iterator(); deviceIter.hasNext();) {
			PilzDevice device = deviceIter.next();
			
			//do not do the divisibility checks for tool running devices
			//and for OPC devices.
			if(device.isToolRunning()||SchedulingUtilities.isOpcServerDevice(device)){
				continue;
			}
			for (Iterator<ISystemEntity> sysEntIter = device.getSystemEntities().iterator(); sysEntIter.hasNext();) {
				ISystemEntity sysEnt = sysEntIter.next();
				if(sysEnt instanceof SSPSystemEntity){
					SSPSystemEntity sspSysEnt = (SSPSystemEntity)sysEnt;
					String message = "";
					for (Iterator<Task> taskIter = sspSysEnt.getTasks().iterator(); taskIter.hasNext();) {
						Task task = taskIter.next();
						// A task cycle time that is not a whole multiple of the system tick cannot
						// be run on that device. For example, 30000 with a tick of 20000 leaves
						// 10000, which fails the build. A task time of 0 always passes. A tick
						// time of 0 throws ArithmeticException here.
						if((task.getCycleTime() % getCurrentTickTime(runtime)) != 0){
						
							message = PluginTexts.Scheduling_Message14;
							PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, message);
							buildFailed = true;
							errorMessages.add(message + "\n");
						}
					}
				}
			}
		}
	}

	private void applyTaskCycleTimes(NetworkRuntime runtime)
	{
		Iterator<PilzDevice> deviceIter = runtime.getDevices().iterator();
		Iterator<ISystemEntity> sysEntIter = null;
		long cycleTime = 0L;
		
		//the GCD() of all production rates is passed to every end point's scheduling strategy
		EList<Long> productionRates = collectProductionRates(runtime); 
		
		// With no production rates the strategies receive a cycle time of 0.
		if (productionRates.size()!= 0)
		{
		    // Folds the GCD across all rates, e.g. 40000, 60000, 100000 gives
		    // gcd(gcd(40000,60000),100000) = 20000.
		    long result = productionRates.get(0);
		    
		    for(int i = 0; i < (productionRates.size()-1); i++)
		    {
		        result = gcd(result, productionRates.get(i+1));
		    }
		    cycleTime = result;
		}
		
		while(deviceIter.hasNext()){
			sysEntIter = deviceIter.next().getSystemEntities().iterator();
			while (sysEntIter.hasNext()) {
				ISystemEntity sysEnt = sysEntIter.next();
				if(sysEnt instanceof SSPEndPointSystemEntity){
					SSPEndPointSystemEntity sspEntPoint = (SSPEndPointSystemEntity)sysEnt;

					sspEntPoint.getSchedulingStrategy().applyTaskCycleTimeStrategy(sspEntPoint, cycleTime);
				}
			}
		}
	}
	
	private EList<Long> collectProductionRates(NetworkRuntime runtime)
	{
		Iterator<PilzDevice> deviceIter = runtime.getDevices().iterator();
		Iterator<ISystemEntity> sysEntIter = null;
		BasicEList<Long> productionRates = new BasicEList<Long>();
		
		while(deviceIter.hasNext()){
			sysEntIter = deviceIter.next().getSystemEntities().iterator();
			while (sysEntIter.hasNext()) {
				ISystemEntity sysEnt = sysEntIter.next();
				if(sysEnt instanceof SSPEndPointSystemEntity){
					SSPEndPointSystemEntity sspEntPoint = (SSPEndPointSystemEntity)sysEnt;

					productionRates
					  .addAll(
					      sspEntPoint
					        .getSchedulingStrategy()
					        .returnAllProductionRates(sspEntPoint)
					      );
				}
			}
		}
		
		return productionRates;
	}

	public void printSchedulingOutputToFile(NetworkRuntime runtime)
	{
		DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
		File outputFileLocation = new File(Platform.getInstallLocation().getURL().getFile());
		
		
		// The backslash separator and the timestamp give one new file per call inside the install
		// location, e.g. SchedulingDebugOutput_2001_01_01__12_00_00.txt.
		String filename = String.format(outputFileLocation.getAbsolutePath() + "\\SchedulingDebugOutput_%s.txt", dateFormat.format(new Date()));
		File outputFile = new File(filename);
		try
		{
			// The writer is flushed but not closed by this method.
			BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile));
			
			bw.write("System Cycle Tick Time: " + runtime.getSystemCycleTickTime() + "\n");
			
			for(PilzDevice device : runtime.getDevices()){
				bw.write("************************************" + "\n");
				bw.write("Device Name: " + device.getDeviceName() + "\n");
				bw.write("Device IP Address: " + device.getIpAddress() + "\n");
				for (Iterator<ISystemEntity> sysEntIter = device.getSystemEntities().iterator(); sysEntIter.hasNext();) {
					ISystemEntity sysEntity = sysEntIter.next();
					if(!(sysEntity instanceof SSPSystemEntity)){
						continue;
					}
					SSPSystemEntity sysSSPEntity = (SSPSystemEntity)sysEntity;
					bw.write("++++++++++++++++++++++++++++++++" + "\n");
					bw.write("System Entity: " + sysSSPEntity.getEntityName() + "\n");
					for (Iterator<Task> taskIter = sysSSPEntity.getTasks().iterator(); taskIter.hasNext();) {
						Task task = taskIter.next();
						
						bw.write("Task Name: " + task.getTaskName() + "\n");
						bw.write("Task Cycle Time: " + task.getCycleTime() + " (ms)" + "\n");
						bw.write("Task Productions: " + "\n\n");
						for (Iterator<Production> prodIter = task.getProductions().iterator(); prodIter.hasNext();) {
							Production production = prodIter.next();
							bw.write("Production Name: " + production.getProductionName() + "\n");
							bw.write("Production Valid Time: " + production.getValidTime() + "\n\n");
						}
						
						bw.write("Task Consumptions: " + "\n\n");
						for (Iterator<Consumption> consumeIter = task.getConsumptions().iterator(); consumeIter.hasNext();) {
							Consumption consumption = consumeIter.next();
							bw.write("Consumption Name: " + consumption.getConsumptionName() + "\n");
							bw.write("Consumption Grace Time: " + consumption.getGraceTime() + "\n\n");
						}
					}
				}
				
			}
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// now let any registered domain specific schedule printers add their output
			printDomainScheduleInformation(pasProject, bw);
			bw.flush();
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(SchedulingManager.class).error(e.getMessage(), e);
		}
	}

	private void determineConsumptionGraceTimes() 
	{
		Iterator<Consumption> iter = this.getConsumptions().iterator();
		while(iter.hasNext()){
			Consumption consumption = iter.next();
			// Only the first parent task decides which scheduling strategy applies. A consumption
			// with an empty parent task list throws here.
			if(consumption.getParentTasks().get(0).getParentEntity() instanceof SSPEndPointSystemEntity){
				
				((SSPEndPointSystemEntity)(consumption.getParentTasks().get(0).getParentEntity())).getSchedulingStrategy().determineConsumptionGraceTime(consumption);
			
			}
		}

	}

	private boolean determineProductionValidTimes(NetworkRuntime runtime) 
	{
		Iterator<Production> iter = this.getProductions().iterator();
		boolean reRunAlgorithm = false;
		while((iter.hasNext())){
			Production production = iter.next();
			
			if(production.getParentTasks().get(0).getParentEntity() instanceof SSPEndPointSystemEntity){
				// The flag is overwritten for every production, so the loop must stop on the first
				// true. Otherwise a later false would hide a requested re-run.
				reRunAlgorithm = ((SSPEndPointSystemEntity) (production.getParentTasks().get(0).getParentEntity())).getSchedulingStrategy().determineProductionValidTime(production,runtime.getSystemCycleTickTime());
			}
			if(reRunAlgorithm){
				break;
			}
		}
		
		return reRunAlgorithm;
	}

	private void computeCycleTicks(NetworkRuntime runtime)
	{
		ArrayList<DataFlowNode> allNodes = new ArrayList<DataFlowNode>();
		
		allNodes.addAll(this.getProductions());
		allNodes.addAll(this.getConsumptions());
		Iterator<DataFlowNode> iter = allNodes.iterator();
		
		while(iter.hasNext()){
			DataFlowNode node = iter.next();
			DataNode dataNode = this.getDataNodes().get(node);
			
			//for example if cycle time = 400000 and system cycle tick time = 200000
			//then 400000 / 200000 = 2 ticks (2 lots of 200000)
			dataNode.setCycleTicks(dataNode.getCycleTime() / runtime.getSystemCycleTickTime());
		}
		
	}

	/**
	 * This function computes the task cycle times from the already colored
	 * nodes. This is done by computing the GCD() of all the production and consumption
	 * nodes that belong to a particular Task. This is done for all the tasks.
	 * @return true if a task cycle time had been adjusted and a re-run is required
	 */
	private boolean computeTaskCycleTimes(boolean generateMarkers)
	{
		boolean reRunAlgorithm = false;
		Iterator<Task> iter = this.getAllTasks().iterator();
		Iterator<Production> iterator2 = null;
		Iterator<Consumption> iterator3 = null;
		
		//for every task in the configuration find the associated productions and consumptions belonging to the task and calculate the GCD of their cycle times
		while(iter.hasNext()){
			
			// 0 is the neutral start for gcd, since gcd(x, 0) = x. A task with no participating,
			// non-global nodes therefore gets cycle time 0.
			long gcd = 0L;
			Task task = iter.next();
			
			//production
			for (iterator2 = task.getProductions().iterator();iterator2.hasNext();) {
				Production production = iterator2.next();
				// Global nodes take no part in deriving the task time; they do not constrain it.
				if(production.isSchedulingParticipant() && !production.isGlobalNode()){
					gcd = this.gcd(this.getDataNodes().get(production).getCycleTime(), gcd);
				}
			}
			
			//consumption
			for (iterator3 = task.getConsumptions().iterator(); iterator3.hasNext();) {
				Consumption consumption = iterator3.next();
				if (consumption.isSchedulingParticipant() && !consumption.isGlobalNode()){
					gcd = this.gcd(this.getDataNodes().get(consumption).getCycleTime(), gcd);
				}
				
			}
						
			if (task.isFixedCycleTime() != true)
			{
				task.setCycleTime(gcd);
				// Oversampling is applied at most once per task across re-runs, and only once a
				// non-zero time exists.
				if ((task.getCycleTime() > 0) && (!scheduledTasks.contains(task))) 
				{
					applyOversampling(task, task.getCycleTime());
					scheduledTasks.add(task);
				}
				
			}

			if (task.getParentEntity() instanceof SSPEndPointSystemEntity){
				// Only end point entities are checked against their task minimum and maximum.
				reRunAlgorithm = adjustTaskCycleTime(task,
						(SSPEndPointSystemEntity) task.getParentEntity(), generateMarkers);
			}			

			// Stops at the first task that requested a re-run, since the whole algorithm restarts
			// anyway.
			if(reRunAlgorithm){
				break;
			}
		}
		
		return reRunAlgorithm;
	}

	/**
	 * Sets every non-fixed data node's cycle time to the cycle time of its first parent task.
	 */
	private void propagateTaskCycleTimes()
	{
		ArrayList<DataFlowNode> allNodes = new ArrayList<DataFlowNode>();
		
		allNodes.addAll(this.getProductions());
		allNodes.addAll(this.getConsumptions());
		
		for (DataFlowNode node : allNodes) {
			DataNode dataNode = this.getDataNodes().get(node);
			if (!dataNode.isFixedCycleTime()) {
				// Uses the first parent task only; nodes shared by several tasks follow that task.
				dataNode.setCycleTime(node.getParentTasks().get(0).getCycleTime());
			}
		}
	}

	/**
	 * Divides the task cycle time by the oversampling rate and fixes the result. For example,
	 * 30000 microseconds at rate 3 gives 30 ms / 3 = 10 ms, so 10000, marked fixed. A millisecond
	 * value not divisible by the rate, e.g. 20 ms at rate 3, fails the build instead.
	 */
	private void applyOversampling(Task task, long taskCycleTimeMicroSeconds) {
		int oversamplingRate = task.getOversamplingRate();
		/*
		 * no oversampling means rate is 1 or 
		 * there was an unset task cycle time during some phase of scheduling  
		 */
		if ((oversamplingRate == 1)||(taskCycleTimeMicroSeconds == 0))
		{
			return;
		}
		// The division is done in whole milliseconds, so a sub-millisecond remainder is dropped
		// before the check.
		long cycleTimeMillis = taskCycleTimeMicroSeconds / 1000;

		if ((cycleTimeMillis % oversamplingRate == 0))
		{
			task.setCycleTime((cycleTimeMillis / oversamplingRate) * 1000);
			task.setFixedCycleTime(true);
		}
		else
		{
			String message = NLS.bind(PluginTexts.Scheduling_Message_Oversampling, new String[] {
					String.valueOf(task.getOversamplingRate()), 
					String.valueOf(task.getCycleTime() / 1000), 
					task.getFsst().toString().toLowerCase(),
					task.getParentEntity().getParentDevice().getDeviceName()});
			PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, message);
			buildFailed = true;
			errorMessages.add(message + "\n");
		}
		
	}

	/**
	 * @return true if the cycle time had been adjusted and recalculation required, else false if no recalculation necessary
	 */
	private boolean adjustTaskCycleTime(Task task, SSPEndPointSystemEntity sysEnt, boolean generateMarkers)
	{
		
		boolean reRunAlgorithm = false;
		
		// Zero cycle tasks are remembered so their data nodes can be left out of the system cycle
		// GCD.
		if(task.getCycleTime()==0){
			//add the task to a list of tasks because their cycle time is zero
			this.getZeroCycleTasks().add(task);
		}
		else{
			long tempCycleTime = task.getCycleTime();
			//if the cycle time of the task is greater than its maximal cycle time, reduce it
			//to a GCD() not greater than the maximum, fix it and request a re-run
			if(tempCycleTime > task.getMaximalCycleTime()){
				long cycleTimeBeforeChangeMicroSecs = task.getCycleTime();
				// The maximum is cast to int, so a maximum above Integer.MAX_VALUE microseconds
				// would wrap.
				long reducedCycleTime = SchedulingUtilities.gcdLessThanMax((int) task.getMaximalCycleTime(), task.getCycleTime(), task, this.getDataNodes(),generateMarkers);
				checkTaskCycleTimeGreaterThanMinPermitted(task, sysEnt, reducedCycleTime, 
						getDataNodes(), generateMarkers);
				task.setCycleTime(reducedCycleTime);
				// Fixing the reduced time keeps the next pass from recomputing the too-large GCD.
				task.setFixedCycleTime(true);
				reRunAlgorithm = true;
				
				String str = sysEnt.getSchedulingStrategy().getGreaterThanMax(
					task, cycleTimeBeforeChangeMicroSecs);
				
				PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, str, null, PluginTexts.Task_Cycle_Time_Within_Constraints);
				logTrace(str+"\n");
			}
			else{
				//the task cycle time is not greater than the maximum, so only
				//check it against the minimum
				checkTaskCycleTimeGreaterThanMinPermitted(
					task, sysEnt, tempCycleTime, getDataNodes(), generateMarkers);
			}
		}
		return reRunAlgorithm;
	}


	private void checkDeviceCycleConstraints(NetworkRuntime runtime, boolean generateMarkers){
		for (Iterator<PilzDevice> deviceIter = runtime.getDevices().iterator(); deviceIter.hasNext();) {
			PilzDevice device = deviceIter.next();
			// Devices that run the tool, lack module bus support, or are OPC servers are not held
			// to device cycle limits.
			if((device.isToolRunning())||(!SchedulingUtilities.deviceSupportsModuleBus(SchedulingUtilities.getDevice(device)))|| (SchedulingUtilities.isOpcServerDevice(device))){
				continue;
			}
			else if(runtime.getSystemCycleTickTime() > device.getMinimalCycleTime() &&
					runtime.getSystemCycleTickTime()< device.getMaximalCycleTime()){
				//if our system cycle tick time falls within the range of the current device's cycle time range
				//then carry on with no errors
				String message = "System Cycle time: " + (runtime.getSystemCycleTickTime() / 1000) + " milli-seconds" +
								" is within the predefined cycle constraints" +
								" of the device: " + device.getDeviceName() +
								" whose min cycle time is: " + (device.getMinimalCycleTime() / 1000) + " milli-seconds" +
								" and whose max cycle time is: " +
								(device.getMaximalCycleTime() / 1000) + " milli-seconds";
				logTrace(message+"\n");
			}
			else if(runtime.getSystemCycleTickTime() > device.getMaximalCycleTime()){
				long timeBefore = runtime.getSystemCycleTickTime();
				// A return of 0 means no divisor was found; the error is already reported and the
				// build is marked failed.
				long time = findDividingDeviceCycle(runtime.getSystemCycleTickTime(), device, generateMarkers);
				validateDeviceMinimalCycle(device, time);
				if(time == 0L){
					continue;
				}
				// set the system cycle time to our time
				runtime.setSystemCycleTickTime(time);
				String message = NLS.bind(PluginTexts.Scheduling_Message5, new String[] {
						String.valueOf(timeBefore / 1000),
						String.valueOf(device.getMinimalCycleTime() / 1000),
						String.valueOf(device.getMaximalCycleTime() / 1000),
						device.getDeviceName(),
						String.valueOf(runtime.getSystemCycleTickTime() / 1000)});
				logTrace(message+"\n");
				PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, 
						message, null, PluginTexts.Scheduling_Message5_No_Parameters);
			}
			else if(runtime.getSystemCycleTickTime() < device.getMinimalCycleTime()){
				String message = NLS.bind(PluginTexts.Scheduling_Message7, new String[] {
						String.valueOf(runtime.getSystemCycleTickTime() / 1000),
						String.valueOf(device.getMinimalCycleTime() / 1000),
						String.valueOf(device.getMaximalCycleTime() / 1000),
						device.getDeviceName()});
				logTrace(message+"\n");
				PlatformMarkerUtil.deleteMarkersWithMessage(PlatformLogicPlugin
						.getProjectManager().getActivePasProject(), message);
				PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
						message);
				buildFailed = true;
				errorMessages.add(message + "\n");
			}
				
		}
	}
	
	private void validateDeviceMinimalCycle(PilzDevice device, long time) {
		if(time < device.getMinimalCycleTime()){
			String message = NLS.bind(PluginTexts.Scheduling_Message7, new String[] {
					String.valueOf(time / 1000),
					String.valueOf(device.getMinimalCycleTime() / 1000),
					String.valueOf(device.getMaximalCycleTime() / 1000),
					device.getDeviceName()});
			
			logTrace(message+"\n");
			PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
					message);
			buildFailed = true;
			errorMessages.add(message + "\n");
		}
	}


	private boolean computeSystemCycleTime(NetworkRuntime runtime, boolean generateMarkers)
	{
		ArrayList<DataFlowNode> dataNodes = new ArrayList<DataFlowNode>();
		boolean reRunAlgorithm = false;
		
		dataNodes.addAll(this.getProductions());
		dataNodes.addAll(this.getConsumptions());
		
		//remove any nodes from the collection that have tasks with a zero cycle time
		for (Iterator<Task> iterator = this.getZeroCycleTasks().iterator(); iterator.hasNext();) {
			Task task = iterator.next();
			dataNodes.removeAll(task.getConsumptions());
			dataNodes.removeAll(task.getProductions());
		}
		
		if(dataNodes.size() >= 1){
			// The GCD starts from the first node's first parent task, so an empty parent list on
			// that node throws.
			Long cycleTimeGCD = dataNodes.get(0).getParentTasks().get(0).getCycleTime();
			
			for (Iterator<DataFlowNode> iterator = dataNodes.iterator(); iterator.hasNext();) {
				DataFlowNode dataNode = iterator.next();
				
				for (Iterator<Task> iterator3 = dataNode.getParentTasks().iterator(); iterator3
						.hasNext();) {
					Task task = iterator3.next();
					Long cycleTime = task.getCycleTime();
					cycleTimeGCD = gcd(cycleTimeGCD, cycleTime);
				}
				
			}
			
			// Fixed tasks without data flow also constrain the tick, so each fixed task cycle is a
			// multiple of it.
			for (Iterator<Task> iterator = this.getAllFixedNonDataflowParticipatingTasks().iterator(); iterator.hasNext();) {
				Task task = (Task)iterator.next();
				cycleTimeGCD = gcd(cycleTimeGCD, task.getCycleTime());
			}
			
			this.setSystemCycleTime(runtime, cycleTimeGCD);
		
		}
		else if(getAllFixedNonDataflowParticipatingTasks().size()!= 0){
			// now get the fixed cycle time tasks and use the GCD of their times for the system cycle tick
			long fixedCycleTime = 0L;
			
			for (Iterator<Task> iter = getAllFixedNonDataflowParticipatingTasks().iterator(); iter.hasNext();) {
				Task fixedTask = (Task)iter.next();
				// Starting from the first fixed task's time rather than 0 gives the same GCD. The
				// branch only avoids gcd(0, x).
				if(fixedCycleTime != 0L){
					fixedCycleTime = gcd(fixedCycleTime, fixedTask.getCycleTime());
				}
				else{
					fixedCycleTime = fixedTask.getCycleTime();
				}
			}
			
			setSystemCycleTime(runtime, fixedCycleTime);
		}
		else{
			// there are no fixed cycle time tasks
			long defaultTaskTime = SchedulingManager.DEFAULT_CYCLE_TIME;
			setSystemCycleTime(runtime, defaultTaskTime);
		}
		//check whether the system cycle time is within the permissible minimum and maximum cycle time of the devices.
		this.checkDeviceCycleConstraints(runtime, generateMarkers);
		
		// Device cycle time is taken after the device constraint check, which may have lowered the
		// system tick.
		for (Iterator<PilzDevice> deviceIter = runtime.getDevices().iterator(); deviceIter.hasNext();) {
			PilzDevice device = deviceIter.next();
			//tool running devices and OPC devices do not get the device cycle time
			if(!device.isToolRunning()&&!SchedulingUtilities.isOpcServerDevice(device)){
				device.setDeviceCycleTime(this.getCurrentTickTime(runtime));
			}
		}
		// Tasks that still have cycle time 0 get a strategy default here and are fixed, which
		// forces a re-run.
		reRunAlgorithm = this.applyDefaultTaskCycleTimes(generateMarkers);
		// Called with the node list that already excludes zero-cycle tasks.
		this.computeCycleMultipliers(dataNodes);

		return reRunAlgorithm;
	}
	
	private void computeCycleMultipliers(ArrayList<DataFlowNode> allNodes) {
		for (DataFlowNode dataFlowNode : allNodes) {
			DataNode node = this.getDataNodes().get(dataFlowNode);
			long taskCycleTime = dataFlowNode.getParentTasks().get(0).getCycleTime();
			if (taskCycleTime < 0){
				continue;
			}
			else if (taskCycleTime > 0) {
				// Integer ratio of the node time to its task time. For example, a node at 400000
				// on a task at 100000 gives a multiplier of 4.
				long multiplier = node.getCycleTime() / taskCycleTime ;
				if(dataFlowNode.isAutoCalcCycleTimeEnabled()){
					if(multiplier <=dataFlowNode.getMaxCycleMultiplier() && multiplier >= dataFlowNode.getMinCycleMutiplier()){
						dataFlowNode.setCycleMultiplier(multiplier);
					} else if (multiplier > dataFlowNode.getMaxCycleMultiplier()){
						//try to do a gcd(dataNodeTime, taskTime)
						long result = gcd(node.getCycleTime(), taskCycleTime) / taskCycleTime;
						if( result >= dataFlowNode.getMinCycleMutiplier() && result <= dataFlowNode.getMaxCycleMultiplier()){
							dataFlowNode.setCycleMultiplier(result);
						}
					}
					else{
						//multiplier below the minimum
						dataFlowNode.setCycleMultiplier(1);
					
					}
				}
				else{
					//manual mode
					if (!node.isFixedCycleTime()) {
						//Manual mode with an unfixed cycle time. Just set the multiplier to 1
						dataFlowNode.setCycleMultiplier(1);
					}
					else{	
						if (multiplier <=dataFlowNode.getMaxCycleMultiplier() && 
								multiplier >= dataFlowNode.getMinCycleMutiplier()) {
							dataFlowNode.setCycleMultiplier(multiplier);
						} else {
							// the requested multiplier is outside of the allowed
							// bounds --> error
							PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, PluginTexts.Scheduling_Message22);
							buildFailed = true;
							errorMessages.add("SchedulingManager.class Build failed as the cycle multiplier is out of bounds.");
						}
					}
				}
			}
			else{
				//taskCycleTime == 0
				if(dataFlowNode.isAutoCalcCycleTimeEnabled()){
					dataFlowNode.setCycleMultiplier(1);
				}
			}
		}
	}

	private boolean applyDefaultTaskCycleTimes(boolean generateMarkers) {
		
		boolean reRunAlgorithm = false;
		for (Iterator<Task> iter = this.getAllTasks().iterator(); iter.hasNext();) {
			Task task = (Task)iter.next();
			// Zero at this stage means no dependency or colouring gave the task a time. Non end
			// point tasks stay at 0 but are still fixed.
			if(task.getCycleTime() == 0L){
				long tempCycleTime = 0L;
				if(task.getParentEntity() instanceof SSPEndPointSystemEntity){
					tempCycleTime = ((SSPEndPointSystemEntity)task.getParentEntity()).getSchedulingStrategy().getDefaultTaskTime(task);
					task.setCycleTime(tempCycleTime);
					if((task.getOversamplingRate() > 1) && (!scheduledTasks.contains(task))
						&& task.getParentEntity() instanceof SSPEndPointSystemEntity) 
					{
						applyOversampling(task, task.getCycleTime());
					}
				}
				
				task.setFixedCycleTime(true);
				reRunAlgorithm = true;

				getLogger().debug("reRunAlgorithm:"+reRunAlgorithm);
				getLogger().debug("Task Name:"+task.getTaskName());
				getLogger().debug("Task CycleTime:"+tempCycleTime);
				
				
			}
		}
		
		return reRunAlgorithm;
	}

	/**
	 * This function computes the data node cycle times of the nodes that were undefined in
	 * the user's configuration. The cycle times of these nodes are computed by comparing their
	 * daisy chained partner node's timings and computing the GCD() for multiple values. 
	 */
	private void computeColouringCycleTimes()
	{
		Iterator<Consumption> iter2;
		Iterator<Production> iter = this.getProductions().iterator();
		Consumption consumption;
		Production production;
		DataNode node;
		
		while (iter.hasNext()){
			production = iter.next();
			node = this.getDataNodes().get(production);

			//check if production's cycle time is already fixed
			if(node.isFixedCycleTime()){
				// do nothing to this one
				continue;
			}
			else{
				resolveDataNodeCycleTime(node);
			}
		}
		
		iter2 = this.getConsumptions().iterator();
		
		//for every consumption node compute the colouring cycle time corresponding to its node-point/cycle time
		while (iter2.hasNext()) {
			consumption = iter2.next();
			node = this.getDataNodes().get(consumption);
			
			if(node.isFixedCycleTime()){
				//donothing to this one
				continue;
			}
			else{
				resolveDataNodeCycleTime(node);
			}
		}

	}
	
	private void resolveDataNodeCycleTime(DataNode node){
		//for every colouring time for this node, compute the gcd, which will then be the node's cycle time
		if(node.getColouringCycleTimes().size() > 1){
			Long colouringCycleTime = node.getColouringCycleTimes().get(0);
			
			for (int i = 0;i < node.getColouringCycleTimes().size()-1;i++){
				Long colouringCycle = node.getColouringCycleTimes().get(i+1);
				colouringCycleTime = gcd(colouringCycleTime.longValue(), colouringCycle.longValue());
			}
			node.setCycleTime(colouringCycleTime);
		}
		else{
			//else if there is only 1 entry in the node's cycle time list this is the cycle time of the
			//dataNode
			node.setCycleTime(node.getColouringCycleTimes().get(0));
		}
	}
	
	/**
	 * This function computes the GCD() of two numbers so that if calculating the
	 * GCD() of 3 numbers say a,b,c then iteratively call GCD(a, GCD(b, c)).
	 * @param first
	 * @param second
	 * @return the greatest common divisor of both numbers
	 */
	private long gcd(long first, long second)
	{
		// Euclid's algorithm. gcd(x, 0) = x, so 0 serves as the identity when folding. For
		// example, gcd(40000, 60000) = gcd(60000, 40000) = gcd(40000, 20000) = gcd(20000, 0) =
		// 20000.
		if (second == 0L)
			return first;
		else
			return gcd(second, first % second);
	}

	private void printSchedulingResults(NetworkRuntime runtime){
		Iterator<Consumption> iter = this.getConsumptions().iterator();
		DataNode node;

		while (iter.hasNext()){
			Consumption consumption = iter.next();
			node = this.getDataNodes().get(consumption);
			
			logTrace("consumption name: "+consumption.getConsumptionName());
			if(!node.isFixedCycleTime()){
				logTrace("Variable Cycle Time: "+node.getCycleTime());
				
				for (Iterator<Long> iterator3 = node.getColouringCycleTimes().iterator(); iterator3
						.hasNext();) {
					Long long1 = iterator3.next();
					logTrace("Colour value: "+long1.longValue());
				}
			}
			else{
				logTrace("Fixed Cycle Time: "+node.getCycleTime());
			}
			logTrace("Consumption Ticks: "+node.getCycleTicks());
			logTrace("Consumption Grace Time: "+consumption.getGraceTime() + "\n\n");
		}
		logTrace("================================");
		Iterator<Production> iterator = this.getProductions().iterator();
		while (iterator.hasNext()){
			Production production = iterator.next();
			node = this.getDataNodes().get(production);
			
			logTrace("production name: "+production.getProductionName());
			if(!node.isFixedCycleTime()){
				logTrace("Variable Cycle Time: "+node.getCycleTime());
				for (Iterator<Long> iterator4 = node.getColouringCycleTimes().iterator(); iterator4
						.hasNext();) {
					Long long1 = iterator4.next();
					logTrace("Colour value: "+long1.longValue());
				}
				
			}
			else{
				logTrace("Fixed Cycle Time: "+node.getCycleTime());
			}
			logTrace("Production Ticks: "+node.getCycleTicks());
			logTrace("Production Valid Time: "+production.getValidTime()+"\n\n");
		}
		
		logTrace("================================");
		logTrace("CONNECTIONS");
		for(Consumption consumption : this.getConsumptions()){
			
			logTrace("Consumption Name: "+consumption.getConsumptionName());
			logTrace("connected to dependees/dependents: ");
			
			for(DataFlowNode dependee : consumption.getDependees()){
				if(dependee instanceof Consumption){
					Consumption tempDependee = (Consumption)dependee;
					logTrace("connected dependee: "+tempDependee.getConsumptionName());
				}
				else{
					Production tempDependee = (Production)dependee;
					logTrace("connected dependee: "+tempDependee.getProductionName());
				}
			}
			
			for (Iterator<DataFlowNode> iterator3 = consumption.getDependents().iterator(); iterator3.hasNext();){
				DataFlowNode dependent = iterator3.next();
				if(dependent instanceof Consumption){
					Consumption tempDependent = (Consumption)dependent;
					logTrace("connected dependant: "+tempDependent.getConsumptionName());
				}
				else{
					Production tempDependant = (Production)dependent;
					logTrace("connected dependant: "+tempDependant.getProductionName());
				}
			}
				
			logTrace("=====\n\n");
		}
		
		for(Production production : this.getProductions()){
			
			logTrace("Production Name: "+production.getProductionName());
			logTrace("connected to dependees/dependents: ");

			for (Iterator<DataFlowNode> iterator3 = production.getDependents().iterator(); iterator3.hasNext();){
				DataFlowNode dependent = iterator3.next();
				if(dependent instanceof Consumption){
					Consumption tempDependent = (Consumption)dependent;
					logTrace("connected dependant: "+tempDependent.getConsumptionName());
				}
				else{
					Production tempDependant = (Production)dependent;
					logTrace("connected dependant: "+tempDependant.getProductionName());
				}
			}

			for(DataFlowNode dependee : production.getDependees()){
				if(dependee instanceof Consumption){
					Consumption tempDependee = (Consumption)dependee;
					logTrace("connected dependee: "+tempDependee.getConsumptionName());
				}
				else{
					Production tempDependee = (Production)dependee;
					logTrace("connected dependee: "+tempDependee.getProductionName());
				}
			}
				
			logTrace("=====\n\n");
		}
				logTrace("TASK CYCLE TIMES");
				logTrace("=====");
				for (Iterator<Task> iterator5 = this.getAllTasks()
						.iterator(); iterator5.hasNext();) {
					Task task = iterator5.next();
					logTrace("task: "+task.getTaskName()+"\n cycle time: "+task.getCycleTime()/1000+"\n");
				}
		
		logTrace("System cycle time: "+runtime.getSystemCycleTickTime());
	
	}

	/**
	 * Assigns the default task time as fixed cycle time to every non-fixed task, unless a fixed
	 * cycle time task has external data dependencies or a Modbus TCP task already has a non-zero
	 * colouring time. Afterwards the cycle times are propagated through the data flow graph.
	 */
	private void assignDefaultFixedCycleTimes() {

		boolean toAssign = true;
		Iterator<Consumption> iterator3;
		Iterator<Production> iterator2;
		Iterator<Task> iterator = this.getAllTasks().iterator();		
		Task task = null;
		
		//check all the tasks in the configuration for a task with a fixed cycle time that has external data dependencies
		while (iterator.hasNext()) {
			task = iterator.next();
			// One fixed task tied to another task's data prevents default assignment for all
			// tasks, so times flow from that fixed task instead.
			if(task.isFixedCycleTime() && this.hasExternalDependencies(task)){
				toAssign = false;
				break;
			}
		}
		
		if(toAssign){
			//look for a Modbus TCP task with a connection cycle time
			iterator = this.getAllTasks().iterator();
			while (iterator.hasNext()) {
				task = iterator.next();
				// A Modbus TCP task whose nodes already carry a non-zero colouring time also
				// prevents default assignment.
				if(isModbusTcpTask(task) && hasNonZeroColouringTime(task)){
					toAssign = false;
					break;
				}
			}
		}
		
		for (Iterator<Task> fixedIter = this.getAllFixedNonDataflowParticipatingTasks().iterator(); fixedIter.hasNext();) {
			task = fixedIter.next();
			if(task.isFixedCycleTime() && this.hasExternalDependencies(task)){
				toAssign = false;
				break;
			}
		}
		
		if(toAssign)
		{
			// Never incremented, so the warning below is never emitted.
			int assignedCounter = 0;
			
			//for every task that does not have a fixed cycle time, assign the default task time
			iterator = this.getAllTasks().iterator();
			while (iterator.hasNext()) {
				task = (Task)iterator.next();
				if(task.isFixedCycleTime() != true){
					task.setFixedCycleTime(true);
					//add to the list of fixed tasks so that they do not have to be looked for again during calculation of the system cycle time
					this.getAllFixedNonDataflowParticipatingTasks().add(task);
					long tempCycleTime = 0L;
					if(task.getParentEntity() instanceof SSPEndPointSystemEntity){
						tempCycleTime = ((SSPEndPointSystemEntity)task.getParentEntity()).getSchedulingStrategy().getDefaultTaskTime(task);
					}
					task.setCycleTime(tempCycleTime);
					applyOversampling(task, task.getCycleTime());
					scheduledTasks.add(task);
					if(task.getParentEntity() instanceof SSPEndPointSystemEntity){
						// Markers are always generated here regardless of the caller's flag. The
						// re-run result is ignored since this runs before colouring.
						adjustTaskCycleTime(task, (SSPEndPointSystemEntity)task.getParentEntity(), true);
					}
				}
			}
			if(assignedCounter != 0){
				PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, PluginTexts.Scheduling_Message10, null, PluginTexts.Scheduling_Message10);
				logTrace(PluginTexts.Scheduling_Message10+"\n");
			}
		}
		else{
			//there were fixed tasks or a modbus task with some connection cycle time existing somewhere in the dependency graph
			logTrace("" +
					"Fixed Task(s) or a Modbus Task with a Connection Cycle Time exists within dependency graph" + "\n");
		}
	
		//propagate the values to the rest of the data flow nodes according to their value and to which(production or consumption) they belong
		iterator2 = this.getProductions().iterator();
		while (iterator2.hasNext()){
	
			DataFlowNode dataFlowNode = iterator2.next();
			this.propagateColouringCycleTimes(dataFlowNode, true);
		}
	
		iterator3 = this.getConsumptions().iterator();
		while (iterator3.hasNext()){
	
			DataFlowNode dataFlowNode = iterator3.next();
			this.propagateColouringCycleTimes(dataFlowNode, false);
		}
	}

	/**
	 * Function determines if the task has any external data dependencies
	 * @param task
	 * @return true if it does have external dependencies
	 */
	private boolean hasExternalDependencies(Task task) {
		List<DataFlowNode> dataNodes = new ArrayList<DataFlowNode>();
		List<DataFlowNode> relatedDataNodes = null;
		dataNodes.addAll(task.getProductions());
		dataNodes.addAll(task.getConsumptions());
		boolean hasExternalDependency = false;
		
		for ( Iterator<DataFlowNode> iter = dataNodes.iterator(); iter.hasNext();) {
			DataFlowNode production = iter.next();
			
			relatedDataNodes = new ArrayList<DataFlowNode>();
			relatedDataNodes.addAll(production.getDependees());
			relatedDataNodes.addAll(production.getDependents());
			
			for ( Iterator<DataFlowNode> depIter = relatedDataNodes.iterator(); depIter.hasNext();) {
				DataFlowNode dependent = depIter.next();
				
				for (Iterator<Task> parentTaskIter = dependent.getParentTasks().iterator(); parentTaskIter.hasNext();) {
					Task parentTask = parentTaskIter.next();
					// A dependency whose parent is the same task does not count as external.
					if(parentTask == task){
						continue;
					}
					else{
						hasExternalDependency = true;
						break;
					}
				}
			}
		}
		
		
		return hasExternalDependency;
	}

	private boolean hasNonZeroColouringTime(Task task) {

		Iterator<Production> iter2 = null;
		Iterator<Consumption> iter3 = null;
		Production tempProduction = null;
		Consumption tempConsumption = null;
		DataNode node = null;
		boolean moduleBusTaskHasDataDependencyWithDugout = false;
		
		for( iter2 = task.getProductions().iterator(); iter2.hasNext();)
		{
			tempProduction = iter2.next();
			node = this.getDataNodes().get(tempProduction);
		
			for (Iterator<Long> iterator3 = node.getColouringCycleTimes().iterator(); iterator3.hasNext();) 
			{
				Long long1 = iterator3.next();
				
				if (long1 != 0L) 
				{
					moduleBusTaskHasDataDependencyWithDugout = true;
					break;
				}
			}
			
			if (moduleBusTaskHasDataDependencyWithDugout == true )
			{
				break;
			}
		}
		
		if(!moduleBusTaskHasDataDependencyWithDugout)
		{
			for(iter3 = task.getConsumptions().iterator(); iter3.hasNext();)
			{
				tempConsumption = iter3.next();
				
				node = this.getDataNodes().get(tempConsumption);
				
				for (Iterator<Long> iterator3 = node.getColouringCycleTimes().iterator(); iterator3.hasNext();) 
				{
					Long long1 = iterator3.next();
					
					if (long1 != 0L) 
					{
						moduleBusTaskHasDataDependencyWithDugout = true;
						break;
					}
				}
				
				if (moduleBusTaskHasDataDependencyWithDugout == true )
				{
					break;
				}
			}			
		}
					
		return moduleBusTaskHasDataDependencyWithDugout;
	}

	private boolean isModbusTcpTask(Task task) {
		if(task.getParentEntity().getEntityName().equalsIgnoreCase(SystemEntityNames.MODBUS_TCP_ENTITY)){
			return true;
		}
		return false;
	}

	/**
	 * This function iterates along a dependency trail and records the cycle time of the
	 * given node as colouring time of every non-fixed dependent (forwards) or dependee
	 * (backwards) that has not recorded it yet.
	 * @param node
	 * @param forwards
	 */
	private void propagateColouringCycleTimes(DataFlowNode node, boolean forwards) {
		
		ArrayList<DataFlowNode> dataNodesDependantOrDependeesOrTask = new ArrayList<DataFlowNode>();
		Iterator<DataFlowNode> iter;
		
		if(forwards){
			dataNodesDependantOrDependeesOrTask.addAll(node.getDependents());
		}
		else{
			dataNodesDependantOrDependeesOrTask.addAll(node.getDependees());
		}
			
		iter = dataNodesDependantOrDependeesOrTask.iterator();
		
		while (iter.hasNext())
		{
			DataFlowNode dataNode = iter.next();
			if(dataNode.isSchedulingParticipant()){
				DataNode dependeeDataNode = this.getDataNodes().get(dataNode);
				
				if(!dependeeDataNode.isFixedCycleTime())
				{
					Long nodesWeightedValue = this.getDataNodes().get(node).getCycleTime();
					
					// A value is recorded and propagated only once per node, which ends the
					// recursion on cycles in the dependency graph. The same time is never pushed
					// twice through a node.
					if (!dependeeDataNode.colourTimeAlreadyRecorded(nodesWeightedValue)){
						dependeeDataNode.getColouringCycleTimes().add(nodesWeightedValue);
						// The node's time is overwritten with each newly recorded value;
						// computeColouringCycleTimes later replaces it with the GCD.
						dependeeDataNode.setCycleTime(nodesWeightedValue);
						
						this.propagateColouringCycleTimes(dataNode, forwards);
					}
				}
			}
		}
	}

	/**
	 * This procedure walks through the datamodel (systemmodel) 
	 * and collects all the task, production and consumption data.
	 * @param runtime
	 */
	private void collectTasksAndDependencies(NetworkRuntime runtime) {
		for (Iterator<PilzDevice> devIter = runtime.getDevices()
				.iterator(); devIter.hasNext();) {
			PilzDevice device = (PilzDevice) devIter.next();
			
			for (Iterator<ISystemEntity> iterator = device.getSystemEntities().iterator(); iterator.hasNext();) {
				
				ISystemEntity systemEntity = (ISystemEntity) iterator.next();
				
				if (!(systemEntity instanceof SSPSystemEntity))
						continue;
				
				SSPSystemEntity sspSystemEntity = (SSPSystemEntity)systemEntity;

				collectEntityTasks(this.getProductions(), this.getConsumptions(), sspSystemEntity);
				
			}
		}
		// Solid line consumption dependencies are resolved only after all productions and
		// consumptions of every device are collected.
		new CPDependencyUtil().determineSolidLineConsumptionDependencies(
				runtime, productions, consumptions, buildContext);
	}

	private void collectEntityTasks(ArrayList<Production> productionNodes, ArrayList<Consumption> consumptionNodes, SSPSystemEntity sspSystemEntity) {
		for (Iterator<Task> iterator2 = sspSystemEntity.getTasks().iterator(); iterator2.hasNext();) {
			
			//system entity task
			Task task = iterator2.next();
			
			// Tasks with data flow are always scheduled. Tasks without it are either kept as fixed
			// time tasks or, if not on a tool running device, given a default later.
			if(task.getConsumptions().size() > 0 || task.getProductions().size() > 0){
				this.getAllTasks().add(task);
			}
			//a task with a fixed cycle time and without data dependencies
			//is collected separately
			else if(task.isFixedCycleTime()){
				this.getAllFixedNonDataflowParticipatingTasks().add(task);
			}
			else if(!task.isFixedCycleTime() && !(task.getParentEntity().getParentDevice().isToolRunning())){
				this.getAllTasks().add(task);
			}
	
			this.collectProductionNodes(this.getProductions(), task.getProductions(), task);
			this.collectConsumptionNodes(this.getConsumptions(), task.getConsumptions(), task);
		}		
	} 

	private void collectConsumptionNodes(ArrayList<Consumption> allConsumptions, EList<Consumption> taskConsumptions, Task current) {
		Iterator<Consumption> iter = taskConsumptions.iterator();

		while(iter.hasNext()){
			
			//this consumption
			Consumption consumption = iter.next();
			if(consumption.isSchedulingParticipant()){
				//add the consumption to our list collection of all the consumptions
				allConsumptions.add(consumption);
				
				if (current.isFixedCycleTime())
				{
					if(consumption.isGlobalNode()){
						// Global nodes on a fixed task are left non-fixed with the plain task
						// time, so colouring can still change them.
						this.getDataNodes().put(consumption, new DataNode(false, current.getCycleTime()));
					}
					else{
						// A fixed task's node time is the task time times the node's multiplier,
						// e.g. 10000 with multiplier 3 is 30000 and fixed.
						this.getDataNodes().put(consumption, new DataNode(current.isFixedCycleTime(),current.getCycleTime() * consumption.getCycleMultiplier()));
					}
				}
				else 
				{
					// Non end point entities on non-fixed tasks get no data node. A later lookup
					// for such a node returns null.
					if(current.getParentEntity() instanceof SSPEndPointSystemEntity){
						DataNode temp = (DataNode) ((SSPEndPointSystemEntity)current.getParentEntity()).getSchedulingStrategy().determineInitialDataNodeTiming(current, consumption);
						this.getDataNodes().put(consumption,temp);
					}
				}
			}
		}
	}

	private void collectProductionNodes(ArrayList<Production> allproductions, EList<Production> taskProductions, Task current) {
		Iterator<Production> iter = taskProductions.iterator();
			
		while (iter.hasNext())
		{
			
			//get the next production for this task
			Production production = iter.next();
			if(production.isSchedulingParticipant()){
				//add the production to our list collection of all the allproductions
				allproductions.add(production);
				
				//determine if it has a cycle time
				//then it was provided in the model by
				//the programmer
				if (current.isFixedCycleTime())
				{
					if(production.isGlobalNode()){
						this.getDataNodes().put(production, new DataNode(false, current.getCycleTime()));
					}
					else{
						this.getDataNodes().put(production, new DataNode(current.isFixedCycleTime(),current.getCycleTime() * production.getCycleMultiplier()));
					}
				}
				else
				{
					if(current.getParentEntity() instanceof SSPEndPointSystemEntity){
						DataNode temp = (DataNode) ((SSPEndPointSystemEntity)current.getParentEntity()).getSchedulingStrategy().determineInitialDataNodeTiming(current, production);
						this.getDataNodes().put(production,temp);
					}
				}
			}
		}
	}
	
	private static void logTrace(String str){
		if(getLogger().isTraceEnabled()){
			getLogger().trace(str);
		}
	}
	
	private ArrayList<Production> getProductions()
	{
		return productions;
	}

	private void setProductions(ArrayList<Production> productions)
	{
		this.productions = productions;
	}

	private ArrayList<Consumption> getConsumptions()
	{
		return consumptions;
	}

	private void setConsumptions(ArrayList<Consumption> consumptions)
	{
		this.consumptions = consumptions;
	}

	private ArrayList<Task> getZeroCycleTasks()
	{
		return zeroCycleTasks;
	}

	private void setZeroCycleTasks(ArrayList<Task> zeroCycleTasks)
	{
		this.zeroCycleTasks = zeroCycleTasks;
	}

	private HashMap<DataFlowNode,DataNode> getDataNodes()
	{
		return dataNodes;
	}

	private void setDataNodes(HashMap<DataFlowNode,DataNode> dataNodes)
	{
		this.dataNodes = dataNodes;
	}
	
	private long getCurrentTickTime(NetworkRuntime runtime){
		return runtime.getSystemCycleTickTime();
	}
	
	private void setSystemCycleTime(NetworkRuntime runtime, long time){
		runtime.setSystemCycleTickTime(time);
	}

	private ArrayList<Task> getAllTasks() {
		return allTasks;
	}

	private void setAllTasks(ArrayList<Task> allTasks) {
		this.allTasks = allTasks;
	}
	
	public ArrayList<Task> getAllFixedNonDataflowParticipatingTasks()
	{
		return fixedNonDataflowTasks;
	}

	public void setAllFixedNonDataflowParticipatingTasks(ArrayList<Task> fixed)
	{
		this.fixedNonDataflowTasks = fixed;
	}
	
	public static void printDomainScheduleInformation(IPasProject passProject, BufferedWriter bw) {
		IConfigurationElement[] configElements = 
			getExtensionConfigurationElements(PRINTER_EXTENSION_POINT_ID);
		if (configElements.length == 0) {
			return;
		}
		
		for (int i = 0; i < configElements.length; i++) {
			SchedulePrinter schedulePrinter = new SchedulePrinter(configElements[i]);
			schedulePrinter.printSchedule(passProject, bw);
		}
	}

	private static IConfigurationElement[] getExtensionConfigurationElements(String extensionPointID)  {
		IExtensionRegistry registry = Platform.getExtensionRegistry();

		if (registry == null) {
			return new IConfigurationElement[0];
		}

		IExtensionPoint point = registry
				.getExtensionPoint(extensionPointID);
		if (point == null) {
			return new IConfigurationElement[0];
		}

		return point.getConfigurationElements();
	}
	
	
	private long findDividingDeviceCycle(long actTime, PilzDevice device, boolean generateMarkers) {
		// trying to find a cycletime that fits the constraints
		boolean success = false;
		// the steps between the possible cycletimes that will be tried
		long step = 1000;
		
		long startTime = device.getMaximalCycleTime();
		long endTime = device.getMinimalCycleTime();
		/*
		 * Try all possible cycletimes with a step of 1 millisecond, starting at the
		 * maximal cycletime down to the minimal one. The first fitting cycletime is returned.
		 */
		for (long i = startTime; i >= endTime && i > 0; i -= step) {
			if ((actTime % i) == 0) {
				// match found
				return i;
			}
		}
		
		if(!success){
			// no possible cycletime found within the specified range of the device
			String message = NLS.bind(PluginTexts.Scheduling_Message18, device.getDeviceName());
			logTrace(message+"\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message,
					null, generateMarkers);
			buildFailed = true;
		}
		return 0;
	}
	/**
	 * Reports an error if the given cycle time is less than the minimal cycle time of the task.
	 * @param task
	 * @param sysEnt
	 * @param minimalCycleTimeMicroSecs
	 */
	public void checkTaskCycleTimeGreaterThanMinPermitted(Task task, 
			SSPEndPointSystemEntity sysEnt, long minimalCycleTimeMicroSecs, HashMap<DataFlowNode,DataNode> dataNodes, boolean generateMarkers){
		
		// Despite the parameter name, this is the candidate cycle time being checked against the
		// task's minimum.
		if (minimalCycleTimeMicroSecs < task.getMinimalCycleTime()){
			String message = "";
			
			// The colouring lists are copied into a new map before being handed to the strategy
			// for its message.
			Map<DataFlowNode, EList<Long>> map = new HashMap<DataFlowNode, EList<Long>>();
			for (Iterator<Map.Entry<DataFlowNode, DataNode>> iterator = dataNodes.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<DataFlowNode, DataNode> entry = iterator.next();
				BasicEList<Long> list = new BasicEList<Long>();
				list.addAll(entry.getValue().getColouringCycleTimes());
				map.put(entry.getKey(), list);
			}
			message = sysEnt.getSchedulingStrategy().getLessThanMin(task, map);
			logTrace(message+"\n");
			
			// An older marker with the same text is removed first so repeated passes do not stack
			// duplicates.
			PlatformMarkerUtil.deleteMarkersWithMessage(PlatformLogicPlugin
					.getProjectManager().getActivePasProject(), message);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message,
					null, generateMarkers);
			buildFailed = true;
		}
	}
}
