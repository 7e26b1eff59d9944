/*
 * Finds the identifier token the caret is on, then collects every same-named identifier of the
 * enclosing PElem. It works as a two-step walk: the parser's tree is first walked with this
 * visitor to set the found token, then getAllPositions walks the enclosing node again. Each match
 * becomes a Region misused as a pair of line and token position, and matches are split by whether
 * they lie under an ACodeSection. The tree must be applied before getAllPositions; otherwise both
 * collections come back empty.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * Finds the identifier at a text position of a section and all occurrences of that name in the
 * POU: as regions holding the 1-based line in their offset and the 1-based column in their
 * length, those of the declaration section first, those of the code section second.
 */
public class GetOccurenceByPosition extends DepthFirstAdapter {

	private final String _name;

	private final int _line;

	private final int _column;

	/** The identifier found at the position. */
	private TTkIdentifier _found;

	/**
	 * @param name The word at the caret.
	 * @param line The 1-based line of the caret.
	 * @param column The 0-based column of the caret.
	 */
	public GetOccurenceByPosition(String name, int line, int column) {
		_name = name;
		_line = line;
		_column = column;
	}

	@Override
	public void caseTTkIdentifier(TTkIdentifier node) {
		// Only the first matching token counts. Names compare without case, as the language does,
		// so "Motor" matches a caret word "MOTOR".
		if (_found == null && node.getLine() == _line && node.getText().equalsIgnoreCase(_name)) {
			// Token positions are 1-based and the caret column 0-based. For "abc" at position 5,
			// start is 4, and caret columns 4 to 7 match, the last one being just after the word.
			int start = node.getPos() - 1;
			if (_column >= start && _column <= start + node.getText().length()) {
				_found = node;
			}
		}
	}

	/**
	 * The occurrences of the identifier found, by section; empty ones when none was found.
	 *
	 * @param partName The name of the editor asking.
	 */
	public Pair<Collection<IRegion>> getAllPositions(String partName) {
		final Collection<IRegion> declarations = new ArrayList<IRegion>();
		final Collection<IRegion> code = new ArrayList<IRegion>();
		if (_found != null) {
			Node pou = _found;
			// Climbs to the nearest PElem. If there is none, it stops at the root, and the search
			// then covers the whole tree.
			while (pou.parent() != null && !(pou instanceof PElem)) {
				pou = pou.parent();
			}
			final String name = _found.getText();
			pou.apply(new DepthFirstAdapter() {
				@Override
				public void caseTTkIdentifier(TTkIdentifier node) {
					if (node.getText().equalsIgnoreCase(name)) {
						// Offset holds the 1-based line and length holds the token's 1-based
						// position, not a document offset and length.
						Region region = new Region(node.getLine(), node.getPos());
						if (isInCodeSection(node)) {
							code.add(region);
						} else {
							declarations.add(region);
						}
					}
				}
			});
		}
		return new Pair<Collection<IRegion>>(declarations, code);
	}

	/**
	 * Walks up the parents, so any node below an ACodeSection counts as code and everything else
	 * as declaration.
	 */
	private static boolean isInCodeSection(Node node) {
		for (Node n = node; n != null; n = n.parent()) {
			if (n instanceof ACodeSection) {
				return true;
			}
		}
		return false;
	}
}
