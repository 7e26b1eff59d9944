/*
 * Builds a DOM document in memory from a group tree two levels deep and writes it out with an
 * indenting transformer. The root node is created first, and each entry node gets all its field
 * nodes before it is added to the root. Parser and transformer failures are logged rather than
 * thrown, and the same File is returned either way, so the caller cannot tell from the result
 * whether writing worked.
 */
package com.dravera.pas.platform.uai.logic.util.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes the diagnostic log of a UAI export: one "group" per log entry, holding an "element" per
 * field, under a "diagnostics" root.
 */
public class DiagnosticsDataXMLUtils extends XMLUtils {

	/**
	 * Writes the diagnostic log to the given path; a log that could not be read (null) gives an
	 * empty "diagnostics" root.
	 * 
	 * @return the file written to
	 */
	public static File writeGroupToXMLFile(Group diagnosticLog, String filePath) {
		File file = new File(filePath);
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			org.w3c.dom.Element root = doc.createElement(UAIConstants.diagMainGroupNodeName);
			doc.appendChild(root);
			// Only the log's direct child groups and their elements are written; deeper groups and
			// any commands of an entry are not. For example, one entry "E1" with two fields gives
			// one entry node holding two field nodes.
			if (diagnosticLog != null && diagnosticLog.getGroups() != null) {
				for (int i = 0; i < diagnosticLog.getGroups().size(); i++) {
					Group entry = (Group) diagnosticLog.getGroups().get(i);
					org.w3c.dom.Element entryNode = doc.createElement(UAIConstants.groupNodeName);
					// A null entry name is written as an empty attribute value.
					entryNode.setAttribute(UAIConstants.groupAttributeName, entry.getName() == null ? "" : entry.getName()); //$NON-NLS-1$
					if (entry.getElements() != null) {
						for (int j = 0; j < entry.getElements().size(); j++) {
							Element field = (Element) entry.getElements().get(j);
							org.w3c.dom.Element fieldNode = doc.createElement(UAIConstants.elementNodeName);
							fieldNode.setAttribute(UAIConstants.elementAttributeName, field.getName());
							// A null value becomes empty text, so the field node is still written
							// but holds no text.
							fieldNode.appendChild(doc.createTextNode(field.getValue() == null ? "" : field.getValue())); //$NON-NLS-1$
							entryNode.appendChild(fieldNode);
						}
					}
					root.appendChild(entryNode);
				}
			}
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			// Puts each node on its own line in the file.
			trans.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			trans.transform(new DOMSource(doc), new StreamResult(file));
		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
		} catch (TransformerException e) {
			ExceptionLogger.logException(e);
		}
		return file;
	}
}
