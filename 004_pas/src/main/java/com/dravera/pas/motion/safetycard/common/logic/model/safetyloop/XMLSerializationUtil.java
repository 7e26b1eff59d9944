package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.compatible.Dis3TransferCompat;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Provides utilities to serialize/deserialize and modify the
 * {@link DIS3Transfer} to the model that is used to communicate/cache
 * to/from the safety card.
 */

public class XMLSerializationUtil {

	private static final String REPLACE_TAG = "com.dravera.pas.motion.safetycard.common.model:" + DIS3Transfer.class.getSimpleName();

	private static final String MODEL_TAG = "model:PASmotionSafetyConfigurator";

	private static final String REPLACE_NS_TAG = "xmlns:com.dravera.pas.motion.safetycard.common.model=\"(.*?)\"";

	private static final String MODEL_NS_TAG = "xmlns:model=\"http://www.dravera.com/pas/motion/safetycard/common/model/dis3transfer/1.0.0\"";

	private static final String XML_NS_ANY = "xmlns:model=\"(.*?)\"";
	
	private static final String XML_NS__DIS3_TRANSFER = "xmlns:com.dravera.pas.motion.safetycard.common.model=\"http://www.dravera.com/pas/motion/safetycard/common/model/dis3transfer/1.0.0\"";

	private static final String DOWNLOAD_DUMP_FILE_PREFIX = "DL_XML_";

	private static final String UPLOAD_DUMP_FILE_PREFIX = "UL_XML_";

	private static final String PROPRIATRY_DUMP_FILE_SUFFIX = ".pmxml";
	
	// Tags needed to retrieve order number and firmware attribute from uploaded project
	private static final String DEVICE_TAG = "device";
	private static final String FIRMWARE_ATTR = "firmware";
	private static final String ORDER_NUM_ATTR = "order";

	/**
	 * Converts the given transfer Object into XML String.
	 * 
	 * @param transfer
	 *            to be marshalled
	 * @return XML String
	 */
	public static String convertToXML(DIS3Transfer transfer) {
		// The firmware selects the save options, so the transfer must already have a project and
		// device set.
		String firmware = transfer.getProject().getDevice().getFirmware();


		Map<Object, Object> options = Dis3TransferCompat.getRuntimeXMLSaveOptions(firmware);

		XMLResource resDevice = new XMLResourceImpl();
		// Adding the transfer to a new resource takes it out of any resource it was in, which is
		// why callers pass a copy.
		resDevice.getContents().add(transfer);
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		try {
			resDevice.save(xml, options);
			return xml.toString(EMFUtils.getEncodingFromOption(options));
		} catch (IOException e) {
			MotionLogger.logError(e);
			// A failed save is passed on to the caller, so no CRC is calculated on missing data.
			throw new RuntimeException(e);
		}
	}

	public static String xmlToString(ByteArrayOutputStream xml, String encoding) {
		try {
			String modelXML = xml.toString(encoding);
			// replaceAll treats REPLACE_TAG as a regex, so the dots in the package name match any
			// character.
			modelXML = modelXML.replaceAll(REPLACE_TAG, MODEL_TAG);
			// The lazy group replaces each prefixed namespace declaration, whatever its URI, with
			// the fixed model namespace.
			modelXML = modelXML.replaceAll(REPLACE_NS_TAG, MODEL_NS_TAG);
			return modelXML;
		} catch (UnsupportedEncodingException e) {
			MotionLogger.logError(e);
			return "";
		}
	}

	/**
	 * Converts given XML String into the provided Instance<br>
	 * The instance needs to be of type EObject and will be returned by this
	 * method. If any error occurs, an RuntimeException should occur.
	 * 
	 * @param xml
	 *            the XML string
	 * @param transferObject
	 *            expected type of the result
	 * @return the deserialized object
	 */
	@SuppressWarnings("unchecked")
	public static <K extends EObject> K convertFromXML(String xml, Class<K> transferObject) {
		// The tag and namespace are rewritten first, so that the firmware lookup and the load both
		// see the form the resource expects.
		String modelXML = convertToValidModelXML(xml);

		Map<Object, Object> loadOptions = new HashMap<>();
		loadOptions.put(XMLResource.OPTION_FORMATTED, Boolean.TRUE);

		// A missing device or firmware attribute gives an empty version, which is then passed to
		// Dis3TransferCompat.get.
		String version = getFirmwareVersionFromXml(modelXML);
		loadOptions.put(XMLResource.OPTION_EXTENDED_META_DATA, Dis3TransferCompat.get(version).createMetaData());
		loadOptions.put(XMLResource.OPTION_RESOURCE_HANDLER, Dis3TransferCompat.get(version).createResourceHandler());

		XMLResource resDevice = new XMLResourceImpl();
		try {
			resDevice.load(new ByteArrayInputStream(modelXML.getBytes(EMFUtils.getRuntimeXMLCharset())), loadOptions);
		} catch (IOException e) {
			MotionLogger.logInfo("Unable to load following xml from the safety card:", "com.dravera.pas.motion.safetycard.common.logic");
			MotionLogger.logInfo(xml, "com.dravera.pas.motion.safetycard.common.logic");
			MotionLogger.logError(e);
			throw new RuntimeException(Messages.SafetyCard_UploadConfigurationFailure);
		}

		// Only the first root object is returned. An XML without a root element fails here with an
		// index error.
		return (K) resDevice.getContents().get(0);
	}

	public static String convertToValidModelXML(String xml) {
		String modelXML = xml;

		// Reverses the renaming done in xmlToString, turning the model prefix back into the
		// package prefix.
		if (xml.contains(MODEL_TAG)) {
			modelXML = xml.replaceAll(MODEL_TAG, REPLACE_TAG);
		}

		// The namespace is rewritten only when the exact transfer namespace is absent, so a model
		// namespace with any URI is replaced.
		if (!(modelXML.contains(XML_NS__DIS3_TRANSFER))) {
			modelXML = modelXML.replaceAll(XML_NS_ANY, XML_NS__DIS3_TRANSFER);
		}

		return modelXML;
	}

	/**
	 * @param xmlString
	 * @param download
	 *            - true means 'Format of xml is for download'
	 */
	public static void dumpXMLToFile(String xmlString, boolean download) {
		String userDataPath = FileDirectoryUtilities.getWindowsCommonAppDataDirectory();

		String prefix = download ? DOWNLOAD_DUMP_FILE_PREFIX : UPLOAD_DUMP_FILE_PREFIX;

		// Building the name from the millisecond time keeps dumps apart, but two dumps in the same
		// millisecond overwrite each other. The path is joined without a separator, so the
		// directory string has to end with one.
		File downloadXMLFile = new File(userDataPath + prefix + System.currentTimeMillis() + PROPRIATRY_DUMP_FILE_SUFFIX);

		try {
			FileUtils.write(downloadXMLFile, xmlString, EMFUtils.getRuntimeXMLCharset());
			String logMessage = download ? "Downloaded" : "Uploaded";
			MotionLogger.logInfo(logMessage + " XML dumped to file: " + downloadXMLFile.getAbsolutePath(), "com.dravera.pas.motion.safetycard.common.logic");
		} catch (IOException e) {
			MotionLogger.logError(e);
		}
	}

	/**
	 * Helper to get the order number from the XML
	 *
	 * @param xml
	 *            the XML string
	 *
	 * @return the order number
	 */
	public static String getOrderNumberFromXml(String xml) {
		return getAttributeValue(xml, DEVICE_TAG, ORDER_NUM_ATTR);
	}

	/**
	 * Helper to get the firmware version from the XML.
	 *
	 * @param xml
	 *            the XML string
	 *
	 * @return the firmware version
	 */
	public static String getFirmwareVersionFromXml(String xml) {
		return getAttributeValue(xml, DEVICE_TAG, FIRMWARE_ATTR);
	}

	private static String getAttributeValue(String xml, String tagName, String attributeName) {
		String attributeValue = "";
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations to prevent external entity resolution
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(new StringReader(xml)));
			doc.getDocumentElement().normalize();
			// Only the first matching element is read. If the element or attribute is missing, the
			// resulting exception is logged and an empty string is returned.
			attributeValue = doc.getElementsByTagName(tagName).item(0).getAttributes().getNamedItem(attributeName).getTextContent();
		}
		catch (Exception e)
		{
			MotionLogger.logError(e);
		}
		return attributeValue;
	}

}
