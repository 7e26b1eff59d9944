package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.Collection;

/**
 * This interface grant access to a library The library is a pool of source code
 *
 */
public interface ILibAdapter
{
	/**
	 * Loads the source code specified by the pou name
	 * 
	 * @param pouName
	 *            Name of the POU that match the code
	 * @param channelId
	 *            the channel in which to search
	 * @return returns the source code
	 */
	ISourceDocument getSource(String pouName, EChannelIDs channelId);

	/**
	 * Loads the binaries specified by the pou name
	 * 
	 * @param pouName
	 *            Name of the POU that match the binary
	 * @return returns the binaries
	 */
	IBinaryCodeListing getBinaries(String pouName);

	/**
	 * Loads the dependencies specified by the pou name
	 * 
	 * @param pouName
	 *            Name of the POU
	 * @return returns the POU and all referenced POUs
	 */
	Collection<String> getNamedPouAndAllNamedReferencedPous(String pouName);
}
