/*
 * Template for PAS API commands that change a device's Profinet configuration. startCommand reads
 * the DeviceName parameter, finds the device in the active project, checks that it supports
 * Profinet and fetches its configuration, then passes that configuration to the subclass's
 * doProfinetCommand. After the subclass returns, whatever its outcome, the configuration is
 * updated and saved, mutual exclusivity is validated on its device, and a change to the device's
 * Profinet link is announced. Once the configuration has been resolved, every positive or negative
 * result map built through this class also carries a snapshot of the configuration's state.
 */
package com.dravera.pas.profinet.integration;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetIMUtils;
import com.dravera.pas.profinet.integration.codes.ProfinetIntegrationCodes;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AbstractProfinetPASAPICommand extends BasePASAPICommand {
	
	/**
	 * Set by startCommand just before the subclass runs. It is still null for the failure results
	 * built while the device is being looked up, so those results carry no Profinet state.
	 */
	private ProfinetConfiguration _profinetConfig = null;

	/**
	 * Used only in the debug log lines around doProfinetCommand; each command shown returns its
	 * fully qualified class name.
	 */
	public abstract String getClassName();
	
	/**
	 * Runs the concrete command against a configuration that is already known to be non-null, and
	 * returns the result map for the caller.
	 */
	public abstract Map<String, Object> doProfinetCommand(ProfinetConfiguration config);

	public Map<String, Object> startCommand() {
		
		String deviceName = (String) this.getParamData().get("DeviceName");
		
		if (deviceName == null) {
				
			return (createNegativeResult("The 'DeviceName' may not be passed as null!"));		
		}		
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		ISSPDevice device = ProfinetModelUtils.getDeviceByName(project, deviceName);
		// The device must exist, and its order number and release cycle must be accepted by
		// ProfinetDDFUtils. A null device short-circuits the check before getOrderNo is called.
		if ((device == null) || (ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device.getReleaseCycleNumber()) == false)) {
			
			return (createNegativeResult(String.format("Device '%s' does not support Profinet! please check name!", deviceName)));
			
		}
		
		// A device that supports Profinet may still have no Profinet configuration attached, which
		// is reported as a separate failure.
		ProfinetConfiguration profinetConfig = (ProfinetConfiguration) device.getConfigurationOnDevice(ProfinetConfiguration.class);
		
		if (profinetConfig == null) {
			
			return (createNegativeResult(String.format("Device '%s' does not contain Profinet! please contact Acme Automation!", deviceName)));		
		}
		// Stored before the subclass runs so that populateProfinetState can add the snapshot to
		// the results the subclass creates.
		_profinetConfig = profinetConfig;
		
		Activator.getLogger().debug("Start " + this.getClassName() + " :: startCommand() method.");

		Map<String, Object> result = doProfinetCommand(profinetConfig);
		
		Activator.getLogger().debug("End " + this.getClassName() + " :: startCommand () method.");
		
		// Runs even when the subclass returned a negative result, so the configuration is
		// refreshed and saved whether or not it changed. The order is update, save, validate the
		// owning device, then notify.
		ProfinetIMUtils.updateProfinetConfiguration(profinetConfig);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(profinetConfig);
		DeviceMutExValidationUtil.validateMutualExclusivityAcross(ProfinetModelUtils.getDevice(profinetConfig));
		// The one-element delta holds the device's link in the Profinet sub-domain and is reported
		// under the DEVICE domain.
		Link modbusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFINET);
		List<Link> delta = Collections.singletonList(modbusLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.DEVICE, delta);
				
		return result;
	}
	
	/**
	 * Inspect and stop do nothing for these commands and return null.
	 */
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	@Override
	protected Map<String, Object> createPositiveResult(String msg) {
		
		Map<String, Object> map = super.createPositiveResult(msg);
		populateProfinetState(map);
		return map;
	}
	
	@Override
	protected Map<String, Object> createNegativeResult(String msg) {
		
		Map<String, Object> map = super.createNegativeResult(msg);
		populateProfinetState(map);
		return map;
	}
	
	/**
	 * Adds the module count, the auto-cycle flag, the cycle time, one enabled flag per diagnostic
	 * keyed by its literal, and the remaining receive bytes, send bytes and modules. The values
	 * are read when the map is built; in the subclasses that is after their edit but before
	 * updateProfinetConfiguration runs.
	 */
	private void populateProfinetState(Map<String, Object> map) {

		// no configuration resolved yet (e.g. device lookup failed)
		if (this._profinetConfig == null) {
			return;
		}
				
		map.put(ProfinetIntegrationCodes.PROFINET_TOTAL_MODULE_COUNT, this._profinetConfig.getModules().size());
		
		map.put(ProfinetIntegrationCodes.PROFINET_AUTO_CALC_CYCLE_TIME, this._profinetConfig.isCycleTimeAutoCalculated());
		map.put(ProfinetIntegrationCodes.PROFINET_CYCLE_TIME, this._profinetConfig.getCycletime());
			
		// Each diagnostic element is fetched by its enum's value, so the diagnostic group must
		// hold an element for every enum value.
		for (ProfinetDiagnosticEnum pEnum : ProfinetDiagnosticEnum.values()) {
			
			map.put(pEnum.getLiteral(), ((ProfinetDiagnosticElement) _profinetConfig.getDiagnosticGroup().getProfinetDiagnostics().get(pEnum.getValue())).isEnabled());
		}
		
		map.put(ProfinetIntegrationCodes.PROFINET_RECIEVE_BYTES_REMAINING, ProfinetModelUtils.getReceiveBytesRemaining(this._profinetConfig));
		map.put(ProfinetIntegrationCodes.PROFINET_SEND_BYTES_REMAINING, ProfinetModelUtils.getSendBytesRemaining(this._profinetConfig));
		
		map.put(ProfinetIntegrationCodes.PROFINET_MODULES_REMAINING, ProfinetModelUtils.getModulesRemaining(this._profinetConfig));
	}
}
