/*
 * Reads a bundled text file once and keeps its text. verify checks that the path is a readable,
 * non-empty file whose bytes decode as strict UTF-8, and stores the decoded string.
 * getFileContents calls verify on first use and afterwards returns the stored text.
 */
package com.dravera.pas.device.model.utils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a static data file shipped with a bundle (UTF-8 text).
 */
public class StaticDataFileReader {

	private final File file;

	/**
	 * Null until verify succeeds. A failing verify never assigns it, so after a failure the next
	 * getFileContents call reads the file again.
	 */
	private String contents;

	public StaticDataFileReader(File file) {
		this.file = file;
	}

	/**
	 * Checks that the file is a readable, non-empty UTF-8 text file and reads it.
	 *
	 * @throws IOException if it is not
	 */
	public void verify() throws IOException {
		if (!file.isFile() || !file.canRead()) {
			throw new IOException(file + " is not a readable file."); //$NON-NLS-1$
		}
		byte[] bytes = Files.readAllBytes(file.toPath());
		if (bytes.length == 0) {
			throw new IOException(file + " is empty."); //$NON-NLS-1$
		}
		try {
			// REPORT makes the decoder throw on invalid bytes instead of putting replacement
			// characters into the text, so a broken file fails here rather than passing unnoticed.
			contents = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
		} catch (CharacterCodingException e) {
			throw new IOException(file + " is not UTF-8 text.", e); //$NON-NLS-1$
		}
	}

	/**
	 * @return the text of the file; verifies the file first if that was not done
	 */
	public String getFileContents() throws IOException {
		if (contents == null) {
			verify();
		}
		return contents;
	}
}
