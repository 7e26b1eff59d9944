/*
 * Contract for checking and saving a CRC of an XML model resource by name, and for flagging its
 * project corrupt.
 */
package com.dravera.pas.platform.core.model.crc.provider;

import org.eclipse.emf.ecore.xmi.XMLResource;

public interface IModelCRCProvider
{
	public void verifyCRC(XMLResource model, String resourceName);
		
	public void saveCRC(XMLResource model, String resourceName);
	
	public void setPasProjectCorrupt(String resourceName);
	
}
