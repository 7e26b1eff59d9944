/*
 * Binds the local runtime to one of the PC's Ethernet adapters. The adapter is chosen either by a
 * NameRegex parameter matched against adapter names or by an exact IPAddress parameter. In both
 * paths the chosen adapter and address are saved to NetworkAdapterPreferences as adapter settings
 * and as the last scan address. Only after that does NameDevice bind the runtime to the address.
 * Each path returns MethodResult false with a message when no adapter matches or binding fails, so
 * the preferences may already be updated when binding fails.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.adapter.EthernetAdapterInformation;
import com.dravera.pas.network.logic.adapter.NetworkAdapterPreferences;
import com.dravera.pas.network.logic.adapter.NetworkAdapterUtils;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class represents an class to  select network adapter by some regex for example name.
 */
public class PAS_selectNetworkAdapter extends AbstractDeviceCommand {
    
	 /**
     * An instance of Logger to log information  messages/ error messages
     */
    private static Logger _logger = null;

    
    @Override
	public Map<String, Object> startCommand() {
    	getLogger().debug("Start PAS_selectNetworkAdapter :: startCommand () method.");
    	Map<String, Object> methodResult = new HashMap<String, Object>();
		INetworkAdapterService service = 
			(INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
    	// NameRegex takes precedence: when it is present, IPAddress is never read.
    	if(getParamData().containsKey("NameRegex")){
    		String nameRegex = (String) getParamData().get("NameRegex");
    		List<EthernetAdapterInformation> allConnectedAdapters = NetworkAdapterUtils.getInstance().getAllEthernetAdapterInformation();
    		EthernetAdapterInformation ea = null;
    		String ipAddress = "";
    		for (EthernetAdapterInformation ethernetAdapterInformation : allConnectedAdapters) {
    			// The adapter name is lower-cased and must match the whole pattern, as
    			// String.matches requires. For example, 'eth.*' matches an adapter named 'Ethernet
    			// 2', while 'Eth.*' can never match. The first matching adapter in the list wins.
    			if (ethernetAdapterInformation.getAdapterDeviceName().toLowerCase().matches(nameRegex)) {
    				// Only the adapter's first address is used, so the matched adapter must have
    				// at least one address.
    				ipAddress = (String) ethernetAdapterInformation.getAdapterIPAddress().get(0);
    				NetworkAdapterPreferences.getInstance().setEthernetAdapterSettings(ethernetAdapterInformation,ipAddress);
    				NetworkAdapterPreferences.getInstance().setScanLastIpAddressUsed(ipAddress);
    				ea = ethernetAdapterInformation;
    				// On success in this path, MethodMessage carries the chosen address rather
    				// than an empty string.
    				methodResult.put("MethodMessage", ipAddress);
    				break;
    			}
    		}
    		if (ea == null) {
	            methodResult.put("MethodResult", Boolean.FALSE);
    			methodResult.put("MethodMessage", "Couldn't find network adapter on machine with device"
    			+" name like "+nameRegex );
    			return methodResult;
    		}
    		if(!NameDevice.instance().bindIpAddressToRuntime(ipAddress)){
	            methodResult.put("MethodResult", Boolean.FALSE);
    			methodResult.put("MethodMessage", "Couldn't bind runtime to ipaddress "+ipAddress );
    			return methodResult;
    		}
	        methodResult.put("MethodResult", Boolean.TRUE);
	        return methodResult;
    	}
    	
		String ipAddress = (String) getParamData().get("IPAddress");
		// An address rejected here never reaches the adapter search.
		if ((service.isLoopbackAddress(ipAddress))  && (service.isIPAddressOnLocalPC(ipAddress))) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Couldn't find network adapter on machine with ip address"
					+" "+ ipAddress);
			return methodResult;
		}
		
		List<EthernetAdapterInformation> allConnectedAdapters = NetworkAdapterUtils.getInstance().getAllEthernetAdapterInformation();
		EthernetAdapterInformation ea = null;
		adapters: for (EthernetAdapterInformation ethernetAdapterInformation : allConnectedAdapters) {
			for (Object address : ethernetAdapterInformation.getAdapterIPAddress()) {
				String ip = (String) address;
				if (ip.equals(ipAddress)) {
					NetworkAdapterPreferences.getInstance().setEthernetAdapterSettings(ethernetAdapterInformation,ipAddress);
					NetworkAdapterPreferences.getInstance().setScanLastIpAddressUsed(ipAddress);
					ea = ethernetAdapterInformation;
					break adapters;
				}
			}
		}
		if (ea == null) {
            methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Couldn't find network adapter on machine with ip address"
			+" "+ ipAddress );
			return methodResult;
		}
		if(!NameDevice.instance().bindIpAddressToRuntime(ipAddress)){
            methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Couldn't bind runtime to ipaddress "+ipAddress );
			return methodResult;
		}
        methodResult.put("MethodResult", Boolean.TRUE);
        methodResult.put("MethodMessage", "");
        return methodResult;
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
    
    
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.selectNetworkAdapter";
    }
    
	 /**
     * Getter for property 'logger'.
     * 
     * @return Value for property 'logger'.
     */
    public static Logger getLogger() {
        // The logger is created on first use and then reused.
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(PAS_resetDevice.class);
        }
        return _logger;
    }
    
}
