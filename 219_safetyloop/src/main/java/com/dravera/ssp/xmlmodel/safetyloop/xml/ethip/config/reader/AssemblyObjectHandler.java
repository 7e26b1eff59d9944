/*
 * Builds assembly entries while a StAX document is read: at the start of an AssemblyObject under
 * the input or the output assembly list, it creates an InputAssembly or OutputAssembly, stores the
 * element's fsst attribute as its comment and appends it to the configuration added last to
 * configRoot. Child values read later are set on that same assembly through getLast, so this must
 * run at the start tag, before them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipConfiguration;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.InputAssembly;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.OutputAssembly;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class AssemblyObjectHandler extends ElementHandler {

    private static final VarargStringPath inputAssemblyPath;
    private static final VarargStringPath outputAssemblyPath;

    static {
        // The two paths differ only in the list element, StInputAssemblyList versus
        // StOutputAssemblyList, and that alone decides which assembly kind is created.
        inputAssemblyPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StInputAssemblyList", "AssemblyObject");
        outputAssemblyPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StOutputAssemblyList", "AssemblyObject");
    }
    
    private EthipDocument configRoot;

    public AssemblyObjectHandler(EthipDocument configRoot) {
        this.configRoot = configRoot;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        String comment = null;
        // each AssemblyObject element adds a new assembly to the current configuration
        if (path.matches(inputAssemblyPath)) {
            // A null namespace URI matches the attribute in any namespace; if fsst is absent the
            // comment stays null.
            comment = reader.getAttributeValue(null, "fsst");

            InputAssembly inputAssembly = new InputAssembly();
            inputAssembly.setComment(comment);
            // Relies on DeviceStartHandler having appended a configuration when the enclosing
            // EthipConfiguration element began.
            EthipConfiguration current = (EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast();
            
            current.getInputAssemblies().add(inputAssembly);
        } else if (path.matches(outputAssemblyPath)) {
            comment = reader.getAttributeValue((String)null, "fsst");

            OutputAssembly outputAssembly = new OutputAssembly();
            outputAssembly.setComment(comment);
            EthipConfiguration current = (EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast();
            
            current.getOutputAssemblies().add(outputAssembly);
        }
        return ParseResult.Continue;
    }
}
