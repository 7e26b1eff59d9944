/*
 * Converts a crc config document to binary by writing the byte array given at construction, framed
 * by a size label, through the XML2BIN converter base. convert() renders the document to XML text
 * only when the device name matches Fsst.FS, then lets the base class run the conversion, which
 * calls back into generateBinSpecificContent for the payload. Failures are logged and rethrown as
 * PASException.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.pas.config.doc.crc.ObjectFactory;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;

import renretra.XML2Binary;
import renretra.label;
import renretra.xml2bin_base.XML2BIN_ConverterBase;

/**
 * These annotations declare the document type this converter serves and its supported version
 * range.
 */
@OwnVersionInfo (majorVersion="0", minorVersion="1", revisionNr="$Revision: 1.16.14.2.4.1 $", revisionAuthor="$Author: jdoe $", revisionDate="$Date: 2013/07/25 11:29:00 $", revisionUrl="$$HeadURL: $")
@SupportedVersionInfo (majorSupVersion="0", lowerVersionBoundary="1", upperVersionBoundary="2")
@DocumentTypeInfo (documentType="ssp.platform.sw_domain::pas.doc.crc.config.v1")
public class PIE_XMLToBinConverter extends XML2BIN_ConverterBase implements XML2Binary {
	
	// Fixed serializer settings; getConvParam reports the same values.
	private final int m_endianess = 0;
	private final int m_alignment = 4;
	private final int m_channel = 1;
	private final String m_fsst = "fs";
	private byte[] _byteArray;

	public PIE_XMLToBinConverter(byte[] config) 
	{
		super(ObjectFactory.class.getPackage());
		_byteArray = config;
	}

	public byte[] convert(SSPDocumentType document, String documentName, String deviceName) throws PASException {
		String xmlStr = null;
		try {
		// For any other device name, xmlStr stays null and the base conversion receives null as
		// the XML text.
		if (deviceName.equals(Fsst.FS.getName())) {
			xmlStr = DocumentUtils.toXMLStr(document, documentName);
		}
		return super.convertContent(document, xmlStr);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(PIE_XMLToBinConverter.class).error(e.getMessage(), e);
			throw new PASException(e.getLocalizedMessage(), e);
		}
	}

	@Override
	protected void generateBinSpecificContent (Object _JXBDoc) {
		// Untyped hook called by the base class; it casts and delegates to the typed overload
		// below.
		this.generateBinSpecificContent((SSPDocumentType)_JXBDoc);
	}

	/**
	 * Writes the configuration bytes behind a size label and aligns the output.
	 */
	protected void generateBinSpecificContent(SSPDocumentType _JXBDoc) {
		// Alignment and endianness are set before anything is written, so the label and the bytes
		// are serialized with them.
		m_serializer.setAlignment(m_alignment);
		m_serializer.setEndianes(m_endianess);
		label lbl = new label(m_serializer);
		m_serializer.set_INT32ULabel(lbl);
		m_serializer.write_ByteArr(_byteArray);
		m_serializer.adjustIndex(m_alignment);
		// The label reserved before the data is filled in here as a size, once the bytes and the
		// alignment step are written.
		lbl.resolveLabelAsSize();
	}

	@Override
	protected String getConvParam() {
		// With the fixed fields this yields "endianes=0;alignment=4;channel=1;fsst=fs;".
		return "endianes=" + m_endianess + ";" +
				"alignment=" + m_alignment + ";" + "channel="+ m_channel +";"+ "fsst="+ m_fsst + ";";
	}

	@Override
	protected XML2Binary getConverter() {
		return this;
	}
}
