package com.dravera.pas.motion.common.logic.combo.xml;

import java.util.Locale;

/**
 * Constants and types of the drive combo items XML.
 */
public interface IDriveComboXML {

	// Enumerations
	/** CommandType */
	public enum CommandType {
		/**
		 * Used when the type string does not match a known command type.
		 */
		UNKNOWN,
		NORMAL,
		BIT
	}

	/** NumSetType */
	public enum NumSetType {
		/**
		 * Treated like ALL when numbers are generated, so every value in the range is kept.
		 */
		UNKNOWN,
		ALL,
		EVEN,
		ODD
	}

	/** ItemType */
	public enum ItemType {
		/**
		 * Items read from item child elements with a value attribute.
		 */
		STANDARD,
		/**
		 * Items generated from a min and max range.
		 */
		NUMSET
	}

	// Constants
	/** DEFAULT_BIT */
	public final static int    DEFAULT_BIT                  = -1;
	// Constants
	/** BIT */
	public final static String BIT                          = "BIT";
	/** NORMAL */
	public final static String NORMAL                       = "NORMAL";
	// Types
	/** NODE_MAIN */
	public final static String NODE_MAIN                    = "xml";
	/** NODE_COMMAND */
	public final static String NODE_COMMAND                 = "command";
	/** NODE_DEVICE */
	public final static String NODE_DEVICE                  = "device";
	/** NODE_ITEM */
	public final static String NODE_ITEM                    = "item";
	/** NODE_NUMSET */
	public final static String NODE_NUMSET                  = "numset";            // numeric equal
	/** NODE_NS_MIN */
	public final static String NODE_NS_MIN                  = "min";               // min. value
	/** NODE_NS_MAX */
	public final static String NODE_NS_MAX                  = "max";               // max. value
	// Values
	/** COMMAND_ATTR_CMD */
	public final static String COMMAND_ATTR_CMD             = "cmd";
	/** COMMAND_ATTR_TYPE */
	public final static String COMMAND_ATTR_TYPE            = "type";
	/** COMMAND_ATTR_BIT */
	public final static String COMMAND_ATTR_BIT             = "bit";
	/** DEVICE_ATTR_TYPE */
	public final static String DEVICE_ATTR_TYPE             = "type";
	/** ITEM_ATTR_VALUE */
	public final static String ITEM_ATTR_VALUE              = "value";
	/** NUMSET_ATTR_TYPE */
	public final static String NUMSET_ATTR_TYPE             = "type";
	/** NUMSET_TYPE_ALL */
	public final static String NUMSET_TYPE_ALL              = "ALL";
	/** NUMSET_TYPE_EVEN */
	public final static String NUMSET_TYPE_EVEN             = "EVEN";
	/** NUMSET_TYPE_ODD */
	public final static String NUMSET_TYPE_ODD              = "ODD";
	// Search
	/** SEARCHSTRING_COMMANDS */
	public final static String SEARCHSTRING_COMMANDS        = "/xml/command";
	// Plugin ID
	/** PLUGIN_ID */
	public final static String PLUGIN_ID                    = "com.dravera.pas.motion.common.logic";
	// XML / DTD FILE
	/** XML_FILE */
	public final static String XML_FILE                     = "/comboitems/drive_combo_items.xml";
	/** DTD_FILE */
	public final static String DTD_FILE                     = "/comboitems/drive_combo_items.dtd";
	/** LANG */
	public final static String LANG                         = Locale.getDefault().getLanguage().toLowerCase();
}
