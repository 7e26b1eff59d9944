/*
 * Copies LED settings and output-test flags from start elements under RIO_MBUS_FS_CONTENT into the
 * details of a RioMbusModel. Three LED elements set integer fields directly. The two test elements
 * set booleans on the newest OutputTests entry, which ModuleTreeHandler appends when the enclosing
 * tOutput element starts.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.rio.mbus.fscontent;

import com.dravera.ssp.xmlmodel.safetyloop.xml.device.config.RioMbusModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class LedStatusHandler extends ElementHandler {
    private static final VarargStringPath operateReleaseLedPath;
    private static final VarargStringPath indicateReleaseLedPath;
    private static final VarargStringPath indicateErrorLedInputPath;
    private static final VarargStringPath outputDeactivationTestPath;
    private static final VarargStringPath outputActivationTestPath;

    private RioMbusModel rootModel;

    public LedStatusHandler(RioMbusModel rootModel) {
        this.rootModel = rootModel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // At most one branch fires, and elements on other paths are left unread.
        if (path.matches(operateReleaseLedPath)) {
            this.rootModel.getDetails().setOperateReleaseLed(readInt(reader));
        } else if (path.matches(indicateReleaseLedPath)) {
            this.rootModel.getDetails().setIndicateReleaseLed(readInt(reader));
        } else if (path.matches(indicateErrorLedInputPath)) {
            this.rootModel.getDetails().setIndicateErrorLedInput(readInt(reader));
        } else if (path.matches(outputDeactivationTestPath)) {
            // Only the exact integer 1 gives true: "1" sets true, "0" or "2" set false, and
            // non-numeric text such as "true" fails in parseInt. The flag is written to the
            // last-appended OutputTests entry.
            this.rootModel.getDetails().getOutputTests().getLast().setDeactivationTest(readInt(reader) == 1);
        } else if (path.matches(outputActivationTestPath)) {
            this.rootModel.getDetails().getOutputTests().getLast().setActivationTest(readInt(reader) == 1);
        }

        return ParseResult.Continue;
    }

    /**
     * Reads the element text up to its end tag and parses it as a base-10 int, so text with spaces
     * or letters throws NumberFormatException.
     */
    private int readInt(XMLStreamReader reader) throws XMLStreamException {
        return Integer.parseInt(reader.getElementText());
    }

    static {
        // The LED paths end directly under RIO_MBUS_FS_CONTENT. The test paths end under
        // tOutputTests/tOutput, the same container path that ModuleTreeHandler uses to append
        // OutputTests entries.
        operateReleaseLedPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "OperateReleaseLED");
        indicateReleaseLedPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "IndicateReleaseLED");
        indicateErrorLedInputPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "IndicateErrorLEDInput");
        outputDeactivationTestPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tOutputTests", "tOutput", "boDeactivationTest");
        outputActivationTestPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_FS_CONTENT", "tOutputTests", "tOutput", "boActivationTest");
    }
}
