/*
 * Marshals the JAXB model under a fixed root element named document and returns those XML bytes as
 * the binary. One JAXB context is cached per list of classes in a concurrent map. For an
 * SSPDocumentType, the class of its any content is added, walking up to the nearest class that
 * carries a JAXB annotation, so that the context can write the content.
 */
package renretra.xml2bin_base;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/**
 * The converter of a document that has no converter of its own (the XML to binary converter
 * falls back to it for a blank converter name, and a device description may name it): the
 * binary stands for the document, as the XML text of its model, so distinct documents get
 * distinct binaries; as a document referenced by content it contributes none.
 */
public class XML2BIN_DUMMY implements XML2Binary, IXML2BIN_DATAFLOW
{
	/** Per document class and content class, the JAXB context that writes them. */
	private static final Map<List<Class<?>>, JAXBContext> CONTEXTS = new ConcurrentHashMap<List<Class<?>>, JAXBContext>();

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public byte[] convertContent(Object jaxbDocument, String xmlDocument)
	{
		// A mutable list, because the content class may be added. The list itself is the cache key
		// and is compared element by element.
		final List<Class<?>> classes = new ArrayList<Class<?>>(List.of(jaxbDocument.getClass()));
		if (jaxbDocument instanceof SSPDocumentType)
		{
			// a builder may hand in a subclass of the model's class, which JAXB writes as that class
			Class<?> content = ((SSPDocumentType) jaxbDocument).getDocumentContent().getDocumentContentAny().getAny().getClass();
			// Stops at the first class annotated with XmlType or XmlRootElement; a class that has
			// either annotation is kept as it is.
			while (!content.isAnnotationPresent(XmlType.class) && !content.isAnnotationPresent(XmlRootElement.class))
			{
				content = content.getSuperclass();
			}
			classes.add(content);
		}
		try
		{
			JAXBContext context = CONTEXTS.get(classes);
			if (context == null)
			{
				context = JAXBContext.newInstance(classes.toArray(new Class<?>[0]));
				CONTEXTS.put(classes, context);
			}
			final ByteArrayOutputStream binary = new ByteArrayOutputStream();
			// Wrapping the model in a JAXBElement lets classes without XmlRootElement be written.
			// The root name is the same for every document type, so only the content tells
			// documents apart.
			context.createMarshaller().marshal(new JAXBElement(new QName("document"), jaxbDocument.getClass(), jaxbDocument), binary);
			return binary.toByteArray();
		}
		catch (JAXBException e)
		{
			throw new IllegalStateException("The document cannot be written: " + e.getMessage(), e);
		}
	}

	@Override
	public Object getDataContent(Object jaxbDocument, String xmlDocument, String targetDocumentType)
	{
		return null;
	}
}
