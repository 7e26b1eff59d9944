package com.dravera.pas.motion.common.logic.combo.xml;

import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboXML.CommandType;

import java.util.List;

/**
 * Container to hold the combo items for a specific drive parameter
 *
 */
public class DriveComboBoxXMLItem
{
	/**
	 * All fields are set through the setters in initialize, so a setter override would also run
	 * during construction.
	 */
	protected String _deviceType;
	protected String _driveParameterName;
	protected CommandType _commandType;
	/**
	 * -1 means the item applies to any bit; the cache falls back to such an item when no exact bit
	 * match exists.
	 */
	protected int _bitIndex;
	protected List<DriveComboBoxItem> _itemList;
	
	/**
	 * Constructor
	 * 
	 * @param deviceType
	 * @param driveParameterName
	 * @param commandType
	 * @param itemList
	 */
	public DriveComboBoxXMLItem(String deviceType, String driveParameterName, CommandType commandType, List<DriveComboBoxItem> itemList)
	{
		// Without a bit index the item is stored with -1, so as a BIT item it serves every bit of
		// the parameter.
		initialize(deviceType, driveParameterName, commandType, itemList, -1);
	}

	/**
	 * 
	 * @param deviceType
	 * @param driveParameterName
	 * @param commandType
	 * @param itemList
	 * @param bitIndex
	 */
	public DriveComboBoxXMLItem(String deviceType, String driveParameterName, CommandType commandType, List<DriveComboBoxItem> itemList, int bitIndex)
	{
		initialize(deviceType, driveParameterName, commandType, itemList, bitIndex);
	}
	
	/**
	 * Helper for constructor
	 * 
	 * @param deviceType
	 * @param driveParameterName
	 * @param commandType
	 * @param itemList
	 * @param bitIndex
	 */
	private void initialize(String deviceType, String driveParameterName, CommandType commandType, List<DriveComboBoxItem> itemList, int bitIndex)
	{
		setDriveParameterName(driveParameterName);
		setCommandType(commandType);
		setItemList(itemList);
		setBitIndex(bitIndex);
		setDeviceType(deviceType);
	}
	
	/**
	 * Gets the drive parameter name
	 */
	public String getDriveParameterName()
	{
		return _driveParameterName;
	}

	/**
	 * Sets the drive parameter name
	 * 
	 * @param driveParamName	the name
	 */
	public void setDriveParameterName(String driveParamName)
	{
		_driveParameterName = driveParamName;
	}

	/**
	 * Gets the command type.
	 * 
	 * @return	the command type
	 */
	public CommandType getCommandType()
	{
		return _commandType;
	}

	/**
	 * Sets the command type.
	 * 
	 * @param commandType	the command type
	 */
	public void setCommandType(CommandType commandType)
	{
		_commandType = commandType;
	}
	
	/**
	 * Gets the bit index.
	 * 
	 * @return	the bit index
	 */
	public int getBitIndex()
	{
		return _bitIndex;
	}
	
	/**
	 * Sets the bit index.
	 * 
	 * @param bitIndex	the bit index
	 */
	public void setBitIndex(int bitIndex)
	{
		_bitIndex = bitIndex;
	}

	/**
	 * Gets the list of combo items.
	 * 
	 * @return	list of <code>DriveComboBoxItem</code>
	 */
	public List<DriveComboBoxItem> getItemList()
	{
		return _itemList;
	}

	/**
	 * Sets the list of combo items.
	 * 
	 * @param items	list of <code>DriveComboBoxItem</code>
	 */
	public void setItemList(List<DriveComboBoxItem> items)
	{
		_itemList = items;
	}
	
	/**
	 * Gets the device type
	 * 
	 * @return	the name of the device type
	 */
	public String getDeviceType()
	{
		return _deviceType;
	}
	
	/**
	 * Sets the device type.
	 * 
	 * @param type	the device type
	 */
	public void setDeviceType(String type)
	{
		_deviceType = type;
	}
}
