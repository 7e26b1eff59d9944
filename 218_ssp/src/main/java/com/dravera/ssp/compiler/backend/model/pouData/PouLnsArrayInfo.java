/*
 * Ties a descriptor number to a list of ranges. The number is fixed at construction, and ranges
 * are added through the list returned by getRanges, which is the stored list itself.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsArrayInfo;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsRange;

import java.util.ArrayList;
import java.util.List;

public class PouLnsArrayInfo implements IPouLnsArrayInfo {

	private static final long serialVersionUID = -6796373324049699572L;
	private final int descriptorNr;
	private final ArrayList<IPouLnsRange> ranges = new ArrayList<IPouLnsRange>();

	public PouLnsArrayInfo(int descriptorNr) {
		this.descriptorNr = descriptorNr;
	}

	@Override
	public int getDescriptorNr() {
		return this.descriptorNr;
	}

	@Override
	public List<IPouLnsRange> getRanges() {
		return ranges;
	}

}
