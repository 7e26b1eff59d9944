/*
 * Turns "key=value;key=value" text into KeyValue entries and looks up a value by key.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyValueParser
{
	public static List parseKeyValues(String kvs)
	{
		List key_value_list = null;

		if (kvs.isEmpty())
		{
			return null;
		}

		key_value_list = new ArrayList();

		String[] kv_list = kvs.split(";");

		for (int i = 0; i < kv_list.length; i++)
		{
			// A single bad entry voids the whole list: "a=1;b" splits "b" into one part and
			// "a=1=2" into three, and both return null.
			String[] kv = kv_list[i].split("=");

			if (kv.length != 2)
			{
				return null;
			}

			key_value_list.add(new KeyValue(kv[0], kv[1]));
		}

		return key_value_list;
	}

	public static String findValue(List kvList, String needle)
	{
		if (kvList == null)
		{
			return null;
		}

		Iterator iter = kvList.iterator();

		while (iter.hasNext())
		{
			KeyValue kv = (KeyValue) iter.next();

			// Matching is exact and case-sensitive, and the first matching entry wins.
			if (kv.key.compareTo(needle) == 0)
			{
				return kv.value;
			}
		}

		return null;
	}

}
