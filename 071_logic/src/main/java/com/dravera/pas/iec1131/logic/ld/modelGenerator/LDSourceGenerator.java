/*
 * Turns a ladder diagram into source text for the given ProgramType. Each non-comment rung is
 * walked depth first by one LDSourceGeneratorVisitor writing into a SourceCreatorController, and
 * endRung() closes the rung. The end keyword, when the kind has one, is appended to the last line.
 */
package com.dravera.pas.iec1131.logic.ld.modelGenerator;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.SymbolsTokens;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.model.ProgramType;

import org.eclipse.emf.ecore.EObject;

/**
 * Writes the text form of a ladder diagram that the HAL's LD parser reads: each rung (comments
 * between rungs are no code) as "RUNG:" with its label, its elements in the order the power flows
 * and END_RUNG, then the keyword that ends the POU.
 */
public class LDSourceGenerator {

	/**
	 * @param model the ladder diagram
	 * @param pt the kind of the POU (program, function block, function)
	 * @return the source text of the diagram
	 */
	public String generateLDSource(LadderDiagram model, ProgramType pt) {
		SourceCreatorController controller = new SourceCreatorController();
		LDSourceGeneratorVisitor<EObject> visitor = new LDSourceGeneratorVisitor<EObject>(controller);
		for (Rung rung : model.getRungsExcludingComments()) {
			// endRung() must follow every walk so that the rung's text is complete before the next
			// rung starts.
			new DepthFirstIterator(rung).visitOnce(visitor);
			visitor.endRung();
		}
		String end = generateEndPOUSource(pt);
		if (end != null) {
			// No line break follows, so the source ends with the keyword.
			controller.appendNoCR(end);
		}
		return controller.getSource();
	}

	private static String generateEndPOUSource(ProgramType pt) {
		// pt must not be null, since switching on a null enum throws NullPointerException. Kinds
		// other than these three, such as TYPE_LITERAL, give no keyword.
		switch (pt) {
		case PROGRAM_LITERAL:
			return SymbolsTokens.ENDPROGRAM.get();
		case FUNCTION_BLOCK_LITERAL:
			return SymbolsTokens.ENDFB.get();
		case FUNCTION_LITERAL:
			return SymbolsTokens.ENDFUNCTION.get();
		default:
			return null;
		}
	}
}
