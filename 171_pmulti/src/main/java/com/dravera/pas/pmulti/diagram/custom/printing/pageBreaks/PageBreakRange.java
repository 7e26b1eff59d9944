/*
 * Holds one sheet's start and end index, both fixed at construction.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

/**
 * The columns or rows of a page that one printed sheet shows: from start to end.
 */
public class PageBreakRange {

	private final int start;

	private final int end;

	public PageBreakRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
