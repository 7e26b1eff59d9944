package com.dravera.pas.platform.passerver.pasapiserver;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler {

	private IPASAPIManager _pasAPIManager = null;

	public Map<String, Object> PAS_deleteUserFromCDU(String userName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteUserFromCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteUserFromCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteUserFromCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteUserFromCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userName", userName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteUserFromCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_deleteUserGroupFromCDU(String userGroupName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteUserGroupFromCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.deleteUserGroupFromCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteUserGroupFromCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteUserGroupFromCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userGroupName", userGroupName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteUserGroupFromCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserGroupPrivilegesInCDU(String userGroupName,
			List<Integer> privilegeIds) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserGroupPrivilegesInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserGroupPrivilegesInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserGroupPrivilegesInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_modifyUserGroupPrivilegesInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userGroupName", userGroupName);
		paramData.put("privilegeIds", privilegeIds);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserGroupPrivilegesInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserGroupNameInCDU(String oldUserGroupName, String newUserGroupName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserGroupNameInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserGroupNameInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserGroupNameInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_modifyUserGroupNameInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("oldUserGroupName", oldUserGroupName);
		paramData.put("newUserGroupName", newUserGroupName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserGroupNameInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserGroupCommentInCDU(String groupName, String comment) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserGroupCommentInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserGroupCommentInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserGroupCommentInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_modifyUserGroupCommentInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("groupName", groupName);
		paramData.put("comment", comment);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserGroupCommentInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserNameInCDU(String oldUserName, String newUserName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserNameInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserNameInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserNameInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_modifyUserNameInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("oldUserName", oldUserName);
		paramData.put("newUserName", newUserName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserNameInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUserPasswordInCDU(String userName, String newPassword) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUserPasswordInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUserPasswordInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUserPasswordInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_modifyUserPasswordInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userName", userName);
		paramData.put("newPassword", newPassword);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUserPasswordInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_modifyUsersUserGroupInCDU(String userName, String newGroupName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_modifyUsersUserGroupInCDU() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.modifyUsersUserGroupInCDU");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_modifyUsersUserGroupInCDU - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_modifyUsersUserGroupInCDU - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("userName", userName);
		paramData.put("newGroupName", newGroupName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_modifyUsersUserGroupInCDU() method.");
		return result;
	}

	public Map<String, Object> PAS_logInUser(String projName, String loginUserName, String password) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_loginUser() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.logInUser");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_logInUser - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_logInUser - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("projName", projName);
		paramData.put("loginUserName", loginUserName);
		paramData.put("password", password);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_loginUser() method.");
		return result;
	}

	public Map<String, Object> PAS_setPasswordPolicy(int minPasswordLength, int minNumberCount, int minSpecialCharCount) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setPasswordPolicy() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.setPasswordPolicy");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPasswordPolicy - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setPasswordPolicy - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("minPasswordLength", minPasswordLength);
		paramData.put("minNumberCount", minNumberCount);
		paramData.put("minSpecialCharCount", minSpecialCharCount);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setPasswordPolicy() method.");
		return result;
	}

	public Map<String, Object> PAS_exportUsermanagementData(String filePath, String fileName) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_exportUsermanagementData() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.exportUsermanagementData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_exportUsermanagementData - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_exportUsermanagementData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("filePath", filePath);
		paramData.put("fileName", fileName);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_exportUsermanagementData() method.");
		return result;
	}

	public Map<String, Object> PAS_importUsermanagementData(String filePath) {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_importUsermanagementData() method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.importUsermanagementData");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_importUsermanagementData - Could not find command.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"PASAPIXMLRPCHandler - PAS_importUsermanagementData - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		paramData.put("filePath", filePath);
		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_importUsermanagementData() method.");
		return result;
	}

	public Map<String, Object> PAS_initAllPasconnectVars() {
		Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_initAllPasconnectVars () method.");

		IPASAPICommand command = this._pasAPIManager.findCommand("pas.server.api.offline.initAllPasconnectVars");
		if (command == null) {
			Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_initAllPasconnectVars - Could not find command.");
			Map<String, Object> methodResult = new HashMap<String, Object>();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_initAllPasconnectVars - Could not find command.");
			return methodResult;
		}
		Map<String, Object> paramData = new HashMap<String, Object>();

		command.initialise(paramData, this._pasAPIManager);
		Map<String, Object> result = command.startCommand();
		Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_initAllPasconnectVars() method.");
		return result;
	}

	// DynamicPASAPICommands

	public Map<String, Object> PAS_ethernetIPAddScannerInput(String deviceName, boolean enableStatusWord,
			String endiannessTypeName, int instanceNumber) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("enableStatusWord", enableStatusWord);
		paramData.put("endiannessTypeName", endiannessTypeName);
		paramData.put("instanceNumber", instanceNumber);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerInput", paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddScannerInput(String deviceName, boolean enableStatusWord,
			String endiannessTypeName) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("enableStatusWord", enableStatusWord);
		paramData.put("endiannessTypeName", endiannessTypeName);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerInput", paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddScannerOutput(String deviceName, String endianType) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endianType);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerOutput", paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddScannerOutput(String deviceName, String endianType,
			int instanceNo) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endianType);
		paramData.put("instanceNumber", instanceNo);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerOutput", paramData);
	}

	public Map<String, Object> ethernetIPAddVirtualModulesToScannerOutput(String deviceName, int instanceNo,
			String moduleType, Integer moduleNo, Integer noOfElements) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("instanceNumber", instanceNo);
		paramData.put("virtualModuleTypeName", moduleType);
		paramData.put("modulesNumber", moduleNo);
		paramData.put("numberOfElements", noOfElements);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerOutput",
				paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddVirtualModulesToScannerInput(String deviceName, int instanceNbr,
			String virtualModuleTypeName, int modulesNumber, int numberOfElements) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("instanceNumber", instanceNbr);
		paramData.put("virtualModuleTypeName", virtualModuleTypeName);
		paramData.put("modulesNumber", modulesNumber);
		paramData.put("numberOfElements", numberOfElements);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerInput",
				paramData);
	}

	public Map<String, Object> PAS_ethernetIPAddVirtualModulesToScannerInput(String deviceName, int instanceNbr,
			String virtualModuleTypeName, int modulesNumber) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("instanceNumber", instanceNbr);
		paramData.put("virtualModuleTypeName", virtualModuleTypeName);
		paramData.put("modulesNumber", modulesNumber);

		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerInput",
				paramData);

	}

	public Map<String, Object> PAS_ethernetIPSetup(String deviceName, boolean defaultIdentityObjectInfo,
			String cycleTimeValue) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("defaultIdentityObjectInfo", defaultIdentityObjectInfo);
		paramData.put("cycleTimeValue", cycleTimeValue);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.EthernetIPSetAdapter", paramData);
	}

	public Map<String, Object> PAS_ethernetIPSetup(String deviceName, boolean defaultIdentityObjectInfo) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("defaultIdentityObjectInfo", defaultIdentityObjectInfo);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.EthernetIPSetAdapter", paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveSetup(String deviceName, String endiannessTypeName,
			String cycleTimeValue) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endiannessTypeName);
		paramData.put("cycleTimeValue", cycleTimeValue);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveSetup", paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveSetup(String deviceName, String endiannessTypeName) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("endiannessTypeName", endiannessTypeName);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveSetup", paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveActivateDiagnostics(String deviceName,
			boolean activateDiagnostics, Object[] activateIndividualDiagnostics) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("activateDiagnostics", activateDiagnostics);
		paramData.put("activateIndividualDiagnostics", activateIndividualDiagnostics);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveActivateDiagnostics",
				paramData);
	}

	public Map<String, Object> PAS_profibusDPSlaveActivateDiagnostics(String deviceName,
			boolean activateDiagnostics) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("DeviceName", deviceName);
		paramData.put("activateDiagnostics", activateDiagnostics);
		return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveActivateDiagnostics",
				paramData);
	}
}
