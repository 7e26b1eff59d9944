/*
 * Fills 8-bit counts, flags and data from an XML document into a RioMbusModel as start elements
 * are reported. handleStartElement compares the current path with fixed paths and stores the
 * element's number, read by readInt, into the model. Top-level counts go to the model details, the
 * tOutput and tInput values go to the last OutputTests and InputClockPulse entries, and analogue
 * values go to the last value of the last channel of the last module. Those list entries are never
 * created here, so they must exist before their child elements arrive.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueChannel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueModule;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueValue;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.InputClockPulse;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.OutputTests;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.RioMbusModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class Int8ContentHandler extends ElementHandler {

	/**
	 * Byte and module counts sit directly under RIO_MBUS_FS_CONTENT and are written straight onto
	 * the model details.
	 */
	private static final VarargStringPath u8NoOutputBytesPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "u8NoOutputBytes");
	private static final VarargStringPath u8NoInputBytesPath = new VarargStringPath("Document","DocumentContent","DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "u8NoInputBytes");
	private static final VarargStringPath u8NoModulesPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT",
			"u8NoModules");
	
	/**
	 * Under tOutputTests and tOutput, the count becomes the counter of the newest OutputTests
	 * entry.
	 */
	private static final VarargStringPath u8NoOfOutputPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tOutputTests", "tOutput", "u8NoOfOutput");

	/**
	 * The two tInput children fill the two halves of one InputClockPulse: u8NoOfInput sets first
	 * and u8Clock sets second, both on the last entry in the inputs list.
	 */
	private static final VarargStringPath u8NoOfInputPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tInputClockPulse", "tInput", "u8NoOfInput");
	private static final VarargStringPath u8ClockPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tInputClockPulse", "tInput", "u8Clock");
	/**
	 * u8NoOfData under each of the four channel sections becomes the index of the newest value in
	 * that section's list; atStatus, atPII, atControl and atPIO map to the alpha, beta, gamma and
	 * delta lists.
	 */
	private static final VarargStringPath u8NoOfStatusDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "u8NoOfData");
	private static final VarargStringPath u8NoOfPiiDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "u8NoOfData");
	private static final VarargStringPath u8NoOfControlDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "u8NoOfData");
	private static final VarargStringPath u8NoOfPioDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO", "u8NoOfData");
	/**
	 * The u8Data paths give the value itself, tagged INT8U.
	 */
	private static final VarargStringPath u8StatusDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
	"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "u8Data");
	private static final VarargStringPath u8PiiDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
	"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "u8Data");
	private static final VarargStringPath u8ControlDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
	"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "u8Data");
	private static final VarargStringPath u8PioDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
	"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO", "u8Data");

	/**
	 * The s8Data paths mirror the u8Data ones and differ only in the INT8S tag they set.
	 */
	private static final VarargStringPath s8StatusDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "s8Data");
	private static final VarargStringPath s8PiiDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "s8Data");
	private static final VarargStringPath s8ControlDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "s8Data");
	private static final VarargStringPath s8PioDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", 
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO", "s8Data");
	
	/**
	 * Model that receives every value read; it is set once in the constructor and changed in
	 * place.
	 */
	private RioMbusModel model;
	
	public Int8ContentHandler(RioMbusModel model) {
		this.model = model;
	}
	
	/**
	 * Called for each start element; only the first matching branch runs, and an element matching
	 * no path is left unread while Continue is still returned.
	 */
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader,
			StringPathView path) throws XMLStreamException {
		
		if (path.matches(u8NoOutputBytesPath)) {
			// Counts are stored as int with no narrowing to 8 bits, so text such as 255 stays 255.
			this.model.getDetails().setU8NoOutputBytes(readInt(reader));
		} else if (path.matches(u8NoInputBytesPath)) {
			this.model.getDetails().setU8NoInputBytes(readInt(reader));
		} else if (path.matches(u8NoModulesPath)) {
			// The module count is stored as read; nothing here compares it with how many modules
			// the modules list holds.
			this.model.getDetails().setU8NoModules(readInt(reader));
		} else if (path.matches(u8NoOfOutputPath)) {
			((OutputTests) this.model.getDetails().getOutputTests().getLast()).setCounter(readInt(reader));
		} else if (path.matches(u8NoOfInputPath)) {
			((InputClockPulse) this.model.getDetails().getInputs().getLast()).setFirst(readInt(reader));
		} else if (path.matches(u8ClockPath)) {
			((InputClockPulse) this.model.getDetails().getInputs().getLast()).setSecond(readInt(reader));
		} else if (path.matches(u8NoOfStatusDataPath)) {
			((AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getAlphaList().getLast()).setIndex(readInt(reader));
		} else if (path.matches(u8NoOfPiiDataPath)) {
			((AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getBetaList().getLast()).setIndex(readInt(reader));
		} else if (path.matches(u8NoOfControlDataPath)) {
			((AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getGammaList().getLast()).setIndex(readInt(reader));
		} else if (path.matches(u8NoOfPioDataPath)) {
			((AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getDeltaList().getLast()).setIndex(readInt(reader));
		} else if (path.matches(u8StatusDataPath)) {
			// Reaches the newest value entry through last module, last channel, last alpha value;
			// the index set by u8NoOfData and this data end up on the same object as long as no
			// entry is appended between them.
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getAlphaList().getLast();
			value.setData(readInt(reader));
			// Unsigned and signed 8-bit data share readInt and int storage, so only this tag tells
			// them apart, for example 200 tagged INT8U against -1 tagged INT8S.
			value.setType(ValueType.INT8U);
		} else if (path.matches(u8PiiDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getBetaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8U);
		} else if (path.matches(u8ControlDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getGammaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8U);
		} else if (path.matches(u8PioDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getDeltaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8U);
		} else if (path.matches(s8StatusDataPath)) {
			// Signed data keeps its sign as parsed, so text -1 is stored as -1 rather than 255.
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getAlphaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8S);
		} else if (path.matches(s8PiiDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getBetaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8S);
		} else if (path.matches(s8ControlDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getGammaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8S);
		} else if (path.matches(s8PioDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getDeltaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT8S);
		}

		// Continue is returned in every case, matched or not.
		return ParseResult.Continue;
	}	
	
	/**
	 * getElementText consumes the text up to the end tag and leaves the reader there; surrounding
	 * whitespace makes parseInt throw NumberFormatException, and child elements make
	 * getElementText throw XMLStreamException.
	 */
	private int readInt(XMLStreamReader reader) throws XMLStreamException{
		return Integer.parseInt(reader.getElementText());
	}
}
