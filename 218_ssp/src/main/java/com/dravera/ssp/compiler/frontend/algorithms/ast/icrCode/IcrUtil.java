/*
 * Static helpers for intermediate code: space indentation cached per level, a code number taken
 * from an AST node's start line, and the largest of several ints.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

import java.util.HashMap;

public class IcrUtil {
	private static HashMap<Integer, String> indentCache = new HashMap<>();

	/**
	 * Synchronized because every caller shares the static cache; level 3 builds three spaces once,
	 * and later calls reuse that string.
	 */
	public static synchronized String indent(int level) {
		String indent = null;
		if ((indent = indentCache.get(level)) == null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < level; ++i) {
				sb.append(" ");
			}

			indent = sb.toString();
			indentCache.put(level, indent);
		}

		return indent;
	}

	public static long getCodeNumber(AAstNode node) {
		return node.getStartLine();
	}

	/**
	 * The running maximum starts at 0, so no arguments or all-negative values return 0.
	 */
	public static int max(int... values) {
		int max = 0;
		for (Integer value : values) {
			max = Math.max(max, value);
		}

		return max;
	}
}
