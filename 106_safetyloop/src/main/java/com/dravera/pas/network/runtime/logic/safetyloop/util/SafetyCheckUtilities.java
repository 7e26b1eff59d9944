/*
 * Checks a network runtime model for PID and SafeID conflicts and signals any conflict by throwing
 * SafetyLoopException. checkForUniqueIDs runs the PID check first because that check refills the
 * safeDevices field, which the SafeID check then reads.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.util;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class SafetyCheckUtilities {
	/**
	 * Holds the devices with at least one RxSPDO or TxSPDO; it is cleared and rebuilt by each PID
	 * check and shared with the SafeID check.
	 */
	private ArrayList<PilzDevice> safeDevices = new ArrayList<PilzDevice>();
	
	public void checkForUniqueIDs(NetworkRuntime shadowRTModel) throws SafetyLoopException
	{
		checkForUniquePIDs(shadowRTModel);
		checkForUniqueSafeIDs(shadowRTModel);
	}
	
	private void checkForUniquePIDs(NetworkRuntime rtModel) throws SafetyLoopException
	{
		ArrayList<Integer> completeTxSPDOList = new ArrayList<Integer>();
		ArrayList<Integer> rxSPDOList = new ArrayList<Integer>();
		ArrayList<Integer> txSPDOList = new ArrayList<Integer>();
		
		safeDevices.clear();
		
		
		for (PilzDevice dev : rtModel.getDevices())
		{
			boolean safe = false;
			// Every device is expected to own a network-manager entity.
			NetworkManagerSystemEntity nwMgr = ((NetworkManagerSystemEntity)dev.getSystemEntity(NetworkManagerSystemEntity.class));
			EList<RxSPDO> rxSPDO = nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list();
			for (RxSPDO pdo : rxSPDO)
			{
				// Only the add is conditional: internal RxSPDO PIDs are collected, but safe is set
				// for every RxSPDO, external or not.
				if(!pdo.isIsExternal())
				rxSPDOList.add(pdo.getPid());
				safe = true;
			}
			
			EList<TxSPDO> txSPDO =  nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list();
			for (TxSPDO pdo : txSPDO)
			{
				if(!pdo.isIsExternal())
				txSPDOList.add(pdo.getPid());
				// Every TxSPDO PID, external ones included, goes into the complete list used for
				// the duplicate check.
				completeTxSPDOList.add(pdo.getPid());
				safe = true;
			}
			if(safe) safeDevices.add(dev);
		}
		
		// Example: TxSPDO PID 5 on one device and PID 5 on another throws, even if one of them is
		// external.
		boolean duplicates = checkListForDuplicates(completeTxSPDOList);
		if(duplicates) throw new SafetyLoopException("Found duplicate PID in the txSPDOList");
		
		// Each internal TxSPDO PID must appear among the internal RxSPDO PIDs of any device in the
		// model; external RxSPDOs cannot satisfy the match.
		for(int i=0; i < txSPDOList.size(); i++)
		{
			int txPID = (int) txSPDOList.get(i);
			if(!rxSPDOList.contains(txPID))
			{
				throw new SafetyLoopException("Could not find matching PID in the RxSPDO List for txSPDO PID value "+txPID);
			}
		}
		
	}
	
	/**
	 * Returns true at the first value seen twice and prints it to standard error; the list search
	 * makes this quadratic in list size.
	 */
	private boolean checkListForDuplicates(ArrayList<Integer> list)
	{
		ArrayList<Integer> visited = new ArrayList<Integer>();
		for(int i=0; i < list.size(); i++)
		{
			if(visited.contains(list.get(i)))
			{
				System.err.println("Duplicate PID : "+list.get(i));
				return true;
			}
			else 
				visited.add(list.get(i));
		}
		return false;
	}
	private void checkForUniqueSafeIDs(NetworkRuntime rtModel) throws SafetyLoopException
	{
		ArrayList<Integer> safeIDs = new ArrayList<Integer>();
		
		for (PilzDevice device : rtModel.getDevices())
		{	
			// Only devices marked safe by the PID check take part, and a duplicate SafeID among
			// them throws at its second occurrence.
			if(safeDevices.contains(device))
			{
				if(!safeIDs.contains(device.getSafeID()))
				{
					safeIDs.add(device.getSafeID());
				}
				else
					throw new SafetyLoopException("Found duplicate SafeID for device "+device.getSafeID());
			}
		}
	}
}
