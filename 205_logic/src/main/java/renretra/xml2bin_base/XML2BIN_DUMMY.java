package renretra.xml2bin_base;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/**
 * The converter of a document that has no converter of its own (the XML to binary converter
 * falls back to it for a blank converter name, and a device description may name it): the
 * document gets no binary content, and as a document referenced by content it contributes none.
 */
public class XML2BIN_DUMMY implements XML2Binary, IXML2BIN_DATAFLOW
{
	@Override
	public byte[] convertContent(Object jaxbDocument, String xmlDocument)
	{
		return new byte[0];
	}

	@Override
	public Object getDataContent(Object jaxbDocument, String xmlDocument, String targetDocumentType)
	{
		return null;
	}
}
