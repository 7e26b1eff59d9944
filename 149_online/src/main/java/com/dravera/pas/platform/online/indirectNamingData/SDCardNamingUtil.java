/*
 * Builds and compares the naming data of devices kept in sync table entries. A project device is
 * adapted to its service-side device to produce an OfflineDevice, whose values fill the offline
 * half of a DeviceSyncTableEntry; the static helpers clear the online half or copy it between
 * entries.
 */
package com.dravera.pas.platform.online.indirectNamingData;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectReadNamingData.IndirectReadNamingDataInfo;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.platform.online.naming.model.OfflineDevice;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

public class SDCardNamingUtil{

	public OfflineDevice getOfflineDevice(IPasDevice pasDevice) {
		
			// Adapts the project device through the ISSPDeviceService obtained from
			// PASServicePlugin.
			ISSPDevice sspDev = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class))
					.adaptWithAssertion(pasDevice);
		
			// ensure that the project device and the ssp device are matched correctly
			if (sspDev.getName().equals(pasDevice.getName())) {
				
				OfflineDevice offlineDevice;	
				offlineDevice = new OfflineDevice(
					sspDev.getName(),
					sspDev.getIpAddress(),
					sspDev.getSerialNo(),
					sspDev.getOrderNo(),
					sspDev.getSubnetMask(),
					sspDev.getGateway(), 
					false, "0.0.0.0", "0.0.0.0",
					pasDevice.getProductType()
				);
				return offlineDevice;
			}
		// Returned when the adapted device's name differs from the project device's.
		return null;
		}

    /**
     * Returns false at the first offline/online mismatch in name, IP, subnet mask, order number
     * and product type; gateway, serial number, DHCP and DNS are not compared. The offline values
     * must be non-null, since equals is called on them.
     */
    public boolean isNamingDataSame(DeviceSyncTableEntry SyncTableEntry) {
		boolean same = true;
    	   if (!SyncTableEntry.getOfflineDeviceName().equals(SyncTableEntry.getOnlineDeviceName())) {
    		   same = false;	   
    	   } else if (!(SyncTableEntry.getOfflineDeviceIP().equals(SyncTableEntry.getOnlineDeviceIP()))) {
    		   same = false;
    	   }else if(!SyncTableEntry.getOfflineSubnetMask().equals(SyncTableEntry.getOnlineSubnetMask())) {
    		   same = false;
    	   }else if(!(SyncTableEntry.getOfflineOrderNo().equals(SyncTableEntry.getOnlineOrderNo()))) {
    		   same = false;
    	   }else if(!(SyncTableEntry.getOfflineProductType().equals(SyncTableEntry.getOnlineProductType()))) {
    		   same = false;
    	   }
    	   
		return same;
    	
    }
	
	//prepares a FS tab item using a device and device SD card data
	public DeviceSyncTableEntry createSynchInstanceFromOfflineAndSDCardNamingData(IPasDevice pasDevice, IPasProject pasProject) {

		// create offline
		OfflineDevice offlineDevice = getOfflineDevice(pasDevice);
		
            // Every offline field is copied, including gateway, DHCP and DNS; the online fields
            // are not set here.
            DeviceSyncTableEntry newSyncEntry = new DeviceSyncTableEntry();
            newSyncEntry.setOfflineDeviceName(offlineDevice.getDeviceName());
            newSyncEntry.setOfflineDeviceIP(offlineDevice.getIpAddress());
            newSyncEntry.setOfflineSerialNo(offlineDevice.getSerialNo());
            newSyncEntry.setOfflineOrderNo(offlineDevice.getOrderNo());
            newSyncEntry.setOfflineSubnetMask(offlineDevice.getSubnetMask());
            newSyncEntry.setOfflineGateway(offlineDevice.getGateway());
			newSyncEntry.setOfflineProductType(offlineDevice.getProducttype());
			newSyncEntry.setDhcp(offlineDevice.getDevicedhcp());
            newSyncEntry.setDnsFirst(offlineDevice.getDevicedns1());
            newSyncEntry.setDnsSecond(offlineDevice.getDevicedns2());
            
		return newSyncEntry;
	}

	/**
	 * Clears the online half of the entry held by the read result.
	 */
	public static void clearOnlineamingData(IndirectReadNamingDataInfo namingData) {
		DeviceSyncTableEntry deviceSyncTableEntry = namingData.getDeviceSyncTableEntry();
		clearOnlineamingData(deviceSyncTableEntry);
	}
	/**
	 * Sets the six online fields to empty strings while offline values stay, so a cleared entry
	 * compares as different unless its offline values are empty too.
	 */
	public static void clearOnlineamingData(DeviceSyncTableEntry deviceSyncTableEntry) {
		deviceSyncTableEntry.setOnlineDeviceName("");
		deviceSyncTableEntry.setOnlineDeviceIP("");
		deviceSyncTableEntry.setOnlineSubnetMask("");
		deviceSyncTableEntry.setOnlineGateway("");
		deviceSyncTableEntry.setOnlineOrderNo("");
		deviceSyncTableEntry.setOnlineProductType("");
	}

	/**
	 * Copies the same six online fields from one entry to the other; the source's offline values
	 * are not copied.
	 */
	public static void updateOnlineamingData(DeviceSyncTableEntry toSyncTableEntry, DeviceSyncTableEntry fromSyncTableEntry) {
		toSyncTableEntry.setOnlineDeviceName(fromSyncTableEntry.getOnlineDeviceName());
		toSyncTableEntry.setOnlineDeviceIP(fromSyncTableEntry.getOnlineDeviceIP());
		toSyncTableEntry.setOnlineSubnetMask(fromSyncTableEntry.getOnlineSubnetMask());
		toSyncTableEntry.setOnlineGateway(fromSyncTableEntry.getOnlineGateway());
		toSyncTableEntry.setOnlineOrderNo(fromSyncTableEntry.getOnlineOrderNo());
		toSyncTableEntry.setOnlineProductType(fromSyncTableEntry.getOnlineProductType());
	}

}
