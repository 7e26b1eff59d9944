/*
 * Chooses the builder for the data broker configuration document from the document converter
 * version that the DDF service reports for a device, then lets that builder produce the document.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerProperties;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerXmlDocumentModelBuilder_V01;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerXmlDocumentModelBuilder_V10;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

public class DataBrokerXmlDocumentBroker
{

	/**
	 * Builds the data broker configuration document with the builder matching the device's document converter version.
	 * 
	 * @param networkEntity
	 * @param _context
	 * @param databroker 
	 * @return the data broker configuration document
	 */
	public static SSPDocumentType getDBConfig(PilzDevice networkEntity, BuildContext<?> _context, DataBroker databroker)
	{
		IDDFService ddf = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// The version is looked up by the device order number as a string, the firmware release
		// cycle number as an int, the data broker entity name and its document type.
		String documentConverterVersion2 = ddf.getDocumentConverterVersion(String.valueOf(networkEntity.getDeviceOrderNumber()),
				(int)networkEntity.getFirmwareInformation().getReleaseCycleNumber(), SystemEntityNames.DATA_BROKER_ENTITY, DataBrokerProperties.DOCUMENT_TYPE);

		// Only the exact string "1.0" selects the V10 builder. Any other value, such as "1.1" or
		// "0.1", falls back to the V01 builder.
		if (documentConverterVersion2.equals("1.0")) //$NON-NLS-1$
		{
			return new DataBrokerXmlDocumentModelBuilder_V10().getDBXmlModel(_context, databroker);
		}
		else
		{
			return new DataBrokerXmlDocumentModelBuilder_V01().getDBXmlModel(_context, databroker);
		}

	

	}
}
