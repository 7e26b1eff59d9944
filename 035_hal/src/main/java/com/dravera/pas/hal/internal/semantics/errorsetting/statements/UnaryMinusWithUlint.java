/*
 * Reports unary negation applied to an expression whose resolved type is ULINT or safe ULINT. Each
 * negate expression reached in a body is checked against its stored type and gets an error, which
 * is tied to the enclosing node id in graphical languages. Declarations, IL instruction lists, LD
 * diagram bodies and unrecognised elements are not traversed, so negations there are never
 * reported.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;

public class UnaryMinusWithUlint extends ErrorSetter
{
	public UnaryMinusWithUlint(AstController astController)
	{
		super(astController);
	}
	
	
	//<editor-fold desc="Expressions">
	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
	{
		// super is not called, so expressions nested inside the negation are not visited; in -(-x)
		// only the outer negation is checked, and a negation with no resolved type is skipped.
		if (node.getType()!=null && (node.getType() instanceof ElementaryUlintType || node.getType() instanceof ElementarySafeUlintType))
		{
			node.addError(createError(node));	
		}
	}

	
	private TextError createError(TextNode node) 
	{
		TextError te;
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		
		if(Utilities.isGraphLanguage(node))
		{
			PIdable parentNode = Utilities.ReverseUpToPIdableLDNode(node);
			// The error takes no parameters; in graphical code it is keyed by the enclosing node
			// id, and a text position is added only inside an SFC node or parameter.
			te = new IdableTextError(ErrorCodes.STATEMENT_UNARY_MINUS_WITH_ULINT, null, parentNode.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
			{
				((IdableTextError)te).setPosition(pos);
			}
		}
		else
		{
			// Textual code gets a plain error at the negation's own position.
			te = new TextError(ErrorCodes.STATEMENT_UNARY_MINUS_WITH_ULINT, null, pos);
		}
		return te;
	}
	//</editor-fold>
	
	//<editor-fold desc="Ignores">
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		// do not go into declarations	
	}
	
	@Override
	public void caseAVarSection(AVarSection node)
	{
		// not in declarations	
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{
		// not in declarations	
	}
	
	
	@Override
	public void caseAIlInstructionList(AIlInstructionList node)
	{
		// no IL
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node)
	{
		// not in unrecognised elements
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node)
	{
		// not in ld bodies
	}
	//</editor-fold>
}
