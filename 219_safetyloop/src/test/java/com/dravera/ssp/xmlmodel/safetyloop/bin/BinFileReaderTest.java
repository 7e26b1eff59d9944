/*
 * Builds a complete bin image in memory with the nested Writer and patches its size, content
 * length and CRC once all bytes exist. It then stores the image as formatBytes text in a temporary
 * file and runs BinFileReader.main on it with stdout captured. The assertions look for whole
 * "type,value; //info" lines, so they depend on both the bytes written and the labels the reader
 * prints.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin;

import static org.junit.Assert.assertTrue;

import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.HexDumpFormatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs BinFileReader on a bin file holding a safety loop configuration, written as Intel HEX like the compiler writes it.
 */
public class BinFileReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void listsTheValuesOfTheBinary() throws Exception {
		byte[] binary = safetyloopConfigBinary();
		File bin = folder.newFile("config.bin");
		Files.write(bin.toPath(), HexDumpFormatter.formatBytes(binary, true).getBytes(StandardCharsets.US_ASCII));

		String out = runMain(bin.getPath());

		assertTrue(out, out.contains("Input arg = " + bin.getPath()));
		assertTrue(out, out.contains("SSP_ID,1111111111111111; //DocumentRootInfo\n"));
		assertTrue(out, out.contains("INT32U,1; //DocumentRootInfo\n"));
		assertTrue(out, out.contains("SSP_ID,3333333333333333; //DocumentTypeID\n"));
		// string values are kept lower-cased
		assertTrue(out, out.contains("STRING,nm_config; //DocumentName\n"));
		assertTrue(out, out.contains("SSP_ID,4444444444444444; //DocumentRootInfo\n"));
		assertTrue(out, out.contains("STRING,fs; ////fsst\n"));
		assertTrue(out, out.contains("STRING,1; ////chid\n"));
		// 10000 is the last u32 of the content, after the id written as 0x55.
		assertTrue(out, out.contains("INT32U,10000; //base cycle time\n"));
	}

	private static String runMain(String arg) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			BinFileReader.main(new String[] { arg });
		} finally {
			System.setOut(stdout);
		}
		return buffer.toString();
	}

	/**
	 * Root info, CRC, header with its document info and key/value settings, footer, then the content that the
	 * SafetyloopConfigReader reads, big endian with alignment 4.
	 */
	private static byte[] safetyloopConfigBinary() {
		Writer w = new Writer();
		// slot aligns first, so the returned offset is exactly where the following u32 lands, here
		// 0.
		int rootSize = w.slot();
		w.u32(0).id(0x11).u32(1);
		int crc = w.slot();
		w.u32(0);
		// Taken after the CRC word at offset 16, so crcStart is 20 and the CRC covers the rest of
		// the image.
		int crcStart = w.size();
		w.u32(0).id(0x22).u32(1);
		w.id(0x33);
		w.text("NM_CONFIG");
		w.text("com.dravera.ssp.xmlmodel.nm.safetynet");
		w.text("converter");
		w.text("");
		w.text("alignment=4;endianes=0;channel=1;fsst=fs;TransVersion=0.2");
		w.u32(0).id(0x44).u32(1);
		// the content: its length, four unused words with the CRC, the XFS offsets without XFS, the base cycle time
		int configLength = w.slot();
		// This placeholder at configLength later holds the byte count from itself to the end.
		w.u32(0);
		w.u32(0).u32(0).u32(0).u32(0);
		// The L suffix keeps 0xFFFFFFFF positive as a long; u32 keeps only the low four bytes
		// anyway.
		w.u32(0).u32(0).u32(0).u32(0xFFFFFFFFL);
		w.u32(0).id(0x55).u32(1).u32(10000);
		byte[] bytes = w.bytes();
		put(bytes, rootSize, bytes.length);
		put(bytes, configLength, bytes.length - configLength);
		CRC32 crc32 = new CRC32();
		crc32.update(bytes, crcStart, bytes.length - crcStart);
		// Computed after the content length patch, which lies inside the CRC range; the size word
		// at 0 is outside it.
		put(bytes, crc, crc32.getValue());
		return bytes;
	}

	private static void put(byte[] bytes, int offset, long value) {
		bytes[offset] = (byte) (value >> 24);
		bytes[offset + 1] = (byte) (value >> 16);
		bytes[offset + 2] = (byte) (value >> 8);
		bytes[offset + 3] = (byte) value;
	}

	/**
	 * Writes big endian values; the padding for the alignment is 0xCC, as the reader expects.
	 */
	private static class Writer {
		private final ByteArrayOutputStream out = new ByteArrayOutputStream();

		int size() {
			return out.size();
		}

		/** @return the offset the next 32-bit value is written at */
		int slot() {
			align(4);
			return out.size();
		}

		private void align(int size) {
			while (out.size() % size != 0) {
				out.write(0xCC);
			}
		}

		/**
		 * OutputStream.write keeps only the low byte of each shifted value.
		 */
		Writer u32(long value) {
			align(4);
			out.write((int) (value >> 24));
			out.write((int) (value >> 16));
			out.write((int) (value >> 8));
			out.write((int) value);
			return this;
		}

		/**
		 * Repeats fill eight times, e.g. id(0x44) prints as 4444444444444444 in the assertions.
		 */
		Writer id(int fill) {
			for (int i = 0; i < 8; i++) {
				out.write(fill);
			}
			return this;
		}

		/** A character count followed by two bytes per character. */
		Writer text(String text) {
			u32(text.length());
			// The count was written 4-aligned, so this align(2) never pads here.
			align(2);
			for (char c : text.toCharArray()) {
				out.write(c >> 8);
				out.write(c);
			}
			return this;
		}

		byte[] bytes() {
			return out.toByteArray();
		}
	}
}
