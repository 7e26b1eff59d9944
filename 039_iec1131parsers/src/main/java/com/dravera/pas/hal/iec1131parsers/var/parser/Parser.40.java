package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Reduce actions that turn a name list and its type symbols into one safe-variable node. Each
 * method pops its symbols through currentStack() and returns the node as a one-element list.
 */
public class Parser
{
	
	/**
	 * Builds an ASafeByteVariable from four popped symbols. Pop four every time, because a
	 * different count leaves the stack out of step for every later reduction.
	 */
	ArrayList reduceSafeByteVariable()
	{
		ArrayList result = new ArrayList();
		// Symbols come off the stack in reverse order: the closing token first, the name list last.
		ArrayList popLastToken = currentStack();
		// These two middle symbols are consumed but not kept. They still have to be popped so that
		// the name list is the next entry.
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		// The entry must be a LinkedList or null, or the cast throws ClassCastException. If it is
		// null, no_name stays null and the position guards below are skipped.
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		// Positions are set after construction. Start and end first come from the name list and
		// may then be replaced by the popped tokens.
		PVariable ref = new ASafeByteVariable(no_name, null, null, no_list, null, null);
		// The size check keeps get(0) from throwing on an empty name list. With no names, the node
		// keeps its default start.
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			// The end comes from the last name. With three names, size()-1 = 2, so the end is that
			// of the third node.
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		// When the closing entry is a single token rather than a list, its end replaces the end of
		// the last name. The node's span then runs up to and including that token.
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Same as reduceSafeByteVariable, except that the rule also carries a constant. Five symbols
	 * are popped instead of four.
	 */
	ArrayList reduceSafeByteVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		// The constant sits just before the closing token, so it is the second pop. Swapping these
		// two pops would hand the constant cast the wrong symbol.
		ArrayList popConstant = currentStack();
		currentStack();
		currentStack();
		// The name list is still the deepest symbol. It is reached only after the constant and the
		// two discarded symbols have been popped.
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		// This entry must be a PConstant, or the cast throws ClassCastException. It becomes the
		// node's second constructor argument, which the constant-less variants pass as null.
		PConstant c = (PConstant)popConstant.get(0);
		PVariable ref = new ASafeByteVariable(no_name, c, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Same four-pop shape as reduceSafeByteVariable, but it builds an ASafeWordVariable.
	 */
	ArrayList reduceSafeWordVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PVariable ref = new ASafeWordVariable(no_name, null, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Five-pop variant for ASafeWordVariable. The constant is the second pop and the name list the
	 * fifth.
	 */
	ArrayList reduceSafeWordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		ArrayList popConstant = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PConstant c = (PConstant)popConstant.get(0);
		// The constant goes in the same constructor slot as in the byte variant. The rest of the
		// position logic is the same.
		PVariable ref = new ASafeWordVariable(no_name, c, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Four-pop reduction producing an ASafeDwordVariable. The pop order and span rules match the
	 * byte variant.
	 */
	ArrayList reduceSafeDwordVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PVariable ref = new ASafeDwordVariable(no_name, null, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Five-pop reduction producing an ASafeDwordVariable with a constant.
	 */
	ArrayList reduceSafeDwordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		ArrayList popConstant = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PConstant c = (PConstant)popConstant.get(0);
		PVariable ref = new ASafeDwordVariable(no_name, c, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Four-pop reduction producing an ASafeLwordVariable.
	 */
	ArrayList reduceSafeLwordVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PVariable ref = new ASafeLwordVariable(no_name, null, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Five-pop reduction producing an ASafeLwordVariable with a constant.
	 */
	ArrayList reduceSafeLwordVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		ArrayList popConstant = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PConstant c = (PConstant)popConstant.get(0);
		PVariable ref = new ASafeLwordVariable(no_name, c, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Four-pop reduction producing an ASafeIntVariable.
	 */
	ArrayList reduceSafeIntVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PVariable ref = new ASafeIntVariable(no_name, null, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Five-pop reduction producing an ASafeIntVariable with a constant.
	 */
	ArrayList reduceSafeIntVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		ArrayList popConstant = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PConstant c = (PConstant)popConstant.get(0);
		PVariable ref = new ASafeIntVariable(no_name, c, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Four-pop reduction producing an ASafeSintVariable.
	 */
	ArrayList reduceSafeSintVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PVariable ref = new ASafeSintVariable(no_name, null, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Five-pop reduction producing an ASafeSintVariable with a constant.
	 */
	ArrayList reduceSafeSintVariableWithConstant()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		ArrayList popConstant = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PConstant c = (PConstant)popConstant.get(0);
		PVariable ref = new ASafeSintVariable(no_name, c, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		result.add(ref);
		return result;
	};

	/**
	 * Four-pop reduction producing an ASafeDintVariable. Unlike the other types, it has no
	 * constant variant here.
	 */
	ArrayList reduceSafeDintVariable()
	{
		ArrayList result = new ArrayList();
		ArrayList popLastToken = currentStack();
		currentStack();
		currentStack();
		ArrayList popNameList = currentStack();
		LinkedList no_name = null;
		List no_list = null;
		Object no_name_1 = null;
		LinkedList stmp = (LinkedList)popNameList.get(0);
		if(stmp != null)
		{
			if(no_name == null)
			{
				no_name = (LinkedList)stmp;
			}
			else
			{
				(no_name).addAll((LinkedList)stmp);
			};
		};
		PVariable ref = new ASafeDintVariable(no_name, null, null, no_list, null, null);
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPos(((TextNode)no_name.get(0)).getPos());
			ref.setLine(((TextNode)no_name.get(0)).getLine());
		};
		if((no_name != null) && (no_name.size() > 0))
		{
			ref.setPosEnd(((TextNode)no_name.get(no_name.size()-1)).getPosEnd());
			ref.setLineEnd(((TextNode)no_name.get(no_name.size()-1)).getLineEnd());
		};
		if(!(popNameList.get(0) instanceof LinkedList))
		{
			ref.setPos(((TextNode)popNameList.get(0)).getPos());
			ref.setLine(((TextNode)popNameList.get(0)).getLine());
		};
		if(!(popLastToken.get(0) instanceof LinkedList))
		{
			ref.setPosEnd(((TextNode)popLastToken.get(0)).getPosEnd());
			ref.setLineEnd(((TextNode)popLastToken.get(0)).getLineEnd());
		};
		// The caller receives exactly one node wrapped in a fresh list, whatever the number of
		// names.
		result.add(ref);
		return result;
	};

}
