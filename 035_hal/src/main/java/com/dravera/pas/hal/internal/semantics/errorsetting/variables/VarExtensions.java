/*
 * Helpers shared by the extension checks: they read kinds and names off the AST, tell extension
 * variables apart from variables that declare extensions, collect the variables below a node, and
 * replace an error on a node. Each check passes its verdict for every node it inspects to
 * setError. The remove-then-add step keeps at most one error per code on a node across repeated
 * passes.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Variable extensions as the declarations write them. A located variable names the extensions it
 * has: {@code x [VALID, LED] AT %I* : BOOL;}. An extension variable stands for one of them:
 * {@code x_valid (VALID) x : BOOL;} (kind in brackets, then the variable extended). The kinds are
 * those of the interface model: VALID, FEEDBACK, LED.
 */
final class VarExtensions {

	static final String[] SUPPORTED_KINDS = { "VALID", "FEEDBACK", "LED" };

	private VarExtensions() {
	}

	static String kind(PExtension extension) {
		// Kinds are trimmed and upper-cased in the root locale, so " valid" and "VALID" compare
		// equal.
		return extension.getName() == null ? "" : extension.getName().getText().trim().toUpperCase(Locale.ROOT);
	}

	static String name(PVariable variable) {
		return variable.getVarNames() != null && !variable.getVarNames().isEmpty()
				? variable.getVarNames().getFirst().getText() : "";
	}

	/** The kind an extension variable stands for, null for another variable. */
	static PExtension extensionKind(PVariable variable) {
		// A variable counts as an extension variable only with both an extension-of reference and
		// at least one extension; its first extension is the kind it stands for.
		if (variable.getExtensionOf() != null && variable.getExtension() != null && !variable.getExtension().isEmpty()) {
			return variable.getExtension().getFirst();
		}
		return null;
	}

	/** The variable an extension variable extends, null when unresolved. */
	static PVariable extended(PVariable variable) {
		PVariableReference ref = variable.getExtensionOf();
		// Only the declaration already linked to the reference is returned; no lookup by name
		// happens here.
		return ref == null ? null : ref.getVariable();
	}

	/** The variables declared below the node. */
	static List<PVariable> variables(Node node) {
		final List<PVariable> result = new ArrayList<PVariable>();
		// A fresh depth-first walker collects every PVariable at any depth in walk order, the
		// start node included when it is one.
		node.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node n) {
				if (n instanceof PVariable) {
					result.add((PVariable) n);
				}
			}
		});
		return result;
	}

	static void setError(TextNode node, ErrorCodes code, boolean holds, String... params) {
		// The old error of this code is always removed first, so a node that now passes loses the
		// earlier report.
		com.dravera.pas.hal.ErrorSetter.removeError(node, code);
		if (holds) {
			List<String> list = new ArrayList<String>();
			// The parameters keep their order in the message list.
			for (String param : params) {
				list.add(param);
			}
			node.addError(new TextError(code, list, Utilities.createTextPositionFromNode(node)));
		}
	}
}
