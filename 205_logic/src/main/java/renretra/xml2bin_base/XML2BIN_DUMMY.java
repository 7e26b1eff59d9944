package renretra.xml2bin_base;

import renretra.XML2Binary;

/**
 * The converter of a document that has no converter of its own (the XML to binary converter
 * falls back to it for a blank converter name, and a device description may name it): the
 * document gets no binary content.
 */
public class XML2BIN_DUMMY implements XML2Binary
{
	@Override
	public byte[] convertContent(Object jaxbDocument, String xmlDocument)
	{
		return new byte[0];
	}
}
