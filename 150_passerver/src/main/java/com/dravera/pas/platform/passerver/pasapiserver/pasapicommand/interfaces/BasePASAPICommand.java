package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.Activator;

import java.io.File;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Abstract class defining a PAS API Command
 * 
 * All PAS API Commands must inherit from this Class
 */
public abstract class BasePASAPICommand implements IPASAPICommand {
	
	/** Map of the parameters required to execute the action. The key is the parameter name as defined in the implementing class.*/
	private Map<String, Object> _paramData = new HashMap<String, Object>();
	
	/** Map of the required resulting information that will be passed back to the calling test command. The key is the result name as defined in the implementing class.*/
	private Map<String, Object> _resultData = new HashMap<String, Object>();
	
	/** boolean set to true once the command has been executed for the first time */
	private boolean _commandStarted = false;
	
	/** The PAS API manager providing access to any additional functions required on the context of the whole server */
	private IPASAPIManager _apiMgr = null;

	private static Logger logger = null;
	
	
	/**
	 * Created on first call rather than at class load; the null check is not synchronized, so two
	 * threads may each look up the logger, which is harmless since both get one for the same
	 * class.
	 */
	private static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(BasePASAPICommand.class);
		}
		return logger;
	}
	
	/**
	 * Helper method to initialise the comand with the supplied data
	 * 
	 * @param paramData The map of test specific data
	 * @param mgr The PASAPI server context manager
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {

		// Stored before anything else so the manager is set even if a later step throws.
		_apiMgr = mgr;
		
		// clear any existing parameter data
		clearParamData();
		
		// initialise the parameter data with the supplied data
		this._paramData.putAll(paramData);
		
		// Write command execution to the user action log
		String cmd = "Initialising PASServer Command: " + getCommandNamespace() + "( ";
		// Iterates the supplied map, not the copy, so the log line lists exactly what the caller
		// passed; values are written with their own toString, so a null value logs as "null".
		Set<String> keys = paramData.keySet();
		boolean firstParam = true;
		for(String key: keys) {
			if ( !firstParam ) {
				cmd += ", ";
			}
			cmd += key + "=" + paramData.get(key);
			firstParam = false;
		}
		cmd += " )";
		// Logs at a custom level named "USER_ACTION"; log4j's toLevel falls back to DEBUG when no
		// level of that name is registered.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), cmd);
		return true;
	}

	/**
	 * The default inspect, start and stop do nothing and return an empty, immutable map;
	 * subclasses override the phases they need, and callers must not add to the returned map.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> additionalData) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> additionalData) {
		return Collections.emptyMap();
	}

	@Override
	public void clearParamData() {
		this._paramData.clear();
	}

	@Override
	public boolean hasCommandBeenExecuted() {
		return _commandStarted;
	}

	@Override
	public void setCommandExecuted(boolean val) {
		this._commandStarted  = val;
	}
	
	@Override
	public Map<String, Object> getTestResults() {
		// Returns the live map, so a caller that edits it changes this command's results.
		return _resultData;
	}
	
	public Map<String, Object> getParamData() {
		// Live map as well; initialise clears and refills it, so references held across initialise
		// calls see the new data.
		return _paramData;
	}
	
	public IPASAPIManager getPASAPIManager() {
		return this._apiMgr;
	}
	
	/**
	 * Creates the runtime documents and sends it to the default output location.
	 * 
	 * @param project - PasProject
	 * 
	 */
	public IBuildSystemProvider createRuntimeDocuments(final IPasProject project, final String runtimeLoc, final boolean cleanBuild) {
		Activator.getLogger().debug("BasePASAPICommand::createRuntimeDocuments() - Start.");
		// Get the Build System Providers
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		BuildSystemProviderModel buildSysProvider = null;
		if (registry != null) {
			IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider");
			if (extensionPoint != null) {
				// Every registered provider is built in turn, and only the last one is returned,
				// so with several providers the caller sees only the last build state.
				for (int i=0;i<extensionPoint.getConfigurationElements().length;i++) {
					buildSysProvider = new BuildSystemProviderModel(extensionPoint.getConfigurationElements()[i]);
				
						IBuildSystemCallback cb = new IBuildSystemCallback() {
							
							@Override
							public void setCurrentBuildTaskName(String taskName) {
								// Do Nothing here
							}
							
							@Override
							public boolean isCleanBuild() {
								return cleanBuild;
							}
							
							@Override
							public boolean isBuildCancelled() {
								return false;
							}
						};
						// call BuildSystemProviders to create Runtime Document
						String oldFsProjectChecksum = project.getFsProjectChecksum();
						// Status 0 is set while building, then 1 on success or 2 on failure below.
						project.setLastBuildStatus(0);
						FSChecksums fsProjectChecksums = buildSysProvider.build(project, cb, runtimeLoc, cleanBuild);
						if (buildSysProvider.getBuildState() == IBuildSystemProvider.BuildState.Success) {
							
							// .. Creation of RuntimeDoc was successful..
							// Check if the CRC checksums have changed
							String newCheckSumForCompare = (fsProjectChecksums == null ? null : FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksum()));
							// Two nulls count as the same; a new null against an old non-null
							// value, or the reverse, counts as changed and raises the marker.
							boolean checksumsAreSame = (newCheckSumForCompare==null ? oldFsProjectChecksum == null : newCheckSumForCompare.equals(oldFsProjectChecksum)); 
							
							if (!checksumsAreSame) {
								PlatformMarkerUtil.createAndReturnBuildResultsMarker(1, PASMessages.BuildResultsView_MESSAGE_FSCRCChanged,-1);
							}							
							project.setLastBuildStatus(1);
							// Stored checksums are only replaced when the build gave non-zeroed
							// values, so a null or zeroed result keeps the old ones, which then
							// reach the next comparison.
							if (fsProjectChecksums != null && !fsProjectChecksums.isZeroed()) {
								// set Project properties
								String fsChecksum = FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksum());
								String fsChecksumExcludingParameterValues = FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksumExcludingParameterValues());
								String fsChecksumParametersOnly = FSChecksums.getUpperCasedHexString(fsProjectChecksums.getFSChecksumParametersOnly());
								project.setFsProjectChecksum(fsChecksum);
								project.setFsProjectChecksumExcludingParameterValues(fsChecksumExcludingParameterValues);
								project.setFsProjectChecksumParametersOnly(fsChecksumParametersOnly);								
							}																
							// Set the last build timestamp
							project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(Instant.now().toEpochMilli()));
							// And get whatever build system timestamp we got from the build
							project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP, Long.toString(buildSysProvider.getBuildTime().getTime()));
							// Clear the Build required property because we built the file
							project.setProperty(IPasProject.Prop.BUILD_REQUIRED, "N");
							// A null or empty licensed date raises the unlicensed marker; any
							// other value raises the relicensed one.
							String lastLicensedDate = project.getProperty(IPasProject.Prop.PROJ_LICENSED_DATE);
							if ((lastLicensedDate  == null) || (lastLicensedDate .isEmpty())) {
								PlatformMarkerUtil.createLicenceStatusMarker(project, 0, PASMessages.BuildResultsView_MESSAGE_Project_UnLicenced);
							} else {
								PlatformMarkerUtil.createLicenceStatusMarker(project, 0, PASMessages.BuildResultsView_MESSAGE_Project_ReLicenced);
							}

							String versionDownloadedFrom = project.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
							// If no version was set then set the property
							if (versionDownloadedFrom == null) {
								project.setInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH, "PasPcIncluded");
							}							
											
						} else {
							// .. Creation of RuntimeDoc was not successful
							PlatformMarkerUtil.createOverallBuildResultsMessage(2, 
									PASMessages.BuildResultsView_MESSAGE_BuildFailed + " " + Utils.formatDate(new Date()));
							project.setLastBuildStatus(2);
						}
				}
			}
		}
		Activator.getLogger().debug("BasePASAPICommand::createRuntimeDocuments() - Finish.");
		return buildSysProvider;
	}	
	
	
	/**
	 * Delete all files in the PAS "runtime/ps" directory
	 */
	public void cleanRuntimePSDirectory() {
		Activator.getLogger().debug("Start BasePASAPICommand :: cleanRuntimePSDirectory () method.");
		String pilzRtDir = RuntimeUtils.getPilzRtDir();
		
		// Fails loudly rather than cleaning a path built from null, which would become "null/ps"
		// relative to the working directory.
		if ( pilzRtDir==null ) {
			Activator.getLogger().debug("PAS_downloadProject :: cleanRuntimePSDirectory - The Pilz_RT_Dir Property not is not set: Cannot clear runtime dir.");
			String msg = "The Pilz_RT_Dir Property not is not set: Cannot clear runtime dir.";
			throw new RuntimeException(msg);
		}
		
		this.cleanDirectory(pilzRtDir + File.separator + "ps");
		
		Activator.getLogger().debug("End BasePASAPICommand :: cleanRuntimePSDirectory () method.");
	}
	
	/**
	 * Delete all files in the directory
	 * 
	 * @param directory String of directory name
	 */
	public void cleanDirectory(String directory) {
		Activator.getLogger().debug("Start BasePASAPICommand :: cleanDirectory () method.");
		// A missing directory is quietly accepted: there is nothing to delete.
		File projectStoreDir = new File(directory);
		if ( !projectStoreDir.exists() ) {
			return;
		}
		
		// Deletes only the direct entries; the result of delete is ignored, so a non-empty
		// subdirectory or a locked file stays without any error. listFiles is called again on each
		// pass, so each index refers to a fresh listing; counting down keeps the index inside that
		// shrinking listing. If the path is a file rather than a directory, listFiles returns null
		// and this throws a NullPointerException.
		for ( int i=projectStoreDir.listFiles().length-1; i>=0; i-- ) {
			projectStoreDir.listFiles()[i].delete();			
		}
		Activator.getLogger().debug("End BasePASAPICommand :: cleanDirectory () method.");
	}
	
	/**
	 * Resolves an abstract variable from a PAS API Test Namespace
	 * 
	 * @param nameSpaceString the namespace of the variable
	 * @return the resolved variable, or null if no link could be found
	 */
	protected IMAbstractVariable getImVarFromNamespace(String nameSpaceString) {
		// Takes the text between "prj::" and the first dot as a project name; for example
		// "prj::Alpha.x.y" gives "Alpha". The match is lazy, so only the first dot counts.
		Pattern patRootOnly = Pattern.compile("prj::(.*?)\\..*");
		final Matcher matcherRootOnly = patRootOnly.matcher(nameSpaceString);
		if(matcherRootOnly.matches()){
			String name = matcherRootOnly.group(1);
			IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(name);
			if(project != null){
				LinkResolverService service = LinkResolverService.getInstance();
				Link link = service.getLinkFromDisplayableFormat(project, ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);
				// A namespace naming a known project that has no link returns null at once,
				// without trying the active project.
				if(link == null){
					return null;
				}else {
					LinkResult result = service.resolve(project, link);
					IMInterface imInterface = result.getInterface();
					if(imInterface instanceof IMAbstractVariable){
						return (IMAbstractVariable)imInterface;
					}
				}
			}
		}
		
		// If we get here then fall back to the active project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);
		if(link == null){
			return null;
		}
		LinkResult result = LinkResolverService.getInstance().resolve(pasProject, link);
		// Unlike the branch above, this cast is unchecked, so a resolved interface that is not a
		// variable throws ClassCastException here.
		IMAbstractVariable abstractVariable = (IMAbstractVariable) result.getInterface();
		return abstractVariable;
	}

	/*
	 * Create a simple pass to be returned from a command execution request
	 */
	protected Map<String, Object> createPositiveResult(String message){
		// The keys "MethodResult" and "MethodMessage" are shared with createNegativeResult and
		// form the reply format, so callers can read both kinds of result the same way.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", message);
		return methodResult;
	}
	
	/*
	 * Create a simple fail to be returned from a command execution request
	 */
	protected Map<String, Object> createNegativeResult(String message){
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", false);
		methodResult.put("MethodMessage", message);
		return methodResult;
	}

}
