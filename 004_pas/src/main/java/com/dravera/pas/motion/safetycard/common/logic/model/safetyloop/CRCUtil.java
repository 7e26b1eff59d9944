package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferDataConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.dis3.DIS3TransferModelUtil;
import com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class fulfills the following tasks:
 * <ul>
 * 	<li>Compare the CRC of the safety project and device and compare them</li>
 * 	<li>Create the CRC for safety project</li>
 * </ul>
 * 
 * TODO: Check if the calculation of the CRC must be the same as in DCS(workbench)
 */
public class CRCUtil {

	
	/**
	 * Tag whose content gives the project CRC; calculateCrc hashes only the text between its start
	 * and end tag.
	 */
	private static String PROJECT_XML_TAG_NAME = "model"; 
	/**
	 * Tag whose content gives the safety (device) CRC.
	 */
	private static String DEVICE_XML_TAG_NAME = "device";
	
	private static final String TAG_START_CHAR = "<";
	private static final String TAG_END_CHAR = ">";
	private static final String CLOSING_TAG_START = "</";
	
	/**
	 * This enum holds information:
	 * 1. the regex pattern that is allowed after the tag name (e.g. for start tag: white space, '>' or ':', for the end tag only '>' or ':')
	 * 2. The characters contained before the tagName (e.g. for the start tag: '<', for the end tag: '</')
	 */
	private enum TagType{
		/**
		 * A start tag must be followed by whitespace, '>' or ':', so "<model>" and "<model
		 * attr=..." match but "<modelX" does not.
		 */
		START_TAG("[\\s>:]", TAG_START_CHAR),
		/**
		 * An end tag has no attributes, so only '>' or ':' may follow the name.
		 */
		END_TAG("[>:]",CLOSING_TAG_START);

		// the regex pattern allowed after the tagname
		private final String _allowedAfterTagNameRegex;

		// the characters contained  before the tagName (e.g. for the start tag:'<', for the end tag: '</')
		private final String _tagStart;

		private TagType(String allowedAfterTagNameRegex, String tagStart){
			_allowedAfterTagNameRegex = allowedAfterTagNameRegex;
			_tagStart = tagStart;
		}

		private String getRegexForAllowedCharsAfterTag(){
			return _allowedAfterTagNameRegex;
		}

		private String getTagStartChars(){
			return _tagStart;
		}
	}

	


	
	
	/**
	 * Lookup table for the 16-bit CRC; calculateCRC only ever indexes entries 0 to 255 because the
	 * index is masked with 0xff.
	 */
	private static int[] crc16Table = new int[]{
		0x0000, 0x1201, 0x2402, 0x3603, 0x4804, 0x5A05, 0x6C06, 0x7E07,
		0x9008, 0x8209, 0xB40A, 0xA60B, 0xD80C, 0xCA0D, 0xFC0E, 0xEE0F,
		0x3211, 0x2010, 0x1613, 0x0412, 0x7A15, 0x6814, 0x5E17, 0x4C16,
		0xA219, 0xB018, 0x861B, 0x941A, 0xEA1D, 0xF81C, 0xCE1F, 0xDC1E,
		0x6422, 0x7623, 0x4020, 0x5221, 0x2C26, 0x3E27, 0x0824, 0x1A25,
		0xF42A, 0xE62B, 0xD028, 0xC229, 0xBC2E, 0xAE2F, 0x982C, 0x8A2D,
		0x5633, 0x4432, 0x7231, 0x6030, 0x1E37, 0x0C36, 0x3A35, 0x2834,
		0xC63B, 0xD43A, 0xE239, 0xF038, 0x8E3F, 0x9C3E, 0xAA3D, 0xB83C,
		0xC844, 0xDA45, 0xEC46, 0xFE47, 0x8040, 0x9241, 0xA442, 0xB643,
		0x584C, 0x4A4D, 0x7C4E, 0x6E4F, 0x1048, 0x0249, 0x344A, 0x264B,
		0xFA55, 0xE854, 0xDE57, 0xCC56, 0xB251, 0xA050, 0x9653, 0x8452,
		0x6A5D, 0x785C, 0x4E5F, 0x5C5E, 0x2259, 0x3058, 0x065B, 0x145A,
		0xAC66, 0xBE67, 0x8864, 0x9A65, 0xE462, 0xF663, 0xC060, 0xD261,
		0x3C6E, 0x2E6F, 0x186C, 0x0A6D, 0x746A, 0x666B, 0x5068, 0x4269,
		0x9E77, 0x8C76, 0xBA75, 0xA874, 0xD673, 0xC472, 0xF271, 0xE070,
		0x0E7F, 0x1C7E, 0x2A7D, 0x387C, 0x467B, 0x547A, 0x6279, 0x7078,
		0x8289, 0x9088, 0xA68B, 0xB48A, 0xCA8D, 0xD88C, 0xEE8F, 0xFC8E,
		0x1281, 0x0080, 0x3683, 0x2482, 0x5A85, 0x4884, 0x7E87, 0x6C86,
		0xB098, 0xA299, 0x949A, 0x869B, 0xF89C, 0xEA9D, 0xDC9E, 0xCE9F,
		0x2090, 0x3291, 0x0492, 0x1693, 0x6894, 0x7A95, 0x4C96, 0x5E97,
		0xE6AB, 0xF4AA, 0xC2A9, 0xD0A8, 0xAEAF, 0xBCAE, 0x8AAD, 0x98AC,
		0x76A3, 0x64A2, 0x52A1, 0x40A0, 0x3EA7, 0x2CA6, 0x1AA5, 0x08A4,
		0xD4BA, 0xC6BB, 0xF0B8, 0xE2B9, 0x9CBE, 0x8EBF, 0xB8BC, 0xAABD,
		0x44B2, 0x56B3, 0x60B0, 0x72B1, 0x0CB6, 0x1EB7, 0x28B4, 0x3AB5,
		0x4ACD, 0x58CC, 0x6ECF, 0x7CCE, 0x02C9, 0x10C8, 0x26CB, 0x34CA,
		0xDAC5, 0xC8C4, 0xFEC7, 0xECC6, 0x92C1, 0x80C0, 0xB6C3, 0xA4C2,
		0x78DC, 0x6ADD, 0x5CDE, 0x4EDF, 0x30D8, 0x22D9, 0x14DA, 0x06DB,
		0xE8D4, 0xFAD5, 0xCCD6, 0xDED7, 0xA0D0, 0xB2D1, 0x84D2, 0x96D3,
		0x2EEF, 0x3CEE, 0x0AED, 0x18EC, 0x66EB, 0x74EA, 0x42E9, 0x50E8,
		0xBEE7, 0xACE6, 0x9AE5, 0x88E4, 0xF6E3, 0xE4E2, 0xD2E1, 0xC0E0,
		0x1CFE, 0x0EFF, 0x38FC, 0x2AFD, 0x54FA, 0x46FB, 0x70F8, 0x62F9,
		0x8CF6, 0x9EF7, 0xA8F4, 0xBAF5, 0xC4F2, 0xD6F3, 0xE0F0, 0xF2F1,
		0x0000
	};




	/**
	 * Calculate the project CRC
	 * @param safetyCard the safetycard for which
	 * the CRC should be calculated
	 * @return the CRC of the project (as a string)
	 * @throws SafetyLoopException in case of problems
	 * while creating the safety project xml
	 */
	public static String calculateProjectCRC(DIS3SafetyCard safetyCard) throws SafetyLoopException {
		// The card is serialized first because the CRC is taken over the text of the XML, not over
		// the model objects.
		String xml = dis3ToXml(safetyCard);

		// Returns "0" if the XML lacks the model start or end tag.
		return calculateProjectCRC(xml);
	}

	/**
	 * Exports the SafetyCard as XML
	 * @param safetycard the SafetyCard to export
	 * @return The SafetyCard model as XML String
	 * @throws SafetyLoopException if there is a problem while creating the
	 * safety project
	 */
	private static String dis3ToXml(DIS3SafetyCard safetycard) throws SafetyLoopException {
		DIS3TransferDataConverter converter = new DIS3TransferDataConverter();
		// The transfer object is filled by exportData below; the order matters because the copy in
		// the next steps must see the exported data.
		DIS3Transfer transfer = DIS3TransferModelUtil.createPASmotionSafetyConfiguratorModelObject(safetycard);
		converter.exportData(transfer, safetycard);
		// A copy of the transfer is serialized, so the transfer object itself is not handed to the
		// serializer.
		String xml = XMLSerializationUtil.convertToXML((DIS3Transfer) EcoreUtil.copy(transfer));
		return xml;
	}

	/**
	 * Export the safety project and calculate the CRC of the device tag
	 * @param safetyCard the safety card from which the xml
	 * is used to calculate the CRC
	 * @return the CRC of the device tag
	 */
	public static String calculateSafetyCRC(DIS3SafetyCard safetyCard){
		// Returned unchanged if export fails and InformAndExit returns.
		String safetyCrc = "";
		try{
			String xml = dis3ToXml(safetyCard);
			safetyCrc = calculateSafetyCRC(xml);
		}catch(SafetyLoopException e){
			// Export failures are reported through the handler instead of being thrown to the
			// caller, unlike calculateProjectCRC.
			SafetyLoopExceptionHandler.InformAndExit(e.getMessage());
		}
		return safetyCrc;
	}

	/**
	 * Calculate the project CRC
	 * @param xml the xml serialization of the project document
	 * @return the CRC of the project (as a string)
	 */
	public static String calculateProjectCRC(String xml){
		// Same calculation as the safety CRC, but over the content of the model tag.
		return calculateCrc(xml,PROJECT_XML_TAG_NAME);

	}

	/**
	 * Calculate the CRC of the device tag
	 * @param xml the xml serialization of the safety project (pio format)
	 * @return the CRC of the device tag (as a string)
	 */
	public static String calculateSafetyCRC(String xml){
		// Only the content of the device tag enters the CRC, so changes outside it do not alter
		// this value.
		return calculateCrc(xml,DEVICE_XML_TAG_NAME);

	}

	/**
	 * Compare two CRCs
	 * @param crcFromProjectFile the CRC from the project file
	 * @param crcFromDevice the CRC from the device
	 * @return true, if the safety project matches the device project
	 */
	public static boolean compare(String crcFromProjectFile, String crcFromDevice){

		// Both CRCs must be decimal integer strings, as produced by calculateCrc; any other text
		// makes parseInt throw NumberFormatException.
		Integer crc_value1 = Integer.parseInt(crcFromProjectFile);
		Integer crc_value2 = Integer.parseInt(crcFromDevice);

		// Compared as numbers, so "042" and "42" count as equal.
		boolean result = crc_value1.equals(crc_value2);
		return result;
	}


	/**
	 * Calculate the CRC for a given XML serialization and a specific tag
	 * @param xml the xml serialization of the project (pio format)
	 * @param tagName the tag for which the crc should be calculated
	 * @return the CRC value (as a string)
	 */
	private static String calculateCrc(String xml, String tagName) {
        // Returned when either tag is missing or the calculation fails, so "0" also means "no CRC
        // could be computed".
        String crc = "0";

        boolean xmlContainsStartTag = xmlContainsStartTag(xml, tagName);
        boolean xmlContainsEndTag = xmlContainsEndTag(xml, tagName);
        String unclosedEndTag = new StringBuilder().append(CLOSING_TAG_START).append(tagName).toString();
        String unclosedStartTag = new StringBuilder().append(TAG_START_CHAR).append(tagName).toString();

        if(xmlContainsStartTag && xmlContainsEndTag) {
            try {
                // Cuts from the first "<tag" up to, but not including, the first "</tag".
                String stringForCRC = xml.substring(xml.indexOf(unclosedStartTag), xml.indexOf(unclosedEndTag));
                // Drops the start tag including its attributes. Example: "<device
                // a='1'>X</device>" leaves "X".
                stringForCRC = stringForCRC.substring(stringForCRC.indexOf(TAG_END_CHAR) + 1);
                // The bytes depend on the runtime XML charset, so project and device must use the
                // same one to get equal CRCs.
                crc = String.valueOf(calculateCRC(stringForCRC.getBytes(EMFUtils.getRuntimeXMLCharset()))); //TODO: Check charset
            } catch (Exception e) {
                // Errors are only logged; the caller still gets "0".
                MotionLogger.logError(e);
            }
        }
        return crc;
    }

	/**
	 * Checks if the xml contains a start tag for the given tagName
	 * @param xml the xml serialization of the safety project as a string
	 * @param tagName the tag naem
	 * @return true if there is a start tag containing the given tag name, false otherwise
	 */
	private static boolean xmlContainsStartTag(String xml, String tagName){
		// Matches "<tag" followed by whitespace, '>' or ':'.
		return containsTag(xml, tagName, TagType.START_TAG);
	}

	/**
	 * Checks if the xml contains an end tag for the given tagName
	 * @param xml the xml serialization of the safety project as a string
	 * @param tagName the tagname
	 * @return true if there is an end tag containing the given tag name, false otherwise
	 */
	private static boolean xmlContainsEndTag(String xml, String tagName){
		// Matches "</tag" followed by '>' or ':'.
		return containsTag(xml, tagName, TagType.END_TAG);
	}

	/**
	 * Generic regex check if a start or end tag of a specific 
	 * xml tag exists.
	 * @param xml the xml serialization (as string)
	 * @param tagName the tag
	 * @param tagType the tagtype...start, or end
	 * @return true if the xml contains a start or endTag, depends on the tagType
	 */
	private static boolean containsTag(String xml, String tagName, TagType tagType){
		// "<" for start tags, "</" for end tags.
		String tagStartChar = tagType.getTagStartChars();
		// Build the regex String
		String charsAllowedAfterTagRegex = new StringBuilder()
		.append(tagType.getRegexForAllowedCharsAfterTag())
		.append("{1}")
		.toString();

		// the full regex that checks if a start or end tag exists for the given tag
		// e.g. ".*<tagName{white space, ':' or '>'}{1}.*"  <- there is a start tag for the given tagName
		//		".*</tagName{':' or '>'}{1}.*" <- there is an end tag for the given tagName
		String startTagRegex = new StringBuilder().append(".*") 
		.append(tagStartChar) 
		.append(tagName) 
		.append(charsAllowedAfterTagRegex)
		.append(".*")
		.toString();
		
		
		// Pattern for regex
		Pattern pattern = Pattern.compile(startTagRegex); 
		// Matcher class for regex to get the ability to work with the matches in the given content
		Matcher regexMatcher = pattern.matcher(xml);
		
		// find() searches anywhere in the text; tagName is inserted into the regex unquoted, so it
		// must contain no regex metacharacters.
		return regexMatcher.find();
	}




	/**
	 * Do the actual CRC calculation for a given byte array
	 * @param array the byte array
	 * @return the CRC (as an int)
	 */
	private static int calculateCRC (byte[] array){
		// Starts from 0, so an empty array yields a CRC of 0.
		int crc = 0;
		int absCharCode;
		for(int i=0;i< array.length;i++){
			// A Java byte is signed, so values 0x80 to 0xFF arrive here negative.
			absCharCode = array[i];
			// Shift left one byte and keep 16 bits, then XOR in the table entry selected by the
			// high byte XOR the input byte. The final & 0xff removes the sign extension of
			// negative bytes, keeping the index in 0 to 255.
			crc = ((crc << 8) & 0xffff)  ^  (crc16Table[((crc >> 8) & 0xff ^ absCharCode)& 0xff]);
		}
		return crc;

	}

}
