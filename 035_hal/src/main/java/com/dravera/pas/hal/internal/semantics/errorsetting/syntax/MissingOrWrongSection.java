/*
 * Checks the declaration sections of a parsed tree and attaches a generic malformed-section syntax
 * error to sections that are misplaced, unrecognised or empty. Each case method tests one section
 * shape and passes the offending section to createMalformedError, which adds an error only when
 * the section carries none yet.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Due to missing or corrupted sections, a malformed error is set.
 */
public class MissingOrWrongSection extends ErrorSetter {

	public MissingOrWrongSection(AstController astController) {
		super(astController);
	}

	/**
	 * A global var section is valid only as the direct child of a global declarations element.
	 */
	public void caseAGlobalVarSection(AGlobalVarSection node){
		if (node.parent() instanceof AGlobalDeclarationsElem == false){
			createMalformedError(node);
		}
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node){
		if (node.getTextNode() == null){
			createMalformedError(node);
		}
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){
		// The flagged node is the misplaced child section, not this declarations element.
		if (node.getVarSection() instanceof AGlobalVarSection == false){
			createMalformedError(node.getVarSection());
		}
	}
	
	@Override
	public void caseATypeSection(ATypeSection node){
		// A null types list means the section has a header but no type body.
		if (node.getTypes() == null){
			createMalformedError(node);
		}
	}
	
	/**
	 * Unrecognised type sections are flagged unconditionally.
	 */
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node){
		createMalformedError(node);
	}
	
	/**
	 * Empty override, so code sections raise no error in this checker.
	 */
	@Override
	public void caseACodeSection(ACodeSection node){
	}
	
	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node){
	}
	
	private void createMalformedError(PSection node){
		// Skipping sections that already have errors keeps earlier parser errors from being
		// duplicated.
		if (node.getSyntaxError() == null || node.getSyntaxError().size() == 0){
			//create malformed textpos
			TextPosition pos = null;
			if (node.getLine() == 0 && node.getPos() == 0){
				//if no pos at all, take first line
				pos = new TextPosition(1, 1, 1, 1);
			}
			else{
				pos = Utilities.createTextPositionFromNode(node);
			}		
			//create node
			TTkIdentifier tkId = new TTkIdentifier(ErrorCodes.SYNTAX_ERROR_MALFORMED_GENERIC.name());
			ATextSyntaxError e = new ATextSyntaxError(tkId, null, null);
			// X holds the column and Y holds the line.
			e.setPos(pos.getStartXPos());
			e.setPosEnd(pos.getEndXPos());
			e.setLine(pos.getStartYPos());
			e.setLineEnd(pos.getEndYPos());
			//set node
			node.addSyntaxError(e);
		}
	}
}
