/*
 * Builds an SSP licence document in memory, converts its content with XML2BIN_DM_PROJECT_LICENCE
 * and compares the bytes with a layout written out by hand. The helper wraps an SSPLicenceDocument
 * in a document with fixed type and header names and a name made for project "Project1" on device
 * "Device1".
 */
package com.dravera.pas.platform.license.logic.builders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.projectlicence.SSPLicenceDocument;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

import renretra.xml2bin_lit4AST.XML2BIN_DM_PROJECT_LICENCE;

/**
 * The device learns whether the project is licensed from the licence document that the build
 * makes for it: an unlicensed project's document reaches the device's licence file as
 * "unlicenced", and a licence document that states nothing is refused instead of being written.
 */
public class LicenceStateConversionTest {

	/** The licence document of a device, as LicenseXMLDocumentBuilder makes it. */
	private static SSPDocumentType licenceDocument(String state) {
		SSPDocumentType document = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::sfw.dm.licence.v1",
				SspBuildSystemIdUtils.getLicenseDocumentName("Project1", "Device1"), "0.1",
				"ssp.platform.sw_domain::pst.document.content.v1");
		SSPLicenceDocument licence = new ObjectFactory().createSSPLicenceDocument();
		// The state is set only when one is given, so null yields a licence with no state at all.
		if (state != null) {
			licence.setLicenceState(BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(), state));
		}
		document.getDocumentContent().getDocumentContentAny().setAny(licence);
		return document;
	}

	@Test
	public void unlicensedStateReachesTheDeviceAndAnEmptyLicenceIsRefused() {
		byte[] binary = new XML2BIN_DM_PROJECT_LICENCE().convertContent(licenceDocument("unlicenced"), null);

		// size label (little endian), then the state ended by a zero byte and padded to 4 bytes
		byte[] text = Arrays.copyOf("unlicenced".getBytes(StandardCharsets.US_ASCII), 12);
		byte[] expected = new byte[16];
		// The size label counts the 12 padded text bytes; little endian puts 12 in byte 0 with
		// bytes 1 to 3 zero, and the text starts at byte 4, giving 16 bytes.
		expected[0] = 12;
		System.arraycopy(text, 0, expected, 4, 12);
		assertArrayEquals(expected, binary);

		try {
			new XML2BIN_DM_PROJECT_LICENCE().convertContent(licenceDocument(null), null);
			fail("a licence document without a state was converted");
		} catch (IllegalArgumentException refused) {
			// expected
		}
	}
}
