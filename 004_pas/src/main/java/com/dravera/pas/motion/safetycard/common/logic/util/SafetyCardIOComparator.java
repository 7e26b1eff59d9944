package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.Comparator;

public class SafetyCardIOComparator implements Comparator<Object>
{
	@Override
	public int compare(Object o1, Object o2)
	{
		// Objects that are not a SafetyCardIO or have a null or empty address sort before all
		// others and compare as equal to each other.
		int returnvalue = Boolean.compare(hasAddress(o1), hasAddress(o2));
		if (returnvalue == 0 && hasAddress(o1))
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

				// IOs are ordered by their IO type, and IOs of the same type by their numeric
				// address; equal types and addresses give 0.
				returnvalue = s1.getIoType().compareTo(s2.getIoType());
				if (returnvalue == 0)
				{
					returnvalue = Integer.compare(s1Add, s2Add);
				}
			}
		}
		return returnvalue;
	}

	private static boolean hasAddress(Object o)
	{
		if (!(o instanceof SafetyCardIO))
			return false;
		String address = ((SafetyCardIO) o).getAddress();
		return address != null && !address.equals(""); //$NON-NLS-1$
	}

}
