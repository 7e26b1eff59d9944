/*
 * Converts an XML document model to binary content, using a converter class chosen at run time by
 * its name. The public static instance serves as a shared default.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2Binary;

public class DefaultConverter implements IXMLToBinConverter
{
	public static DefaultConverter instance = new DefaultConverter();

	@Override
	public byte[] convert(IPasProject pasProject, String converterClassName, SSPDocumentType xmlModel, String xmlModelStr, String entityName) throws PASException
	{
		byte[] binContent = null;
		try
		{
			// Loads the named class, creates it through its no-argument constructor and casts it
			// to XML2Binary.
			XML2Binary xml2binconv = (XML2Binary) Class.forName(converterClassName).newInstance();

			// Only the FS entity gets an XML string serialized from the model. For all other
			// entities the string is set to null, and the converter receives only the model.
			if (entityName.equals(Fsst.FS.getName()))
			{

				xmlModelStr = DocumentUtils.toXMLStr(xmlModel, xmlModelStr);
			}
			else
			{
				xmlModelStr = null;

			}

			binContent = xml2binconv.convertContent(xmlModel, xmlModelStr);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(DefaultConverter.class).error(e.getMessage(), e);

			// Any failure, including a missing class, a failed instantiation, a wrong type or a
			// conversion error, is logged and rethrown as a PASException.
			throw new PASException(e.getLocalizedMessage(), e);

		}

		return binContent;
	}

	@Override
	public void handleNewBinaryFileCreatedEvent(String binaryFilePath, String entityName)
	{

	}

}
