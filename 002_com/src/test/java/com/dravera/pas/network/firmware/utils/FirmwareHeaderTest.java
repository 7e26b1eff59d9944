/*
 * Checks FirmwareParsingUtil and the entry tests of FirmwareFileUtils on small inputs made in a
 * temporary folder. header wraps a VersioningInformation body in the document structure of a
 * firmware header and writes it to a new file, so each test states only the values. The fsst
 * attributes appear in one test and not in the other, and both are read the same way.
 */
package com.dravera.pas.network.firmware.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A firmware zip file holds one folder per device type with a firmware header; loading and the
 * update checks rest on finding that header and reading its versioning information.
 */
public class FirmwareHeaderTest
{
	/**
	 * TemporaryFolder deletes the written files after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String header(String versioning) throws Exception
	{
		File file = folder.newFile();
		// The body is inserted as raw text, so callers pass well-formed XML.
		String xml = "<Document><DocumentContent><SSPFIRMWAREHEADER fsst=\"ST\"><VersioningInformation>" + versioning
				+ "</VersioningInformation></SSPFIRMWAREHEADER></DocumentContent></Document>";
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file.getAbsolutePath();
	}

	@Test
	public void versioningInformationIsReadFromTheHeaderDocument() throws Exception
	{
		FirmwareVersionInfo info = FirmwareParsingUtil.extractVersioningInfoFrom(header(
				"<OrderNumber fsst=\"ST\">312100</OrderNumber><OrderNumber fsst=\"ST\">312101</OrderNumber>"
						+ "<MinimumVersionHW fsst=\"ST\">1</MinimumVersionHW><MaximumVersionHW fsst=\"ST\">3</MaximumVersionHW>"
						+ "<VersionFW fsst=\"ST\">17760259</VersionFW><RevisionFW fsst=\"ST\">42</RevisionFW>"));

		// Order numbers come back as Integers in document order.
		assertEquals(Arrays.asList(312100, 312101), info.getOrderNumbers());
		assertEquals(1.0, info.getMinimumHardwareVersion(), 0.0);
		assertEquals(3.0, info.getMaximumHardwareVersion(), 0.0);
		// The version is compared in its string form through FirmwareVersioningUtil, not as the
		// raw long.
		assertEquals("1.15.3", FirmwareVersioningUtil.convertFirmwareVersionToString(info.getFirmwareVersion()));
		assertEquals(42, info.getFirmwareRevision());
	}

	@Test
	public void incompleteOrUnreadableHeadersGiveNoInformation() throws Exception
	{
		// VersionFW is missing, so the result is null even though the other values are present.
		assertNull(FirmwareParsingUtil.extractVersioningInfoFrom(header(
				"<OrderNumber>312100</OrderNumber><MinimumVersionHW>1</MinimumVersionHW><MaximumVersionHW>3</MaximumVersionHW>"
						+ "<RevisionFW>42</RevisionFW>")));
		// No OrderNumber at all, and an empty list also gives null.
		assertNull(FirmwareParsingUtil.extractVersioningInfoFrom(header(
				"<MinimumVersionHW>1</MinimumVersionHW><MaximumVersionHW>3</MaximumVersionHW>"
						+ "<VersionFW>17760259</VersionFW><RevisionFW>42</RevisionFW>")));
		File notXml = folder.newFile();
		Files.write(notXml.toPath(), "firmware".getBytes(StandardCharsets.UTF_8));
		// A file that is not XML makes the parser throw a SAXException, which is caught inside and
		// gives null.
		assertNull(FirmwareParsingUtil.extractVersioningInfoFrom(notXml.getAbsolutePath()));
		// A missing file fails inside the parser with an IOException and so gives null as well.
		assertNull(FirmwareParsingUtil.extractVersioningInfoFrom(new File(folder.getRoot(), "missing.xml").getAbsolutePath()));
	}

	@Test
	public void theHeaderIsTheXmlFileOfADeviceTypeFolderThatIsNoDeviceDescription()
	{
		assertTrue(FirmwareFileUtils.isHeaderFile(new ZipEntry("PSSu_H_FS/fw_header.xml")));
		// The .ddf.xml device description is excluded, and release.xml lies at the root, outside
		// any device type folder.
		assertFalse(FirmwareFileUtils.isHeaderFile(new ZipEntry("PSSu_H_FS/PSSu_H_FS.ddf.xml")));
		assertFalse(FirmwareFileUtils.isHeaderFile(new ZipEntry("release.xml")));
		assertFalse(FirmwareFileUtils.isHeaderFile(new ZipEntry("PSSu_H_FS/firmware.bin")));

		assertEquals("PSSu_H_FS", FirmwareFileUtils.getDeviceTypeDirName(new ZipEntry("PSSu_H_FS/image/firmware.bin")));
		// A backslash path gives the same folder as a slash path.
		assertEquals("PSSu_H_FS", FirmwareFileUtils.getDeviceTypeDirName(new ZipEntry("PSSu_H_FS\\firmware.bin")));
		// A file at the root of the zip has no device type folder.
		assertNull(FirmwareFileUtils.getDeviceTypeDirName(new ZipEntry("ChangeLog-EN-1.15.pdf")));
	}
}
