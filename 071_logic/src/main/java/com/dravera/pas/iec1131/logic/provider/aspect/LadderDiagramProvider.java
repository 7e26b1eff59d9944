/*
 * Converts a ladder program given as an XMI string into its textual model form. The program type
 * is looked up from its name, and the ladder model parsed from the XMI is handed to the
 * source-text renderer together with that type.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.logic.migration.ILadderMigrator;
import com.dravera.pas.platform.logic.migration.MigrationException;

public class LadderDiagramProvider implements ILadderMigrator {

	@Override
	public String ladderXmlToLadderDiagram(String strLadderXml, String strProgramType) throws MigrationException {	

		ProgramType programType = ProgramType.get(strProgramType);		
		String strLadderDiagram = SourceFileUtils.getCurrentModelAsText(programType, HalPouSourceUtils.getLadderDiagramFromXMIString(strLadderXml));		
		return strLadderDiagram;
	}
	

}
