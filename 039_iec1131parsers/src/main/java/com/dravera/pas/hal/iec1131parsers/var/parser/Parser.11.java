package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Parser
{
	// Each reduction pops the symbols of its production, builds the variable node from the
	// leading token list and takes the source span from the first and last popped symbols.
	ArrayList newUdintVariable()
	{
		// Returns a one-element list holding the new node, matching the lists that pop() returns,
		// which are read at element 0 below.
		ArrayList result = new ArrayList<>();
		// Four symbols are popped. The topmost gives the end of the span, and the fourth gives the
		// start and the token list. Adding or removing a pop shifts which symbol lands in
		// firstNodes.
		ArrayList lastNodes = pop();
		// The two middle symbols are popped only to keep the stack depth right; their values are
		// not used.
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		// Element 0 must be a LinkedList or null; any other type fails here with
		// ClassCastException.
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		// tokens is always null at this check, so the else branch never runs. tokens becomes the
		// very list held by firstNodes, not a copy.
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Only the token list is given; the constant slot and the other slots are null for this
		// production.
		PVariable variable = new AUdintVariable(tokens, null, null, extraList, null, null);
		// With a null or empty token list, no span is set from tokens here.
		if (tokens != null && tokens.size() > 0)
		{
			((AUdintVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((AUdintVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		// The end comes from the last token, so a one-token list gives a span that starts and ends
		// on that token.
		if (tokens != null && tokens.size() > 0)
		{
			((AUdintVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((AUdintVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		// This runs after the token-based start, so a TextNode here overrides it.
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		// This overrides the end set from tokens. Tokens spanning positions 4 to 9 and a last
		// symbol that is a TextNode ending at 15 give a node ending at 15, with the line end taken
		// from the same symbol. An element 0 that is neither a LinkedList nor a TextNode fails
		// with ClassCastException.
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newUdintVariableWithConstant()
	{
		// Same as newUdintVariable, but the production has one more symbol, a constant, so five
		// symbols are popped.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		// The constant sits just below the topmost symbol. Swapping these two pops would feed the
		// wrong symbol to the PConstant cast.
		ArrayList constantNodes = pop();
		pop();
		pop();
		// Here firstNodes is the fifth pop, not the fourth.
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Throws ClassCastException if element 0 is not a PConstant; a null element is passed on
		// as null.
		PConstant constant = (PConstant) constantNodes.get(0);
		// The constant goes in the second slot, which the plain variant leaves null.
		PVariable variable = new AUdintVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((AUdintVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((AUdintVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((AUdintVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((AUdintVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newUlintVariable()
	{
		// Same pop layout, shared token list and span rules as newUdintVariable, building an
		// AUlintVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		PVariable variable = new AUlintVariable(tokens, null, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((AUlintVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((AUlintVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((AUlintVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((AUlintVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newUlintVariableWithConstant()
	{
		// Same as newUdintVariableWithConstant: five pops, with the constant just below the top,
		// building an AUlintVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		ArrayList constantNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Must be a PConstant or null, as in the UDINT variant.
		PConstant constant = (PConstant) constantNodes.get(0);
		PVariable variable = new AUlintVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((AUlintVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((AUlintVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((AUlintVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((AUlintVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newRealVariable()
	{
		// Same pop layout, shared token list and span rules as newUdintVariable, building an
		// ARealVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		PVariable variable = new ARealVariable(tokens, null, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ARealVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ARealVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ARealVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ARealVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newRealVariableWithConstant()
	{
		// Same as newUdintVariableWithConstant: five pops, with the constant just below the top,
		// building an ARealVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		ArrayList constantNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Must be a PConstant or null, as in the UDINT variant.
		PConstant constant = (PConstant) constantNodes.get(0);
		PVariable variable = new ARealVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ARealVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ARealVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ARealVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ARealVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newLrealVariable()
	{
		// Same pop layout, shared token list and span rules as newUdintVariable, building an
		// ALrealVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		PVariable variable = new ALrealVariable(tokens, null, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ALrealVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ALrealVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ALrealVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ALrealVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newLrealVariableWithConstant()
	{
		// Same as newUdintVariableWithConstant: five pops, with the constant just below the top,
		// building an ALrealVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		ArrayList constantNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Must be a PConstant or null, as in the UDINT variant.
		PConstant constant = (PConstant) constantNodes.get(0);
		PVariable variable = new ALrealVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ALrealVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ALrealVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ALrealVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ALrealVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newFixedVariable()
	{
		// Same pop layout, shared token list and span rules as newUdintVariable, building an
		// AFixedVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		PVariable variable = new AFixedVariable(tokens, null, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((AFixedVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((AFixedVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((AFixedVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((AFixedVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newFixedVariableWithConstant()
	{
		// Same as newUdintVariableWithConstant: five pops, with the constant just below the top,
		// building an AFixedVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		ArrayList constantNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Must be a PConstant or null, as in the UDINT variant.
		PConstant constant = (PConstant) constantNodes.get(0);
		PVariable variable = new AFixedVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((AFixedVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((AFixedVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((AFixedVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((AFixedVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newLfixedVariable()
	{
		// Same pop layout, shared token list and span rules as newUdintVariable, building an
		// ALfixedVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		PVariable variable = new ALfixedVariable(tokens, null, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ALfixedVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ALfixedVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ALfixedVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ALfixedVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newLfixedVariableWithConstant()
	{
		// Same as newUdintVariableWithConstant: five pops, with the constant just below the top,
		// building an ALfixedVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		ArrayList constantNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Must be a PConstant or null, as in the UDINT variant.
		PConstant constant = (PConstant) constantNodes.get(0);
		PVariable variable = new ALfixedVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ALfixedVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ALfixedVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ALfixedVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ALfixedVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newDateVariable()
	{
		// Same pop layout, shared token list and span rules as newUdintVariable, building an
		// ADateVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		PVariable variable = new ADateVariable(tokens, null, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ADateVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ADateVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ADateVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ADateVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}

	ArrayList newDateVariableWithConstant()
	{
		// Same as newUdintVariableWithConstant: five pops, with the constant just below the top,
		// building an ADateVariable.
		ArrayList result = new ArrayList<>();
		ArrayList lastNodes = pop();
		ArrayList constantNodes = pop();
		pop();
		pop();
		ArrayList firstNodes = pop();
		LinkedList tokens = null;
		List extraList = null;
		Object unusedNode = null;
		LinkedList firstTokens = (LinkedList) firstNodes.get(0);
		if (firstTokens != null)
		{
			if (tokens == null)
			{
				tokens = firstTokens;
			}
			else
			{
				tokens.addAll(firstTokens);
			}
		}
		// Must be a PConstant or null, as in the UDINT variant.
		PConstant constant = (PConstant) constantNodes.get(0);
		PVariable variable = new ADateVariable(tokens, constant, null, extraList, null, null);
		if (tokens != null && tokens.size() > 0)
		{
			((ADateVariable) variable).setPos(((TextNode) tokens.get(0)).getPos());
			((ADateVariable) variable).setLine(((TextNode) tokens.get(0)).getLine());
		}
		if (tokens != null && tokens.size() > 0)
		{
			((ADateVariable) variable).setPosEnd(((TextNode) tokens.get(tokens.size() - 1)).getPosEnd());
			((ADateVariable) variable).setLineEnd(((TextNode) tokens.get(tokens.size() - 1)).getLineEnd());
		}
		if (!(firstNodes.get(0) instanceof LinkedList))
		{
			variable.setPos(((TextNode) firstNodes.get(0)).getPos());
			variable.setLine(((TextNode) firstNodes.get(0)).getLine());
		}
		if (!(lastNodes.get(0) instanceof LinkedList))
		{
			variable.setPosEnd(((TextNode) lastNodes.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) lastNodes.get(0)).getLineEnd());
		}
		result.add(variable);
		return result;
	}
}
