/*
 * Fills an EthipDocument from streamed XML by reacting to start elements whose path matches one of
 * seven fixed element paths. For each match it reads the element's text and stores it on the last
 * configuration, or on the last input or output assembly of that configuration. Those objects must
 * therefore already be in their lists before a matching element arrives. Module names become enum
 * constants appended in document order. Other elements are ignored, and parsing always continues.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.EthipDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.InputDataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model.OutputDataType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class EthipConfigReader extends ElementHandler
{
    /**
     * Each path lists the element names from the root down to the leaf, and the handler compares
     * the current path against them. A change in the XML nesting therefore needs the matching path
     * changed here.
     */
    private static final VarargStringPath PRODUCT_NAME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "Identity", "sProductName");
    private static final VarargStringPath INPUT_RUN_IDLE_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StInputAssemblyList", "AssemblyObject", "bRunIdle");
    private static final VarargStringPath INPUT_ENDIANESS_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StInputAssemblyList", "AssemblyObject", "sEndianess");
    private static final VarargStringPath INPUT_MODULE_NAME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StInputAssemblyList", "AssemblyObject", "VirtualModuleList", "InputModule", "sName");
    private static final VarargStringPath OUTPUT_RUN_IDLE_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StOutputAssemblyList", "AssemblyObject", "bRunIdle");
    private static final VarargStringPath OUTPUT_ENDIANESS_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StOutputAssemblyList", "AssemblyObject", "sEndianess");
    private static final VarargStringPath OUTPUT_MODULE_NAME_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_ETHIP_CONFIG_CONTENT", "EthipConfiguration", "StOutputAssemblyList", "AssemblyObject", "VirtualModuleList", "OutputModule", "sName");
    /**
     * The target model, changed in place through its lazily created parts.
     */
    private EthipDocument document;

    public EthipConfigReader(EthipDocument document)
    {
        this.document = document;
    }

    /**
     * Runs once per start element with the path leading to it. getElementText reads the text and
     * moves the reader to that element's end tag. It throws XMLStreamException if the element
     * contains child elements.
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        if (path.matches(PRODUCT_NAME_PATH))
        {
            // getLast throws NoSuchElementException when no configuration has been added yet.
            document.getDocumentContent().getConfigurations().getLast().getIdentity().setProductName(reader.getElementText());
        }
        else if (path.matches(INPUT_RUN_IDLE_PATH))
        {
            // Boolean.valueOf yields true only for the text true in any letter case. For example,
            // TRUE gives true, while 1 or yes give false.
            boolean bRunIdle = Boolean.valueOf(reader.getElementText());
            document.getDocumentContent().getConfigurations().getLast().getInputAssemblies().getLast().setRunIdle(bRunIdle);
        }
        else if (path.matches(INPUT_ENDIANESS_PATH))
        {
            document.getDocumentContent().getConfigurations().getLast().getInputAssemblies().getLast().setEndianess(reader.getElementText());
        }
        else if (path.matches(INPUT_MODULE_NAME_PATH))
        {
            // valueOf needs the exact constant name. Text such as _IBA8 maps to that constant,
            // while an unknown or space-padded name throws IllegalArgumentException.
            InputDataType inputType = InputDataType.valueOf(reader.getElementText());
            document.getDocumentContent().getConfigurations().getLast().getInputAssemblies().getLast().getVirtualModules().add(inputType);
        }
        else if (path.matches(OUTPUT_RUN_IDLE_PATH))
        {
            boolean bRunIdle = Boolean.valueOf(reader.getElementText());
            document.getDocumentContent().getConfigurations().getLast().getOutputAssemblies().getLast().setRunIdle(bRunIdle);
        }
        else if (path.matches(OUTPUT_ENDIANESS_PATH))
        {
            document.getDocumentContent().getConfigurations().getLast().getOutputAssemblies().getLast().setEndianess(reader.getElementText());
        }
        else if (path.matches(OUTPUT_MODULE_NAME_PATH))
        {
            // Same lookup as for inputs, but against the output constants, with the result
            // appended to the last output assembly.
            OutputDataType outputType = OutputDataType.valueOf(reader.getElementText());
            document.getDocumentContent().getConfigurations().getLast().getOutputAssemblies().getLast().getVirtualModules().add(outputType);
        }
        // Continue is returned on every path, whether or not an element matched.
        return ParseResult.Continue;
    }

}
