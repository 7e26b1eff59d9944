package com.dravera.pas.iec1131.logic.refactoring;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * A block used as the element type of an array declared in a variable section is a reference to
 * it, as a block used as a variable's own type is.
 */
public class TypeRefsByNameGetterVisitorTest {

	@Test
	public void theElementTypeOfAnArrayVariableIsCollected() {
		AstController controller = new AstController();
		controller.update(Map.of("VALVE", "END_FUNCTION_BLOCK", "TOP", "END_FUNCTION_BLOCK"), null,
				Map.of("VALVE", "FUNCTION_BLOCK Valve\r\nVAR\r\n  x : INT;\r\nEND_VAR\r\n",
						"TOP", "FUNCTION_BLOCK Top\r\nVAR\r\n  one : Valve;\r\n  valves : ARRAY[0..1] OF Valve;\r\nEND_VAR\r\n"),
				null);
		TypeRefsByNameGetterVisitor visitor = new TypeRefsByNameGetterVisitor(Collections.singleton("valve"));
		controller.getElemById("TOP").apply(visitor);

		List<String> refs = new ArrayList<>();
		for (List<TextNode> nodes : visitor.getPOUsRefs().values()) {
			for (TextNode node : nodes) {
				refs.add(node.toString().trim() + "@" + node.getLine());
			}
		}
		Collections.sort(refs);
		assertEquals(List.of("Valve@3", "Valve@4"), refs);
	}
}
