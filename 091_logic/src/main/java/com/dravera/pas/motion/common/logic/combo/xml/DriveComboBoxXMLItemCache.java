package com.dravera.pas.motion.common.logic.combo.xml;

import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboXML.CommandType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The drive combo box XML item cache
 *
 */
public class DriveComboBoxXMLItemCache implements IDriveComboBoxXMLItemCache
{
	/**
	 * Volatile so that a state written by the background loading job is seen by threads polling it
	 * in waitForCache.
	 */
	private volatile CacheState cacheState = CacheState.EMPTY;
	
	private static DriveComboBoxXMLItemCache instance;
	
	// list of the drive combo box items per device type; each DriveComboBoxXMLDevice
	// holds one or more DriveComboBoxXMLItem objects
	protected List<DriveComboBoxXMLDevice> _deviceList = new CopyOnWriteArrayList<DriveComboBoxXMLDevice>();

	/**
	 * Constructor
	 */
	private DriveComboBoxXMLItemCache()
	{
	}
	
	/**
	 * Gets the singleton.
	 * 
	 * @return	the instance
	 */
	public static DriveComboBoxXMLItemCache getInstance()
	{
		// Lazy creation with no locking; two threads arriving at once could each build an
		// instance.
		if(instance == null)
		{
			instance = new DriveComboBoxXMLItemCache();
		}
		return instance;
	}
	
	/**
	 * Clears the combo box items cache.
	 */
	@Override
	public void clear()
	{
		_deviceList.clear();
		cacheState = CacheState.EMPTY;
	}
	
	@Override
	public boolean addDriveComboBoxXMLItem(DriveComboBoxXMLItem driveComboBoxXMLItem)
	{
		boolean ret = false;
		
		// Items are accepted only in the LOADING state; otherwise nothing is stored and false is
		// returned.
		if(cacheState == CacheState.LOADING)
		{
			// get correct DriveComboBoxXMLDevice for device
			DriveComboBoxXMLDevice xmlDevice = findDeviceList(driveComboBoxXMLItem.getDeviceType());
			// The first item for a device type creates its device entry, so there is at most one
			// entry per type.
			if(xmlDevice == null)
			{
				xmlDevice = new DriveComboBoxXMLDevice(driveComboBoxXMLItem.getDeviceType());
				_deviceList.add(xmlDevice);
			}
			// add the DriveComboBoxXMLItem to the list
			xmlDevice.getXMLItems().add(driveComboBoxXMLItem);
			ret = true;
		}
		
		return ret;
	}

	/**
	 * Gets an item from the combo box items cache.
	 * 
	 * @param deviceType					the type of the device
	 * @param driveParameterName			the name of the drive parameter
	 * @param commandType					the command type
	 * @param representativeValueBit		the rep. value / bit index
	 * 
	 * @see	IDriveComboXML
	 * 
	 * @return	the <code>DriveComboBoxXMLItem</code> or null, if there is no fitting item in the cache
	 */
	@Override
	public DriveComboBoxXMLItem getDriveComboBoxXMLItem(String deviceType, String driveParameterName, CommandType commandType, int representativeValueBit)
	{
		DriveComboBoxXMLItem driveComboBoxXMLItem = null;
		
		// Lookups before loading has finished return null, the same as a miss.
		if(cacheState == CacheState.LOADED)
		{
			driveComboBoxXMLItem = findItem(deviceType, driveParameterName, commandType, representativeValueBit);
		}
		
		return driveComboBoxXMLItem;
	}
	
	/**
	 * Finds the requested <code>DriveComboBoxXMLItem</code>.
	 * 
	 * @param deviceType					the type of the device
	 * @param driveParameterName			the name of the drive parameter
	 * @param commandType					the command type
	 * @param representativeValueBit		the rep. value / bit index
	 * 
	 * @see	IDriveComboXML
	 * 
	 * @return	the <code>DriveComboBoxXMLItem</code> or null, if there is no fitting item in the cache
	 */
	protected DriveComboBoxXMLItem findItem(String deviceType, String driveParameterName, CommandType commandType, int representativeValueBit)
	{
		DriveComboBoxXMLItem item = null;
		DriveComboBoxXMLDevice xmlDevice =  findDeviceList(deviceType);
		// Holds the BIT items with matching name whose bit differs; the fallback pass below
		// searches only these.
		List<DriveComboBoxXMLItem> bitItemList = new ArrayList<DriveComboBoxXMLItem>();
		
		if(xmlDevice != null)
		{
			// try to find an item with the requested representative value/bit and the right drive param name etc. 
			// if not found, remember all the bit items for the iteration below
			
			for(DriveComboBoxXMLItem possibleItem : xmlDevice.getXMLItems())
			{
				// This dereferences the stored name and command type, so an item with a null name
				// or type would throw here.
				if(possibleItem.getDriveParameterName().equalsIgnoreCase(driveParameterName) && possibleItem.getCommandType().equals(commandType))
				{
					int bit;
					// For NORMAL the first item with matching name and type is taken; a BIT item
					// is taken only on an exact bit match.
					switch(commandType)
					{
						case BIT:
							bit = possibleItem.getBitIndex();
							if(bit == representativeValueBit)
							{
								// found match...
								item = possibleItem;
							}
							else
							{
								// remember for possible later 'use-for-all-bits' iteration
								bitItemList.add(possibleItem);
							}
							break;
							
						default:
							item = possibleItem;
							break;
					}
					
					if(item != null)
					{
						break;
					}
				}
			}
		}

		// Example: a lookup for bit 3 with items at bit 5 and bit -1 returns the -1 item. With a
		// requested bit of -1 this step is skipped, because an item with bit -1 already matched in
		// the first pass.
		if(item == null && commandType == CommandType.BIT && representativeValueBit != -1)
		{
			// No matching combo item using bit index found, iterate over
			// all items again to find one, which has the same name etc., 
			// but the bit index is not set (-1)
			for (DriveComboBoxXMLItem uniItem : bitItemList)
			{
				if(uniItem.getBitIndex() == -1)
				{
					item = uniItem;
					break;
				}
			}
		}
		
		return item;
	}
	
	/**
	 * Finds the requested <code>DriveComboBoxXMLDevice</code>.
	 * 
	 * @param deviceType	the type of the device
	 * 
	 * @return	the <code>DriveComboBoxXMLDevice</code>
	 */
	protected DriveComboBoxXMLDevice findDeviceList(String deviceType)
	{
		for(DriveComboBoxXMLDevice xmlDevice : _deviceList)
		{
			// Matching is exact and case-sensitive here, while parameter names are compared
			// ignoring case.
			if(xmlDevice.getDeviceType().equals(deviceType))
			{
				return xmlDevice;
			}
		}
		return null;
	}

	/**
	 * Gets the cache state.
	 * 
	 * @return the <code>CacheState</code> value
	 */
	@Override
	public CacheState getCacheState()
	{
		return this.cacheState;
	}

	/**
	 * Sets the cache state.
	 * 
	 * @param cacheState	the <code>CacheState</code> value
	 */
	@Override
	public void setCacheState(CacheState cacheState)
	{
		// Setting EMPTY also empties the device list, so a later load always starts from no items.
		if(cacheState == CacheState.EMPTY)
		{
			clear();
		}
		this.cacheState = cacheState;
	}
}
