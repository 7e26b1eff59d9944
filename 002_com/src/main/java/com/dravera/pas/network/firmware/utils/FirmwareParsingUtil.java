/*
 * Parses a firmware header file with the JDK DOM parser and turns its VersioningInformation
 * element into a FirmwareVersionInfo. Only the first VersioningInformation element is read, and
 * each value is the trimmed text of the first element of that name anywhere below it. A missing
 * value, a number that cannot be parsed or a read error all give null, so callers need only one
 * check.
 */
package com.dravera.pas.network.firmware.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the firmware header (SSPFIRMWAREHEADER document) that comes with each device type of a
 * firmware zip file.
 */
public class FirmwareParsingUtil
{
	private static final String VERSIONING_INFORMATION = "VersioningInformation";
	private static final String ORDER_NUMBER = "OrderNumber";
	private static final String MINIMUM_VERSION_HW = "MinimumVersionHW";
	private static final String MAXIMUM_VERSION_HW = "MaximumVersionHW";
	private static final String VERSION_FW = "VersionFW";
	private static final String REVISION_FW = "RevisionFW";

	/**
	 * private constructor, instances of this class are not allowed.
	 */
	private FirmwareParsingUtil()
	{
	}

	/**
	 * Extracts the versioning information of a firmware header file.
	 *
	 * @param headerFilePath the path of the header xml file
	 * @return the versioning information, or null if the file cannot be read or holds no complete
	 *         versioning information
	 */
	public static FirmwareVersionInfo extractVersioningInfoFrom(String headerFilePath)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turns on the JDK parser's processing limits for this document.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			Document document = factory.newDocumentBuilder().parse(new File(headerFilePath));

			// getElementsByTagName searches the whole tree, so the element's place below Document,
			// DocumentContent and SSPFIRMWAREHEADER is not checked.
			NodeList versioningNodes = document.getElementsByTagName(VERSIONING_INFORMATION);
			if (versioningNodes.getLength() == 0)
			{
				return null;
			}
			Element versioning = (Element) versioningNodes.item(0);

			ArrayList<Integer> orderNumbers = new ArrayList<Integer>();
			NodeList orderNumberNodes = versioning.getElementsByTagName(ORDER_NUMBER);
			// Every OrderNumber below the versioning element counts, in document order, e.g.
			// 312100 and 312101 give [312100, 312101]; a non-numeric one makes the whole header
			// yield null.
			for (int i = 0; i < orderNumberNodes.getLength(); i++)
			{
				orderNumbers.add(Integer.valueOf(orderNumberNodes.item(i).getTextContent().trim()));
			}

			String minimumVersionHW = getValue(versioning, MINIMUM_VERSION_HW);
			String maximumVersionHW = getValue(versioning, MAXIMUM_VERSION_HW);
			String versionFW = getValue(versioning, VERSION_FW);
			String revisionFW = getValue(versioning, REVISION_FW);
			// All five values are required; a missing VersionFW alone is enough for null.
			if (orderNumbers.isEmpty() || minimumVersionHW == null || maximumVersionHW == null || versionFW == null || revisionFW == null)
			{
				return null;
			}

			FirmwareVersionInfo versionInfo = new FirmwareVersionInfo();
			versionInfo.setOrderNumbers(orderNumbers);
			// Hardware versions parse as double, so 1 becomes 1.0, while firmware version and
			// revision parse as long.
			versionInfo.setMinimumHardwareVersion(Double.parseDouble(minimumVersionHW));
			versionInfo.setMaximumHardwareVersion(Double.parseDouble(maximumVersionHW));
			versionInfo.setFirmwareVersion(Long.parseLong(versionFW));
			versionInfo.setFirmwareRevision(Long.parseLong(revisionFW));
			return versionInfo;
		}
		catch (ParserConfigurationException | SAXException | IOException | NumberFormatException e)
		{
			// The exception is logged as handled, not rethrown, so a bad header only yields null.
			ExceptionLogger.handledException("Firmware header cannot be read: " + headerFilePath, e);
		}
		return null;
	}

	// Text of the first element with the given name below parent, or null if there is none.
	private static String getValue(Element parent, String tagName)
	{
		NodeList nodes = parent.getElementsByTagName(tagName);
		if (nodes.getLength() == 0)
		{
			return null;
		}
		// Trimmed, so whitespace and line breaks around a number do not break the parsing.
		return nodes.item(0).getTextContent().trim();
	}
}
