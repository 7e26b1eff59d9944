package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
	private Lexer lexer;

	private int last_shift;
	private int last_pos;

	private Token token;
	private final TokenIndex tokenIndex = new TokenIndex();
	private final int[] action = new int[2];
	static int[] productionValues;

	/**
	 * Builds one step node from the symbols of a reduced production and returns it as the only
	 * element of a new list. The order of the currentValues() calls decides which symbol each
	 * variable receives, so dropping or reordering a call shifts every later variable.
	 */
	ArrayList buildStepNodeTargetFirst()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();
		LinkedList actionList3 = null;

		// The casts assume this production shape; a different token type in any slot throws
		// ClassCastException.
		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) aTkIdentifier.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		// The jump target takes its full span from the identifier token.
		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) label.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		// The label starts where the jump target starts and ends at the label identifier, so it
		// covers both.
		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		LinkedList actionL1 = null;
		// Each element read from the value lists is either null or a LinkedList. A null action
		// list leaves that slot of the step node null.
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, null, actionL1, actionL3, actionList3);

		// Start position defaults to the step identifier and may be overridden below.
		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionList3 != null && actionList3.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionList3.get(actionList3.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionList3.get(actionList3.size()-1)).getLineEnd());
		}

		// Here text4 and text hold either a list or a single TextNode. Only a TextNode supplies a
		// position; a list leaves the current start or end unchanged.
		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		// The end is set after any end taken from the action list, so a TextNode in text wins over
		// it.
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

	/**
	 * Same as buildStepNodeWithCondition's siblings, but there is no jump target, and the label
	 * slot holds a TTkTrue that becomes the step's condition.
	 */
	ArrayList buildStepNodeWithCondition()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();
		LinkedList actionList3 = null;

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		// With no jump target token, the label's start comes from whatever an empty AJumpTarget
		// reports.
		AJumpTarget JumpTarget= new AJumpTarget(null);

		// In this production the label identifier is in the slot named aTkIdentifier and the
		// TTkTrue is in the slot named label; the names do not match the contents.
		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		TTkTrue TTkTrueStep = (TTkTrue) label.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionList3);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionList3 != null && actionList3.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionList3.get(actionList3.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionList3.get(actionList3.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;

	}

	/**
	 * Variant with a jump target and a TTkTrue condition. It reads one value more than the two
	 * productions above, so every slot after aTkIdentifier is one call further on.
	 */
	ArrayList buildStepNodeWithConditionAndTarget()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		ArrayList condition = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();
		LinkedList actionList3 = null;

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		// The jump target identifier is in the slot named condition here.
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) condition.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		TTkTrue TTkTrueStep = (TTkTrue) label.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionList3);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionList3 != null && actionList3.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionList3.get(actionList3.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionList3.get(actionList3.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;

	}

	/**
	 * Variant without jump target or condition that reads three action lists. The first list comes
	 * from label, the second from text2 and the third from text.
	 */
	ArrayList buildPlainStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		AJumpTarget JumpTarget= new AJumpTarget(null);

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		LinkedList actionL1 = null;
		// The slot named label holds the first action list in this production, not a label token.
		LinkedList actionL2 = (LinkedList) label.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text2.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		LinkedList actionL5 = null;
		// text is read twice: here as a list and below through the instanceof check. The cast only
		// works when the element is null or a LinkedList. When it is a LinkedList, the
		// end-position override below is skipped.
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}

		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, null, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		// The end defaults to the last element of the third action list. That element must be a
		// TextNode.
		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

	/**
	 * Like buildPlainStepNode, but with a jump target taken from the condition slot and the label
	 * taken from aTkIdentifier.
	 */
	ArrayList buildTargetStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		ArrayList condition = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) condition.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) label.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text2.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}

		LinkedList actionL5 = null;
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}


		// No condition token is passed, although this production carries a jump target.
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, null, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;

	}

	/**
	 * Variant with a TTkTrue condition and no jump target. The label identifier comes from the
	 * slot named condition, and the TTkTrue comes from aTkIdentifier.
	 */
	ArrayList buildConditionStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		ArrayList condition = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		AJumpTarget JumpTarget= new AJumpTarget(null);

		// The label is read from condition, not from aTkIdentifier as in the other no-target
		// variants.
		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) condition.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		// The condition token sits in the slot named aTkIdentifier in this production.
		TTkTrue TTkTrueStep = (TTkTrue) aTkIdentifier.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) label.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text2.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}

		LinkedList actionL5 = null;
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}

		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

	/**
	 * Variant with jump target, label, TTkTrue condition and three action lists. The two unused
	 * values sit at different offsets than in the other builders, so the slot order must not be
	 * copied from them.
	 */
	ArrayList buildConditionTargetStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		// In this production condition holds the label identifier and aTkIdentifier holds the jump
		// target.
		ArrayList condition = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) aTkIdentifier.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) condition.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		// The TTkTrue condition is taken from the slot named label.
		TTkTrue TTkTrueStep = (TTkTrue) label.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}

		LinkedList actionL5 = null;
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}

		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		// If the third action list is null or empty, the end stays unset unless text supplies a
		// TextNode.
		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

}
