/*
 * Records the highest token line under a POU's name and VAR sections; the case overrides replace
 * the default descent, so the body is never scanned.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Applied to a POU: the last line of its declaration part (header and VAR blocks). The code part
 * is parsed as a text of its own, so its lines count after this one.
 */
public class GetVarSectionEndVisitor extends DepthFirstAdapter {

	/**
	 * Starts at 0, which is the answer when no token is met, and only ever grows, so a reused
	 * instance keeps the maximum over all POUs.
	 */
	private int varSectionEndLine = 0;

	public int getVarSectionEndLine() {
		return varSectionEndLine;
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		collect(node.getName());
		collect(node.getVarSection());
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		collect(node.getName());
		collect(node.getVarSection());
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// A function element contributes only its VAR section, not its name.
		collect(node.getVarSection());
	}

	private void collect(Node node) {
		if (node == null) {
			return;
		}
		// Every token reaches defaultCase in this inner walk, whatever its kind, so the maximum
		// covers keywords, names and literals alike.
		node.apply(new DepthFirstAdapter() {
			@Override
			public void defaultCase(Node token) {
				if (token instanceof Token) {
					varSectionEndLine = Math.max(varSectionEndLine, ((Token) token).getLine());
				}
			}
		});
	}
}
