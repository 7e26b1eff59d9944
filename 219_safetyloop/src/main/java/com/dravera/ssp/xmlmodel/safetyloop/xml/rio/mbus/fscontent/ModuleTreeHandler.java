/*
 * Builds the skeleton of a RioMbusModel's details while an XML stream is read, appending an empty
 * entry for each container start element under RIO_MBUS_FS_CONTENT. Output-test and
 * input-clock-pulse entries go into flat lists, while analogue entries form a tree in which
 * modules hold channels and each channel holds four value lists. AnalogueValueHandler and
 * LedStatusHandler later write into the last entry of these lists. A container's start element
 * comes before its children in document order, so the entry they fill already exists when they
 * arrive.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent;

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

public class ModuleTreeHandler extends ElementHandler {
    /**
     * These paths name container elements only. No branch reads text, so the reader is never
     * advanced here.
     */
    private static final VarargStringPath outputTestsPath;
    private static final VarargStringPath inputClockPulsePath;
    private static final VarargStringPath analogueModulePath;
    private static final VarargStringPath analogueChannelPath;
    private static final VarargStringPath analogueStatusPath;
    private static final VarargStringPath analoguePiiPath;
    private static final VarargStringPath analoguePioPath;
    private static final VarargStringPath analogueControlPath;

    private RioMbusModel rootModel;

    public ModuleTreeHandler(RioMbusModel rootModel) {
        this.rootModel = rootModel;
    }

    // Each container element appends a new entry; nested value elements later fill the most recent one.
    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        if (path.matches(outputTestsPath)) {
            this.rootModel.getDetails().getOutputTests().add(new OutputTests());
        } else if (path.matches(inputClockPulsePath)) {
            this.rootModel.getDetails().getInputClockPulses().add(new InputClockPulse());
        } else if (path.matches(analogueModulePath)) {
            this.rootModel.getDetails().getAnalogueModules().add(new AnalogueModule());
        } else if (path.matches(analogueChannelPath)) {
            // Channels attach to the newest module, and value entries attach to that module's
            // newest channel. The atModule and atChannel starts nested around them are what
            // appended those entries.
            this.rootModel.getDetails().getAnalogueModules().getLast().getItems().add(new AnalogueChannel());
        } else if (path.matches(analogueStatusPath)) {
            // Each of the four value elements adds to its own list, so one channel collects
            // several status, PII, PIO or control values in document order; for example, two
            // atStatus elements give two status entries.
            this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getStatusValues().add(new AnalogueValue());
        } else if (path.matches(analoguePiiPath)) {
            this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getPiiValues().add(new AnalogueValue());
        } else if (path.matches(analoguePioPath)) {
            this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getPioValues().add(new AnalogueValue());
        } else if (path.matches(analogueControlPath)) {
            this.rootModel.getDetails().getAnalogueModules().getLast().getItems().getLast().getControlValues().add(new AnalogueValue());
        }

        // Continue is returned whether or not a path matched.
        return ParseResult.Continue;
    }

    static {
        // tOutput and tInput are the per-entry elements. Their parents, tOutputTests and
        // tInputClockPulse, match no path and add nothing.
        outputTestsPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tOutputTests", "tOutput");
        inputClockPulsePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tInputClockPulse", "tInput");
        analogueModulePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule");
        analogueChannelPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel");
        analogueStatusPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atStatus");
        analoguePiiPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPII");
        analoguePioPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atPIO");
        analogueControlPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tAnalogueDefaults", "atModule", "atChannel", "atControl");
    }
}
