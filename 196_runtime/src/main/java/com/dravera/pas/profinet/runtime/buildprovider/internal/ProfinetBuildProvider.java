/*
 * Build-system plug-in that handles the PROFINET part of a network build, device by device.
 * preBuild validates each device and reports problems as build-result markers, and any error also
 * marks the build failed through BuildManager's shared state. buildRuntimeModel then populates a
 * runtime model for every device that supports PROFINET and has it configured. buildXmlModels
 * turns the device's ProfinetRuntimeConfiguration entity into three XML documents and registers
 * two-channel converters for each one. getDataFlowDocuments references the generic document, while
 * phases two and three and postBuild do nothing.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal;

import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetIMUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.runtime.buildprovider.internal.docs.ProfinetConfigXMLDocumentBuilder;
import com.dravera.pas.profinet.runtime.buildprovider.internal.docs.ProfinetDeviceApplicationXMLDocumentBuilder;
import com.dravera.pas.profinet.runtime.buildprovider.internal.docs.ProfinetGenericXMLDocumentBuilder;
import com.dravera.pas.profinet.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.nogen.model.util.DeviceInfoAccessor;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetBuildUtils;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetRTNamingUtils;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

/**
 * The PROFINET build provider.
 *
 */
public class ProfinetBuildProvider implements IBuildInterface{

	/**
	 * Prefix put in front of several trace messages so this provider's output can be told apart in
	 * the log.
	 */
	private static final String logTag = "Profinet";
	private static final boolean debugEnabled = false;
	
	/**
	 * The logger is asked twice, so the message is written only when trace level is enabled; the
	 * caller has already built the string.
	 */
	private static void trace2(String message) {
		if (PlatformCorePlugin.getLogger(ProfinetBuildProvider.class).isTraceEnabled()) {
			PlatformCorePlugin.getLogger(ProfinetBuildProvider.class).trace(message);
		}
	}
	
	@Override
	public void preBuild(BuildContext context, NetworkRuntime networkRuntime, IBuildSystemCallback callback) {
		
		// The first pass runs the mutual-exclusivity validation on every device that has an
		// engineering definition and a PROFINET configuration, so those markers exist before the
		// second pass reads them.
		trace2(logTag +": Run engineering validation at pre-build, to ensure all markers are created!");
		IPasProject project = context.getProject();
		for(Iterator itr = networkRuntime.getDevices().iterator(); itr.hasNext();){
			PilzDevice device = (PilzDevice)itr.next();
			if(device.isEngineeringDefinitionExists() && hasProfinetConfiguration(project, device))
				DeviceMutExValidationUtil.validateMutualExclusivityAcross(ProfinetModelUtils.getDevice(ProfinetBuildUtils.getProfinetConfiguration(project, device)));
		}
		
		// Run build specific validation
		trace2(logTag +": Run build specific validation at pre-build, for build specific issues!");
		for(Iterator itr = networkRuntime.getDevices().iterator(); itr.hasNext();){
			PilzDevice device = (PilzDevice)itr.next();
			// Only one branch applies per device. If PROFINET is supported and configured and
			// mutual exclusivity is not configured, only mapping warnings are reported. If all
			// three hold, an existing mutual-exclusivity marker becomes a build error. If a
			// configuration exists on a device without PROFINET support, that is an error. A
			// supported but unconfigured device gets nothing.
			if(supportsProfinet(device) && !isMutualExclusivityConfigured(project, device)){
				if(isProfinetConfigured(project, device))
					reportMissingMappings(project, device);
			}else if(supportsProfinet(device) && isProfinetConfigured(project, device) && isMutualExclusivityConfigured(project, device)){
				try {
					List<IMarker> mutualValidationMarkers = DeviceMarkerManager.getMutuallyExclusiveMarkers(ProfinetBuildUtils.getProfinetConfiguration(project, device));
					if(!mutualValidationMarkers.isEmpty()){
						// Only the message of the first mutual-exclusivity marker is copied into
						// the build results, so one error is shown however many markers exist.
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, (String)((IMarker)mutualValidationMarkers.get(0)).getAttribute(IMarker.MESSAGE), -1, BuildManager.isBuildRunning());
						BuildManager.setHasBuildFailed();
					}
				} catch (CoreException e) {
					// A failure while reading markers must not let the build pass, so it is logged
					// and the build is still set to failed.
					ExceptionLogger.handledException("Just set the build to failed...", e);
					//We need to fail if there is a core exception
					BuildManager.setHasBuildFailed();
				}
			}else if(hasProfinetConfiguration(project, device) && !supportsProfinet(device)){
				String deviceName = device.getDeviceName();
				String orderNo = String.valueOf(device.getDeviceOrderNumber());
				// The latest release cycle for the order number decides which of the two error
				// texts is used below.
				int releaseCycle = ProfinetDDFUtils.getLatestReleaseCycleNumber(orderNo);
				
				String message = NLS.bind(Messages.ProfinetBuilder_Profinet_Not_Supported_by_device, deviceName);
				//if the device supports Profinet, but since that particular device release cycle number does not support it.
				if(ProfinetDDFUtils.deviceSupportsProfinet(orderNo, releaseCycle))
					message = NLS.bind(Messages.ProfinetBuilder_Profinet_Not_Supported, deviceName); 
						
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1, BuildManager.isBuildRunning());
				BuildManager.setHasBuildFailed();
			}
		}
	}

	/**
	 * A device counts as having a configuration whenever the lookup returns non-null, whether or
	 * not PROFINET is actually configured in it.
	 */
	private boolean hasProfinetConfiguration(IPasProject project,PilzDevice device) {
		if(ProfinetBuildUtils.getProfinetConfiguration(project, device) != null)
			return true;
		return false;
	}

	/**
	 * Reports at most one warning per device: "no mappings at all" takes precedence over "some
	 * modules unmapped", so the second check runs only when at least one interface is mapped.
	 */
	private void reportMissingMappings(IPasProject project,	PilzDevice device) {

		ProfinetConfiguration profinetConfiguration = ProfinetBuildUtils.getProfinetConfiguration(project, device);
		if(hasNoMappedInterfaces(project, profinetConfiguration)){
			IMarker marker = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(Messages.ProfinetBuilder_NoMappings_To_Configuration, device.getDeviceName()), -1, BuildManager.isBuildRunning());
			// A null marker means none was created, so the extra attributes are skipped.
			if(marker != null){
				try {
					// Both errorType and errorTypeDesc get the same short, non-parameterized text,
					// which does not depend on the device name.
					marker.setAttribute("errorType", Messages.ProfinetBuilder_NoMappings_To_Configuration_Short_NonParameterized);
					marker.setAttribute("errorTypeDesc", Messages.ProfinetBuilder_NoMappings_To_Configuration_Short_NonParameterized);
				} catch (CoreException e) {
					ExceptionLogger.handledException("Couldn't set additional attributes to a warning marker.", e);
				}
			}
		}else if(hasModuleWithoutMappings(project, profinetConfiguration)){
			// Reached only when some interface is mapped but at least one module has no mapped
			// interface.
			IMarker marker = PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, NLS.bind(Messages.ProfinetBuilder_SomeMappingsOnly_To_Configuration, device.getDeviceName()), -1, BuildManager.isBuildRunning());
			if(marker != null){
				try {
					marker.setAttribute("errorType", Messages.ProfinetBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized);
					marker.setAttribute("errorTypeDesc", Messages.ProfinetBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized);
				} catch (CoreException e) {
					ExceptionLogger.handledException("Couldn't set additional attributes to a warning marker.", e);
				}
			}
		}
	}
	
	private boolean isMutualExclusivityConfigured(IPasProject project,PilzDevice device) {
		// The device taken from the configuration is checked with the fixed capability argument
		// 14.
		return DeviceMutExValidationUtil.isMutualExclusiveCapabilityConfigured(ProfinetModelUtils.getDevice(ProfinetBuildUtils.getProfinetConfiguration(project, device)), 14);
	}

	// true if none of the configuration's interfaces is mapped
	private boolean hasNoMappedInterfaces(IPasProject project, ProfinetConfiguration config ){
		// An empty interface list falls through the loop and yields true, so a configuration
		// without interfaces is reported as having no mappings.
		List<IMInterface> allInts = ProfinetIMUtils.getIMInterfaces(config);
		IMapper mapper = MapperFactory.getMapper(project);
		for(IMInterface int1 : allInts){
			if(mapper.isMapped(int1.getLink()))
				return false;
		}
			
		return true;
	}
	
	/**
	 * Returns true at the first module that has no mapped interface; a module with no interfaces
	 * counts as unmapped, and a configuration without modules yields false.
	 */
	private boolean hasModuleWithoutMappings(IPasProject project, ProfinetConfiguration config ){
		List<IProfinetModule> modules = config.getModules();
		IMapper mapper = MapperFactory.getMapper(project);
		
		for(IProfinetModule module : modules){
			
			boolean atLeastOneMapping = false;
			List<IMInterface> allInts = ProfinetIMUtils.getIMInterfaces(module);
			for(IMInterface int1 : allInts){
				// The loop does not stop at the first mapping; the flag only has to become true
				// once.
				if(mapper.isMapped(int1.getLink()))
					atLeastOneMapping = true;
			}
			if(!atLeastOneMapping)
				return true;
		}
			
		return false;
	}
	
	@Override
	public boolean buildRuntimeModel(BuildContext context,NetworkRuntime networkRuntime, IBuildSystemCallback callback) {
		trace2("Build the runtime model.");
		IPasProject project = context.getProject();
		
		// Every matching device gets a new builder bound to the project, so no builder state
		// carries over between devices.
		for(Iterator itr = networkRuntime.getDevices().iterator(); itr.hasNext();){
			PilzDevice device = (PilzDevice)itr.next();
			if(supportsProfinet(device) && isProfinetConfigured(project, device)){
				ProfinetRuntimeBuilder runtimeBuilder = new ProfinetRuntimeBuilder(project);
				runtimeBuilder.populateRuntimeModel(device);
			}
		}
		// Always reports success; problems surface through the markers created in preBuild.
		return true;
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext context, PilzDevice device, IBuildSystemCallback callback) {
		
		// Returns null rather than an empty list for devices that must not be reconfigured, so
		// callers have to tell the two cases apart.
		if(BuildManager.shouldNotReconfigure(device)){
			return null;
		}
		
		trace2("Convert Runtime Model into documents!");
		IPasProject project = context.getProject();
		String projectName = project.getModel().getName();
		
		ArrayList<SSPDocumentType> documentList = new ArrayList<SSPDocumentType>();
		
		// Devices that lack support or configuration get an empty list.
		if(supportsProfinet(device) && isProfinetConfigured(project, device)){
			// The cast and the later getEntityName call expect the runtime entity to be attached
			// to the device.
			ProfinetRuntimeConfiguration runtimeConf = (ProfinetRuntimeConfiguration) device.getSystemEntity(ProfinetRuntimeConfiguration.class);
			DeviceInfoAccessor deviceInfoAccesor = new DeviceInfoAccessor(device);
			String orderNumber = deviceInfoAccesor.getOrderNo();
			int releaseCycle = deviceInfoAccesor.getReleaseCycleNumber();
			
			//1. Profinet Config
			ProfinetConfigXMLDocumentBuilder xmlConfigModelsHelper = new ProfinetConfigXMLDocumentBuilder();
			SSPDocumentType xmlConfigDocument = xmlConfigModelsHelper.createProfinetConfigDoc(projectName, runtimeConf);
			String deviceName = device.getDeviceName();
			// Each of the three documents is registered with converters for both channels under
			// this device's name, using the same order number, release cycle and entity.
			addDualChannelConverters(xmlConfigDocument, deviceName, orderNumber, releaseCycle, runtimeConf.getEntityName());
			documentList.add(xmlConfigDocument);
			//2. Profinet Generic doc
			ProfinetGenericXMLDocumentBuilder profinetGenericBuilderHelper = new ProfinetGenericXMLDocumentBuilder();
			SSPDocumentType xmlProfinetGeneric = profinetGenericBuilderHelper.createProfinetGeneric(projectName, runtimeConf);
			addDualChannelConverters(xmlProfinetGeneric, deviceName, orderNumber, releaseCycle, runtimeConf.getEntityName());
			documentList.add(xmlProfinetGeneric);
			
			//3. Profinet Device Application
			ProfinetDeviceApplicationXMLDocumentBuilder profinetDeviceAppBuilderHelper = new ProfinetDeviceApplicationXMLDocumentBuilder();
			SSPDocumentType xmlDeviceAppDocument = profinetDeviceAppBuilderHelper.createProfinetDeviceApplication(projectName, runtimeConf);
			addDualChannelConverters(xmlDeviceAppDocument, deviceName, orderNumber, releaseCycle, runtimeConf.getEntityName());
			documentList.add(xmlDeviceAppDocument);
		}
		return documentList;
	}
	
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice device) {
		trace2(logTag +": get data flow documents");
		List<SSPDocRefContentDC> docRefs = new ArrayList<SSPDocRefContentDC>();
		// While the device's tool is running, an empty list is returned and no data-flow reference
		// is made.
		if(device.isToolRunning()){
			return docRefs;
		}
		ISystemEntity entity = device.getSystemEntity(ProfinetRuntimeConfiguration.class);
		if(entity != null){
			String projectName = context.getProject().getModel().getName();
			 // Only the generic document is referenced, named from the project and entity, with
			 // the channel count taken from the entity.
			 SSPDocRefContentDC docRef = DocumentUtils.createDataBrokerDocumentReferenceElement(ProfinetRTNamingUtils.getGenericDocName(projectName, entity), entity.getNumberOfChannelsEntityRunsOn());
			docRefs.add(docRef);
		}
		
		return docRefs;
	}
	
	
	/**
	 * Returns null, not an empty collection.
	 */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext< ? > context, PilzDevice device) {
		// nothing to do
		return null;
	}

	@Override
	public void phaseThreeXmlModelCreation(BuildContext< ? > context, NetworkRuntime networkRuntime) {
		// nothing to do
	}

	@Override
	public void postBuild(NetworkRuntime networkRuntime) {
		// nothing to do
		trace2("Nothing to do postbuild!");
	}

	private boolean supportsProfinet(PilzDevice device){
		return ProfinetBuildUtils.pilzDeviceSupportsProfinet(device);
	}
	
	private boolean isProfinetConfigured(IPasProject project,PilzDevice device){
		
		// Without an engineering definition there is no configuration to inspect, so the device
		// counts as not configured.
		if(device.isEngineeringDefinitionExists()){
			return ProfinetModelUtils.isProfinetConfigured(ProfinetBuildUtils.getProfinetConfiguration(project, device));
		}
		return false;
	}
	
	private void addDualChannelConverters(SSPDocumentType doc,String runsOnDeviceName, String orderNo, int releaseCycle, String entityName){
		
		trace2("Begin - add dual channel converters...");
		// The entity is expected to run on exactly two channels; the converters below are built
		// for channel 1 and channel 2.
		boolean twoChannels = ProfinetDDFUtils.getNumberOfChannelsOnEntity(orderNo, releaseCycle, entityName) == 2;
		ProfinetBuildUtils.assertStrict(twoChannels, "Number of channels should be two!"); //$NON-NLS-1$
		List<ConverterInformation> converterList1 = new ArrayList<ConverterInformation>();
		
		String docName = DocumentUtils.getDocumentName(doc);
		String docType = DocumentUtils.getDocumentType(doc);
		
		trace2("Document Name = " + docName);
		trace2("Document Type = " + docType);
		//Channel 1
		int ch1 = 1;
		// The converter name depends on the order number, release cycle, entity, document type and
		// channel number, so the two channels can get different converters for the same document.
		String converterName = RuntimeUtils.getDocumentConverterName(orderNo, releaseCycle, entityName, docType, ch1);
		trace2("Channel 1 converter == " + converterName);
		converterList1.add(new ConverterInformation(ch1, Fsst.FS, converterName));

		//Channel 2
		int ch2 = 2;
		converterName = RuntimeUtils.getDocumentConverterName(orderNo, releaseCycle, entityName, docType, ch2);
		trace2("Channel 2 converter == " + converterName);
		converterList1.add(new ConverterInformation(ch2, Fsst.FS, converterName));
		
		// The pair of converters is stored under the document name in the map instance for the
		// device named here.
		DocumentConverterMapUtil.getInstance(runsOnDeviceName).addDcoumentConverterMap(docName, converterList1);
		trace2("End - add dual channel converters...");
	}
	
}
