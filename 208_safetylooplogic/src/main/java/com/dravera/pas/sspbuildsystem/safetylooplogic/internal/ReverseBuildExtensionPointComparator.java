/*
 * Orders extension configuration elements by contributor name. Contributors missing from the fixed
 * list sort first, in natural string order. Listed contributors follow in the reverse of list
 * order, so the first entry sorts last.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.internal;

import java.util.Comparator;

import org.eclipse.core.runtime.IConfigurationElement;

public class ReverseBuildExtensionPointComparator implements Comparator<IConfigurationElement>
{

	/**
	 * Position matters: an entry earlier in this array is ordered after any entry listed below it.
	 */
	private String[] PRE_R12_EXTENSION_POINT_ORDER =
		{
			"com.dravera.pas.hal.builder.runtime.safetyloop.reversebuild.ReverseBuilder", "com.dravera.pas.hwconfig.safetyloop.ReverseBuilder",
			"com.dravera.pas.iec1131.logic.build.IEC1131BuildProvider", "com.dravera.pas.network.runtime.logic.safetyloop.reverse.ReverseBuildProvider",
			"com.dravera.pas.pmulti.logic.crc.ReverseBuilder", "com.dravera.pas.profisafe.runtime.safetyloop.ProfisafeReverseBuilder"
		};

	@Override
	public int compare(IConfigurationElement configElem1, IConfigurationElement configElem2)
	{
		// The first listed contributor found decides: that element is ordered after the other one
		for (String orderString : PRE_R12_EXTENSION_POINT_ORDER)
		{
			if (configElem1.getContributor().getName().equals(orderString))
			{
				return 1;
			}
			else if (configElem2.getContributor().getName().equals(orderString))
			{
				return -1;
			}
		}
		// Reached only when neither contributor is listed; for example "a.b" sorts before "a.c".
		return configElem1.getContributor().getName().compareTo(configElem2.getContributor().getName());
	}

}
