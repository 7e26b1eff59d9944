/*
 * Fills 32-bit numbers from an XML document into a RioMbusModel as a streaming reader reports
 * start elements. handleStartElement compares the current element path against fixed paths and
 * reads the element's text with readInt or readUnsignedInt. It writes the result either to the
 * model details' cycle time or to the newest analogue value. Each analogue write goes to the last
 * module, its last channel and the last entry of the list chosen by the path, so those entries
 * must already exist when the data element is reached.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueChannel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueModule;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueValue;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.RioMbusModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class Int32ContentHandler extends ElementHandler {

	/**
	 * Cycle time sits directly under RIO_MBUS_FS_CONTENT, outside the module and channel nesting
	 * that the other paths share.
	 */
	private static final VarargStringPath u32FSCycleTimePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "u32FSCycleTime");
	/**
	 * The four u32 paths differ only in the section under atChannel: atStatus, atPII, atControl or
	 * atPIO, which handleStartElement maps to the alpha, beta, gamma and delta lists.
	 */
	private static final VarargStringPath u32StatusDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "u32Data");
	private static final VarargStringPath u32PiiDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "u32Data");
	private static final VarargStringPath u32ControlDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "u32Data");
	private static final VarargStringPath u32PioDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO", "u32Data");

	/**
	 * The s32 paths mirror the u32 ones with s32Data as the leaf, so the same kind of value entry
	 * can hold either a signed or an unsigned number.
	 */
	private static final VarargStringPath s32StatusDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "s32Data");
	private static final VarargStringPath s32PiiDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "s32Data");
	private static final VarargStringPath s32ControlDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
			"RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "s32Data");
	private static final VarargStringPath s32PioDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT",
			"tAnalogueDefaults", "atModule", "atChannel", "atPIO", "s32Data");
	
	/**
	 * Model that receives every value read; it is set once in the constructor and changed in
	 * place, never replaced.
	 */
	private RioMbusModel model;
	
	public Int32ContentHandler(RioMbusModel model) {
		this.model = model;
	}
	
	/**
	 * Called for each start element; only the first matching branch runs, and an element that
	 * matches no path is left unread while parsing continues.
	 */
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader,
			StringPathView path) throws XMLStreamException {
		
		if (path.matches(u32FSCycleTimePath)) {
			// The text passes through readInt, so it must fit the signed int range before being
			// widened to long; for example 1000 becomes 1000L.
			this.model.getDetails().setU32FSCycleTime((long) readInt(reader));
		} else if (path.matches(u32StatusDataPath)) {
			// Walks to the newest entry: last module, its last channel, then the last alpha value,
			// so atStatus data lands on whichever entry was appended most recently.
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getAlphaList().getLast();
			value.setData(readUnsignedInt(reader));
			// The entry is tagged INT32U because its data was parsed as long, for example
			// 4294967295.
			value.setType(ValueType.INT32U);
		} else if (path.matches(u32PiiDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getBetaList().getLast();
			value.setData(readUnsignedInt(reader));
			value.setType(ValueType.INT32U);
		} else if (path.matches(u32ControlDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getGammaList().getLast();
			value.setData(readUnsignedInt(reader));
			value.setType(ValueType.INT32U);
		} else if (path.matches(u32PioDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getDeltaList().getLast();
			value.setData(readUnsignedInt(reader));
			value.setType(ValueType.INT32U);
		} else if (path.matches(s32StatusDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getAlphaList().getLast();
			// Signed data uses the int parser, so text such as -5 gives -5 and the entry is tagged
			// INT32S.
			value.setData(readInt(reader));
			value.setType(ValueType.INT32S);
		} else if (path.matches(s32PiiDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getBetaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT32S);
		} else if (path.matches(s32ControlDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getGammaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT32S);
		} else if (path.matches(s32PioDataPath)) {
			AnalogueValue value = (AnalogueValue) ((AnalogueChannel) ((AnalogueModule) this.model.getDetails().getModules().getLast()).getItems().getLast()).getDeltaList().getLast();
			value.setData(readInt(reader));
			value.setType(ValueType.INT32S);
		}

		// Continue is returned whether or not a path matched.
		return ParseResult.Continue;
	}	
	
	private int readInt(XMLStreamReader reader) throws XMLStreamException{
		// getElementText reads up to the element's end tag and leaves the reader there; text with
		// surrounding whitespace makes parseInt throw NumberFormatException, and child elements
		// make getElementText throw XMLStreamException.
		return Integer.parseInt(reader.getElementText());
	}

	/**
	 * Like readInt, but parsed as long, so a value up to 4294967295 keeps its unsigned value, as the
	 * bin file's INT32U is read.
	 */
	private long readUnsignedInt(XMLStreamReader reader) throws XMLStreamException{
		return Long.parseLong(reader.getElementText());
	}
}
