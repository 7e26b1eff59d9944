/*
 * Parses a GET ID response by searching the given text for four tagged fields: a firmware version
 * like 01.02.03, a six-digit material number, a seven-digit serial and a hardware version like
 * 01.02. Each value is kept in its own ParseInfo once it is found, so the fields can turn up
 * across several parse calls. parse reports PROCESSING until all four are held, then reports
 * COMPLETE and builds the GetIdInfo that getParsedValues returns. This override does not call the
 * parent's parse, so the card model's serial number is not updated here.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.regex.Matcher;

/**
 * The Class GetIdDIS3Parser should be used to parse a GET ID command into a
 * par:card.
 * 
 */
public class GetIdDIS3Parser extends SerialDISParser {

	private static final String FW_VER_KEY = "fwver";
	/**
	 * For example, "<fwver>01.02.03</fwver>" matches, and stripping the tags leaves "01.02.03".
	 */
	private static final String FW_VER_REGEX = "<fwver>[0-9]{2}\\.[0-9]{2}\\.[0-9]{2}</fwver>";
	private static final String FW_VER_REMOVE_TAG_REGEX = "</?fwver>";
	/**
	 * The ParseInfo objects are per-instance state whose data starts empty, so a new parser is
	 * needed for each fresh response.
	 */
	private final ParseInfo _fwVerParseInfo = new ParseInfo(FW_VER_KEY, FW_VER_REGEX, FW_VER_REMOVE_TAG_REGEX);

	private static final String ORD_NUM_KEY = "order";
	private static final String ORD_NUM_REGEX = "<material>[0-9]{6}</material>";
	private static final String ORD_REMOVE_TAG_REGEX = "</?material>";
	private final ParseInfo _orderNumParseInfo = new ParseInfo(ORD_NUM_KEY, ORD_NUM_REGEX, ORD_REMOVE_TAG_REGEX);

	private static final String SERIAL_NUM_KEY = "serial";
	private static final String SERIAL_NUM_REGEX = "<serial>[0-9]{7}</serial>";
	private static final String SERIAL_NUM_REMOVE_TAG_REGEX = "</?serial>";
	private final ParseInfo _serialNumParseInfo = new ParseInfo(SERIAL_NUM_KEY, SERIAL_NUM_REGEX,
			SERIAL_NUM_REMOVE_TAG_REGEX);

	private static final String HW_VER_KEY = "hwver";
	private static final String HW_VER_NUM_REGEX = "<hwver>[0-9]{2}\\.[0-9]{2}</hwver>";
	private static final String HW_VER_REMOVE_TAG_REGEX = "</?hwver>";
	private final ParseInfo _hwVerParseInfo = new ParseInfo(HW_VER_KEY, HW_VER_NUM_REGEX, HW_VER_REMOVE_TAG_REGEX);

	private GetIdInfo _response;

	/**
	 * Instantiates a new gets the id DIS 3 parser.
	 *
	 * @param safetyCardModel the safety card model
	 * @param prefixedCommand the prefixed command
	 */
	public GetIdDIS3Parser(SafetyCard safetyCardModel, String prefixedCommand) {
		super(safetyCardModel, prefixedCommand);
	}

	/**
	 * Gets the parsed values.
	 *
	 * @return the parsed values
	 */
	public GetIdInfo getParsedValues() {
		// Stays null until a parse call has returned COMPLETE.
		return _response;
	}

	private static boolean parseSingleItem(ParseInfo parseInfo, String data) {

		Matcher matcher = parseInfo.regexPattern.matcher(data);

		// Matching only happens while no value is held, so the first match wins and any later
		// occurrence is ignored.
		if (parseInfo.data.isEmpty() && matcher.find()) {
			String dataWithTag = matcher.group();
			String dataWithoutTag = dataWithTag.replaceAll(parseInfo.removeTagRegexStr, "");
			parseInfo.data = dataWithoutTag;
		}
		// True whether the value was found now or in an earlier call.
		return !parseInfo.data.isEmpty();
	}

	@Override
	public CardParseStatus parse(String unparsedData) {
		CardParseStatus result = CardParseStatus.PROCESSING;

		// Because &= does not short-circuit, all four fields are tried on every call, even after
		// one has failed.
		boolean allValsParsed = true;

		allValsParsed &= parseSingleItem(_fwVerParseInfo, unparsedData);
		allValsParsed &= parseSingleItem(_orderNumParseInfo, unparsedData);
		allValsParsed &= parseSingleItem(_serialNumParseInfo, unparsedData);
		allValsParsed &= parseSingleItem(_hwVerParseInfo, unparsedData);

		if (allValsParsed) {
			// success !
			_data = unparsedData;
			result = CardParseStatus.COMPLETE;
			createReturnObject();
		}

		return result;
	}

	private void createReturnObject() {

		// GetIdInfo takes the serial before the order number, which is not the order in which the
		// fields are parsed.
		_response = new GetIdInfo(_fwVerParseInfo.data, _serialNumParseInfo.data, _orderNumParseInfo.data,
				_hwVerParseInfo.data);

	}

}
