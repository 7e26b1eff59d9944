/*
 * Accepts an object only when the unwrapped value is an AbstractBlock whose block type equals 87;
 * every other input, including null, is rejected.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class FS_RobotSafeguardFilter extends AbstractFilter {
	@Override
	public boolean select(Object toTest) {
		Object o = unwrap(toTest);
		if ((o != null) && (o instanceof AbstractBlock) && (((AbstractBlock) o).getBlockType() == 87)) {
			return true;
		}

		return false;
	}

}
