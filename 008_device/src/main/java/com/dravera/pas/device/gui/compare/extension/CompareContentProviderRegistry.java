/*
 * A single-instance enum that, when constructed, fills its list with the handshakers registered
 * under the extension point id joined to the plugin prefix, read through ExtensionHelper using the
 * handshaker attribute.
 */
package com.dravera.pas.device.gui.compare.extension;

import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.ArrayList;
import java.util.List;

public enum CompareContentProviderRegistry
{
	INSTANCE;
	
	final String EXTENSION_POINT_ID="DeviceCompareContribution";
	final String ATTRIBUTE_HANDSHAKER="contributionHandshaker";
	
	final List<ICompareContributionHandshaker> _contributionHandshakers=new ArrayList<ICompareContributionHandshaker>();
	
	CompareContentProviderRegistry()
	{
		// The list is gathered once, in the constructor, and not refreshed later.
		gatherRegisteredHandshakers();
	}
	
	public List<ICompareContributionHandshaker> getContentHandshakers()
	{
		// Returns the shared list itself, so any change a caller makes to it changes the
		// registry's contents.
		return _contributionHandshakers;
	}
	
	private void gatherRegisteredHandshakers()
	{
		String extension = "com.dravera.pas.device.gui" + "." + EXTENSION_POINT_ID; //$NON-NLS-1$
		ExtensionHelper<ICompareContributionHandshaker> helper =	new ExtensionHelper<ICompareContributionHandshaker>(extension, ATTRIBUTE_HANDSHAKER); 
		_contributionHandshakers.addAll(helper.getList());
	}

}
