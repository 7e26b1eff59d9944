/*
 * Describes one file or directory on a device, built from a raw type code and an attribute bit
 * mask.
 */
package com.dravera.pas.platform.online.logic.rts.services.syslog;

import java.util.EnumSet;

public class DeviceFileItem
{
	public static enum FileType
	{
		FILE(0), DIRECTORY(1);
		
		public int id; 
		private FileType(int id)
		{
			this.id = id;
		}
	}
	
	public static enum FileAttribute
	{
		READ_ONLY(0x01), HIDDEN(0x02), SYSTEM(0x04), VOLUME_ID(0x08), DIRECTORY(0x10), ARCHIVE(0x20);
		
		public int id; 
		private FileAttribute(int id)
		{
			this.id = id;
		}
	}
	private String _parentPath;
	private String _name;
	private EnumSet<FileAttribute> _attributes = EnumSet.noneOf(FileAttribute.class);
	private FileType _type; 
	
	public DeviceFileItem(String name, int attribute, int type)
	{
		_name = name;
		
		for(FileType fType : FileType.values())
		{
			// A type code that matches no FileType id leaves the type null.
			if (fType.id == type)
			{
				_type = fType;
				break;
			}
		}
		
		for(FileAttribute fAttr : FileAttribute.values())
		{
			// Each attribute id is a single bit, so a mask of 0x11 yields READ_ONLY and DIRECTORY.
			if((attribute & fAttr.id) != 0)
			{
				_attributes.add(fAttr);
			}
		}
	}
	
	public void setParentPath(String parentPath)
	{
		_parentPath = parentPath;
	}
	
	public String getParentPath()
	{
		return _parentPath;
	}
	
	public String getName()
	{
		return _name;
	}
	
	public EnumSet<FileAttribute> getAttributes()
	{
		// Returns the item's own set, so changes made by a caller alter this item.
		return _attributes;
	}
	
	public FileType getType()
	{
		return _type;
	}
}
