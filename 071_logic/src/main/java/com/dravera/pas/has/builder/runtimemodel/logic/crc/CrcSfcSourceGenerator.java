/*
 * Builds the text that an SFC diagram's CRC is computed over. SFCSourceGenerator writes the
 * diagram's source for the ProgramType derived from the PouSpecificType. The ids of every element
 * in the diagram's containment tree are gathered in walk order, and CrcIds.numberIds receives both
 * the source and the ids.
 */
package com.dravera.pas.has.builder.runtimemodel.logic.crc;

import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.logic.utils.SFCSourceGenerator;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.eclipse.emf.ecore.EObject;

/**
 * The source an SFC diagram's CRC is taken over: the diagram's text form (steps, transitions,
 * jumps, branches and actions with their connections) with the element ids numbered in order, so
 * that only a change of the logic changes the CRC.
 */
public class CrcSfcSourceGenerator {

	/**
	 * @param pouType the kind of the POU, whose end keyword closes the source; null for none
	 */
	public String generateSfcDiagramCRCSource(SFCDiagram diagram, PouSpecificType pouType) {
		// The POU kind reaches the source only through toProgramType, so a null pouType still
		// yields a source.
		String source = new SFCSourceGenerator().generateSFCSource(diagram, toProgramType(pouType));
		// The LinkedHashSet keeps the traversal order of eAllContents, and an id met twice keeps
		// its first place.
		Collection<String> ids = new LinkedHashSet<String>();
		for (Iterator<EObject> contents = diagram.eAllContents(); contents.hasNext();) {
			EObject content = contents.next();
			if (content instanceof IWithID) {
				ids.add(((IWithID) content).getId());
			}
		}
		return CrcIds.numberIds(source, ids);
	}

	/** A POU of no listed kind gets a type without end keyword. */
	private static ProgramType toProgramType(PouSpecificType pouType) {
		if (pouType == null) {
			// A null type is treated like an unlisted kind.
			return ProgramType.TYPE_LITERAL;
		}
		switch (pouType) {
		case PROGRAM:
			return ProgramType.PROGRAM_LITERAL;
		case FUNCTION_BLOCK:
			return ProgramType.FUNCTION_BLOCK_LITERAL;
		case FUNCTION:
			return ProgramType.FUNCTION_LITERAL;
		default:
			return ProgramType.TYPE_LITERAL;
		}
	}
}
