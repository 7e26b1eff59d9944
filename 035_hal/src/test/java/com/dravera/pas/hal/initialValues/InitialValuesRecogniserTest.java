/*
 * Parses a program P1 that declares one variable against the given type source. It runs
 * InitialValuesRecogniser on that variable's declaration node and prints the collected values as a
 * map from index path to trimmed value text. The two tests cover array bounds that do not start at
 * zero and an array type reached through another type name.
 */
package com.dravera.pas.hal.initialValues;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * The initial values of a variable as the C code generator collects them: each value under the
 * zero-based index path of the array element it initialises.
 */
public class InitialValuesRecogniserTest {

	/**
	 * The declaration must declare exactly one local. The first entry of the first value of
	 * getLocalsFor is taken, so with more declarations the choice would depend on that map's
	 * order. The body holds nothing but END_PROGRAM.
	 */
	private static String initialValues(String declaration, String types) {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		var.put("P1", "PROGRAM P1\r\nVAR\r\n" + declaration + "\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put("P1", "END_PROGRAM");
		Map<String, String> typeSources = new HashMap<String, String>();
		typeSources.put("T1", types);
		controller.update(st, null, var, typeSources);
		PVariable variable = controller.getVariableDeclCollectorProxy().getLocalsFor(controller.getElemById("P1")).values()
				.iterator().next().get(0);

		InitialValuesRecogniser recogniser = new InitialValuesRecogniser(controller);
		variable.apply(recogniser);

		// LinkedHashMap keeps the recogniser's own iteration order, so the expected string also
		// checks that order, with [0, 2] before [1, 0].
		Map<List<String>, String> values = new LinkedHashMap<List<String>, String>();
		for (Map.Entry<List<String>, Node> entry : recogniser.getInitialValues().entrySet()) {
			// The node's text can carry surrounding whitespace, which trim removes so only the
			// value is compared.
			values.put(entry.getKey(), entry.getValue().toString().trim());
		}
		return values.toString();
	}

	@Test
	public void arrayBoundsThatDoNotStartAtZeroCountFromZeroInThePaths() {
		// m[-1][1] maps to [0, 0] and m[0][3] to [1, 2]. Each index is taken minus its lower
		// bound, for -1 and 1 here, and the inner row is filled before the outer index steps.
		assertEquals("{[0, 0]=1, [0, 1]=2, [0, 2]=3, [1, 0]=4, [1, 1]=5, [1, 2]=6}",
				initialValues("  m : MATRIX := [[1,2,3],[4,5,6]];",
						"TYPE\r\n  ROW : ARRAY[1..3] OF INT;\r\n  MATRIX : ARRAY[-1..0] OF ROW;\r\nEND_TYPE\r\n"));
	}

	@Test
	public void aTypeNamingAnArrayTypeThroughAnotherTypeNameIsAnArray() {
		// VALVES names ROW, which is ARRAY[0..2]. The list is therefore spread over three elements
		// rather than taken as one value.
		assertEquals("{[0]=1, [1]=2, [2]=3}", initialValues("  v : VALVES := [1,2,3];",
				"TYPE\r\n  ROW : ARRAY[0..2] OF INT;\r\n  VALVES : ROW;\r\nEND_TYPE\r\n"));
	}
}
