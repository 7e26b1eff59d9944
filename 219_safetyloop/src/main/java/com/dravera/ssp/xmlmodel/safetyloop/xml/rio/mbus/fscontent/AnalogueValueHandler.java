/*
 * Reads integer values from start elements under RIO_MBUS_FS_CONTENT of a streamed XML document
 * into the details of a RioMbusModel. The path of each start element is compared against fixed
 * paths built in the static block. A match does one of three things: it sets a top-level byte
 * count, sets the count of the newest analogue module, or fills the newest value in one of the
 * newest channel's four value lists (status, PII, control, PIO). ModuleTreeHandler appends those
 * newest entries when the enclosing atModule, atChannel and atStatus/atPII/atControl/atPIO
 * elements start, so the model must already hold them when a data element arrives here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.AnalogueValue;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.RioMbusModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class AnalogueValueHandler extends ElementHandler {
    /**
     * Each path lists element names starting at the Document root. They are set once in the static
     * block and shared by all instances, and the u16 and s16 variants differ only in their last
     * element name.
     */
    private static final VarargStringPath noAnalogueOutputBytesPath;
    private static final VarargStringPath noAnalogueInputBytesPath;
    private static final VarargStringPath noPvmProduceBytesPath;
    private static final VarargStringPath moduleNumberPath;
    private static final VarargStringPath statusDataPath;
    private static final VarargStringPath piiDataPath;
    private static final VarargStringPath controlDataPath;
    private static final VarargStringPath pioDataPath;
    private static final VarargStringPath statusSignedDataPath;
    private static final VarargStringPath piiSignedDataPath;
    private static final VarargStringPath controlSignedDataPath;
    private static final VarargStringPath pioSignedDataPath;

    /**
     * This is the model being filled. It is kept for the handler's lifetime and changed in place
     * on each matched element.
     */
    private RioMbusModel rootModel;

    public AnalogueValueHandler(RioMbusModel rootModel) {
        this.rootModel = rootModel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // Branches are tried in order and at most one fires. An element whose path matches none is
        // left unread and still yields Continue.
        if (path.matches(noAnalogueOutputBytesPath)) {
            this.rootModel.getDetails().setNoAnalogueOutputBytes(readInt(reader));
        } else if (path.matches(noAnalogueInputBytesPath)) {
            this.rootModel.getDetails().setNoAnalogueInputBytes(readInt(reader));
        } else if (path.matches(noPvmProduceBytesPath)) {
            this.rootModel.getDetails().setNoPvmProduceBytes(readInt(reader));
        } else if (path.matches(moduleNumberPath)) {
            // The count goes to the most recently appended module, not to one looked up by number,
            // so u16ModuleNumber text "3" becomes the count of whichever module was added last.
            this.rootModel.getDetails().getAnalogueModules().getLast().setCount(readInt(reader));
        } else {
            AnalogueValue value;
            // The u16Data branches tag values INT16U and the s16Data branches tag them INT16S, but
            // the text is parsed the same way for both. So "-1" under s16Data gives data -1 with
            // INT16S, "65535" under u16Data gives 65535 with INT16U, and no range is checked here.
            if (path.matches(statusDataPath)) {
                // Each step takes the last entry (newest module, then its newest channel, then
                // that channel's newest status value), so the value filled is the one created by
                // the latest atStatus start element.
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getStatusValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16U);
            } else if (path.matches(piiDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getPiiValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16U);
            } else if (path.matches(controlDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getControlValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16U);
            } else if (path.matches(pioDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getPioValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16U);
            } else if (path.matches(statusSignedDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getStatusValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16S);
            } else if (path.matches(piiSignedDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getPiiValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16S);
            } else if (path.matches(controlSignedDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getControlValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16S);
            } else if (path.matches(pioSignedDataPath)) {
                value = this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getPioValues().getLast();
                value.setData(readInt(reader));
                value.setType(ValueType.INT16S);
            }
        }

        // This is returned for every element, whether or not a path matched.
        return ParseResult.Continue;
    }

    /**
     * getElementText reads the element's text up to its end tag and leaves the reader on that end
     * tag, throwing XMLStreamException if a child element appears. Integer.parseInt then throws
     * NumberFormatException on empty text, surrounding spaces or non-digits, so " 12" fails while
     * "12" and "-12" pass.
     */
    private int readInt(XMLStreamReader reader) throws XMLStreamException {
        return Integer.parseInt(reader.getElementText());
    }

    static {
        // All twelve paths share the prefix
        // Document/DocumentContent/DocumentContentAny/RIO_MBUS_FS_CONTENT. The three byte-count
        // elements sit directly under it, and the rest sit under tAnalogueDefaults/atModule.
        noAnalogueOutputBytesPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "u16NoAnalogueOutputBytes");
        noAnalogueInputBytesPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "u16NoAnalogueInputBytes");
        noPvmProduceBytesPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "u16NoPvmProduceBytes");
        moduleNumberPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "u16ModuleNumber");
        statusDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "u16Data");
        piiDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "u16Data");
        controlDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "u16Data");
        pioDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO", "u16Data");
        statusSignedDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus", "s16Data");
        piiSignedDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII", "s16Data");
        controlSignedDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl", "s16Data");
        pioSignedDataPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO", "s16Data");
    }
}
