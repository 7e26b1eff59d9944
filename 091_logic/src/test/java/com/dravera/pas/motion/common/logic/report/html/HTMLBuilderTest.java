/*
 * Checks how createCustomizeTable opens the first row of a function's table in the reports.
 */
package com.dravera.pas.motion.common.logic.report.html;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * The HTML tables of the reports.
 */
public class HTMLBuilderTest {

	@Test
	public void theFunctionNameSpansEveryRowOfItsTable() {
		String table = HTMLBuilder.createCustomizeTable("SLS", List.of("in1", "in2", "in3"), List.of("out1"));
		// With three inputs and one output, the name cell spans 3 rows; on failure the whole table
		// is printed.
		assertTrue(table, table.startsWith("<tr style='page-break-inside: avoid !important'><td rowspan=\"3\">SLS</td>"));
	}
}
