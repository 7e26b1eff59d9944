/*
 * Accumulates the text of one generated C file and tracks the 1-based number of the line the next
 * text will start on. Each appended translation of an IEC node can then be recorded as a range of
 * C lines tied to a source line. Plain appends only advance the counter. The node overload also
 * uses the options to decide whether header and trailer comments are written and whether the range
 * is recorded. setVarSectionEnd has to be called before the code nodes are appended, because the
 * offset is read at append time.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Collects the C text of one generated file (a POU's .c body or .h header, a type header) while the
 * generators append to it, and notes for each piece translated from an IEC node which C lines it
 * became and which line of the POU it came from (the POU's declarations and code are one text: a
 * code line counts after the end of the VAR section).
 */
public class SourceCreatorController {

	/** How a file is generated. */
	public enum GenerationOptions {
		/** Leave out the comments naming the IEC operation and line above each translated piece. */
		WITHOUT_COMMENTS,
		/** Do not note the C lines of the IEC nodes. */
		WITHOUT_LOCATION_MAP
	}

	/** The C lines [first, last] (1-based) an IEC node was translated into, and the node's line. */
	public static final class LocationEntry {
		private final int firstCLine;
		private final int lastCLine;
		private final int iecLine;
		private final TextNode node;

		LocationEntry(int firstCLine, int lastCLine, int iecLine, TextNode node) {
			this.firstCLine = firstCLine;
			this.lastCLine = lastCLine;
			this.iecLine = iecLine;
			this.node = node;
		}

		public int getFirstCLine() {
			return firstCLine;
		}

		public int getLastCLine() {
			return lastCLine;
		}

		public int getIecLine() {
			return iecLine;
		}

		public TextNode getNode() {
			return node;
		}
	}

	private final StringBuilder source = new StringBuilder();
	private final EnumSet<GenerationOptions> options;
	private final List<LocationEntry> locations = new ArrayList<LocationEntry>();
	private String pouBeingMapped;
	/**
	 * Added to each node's line; it stays 0 until setVarSectionEnd is called, so nodes appended
	 * before that map by their own line only.
	 */
	private int varSectionEndLine = 0;
	/**
	 * Number of the C line the next appended character lands on; it starts at 1 and rises by one
	 * per line feed.
	 */
	private int lines = 1;

	public SourceCreatorController(EnumSet<GenerationOptions> options) {
		this.options = options == null ? EnumSet.noneOf(GenerationOptions.class) : EnumSet.copyOf(options);
	}

	/** Appends C text as it is (null appends nothing). */
	public void append(String code) {
		if (code != null) {
			source.append(code);
			lines += countLines(code);
		}
	}

	/**
	 * Appends one line of C text made for a declaration (a type of the type model or an AST node):
	 * the text and a line break.
	 */
	public void append(String code, Object origin) {
		// A null code still yields an empty line; the CR LF pair counts as one line because only
		// line feeds are counted.
		append(code == null ? "\r\n" : code + "\r\n");
	}

	/**
	 * Appends the translation of an IEC node: the header comment, the C code and the trailer
	 * comment (each may be null), and notes the C lines the node became.
	 */
	public void append(String code, String header, String trailer, TextNode node) {
		if (header != null && !options.contains(GenerationOptions.WITHOUT_COMMENTS)) {
			append(header);
		}
		// Taken after the header, so the recorded range starts at the code and not at its comment.
		int first = lines;
		append(code);
		int last = lines - (source.length() > 0 && source.charAt(source.length() - 1) == '\n' ? 1 : 0);
		if (node != null && code != null && !code.isEmpty() && !options.contains(GenerationOptions.WITHOUT_LOCATION_MAP)) {
			locations.add(new LocationEntry(first, Math.max(first, last), varSectionEndLine + node.getLine(), node));
		}
		if (trailer != null && !options.contains(GenerationOptions.WITHOUT_COMMENTS)) {
			append(trailer);
		}
	}

	private static int countLines(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				count++;
			}
		}
		return count;
	}

	/** The name of the POU the file is generated for. */
	public void setPOUBeingMapped(String pouName) {
		this.pouBeingMapped = pouName;
	}

	public String getPOUBeingMapped() {
		return pouBeingMapped;
	}

	/** The last line of the POU's VAR section: code lines are counted after it. */
	public void setVarSectionEnd(int varSectionEndLine) {
		this.varSectionEndLine = varSectionEndLine;
	}

	public int getVarSectionEndLine() {
		return varSectionEndLine;
	}

	public EnumSet<GenerationOptions> getOptions() {
		return options.clone();
	}

	/** The C lines of the translated IEC nodes, in the order appended. */
	public List<LocationEntry> getLocations() {
		return Collections.unmodifiableList(locations);
	}

	/** The C text collected. */
	public String getSource() {
		return source.toString();
	}

	@Override
	public String toString() {
		return getSource();
	}
}
