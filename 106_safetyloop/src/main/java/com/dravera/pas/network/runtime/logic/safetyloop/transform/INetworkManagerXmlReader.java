package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

/**
 * Reads a network manager SSP document; one implementation exists per document version, chosen by
 * NetworkManagerXMLReaderFactory.
 */
public interface INetworkManagerXmlReader {

	/**
	 * Transform the XML SSP document of a device into a
	 * {@link NetworkManagerSystemEntity}.
	 * 
	 * @param shadowDevice
	 *            - The shadow device the document belongs to.
	 * @param sspDocument
	 *            - The XML SSP document to be converted.
	 * @return The converted network manager entity.
	 */
	public NetworkManagerSystemEntity transformXMLtoRuntime(PilzDevice shadowDevice, SSPDocumentType sspDocument);

	/**
	 * Retrieve a base cycle time stored in the XML SSP Document.
	 *
	 * @param nwsspDocument
	 *            The XML SSP document representation.
	 *
	 * @return The base cycle time value.
	 */
	public long getBaseCycleTime(SSPDocumentType nwsspDocument);

	/**
	 * Add all the consumptions that belong to the NetworkManager that are available
	 * to SPDOs and connections entities. Use the consumptions populated from
	 * devices to set the correct values n the fs_rx_spdo_list
	 *
	 * @param nwMgr
	 *            the NetworkManagerSystemEntity being built.
	 *
	 */
	public void addConsumptions(NetworkManagerSystemEntity nwMgr);

}
