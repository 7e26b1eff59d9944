/*
 * Parses integer element text into the configuration being read: three identity numbers go to the
 * identity of the last configuration in configRoot, while instance numbers and data lengths go to
 * the last input or output assembly of that configuration. It depends on DeviceStartHandler adding
 * the configuration and AssemblyObjectHandler adding the assembly at their start tags, which come
 * before these child elements. The first matching path wins, and unmatched paths are skipped.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipConfiguration;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.InputAssembly;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.OutputAssembly;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class IdentityValueHandler extends ElementHandler {

    private static final VarargStringPath vendorIdPath;
    private static final VarargStringPath deviceTypePath;
    private static final VarargStringPath productCodePath;

    /**
     * The instance number sits directly in AssemblyObject, whereas the data length sits one level
     * deeper, under Production for input assemblies and under Consumption for output ones.
     */
    private static final VarargStringPath inputInstancePath;
    private static final VarargStringPath inputDataLengthPath;
    private static final VarargStringPath outputInstancePath;
    private static final VarargStringPath outputDataLengthPath;

    static {
        vendorIdPath     = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "Identity", "u16Vendorid");
        deviceTypePath   = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "Identity", "u16Devicetype");
        productCodePath  = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "Identity", "u16ProductCode");

        inputInstancePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StInputAssemblyList", "AssemblyObject", "u16InstanceNumber");
        inputDataLengthPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StInputAssemblyList", "AssemblyObject", "Production", "u16DataLength");
        outputInstancePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StOutputAssemblyList", "AssemblyObject", "u16InstanceNumber");
        outputDataLengthPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StOutputAssemblyList", "AssemblyObject", "Consumption", "u16DataLength");
    }

    private EthipDocument configRoot;

    public IdentityValueHandler(EthipDocument configRoot) {
        this.configRoot = configRoot;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        int value = 0;
        // Shared element names such as u16DataLength are told apart only by their full path, so a
        // data length under Production sets the input assembly size and one under Consumption the
        // output assembly size.
        if (path.matches(vendorIdPath)) {
            value = readInt(reader);
            ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getIdentity().setVendorId(value);
        } else if (path.matches(deviceTypePath)) {
            value = readInt(reader);
            ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getIdentity().setDeviceType(value);
        } else if (path.matches(productCodePath)) {
            value = readInt(reader);
            ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getIdentity().setProductCode(value);
        } else if (path.matches(inputInstancePath)) {
            // getLast on the assembly list picks the AssemblyObject whose start tag was handled
            // most recently, which is the one enclosing this element.
            value = readInt(reader);
            ((InputAssembly) ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getInputAssemblies().getLast()).setId(value);
        } else if (path.matches(inputDataLengthPath)) {
            value = readInt(reader);
            ((InputAssembly) ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getInputAssemblies().getLast()).setSize(value);
        } else if (path.matches(outputInstancePath)) {
            value = readInt(reader);
            ((OutputAssembly) ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getOutputAssemblies().getLast()).setId(value);
        } else if (path.matches(outputDataLengthPath)) {
            value = readInt(reader);
            ((OutputAssembly) ((EthipConfiguration) configRoot.getDocumentContent().getConfigurations().getLast()).getOutputAssemblies().getLast()).setSize(value);
        }
        // Continue is returned whether or not a path matched, so an unknown element never stops
        // the parse.
        return ParseResult.Continue;
    }

    /**
     * getElementText requires the reader on a start tag with text-only content and leaves it on
     * the end tag; for example "4660" yields 4660, while blank text or a number above
     * Integer.MAX_VALUE throws NumberFormatException.
     */
    private int readInt(XMLStreamReader reader) throws XMLStreamException {
        return Integer.parseInt(reader.getElementText());
    }

}
