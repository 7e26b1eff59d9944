package renretra;

/**
 * A converter that turns one configuration document (its JAXB model) into the binary form that
 * the safety controller loads. The build system creates converters by class name, so an
 * implementation needs a public constructor without arguments.
 */
public interface XML2Binary
{
	/**
	 * @param jaxbDocument the JAXB model of the document
	 * @param xmlDocument the XML text of the same document, given only for the fail-safe channel
	 *            (null otherwise); the converter then also converts the document read back from
	 *            this text and refuses a result that differs
	 * @return the binary content
	 */
	byte[] convertContent(Object jaxbDocument, String xmlDocument);
}
