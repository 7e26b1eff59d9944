/*
 * Builds the degenerated instance tree of a program that declares a two-dimensional array of
 * structs. It walks the tree with an ITVisitor, recording the index position of each ITArrayNode
 * in the order met.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

/**
 * The array indices of the degenerated instance tree, as its walk steps them with ITUtils.
 */
public class ITUtilsTest {

	/**
	 * The walk visits each element of a two-dimensional array with lower bounds other than zero
	 * once, by its zero-based indices, row by row.
	 */
	@Test
	public void theElementsOfATwoDimensionalArrayAreWalkedRowByRow() {
		AstController controller = new AstController();
		Map<String, String> types = new HashMap<String, String>();
		types.put("T1", "TYPE\r\n  S1 : STRUCT\r\n    a : INT;\r\n  END_STRUCT;\r\n"
				+ "  Grid : ARRAY[1..2, 5..6] OF S1;\r\nEND_TYPE\r\n");
		Map<String, String> var = new HashMap<String, String>();
		var.put("P1", "PROGRAM P1\r\nVAR\r\n  g : Grid;\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put("P1", "g[1, 5].a := g[2, 6].a;\r\nEND_PROGRAM");
		controller.update(st, null, var, types);
		ITFromNodeBuilder builder = new ITFromNodeBuilder(controller);
		// The builder collects the instance tree while it visits the whole AST root; getIT() is
		// read only after that.
		controller.getAstRoot().apply(builder);

		final List<String> visited = new ArrayList<String>();
		ITVisitor walk = new ITVisitor() {
			@Override
			public void inInstTreeNode(IITNode node) {
				// Only array nodes are recorded; struct members and other nodes are passed over.
				if (node instanceof ITArrayNode) {
					visited.add(((ITArrayNode) node).getArrayIndexPosition().toString());
				}
			}
		};
		// The expected four entries need the walk to step into the array elements.
		walk.setVisitArrayElems(true);
		builder.getIT().apply(walk);

		// Grid is ARRAY[1..2, 5..6], so g[1,5] is [0, 0], g[1,6] is [0, 1], g[2,5] is [1, 0] and
		// g[2,6] is [1, 1]. The last index varies fastest.
		assertEquals("[[0, 0], [0, 1], [1, 0], [1, 1]]", visited.toString());
	}
}
