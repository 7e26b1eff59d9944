/*
 * Accepts an object only when the unwrapped value is an AbstractBlock whose block type equals 88;
 * anything else, including null, is rejected.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class FS_BrakeTestMonitoringFilter extends AbstractFilter {
	@Override
	public boolean select(Object toTest) {
		Object o = unwrap(toTest);
		if ((o != null) && (o instanceof AbstractBlock) && (((AbstractBlock) o).getBlockType() == 88)) {
			return true;
		}

		return false;
	}
}
