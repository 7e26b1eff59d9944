package com.dravera.pas.motion.safetycard.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.SafetyCardCommandUtil;
import com.dravera.pas.motion.safetycard.common.logic.online.OnlineStatDataModelUpdater;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.LEDColor;
import com.dravera.pas.motion.safetycard.common.model.dis.Led;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardOnlineStatus;

import java.math.BigInteger;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Class StatCardXMLParser is used for parsing online values from a XML
 * string and updates the online values in the EMF model through an
 * OnlineStatDataModelUpdater.
 * 
 */
public class StatCardXMLParser extends ACardXMLParser {

	/** The time out for the stat command is ten seconds. */
	public static final int STAT_TIMEOUT = 10 * 1000;

	/**
	 * Built once when the class loads, with the safety card prefix applied.
	 */
	private static final String STAT_COMMAND = SafetyCardCommandUtil.prefixSafetyCardCommand("STAT");

	private static final String XML_START_MATCH_STAT_TEXT = "<cmd instruction=\"CS STAT\"";

	private static final String XML_END_MATCH_STAT_TEXT = "</cmd>";

	/** The xml stat command xpath. */
	private static final String XML_STAT_CONTENT_XPATH = "/cmd/content/*";

	/** The xml node name for the stat value. */
	private static final String XML_STAT_NODE_NAME = "stat";

	/** The xml node name for the pos value. */
	private static final String XML_POS_NODE_NAME = "pos";

	/** The xml node name for the enc value. */
	private static final String XML_ENC_NODE_NAME = "enc";

	/** The xml node name for the dig_in value. */
	private static final String XML_DIG_IN_NODE_NAME = "dig_in";

	/** The xml node name for the dig_out value. */
	private static final String XML_DIG_OUT_NODE_NAME = "dig_out";

	private static final String XML_BUS_IN_NODE_NAME = "bus_in";
	private static final String XML_BUS_OUT_NODE_NAME = "bus_out";

	private final OnlineStatDataModelUpdater _onlineStatDataModelUpdater;

	/**
	 * Instantiates a new stat card XML parser.
	 * 
	 * @param safetyCardModel
	 *                            the safety card
	 */
	public StatCardXMLParser(SafetyCard safetyCardModel) {
		super(safetyCardModel, STAT_COMMAND, STAT_TIMEOUT);

		_onlineStatDataModelUpdater = new OnlineStatDataModelUpdater(safetyCardModel);

		xmlStartMatchText = XML_START_MATCH_STAT_TEXT;
		xmlEndMatchText = XML_END_MATCH_STAT_TEXT;
		xmlXPath = XML_STAT_CONTENT_XPATH;
	}

	@Override
	protected void setDocumentModelToSafetyCard(NodeList nodeList) {

		// A missing stat, enc, dig_in, dig_out, bus_in or bus_out node is logged but does not stop
		// the other updates.
		String hexValue = getNodeValue(nodeList, XML_STAT_NODE_NAME);
		if (hexValue != null) {
			// The returned status is not used.
			_safetyCardModel.getOnlineStatus();
			_onlineStatDataModelUpdater.updateStatusValue(hexValue);
		} else {
			MotionLogger.logError(new Exception("No stat Node in XML"));
		}

		// pos is optional and is skipped without logging when absent.
		String posValue = getNodeValue(nodeList, XML_POS_NODE_NAME);
		if (posValue != null) {
			_onlineStatDataModelUpdater.updatePosValue(posValue);
		}
		String encValue = getNodeValue(nodeList, XML_ENC_NODE_NAME);
		if (encValue != null) {
			_onlineStatDataModelUpdater.updateEncValue(encValue);
		} else {
			MotionLogger.logError(new Exception("No enc Node in XML"));
		}

		String digInValue = getNodeValue(nodeList, XML_DIG_IN_NODE_NAME);
		if (digInValue != null) {
			_onlineStatDataModelUpdater.updateDigInValue(digInValue);
		} else {
			MotionLogger.logError(new Exception("No dig_in in XML"));
		}

		String digOutValue = getNodeValue(nodeList, XML_DIG_OUT_NODE_NAME);
		if (digOutValue != null) {
			_onlineStatDataModelUpdater.updateDigOutValue(digOutValue);
		} else {
			MotionLogger.logError(new Exception("No dig_out in XML"));
		}

		String busInValue = getNodeValue(nodeList, XML_BUS_IN_NODE_NAME);
		if (busInValue != null) {
			_onlineStatDataModelUpdater.updateBusInValue(busInValue);
		} else {
			MotionLogger.logError(new Exception("No bus_in in XML"));
		}

		String busOutValue = getNodeValue(nodeList, XML_BUS_OUT_NODE_NAME);
		if (busOutValue != null) {
			_onlineStatDataModelUpdater.updateBusOutValue(busOutValue);
		} else {
			MotionLogger.logError(new Exception("No bus_out in XML"));
		}
	}

	/**
	 * 
	 * Resets the online data.
	 * 
	 * @param resetPos if true, pos will be also reset.
	 */
	public void resetOnlineData(boolean resetPos) {

		_onlineStatDataModelUpdater.reset(resetPos);
	}

	/**
	 * Returns the text of the first element with this name, or null if there is none; every node
	 * in the list is cast to Element.
	 */
	private String getNodeValue(NodeList nodeList, String nodeName) {
		String value = null;
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element element = (Element) nodeList.item(i);
			if (element.getNodeName().equals(nodeName)) {
				value = element.getTextContent();
				break;
			}
		}
		return value;
	}

	/**
	 * Expects four bits: bit 0 is the blink flag, bits 1 to 3 the color code.
	 */
	private static Led parseHexForLed(String binary) {
		// get blink info
		boolean blinking = binary.charAt(0) == '1';
		// get color
		LEDColor newValue = getLedForStatusValue(binary);
		// create Led
		Led led = DisFactory.eINSTANCE.createLed();
		led.setBlinking(blinking);
		led.setColor(newValue);

		return led;

	}

	/**
	 * Creates a LED from the second-to-last four bits of the hex value. The
	 * first of these bits is the blink flag, the other three the color.
	 * 
	 * @param hex the hex value
	 * @return a new
	 *         {@link com.dravera.pas.motion.safetycard.common.model.dis.Led} created
	 *         from the hex
	 */
	public static Led getLedStoFs(String hex) {
		// The hex string needs at least two digits, otherwise substring throws.
		String value = hexToBin(hex);
		// Bits 8 to 5 counted from the end, i.e. the second-to-last hex digit; e.g. "3A" gives
		// 0011.
		String binaryLedStat_Right = value.substring(value.length() - 8, value.length() - 4);
		return parseHexForLed(binaryLedStat_Right);
	}

	/**
	 * Creates a LED from the last four bits of the hex value. The first of these
	 * bits is the blink flag, the other three the color.
	 * 
	 * @param hex the hex value
	 * @return a new
	 *         {@link com.dravera.pas.motion.safetycard.common.model.dis.Led} created
	 *         from the hex
	 */
	public static Led getLedStat(String hex) {
		String value = hexToBin(hex);
		// Last four bits, i.e. the last hex digit; e.g. "3A" gives 1010, blinking with color code
		// 2.
		String binaryLedStat_Left = value.substring(value.length() - 4, value.length());
		return parseHexForLed(binaryLedStat_Left);
	}

	private static LEDColor getLedForStatusValue(String binary) {
		// The color needs to chomped to a three bit value and then converted from bit
		// to decimal.
		String substring = binary.substring(1, 4);
		int convertBinaryToDecimal = binToDecimal(substring);
		LEDColor state = LEDColor.get(convertBinaryToDecimal);
		// Color codes with no LEDColor entry show as GREY.
		if (state == null) {
			state = LEDColor.GREY;
		}
		return state;
	}

	private static int binToDecimal(String binary) {
		return Integer.parseInt(binary, 2);
	}

	private static String hexToBin(String hex) {
		// BigInteger drops leading zeros, so "0F" would give "1111" instead of "00001111".
		String binary = new BigInteger(hex, 16).toString(2);
		// keep four bits per hex character, including leading zeros
		StringBuilder padded = new StringBuilder();
		// Pads to four bits per hex digit so that offsets counted from the end stay aligned.
		for (int i = binary.length(); i < hex.length() * 4; i++) {
			padded.append('0');
		}
		return padded.append(binary).toString();
	}

	/**
	 * Converts a stat hex string to a card status. The two hex characters in
	 * front of the last two characters are parsed as the status code.
	 * 
	 * @param hexValue the hex value of the stat field
	 * @return the SafetyCardOnlineStatus for the parsed status code
	 */
	public static SafetyCardOnlineStatus parseHexForOnlineStatusValue(String hexValue) {
		// For "12AB34" the code is "AB", i.e. 171; at least four characters are needed.
		String cardStatusHex = hexValue.substring(hexValue.length() - 4, hexValue.length() - 2);
		int parsedStatusCode = Integer.parseInt(cardStatusHex, 16);
		// Can return null when the code has no matching status.
		return SafetyCardOnlineStatus.get(parsedStatusCode);
	}
}
