package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.IOPortGroupType;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOPortInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.TreeMap;

/**
 * Represents a titled group of I/O's of a given port group type.
 */
public class IOAssociationGroup
{

	private final String _title;
	private final IOPortGroupType _type;
	private final TreeMap<IOPortInfo, SafetyCardIO> _ios;

	public IOAssociationGroup(String title, IOPortGroupType type, TreeMap<IOPortInfo, SafetyCardIO> ios)
	{
		_title = title;
		_type = type;
		// The map is kept as given, not copied, so changes made by the caller or through getIos
		// show up in this group; its order follows the TreeMap's ordering of IOPortInfo keys.
		_ios = ios;
	}

	/**
	 * @return the title of this IO association group.
	 */
	public String getTitle()
	{
		return _title;
	}

	/**
	 * @return the type of port this group of IOs represents.
	 */
	public IOPortGroupType getType()
	{
		return _type;
	}

	/**
	 * @return the I/O's that belong to this group.
	 */
	public TreeMap<IOPortInfo, SafetyCardIO> getIos()
	{
		// Returns the live map, so edits here change the group itself.
		return _ios;
	}
}
