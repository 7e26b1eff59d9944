/*
 * Pulls document metadata out of an XML file or string with a StAX cursor and collects it in a
 * DocumentInfoHolder, which is returned as the XmlDocument. readDocument scans the events and
 * hands the same cursor to a nested reader for DocumentRootInfo, DocumentHeader or
 * DocumentContent, and all of them fill the one holder. Each nested reader loops until the end tag
 * of its own element and returns with the cursor still on it. The caller's next() then moves past
 * that tag. Reading ends as soon as DocumentContent has been handled, so nothing after it is
 * parsed.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.DocumentInfoHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Helper to read the document information out of a file or a string.
 * 
 */
public class DocumentReader {
	
	/**
	 * Reads the file contents into a new document.
	 * @param xmlFile The file to parse.
	 * @return The document that this file contained.
	 * @throws SafetyloopException If the file couldn't be read or threw a stream exception.
	 */
	public XmlDocument readFile(File xmlFile) throws SafetyloopException {
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// With external entities off, entity references to outside resources are not fetched
			// while reading.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			InputStream is = null;
			XMLStreamReader reader = null;
			try {
				is = new BufferedInputStream(new FileInputStream(xmlFile));
				reader = factory.createXMLStreamReader(is);
				// Returning from inside the try still runs the finally block, so the reader and
				// the file stream are closed before the caller gets the document.
				return readDocument(reader);
			}
			finally {
				// The StAX reader does not close the stream it reads, so the stream is closed on
				// its own after the reader.
				if (reader != null) reader.close();
				if (is != null) is.close();
			}
		}
		catch (FileNotFoundException e) {
			throw new SafetyloopException(e);
		}
		catch (XMLStreamException e) {
			throw new SafetyloopException(e);
		}
		catch (IOException e) {
			throw new SafetyloopException(e);
		}
	}
	
	/**
	 * Reads the xml string contents into a new document.
	 * @param xmlString The xml string to parse.
	 * @return The document that this string contained.
	 * @throws SafetyloopException If the string couldn't be read or threw a stream exception.
	 */
	public XmlDocument readString(String xmlString) throws SafetyloopException {
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			Reader is = null;
			XMLStreamReader reader = null;
			try {
				is = new BufferedReader(new StringReader(xmlString));
				reader = factory.createXMLStreamReader(is);
				return readDocument(reader);
			}
			finally {
				if (reader != null) reader.close();
				if (is != null) is.close();
			}
		}
		catch (XMLStreamException e) {
			throw new SafetyloopException(e);
		}
		catch (IOException e) {
			throw new SafetyloopException(e);
		}
	}

	/**
	 * The current event is examined before next() is called. A fresh reader starts on
	 * START_DOCUMENT, so the first event is checked and then the loop advances from there.
	 */
	private XmlDocument readDocument(XMLStreamReader xmlStreamReader) throws XMLStreamException {
		DocumentInfoHolder infoHolder = new DocumentInfoHolder();
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					String elementName = xmlStreamReader.getLocalName();
					// The schema location is read from the XMLSchema-instance namespace. For
					// example, xsi:noNamespaceSchemaLocation="a.xsd" stores "a.xsd", and a missing
					// attribute stores null. There is no break here; the later name checks fail
					// for Document and the break after them applies.
					if (elementName.equals("Document")) {
						infoHolder.setDocXSD(
							xmlStreamReader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation"));
					}
					// The nested reader leaves the cursor on </DocumentRootInfo>. The break drops
					// to next(), which steps past that tag.
					if (elementName.equals("DocumentRootInfo")) {
						readDocumentRootInfo(xmlStreamReader, infoHolder);
						break;
					}
					if (elementName.equals("DocumentHeader")) {
						readDocumentHeader(xmlStreamReader, infoHolder);
						break;
					}
					if (elementName.equals("DocumentContent")) {
						readDocumentContent(xmlStreamReader, infoHolder);
						// Returning here ends the whole read once DocumentContent is handled,
						// whether or not END_DOCUMENT was reached.
						return infoHolder;
					}
					break;
				case XMLStreamReader.END_DOCUMENT:
					return infoHolder;
				default:
					break;
			}
			// Each case that handles an element breaks to this single advance, so the end tag left
			// by a nested reader is consumed here.
			xmlStreamReader.next();
		}
		// hasNext is false once the cursor is on END_DOCUMENT. A document without DocumentContent
		// returns here with only the fields that were found.
		return infoHolder;
	}
	
	/**
	 * Only DocumentContentRootInfo is read among the children of DocumentContent. The method
	 * returns right after it, or on </DocumentContent> if that child is absent.
	 */
	private void readDocumentContent(XMLStreamReader xmlStreamReader, DocumentInfoHolder infoHolder) throws XMLStreamException {
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
			case XMLStreamReader.START_ELEMENT:
				String elementName = xmlStreamReader.getLocalName();
				if (elementName.equals("DocumentContentRootInfo")) {
					readContentRootInfo(xmlStreamReader, infoHolder);
					return;
				}
				break;
			case XMLStreamReader.END_ELEMENT:
				elementName = xmlStreamReader.getLocalName();
				if (elementName.equals("DocumentContent")) return;
				break;
			default:
				break;
			}
			xmlStreamReader.next();
		}
	}

	/**
	 * Reads BlockID and BlockVersion into the content root fields. The method returns on the
	 * matching end tag, leaving the cursor there for the caller.
	 */
	private void readContentRootInfo(XMLStreamReader xmlStreamReader, DocumentInfoHolder infoHolder) throws XMLStreamException {
		String elementName;
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("BlockID")) {
						BlockInfo blockInfo = readBlockId(xmlStreamReader);
						infoHolder.setDocContDocContRootInfoBlockID(blockInfo.id);
						infoHolder.setDocContDocContRootInfoBlockIDName(blockInfo.name);
						break;
					}
					if (elementName.equals("BlockVersion")) {
						// getElementText reads text-only content and leaves the cursor on the
						// element's end tag. trim turns " 1.0 " into "1.0". If the element has a
						// child element, getElementText throws XMLStreamException, which the
						// public methods wrap.
						infoHolder.setDocContDocContRootInfoVersion(
							xmlStreamReader.getElementText().trim());
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("DocumentContentRootInfo")) return;
					break;
				default:
					break;
			}
			xmlStreamReader.next();
		}
	}
	
	/**
	 * A repeated child overwrites the earlier value, so the last one wins. A missing child leaves
	 * its field unset.
	 */
	private void readDocumentHeader(XMLStreamReader xmlStreamReader, DocumentInfoHolder infoHolder) throws XMLStreamException {
		String elementName;
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("DocumentHeaderBlockInfo")) {
						readHeaderBlockInfo(xmlStreamReader, infoHolder);
						break;
					}
					// DocumentType has SSPIDName and SSPIDMD5 as direct children, the same names
					// used inside BlockID. Here they are stored as the document type rather than
					// as a block.
					if (elementName.equals("DocumentType")) {
						readDocumentType(xmlStreamReader, infoHolder);
						break;
					}
					if (elementName.equals("DocumentName")) {
						infoHolder.setDocHeadDocName(
								xmlStreamReader.getElementText().trim());
						break;
					}
					if (elementName.equals("DocumentVersion")) {
						infoHolder.setDocHeadDocVersion(
								xmlStreamReader.getElementText().trim());
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("DocumentHeader")) return;
					break;
				default:
					break;
			}
			xmlStreamReader.next();
		}
	}

	/**
	 * Fills the document type ID and name from the children of DocumentType. The method returns
	 * with the cursor on </DocumentType>.
	 */
	private void readDocumentType(XMLStreamReader xmlStreamReader, DocumentInfoHolder infoHolder) throws XMLStreamException {
		String elementName;
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("SSPIDName")) {
						infoHolder.setDocHeadDocTypeIDName(
							xmlStreamReader.getElementText().trim());
						break;
					}
					if (elementName.equals("SSPIDMD5")) {
						infoHolder.setDocHeadDocTypeID(
							xmlStreamReader.getElementText().trim());
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("DocumentType")) return;
					break;
				default:
					break;
			}
			xmlStreamReader.next();
		}
	}

	/**
	 * Same structure as the root info reader, but the values go to the header block setters.
	 */
	private void readHeaderBlockInfo(XMLStreamReader xmlStreamReader, DocumentInfoHolder infoHolder) throws XMLStreamException {
		String elementName;
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("BlockID")) {
						BlockInfo blockInfo = readBlockId(xmlStreamReader);
						infoHolder.setDocHeadBlockInfoBlockIDName(blockInfo.name);
						infoHolder.setDocHeadBlockInfoBlockID(blockInfo.id);
						break;
					}
					if (elementName.equals("BlockVersion")) {
						infoHolder.setDocHeadBlockInfoVersion(
							xmlStreamReader.getElementText().trim());
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("DocumentHeaderBlockInfo")) return;
					break;
				default:
					break;
			}
			xmlStreamReader.next();
		}
	}

	/**
	 * Reads the top-level DocumentRootInfo block into the root info fields. The method returns on
	 * </DocumentRootInfo>.
	 */
	private void readDocumentRootInfo(XMLStreamReader xmlStreamReader, DocumentInfoHolder infoHolder) throws XMLStreamException {
		String elementName;
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("BlockID")) {
						BlockInfo blockInfo = readBlockId(xmlStreamReader);
						infoHolder.setDocRootInfoBlockID(blockInfo.id);
						infoHolder.setDocRootInfoBlockIDName(blockInfo.name);
						break;
					}
					if (elementName.equals("BlockVersion")) {
						infoHolder.setDocRootInfoVersion(
							xmlStreamReader.getElementText().trim());
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("DocumentRootInfo")) return;
					break;
				default:
					break;
			}
			xmlStreamReader.next();
		}
	}

	/**
	 * Collects the SSPIDName and SSPIDMD5 texts of one BlockID into a fresh BlockInfo, and each
	 * caller copies both values into its own fields. A missing child leaves its field unset. The
	 * method returns with the cursor on </BlockID>.
	 */
	private BlockInfo readBlockId(XMLStreamReader xmlStreamReader) throws XMLStreamException {
		BlockInfo result = new BlockInfo();
		String elementName;
		while (xmlStreamReader.hasNext()) {
			switch (xmlStreamReader.getEventType()) {
				case XMLStreamReader.START_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("SSPIDName")) {
						result.name = xmlStreamReader.getElementText().trim();
						break;
					}
					if (elementName.equals("SSPIDMD5")) {
						result.id = xmlStreamReader.getElementText().trim();
					}
					break;
				case XMLStreamReader.END_ELEMENT:
					elementName = xmlStreamReader.getLocalName();
					if (elementName.equals("BlockID")) return result;
					break;
				default:
					break;
			}
			xmlStreamReader.next();
		}
		// If the input ends before </BlockID>, whatever was read so far is returned.
		return result;
	}
}
