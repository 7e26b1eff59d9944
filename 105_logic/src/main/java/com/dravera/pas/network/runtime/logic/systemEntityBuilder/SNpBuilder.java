package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpUtil;
import com.dravera.pas.network.logic.snpv2.SNpVersionsManager;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid.IPIDGenerator;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid.SNpV1PIDGenerator;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.pid.SNpV2PIDGenerator;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.NetworkManagerXmlDocumentBuilder;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.NetworkManagerXmlDocumentBuilderV1;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * this class is responsible to generate the pids according to the snp version. 
 * It also generate xml model for snp according to the snp version.
 */
public class SNpBuilder {
    /**
     * Wait times are stored in microseconds. setConfiguredWaitTime(1000 * 1000) corresponds to
     * 1000 ms, and messages divide by 1000 to show ms.
     */
    private NetworkRuntime _networkRuntime;
    private IPasProject _buildProject;
	private IPIDGenerator _pidGenerator;
	public static final String WAIT_TIME_SETTING_ERROR = "Wait time setting is not valid : %s";
	
	/**
	 * constructor
	 * @param networkRuntime the network runtime model
	 * @param pasProject the pas project
	 */
	public SNpBuilder(NetworkRuntime networkRuntime, IPasProject pasProject) {
	    _networkRuntime = networkRuntime;
	    _buildProject = pasProject;
	    
	    //initialize the snp version of the project
	    _networkRuntime.setSnpVersion(SNpVersionsManager.getCurrentSNpVersion(_buildProject));
	    
	    //set the project settings
	    String waitTimeSetting = FsSafetyNetpUtil.getCurrentSNpWaitTime(_buildProject);
	    if(FsSafetyNetpUtil.isNumeric(waitTimeSetting)) {
	        // A numeric project setting in ms becomes microseconds, for example "20" gives 20000.
	        // A non-numeric setting leaves the runtime's wait time unchanged here.
	        networkRuntime.setWaitTime(FsSafetyNetpUtil.getNumeric(waitTimeSetting) * 1000L);
	    }
	    
	    //set the PID generator
	    if(_networkRuntime.getSnpVersion() == SNpVersionsManager.SNPV1.intValue()) {
	        _pidGenerator = new SNpV1PIDGenerator();
	    }
	    else {
	        _pidGenerator = new SNpV2PIDGenerator();
	    }
	}
	
	/**
	 * Adds already existing pids to the pid generator
	 * @param existingPIDs list of existing PIDs
	 */
	public void addExistingPIDs(List<Integer> existingPIDs) {
	    if(_pidGenerator != null) {
            _pidGenerator.addExistingPIDs(existingPIDs);
	    }
	}
	
	/**
	 * Determines the network manager xml document version
	 * @param pilzDevice the pilz device where NetworkManager runs on
	 * @return the xml document version
	 */
    private String getXmlDocumentVersion(PilzDevice pilzDevice) {
        String entityName = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class).getEntityName();
        String documentType = XmlDocumentBuilderMessages.NetworkManagerXmlDocumentBuilder_NetworkManagerDocumentType;
        
        String docVer = RuntimeUtils.getDocumentVersion(pilzDevice, entityName,documentType);
        return docVer;
    }
        
    /**
     * creates the network manager xml object
     * @param pilzDevice the pilzDevice the networkManager is running on
     * @return the doc xml object
     */
    public SSPDocumentType buildXmlDocument(PilzDevice pilzDevice) {
        SSPDocumentType networkManagerDocument = null;
        
        String xmlDocumentVersion = getXmlDocumentVersion(pilzDevice);
        
        // If the version matches neither builder, this method returns null.
        if(xmlDocumentVersion.equals(NetworkManagerXmlDocumentBuilder.DOCUMENT_VERSION)) {
            NetworkManagerXmlDocumentBuilder xmlBuilder = new NetworkManagerXmlDocumentBuilder();
            networkManagerDocument = xmlBuilder.createNetworkManager(_buildProject, pilzDevice);
        }
        else if(xmlDocumentVersion.equals(NetworkManagerXmlDocumentBuilderV1.DOCUMENT_VERSION)) {
            NetworkManagerXmlDocumentBuilderV1 xmlBuilder = new NetworkManagerXmlDocumentBuilderV1();
            networkManagerDocument = xmlBuilder.createNetworkManager(_buildProject, pilzDevice);
        }
        
        return networkManagerDocument;
    }
    
    /**
    * Calculates network manager wait time based on the maximum fsst cycle time in the network
    * @param basicSNpCycleTime basic snp cycle time
    * @return calculated wait time
    */
   private long calculateMinimumWaitTime(long basicSNpCycleTime) {
       // Only failsafe (Fsst.FS) consumptions and productions of SSP end points and network
       // managers count toward the maximum.
       long maxCycleTime = 0;
       boolean waitTimeRequired = false;
       
       //loop over all end points/network manager in the NetworkRuntime model to update
       for(PilzDevice device: _networkRuntime.getDevices()) {
           for(ISystemEntity isysEntity: device.getSystemEntities()) {
               //only the end points running FSST on SSP can be considered
               if((isysEntity instanceof SSPEndPointSystemEntity) ||
                  (isysEntity instanceof NetworkManagerSystemEntity)) {
                 SSPSystemEntity sysEntity = (SSPSystemEntity)isysEntity;
                 for(Task task: sysEntity.getTasks()) {
                     for(Consumption consumption: task.getConsumptions()) {
                         if(consumption.getFsst() == Fsst.FS) {
                             // The cycle of one exchange is the task cycle scaled by its
                             // multiplier, for example 4 * 1000 = 4000.
                             long cycleTime = consumption.getCycleMultiplier() * task.getCycleTime();
                             maxCycleTime = cycleTime > maxCycleTime ? cycleTime : maxCycleTime;
                             
                             // A wait time is required only when a network manager itself has a
                             // failsafe exchange. End points alone raise the maximum but never
                             // require it.
                             if(!waitTimeRequired && isysEntity instanceof NetworkManagerSystemEntity) {
                                 waitTimeRequired = true;
                             }
                         }
                     }
                     for(Production production: task.getProductions()) {
                         if(production.getFsst() == Fsst.FS) {
                             long cycleTime = production.getCycleMultiplier() * task.getCycleTime();
                             maxCycleTime = cycleTime > maxCycleTime ? cycleTime : maxCycleTime;
                             
                             if(!waitTimeRequired && isysEntity instanceof NetworkManagerSystemEntity) {
                                 waitTimeRequired = true;
                             }
                         }
                     }
                 }
               }
           }
       }
       
       // -1 means no wait time is required, and configureWaitTime then leaves the current value as
       // it is.
       long minWaitTime = -1;
       if(maxCycleTime != 0 && waitTimeRequired) {
           // Example: max cycle 4000 and basic cycle 2000 give 2*4000 + 2000 = 10000 microseconds,
           // that is 10 ms.
           minWaitTime = (2*maxCycleTime)+basicSNpCycleTime;
       }
       return minWaitTime;
   }

   private void setConfiguredWaitTime(long waitTime) {
       // Reports the value in ms, truncated. An info marker is raised on every configured wait
       // time.
       String waitTimeMessage = NLS.bind(Messages.NetworkBuildProvider_WaitTime, Long.toString(waitTime/1000));
       PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, waitTimeMessage, null, BuildManager.isBuildRunning());
       _networkRuntime.setWaitTime(waitTime);
   }
   
	/**
	 * Input is in ms, and the lower bound is fixed at 14 ms.
	 */
	private boolean validateWaitTimeRange(long waitTimeMilli) throws RuntimeException {
	    // minimum wait time of 14ms
        boolean isValid = validateWaitTimeRange(waitTimeMilli, 14);
        return isValid;
	}
   
   /**
    * Checks whether the validateWaitTime is in range
    * @param waitTimeMilli waitTime to be validated
    * @param minimumTimeMilli minimumTime
    * @return true when in valid range
    * @throws RuntimeException in case the range is Invalid
    */
   private boolean validateWaitTimeRange(long waitTimeMilli, long minimumTimeMilli) throws RuntimeException {
       boolean isValid =false; 
       // The error message gives 60000 ms as the upper bound. An invalid value raises an error
       // marker and throws, so a return from this method is always true.
       if(!FsSafetyNetpUtil.isRangeValid(waitTimeMilli, minimumTimeMilli)) {
           String waitTimeRangeErrorMessage = NLS.bind(Messages.NetworkBuildProvider_WaitTimeInvalid, new String[] {Long.toString(waitTimeMilli), Long.toString(minimumTimeMilli) , Long.toString(60000L)});
           PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, waitTimeRangeErrorMessage, -1, BuildManager.isBuildRunning());
           throw new RuntimeException(waitTimeRangeErrorMessage);
       }
       else {
           isValid = true;
       }
       return isValid;
   }

   /**
    * Method to get the waitTime Value configured in Project settings
    * @param basicSNpCycleTime
    * @throws RuntimeException
    */
	public void configureWaitTime(long basicSNpCycleTime) throws RuntimeException {
	    // SNPV1 always gets a fixed 1000 ms, and the project setting is ignored.
	    if(_networkRuntime.getSnpVersion() == SNpVersionsManager.SNPV1.intValue()) { 
	        //for fsNETp wait time is 1000ms
	        setConfiguredWaitTime(1000 * 1000);
	    }
	    else {
	        //calculate minimum wait time that needs to be set
	        long minimumWaitTime = calculateMinimumWaitTime(basicSNpCycleTime);
	        if(minimumWaitTime != -1) {
	            // The computed minimum itself must lie in the 14 to 60000 ms range before the
	            // setting is consulted.
	            validateWaitTimeRange(minimumWaitTime/1000);
	            String waitTimeSetting = FsSafetyNetpUtil.getFsNETpWaitTime(_buildProject);
	            if(FsSafetyNetpUtil.isAuto(waitTimeSetting)) {
	                //set calculated wait Time
	                setConfiguredWaitTime(minimumWaitTime);
	            }
	            else if(FsSafetyNetpUtil.isNumeric(waitTimeSetting)) {
	                // The setting is in ms and must not be below the computed minimum truncated to
	                // ms. Example: a minimum of 10000 µs allows "10" or more, which is stored as
	                // 10000 µs or more.
	                long waitTime = FsSafetyNetpUtil.getNumeric(waitTimeSetting);
	                validateWaitTimeRange(waitTime, minimumWaitTime/1000);
	                setConfiguredWaitTime(waitTime * 1000);
	            }
	            else {
	                // A setting that is neither auto nor numeric aborts the wait-time
	                // configuration.
	                throw new RuntimeException(String.format(WAIT_TIME_SETTING_ERROR, waitTimeSetting));
	            }
	        }
	    }
	}

	/**
	 * Method to generate PID for standard data Exchange
	 * @param senderSid the senders station id
	 * @param receiverSid the receivers station id
	 * @return the generated PID
	 */
	public int generateUniqueStandardPid(int senderSid, int receiverSid) {
	    int pid = 0;
	    // SNPV1 ignores both station IDs and draws from one shared unique-PID sequence for every
	    // PID kind.
	    if(_networkRuntime.getSnpVersion() == SNpVersionsManager.SNPV1.intValue()) {
	        SNpV1PIDGenerator snpV1PidGenerator = (SNpV1PIDGenerator) _pidGenerator;
	        pid = snpV1PidGenerator.generateUniquePID();
	    }
	    else {
	        SNpV2PIDGenerator snpV2PidGenerator = (SNpV2PIDGenerator) _pidGenerator;
	        pid = snpV2PidGenerator.generateUniqueStandardPid(senderSid, receiverSid);
	    }
	    
	    return pid;
	}
	
   /**
	 * Method to generate PID for FS data Exchange
    * @param senderSid the senders station id
    * @param receiverSid the receivers station id
    * @return the generated PID
	 */
	public int generateUniqueFailsafePid(int senderSid, int receiverSid) {
	    int pid = 0;
	    if(_networkRuntime.getSnpVersion() == SNpVersionsManager.SNPV1.intValue()) {
	        SNpV1PIDGenerator snpV1PidGenerator = (SNpV1PIDGenerator) _pidGenerator;
	        pid = snpV1PidGenerator.generateUniquePID();
	    }
	    else {
	        SNpV2PIDGenerator snpV2PidGenerator = (SNpV2PIDGenerator) _pidGenerator;
	        pid = snpV2PidGenerator.generateUniqueFailsafePid(senderSid, receiverSid);
	    }
	    
	    return pid;
	}

	/**
	 * Method to generate PID for FS Heartbeat Request
	 * @param senderSid the senders station id
	 * @return the generated PID
	 */
	public int generateUniqueFailsafeHeartbeatPid(int senderSid) {
	    int pid = 0;
	    if(_networkRuntime.getSnpVersion() == SNpVersionsManager.SNPV1.intValue()) {
	        SNpV1PIDGenerator snpV1PidGenerator = (SNpV1PIDGenerator) _pidGenerator;
	        pid = snpV1PidGenerator.generateUniquePID();
	    }
	    else {
	        SNpV2PIDGenerator snpV2PidGenerator = (SNpV2PIDGenerator) _pidGenerator;
	        pid = snpV2PidGenerator.generateUniqueFailsafeHeartbeatPid(senderSid);
	    }
	    
	    return pid;
	}
	
	/**
	 * Method to generate PID for FS Heartbeat Response
    * @param senderSid the senders station id
    * @param receiverSid the receivers station id
    * @return the generated PID
	 */
	public int generateUniqueFailsafeHeartbeatResponsePid(int senderSid, int receiverSid) {
       int pid = 0;
       if(_networkRuntime.getSnpVersion() == SNpVersionsManager.SNPV1.intValue()) {
           SNpV1PIDGenerator snpV1PidGenerator = (SNpV1PIDGenerator) _pidGenerator;
           pid = snpV1PidGenerator.generateUniquePID();
       }
       else {
           SNpV2PIDGenerator snpV2PidGenerator = (SNpV2PIDGenerator) _pidGenerator;
           pid = snpV2PidGenerator.generateUniqueFailsafeHeartbeatResponsePid(senderSid, receiverSid);
       }
        
       return pid;
	}
}
