package com.dravera.pas.motion.safetycard.common.model.compatible;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.XMLSerializationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.BasicResourceHandler;

/**
 * Resource handler that detects and preserves the legacy XML format of the dis3 transfer model.
 */
public class Dis3TransferCompatResourceHandler extends BasicResourceHandler {

    /**
     * Type map, for this resource handler.
     */
    protected final Map<String, String> _typesMap;

    /**
     * The singleton controller is fetched once per handler instance at construction time.
     */
    protected final DataDefinitionFunctionController ddfControler = DataDefinitionFunctionController.getInstance();

    /**
     * Constructor initializing the map of the class.
     * @param types The type map.
     */
    public Dis3TransferCompatResourceHandler(Map<String, String> types) {
        _typesMap = types;
    }

    /*******************************************************************
     * Marks the loaded device as legacy XML and as old SE6 project if applicable.
     * 
     * @param resource The loaded resource.
     * @param inputStream The input stream of the resource.
     * @param options The loading options of the resource.
     *******************************************************************/
    @Override
    public void postLoad(XMLResource resource, InputStream inputStream, Map<?, ?> options) {
        // Get the device and XML to check legacy XML format
        DIS3Transfer tm = getDIS3Transfer(resource);
        // The stream is read again after parsing, so it must support reset or the text is empty
        // and the legacy check reports legacy.
        String xml = toString(inputStream);

        // Set flag legacy XML
        if (tm != null) {
            // Legacy is stored on the device so postSave can write the file back in the same
            // format it was read in.
            tm.getProject().getDevice().setLegacyXML(isLegacyXML(xml));
            // The SE6 flag is also kept on the device so the SSR_MAxis type can be restored when
            // saving.
            tm.getProject().getDevice().setBug492_ImportOldSe6Project(isBug492_ImportOldSe6Project(tm));
        }
    }

    /*******************************************************************
     * @param resource The resource.
     * @return The first content object if it is a DIS3Transfer, otherwise null.
     *******************************************************************/
    DIS3Transfer getDIS3Transfer(XMLResource resource) {
        // Throws if the resource has no contents, because get(0) is called without a size check.
        EObject tmp = resource.getContents().get(0);
        return (tmp instanceof DIS3Transfer) ? (DIS3Transfer)tmp : null;
    }

    /**
     * Converts the input stream to string.
     * @param inputStream The input stream.
     * @return A string representation.
     */
    private static String toString(InputStream inputStream) {
        String tmp = null;

        try {
            // reset returns to the mark, or to the start for streams that allow it, so the full
            // document is read and not just the rest after parsing.
            inputStream.reset();
            // Decodes with the platform default charset, which is enough for the plain ASCII type
            // names searched for.
            tmp = new String(inputStream.readAllBytes());
        } catch (IOException e) {
            // On failure an empty string is used, which the legacy check then treats as legacy
            // XML.
            tmp = new String();
            MotionLogger.logWarning("Dis3TransferCompatResourceHandler failed to convert an input strean to string: " + e.getLocalizedMessage());
        }

        return tmp;
    }

    /*******************************************************************
     * @param xml The XML content.
     * @return True if none of the mapped types occurs in the XML.
     *******************************************************************/
    private boolean isLegacyXML(String xml) {
        // Counts how many mapped type names appear anywhere in the raw text; any one hit marks the
        // file as non legacy.
        int count = 0;
        for (var type: _typesMap.values()) {
            if (xml.contains(type)) {
                count++;
            }
        }

        if (count == 0) {
            return true;
        } else {
            return false;
        }
    }

    /*******************************************************************
     * @param tm The transfer model.
     * @return True if an SSR function configuration contains an SSR_MAxis.
     *******************************************************************/
    private boolean isBug492_ImportOldSe6Project(DIS3Transfer tm) {

        Axis axis = null;

        // Later SSR functions overwrite the result, so only the last SSRConfig found decides the
        // flag.
        for (Function fn: tm.getProject().getDevice().getFunctions().getFunction()) {
            // Classes are compared by EClass name, so a renamed class would stop being detected.
            if (fn.getConfig().eClass().getName().equals("SSRConfig")) {
                axis = fn.getConfig().getAxis().stream().filter(ax -> ax.eClass().getName().equals("SSR_MAxis")).findFirst().orElse(null);
            }
        }

        return (axis != null);
    }

    /**
     * Fixes up the saved XML according to the flags of the device.
     * @param resource The saved resource.
     * @param outputStream The output stream of the resource.
     * @param options The saving options of the resource.
     */
    @Override
    public void postSave(XMLResource resource, OutputStream outputStream, Map<?, ?> options) {
        // Get the XML and DIS3Transfer to fix up XML
        DIS3Transfer tm = getDIS3Transfer(resource);
        if (tm != null) {
            try {
                // If the stream is no ByteArrayOutputStream, null is passed here and any failure
                // is logged instead of stopping the save.
                String xml = XMLSerializationUtil.xmlToString(convertToByteArrayOutputStream(outputStream), EMFUtils.getEncodingFromOption(options));
                // The legacy fix runs before the SE6 fix so the axis regex works on XML with the
                // xsi:type attributes already removed.
                xml = fixupLecacyXML(tm, xml);
                xml = fixupBug492_ImportOldSe6Project(tm, xml);
                // The rewritten XML replaces the whole stream content, using the encoding given in
                // the save options.
                saveOutputStream(outputStream, xml, options);
            } catch (Exception e) {
                MotionLogger.logError(e);
            }
        }
    }

    /*******************************************************************
     * @param outputStream The output stream.
     * @return The stream as ByteArrayOutputStream, or null if it is none.
     *******************************************************************/
    private static ByteArrayOutputStream convertToByteArrayOutputStream(OutputStream outputStream) {
        return (outputStream instanceof ByteArrayOutputStream) ? (ByteArrayOutputStream)outputStream : null;
    }

    /*******************************************************************
     * Replaces the content of the output stream with the given XML.
     * 
     * @param outputStream The output stream.
     * @param xml The XML content.
     * @param options The saving options.
     * @throws UnsupportedEncodingException
     * @throws IOException If the output stream is no ByteArrayOutputStream.
     *******************************************************************/
    private static void saveOutputStream(OutputStream outputStream, String xml, Map<?, ?> options) throws UnsupportedEncodingException, IOException {
        // Only ByteArrayOutputStream is supported
        var boas = convertToByteArrayOutputStream(outputStream);
        if (boas != null) {
            // Clears the bytes already written so the stream holds only the fixed XML and not the
            // original followed by it.
            boas.reset();
            boas.write(xml.getBytes(EMFUtils.getEncodingFromOption(options)));
        } else {
            throw new IOException(String.format("%s not excepted as outputStream", outputStream.getClass().getName()));
        }
    }

    /*******************************************************************
     * Removes the xsi:type attributes of the mapped types for legacy XML.
     * 
     * @param tm The transfer model.
     * @param xml The XML content.
     * @return The fixed XML content.
     *******************************************************************/
    private String fixupLecacyXML(DIS3Transfer tm, String xml) {
        // If legacy XML format fix the XML saving it in old format
        if (tm.getProject().getDevice().isLegacyXML()) {
            for (var type: _typesMap.values()) {
                // The leading space is part of the match, so removing it leaves the attributes
                // that follow correctly spaced.
                String xsiType = " xsi:type=\"" + type + "\"";
                xml = xml.replace(xsiType, "");
            }
            return xml;
        } else {
            return xml;
        }
    }

    /*******************************************************************
     * Restores the SSR_MAxis type of SSR configurations for old SE6 projects.
     * 
     * @param tm The transfer model.
     * @param xml The XML content.
     * @return The fixed XML content.
     *******************************************************************/
    private String fixupBug492_ImportOldSe6Project(DIS3Transfer tm, String xml) {
        if (tm.getProject().getDevice().isBug492_ImportOldSe6Project()) {
            // Greedy ".*" runs within one line, since "." does not cross line breaks, so each
            // config tag and the axis tag after it must be on adjacent lines.
            Pattern p = Pattern.compile("(<config.*SSRConfig.*>)(\\s*<axis.*:)(SSRAxis)(.*>)");
            Matcher m = p.matcher(xml);
            // Group 3 ("SSRAxis") is swapped for "SSR_MAxis" while the surrounding text is kept
            // unchanged.
            xml = m.replaceAll("$1$2SSR_MAxis$4");
        }
        return xml;
    }

}
