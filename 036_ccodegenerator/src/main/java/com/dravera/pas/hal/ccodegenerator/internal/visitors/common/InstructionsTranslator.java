/*
 * A DepthFirstAdapter whose overrides stop the walk at each code body and hand it to a new
 * language translator; everything else in the POU is traversed only to reach the bodies. The stack
 * depth and the anonymous array type map are passed on only to the IL translator, the map by
 * reference.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import java.util.HashMap;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.il.ILInstructionsTranslatorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.STInstructionsTranslatorVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Applied to a POU: translates its code body into C, an ST body through the ST translator, an IL
 * body through the IL translator (LD and SFC POUs reach the generator as ST).
 */
public class InstructionsTranslator extends DepthFirstAdapter {

	private final SourceCreatorController controller;
	private final AstController astController;
	private final int stackDepth;
	private final HashMap<TextNode, String> anonArrayTypeDeclMap;

	public InstructionsTranslator(SourceCreatorController controller, AstController astController, int stackDepth,
			HashMap<TextNode, String> anonArrayTypeDeclMap) {
		this.controller = controller;
		this.astController = astController;
		this.stackDepth = stackDepth;
		this.anonArrayTypeDeclMap = anonArrayTypeDeclMap;
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		// The override does not call the default walk, so nodes inside the body are reached only
		// by the ST translator.
		node.apply(new STInstructionsTranslatorVisitor(controller, astController));
	}

	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		// A fresh translator per body; stackDepth is passed through as given, not counted here.
		node.apply(new ILInstructionsTranslatorVisitor(controller, astController, stackDepth, anonArrayTypeDeclMap));
	}
}
