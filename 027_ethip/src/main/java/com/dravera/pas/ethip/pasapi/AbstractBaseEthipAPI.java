/*
 * startCommand is a fixed sequence, and a failing check ends it with a message before doEthip
 * runs: read the device name, find that device in the active project, check the device supports
 * EtherNet/IP, then fetch its configuration. A subclass changes only doEthip and returns the
 * result map; whether anything is saved depends solely on the Boolean it stores under
 * "MethodResult". The helpers turn a list of validation results into the first error's negative
 * result and map the API's endianness names to the stored form.
 */
package com.dravera.pas.ethip.pasapi;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator.EthipValidationResult;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator.Severity;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;
import java.util.Map;

/**
 * Template for the EtherNet/IP PAS API commands: startCommand finds the device ("DeviceName") of
 * the active project and its EtherNet/IP configuration, calls doEthip, and saves the configuration
 * when doEthip reports success.
 */
public abstract class AbstractBaseEthipAPI extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {
		// A missing name, or one that is not a String, fails here: absent gives null, which the
		// next lines report as "not found".
		String deviceName = (String) getParamData().get("DeviceName");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// A null name skips the lookup, so it ends up in the same "not found" answer as an unknown
		// name.
		ISSPDevice sspDevice = deviceName == null ? null : EthipModelUtils.getDeviceByName(pasProject, deviceName);
		if (sspDevice == null) {
			return createNegativeResult(String.format("Device '%s' not found in the project.", deviceName));
		}
		// Support is decided from the device's order number and release cycle, before any
		// configuration is touched.
		if (!EthipDDFUtils.deviceSupportsEthernetIP(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber())) {
			return createNegativeResult(String.format("Device '%s' does not support EtherNet/IP.", deviceName));
		}
		EthipConfiguration configuration = EthipModelUtils.getEthipConfiguration(sspDevice);
		if (configuration == null) {
			return createNegativeResult(String.format("Device '%s' has no EtherNet/IP configuration.", deviceName));
		}
		Map<String, Object> result = doEthip(configuration);
		// doEthip must always put a Boolean under "MethodResult", since the value is unboxed here;
		// on a negative result nothing is enriched or saved.
		if ((Boolean) result.get("MethodResult")) {
			// as the editor does before it saves: the I/O points get their names and valid bits
			EthipIMUtils.setIMName_EnrichValidbits(configuration);
			// The resource is saved after the enrichment, so the saved file already carries the
			// names and valid bits.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(configuration);
			// Marked executed only on success, and only after the save.
			setCommandExecuted(true);
		}
		return result;
	}

	/**
	 * Does the command's change on the device's configuration and returns a positive or negative
	 * result.
	 */
	protected abstract Map<String, Object> doEthip(EthipConfiguration configuration);

	/**
	 * The negative result of the first error of the validation, or null when it holds none.
	 */
	protected Map<String, Object> validationError(List<EthipValidationResult> results) {
		// A valid list gives null, which callers read as "go on"; otherwise only the first message
		// of error severity becomes the answer.
		return EthipValidationUtils.isValidResult(results) ? null
				: createNegativeResult(EthipValidationUtils.getFirstMessage(results, Severity.error));
	}

	/**
	 * The endianness an assembly stores ("little" or "big") for the API's "Little Endian" or "Big
	 * Endian", or null for another name.
	 */
	protected static String toEndianess(String endiannessTypeName) {
		// The match is exact and case sensitive: "little endian" or a name with extra spaces gives
		// null, and the command rejects it.
		if ("Little Endian".equals(endiannessTypeName)) { //$NON-NLS-1$
			return "little"; //$NON-NLS-1$
		}
		return "Big Endian".equals(endiannessTypeName) ? "big" : null; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
