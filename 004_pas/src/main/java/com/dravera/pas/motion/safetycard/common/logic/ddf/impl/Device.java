/*
 * Holds one device's description and, at construction, indexes its usable IO ports by IO system
 * and port type, each group sorted by address. The constructor builds the index once from the port
 * groups; the lookup methods then read only that read-only index, so ports that are not usable
 * never appear in them, while getIOGroups still returns every group as given.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class Device {

	private final String _name;
	private final int _order_number;
	private final String _cardType;
	private final String _vendor;
	private final String _firmware_version;
	private final List<IOPortGroups> _IO_Groups;
	/**
	 * Per IO system and type, address to port; both levels are read-only once built.
	 */
	private final Map<IOPortTypeID,SortedMap<Integer,IOPortInfo>> _allUsablePortsInfo;
	
	public Device(String name, int order_number, String cardType, String vendor, String firmware_version,
			List<IOPortGroups> IOPorts) {
		this._name = name;
		this._order_number = order_number;
		this._cardType = cardType;
		this._vendor = vendor;
		this._firmware_version = firmware_version;
		this._IO_Groups = IOPorts;
		this._allUsablePortsInfo = initAllUsablePortsInfo(IOPorts);
	}
	
	private Map<IOPortTypeID,SortedMap<Integer,IOPortInfo>> initAllUsablePortsInfo(List<IOPortGroups> iOPorts){
		Map<IOPortTypeID,SortedMap<Integer,IOPortInfo>> result = new HashMap<>();
		Iterator<IOPortGroups> iterator = iOPorts.iterator();
		while(iterator.hasNext()){
			IOPortGroups ioPortGroup = iterator.next();
			for(IOPortInfo ioPort : ioPortGroup.getPorts()){
				if(ioPort.isUsable()){
					IOPortTypeID id = new IOPortTypeID(ioPort.getIOSystem(), ioPort.getType());
					SortedMap<Integer,IOPortInfo> ioPortInfoList;
					if(!result.containsKey(id)){
						ioPortInfoList = new TreeMap<>();
						result.put(id, ioPortInfoList);
					}
					else{
						ioPortInfoList = result.get(id);
					}
					// put returns the port already stored at that address, so a second port with
					// the same address replaces the first and only an error is logged.
					if(ioPortInfoList.put(ioPort.getAddress(), ioPort) != null){
						MotionLogger.logError("Inconsistent DDF information: IO port (%s) duplicated in port group (%s)".formatted(ioPort.toString(),id.toString()), "com.dravera.pas.motion.safetycard.common.logic");
					}
				}
			}
		}
		//make lists unmodifiable
		for(IOPortTypeID key : result.keySet()){
			// Replacing values for existing keys does not change the key set, so this can run
			// while iterating over it.
			result.put(key, Collections.unmodifiableSortedMap(result.get(key)));
		}
		result = Collections.unmodifiableMap(result);
		return result;
	}
	/**
	 * 
	 * @param ioSystem
	 * @param ioType
	 * @return empty list if no entry
	 */
	public List<IOPortInfo> getIOPortInfos(IOSystem ioSystem,IOPortInfo.IOPortInfoType ioType){
		// A new list each call, in ascending address order because the values come from a TreeMap;
		// e.g. usable ports at addresses 5 and 2 come back as 2, 5.
		List<IOPortInfo> result = new ArrayList<>();
		IOPortTypeID key = new IOPortTypeID(ioSystem, ioType);
		SortedMap<Integer,IOPortInfo> map = _allUsablePortsInfo.get(key);
		if(map != null){
			result.addAll(map.values());
		}
		return result;
	}
	
	public Set<IOPortTypeID> getAllUsableIOPortTypeIDs(){
		// A read-only view of the keys, one per IO system and type with at least one usable port.
		return _allUsablePortsInfo.keySet();
	}
	/**
	 * 
	 * @param ioSystem
	 * @param ioPortType
	 * @param address
	 * @return null if no entry
	 */
	public IOPortInfo getUsableIOPortInfo(IOSystem ioSystem, IOPortInfo.IOPortInfoType ioPortType, int address){
		IOPortInfo result = null;
		IOPortTypeID key = new IOPortTypeID(ioSystem, ioPortType);
		SortedMap<Integer,IOPortInfo> map = _allUsablePortsInfo.get(key);
		if(map != null){
			result = map.get(address);
		}
		return result;
	}
			
	public String getName() {
		return _name;
	}

	public int getOrderNumber() {
		return _order_number;
	}

	public String getCardType() {
		return _cardType;
	}

	public String getVendor() {
		return _vendor;
	}

	public String getFirmwareVersion() {
		return _firmware_version;
	}

	public List<IOPortGroups> getIOGroups() {
		return _IO_Groups;
	}
	
	
}
