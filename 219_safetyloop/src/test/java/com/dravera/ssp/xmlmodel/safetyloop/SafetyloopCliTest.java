/*
 * Builds a small XML document from one template, writes a matching bin file byte by byte, runs
 * SafetyloopCli.main with stdout captured, and checks the printed verdict. Each test swaps the
 * document type, version and content of the template to reach another content layout. The bin
 * writer must mirror the reader's layout exactly, so sizes, padding and the CRC are computed from
 * the written bytes rather than fixed.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.HexDumpFormatter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HexFormat;
import java.util.zip.CRC32;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs SafetyloopCli on an RPL config document (loop RPL_CONFIG_LOOP, xml and bin version 0.1) and the bin file made
 * from it: the header values and the SSP ids of the channel A documents are compared one by one.
 */
public class SafetyloopCliTest {

	private static final String DOC_TYPE = "com.dravera.ssp.xmlmodel.rpl.config";

	/**
	 * The SSPIDMD5 under chid 1 is the id the first test writes as the channel A document id; the
	 * run passes only while both agree.
	 */
	private static final String CONFIG = "<?xml version=\"1.0\"?>\n"
			+ "<Document>\n"
			+ "  <DocumentRootInfo><BlockID><SSPIDMD5>1111111111111111</SSPIDMD5></BlockID><BlockVersion>1</BlockVersion></DocumentRootInfo>\n"
			+ "  <DocumentHeader>\n"
			+ "    <DocumentHeaderBlockInfo><BlockID><SSPIDMD5>2222222222222222</SSPIDMD5></BlockID><BlockVersion>1</BlockVersion></DocumentHeaderBlockInfo>\n"
			+ "    <DocumentType><SSPIDName>" + DOC_TYPE + "</SSPIDName><SSPIDMD5>9bed494de721afca</SSPIDMD5></DocumentType>\n"
			+ "    <DocumentName>RplConfig</DocumentName>\n"
			+ "    <DocumentVersion>0.1</DocumentVersion>\n"
			+ "  </DocumentHeader>\n"
			+ "  <DocumentContent>\n"
			+ "    <DocumentContentRootInfo><BlockID><SSPIDMD5>4444444444444444</SSPIDMD5></BlockID><BlockVersion>1</BlockVersion></DocumentContentRootInfo>\n"
			+ "    <DocumentContentAny><RPLConfig><tDocList><tDocument_ID>\n"
			+ "      <SSPCHID chid=\"1\"><SSPIDMD5>a1a1a1a1a1a1a1a1</SSPIDMD5></SSPCHID>\n"
			+ "      <SSPCHID chid=\"2\"><SSPIDMD5>b2b2b2b2b2b2b2b2</SSPIDMD5></SSPCHID>\n"
			+ "    </tDocument_ID></tDocList></RPLConfig></DocumentContentAny>\n"
			+ "  </DocumentContent>\n"
			+ "</Document>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void comparesTheBinWithTheXmlAndReportsAMismatch() throws Exception {
		File config = folder.newFile("RplConfig.xml");
		Files.write(config.toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
		// In order: xml, bin, byte order, alignment, channel and fsst. The values big and 4 must
		// match how writeBin lays out the bytes, and the bin file only exists once writeBin runs.
		String[] args = { config.getPath(), new File(folder.getRoot(), "RplConfig.bin").getPath(), "big", "4", "A", "fs" };

		writeBin(args[1], "a1a1a1a1a1a1a1a1");
		String out = runMain(args);
		assertTrue(out, out.contains("fsst: fs" + System.lineSeparator()));
		assertTrue(out, out.endsWith("Safetyloop was OK!" + System.lineSeparator()));

		// the bin holds another SSP id for the document of channel A
		writeBin(args[1], "a1a1a1a1a1a1a1a2");
		// assertThrows fails the test if main returns normally; the one changed last digit is
		// enough to raise the mismatch.
		SafetyloopException e = assertThrows(SafetyloopException.class, () -> runMain(args));
		assertTrue(e.getMessage(), e.getMessage().startsWith("Values are unequal!\n Index: 8\n"));
		assertTrue(e.getMessage(), e.getMessage().contains("BinVal: a1a1a1a1a1a1a1a2 - Channel SSPID\nXmlVal: a1a1a1a1a1a1a1a1 - SSPIDMD5"));
	}

	@Test
	public void comparesAnUnsignedDefaultAbove2147483647() throws Exception {
		// an EICV module (0xF24) with one channel; its PII double is INT32U 4294967295, all other values 0
		String content = "<RIO_MBUS_FS_CONTENT><tAnalogueDefaults><atModule><u16ModuleNumber>3876</u16ModuleNumber><atChannel>"
				+ "<atStatus><u8Data>0</u8Data></atStatus><atStatus><u8Data>0</u8Data></atStatus>"
				+ "<atPII><u16Data>0</u16Data></atPII><atPII><u32Data>4294967295</u32Data></atPII>"
				+ "<atControl><u8Data>0</u8Data></atControl><atControl><u8Data>0</u8Data></atControl>"
				+ "<atControl><u16Data>0</u16Data></atControl><atControl><u16Data>0</u16Data></atControl>"
				+ "<atPIO><u8Data>0</u8Data></atPIO></atChannel></atModule></tAnalogueDefaults></RIO_MBUS_FS_CONTENT>";
		File config = folder.newFile("RioMbusFs.xml");
		String fsType = "com.dravera.ssp.xmlmodel.rio.config.mbus.fs";
		// (?s) lets .* span newlines, so the whole RPLConfig element of the template is replaced;
		// the document version stays 0.1 while the bin header states TransVersion 0.2.
		Files.write(config.toPath(), CONFIG.replace(DOC_TYPE, fsType).replaceFirst("(?s)<RPLConfig>.*</RPLConfig>", content)
				.getBytes(StandardCharsets.UTF_8));
		String[] args = { config.getPath(), new File(folder.getRoot(), "RioMbusFs.bin").getPath(), "big", "4", "A", "fs" };
		// cfg ids 2, 16, 18, 5, 7, 8, 10, 11, 12, 13 with zero values, then 14: the defaults of the one module
		writeBin(args[1], fsType, "0.2", "0002 0000 0010 0000 0000 0012 0000 0005 00 CC 0007 000000 CC 0008 00 CC 000A 00"
				+ " CC 000B 00 CC 000C 00 CC 000D 00 CC 000E CCCC 00000021 0001 0F24 01 CCCCCC 00000016"
				+ " 00 00 0000 FFFFFFFF 00 00 0000 0000 00 CC");
		// 4294967295 in the xml meets FFFFFFFF in the bin; read as a signed int that would be -1,
		// so equality needs an unsigned comparison.
		assertTrue(runMain(args).endsWith("Safetyloop was OK!" + System.lineSeparator()));
	}

	@Test
	public void comparesAGenericConfigurationWhoseConsumptionHasNoFsst() throws Exception {
		String content = "<RioGenericConfiguration fsst=\"fs\"><DataFlow><ConsumptionList><Consumption><tConsumption_ID>"
				+ "<SSPIDMD5>c1c1c1c1c1c1c1c1</SSPIDMD5></tConsumption_ID><GraceTime>100</GraceTime></Consumption></ConsumptionList></DataFlow>"
				+ "<DataFlowMapping><ConsumptionList><Consumption><External><SSPIDMD5>c1c1c1c1c1c1c1c1</SSPIDMD5></External><Internal>"
				+ "<SSPIDMD5>e1e1e1e1e1e1e1e1</SSPIDMD5></Internal><Length>4</Length></Consumption></ConsumptionList></DataFlowMapping>"
				+ "<VWenable>0</VWenable><VWDocLink><SSPCHID chid=\"1\"><SSPIDMD5>d1d1d1d1d1d1d1d1</SSPIDMD5></SSPCHID></VWDocLink>"
				+ "</RioGenericConfiguration>";
		File config = folder.newFile("RioGeneric.xml");
		String genericType = "com.dravera.ssp.xmlmodel.rio.generic";
		// Replacing the one ">0.1<" of the template raises the document version to 0.4, matching
		// TransVersion 0.4 in the bin header.
		Files.write(config.toPath(), CONFIG.replace(DOC_TYPE, genericType).replace(">0.1<", ">0.4<")
				.replaceFirst("(?s)<RPLConfig>.*</RPLConfig>", content).getBytes(StandardCharsets.UTF_8));
		String[] args = { config.getPath(), new File(folder.getRoot(), "RioGeneric.bin").getPath(), "big", "4", "A", "fs" };
		// flags, no cycle times, VW enable, VW doclink, no translations, no productions, one grace time
		writeBin(args[1], genericType, "0.4", "00000000 00000000 00000000 d1d1d1d1d1d1d1d1 00000000 00000000"
				+ " 00000001 c1c1c1c1c1c1c1c1 e1e1e1e1e1e1e1e1 00000004 00000000 00000064");
		assertTrue(runMain(args).endsWith("Safetyloop was OK!" + System.lineSeparator()));
	}

	/**
	 * Restores System.out in finally so a throw leaves stdout intact; exceptions from main reach
	 * the caller, which the mismatch test relies on.
	 */
	private static String runMain(String[] args) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			SafetyloopCli.main(args);
		} finally {
			System.setOut(stdout);
		}
		String out = buffer.toString();
		// A run that reports an error on stdout fails here even when main returned normally.
		assertFalse(out, out.contains("Safetyloop had an error!"));
		return out;
	}

	private static void writeBin(String file, String channelADocumentId) throws Exception {
		// Only the channel A id varies; the fixed id and the two words of 1 before it stay the
		// same across runs.
		writeBin(file, DOC_TYPE, "0.1", "5555555555555555 00000001 00000001 " + channelADocumentId);
	}

	/**
	 * Writes the bin file as Intel HEX: root info, CRC, header (type id, name, document type, converter, key/values),
	 * footer, then the content (for RPL_CONFIG_LOOP the channel list that ChannelListBlock reads); big endian,
	 * alignment 4, padding 0xCC.
	 */
	private static void writeBin(String file, String docType, String transVersion, String contentHex) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(0); // size, set below
		out.write(id("1111111111111111"));
		out.writeInt(1);
		out.writeInt(0); // CRC, set below
		out.writeInt(0);
		out.write(id("2222222222222222"));
		out.writeInt(1);
		out.write(id("9bed494de721afca"));
		// Each string is an int character count, then two big endian bytes per char from
		// writeChars, then 0xCC up to a multiple of 4. For example, "RplConfig" takes 4 + 18 = 22
		// bytes plus 2 bytes of padding.
		for (String text : new String[] { "RplConfig", docType, "converter", "",
				"alignment=4;endianes=0;channel=1;fsst=fs;TransVersion=" + transVersion }) {
			out.writeInt(text.length());
			out.writeChars(text);
			while (out.size() % 4 != 0) {
				out.write(0xCC);
			}
		}
		out.writeInt(0);
		out.write(id("4444444444444444"));
		out.writeInt(1);
		// Remembers where the content length word goes so it can be patched once the total size is
		// known.
		int content = out.size();
		out.writeInt(0); // content length, set below
		out.write(id(contentHex));
		byte[] binary = bytes.toByteArray();
		// The content length counts from its own length word to the end, so it includes those four
		// bytes.
		ByteBuffer.wrap(binary).putInt(0, binary.length).putInt(content, binary.length - content);
		CRC32 crc = new CRC32();
		// The CRC word sits at offset 16 after the size, id and version (4 + 8 + 4), so the CRC
		// covers offset 20 to the end and is computed after both length patches.
		crc.update(binary, 20, binary.length - 20);
		ByteBuffer.wrap(binary).putInt(16, (int) crc.getValue());
		Files.write(new File(file).toPath(), HexDumpFormatter.formatBytes(binary, true).getBytes(StandardCharsets.US_ASCII));
	}

	private static byte[] id(String hex) {
		// parseHex throws IllegalArgumentException on an odd digit count or a non-hex character.
		return HexFormat.of().parseHex(hex.replace(" ", ""));
	}
}
