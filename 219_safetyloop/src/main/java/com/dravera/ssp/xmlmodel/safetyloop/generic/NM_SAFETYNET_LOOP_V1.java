/*
 * Fits a version 1 safetynet configuration into DoubleLoopBase. Binary data is decoded by an
 * NmSnetV1BinReader over a fresh TypedValueReader and BinaryBuffer. The XML is parsed with JDOM,
 * and an NmSnetV1LoopVisitor collects the value list from its root. The visitor uses endianness
 * and channel from configure, which must therefore run first.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.blocks.NmSnetV1BinReader;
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

@ConfigMetadata(id = "com.dravera.ssp.xmlmodel.v1.nm.safetynet",
                versionMajor = "1", versionMinorMin = "0", versionMinorMax = "0",
                formatMajor = "1", formatMinorMin = "0", formatMinorMax = "0",
                revision = "$Revision: 161397 $",
                headUrl = "$HeadURL: https://source-repo.example/svn/ssp_src/branches/release/R24_0s/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/generic/NM_SAFETYNET_LOOP_V1.java $",
                author = "$Author: a.smith $", date = "$Date: 2022-05-16 14:20:19 +0200 (Mo, 16 Mai 2022) $")
public class NM_SAFETYNET_LOOP_V1 extends DoubleLoopBase {

	@Override
	protected IBinReader createBinReader() throws SafetyloopException {
		BinaryBuffer binaryBuffer = new BinaryBuffer();
		TypedValueReader typedValueReader = new TypedValueReader(binaryBuffer);
		return new NmSnetV1BinReader(typedValueReader);
	}

	@Override
	protected List parseXml(String xmlContent) throws SafetyloopException {
        try {
            StringReader stringReader = new StringReader(xmlContent);
            SAXBuilder builder = new SAXBuilder();
            // With external general and parameter entities off, the parser reads nothing beyond
            // the given string.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Element root = builder.build(stringReader).getRootElement();
            stringReader.close();
            // The version 1 visitor is built per call with the current byte order and channel.
            // collectEntries returns the list that DoubleLoopBase compares with the binary values.
            NmSnetV1LoopVisitor nmVisitor = new NmSnetV1LoopVisitor( endianness, channel );
            return nmVisitor.collectEntries(root);
        } catch (JDOMException e) {
            // JDOM and I/O errors are printed and null is returned, with no exception thrown.
            e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
