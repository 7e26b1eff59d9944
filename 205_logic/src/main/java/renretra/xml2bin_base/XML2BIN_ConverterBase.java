/*
 * convertContent gives each call a fresh serializer set up from getConvParam, lets the subclass
 * write into it and copies the bytes. When XML text is given, the text is unmarshalled with JAXB
 * into the document's class and passed to getConverter's convertContent with null text. The two
 * byte arrays must be equal or the call throws. m_serializer is replaced on every call, so a
 * converter that returns itself from getConverter has the field overwritten by the second pass.
 */
package renretra.xml2bin_base;

import java.io.StringReader;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import renretra.XML2Binary;

/**
 * Base of the document converters. A subclass writes the binary form of its document type into
 * the serializer {@link #m_serializer}; this class sets the serializer up from the conversion
 * parameters and, for the fail-safe channel, converts the document a second time from its XML
 * text and refuses the result unless both conversions give the same bytes.
 */
public abstract class XML2BIN_ConverterBase
{
	private static final String PARAM_ENDIANESS = "endianes";
	private static final String PARAM_ALIGNMENT = "alignment";

	/** The output of the conversion that runs. */
	protected XML2BIN_Serializer m_serializer;

	/** The package of the JAXB model (its ObjectFactory) of the converted document type. */
	private final Package m_modelPackage;

	protected XML2BIN_ConverterBase(Package modelPackage)
	{
		m_modelPackage = modelPackage;
	}

	/**
	 * Writes the binary content of the document into {@link #m_serializer}.
	 *
	 * @param _JXBDoc the JAXB model of the document
	 */
	protected abstract void generateBinSpecificContent(Object _JXBDoc);

	/**
	 * @return the parameters of the layout the converter writes, as "name=value;" pairs
	 *         (e.g. "endianes=0;alignment=4;")
	 */
	protected abstract String getConvParam();

	/**
	 * @return the converter that converts the document read back from its XML text
	 */
	protected abstract XML2Binary getConverter();

	/**
	 * @see XML2Binary#convertContent(Object, String)
	 */
	public byte[] convertContent(Object jaxbDocument, String xmlDocument)
	{
		if (jaxbDocument == null)
		{
			throw new IllegalArgumentException("No document to convert");
		}
		// A new serializer per call, so bytes from an earlier conversion never appear in this one.
		m_serializer = createSerializer();
		generateBinSpecificContent(jaxbDocument);
		// Copied before the check pass, because that pass may replace m_serializer when
		// getConverter returns this object.
		final byte[] binary = m_serializer.toByteArray();

		if (xmlDocument != null)
		{
			// Null text for the second pass makes it return its bytes without checking again, so
			// the check does not recurse.
			final byte[] check = getConverter().convertContent(readBack(xmlDocument, jaxbDocument.getClass()), null);
			if (!Arrays.equals(binary, check))
			{
				throw new IllegalStateException("The conversion of the XML text of the document differs from the conversion of its model ("
						+ getClass().getName() + ")");
			}
		}
		return binary;
	}

	/**
	 * A serializer set up from the conversion parameters.
	 */
	private XML2BIN_Serializer createSerializer()
	{
		final XML2BIN_Serializer serializer = new XML2BIN_Serializer();
		final String params = getConvParam();
		if (params != null)
		{
			// Example: "endianes=0;alignment=4;channel=1;" sets little endian and alignment 4.
			// channel and any other name are ignored, a part without '=' is skipped, and a
			// non-numeric value throws NumberFormatException.
			for (String param : params.split(";"))
			{
				final int eq = param.indexOf('=');
				if (eq < 0)
				{
					continue;
				}
				final String name = param.substring(0, eq).trim();
				final String value = param.substring(eq + 1).trim();
				if (PARAM_ENDIANESS.equals(name))
				{
					serializer.setEndianes(Integer.parseInt(value));
				}
				else if (PARAM_ALIGNMENT.equals(name))
				{
					serializer.setAlignment(Integer.parseInt(value));
				}
			}
		}
		return serializer;
	}

	/**
	 * Reads the document back from its XML text with the JAXB model of the converted document
	 * type; the root element of the text may be any element of the document's type.
	 */
	private Object readBack(String xmlDocument, Class<?> documentClass)
	{
		try
		{
			// The context path is the model package, plus the document class's package when that
			// differs, joined with ':' as JAXB context paths are.
			String contextPath = m_modelPackage.getName();
			final Package documentPackage = documentClass.getPackage();
			if (documentPackage != null && !documentPackage.getName().equals(contextPath))
			{
				contextPath = contextPath + ":" + documentPackage.getName();
			}
			final JAXBContext context = JAXBContext.newInstance(contextPath, documentClass.getClassLoader());
			// Unmarshalling with a declared type binds the root element to documentClass whatever
			// the element's name.
			final JAXBElement<?> read = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xmlDocument)), documentClass);
			return read.getValue();
		}
		catch (JAXBException e)
		{
			throw new IllegalStateException("The XML text of the document cannot be read: " + e.getMessage(), e);
		}
	}
}
