package com.dravera.pas.platform.gui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The class collects rows of data, after the construction phase it generates a String with a given layout.  The String returned by {@link #toString()} indicates a hierarchy depth by adding tabulation characters as column separator.
 * <pre>
 * Root	Root_2	Root_3	e34b1425	01.00.00	Author	13.10.2009 16:48:42 29.09.2016	test
 * 		        Remote_IO 1.2	5875349122	6.04.00		            05.08.2009 11:52:40 21.05.2013
 * 	                        DriveIO	2300851422	2.00.00		            28.08.2015 16:18:35 16.06.2016
 * 		                        DriveIO_V2	101084856	1.00.00		            16.08.2010 12:24:36 13.06.2016
 * 		                        DriveIO_V2	101084880	1.00.00		            16.08.2010 14:20:15 13.06.2016
 * </pre>
 */
public class CRCTree2StringBuilder
{
	/**
	 * List with all the elements that will be used to format a String with tabumation characters as column separator, each item represent one row
	 */
	private List<CRCTreeItem> _items = new ArrayList<CRCTreeItem>();

	/**
	 * The highest value for the hierarchy depth of the elements
	 */
	private int _maxDepth;

	/**
	 * Add row to the generated String, the hierarchy depth value must start with 0
	 * 
	 * @param depthLevel
	 * @param name
	 * @param crc
	 * @param version
	 * @param author
	 * @param lastModificationDate
	 * @param comment
	 */
	public void addItem(int depthLevel, String name, String crc,
			String version, String author, String lastModificationDate,
			String comment)
	{
		_items.add(new CRCTreeItem(depthLevel, name, crc, version, author,
				lastModificationDate, comment));
		// _maxDepth only grows and starts at 0, so negative depths never widen the layout.
		if (_maxDepth < depthLevel)
		{
			_maxDepth = depthLevel;
		}
	}

	/**
	 * Returns a multi-line String where the last line is empty
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		for (CRCTreeItem item : _items)
		{
			// Writes _maxDepth + 1 cells so that the following columns line up across rows.
			// Example: with _maxDepth 2, a depth 1 item gives "\tName\t", then a tab before the
			// CRC.
			for (int i = 0; i <= _maxDepth; i++)
			{
				// The name takes the place of one tab; a depth outside 0.._maxDepth gives only
				// tabs and no name.
				if (i == item.getDepthLevel())
				{
					builder.append(item.getName());
				}
				else
				{
					builder.append('\t');
				}
			}
			builder.append('\t');
			builder.append(item.getCrc());
			builder.append('\t');
			builder.append(item.getVersion());
			builder.append('\t');
			builder.append(item.getAuthor());
			builder.append('\t');
			builder.append(item.getLastModificationDate());
			builder.append('\t');
			builder.append(item.getComment());
			// CRLF after every row, so the result ends in an empty line; with no items it is
			// empty.
			builder.append('\r').append('\n');
		}
		return builder.toString();
	}

	/**
	 * An inner class to hold the data. 
	 */
	private class CRCTreeItem
	{
		private int _depthLevel;
		private String _name;
		private String _crc;
		private String _version;
		private String _author;
		private String _lastModificationDate;
		private String _comment;

		public CRCTreeItem(int depthLevel, String name, String crc,
				String version, String author, String lastModificationDate,
				String comment)
		{
			_depthLevel = depthLevel;
			_name = name;
			_crc = crc;
			_version = version;
			_author = author;
			_lastModificationDate = lastModificationDate;
			_comment = comment;
		}

		public int getDepthLevel()
		{
			return _depthLevel;
		}

		public String getName()
		{
			return _name;
		}

		public String getCrc()
		{
			return _crc;
		}

		public String getVersion()
		{
			return _version;
		}

		public String getAuthor()
		{
			return _author;
		}

		public String getLastModificationDate()
		{
			return _lastModificationDate;
		}

		public String getComment()
		{
			return _comment;
		}
	}
}
