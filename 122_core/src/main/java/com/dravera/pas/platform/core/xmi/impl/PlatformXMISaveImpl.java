/*
 * Wraps the output stream in a CRCOutputStream while the inherited XMI save runs, then passes the
 * hexadecimal CRC of what was written to PlatformXMILoadImpl.saveCRC.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

/**
 * Save implementation of the platform's resources. While the resource is written, the CRC of the
 * written bytes is computed and handed to the model CRC providers, which store it; the load
 * implementation later checks the file against it. Saving with the option
 * PlatformXMIResourceImpl.OPTION_SAVE_CRC set to SAVE_CRC_NO stores no CRC, as needed for copies
 * and for computing a CRC without saving.
 */
public class PlatformXMISaveImpl extends XMISaveImpl {

	public PlatformXMISaveImpl(XMLHelper helper) {
		super(helper);
	}

	@Override
	public void save(XMLResource resource, OutputStream outputStream, Map<?, ?> options) throws IOException {
		// Null options count as no choice, so the CRC is computed and stored.
		Object saveCRC = options == null ? null : options.get(PlatformXMIResourceImpl.OPTION_SAVE_CRC);
		// Comparing from the constant's side means a missing option cannot throw.
		if (PlatformXMIResourceImpl.SAVE_CRC_NO.equals(saveCRC)) {
			super.save(resource, outputStream, options);
			return;
		}

		CRCOutputStream crcOutputStream = new CRCOutputStream(outputStream);
		super.save(resource, crcOutputStream, options);
		// Flushing before the CRC is taken makes every byte the save wrote go through the CRC
		// stream first.
		crcOutputStream.flush();
		// The CRC is only known once the whole model is written, so it can only be handed on after
		// super.save returns.
		PlatformXMILoadImpl.saveCRC(resource, crcOutputStream.getHexCRC());
	}
}
