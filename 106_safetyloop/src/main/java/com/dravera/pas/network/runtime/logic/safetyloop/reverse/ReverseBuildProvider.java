package com.dravera.pas.network.runtime.logic.safetyloop.reverse;

import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpUtil;
import com.dravera.pas.network.logic.snpv2.SNpVersionsManager;
import com.dravera.pas.network.runtime.logic.safetyloop.compare.DeviceComparator;
import com.dravera.pas.network.runtime.logic.safetyloop.transform.DeviceManagerUtil;
import com.dravera.pas.network.runtime.logic.safetyloop.transform.INetworkManagerXmlReader;
import com.dravera.pas.network.runtime.logic.safetyloop.transform.NetworkManagerSNpAggregator;
import com.dravera.pas.network.runtime.logic.safetyloop.transform.NetworkManagerXMLConsumptions;
import com.dravera.pas.network.runtime.logic.safetyloop.transform.NetworkManagerXMLReaderFactory;
import com.dravera.pas.network.runtime.logic.safetyloop.util.SafetyCheckUtilities;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * ReverseBuildProvider for the Network module. Does the following
 * <ul>
 * <li>comparison on the engineering model
 * <li>comparison on the runtime model
 * <li>transformation of XML documents to the runtime model
 * <li>transformation of runtime model to the engineering model
 * <li>calculation of CRCs for the runtime devices
 * </ul>
 * </p>
 */
public class ReverseBuildProvider implements IReverseBuildInterface {

	private static final String NW_MGR_DOC_TYPE = "ssp.platform.sw_domain::nm.snet.document.config.v1";
	private static final String NW_MGR_DEV_APP_DOC_TYPE = "ssp.platform.sw_domain::sfw.dab.config.v1";
	private static final String NW_MGR_DEV_MGR_DOC_TYPE = "ssp.platform.sw_domain::sfw.dm.config.v1";

	// error msgs
	private static final String ENGINEERING_PROJECT_COMPATIBILITY_MISSMATCH = "Engineering project and shadow have different project compatibility versions %s Vs. %s";
	private static final String ENGINEERING_WAITTIME_MISSMATCH = "Engineering project and shadow have different wait times %s Vs. %s";
	private static final String ENGINEERING_SHB_CYCLE_TIME_MISSMATCH = "Engineering project and shadow have different heartbeat cycle times %d Vs. %d";
	private static final String ENGINEERING_SHB_MAX_DELAY_MISSMATCH = "Engineering project and shadow have different heartbeat maximum delays %d Vs. %d";
	private static final String RT_SNP_VERSION_MISSMATCH = "SafetyNet protocol versions don't match in the NetworkRuntime, %d vs %d";
	private static final String RT_WAITTIME_MISSMATCH = "Reconnect Wait times don't match in the NetworkRuntime, %d vs %d";
	private static final String RT_WAITTIME_RANGE_ERROR = "The Wait time %d is not in the valid range in the NetworkRuntime, %d - %d";
	
	private SafetyCheckUtilities safeUtils;

	/**
	 * Constructor for the class.
	 */
	public ReverseBuildProvider() {
		this.safeUtils = new SafetyCheckUtilities();
	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ReverseBuildProvider.class);
	}

	/* FSUB compare section */

	/*
	 * Compare the project compatibility of two projects. Throw a safety loop
	 * exception if they are not the same.
	 */
	private void projectCompatCompare(IPasProject engPASProject, IPasProject engShadowPASProject) throws SafetyLoopException {
		Integer projectCompatVersion = ProjectCompatibilityManager.getCurrentVersion(engPASProject);
		Integer shadowCompatVersion = ProjectCompatibilityManager.getCurrentVersion(engShadowPASProject);
		if (!projectCompatVersion.equals ( shadowCompatVersion ))
		{
			throw new SafetyLoopException ( String.format(ENGINEERING_PROJECT_COMPATIBILITY_MISSMATCH, projectCompatVersion, shadowCompatVersion) );
		}
	}

	/*
	 * Compare the wait times of two projects. Throw a safety loop exception if
	 * they are not the same.
	 */
	private void waitTimeCompare(IPasProject engPASProject, IPasProject engShadowPASProject) throws SafetyLoopException {
		// Wait times are compared only above SNp V1. If the engineering wait time is not numeric,
		// no comparison is made at all.
		if ( SNpVersionsManager.getCurrentSNpVersion(engPASProject) > SNpVersionsManager.SNPV1.intValue() ) {
			String waitTime = FsSafetyNetpUtil.getFsNETpWaitTime(engPASProject);
			String shadowWaitTime = FsSafetyNetpUtil.getFsNETpWaitTime(engShadowPASProject);
			if ( FsSafetyNetpUtil.isNumeric(waitTime) ) {
				if ( !FsSafetyNetpUtil.isNumeric(shadowWaitTime) ) {
					throw new SafetyLoopException ( String.format(ENGINEERING_WAITTIME_MISSMATCH, waitTime, shadowWaitTime) );
				}
				else 
				{
					long numericWaitTime = FsSafetyNetpUtil.getNumeric(waitTime);
					long numericShadowWaitTime = FsSafetyNetpUtil.getNumeric(shadowWaitTime);
					if (numericWaitTime != numericShadowWaitTime)
					{
						throw new SafetyLoopException ( String.format(ENGINEERING_WAITTIME_MISSMATCH, waitTime, shadowWaitTime) );
					}
				}
			} 
		}
	}

	/*
	 * Compare the heartbeat properties of two projects. Throw a safety loop
	 * exception if they are not the same.
	 */
	private void shbPropsCompare(IPasProject engPASProject, IPasProject engShadowPASProject,
			PilzDevice engDevice, PilzDevice engShadowDevice) throws SafetyLoopException {
		SafeHeartbeatConfiguration shbConfig = NetworkManagerSystemEntityUtils.obtainHeartbeatConfigurationWithNoCreateWhenNull(engDevice);
		// With no heartbeat configuration on the engineering device, the heartbeat settings of the
		// two projects are not compared.
		if (shbConfig != null) {
			// We assume that if we find an SHB track on the original device that we should compare the projects
			int engShbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(engPASProject);
			int shadowShbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(engShadowPASProject);
			if ( engShbCycleTime != shadowShbCycleTime ) {
				throw new SafetyLoopException ( String.format(ENGINEERING_SHB_CYCLE_TIME_MISSMATCH, engShbCycleTime, shadowShbCycleTime) );
			}
			int engShbMaxDelay = FsSafetyNetpHBTController.getFsNETpSHBMaxDelay(engPASProject) ;
			int shadowShbMaxDelay = FsSafetyNetpHBTController.getFsNETpSHBMaxDelay(engShadowPASProject) ;
			if ( engShbMaxDelay != shadowShbMaxDelay) {
				throw new SafetyLoopException ( String.format(ENGINEERING_SHB_MAX_DELAY_MISSMATCH, engShbMaxDelay, shadowShbMaxDelay));
			}
		}
	}	

	/*
	 * Safety Loop Method for Comparison between Engineering Model and the Shadow
	 * Model.
	 */
	public void EngCompare(BuildContext<?> buildContext, Project EngShadowProject, PilzDevice EngDevice,
			PilzDevice EngShadowDevice) throws SafetyLoopException {
		
		IPasProject engPASProject = buildContext.getProject();
		Assert.isNotNull ( engPASProject );
		IPasProject engShadowPASProject = PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject);
		Assert.isNotNull( engShadowPASProject );
				
		projectCompatCompare (engPASProject, engShadowPASProject);
		waitTimeCompare (engPASProject, engShadowPASProject);

		//PASConnect 1.2.* doesn't support FSUBs. Comparing them only 
		//where PASConnect supports it 
		boolean isPASConnectVersion1_2_1 = "1.2.*".equalsIgnoreCase ( PASconnectUtils.getPASconnectVersion(engPASProject) );
		if (!isPASConnectVersion1_2_1) 
		{
			shbPropsCompare (engPASProject, engShadowPASProject, EngDevice, EngShadowDevice);
		}
		
		List<ISSPDevice> engProjectDeviceList = NetworkDeviceManager.getAllProjectDevices(engPASProject);
		Assert.isNotNull(engProjectDeviceList);
		Assert.isTrue(engProjectDeviceList.size() > 0);
		for (ISSPDevice sspDevice : engProjectDeviceList) {
			// Devices are matched by name, ignoring case; PC and PMI order numbers are skipped.
			// The order number must parse as an int, or a NumberFormatException is thrown.
			if ((sspDevice.getName().equalsIgnoreCase(EngDevice.getDeviceName())) &&
					(!isPC(Integer.parseInt(sspDevice.getOrderNo())))) {
				//ignore the PMI - it is parsed into a separate model.
				if(isPMI(Integer.parseInt(sspDevice.getOrderNo())))
					continue;
				
				if ( !modelContains(engShadowPASProject, sspDevice)) {
					throw new SafetyLoopException("Network ReverseBuildProvider: Shadow model missing from engineering device(s)");
				} 
				
			}
		}
	
		return;

	}
	
	/*
	 * Check whether the shadow engineering project contains a device
	 * with the same name as the given device
	 */
	private boolean modelContains(IPasProject engShadowPASProject, ISSPDevice sspDevice) {
		List<ISSPDevice> engShadowProjectDeviceList = NetworkDeviceManager.getAllProjectDevices(engShadowPASProject);
		Assert.isNotNull(engShadowProjectDeviceList);
		Assert.isTrue(engShadowProjectDeviceList.size() > 0);
		boolean result = false;
		for (ISSPDevice shadowPASDevice : engShadowProjectDeviceList) {
			// Name match only, ignoring case; no other device property is checked.
			if (shadowPASDevice.getName().equalsIgnoreCase(sspDevice.getName())) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/* Runtime compare section */
	@SuppressWarnings("unused")
	public int getCRCForDevice(StringBuilder crcCollector) {
		int crc = 0;
		try {
			crc = calculateCrcFromString(crcCollector.toString());
		} catch (NoSuchAlgorithmException nsae) {
			// call the ExceptionLogger to report the Exception
			ExceptionLogger.logException(nsae);
			PlatformCorePlugin.getLogger(ReverseBuildProvider.class).error(nsae.getMessage(), nsae);
		}
		return crc;
	}
	
	private void getSchedulingCRCForDevice(PilzDevice shadowDevice, StringBuilder crcCollector) {
		
		// For System Entities on Device
		for (ISystemEntity entity : shadowDevice.getSystemEntities()) {			
			// Network manager entities are excluded; their data goes into the network part of the
			// checksum instead.
			if (entity instanceof SSPEndPointSystemEntity && !(entity instanceof NetworkManagerSystemEntity)) {	

				for (Task task : ((SSPSystemEntity)entity).getTasks()) {
	        		long taskTime = task.getCycleTime();
	        		crcCollector.append(taskTime);
	        		
	        		for ( Production production : task.getProductions() ) {
	        			long validTime = production.getValidTime();	        		
	        			crcCollector.append(validTime);
	        			long cycleMultiplier = production.getCycleMultiplier();
	        			crcCollector.append(cycleMultiplier);
	        		}
	    		
	        		for ( Consumption consumption : task.getConsumptions() ) {
	        			long graceTime = consumption.getGraceTime();	        		
	        			crcCollector.append(graceTime);
	        			long cycleMultiplier = consumption.getCycleMultiplier();
	        			crcCollector.append(cycleMultiplier);
	        		}
				}	
			}	
		}
		
		long deviceCycleTime = shadowDevice.getDeviceCycleTime();
		if ( crcCollector.length() != 0 ) {
			// The device cycle time is put in front of the task and production/consumption
			// values in the caller's collector.
			crcCollector.insert(0, deviceCycleTime);
		}
	}
	
	/*
	 * Appends the fail-safe network configuration of the network manager
	 * entity to the given CRC collector.
	 */
	private void getCRCForNetworkEntity(NetworkManagerSystemEntity networkManagerSystemEntity, StringBuilder crcCollector, NetworkRuntime shadowRuntimeModel, BuildContext<?> buildContext) {
		
		// With no FS productions and no consumptions, nothing is appended and the collector stays
		// empty for the network part.
		if ( networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList().size() == 0 && 
				networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList().size() == 0 ) {
			return; //no fs communication interface
		}
		
		//Time out Tolerance
		long timeOutTolerance = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getTimeOutTolerance();
		crcCollector.append(timeOutTolerance);
		
		//Number of resends
		long numberOfResends = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getNumberOfResends();
		crcCollector.append(numberOfResends);
		
		//Number of RX SPDOs
		int numberRXSPDOs = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list().size();
		
		//Add the number of RX SPDOs into CRC
		crcCollector.append(numberRXSPDOs);
		
		//RX SPDO Content
		for ( RxSPDO rxSPDO : networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list() ) {		
			int spdoNumber = rxSPDO.getSpdoNumber();
			
			//Add the SPDO Number into CRC
			crcCollector.append(spdoNumber);
			
			int pid = rxSPDO.getPid();
			
			//Add the PID into CRC
			crcCollector.append(pid);			
			
			// The RX SPDO cycle multiplier is appended only when a sender consumption is linked,
			// so the string for the same SPDOs differs before and after that link is set.
			if (  rxSPDO.getSenderConsumption() != null ) {
				//Only if a sender consumption exists on the RX SPDO
				int pdoCycleTime = (int)(rxSPDO.getSenderConsumption().getCycleMultiplier());
				
				//Add the PDO Cycle time into CRC
				crcCollector.append(pdoCycleTime);
				
			}
		}
		
		//Number of TX SPODs
		int numberTXSPDOs = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list().size();
		
		//Add the number of TX SPDOs into CRC
		crcCollector.append(numberTXSPDOs);
		
		//TX SPDO Content
		for ( TxSPDO txSPDO : networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list() ) {		
			int spdoNumber = txSPDO.getSpdoNumber();
			
			//Add the SPDO Number into CRC
			crcCollector.append(spdoNumber);
			
			int pid = txSPDO.getPid();
			
			//Add the PID into CRC
			crcCollector.append(pid);		
		}
		
		//SNp version and wait time only count for SNp versions other than V1
		if ( shadowRuntimeModel.getSnpVersion() != SNpVersionsManager.SNPV1.intValue()) {
		
			crcCollector.append(shadowRuntimeModel.getSnpVersion());
			crcCollector.append(shadowRuntimeModel.getWaitTime());
		}
			
		//PASConnect 1.2.* doesn't support FSUBs. Comparing them only 
		//where PASConnect supports it 
		boolean isPASConnectVersion1_2_1 = "1.2.*".equalsIgnoreCase ( PASconnectUtils.getPASconnectVersion(buildContext.getProject()) );
		if (!isPASConnectVersion1_2_1) {
			//If we have changed the SHB CycleTime
			long shBCycleTime = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration().getCycleMultiplier() * shadowRuntimeModel.getBaseCycleTime();
			long shbCalculatedOnMigration = FsSafetyNetpHBTController.getFsNETpSHBCycleTimeCalculatedOnMigration ( buildContext.getProject() );
			if ( shBCycleTime != shbCalculatedOnMigration  || FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto ( buildContext.getProject() ) ) {
				crcCollector.append(shBCycleTime);
			}

			//If we have changed the SHB MaxDelay
			long maxDelayCalculatedOnMigration = FsSafetyNetpHBTController.getFsNETpSHBMaxDelayCalculatedOnMigration ( buildContext.getProject() );
			EList<ExpectedResponse> expectedResponseList = networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getExpectedResponseList();
			for ( ExpectedResponse expectedResponse : expectedResponseList) {
				long shbMaxDelay = expectedResponse.getMaximumDelay();
				// Each expected response whose delay differs from the migration value adds one
				// entry, so both the count and the order of differing delays affect the checksum.
				if ( shbMaxDelay != maxDelayCalculatedOnMigration ) {
					crcCollector.append(shbMaxDelay);
				}
			}	
		}
	}

	/* 
	 * Returns the cycle time of the first task of a network manager entity if that
	 * task has consumptions or productions, otherwise 0.
	 */
	private long getCycleTimeFromNMEntity(ISystemEntity entity) {
		long baseSNpCycleTime = 0;
		if (entity instanceof NetworkManagerSystemEntity){
			
			SSPSystemEntity sspEntity = (SSPSystemEntity)entity;
			
			EList <Task> tasks = sspEntity.getTasks();
			
			if(tasks.size() >0 && (tasks.get(0).getConsumptions().size() != 0 || tasks.get(0).getProductions().size() != 0)){
				
				baseSNpCycleTime = sspEntity.getTasks().get(0).getCycleTime();	
			}
		}
		return baseSNpCycleTime;
	}
	
	/* 
	 * Calculate the minimum wait time to be used: twice the largest fail-safe
	 * cycle time plus the basic SNp cycle time, or -1 if none is required
	 */
	private long calculateMinimumWaitTime(NetworkRuntime shadowRTModel) {
		long maxCycleTime =0 ;
		boolean waitTimeRequired = false;
		long basicSNpCycleTime = 0;
		
		for (PilzDevice device : shadowRTModel.getDevices()) {
			for (ISystemEntity entity : device.getSystemEntities()) {
				/*
				 * Only NM tasks with consumptions or productions give the basic SNp cycle time.
				 * Once it is calculated to a non-zero value, it is kept.
				 */
				basicSNpCycleTime = (basicSNpCycleTime == 0l) ? getCycleTimeFromNMEntity(entity) :basicSNpCycleTime;
				
				if ( (entity instanceof SSPEndPointSystemEntity) || (entity instanceof NetworkManagerSystemEntity)) {
					SSPSystemEntity sspEntity = (SSPSystemEntity)entity;
				
					for (Task task : sspEntity.getTasks()) {
				
						for ( Consumption consumption : task.getConsumptions() ) {
							if ( consumption.getFsst() == Fsst.FS ) {
						
								// The effective period is the multiplier times the task cycle
								// time, e.g. 4 x 500 = 2000 in the same time unit as the task
								// cycle.
								long cycleTime = consumption.getCycleMultiplier() * task.getCycleTime();
								maxCycleTime = (cycleTime > maxCycleTime) ? cycleTime : maxCycleTime ;
								if ( (waitTimeRequired != true) && ( entity instanceof NetworkManagerSystemEntity ) ) {
									waitTimeRequired = true;
								}
							}
						}			
						
						for ( Production production : task.getProductions() ) {
							if ( production.getFsst() == Fsst.FS ) {					
							
								long cycleTime = production.getCycleMultiplier() * task.getCycleTime(); 
								maxCycleTime = ( cycleTime > maxCycleTime) ? cycleTime : maxCycleTime ;
								
								if ( (waitTimeRequired != true) && ( entity instanceof NetworkManagerSystemEntity ) ) {
									waitTimeRequired = true;
								}
							}
						}	
					}
				}
			}
		}
		
		long minWaitTime = -1; //since we return long
		
		// A wait time is required only when a network manager entity has an FS production or
		// consumption; FS traffic only on endpoint entities still returns -1.
		if ( maxCycleTime != 0 && (waitTimeRequired) ) {
			// Example: the largest FS cycle is 10 x 1000 = 10000 and the basic SNp cycle is 1000,
			// giving a minimum wait time of 2 * 10000 + 1000 = 21000.
			minWaitTime = ( 2 * maxCycleTime ) + basicSNpCycleTime;
		}
		
		return minWaitTime; 
	}
	
	
	public boolean RTcompare(BuildContext<?> buildContext, PilzDevice originalRTDevice, PilzDevice shadowRTDevice) throws SafetyLoopException {
		NetworkRuntime originalRTModel = originalRTDevice.getParentNetworkRuntime();
		NetworkRuntime shadowRTModel = shadowRTDevice.getParentNetworkRuntime();
		
		if (originalRTModel.getSnpVersion() != shadowRTModel.getSnpVersion()) {
			throw new SafetyLoopException(String.format( RT_SNP_VERSION_MISSMATCH, originalRTModel.getSnpVersion(), shadowRTModel.getSnpVersion()));
		}
		
		// The wait time and unique ID checks need the whole shadow network, so they run only once
		// the shadow model holds as many devices as there are multi-channel devices in the
		// original network.
		boolean lastDevice = isLastDevice(originalRTDevice, shadowRTModel);	
	
		if (lastDevice) {
			if ( originalRTModel.getWaitTime() != shadowRTModel.getWaitTime() ) {
				// The runtime stores the wait time in a unit 1000 times finer than the message
				// shows, so both values are divided by 1000 for display.
				throw new SafetyLoopException (  String.format(RT_WAITTIME_MISSMATCH, originalRTModel.getWaitTime()/1000, shadowRTModel.getWaitTime()/1000)
						);
			}
		}
			
		//Wait time is not in valid range  
		if (lastDevice) {
			if ( originalRTModel.getSnpVersion() > SNpVersionsManager.SNPV1.intValue() ) {
				long minWaitTime = calculateMinimumWaitTime(shadowRTModel);
				
				if ( minWaitTime != -1) {
				
					// Both values are divided by 1000 here, matching the error message, which also
					// reports them divided by 1000 and an upper bound of 60000.
					if (!FsSafetyNetpUtil.isRangeValid(shadowRTModel.getWaitTime()/1000, minWaitTime/1000) ) {
						throw new SafetyLoopException ( String.format(RT_WAITTIME_RANGE_ERROR, shadowRTModel.getWaitTime()/1000, minWaitTime/1000, 60000L /* 1min in ms */) );
					}
				}
			}
		}
		
		DeviceComparator comparator = new DeviceComparator();
		comparator.compare(originalRTDevice, shadowRTDevice);
		if (lastDevice) 
			safeUtils.checkForUniqueIDs(shadowRTModel);
	
		return true;
	}

	/* transformation of runtime model to engineering */

	/*
	 * Transform information from the runtime model into the Engineering model.
	 * It requires knowledge of the project (or it's shadow), the original and
	 * shadow runtime model objects
	 */
	public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice RTdevice, Project EngShadowProject) {
		NetworkRuntime shadowRuntimeModel = RTdevice.getParentNetworkRuntime();
		IPasProject shadowPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(EngShadowProject);

		FsSafetyNetpHBTController.setIsFsNETpSHBCycleTimeAuto( shadowPasProject, FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto( buildContext.getProject() ) );
		// The runtime wait time is divided by 1000 before it is stored as a string in the
		// engineering project, the reverse of the scaling used in the runtime comparison.
		FsSafetyNetpUtil.setFsNETpWaitTime(shadowPasProject, Long.toString(shadowRuntimeModel.getWaitTime() /1000));
		ProjectCompatibilityManager.setCurrentVersion(shadowPasProject, SNpVersionsManager.getProjectCompatibilityVersion((int) shadowRuntimeModel.getSnpVersion()));
		
		SafeHeartbeatConfiguration shbConfig = NetworkManagerSystemEntityUtils.obtainHeartbeatConfigurationWithNoCreateWhenNull(RTdevice);
		if (shbConfig != null) {
			if ( shbConfig.getShbProducerConfiguration() != null ) {
				// Example: a multiplier of 5 with a base cycle time of 2000 gives 10000, which
				// becomes "10" after dividing by 1000.
				long timeInMicroSecs = shbConfig.getShbProducerConfiguration().getCycleMultiplier() * shadowRuntimeModel.getBaseCycleTime();
				String rtShbCycleTime = "" + (timeInMicroSecs / 1000) ;
				// The auto flag was copied from the engineering project just above, so it selects
				// whether the auto value or the explicit cycle time is written.
				if (FsSafetyNetpHBTController.isFsNETpSHBCycleTimeAuto (shadowPasProject)) {
					FsSafetyNetpHBTController.setFsNETpSHBCycleTimeAutoValue (shadowPasProject, Integer.parseInt(rtShbCycleTime));
				} else {
					FsSafetyNetpHBTController.setFsNETpSHBCycleTime(shadowPasProject, rtShbCycleTime, false);
				}
			}
			if ( !shbConfig.getExpectedResponseList().isEmpty() ) {
				// Only the first expected response's maximum delay is taken over; any further
				// entries are ignored here.
				String rtMaxDelay = "" + ( shbConfig.getExpectedResponseList().get(0).getMaximumDelay() / 1000  ) ;
				FsSafetyNetpHBTController.setFsNETpSHBMaxDelay(shadowPasProject, rtMaxDelay, false);
			}
		}
	}

	/* XML to runtime section */

	/*
	 * Transform the XML documents to the runtime model for a specific device.
	 */
	public void transformXMLtoRuntime(BuildContext<?> buildContext, ArrayList<SSPDocumentType> XMLdocs,
			PilzDevice shadowDevice) throws SafetyLoopException {
		INetworkManagerXmlReader nwMgrReader = null;
		ArrayList<NetworkManagerSystemEntity> networkManagers = new ArrayList<NetworkManagerSystemEntity>();
		NetworkManagerXMLConsumptions consumptions = new NetworkManagerXMLConsumptions();
		NetworkManagerSNpAggregator snpAggregator = new NetworkManagerSNpAggregator();

		Iterator<SSPDocumentType> xmldocs = XMLdocs.iterator();

		// filter XML docs
		// 1 nwMgr xml
		// N dev mgr xml
		// 1 -> M netMgr DabApp xml
		// M dabApp xml
		SSPDocumentType networkManagerDoc = null;
		SSPDocumentType deviceManagerDoc = null;
		ArrayList<SSPDocumentType> deviceApplications = new ArrayList<SSPDocumentType>();

		while (xmldocs.hasNext()) {
			SSPDocumentType doc = xmldocs.next();
			String docType = doc.getDocumentHeader().getDocumentType().getSSPIDName();
			// If several documents of a type are present, the last one wins.
			if (docType.equalsIgnoreCase(NW_MGR_DOC_TYPE)) {
				networkManagerDoc = doc;
			}
			// rely only on the nw mgr dab app for which we know we need as a
			// sender
			// this ignores temperature and others on which we don't have to do
			// anything
			if (docType.equalsIgnoreCase(NW_MGR_DEV_APP_DOC_TYPE)) {
				String docName = doc.getDocumentHeader().getDocumentName();
				// Only device application documents whose names contain these substrings are kept;
				// all others of this type are dropped.
				if (docName.indexOf("mysafetynet") != -1 || docName.indexOf("mynetworkmanagericc") != -1) {
					deviceApplications.add(doc);
				}
			}
			if (docType.equalsIgnoreCase(NW_MGR_DEV_MGR_DOC_TYPE)) {
				deviceManagerDoc = doc;
			}
		}

		// process the nw manager doc first
		// this will create the sender consumption(s)
		NetworkManagerSystemEntity networkSystemEntity = null;
		IccSystemEntity iccSystemEntity = null;

		// Create XML reader, transform xml object
		if (networkManagerDoc != null) {
			nwMgrReader = NetworkManagerXMLReaderFactory.createNetworkManagerXmlReader(networkManagerDoc, consumptions,
					snpAggregator);
			networkSystemEntity = nwMgrReader.transformXMLtoRuntime(shadowDevice, networkManagerDoc);

			// Set the Base Cycle Time for the Network Manager task
			long baseCycleTime = nwMgrReader.getBaseCycleTime(networkManagerDoc);
			if (!networkSystemEntity.getTasks().isEmpty()) {
				// The base cycle time is narrowed to int, so values above Integer.MAX_VALUE would
				// wrap.
				networkSystemEntity.getTasks().get(0).setCycleTime((int) baseCycleTime);
			}
		}

		// process the device managers
		if (deviceManagerDoc != null) {
			DeviceManagerUtil.parseDeviceManager(shadowDevice, deviceManagerDoc);
		}

		// process the devices applications
		// these are the receive consumptions and ICC
		iccSystemEntity = (IccSystemEntity) shadowDevice.getSystemEntity(IccSystemEntity.class);
		if (iccSystemEntity == null) {
			iccSystemEntity = IccFactory.eINSTANCE.createIccSystemEntity(shadowDevice.getNumberOfChannels());
			shadowDevice.getSystemEntities().add(iccSystemEntity);
		}

		// Without a network manager document, no device applications are parsed, including the
		// ones meant for the ICC entity.
		if (deviceApplications != null && networkSystemEntity != null)
			for (SSPDocumentType deviceApp : deviceApplications) {
				if (deviceApp.getDocumentHeader().getDocumentName().indexOf("mysafetynet") != -1) {
					// Attached to the network manager as we must process the
					// network
					// configuration document before documents that can register
					// consumptions
					// from the network.
					DocumentUtils.parseDeviceApplicationDocument(deviceApp, networkSystemEntity);
				} else {
					// Attached to the ICC entity
					DocumentUtils.parseDeviceApplicationDocument(deviceApp, iccSystemEntity);
				}
			}

		NetworkRuntime shadowRuntimeModel = shadowDevice.getParentNetworkRuntime();

		// Add all Consumptions from Network Manager System Entities
		// Store the sender consumption(s)
		// we have saved them from the nwMgr processing
		if (nwMgrReader != null) {
			for (PilzDevice device : shadowRuntimeModel.getDevices()) {
				NetworkManagerSystemEntity nwMgr = (NetworkManagerSystemEntity) device
						.getSystemEntity(NetworkManagerSystemEntity.class);
				// Assumes every device in the shadow runtime has a network manager entity; a
				// device without one passes null here.
				nwMgrReader.addConsumptions(nwMgr);

				networkManagers.add(nwMgr);
			}
		}
		// Update the SNp Information for the NetworkRuntime using the XML read.
		// This SNp aggregator is
		// populated from nw documents
		snpAggregator.populateNetworkRuntime(buildContext.getProject(), shadowRuntimeModel);

		// Populate the sender consumptions from the receiver consumption
		// consumptions data we have
		// saved from the device apps
		for (NetworkManagerSystemEntity nwMgr : networkManagers) {
			// Runs after all devices are added and the SNp data is populated, because sender
			// consumptions are filled from receiver data gathered across documents.
			consumptions.populateSenderConsumptions(nwMgr);
		}

		// This must be invoked after all of the devices have been converted
		// from XML to model.
		if ( shadowRuntimeModel.getBaseCycleTime() == 0 ) {
			Map<PilzDevice, Long> deviceBaseCycleTimes = getDeviceBaseCycleTimes();
			populateBaseCycleTime(deviceBaseCycleTimes, shadowRuntimeModel);
		}
	}

	/*
	 * Calculate the CRC values for the device in the model. The device is
	 * defined by the device PilzDevice object
	 */
	public FSChecksums getCrc(BuildContext<?> buildContext, PilzDevice shadowDevice) {
		getLogger().trace("Network : ReverseBuildProvider : getCRC");

		NetworkRuntime shadowRuntimeModel = shadowDevice.getParentNetworkRuntime();
		Long baseCycleTime = shadowRuntimeModel.getBaseCycleTime();

		// Get the CRC For the Pilz Device
		int toReturn = 0;
		StringBuilder crcCollector = new StringBuilder();
		StringBuilder crcSchedulingCollector = new StringBuilder();

		getLogger().trace("PilzDevice : " + shadowDevice.getDeviceName());

		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) shadowDevice
				.getSystemEntity(NetworkManagerSystemEntity.class);
		if (networkManagerSystemEntity == null) {
			return FSChecksums.ZEROED_IMMUTABLE;
		}

		getCRCForNetworkEntity(networkManagerSystemEntity, crcCollector, shadowRuntimeModel, buildContext);

		getSchedulingCRCForDevice(shadowDevice, crcSchedulingCollector);

		if (crcSchedulingCollector.length() != 0) {
			//For Network
			crcSchedulingCollector.append(baseCycleTime.intValue());
		}

		// The network part always comes first and the scheduling part second, so swapping the
		// order changes the checksum even for identical content.
		StringBuilder networkAndScheduling = new StringBuilder(new StringBuilder(String.valueOf(crcCollector.toString()))
				.append(crcSchedulingCollector.toString()).toString());

		try {
			// The result of this call is discarded; only the scheduling CRC and the combined
			// network-plus-scheduling CRC are used below.
			calculateCrcFromString(crcCollector.toString());
			int schedulingCRC = calculateCrcFromString(crcSchedulingCollector.toString());
			int networkingAndSchedulingCRC = calculateCrcFromString(networkAndScheduling.toString());

			// When both collectors are empty the returned checksum stays 0, although the MD5 of an
			// empty string is not 0.
			if (networkAndScheduling.length() != 0) {
				toReturn = networkingAndSchedulingCRC;
				getLogger().debug(new StringBuilder("Scheduling CRC for device: ").append(shadowDevice.getDeviceName()).append(", string: ").append(crcSchedulingCollector.toString()).append(", value: ").append(schedulingCRC).append(", crc:  ").append(Integer.toHexString(schedulingCRC)).toString());
			}
		} catch (NoSuchAlgorithmException e) {
			// call the ExceptionLogger to report the Exception
			ExceptionLogger.logException(e);
			getLogger().error("Unable to output scheduling crc", e);
		}

		getLogger().trace("Network : ReverseBuildProvider : returning from getCRC");
		// The second checksum is always 0.
		return new FSChecksums(toReturn, 0);
	}
	
	/**
	 * Calculate the checksum of a text string. The checksum is an integer comprised of the first
	 * 4 bytes of the MD5 digest of the string.
	 * 
	 * @param str
	 *            text to calculate the checksum of
	 * @return a 32 bit checksum of the text string
	 * @throws NoSuchAlgorithmException
	 */
	public static int calculateCrcFromString(String str) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");

		md5.reset();
		// String.getBytes() uses the platform default charset, so the checksum depends on it when
		// the text has non-ASCII characters. Here only decimal numbers are appended, which encode
		// the same in common charsets.
		md5.update(str.getBytes());
		byte[] bytes = md5.digest();

		ByteBuffer bb = ByteBuffer.wrap(bytes);
		// Reads the first 4 of the 16 digest bytes big-endian, as ByteBuffer defaults to
		// big-endian; the other 12 bytes are dropped.
		int crc = bb.getInt();

		return crc;
	}

	private Map<PilzDevice, Long> getDeviceBaseCycleTimes() {
		Map<PilzDevice, Long> deviceBaseCycleTimes = new HashMap<PilzDevice, Long>();
		// Reads the runtime from BuildManager, not from the shadow model passed to the caller, and
		// skips devices without a network manager entity.
		for ( PilzDevice device : BuildManager.getNetworkRuntime().getDevices() ) {
			NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device
					.getSystemEntity(NetworkManagerSystemEntity.class);
			
			if (networkManagerSystemEntity != null && !networkManagerSystemEntity.getTasks().isEmpty()) {
				long cycleTime = networkManagerSystemEntity.getTasks().get(0).getCycleTime();
				deviceBaseCycleTimes.put(device, cycleTime);
			}
		}
		return deviceBaseCycleTimes;
	}

	private void populateBaseCycleTime(Map<PilzDevice, Long> deviceBaseCycleTimes, NetworkRuntime shadowRuntime) {
		Iterator<PilzDevice> deviceList = deviceBaseCycleTimes.keySet().iterator();
		long baseCycleTimeToUse = 0;
		long simBaseCycleTime = 0;
		while (deviceList.hasNext()) {
			PilzDevice device = deviceList.next();

			// The smallest non-zero cycle time among non-simulator devices is used. The simulator
			// value is the one from the last PC or PMI device the map yields, in HashMap order.
			if (isPC(device) || isPMI(device)) {
				simBaseCycleTime = deviceBaseCycleTimes.get(device);
			} else {
				if ( baseCycleTimeToUse == 0 ) {
					baseCycleTimeToUse = deviceBaseCycleTimes.get(device);
				} else if ( deviceBaseCycleTimes.get(device) < baseCycleTimeToUse) {
					baseCycleTimeToUse = deviceBaseCycleTimes.get(device);
				}
			}
		}
		if (baseCycleTimeToUse > 0) {
			// With no non-simulator value, the simulator time is used, which may still be 0.
			shadowRuntime.setBaseCycleTime(baseCycleTimeToUse);
		} else {
			// Edge case - only simulators must share the simulation
			// cycle time
			shadowRuntime.setBaseCycleTime(simBaseCycleTime);
		}
	}

	private boolean isPC(PilzDevice device) {
		// The long order number is narrowed to int before the lookup, so order numbers beyond int
		// range would wrap.
		int deviceOrderNumber = (int) device.getDeviceOrderNumber();
		return isPC (deviceOrderNumber);
	}

	private static boolean isPC (int deviceOrderNumber) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPC(Long.toString(deviceOrderNumber));
	}
	
	private static boolean isPMI(PilzDevice device) {
		int deviceOrderNumber = (int) device.getDeviceOrderNumber();
		return isPMI (deviceOrderNumber);
	}

	private static boolean isPMI(int deviceOrderNumber) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPMIDevice(Long.toString(deviceOrderNumber));
	}
	
	private boolean isLastDevice (PilzDevice originalRTDevice, NetworkRuntime shadowRTModel) {
		int engDevicesCount = 0;
		for (PilzDevice device : originalRTDevice.getParentNetworkRuntime().getDevices()) {
			int numberOfChannels = device.getNumberOfChannels();
			// Only devices with more than one channel are counted; single-channel devices in the
			// original network do not count toward completion.
			if ( numberOfChannels > 1 ) { //to consider only master devices on Engg side
				engDevicesCount++;
			}
		}
		// Compares a filtered count with the unfiltered size of the shadow device list.
		if (engDevicesCount == shadowRTModel.getDevices().size()) {
			return true;
		}
		return false;
	}	
}
