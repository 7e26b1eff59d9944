/*
 * Groups the combo XML items of one device type; the cache looks a device up by its type string
 * and appends items to the returned list.
 */
package com.dravera.pas.motion.common.logic.combo.xml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Helper class to store <code>DriveComboBoxXMLItem</code> items compatible to a specific PASmotion device
 *
 */
public class DriveComboBoxXMLDevice
{
	protected String _deviceType;
	/**
	 * The default copy-on-write list lets readers iterate while items are appended.
	 */
	protected List<DriveComboBoxXMLItem> _xmlItems = new CopyOnWriteArrayList<DriveComboBoxXMLItem>();

	/**
	 * Constructor
	 */
	public DriveComboBoxXMLDevice(String deviceType)
	{
		_deviceType = deviceType;
	}
	
	public String getDeviceType()
	{
		return _deviceType;
	}
	
	public void setDeviceType(String type)
	{
		_deviceType = type;
	}

	public List<DriveComboBoxXMLItem> getXMLItems()
	{
		return _xmlItems;
	}

	public void setXMLItems(List<DriveComboBoxXMLItem> items)
	{
		_xmlItems = items;
	}
}
