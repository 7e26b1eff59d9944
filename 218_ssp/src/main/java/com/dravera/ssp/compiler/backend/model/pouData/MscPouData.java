/*
 * Holds the generated data of one POU on one channel: its name, data access ID, data string,
 * descriptor list and LNS node list, all set once in the constructor. The partial LNS
 * configuration CRC is not supplied by the caller but computed on demand by passing this object to
 * PartialLnsConfigIDPouDataCalculator, which runs at most once per object.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.algorithms.PartialLnsConfigIDPouDataCalculator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.List;

public class MscPouData implements IMscPouData {

	private static final long serialVersionUID = 3213009967789740743L;
	private final String pouName;
	private final String dataAccessID;
	private final String pouData;
	private final EChannelIDs channelID;
	private final IBackendDescriptorDataList descriptorDataList;
	private List<IPouLnsNode> lnsNodeList;
	private final boolean lnsEnabled;
	private boolean partialLnsConfigCrcComputed = false;
	private Long partialLnsConfigCRC;

	public MscPouData(final String pouName,
			final EChannelIDs channelID, boolean lnsEnabled,
			final String pouData, final String dataAccessID,
			final IBackendDescriptorDataList descriptorDataList, List<IPouLnsNode> lnsNodeList) {
		// A null node list is rejected with IllegalArgumentException, while a null descriptor list
		// is replaced by an empty DescriptorDataList, so getDescriptorDataList never returns null.
		if (lnsNodeList == null) {
			throw new IllegalArgumentException("Expected argument `pouLnsNodes` to be non-null.");
		}
		this.pouName = StringCache.intern(pouName);
		this.channelID = channelID;
		this.lnsEnabled= lnsEnabled;
		this.dataAccessID = StringCache.intern(dataAccessID);
		this.pouData = pouData;
		this.descriptorDataList = (descriptorDataList != null
				? descriptorDataList
				: new DescriptorDataList());
		this.lnsNodeList = lnsNodeList;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	public String getDataAccessID() {
		return dataAccessID;
	}

	public String getPouData() {
		return pouData;
	}

	public EChannelIDs getChannelID() {
		return channelID;
	}

	public IBackendDescriptorDataList getDescriptorDataList() {
		return descriptorDataList;
	}

	public List<IPouLnsNode> getLnsNodeList() {
		return lnsNodeList;
	}

	public String getLnsTypeName() {
		// Gives the lower-cased POU name only when LNS is enabled and null otherwise; for a POU
		// named Motor it returns motor.
		return this.lnsEnabled ? pouName.toLowerCase() : null;
	}

	/**
	 * Computes the partial LNS configuration CRC of this POU on first use and caches it.
	 *
	 * @return The partial LNS configuration CRC of this POU.
	 */
	public Long getPartialLnsConfigCRC() {
		// A separate flag, rather than a null check on the cached value, keeps a null result from
		// rerunning the calculator; the value is not refreshed if the node list or descriptors
		// change later.
		if (!partialLnsConfigCrcComputed) {
			this.partialLnsConfigCRC = new PartialLnsConfigIDPouDataCalculator(this).calculateID();
			this.partialLnsConfigCrcComputed = true;
		}
		return this.partialLnsConfigCRC;
	}
}
