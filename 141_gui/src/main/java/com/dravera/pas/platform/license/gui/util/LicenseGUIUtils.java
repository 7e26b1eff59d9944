/*
 * Swaps an English license-type phrase inside a description for its localised label from Messages.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.license.gui.internal.resources.Messages;

/**
 * Utility class to put any needed license-specific code in.
 * 
 */
public class LicenseGUIUtils {

	public String internationaliseDescription(String description) {

		String internationalisedDescription = "";
		
		// Longer phrases are tested before "USB" and "Disk", so "Disk (Time Limited)" is replaced
		// whole rather than leaving " (Time Limited)" behind. Only the first matching phrase is
		// replaced, and a description with none returns the empty string, not the input.
		if (description.contains("USB (Time Limited)")) {
			internationalisedDescription = description.replace("USB (Time Limited)", Messages.LICENSE_TYPE_USB_TIME_LIMITED_TABLE_LABEL);
		} else if (description.contains("Emergency")) {
			internationalisedDescription = description.replace("Emergency", Messages.LICENSE_TYPE_TELEPHONE_TABLE_LABEL);
		} else if (description.contains("Disk (Time Limited)")) {
			internationalisedDescription = description.replace("Disk (Time Limited)", Messages.LICENSE_TYPE_DISK_TIME_LIMITED_TABLE_LABEL);
		} else if (description.contains("Disk")) {
			internationalisedDescription = description.replace("Disk", Messages.LICENSE_TYPE_DISK_TABLE_LABEL);
		}  else if (description.contains("USB")) {
			internationalisedDescription = description.replace("USB", Messages.LICENSE_TYPE_USB_TABLE_LABEL);
		}
		
		return internationalisedDescription;
	}
	
}
