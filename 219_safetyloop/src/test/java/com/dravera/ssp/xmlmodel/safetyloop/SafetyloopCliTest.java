package com.dravera.ssp.xmlmodel.safetyloop;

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
 * Runs SafetyloopCli on a configuration and the dataflow of a standard (st) block, which the SafetyLoop accepts without
 * comparing it.
 */
public class SafetyloopCliTest {

	private static final String CONFIG = "<?xml version=\"1.0\"?>\n"
			+ "<Document>\n"
			+ "  <DocumentHeader>\n"
			+ "    <DocumentType><SSPIDName>com.dravera.ssp.xmlmodel.rio.generic</SSPIDName>"
			+ "<SSPIDMD5>9bed494de721afca</SSPIDMD5></DocumentType>\n"
			+ "    <DocumentName>RioGeneric</DocumentName>\n"
			+ "    <DocumentVersion>0.4</DocumentVersion>\n"
			+ "  </DocumentHeader>\n"
			+ "</Document>\n";

	private static final String DATAFLOW = "<?xml version=\"1.0\"?>\n"
			+ "<DATAFLOWBLOCK fsst=\"st\">\n"
			+ "  <ProductionList/>\n"
			+ "  <ConsumptionList/>\n"
			+ "</DATAFLOWBLOCK>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void acceptsTheDataflowOfAStandardBlock() throws Exception {
		File config = folder.newFile("RioGenericConfig.xml");
		File dataflow = folder.newFile("dataflow.xml");
		Files.write(config.toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
		Files.write(dataflow.toPath(), DATAFLOW.getBytes(StandardCharsets.UTF_8));

		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			SafetyloopCli.main(new String[] { config.getPath(), dataflow.getPath(), "lit", "4", "A", "fs" });
		} finally {
			System.setOut(stdout);
		}

		String n = System.lineSeparator();
		String out = buffer.toString();
		assertTrue(out, out.startsWith("source xml: " + config.getAbsolutePath() + n
				+ "source bin: " + dataflow.getAbsolutePath() + n
				+ "endianess: 1" + n
				+ "alignment: 4" + n
				+ "channel: 1" + n
				+ "fsst: fs" + n));
		// the SafetyLoop logs that it found a standard block, then the tool reports the result
		assertTrue(out, out.contains("Found Datablock is st"));
		assertTrue(out, out.endsWith("Safetyloop was OK!" + n));
	}
}
