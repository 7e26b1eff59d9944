package com.dravera.pas.motion.common.logic;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;

/**
 * The ExpansionCardMap class provides a map between firmware values used for identifying the product's expansion cards and message-capable
 * user-friendly names of these expansion cards.
 */
public final class ExpansionCardMap
{
	/**
	 * Maps a firmware option string prefix to a display name; UNKNOWN_CARD has an empty prefix and
	 * must stay last.
	 */
	public static enum ExpansionCardType
	{
		NONE("H0000", Messages.ExpansionCard_None), DA1("H8400", Messages.ExpansionCard_DA1), D1("H01", Messages.ExpansionCard_D1),
		/**
		 * Two option values share the same PROFIBUS display name, so reverse lookups by name
		 * cannot tell them apart.
		 */
		PROFIBUS("H02", Messages.ExpansionCard_PROFIBUS), PROFIBUS2("H0C", Messages.ExpansionCard_PROFIBUS),
		PROFINET("H25", Messages.ExpansionCard_PROFINET), SERCOS("H03", Messages.ExpansionCard_SERCOS),
		DEVICENET("H06", Messages.ExpansionCard_DeviceNet), PRIMO("H8100", Messages.ExpansionCard_Primo),
		POSIO("H20", Messages.ExpansionCard_POSIO), SAFETYCARD("H21", Messages.ExpansionCard_SafetyCard),
		UNKNOWN_CARD("", "?");
		private String optionValue;
		private String userFriendlyName;

		private ExpansionCardType(final String pOptionName, final String pUserFriendlyName)
		{
			optionValue = pOptionName;
			userFriendlyName = pUserFriendlyName;
		}

		public String getOptionValue()
		{
			return optionValue;
		}

		public String getUserFriendlyName()
		{
			return userFriendlyName;
		}
	}

	/**
	 * Throws on a null option. An empty option means NONE, and an unmatched one means
	 * UNKNOWN_CARD.
	 */
	public static ExpansionCardType getExpansionCardType(final String option)
	{
		ExpansionCardType oldCardType = ExpansionCardType.UNKNOWN_CARD;
		if (option.length() != 0)
		{
			// Matching is by prefix in declaration order, so the first constant whose value starts
			// the option wins; UNKNOWN_CARD's empty prefix matches anything that gets this far.
			for (final ExpansionCardType newCardType : ExpansionCardType.values())
			{
				if (option.startsWith(newCardType.getOptionValue()))
				{
					oldCardType = newCardType;
					break;
				}
			}
		}
		else
		{
			oldCardType = ExpansionCardType.NONE;
		}
		return oldCardType;
	}

	/**
	 * get user friendly Name for Expansion Card
	 *
	 * @param firmwareValue
	 * @return the name of the expansion card or an empty string if the firmware value is null or empty
	 */
	public static String getExpansionCardName(final String firmwareValue)
	{
		String expansionCardName = "";
		// Null and empty input return an empty string here, unlike getExpansionCardType, which
		// maps empty input to NONE.
		if ((firmwareValue == null) || firmwareValue.equals(""))
		{
			return expansionCardName;
		}
		// An exact match is tried first; the substring search below is only a fallback.
		expansionCardName = findUserFriendlyName(firmwareValue);

		if ((expansionCardName == null) || expansionCardName.equals(""))
		{
			for (final ExpansionCardType type : ExpansionCardType.values())
			{
				// The UNKNOWN_CARD empty value is contained in every string, so the fallback never
				// finds nothing, and any unmatched value yields "?".
				if (firmwareValue.contains(type.getOptionValue()))
				{
					return type.getUserFriendlyName();
				}
			}
		}
		return expansionCardName;
	}

	/**
	 * Returns the empty string when no option value equals the input exactly.
	 */
	private static String findUserFriendlyName(final String optionValue)
	{
		String userFriendlyName = "";
		for (final ExpansionCardType type : ExpansionCardType.values())
		{
			if (type.getOptionValue().equals(optionValue))
			{
				userFriendlyName = type.getUserFriendlyName();
				break;
			}
		}
		return userFriendlyName;
	}

	/**
	 * check for Expansion Card tab configuration name which is equal to user friendly name of Expansion Card. To aid check card does not have to present in
	 * drive
	 *
	 * @param tabNameToCheck
	 * @return true if tabNameToCheck is an expansion card configuration area tab name otherwise false
	 */
	public static boolean isExpansionCardTabTitle(final String tabNameToCheck)
	{
		boolean isExpansionCardTabName = false;
		if (tabNameToCheck == null || tabNameToCheck.isEmpty())
		{
			return isExpansionCardTabName;
		}
		for (final ExpansionCardType type : ExpansionCardType.values())
		{
			// The comparison ignores case and also matches the "?" name of UNKNOWN_CARD.
			if (type.getUserFriendlyName().equalsIgnoreCase(tabNameToCheck))
			{
				isExpansionCardTabName = true;
				break;
			}
		}
		return isExpansionCardTabName;
	}

	/**
	 * Throws on a null card type.
	 */
	public static String getExpansionCardTabName(final ExpansionCardType cardType)
	{
		return cardType.getUserFriendlyName();
	}
}
