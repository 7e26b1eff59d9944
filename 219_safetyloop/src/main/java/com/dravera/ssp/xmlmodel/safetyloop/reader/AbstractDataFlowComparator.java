/*
 * Checks that two dataflow descriptions match. The left side is always XML text parsed here, while
 * the right side comes from a file or from text through loaders that subclasses supply. Both paths
 * end in compareBlocks, which returns true only when the blocks compare equal and throws a
 * SafetyloopException when they differ, so callers see a mismatch as an exception rather than as
 * false. Parsing and reading errors also surface as SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.BlockComparator;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ElementReader;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public abstract class AbstractDataFlowComparator implements BlockComparator
{
    /**
     * The logger is registered under the LoggerConfig class, so its output goes to that shared
     * category rather than to one named after this class.
     */
    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    /**
     * Throws a SafetyloopException when the XML cannot be parsed or read; the JDOM and IO errors
     * are logged and rethrown.
     */
    protected DataflowBlock parseXml(String flowContent) throws SafetyloopException
    {
        DataflowBlock built = null;
        Element parsedFlow = null;
        try
        {
            StringReader reader = new StringReader(flowContent);
            SAXBuilder saxbuilder = new SAXBuilder();
            // Do not resolve external entities or DTDs
            saxbuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxbuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxbuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = saxbuilder.build(reader);
            parsedFlow = doc.getRootElement();
            reader.close();

            // The whole document is built first, and only its root element is handed to
            // ElementReader, whose result is returned.
            ElementReader elemReader = new ElementReader();
            built = elemReader.parseDataflow(parsedFlow);


        }
        catch(JDOMException e)
        {
            logger.error("Dataflow XML could not be parsed", e);
            // Only the exception message is carried into the SafetyloopException; the full stack
            // trace is kept in the log entry above.
            throw new SafetyloopException("Dataflow XML could not be parsed: " + e.getMessage());
        }
        catch(IOException e)
        {
            logger.error("Dataflow XML could not be read", e);
            throw new SafetyloopException("Dataflow XML could not be read: " + e.getMessage());
        }
        return built;
    }

    @Override
    public boolean compareFile(String rhsFile, String lhsXmlContent) throws SafetyloopException
    {
        // The left side is always the raw XML argument, while the right side is read from the path
        // through the subclass loader; the argument order is right first, left second.
        DataflowBlock lhs = parseXml(lhsXmlContent);
        DataflowBlock rhs = loadFlowBlockFromFile(new File(rhsFile));
        return compareBlocks(lhs, rhs);
    }

    @Override
    public boolean compareContent(String rhsXmlContent, String lhsXmlContent) throws SafetyloopException
    {
        DataflowBlock lhs = parseXml(lhsXmlContent);
        DataflowBlock rhs = loadFlowBlockFromContent(rhsXmlContent);
        return compareBlocks(lhs, rhs);
    }

    private boolean compareBlocks(DataflowBlock lhs, DataflowBlock rhs) throws SafetyloopException
    {
        boolean result = false;
        // When both sides are null the result is false with only a debug log, not an exception;
        // rhs.compareDataflow(lhs) decides every other case, with 0 meaning equal.
        if((lhs == null)&&(rhs == null))
        {
            logger.debug("Both compare objects are null!");
            result = false;
        }
        else
        {
            int compVal = rhs.compareDataflow(lhs);
            if(compVal == 0)
            {
                result = true;
            }
            else
            {
                throw new SafetyloopException("Dataflowblocks are unequal");
            }
        }
        return result;
    }

    protected abstract DataflowBlock loadFlowBlockFromFile(File rhs) throws SafetyloopException;

    protected abstract DataflowBlock loadFlowBlockFromContent(String xmlDataflow) throws SafetyloopException;
}
