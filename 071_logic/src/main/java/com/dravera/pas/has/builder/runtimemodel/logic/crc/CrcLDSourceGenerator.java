/*
 * Builds the text that the CRC of a whole ladder diagram or of one rung is computed over. Each
 * rung is walked depth first by an LDSourceGeneratorVisitor that writes into a
 * SourceCreatorController, and endRung() closes the rung. The ids of the rung and of everything it
 * holds are gathered into one insertion-ordered set. CrcIds.numberIds then receives the source and
 * those ids. The whole-diagram form also appends the POU's end keyword, chosen from the
 * PouSpecificType, to the last line.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.SymbolsTokens;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.LDSourceGeneratorVisitor;
import com.dravera.pas.iec1131.logic.ld.modelGenerator.SourceCreatorController;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * The source a ladder diagram's CRC is taken over: the diagram's text form (each rung with its
 * elements, variables and connections, as the LD parser reads it) with the element ids numbered
 * in order, so that only a change of the logic changes the CRC.
 */
public class CrcLDSourceGenerator {

	/**
	 * @param pouType the kind of the POU, whose end keyword closes the source; null for none
	 */
	public String generateLadderDiagramCRCSource(LadderDiagram diagram, PouSpecificType pouType) {
		// One controller and one visitor serve all rungs, so the source grows rung after rung in
		// the diagram's order, with comment rungs left out.
		SourceCreatorController controller = new SourceCreatorController();
		LDSourceGeneratorVisitor<EObject> visitor = new LDSourceGeneratorVisitor<EObject>(controller);
		// A LinkedHashSet keeps each id once, at the place it was first seen, so the order handed
		// to numberIds follows the rung order and, within a rung, the walk order.
		Collection<String> ids = new LinkedHashSet<String>();
		for (Rung rung : diagram.getRungsExcludingComments()) {
			new DepthFirstIterator(rung).visitOnce(visitor);
			// endRung() must follow every walk so that each rung's text is closed before the next
			// rung begins.
			visitor.endRung();
			collectIds(rung, ids);
		}
		String end = getEndKeyword(pouType);
		if (end != null) {
			// Appended without a line break, so the source ends with the keyword itself.
			controller.appendNoCR(end);
		}
		return CrcIds.numberIds(controller.getSource(), ids);
	}

	/**
	 * @return the CRC source of one rung
	 */
	public String generateRungCRCSource(Rung rung) {
		// Same steps as for a whole diagram but for one rung and with no end keyword, so the
		// result depends neither on the POU kind nor on the other rungs.
		SourceCreatorController controller = new SourceCreatorController();
		LDSourceGeneratorVisitor<EObject> visitor = new LDSourceGeneratorVisitor<EObject>(controller);
		new DepthFirstIterator(rung).visitOnce(visitor);
		visitor.endRung();
		Collection<String> ids = new LinkedHashSet<String>();
		collectIds(rung, ids);
		return CrcIds.numberIds(controller.getSource(), ids);
	}

	/** The ids of the rung, its nodes and everything they hold (sockets, names). */
	private static void collectIds(Rung rung, Collection<String> ids) {
		DepthFirstIterator objects = new DepthFirstIterator(rung);
		// The rung's own id and the ids of its contents come first, before any node the iterator
		// yields.
		addIds(rung, ids);
		// each node once: the ground rail is its own child, and joined paths meet again
		Set<PLadderObject> visited = new HashSet<PLadderObject>();
		while (objects.hasNext()) {
			PLadderObject object = objects.next();
			// Set.add returns false for a node already handled, which is then skipped together
			// with a prune() on the iterator.
			if (!visited.add(object)) {
				objects.prune();
				continue;
			}
			addIds(object, ids);
		}
	}

	private static void addIds(EObject object, Collection<String> ids) {
		if (object instanceof IWithID) {
			ids.add(((IWithID) object).getId());
		}
		// eAllContents covers the containment tree below the object but not the object itself,
		// hence the separate check above; ids reached again through a later node are dropped by
		// the set.
		for (Iterator<EObject> contents = object.eAllContents(); contents.hasNext();) {
			EObject content = contents.next();
			if (content instanceof IWithID) {
				ids.add(((IWithID) content).getId());
			}
		}
	}

	/**
	 * A null type or any kind other than these three gives null, so no keyword is appended.
	 */
	private static String getEndKeyword(PouSpecificType pouType) {
		if (pouType == null) {
			return null;
		}
		switch (pouType) {
		case PROGRAM:
			return SymbolsTokens.ENDPROGRAM.get();
		case FUNCTION_BLOCK:
			return SymbolsTokens.ENDFB.get();
		case FUNCTION:
			return SymbolsTokens.ENDFUNCTION.get();
		default:
			return null;
		}
	}
}
