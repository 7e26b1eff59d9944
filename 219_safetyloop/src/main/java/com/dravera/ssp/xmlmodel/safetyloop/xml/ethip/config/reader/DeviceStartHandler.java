/*
 * Appends a new, empty EthipConfiguration to configRoot's configuration list whenever an
 * EthipConfiguration start tag is reached at the expected path; the other handlers write into the
 * last entry of that list, so each configuration in the file gets its own entry.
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

public class DeviceStartHandler extends ElementHandler {

    private static final VarargStringPath devicePath;
    
    static {
        devicePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration");
    }
    
    private EthipDocument configRoot;

    public DeviceStartHandler(EthipDocument configRoot) {
        this.configRoot = configRoot;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // each EthipConfiguration element starts a new configuration entry
        if (path.matches(devicePath)) {
            EthipConfiguration configuration = new EthipConfiguration();
            configRoot.getDocumentContent().getConfigurations().add(configuration);
        }
        // Every non-matching start tag, including the other element names this handler may be
        // registered for, falls through to here without any change.
        return ParseResult.Continue;
    }
}
