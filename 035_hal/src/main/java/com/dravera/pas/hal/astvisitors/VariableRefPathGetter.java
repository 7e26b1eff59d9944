/*
 * Builds a dotted text path for a variable reference when applied to its node as a visitor. Only
 * defaultCase is overridden, so every node kind the adapter dispatches ends up there. pathOf
 * recurses from the outermost reference down to the variable: each sub-reference adds ".field" and
 * each array reference adds its subscripts. defaultCase then puts the POU name in front if asked.
 * Each apply replaces the stored path, so getPath must be read after the apply it belongs to. For
 * a[i].c the path is "a[i].c" with subscripts, "a.c" without, and "P.a[i].c" with the name of the
 * containing POU P.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;

/**
 * The path of the variable reference it is applied to: the names of the variable and its
 * structure elements joined by dots (a.b.c), with the array subscripts (a[i].c) if asked, and
 * with the name of the containing POU in front (P.a.b) if asked.
 */
public class VariableRefPathGetter extends AnalysisAdapter {

	/**
	 * Chosen at construction for every apply: when false, array references give only their base
	 * path.
	 */
	private final boolean _withSubscripts;

	/**
	 * When true, the containing POU's name is prefixed, but only to a non-empty path.
	 */
	private final boolean _withPouName;

	/**
	 * Starts empty, so getPath before any apply gives "".
	 */
	private String _path = ""; //$NON-NLS-1$

	public VariableRefPathGetter(boolean withSubscripts, boolean withPouName) {
		_withSubscripts = withSubscripts;
		_withPouName = withPouName;
	}

	public String getPath() {
		return _path;
	}

	@Override
	public void defaultCase(Node node) {
		String path = pathOf(node);
		// An empty path gets no prefix, so a node with no name never turns into "P." alone.
		if (_withPouName && !path.isEmpty()) {
			String pouName = Utilities.getContainingPElemName(node);
			if (pouName != null && !pouName.isEmpty()) {
				path = pouName + "." + path; //$NON-NLS-1$
			}
		}
		_path = path;
	}

	private String pathOf(Node node) {
		if (node instanceof AVariableReference) {
			AVariableReference ref = (AVariableReference) node;
			if (ref.getName() != null) {
				return ref.getName().getText();
			}
			// With no name of its own, the reference is named by its structure element reference
			// instead.
			return nameOf(ref.getStructElemRef());
		}
		if (node instanceof AParamVariableReference) {
			AParamVariableReference ref = (AParamVariableReference) node;
			return ref.getName() != null ? ref.getName().getText() : ""; //$NON-NLS-1$
		}
		if (node instanceof ASubVariableReference) {
			ASubVariableReference ref = (ASubVariableReference) node;
			// A foreign POU variable takes the place of the variable reference as the owner of the
			// field, e.g. fb.out names fb before out.
			Node owner = ref.getForeignPouVar() != null ? ref.getForeignPouVar() : ref.getVariableReference();
			return pathOf(owner) + "." + nameOf(ref.getField()); //$NON-NLS-1$
		}
		if (node instanceof AArrayVariableReference) {
			AArrayVariableReference ref = (AArrayVariableReference) node;
			String base = pathOf(ref.getVariableReference());
			if (!_withSubscripts) {
				return base;
			}
			// The subscripts are written as their node's toString gives them, trimmed; a missing
			// subscript list gives "a[]".
			String subscripts = ref.getSubscripts() == null ? "" : ref.getSubscripts().toString().trim(); //$NON-NLS-1$
			return base + "[" + subscripts + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Any other node falls back to its trimmed toString, and null to "".
		return node == null ? "" : node.toString().trim(); //$NON-NLS-1$
	}

	private static String nameOf(PStructElemRef field) {
		if (field == null) {
			return ""; //$NON-NLS-1$
		}
		return field.getName() == null ? "" : field.getName().getText(); //$NON-NLS-1$
	}
}
