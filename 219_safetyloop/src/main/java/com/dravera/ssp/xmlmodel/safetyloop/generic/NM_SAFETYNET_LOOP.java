/*
 * Fits a safetynet configuration into DoubleLoopBase. Binary data is decoded by a
 * SafetyloopConfigReader over a fresh TypedValueReader and BinaryBuffer. The XML is parsed with
 * JDOM, and an NmSnetLoopVisitor translates its root into the value list. The visitor receives
 * endianness and channel, so configure must be called first or both stay 0.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.SafetyloopConfigReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.TypedValueReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryBuffer;
import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

@ConfigMetadata(id = "com.dravera.ssp.xmlmodel.nm.safetynet",
                versionMajor = "0", versionMinorMin = "2", versionMinorMax = "2",
                formatMajor = "0", formatMinorMin = "2", formatMinorMax = "2",
                revision = "$Revision: 161397 $",
                headUrl = "$HeadURL: https://source-repo.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/NM_SAFETYNET_LOOP.java $",
                author = "$Author: a.smith $", date = "$Date: 2022-05-16 14:20:19 +0200 (Mo, 16 Mai 2022) $")
public class NM_SAFETYNET_LOOP extends DoubleLoopBase {

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		BinaryBuffer binaryBuffer = new BinaryBuffer();
		TypedValueReader typedValueReader = new TypedValueReader(binaryBuffer);
		return new SafetyloopConfigReader(typedValueReader);
	}

	@Override
	protected List parseXml(String xmlContent) throws SafetyloopException {
        try {
            StringReader stringReader = new StringReader(xmlContent);
            SAXBuilder builder = new SAXBuilder();
            // External general and parameter entities are disabled, so only the given string is
            // parsed.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Element root = builder.build(stringReader).getRootElement();
            stringReader.close();
            // The visitor gets byte order and channel from configure. Alignment and failsafe
            // standard are checked against the binary header in DoubleLoopBase instead.
            NmSnetLoopVisitor nmVisitor = new NmSnetLoopVisitor( endianness, channel );
            return nmVisitor.translate(root);
        } catch (JDOMException e) {
            // Parse and I/O errors are printed and null is returned rather than an exception
            // thrown.
            e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
