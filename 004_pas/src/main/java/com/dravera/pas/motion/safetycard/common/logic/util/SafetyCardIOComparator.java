package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.Comparator;

public class SafetyCardIOComparator implements Comparator<Object>
{
	@Override
	public int compare(Object o1, Object o2)
	{
		// -1 is returned whenever either object is not a SafetyCardIO or has a null or empty
		// address. Such pairs compare as "less" in both directions.
		int returnvalue = -1;
		if (o1 instanceof SafetyCardIO && o2 instanceof SafetyCardIO)
		{
			SafetyCardIO s1 = (SafetyCardIO) o1;
			SafetyCardIO s2 = (SafetyCardIO) o2;
			String address1 = s1.getAddress();
			String address2 = s2.getAddress();
			if (address1 == null || address1.equals("") || address2 == null || address2.equals("")) ///$NON-NLS-1$ //$NON-NLS-2$
				;
			else
			{
				// Addresses must parse as ints; otherwise NumberFormatException escapes the
				// comparator.
				int s1Add = Integer.parseInt(address1);
				int s2Add = Integer.parseInt(address2);

				// Only equal IO types with a strictly greater first address yield 1. Equal
				// addresses and differing types give -1, never 0.
				if (s1.getIoType() == s2.getIoType())
				{
					if (s1Add > s2Add)
					{
						returnvalue = 1;
					}
				}
			}
		}
		return returnvalue;
	}

}
