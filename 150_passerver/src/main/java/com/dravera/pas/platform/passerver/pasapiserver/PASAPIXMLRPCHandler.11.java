package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {

	private IPASAPIManager _pasAPIManager = null;

	//Value-Object to describe one deployment
	public static class DeploymentDescription{
		public String item;
		public String deviceName[] = new String[2]; 
		public DeploymentTaskPriority priority[] = new DeploymentTaskPriority[2];
		public boolean exclusive[] = new boolean[2];
		public int cycleTime[] = new int[2];
		public String taskName[] = new String[2];
	}

	public enum DeploymentTaskPriority{
		LOW, HIGH, MEDIUM;
	}

	private enum EOperation{
		INITIALIZE, START, INSPECT, STOP;
	}


	private Map<String, Object> getResults( String debugCommandName, String commandID, Map<String, Object> paramData, List<EOperation> commands){
		Map<String, Object> ret = new HashMap<String, Object>(3);
		IPASAPICommand command = this._pasAPIManager.findCommand(commandID);
		if(command == null){
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find command " + debugCommandName + "[" + commandID + "]");
			return ret;
		}

		Collections.sort(commands);

		for(EOperation e: commands){
			switch (e) {
			case INITIALIZE:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " initialise () method.");
				boolean bResult = command.initialise(paramData, this._pasAPIManager);
				if(bResult == false){
					ret.put("MethodResult", Boolean.FALSE);
					ret.put("MethodMessage", "Failed to initialize the command " + debugCommandName);
					return ret;
				}

				Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " initialise () method.");

				break;
			case START:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " start () method.");
				ret = command.startCommand();
				if(ret != null) {
					if((boolean)ret.get("MethodResult")) {
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " start () method.");
					}else {
						return ret;
					}
				}else {
					return ret;
				}

				break;
			case INSPECT:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " inspect () method.");
				ret = command.inspectCommand(paramData);
				if(ret != null) {
					if((boolean)ret.get("MethodResult")) {
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " inspect () method.");
					}else {
						return ret;
					}
				}else {
					return ret;
				}

				break;
			case STOP:
				Activator.getLogger().debug("PASAPIXMLRPCHandler - Start " + debugCommandName + " stop () method.");
				// the stop result is only checked; the result collected so far is returned
				Map<String, Object> stopResult = command.stopCommand(paramData);
				if(stopResult != null) {
					if((boolean)stopResult.get("MethodResult")) {
						Activator.getLogger().debug("PASAPIXMLRPCHandler - End " + debugCommandName + " stop () method.");
					}else {
						return ret;
					}
				}else {
					return ret;
				}

				break;
			}
		}

		return ret;
	}


	public Map<String, Object> PAS_getRTSDirectory () {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getRTSDirectory () method.");
		String commandID = "pas.server.api.offline.getrtsdir";
		IPASAPICommand cmd = this._pasAPIManager.findCommand(commandID);

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getRTSDirectory - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getRTSDirectory - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getRTSDirectory () method.");
		return ret;
	}

	public Map<String, Object> PAS_getRTSBinDirectoryLocation () {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_getRTSBinDirectoryLocation () method.");
		String commandID = "pas.server.api.offline.getrtsdirbinlocation";
		IPASAPICommand cmd = this._pasAPIManager.findCommand(commandID);

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_getRTSBinDirectoryLocation - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_getRTSBinDirectoryLocation - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_getRTSBinDirectoryLocation () method.");
		return ret;
	}

	public Map<String, Object> PAS_toggleVisuMode (boolean visuMode) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_toggleVisuMode () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.togglevisumode");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_toggleVisuMode - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_toggleVisuMode - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("visuMode", visuMode);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_toggleVisuMode () method.");
		return ret;
	}


	@Override
	public Map<String, Object> PAS_updateRawTCPTransmissionType(String deviceName, String connectionName, String transmissionType){

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("ConnectionName", connectionName);
		paramData.put("TransmissionType", transmissionType);

		return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPTransmissionType", paramData);
	}

	@Override
	public Map<String, Object> PAS_updateRawTCPConnectionDataAccessLength(String deviceName, String connectionName, String direction, int length){

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("ConnectionName", connectionName);
		paramData.put("Direction", direction);
		paramData.put("Length", length);

		return executePASAPICommand("pas.server.api.offline.dynamic.updateRawTCPConnectionDataAccessLength", paramData);
	}

	@Override
	public Map<String, Object> PAS_updateUDPTimeToLive(String deviceName, String connectionName, int timeToLive){
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_updateUDPTimeToLive () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.updateUDPTimeToLive");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_updateUDPTimeToLive - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_updateUDPTimeToLive - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Name", deviceName);
		paramData.put("ConnectionName", connectionName);
		paramData.put("TimeToLive", timeToLive);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_updateUDPTimeToLive () method.");
		return ret;
	}

	public Map<String, Object> PAS_moveBlocksToNewCB(
			Object page, 
			List<? extends PVersionObject> blocks, 
			Object newCbGp, 
			Object interfaceList,
			String typeName, 
			String instanceName,
			String author,
			String comment)
	{
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.project.moveBlocksToNewCB");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Page", page);

		paramData.put("Blocks", blocks);

		paramData.put("GridPosition", newCbGp);

		paramData.put("InterfaceList", interfaceList);


		paramData.put("TypeName", typeName);

		paramData.put("InstanceName", instanceName);

		if(author != null) {
			paramData.put("Author", author);
		}

		if(comment != null) {
			paramData.put("Comment", comment);
		}

		boolean retVal = cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = null;

		if(retVal) {
			ret = cmd.startCommand();
		} else {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - parameter values not correct.");
			ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB - parameter values not correct.");
		}


		Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_moveBlocksToNewCB () method.");
		return ret;
	}

	public Map<String, Object> PAS_removeDeployment (String item) {

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("item", item);

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_removeDeployment() method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.removeDeployment");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			return ret;
		}

		cmd.initialise(data, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_removeDeployment () method.");
		return ret;
	}

	public Map<String, Object> include (String item) {
		return includeExclude(item, true);
	}

	public Map<String, Object> exclude (String item) {
		return includeExclude(item, false);
	}

	private Map<String, Object> includeExclude (String item, boolean include) {

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("item", item);
		data.put("include", include);

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_includeExclude() method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.deploymentIncludeExclude");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_removeDeployment - Could not find command.");
			return ret;
		}

		cmd.initialise(data, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_includeExclude() method.");
		return ret;
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName){
		return PAS_deploy(item, deviceName, (String)null, false, 0);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, boolean isFS, String taskName){
		return PAS_deploy(item, isFS ? deviceName : null, taskName, isFS ? null : deviceName, taskName);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName_fs, String taskName_fs, String deviceName_st, String taskName_st){
		return PAS_deploy(item, deviceName_fs, taskName_fs, (String)null, false, 0, deviceName_st, taskName_st, (String)null, false, 0);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, String priority, boolean exclusive, int cycleTime){
		return PAS_deploy(item, deviceName, (String)null, priority, exclusive, cycleTime, deviceName, (String)null, priority, exclusive, cycleTime);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, boolean isFS){
		return PAS_deploy(item, deviceName, isFS, null, false, 0);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName, boolean isFS, String priority, boolean exclusive, int cycleTime){
		return PAS_deploy(item, isFS ? deviceName : null, (String)null, priority, exclusive, cycleTime, isFS ? null : deviceName, (String)null, priority, exclusive, cycleTime);
	}

	public Map<String, Object> PAS_deploy (String item, String deviceName_fs, String taskName_fs, String priority_fs, boolean exclusive_fs, int cycleTime_fs,
			String deviceName_st, String taskName_st, String priority_st, boolean exclusive_st, int cycleTime_st){

		DeploymentDescription data = new DeploymentDescription();
		data.item = item;
		data.deviceName[0] = deviceName_fs;
		data.taskName[0] = taskName_fs;
		data.priority[0] = (priority_fs == null) ? null : DeploymentTaskPriority.valueOf(priority_fs);
		data.exclusive[0] = exclusive_fs;
		data.cycleTime[0] = cycleTime_fs;

		data.deviceName[1] = deviceName_st;
		data.taskName[1] = taskName_st;
		data.priority[1] = (priority_st == null) ? null : DeploymentTaskPriority.valueOf(priority_st);
		data.exclusive[1] = exclusive_st;
		data.cycleTime[1] = cycleTime_st;

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DATA", data);

		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deploy2() method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.dynamic.deploy");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deploy2 - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deploy2 - Could not find command.");
			return ret;
		}

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deployPOU2 () method.");
		return ret;
	}


	public Map<String, Object> PAS_OnlineChange(String pouType){
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_OnlineChange() - Start.");

		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.online.onlinechange");

		Map<String, Object> ret = new HashMap<String, Object>();
		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_OnlineChange() - Could not find pas.server.api.online.onlinechange");
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find pas.server.api.online.onlinechange");
		} else {

			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("poutype", pouType);

			cmd.initialise(paramData, this._pasAPIManager);
			ret = cmd.startCommand();
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_OnlineChange() - Finish.");
		return ret;
	}

	public Map<String, Object> PAS_ShowActiveOnlineChanges() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_ShowActiveOnlineChanges() - Start.");

		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.online.showactiveonlinechanges");

		Map<String, Object> ret = new HashMap<String, Object>();
		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_ShowActiveOnlineChanges() - Could not find pas.server.api.online.showactiveonlinechanges");
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find pas.server.api.online.showactiveonlinechanges");
		} else {

			Map<String, Object> paramData = new HashMap<String, Object>();

			cmd.initialise(paramData, this._pasAPIManager);
			ret = cmd.startCommand();
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_ShowActiveOnlineChanges() - Finish.");
		return ret;
	}

	public Map<String, Object> PAS_setDisableOnlineChange(boolean bDisable) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDisableOnlineChange() - Start.");

		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.project.setdisableonlinechange");

		Map<String, Object> ret = new HashMap<String, Object>();
		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDisableOnlineChange() - Could not find pas.server.api.project.setdisableonlinechange");
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "Could not find pas.server.api.project.setdisableonlinechange");
		} else {

			Map<String, Object> paramData = new HashMap<String, Object>();
			paramData.put("disable", bDisable);

			cmd.initialise(paramData, this._pasAPIManager);
			ret = cmd.startCommand();
		}
		Activator.getLogger().debug("PASAPIXMLRPCHandler::PAS_setDisableOnlineChange() - Finish.");
		return ret;
	}

	public Map<String, Object> PAS_setProjectCompatibilityVersion (int compatibilityVersion) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setProjectCompatibilityVersion () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.project.setProjectCompatibilityVersion");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setProjectCompatibilityVersion - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setProjectCompatibilityVersion - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("compatibilityVersion", compatibilityVersion);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setProjectCompatibilityVersion () method.");
		return ret;
	}

	public Map<String, Object> PAS_setConfigureReconnectWaitTime (String waitTime) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setConfigureReconnectWaitTime () method.");
		IPASAPICommand cmd = this._pasAPIManager.findCommand("pas.server.api.offline.setConfigureReconnectWaitTime");

		if(cmd == null){
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setConfigureReconnectWaitTime - Could not find command.");
			Map<String, Object> ret = new HashMap<String, Object>();
			ret.put("MethodResult", Boolean.FALSE);
			ret.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setConfigureReconnectWaitTime - Could not find command.");
			return ret;
		}

		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("waitTime", waitTime);

		cmd.initialise(paramData, this._pasAPIManager);
		Map<String, Object> ret = cmd.startCommand();

		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setConfigureReconnectWaitTime () method.");
		return ret;
	}

}
