package com.dravera.pas.motion.safetycard.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSafetyCardSerialNumberModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.commands.ExecutionException;

/**
 * The Class SerialDISParser should be used to parse a command, that responses
 * with the serial number, e.g. GET_ID, into a par:card.
 * 
 * The regular expressions for the xml without the tabs is: <br>
 * XML_REGEX = "<serial>[0-9]*</serial>" <br>
 * REMOVE_TAG_REGEX = "</?serial>"
 */
public class SerialDISParser extends ACardParser {

	/** The command timeout is 10 seconds. */
	public static final int GET_ID_COMMAND_TIMEOUT = 10000;

	/** The regular expression to find the serial id xml element in the XML. **/
	public static final String XML_REGEX = "<serial>[0-9]*</serial>";

	/** The regular expression of a serial id xml element. */
	public static final String REMOVE_TAG_REGEX = "</?serial>";

	/** The xml regex string */
	private String _xmlRegex;

	/** The remove tag regex string */
	private String _removeTagRegex;

	/**
	 * Instantiates a new serial DIS parser.
	 *
	 * @param safetyCardModel the safety card model
	 * @param prefixedCommand the prefixed command
	 */
	public SerialDISParser(SafetyCard safetyCardModel, String prefixedCommand) {
		this(safetyCardModel, prefixedCommand, XML_REGEX, REMOVE_TAG_REGEX);
	}

	/**
	 * Instantiates a new serial DIS parser.
	 *
	 * @param safetyCardModel the model
	 * @param prefixedCommand the prefixed command
	 * @param xmlRegex the xml regex
	 * @param removeTagRegex the remove tag regex without tabs and newlines
	 */
	public SerialDISParser(SafetyCard safetyCardModel, String prefixedCommand, String xmlRegex, String removeTagRegex) {
		super(safetyCardModel, prefixedCommand, GET_ID_COMMAND_TIMEOUT);
		this._xmlRegex = xmlRegex;
		this._removeTagRegex = removeTagRegex;
	}

	@Override
	public CardParseStatus parse(String data) {

		CardParseStatus result = CardParseStatus.PROCESSING;

		// Compiled on every call because the pattern comes from the constructor arguments.
		Pattern pattern = Pattern.compile(_xmlRegex);
		Matcher matcher = pattern.matcher(data);

		// With no match the result stays PROCESSING so the caller can keep feeding data.
		if (matcher.find()) {
			// With the default XML_REGEX an empty element matches too, giving an empty serial.
			String serialIdXMLElem = data.substring(matcher.start(), matcher.end());
			// remove outer tags
			String onlineSerial = serialIdXMLElem.replaceAll(_removeTagRegex, "");
			// Compared with equals on the stored serial, so a null stored serial would throw here.
			String offlineSerial = _safetyCardModel.getInformation().getSerialNumber();

			result = CardParseStatus.COMPLETE;

			// The model is written only when the card reports a different serial, leaving it
			// untouched if unchanged.
			if (!offlineSerial.equals(onlineSerial)) {
				SetSafetyCardSerialNumberModifier mod = new SetSafetyCardSerialNumberModifier(_safetyCardModel,
						onlineSerial);
				try {
					// No undo entry is created for this change; a failure turns COMPLETE into
					// ERROR.
					EMFResourceModifier.modifyWithoutUndoRedoSupport(mod);
				} catch (ExecutionException e) {
					result = CardParseStatus.ERROR;
					MotionLogger.logError(e);
				}
			}

		}
		return result;
	}
}
