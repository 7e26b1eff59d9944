package com.dravera.pas.motion.common.logic.combo.xml;

import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboXML.CommandType;
import com.dravera.pas.motion.common.logic.combo.xml.IDriveComboXML.NumSetType;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for <code>DriveComboBox</code>
 *
 */
public class DriveComboBoxXMLUtil
{
	/**
	 * Static maps filled by the private constructor; they stay empty until getInstance has first
	 * been called.
	 */
	protected static Map<CommandType, String> _xmlCommandType2CommandTypeString = new HashMap<CommandType, String>();
	protected static Map<NumSetType, String> _xmlNumSetType2NumSetTypeString = new HashMap<NumSetType, String>();
	
	private static DriveComboBoxXMLUtil instance;

	/**
	 * Constructor
	 */
	private DriveComboBoxXMLUtil()
	{
		initCommandTypeStrings();
		initNumSetTypeStrings();
	}
	
	/**
	 * Initialize num set strings.
	 */
	private void initNumSetTypeStrings()
	{
		_xmlNumSetType2NumSetTypeString.put(NumSetType.ALL, "ALL");
		_xmlNumSetType2NumSetTypeString.put(NumSetType.EVEN, "EVEN");
		_xmlNumSetType2NumSetTypeString.put(NumSetType.ODD, "ODD");
	}

	/**
	 * Init the command type strings.
	 */
	private void initCommandTypeStrings()
	{
		_xmlCommandType2CommandTypeString.put(CommandType.NORMAL, "NORMAL");
		_xmlCommandType2CommandTypeString.put(CommandType.BIT, "BIT");
	}
	
	/**
	 * Gets the singleton.
	 * 
	 * @return	the instance
	 */
	public static DriveComboBoxXMLUtil getInstance()
	{
		// Lazy creation with no locking; a second construction would only put the same entries
		// again.
		if(instance == null)
		{
			instance = new DriveComboBoxXMLUtil();
		}
		return instance;
	}
	
	/**
	 * Gets the <code>CommandType</code> by using the <code>commandType</code> string. 
	 * 
	 * @param commandType	command type
	 * 
	 * @return	the <code>CommandType</code> or <code>CommandType.UNKNOWN</code>
	 * 
	 * @see	CommandType
	 */
	public CommandType getCommandType4CommandTypeString(String commandType)
	{
		// A string matching no entry, such as a lowercase one, gives UNKNOWN, because the match is
		// exact.
		CommandType ret = CommandType.UNKNOWN;
		for (CommandType type : _xmlCommandType2CommandTypeString.keySet())
		{
			if(_xmlCommandType2CommandTypeString.get(type).equals(commandType))
			{
				ret = type;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Gets the Command type string.
	 * 
	 * @param ct	the command type
	 * 
	 * @return	the string representation; empty string, if ct was not found
	 */
	public String getCommandTypeString4CommandType(CommandType ct)
	{
		String ret = _xmlCommandType2CommandTypeString.get(ct);
		if(ret == null)
		{
			ret = "";
		}
		return ret;
	}

	/**
	 * Gets the <code>NumSetType</code> string.
	 * 
	 * @param nst	the <code>NumSetType</code>
	 * 
	 * @return	the string representation; empty string, if nst was not found
	 */
	public String getNumSetTypeString4NumSetType(NumSetType nst)
	{
		String ret = _xmlNumSetType2NumSetTypeString.get(nst);
		if(ret == null)
		{
			ret = "";
		}
		return ret;
	}
	
	/**
	 * Gets the <code>NumSetType</code> object represented by the string <code>numSetType</code>.
	 * 
	 * @param numSetType	the string
	 * 
	 * @return	the <code>NumSetType</code> or <code>NumSetType.UNKNOWN</code> if not found
	 */
	public NumSetType getNumSetType4NumSetTypeString(String numSetType)
	{
		NumSetType ret = NumSetType.UNKNOWN;
		for (NumSetType type : _xmlNumSetType2NumSetTypeString.keySet())
		{
			if(_xmlNumSetType2NumSetTypeString.get(type).equals(numSetType))
			{
				ret = type;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Gets the device type name of the underlying basic drive, with all whitespace removed.
	 * 
	 * @param device	the device
	 * @return			the type name; empty string, if none is known
	 */
	protected String getAttributTypeNameForUnderlyingDrive(MotionDeviceWrapper device)
	{
		// A null type name becomes an empty string, so the lookup just misses rather than failing.
		String typeStr = GenericMotionDeviceUtil.getInstance().getPasDeviceTypeNameForBasicDrive(device.getDevice());
		if(typeStr == null)
		{
			typeStr = "";
		}
		// Example: a type name "A B 1" becomes the key "AB1", matching the cache's device type.
		typeStr = typeStr.replaceAll("\\s", "");
		return typeStr;
	}
}
