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

	@Test
	public void arrayBoundsThatDoNotStartAtZeroCountFromZeroInThePaths() {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		var.put("P1", "PROGRAM P1\r\nVAR\r\n  m : MATRIX := [[1,2,3],[4,5,6]];\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put("P1", "END_PROGRAM");
		Map<String, String> types = new HashMap<String, String>();
		types.put("T1", "TYPE\r\n  ROW : ARRAY[1..3] OF INT;\r\n  MATRIX : ARRAY[-1..0] OF ROW;\r\nEND_TYPE\r\n");
		controller.update(st, null, var, types);
		PVariable m = controller.getVariableDeclCollectorProxy().getLocalsFor(controller.getElemById("P1")).values()
				.iterator().next().get(0);

		InitialValuesRecogniser recogniser = new InitialValuesRecogniser(controller);
		m.apply(recogniser);

		Map<List<String>, String> values = new LinkedHashMap<List<String>, String>();
		for (Map.Entry<List<String>, Node> entry : recogniser.getInitialValues().entrySet()) {
			values.put(entry.getKey(), entry.getValue().toString().trim());
		}
		assertEquals("{[0, 0]=1, [0, 1]=2, [0, 2]=3, [1, 0]=4, [1, 1]=5, [1, 2]=6}", values.toString());
	}
}
