/*
 * Orders RAM variables by ascending offset within their instance. Entries with equal offsets
 * compare as 0, so a stable sort keeps them in input order.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;

import java.util.Comparator;

public class RamVariableComparator implements Comparator<IRamVariable> {

	@Override
	public int compare(IRamVariable ramVar1, IRamVariable ramVar2) {
		// Comparing the longs directly avoids casting their difference to int, which could
		// overflow and flip the sign.
		if(ramVar1.getOffsetInInstance()>ramVar2.getOffsetInInstance()){
			return 1;
		}else{
			if(ramVar1.getOffsetInInstance()<ramVar2.getOffsetInInstance()){
				return -1;
			}
			return 0;
		}
	}

}
