/*
 * Static helpers shared by the compliance rules: they collect a POU element's sections, sum their
 * line spans, and pick the POU name and the node that errors are attached to.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections (VAR... blocks, the code body) of a POU element, in text order.
 */
final class PouSections {
	private PouSections() {
	}

	/**
	 * Collects every PSection met in a depth-first walk, in visit order.
	 */
	static List<PSection> of(Node pouElem) {
		final List<PSection> sections = new ArrayList<PSection>();
		pouElem.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				if (node instanceof PSection) {
					sections.add((PSection) node);
				}
			}
		});
		return sections;
	}

	/** The lines the sections take together. */
	static int lineCount(Node pouElem) {
		int lines = 0;
		for (PSection section : of(pouElem)) {
			if (section.getLine() > 0 && section.getLineEnd() >= section.getLine()) {
				lines += section.getLineEnd() - section.getLine() + 1;
			}
		}
		return lines;
	}

	static String name(PPou pou) {
		// An unnamed POU gives an empty name.
		return pou.getName() != null ? pou.getName().getText() : "";
	}

	static TextNode errorNode(PPou pou) {
		// Falls back to the POU node itself when it has no name token.
		return pou.getName() != null ? pou.getName() : pou;
	}
}
