package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.algorithms.PartialLNSConfigIDInstanceTableCalculator;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;

/**
 *
 * This class represents the instance table for a single MSC
 *
 */
public class MscInstanceTable implements IMscInstanceTable {


	/**
	 * Serialized with the output model; keep the ID in step with field changes.
	 */
	private static final long serialVersionUID = 6743238014534469010L;

	/**
	 * The reference to the instance table which represents this MSC
	 */
	private final IFlatInstanceTable instanceTable;

	/**
	 * The channel ID of this instance table
	 */
	private final EChannelIDs channelID;


	/**
	 * The calculated partial LNS config CRC of this instance table
	 */
	private Long partialLnsConfigCRC;

	/**
	 * Indicates that the partial LNS config CRC was calculated
	 */
	private boolean partialLnsConfigCalculated = false;



	/**
	 * Create a new Instance table of one MSC
	 * @param instanceTable The instance table of the merged instance table
	 * @param channelID The channel ID which was assigned to the instance table
	 */
	public MscInstanceTable(final IFlatInstanceTable instanceTable, final EChannelIDs channelID) {
		super();
		this.instanceTable = instanceTable;
		this.channelID = channelID;
	}


	/**
	 * Gets the instance table which represents this MSC
	 * @return The instance table
	 */
	@Override
	public IFlatInstanceTable getInstanceTable() {
		return instanceTable;
	}


	/**
	 * Gets the channel ID of this instance table
	 * @return The channel ID for this instance table
	 */
	public EChannelIDs getChannelID() {
		return channelID;
	}


	/**
	 * Gets the calculated CRC for this (single) instance table
	 * @return The calculated CRC
	 */
	public Long getPartialLnsConfigCRC() {
		// The CRC is computed once on first access and cached; later changes to the referenced
		// instance table are not reflected.
		if (!partialLnsConfigCalculated) {
			final PartialLNSConfigIDInstanceTableCalculator calculator = new PartialLNSConfigIDInstanceTableCalculator(this);
			this.partialLnsConfigCRC = calculator.calculateID();
			// A separate flag is used instead of a null check, so a null result from the
			// calculator is cached too and not recomputed.
			this.partialLnsConfigCalculated = true;
		}
		return this.partialLnsConfigCRC;
	}

}
