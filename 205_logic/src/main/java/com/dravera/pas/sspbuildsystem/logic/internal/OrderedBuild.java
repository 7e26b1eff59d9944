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
		// Only the first element is looked at, so OPCServerBuild sorts after and DiagBuild before
		// whatever it is compared with. Since compare(a,b) is not the negation of compare(b,a),
		// the order this produces depends on the sort algorithm.
		BuildModel buildModel0 = new BuildModel(first);
		
		if(buildModel0.get_model().getClass().getSimpleName().equals("OPCServerBuild"))
		{
			return 1;
		}
		else if(buildModel0.get_model().getClass().getSimpleName().equals("DiagBuild"))
		{
			return -1;
		}
		return 0;
	}
	
}
