/*
 * Rebuilds the text of a variable reference from the reference nodes. It recurses from the
 * outermost node down to the base variable, joining fields with dots and putting subscripts in
 * brackets. Wherever it meets the node being renamed, compared by identity, it writes the new name
 * instead of that node's own text.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * The text of the variable reference it is applied to (a.b[i].c) with the part that is being
 * renamed, the given reference node, replaced by the new name.
 */
public class RefactoredPathGetter extends AnalysisAdapter {
	private TextNode _renamedNode;
	private String _newName;
	private String _path;

	public RefactoredPathGetter(TextNode renamedNode, String newName) {
		_renamedNode = renamedNode;
		_newName = newName;
	}

	public String getPath() {
		return _path;
	}

	public void dispose() {
		_renamedNode = null;
		_newName = null;
		_path = null;
	}

	@Override
	public void defaultCase(Node node) {
		_path = pathOf(node);
	}

	private String pathOf(Node node) {
		if (node instanceof AVariableReference) {
			AVariableReference ref = (AVariableReference) node;
			if (ref == _renamedNode) {
				return _newName;
			}
			if (ref.getName() != null) {
				return ref.getName().getText();
			}
			return nameOf(ref.getStructElemRef());
		}
		if (node instanceof ASubVariableReference) {
			ASubVariableReference ref = (ASubVariableReference) node;
			String field = ref == _renamedNode ? _newName : nameOf(ref.getField());
			// Example: for a.b[i].c, with the sub reference holding b as the renamed node and x as
			// the new name, the recursion returns a, then a.x, then a.x[i] and finally a.x[i].c.
			return pathOf(ref.getVariableReference()) + "." + field; //$NON-NLS-1$
		}
		if (node instanceof AArrayVariableReference) {
			AArrayVariableReference ref = (AArrayVariableReference) node;
			// Subscripts are taken from the node's trimmed toString text, so their spacing follows
			// that text; missing subscripts give empty brackets.
			String subscripts = ref.getSubscripts() == null ? "" : ref.getSubscripts().toString().trim(); //$NON-NLS-1$
			return pathOf(ref.getVariableReference()) + "[" + subscripts + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Any other node kind falls back to its trimmed toString text, and null yields an empty
		// string, so a missing part adds nothing to the path.
		return node == null ? "" : node.toString().trim(); //$NON-NLS-1$
	}

	private String nameOf(PStructElemRef field) {
		if (field == null) {
			return ""; //$NON-NLS-1$
		}
		if (field == _renamedNode) {
			return _newName;
		}
		return field.getName() == null ? "" : field.getName().getText(); //$NON-NLS-1$
	}
}
