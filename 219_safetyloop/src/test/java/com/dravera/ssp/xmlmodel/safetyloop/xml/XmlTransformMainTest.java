/*
 * Writes an entry list and an XSL stylesheet to a temporary folder, then runs
 * XmlTransformMain.main with the xml, xsl and output paths. It compares the written text file, and
 * in the first test the console output, with the expected value list. The stylesheet emits one
 * "type,value; //info" line per Entry; the second test changes the line terminator to LF and gives
 * one info spaces.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs XmlTransformMain with an xsl that turns the entries of an xml file into the "type,value; //info" lines of a value list.
 */
public class XmlTransformMainTest {

	private static final String XML = "<?xml version=\"1.0\"?>\n"
			+ "<Entries>\n"
			+ "  <Entry type=\"INT32U\" value=\"10000\" info=\"CycleTime\"/>\n"
			+ "  <Entry type=\"SSP_ID\" value=\"9bed494de721afca\" info=\"ProjectId\"/>\n"
			+ "  <Entry type=\"STRING\" value=\"fs\" info=\"fsst\"/>\n"
			+ "</Entries>\n";

	/**
	 * Text output means no XML declaration or escaping; xsl:text ends every line with CR LF.
	 */
	private static final String XSL = "<?xml version=\"1.0\"?>\n"
			+ "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n"
			+ "  <xsl:output method=\"text\"/>\n"
			+ "  <xsl:template match=\"/Entries\">\n"
			+ "    <xsl:for-each select=\"Entry\">\n"
			+ "      <xsl:value-of select=\"concat(@type, ',', @value, '; //', @info)\"/>\n"
			+ "      <xsl:text>&#13;&#10;</xsl:text>\n"
			+ "    </xsl:for-each>\n"
			+ "  </xsl:template>\n"
			+ "</xsl:stylesheet>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheValueListOfTheTransformation() throws Exception {
		File xml = folder.newFile("config.xml");
		File xsl = folder.newFile("list.xsl");
		Files.write(xml.toPath(), XML.getBytes(StandardCharsets.UTF_8));
		Files.write(xsl.toPath(), XSL.getBytes(StandardCharsets.UTF_8));
		File txt = new File(folder.getRoot(), "config.txt");

		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			XmlTransformMain.main(new String[] { xml.getPath(), xsl.getPath(), txt.getPath() });
		} finally {
			System.setOut(stdout);
		}

		// The expected lines end in \n only, while the stylesheet writes CR LF, so this passes
		// only if each CR LF reaches the file as \n.
		String list = "INT32U,10000; //CycleTime\n"
				+ "SSP_ID,9bed494de721afca; //ProjectId\n"
				+ "STRING,fs; //fsst\n";
		// Read as US-ASCII, so the comparison is byte exact for these ASCII values.
		String written = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.US_ASCII);
		// The file also ends with one line separator after the last listed line.
		assertEquals(list + System.lineSeparator(), written);
		String out = buffer.toString();
		assertTrue(out, out.startsWith(list));
		assertTrue(out, out.trim().endsWith("ready"));
	}

	@Test
	public void keepsEveryEntryOfNewlineSeparatedLines() throws Exception {
		File xml = folder.newFile("config.xml");
		File xsl = folder.newFile("list.xsl");
		Files.write(xml.toPath(), XML.replace("CycleTime", "base cycle time").getBytes(StandardCharsets.UTF_8));
		// With LF alone the result must have the same line structure as with CR LF, so both
		// terminators are handled.
		Files.write(xsl.toPath(), XSL.replace("&#13;&#10;", "&#10;").getBytes(StandardCharsets.UTF_8));
		File txt = new File(folder.getRoot(), "config.txt");

		XmlTransformMain.main(new String[] { xml.getPath(), xsl.getPath(), txt.getPath() });

		assertEquals("INT32U,10000; //base cycle time\n"
				+ "SSP_ID,9bed494de721afca; //ProjectId\n"
				+ "STRING,fs; //fsst\n" + System.lineSeparator(),
				new String(Files.readAllBytes(txt.toPath()), StandardCharsets.US_ASCII));
	}
}
