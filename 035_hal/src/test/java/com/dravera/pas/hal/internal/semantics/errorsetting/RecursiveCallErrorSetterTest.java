/*
 * Runs RecursiveCallErrorSetter over three functions, where FA calls FE and FC and FC calls FA
 * back, after FE's recorded call list has been removed. The test then collects the RECURSION_CALL
 * errors left on the tree with a depth-first walk and sorts their parameters. The result must be
 * exactly the two cycle paths, with FE in neither.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * The recursive calls between POUs, found by walking the calls each POU makes.
 */
public class RecursiveCallErrorSetterTest {

	/**
	 * A call of a POU whose calls are not recorded (as a library block's) before the recursive call
	 * leaves that POU out of the recursion's path.
	 */
	@Test
	public void aCalledPouWithoutRecordedCallsIsNotInTheRecursionPath() {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		Map<String, String> st = new HashMap<String, String>();
		// Each POU ID maps to its declaration in var and its body in st, and both maps use the
		// same keys: A, E and C.
		var.put("A", "FUNCTION FA : INT\r\nVAR_INPUT\r\n  i : INT;\r\nEND_VAR\r\n");
		st.put("A", "FA := FE(i := i) + FC(i := i);\r\nEND_FUNCTION");
		var.put("E", "FUNCTION FE : INT\r\nVAR_INPUT\r\n  i : INT;\r\nEND_VAR\r\n");
		st.put("E", "FE := i;\r\nEND_FUNCTION");
		var.put("C", "FUNCTION FC : INT\r\nVAR_INPUT\r\n  i : INT;\r\nEND_VAR\r\n");
		st.put("C", "FC := FA(i := i);\r\nEND_FUNCTION");
		controller.update(st, null, var, null);
		// Removes E's entry from the decoration manager's call lists after parsing, so FE becomes
		// a POU with no recorded calls. FA calls FE before FC, so the cycle through FC must still
		// be found past FE.
		controller.getDecorationManager().getFunctionCallLists().remove(controller.getElemById("E"));

		new RecursiveCallErrorSetter(controller).postIterate();

		final List<String> paths = new ArrayList<String>();
		controller.getAstRoot().apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				// getErrors() is tested for null before the loop, since a node may carry no error
				// list.
				if (node instanceof TextNode && ((TextNode) node).getErrors() != null) {
					for (TextError error : ((TextNode) node).getErrors()) {
						if (error.getCode() == ErrorCodes.RECURSION_CALL) {
							paths.addAll(error.getParams());
						}
					}
				}
			}
		});
		// Sorting makes the check independent of walk order. "FA.FC.FA" sorts before "FC.FA.FC"
		// because their second characters compare 'A' before 'C'.
		Collections.sort(paths);
		assertEquals("[FA.FC.FA, FC.FA.FC]", paths.toString());
	}
}
