package renretra;

/**
 * A converter that provides the data flow content a referenced document contributes to the
 * document that references it by content (one channel of an SSPDocRefContent block). The build
 * system creates converters by class name, so an implementation needs a public constructor
 * without arguments.
 */
public interface IXML2BIN_DATAFLOW
{
	/**
	 * @param jaxbDocument the JAXB model of the referenced document
	 * @param xmlDocument the XML text of the same document, given only for the fail-safe channel
	 *            (null otherwise)
	 * @param targetDocumentType the content type the referencing document asks for
	 * @return the content that is put into the referencing block
	 */
	Object getDataContent(Object jaxbDocument, String xmlDocument, String targetDocumentType);
}
