/*
 * Walks the AST as a visitor and flags names that are too long: any identifier token over 255
 * characters, and names of variable sections, function variable sections, structure types and
 * array type declarations over 55. The section and structure cases check their name, then visit
 * only their variables or element declarations, so the name token never reaches the 255 check. IL
 * instruction lists visit only jump targets, and syntax errors, comments and statement bodies are
 * skipped. Each violation goes through addError, which records the found and allowed lengths.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * This code executor checks the identifier length for all kinds of identifiers
 * used in the AST.
 * 
 *
 */
public class IdentifierLengthChecker extends ErrorSetter {

	private static final int MAX_IDENTIFIER_LENGTH = 255;

	private int MAX_POUNAME_LENGTH = 55;

	public IdentifierLengthChecker(AstController ctrler) {
		super(ctrler);
	}

	/**
	 * Generic check for every identifier token reached by the walk; a 300-character identifier
	 * yields addError(node, 300, 255), with the tokens "300" and "255".
	 */
	public void caseTTkIdentifier(TTkIdentifier node) {

		if (node.getText().length() > MAX_IDENTIFIER_LENGTH) {
			addError(node, node.getText().length(), MAX_IDENTIFIER_LENGTH);
		}
	}

	/**
	 * Replaces the default descent: a 60-character section name is reported once against 55. Only
	 * the variables are visited afterwards, so no other child of the section is checked.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		
		//compute the name size
		if (node.getName() != null && node.getName().getText()!= null && node.getName().getText().length() > MAX_POUNAME_LENGTH) {
			addError(node.getName(), node.getName().getText().length(), MAX_POUNAME_LENGTH);
		}

		//compute the rest
		if (node.getVariables() != null) {

			// Identifiers inside the variable declarations are reached here and fall under the 255
			// limit.
			for (PVariables obj : node.getVariables()) {
				obj.apply(this);
			}
		}
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {

		if (node.getName() != null && node.getName().getText()!= null && node.getName().getText().length() > MAX_POUNAME_LENGTH) {
			addError(node.getName(), node.getName().getText().length(), MAX_POUNAME_LENGTH);
		}
		//compute the rest
		if (node.getVariables() != null) {

			for (PVariables obj : node.getVariables()) {
				obj.apply(this);
			}
		}
	}
	
	/**
	 * The structure name gets the 55 limit, and its element declarations are then visited for the
	 * 255 limit on their identifiers.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		
		
		if (node.getName() != null && node.getName().getText()!= null && node.getName().getText().length() > MAX_POUNAME_LENGTH) {
			addError(node.getName(), node.getName().getText().length(), MAX_POUNAME_LENGTH);
		}
		//compute the rest
		if (node.getStructElementDeclaration() != null) {

			for (PStructElementDeclaration obj : node.getStructElementDeclaration()) {
				obj.apply(this);
			}
		}		
	}
	
	/**
	 * Only the declared array type name is checked; nothing under this node is visited.
	 */
	public void caseAArrayTypeDecl(AArrayTypeDecl node) {
		
		if (node.getArrayType().getName() != null && node.getArrayType().getName().getText()!= null && node.getArrayType().getName().getText().length() > MAX_POUNAME_LENGTH) {
			addError(node.getArrayType().getName(), node.getArrayType().getName().getText().length(), MAX_POUNAME_LENGTH);
		}
			
	}

	/**
	 * Checks the jump targets of all labelled IL instructions
	 * 
	 * @param node
	 *            the param node
	 */
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		
		// Only labelled instructions are looked at, and of those only the jump target is visited,
		// so other identifiers in the instruction list are not checked here.
		if (node.getIlInstruction() != null) {
			for (PIlInstruction instructions : node.getIlInstruction()) {
				if (instructions instanceof ALabelledIlInstruction) {
					ALabelledIlInstruction labInstruction = ((ALabelledIlInstruction) instructions);
					labInstruction.getJumpTarget().apply(this);;
				}
			} 
		}
	}

	@Override
	public void caseATextSyntaxError(ATextSyntaxError atextSyntaxError) { /*discard */	}
	@Override
	public void caseAGraphSyntaxError(AGraphSyntaxError AGraphSyntaxError) { /*discard */	}

	@Override
	public void caseAComment(AComment node) { /* DISCARD */
	}
	
	@Override
	public void caseAStatementsBody(AStatementsBody node) { /* DISCARD */
	}

	/**
	 * Builds the error arguments in order: found length, then maximum length.
	 */
	private void addError(TextNode node, int foundLength, int maxLength) {

		ArrayList<String> arg = new ArrayList<>();

		String foundLengthText = Integer.toString(foundLength);
		String maxLenText = Integer.toString(maxLength);
		arg.add(foundLengthText);
		arg.add(maxLenText);
		
		TextError te2 = null;
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		//we have logical id for graphical app
		if (Utilities.isGraphLanguage(node)) {
			
			PIdable logicalIdNode = Utilities.ReverseUpToPIdableLDNode(node);
			te2 = new IdableTextError(ErrorCodes.ALL_IDENTIFIER_TOO_LONG, arg, logicalIdNode.getNodeId().getText());
			
			// A text position is attached only when the node lies under an SFC node or a
			// parameter.
			if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
				te2.setPosition(pos);
			
			// In the graph case the error is added to the node itself and, below, also to its
			// parent.
			node.addError(te2);
			
			
		} else {
			
			te2 = new TextError(ErrorCodes.ALL_IDENTIFIER_TOO_LONG, arg, pos);
		}
		// In the text case the error is added only to the parent, and only when the parent is a
		// TextNode.
		if (te2 != null && node.parent() instanceof TextNode)
			((TextNode) node.parent()).addError(te2);
	}
}
