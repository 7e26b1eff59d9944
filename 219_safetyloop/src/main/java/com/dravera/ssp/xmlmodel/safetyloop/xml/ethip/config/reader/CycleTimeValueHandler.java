/*
 * Reads the text of three cycle-time elements under CycleTimes and stores each as a long in the
 * timing of the last configuration in configRoot. Each start tag is matched against the full
 * element path; a match consumes the element's text, any other path is ignored, and parsing
 * continues either way.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipConfiguration;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class CycleTimeValueHandler extends ElementHandler {

    private static final VarargStringPath ethipCycleTimePath;
    private static final VarargStringPath taskCycleTimeMinPath;
    private static final VarargStringPath minSupportedRpiPath;
    
    static {
        ethipCycleTimePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "CycleTimes", "u32EthipCycleTime");
        taskCycleTimeMinPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "CycleTimes", "u32TaskCycleTimeMin");
        minSupportedRpiPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "CycleTimes", "u32MinSupportedRPI");
    }
    
    private EthipDocument configRoot;

    public CycleTimeValueHandler(EthipDocument configRoot) {
        this.configRoot = configRoot;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        long value = 0;
        // Reading the configuration through getLast requires DeviceStartHandler to have added one
        // at the enclosing EthipConfiguration start tag.
        if (path.matches(ethipCycleTimePath)) {
            // getElementText moves the reader to the matching end tag, so only text content is
            // allowed; blank or non-numeric text makes Long.parseLong throw NumberFormatException.
            value = readLong(reader);
            ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getTiming().setEthipCycleTime(value);
        } else if (path.matches(taskCycleTimeMinPath)) {
            value = readLong(reader);
            ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getTiming().setTaskCycleTimeMin(value);
        } else if (path.matches(minSupportedRpiPath)) {
            value = readLong(reader);
            ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getTiming().setMinSupportedRpi(value);
        }
        return ParseResult.Continue;
    }

    /**
     * A long accepts text such as 4294967295, which is above Integer.MAX_VALUE and would fail in
     * Integer.parseInt.
     */
    private long readLong(XMLStreamReader reader) throws XMLStreamException {
        return Long.parseLong(reader.getElementText());
    }
}
