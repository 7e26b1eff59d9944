package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;

import java.util.Comparator;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Compare method specialization for build steps
 *
 */

public class OrderedBuild implements Comparator<IConfigurationElement> {

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(IConfigurationElement first, IConfigurationElement second) {
		// OPCServerBuild sorts after and DiagBuild before all other build steps;
		// steps of the same kind compare equal.
		BuildModel buildModel0 = new BuildModel(first);
		BuildModel buildModel1 = new BuildModel(second);
		return rank(buildModel0) - rank(buildModel1);
	}

	private static int rank(BuildModel buildModel) {
		if(buildModel.get_model().getClass().getSimpleName().equals("OPCServerBuild"))
		{
			return 1;
		}
		else if(buildModel.get_model().getClass().getSimpleName().equals("DiagBuild"))
		{
			return -1;
		}
		return 0;
	}
	
}
