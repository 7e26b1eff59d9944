/*
 * Derives one display label for a single node of a parsed syntax tree. The label is a program or
 * function block name, the first return variable name of a function element, the declared name or
 * names of a variable or external variable, the name of a type or struct element type, or a fixed
 * label for aspect and global-variable nodes. Every case method writes its result into the one
 * shared _name field, and getName returns whatever the last case wrote. Ordinary variables go
 * through getNameForVariable, external variables through getNameForExternalVariable and simple
 * types through processSimpleType, while the other cases read the name token inline. The needed
 * call order is reset, then dispatch one node, then getName, because a case that finds no name
 * leaves the earlier text in place.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.LinkedList;

/**
 * Each public case method takes exactly one node class and only ever assigns _name, so the text
 * returned by getName depends solely on the last case reached since the last reset. An instance
 * can be reused for many nodes, but the field is overwritten each time, so a result must be read
 * before the next node is dispatched.
 */
public class ITNameDisplayer extends AnalysisAdapter implements IITTypeDisplayer
{
	/**
	 * Holds the label built by the most recent case that found a name. It starts as the empty
	 * string and returns to it only through reset, so an empty result means no case has written a
	 * name since construction or the last reset.
	 */
	private String _name = "";
	/**
	 * Separator placed between names when one variable declaration lists several identifiers.
	 * getNameForVariable trims by COMMA.length(), so the separator text can change without
	 * touching the trimming step.
	 */
	private static final String COMMA = ", ";

	/**
	 * Clears the label before a new node is handled. Without this call, a node whose name token is
	 * null would report the name of the previously handled node, because none of the cases clear
	 * _name on their own.
	 */
	public void reset()
	{
		_name = "";
	}

	/**
	 * Returns the label exactly as the last case left it. This is the empty string after reset if
	 * the dispatched node had no case here or carried no name token.
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * A function block takes the text of its own name token. If the token is null, the assignment
	 * is skipped and _name keeps its current value.
	 */
	public void caseAFunctionblockPou(AFunctionblockPou pou)
	{
		if (pou.getName() != null)
			_name = pou.getName().getText();
	}

	/**
	 * A function element is labelled with the first identifier of its return variable, not with a
	 * name of the element itself. The var section is cast to AFunctionVarSection on every access,
	 * so a var section of another class would raise ClassCastException before any name is read.
	 */
	public void caseAFunctionElem(AFunctionElem elem)
	{
		// Each level of the chain is null-checked in turn (var section, return variable, its name
		// list, then the first entry), and the assignment happens only if every level is present;
		// any null along the way leaves _name unchanged.
		if (((AFunctionVarSection) elem.getVarSection()) != null)
		{
			if (((AFunctionVarSection) elem.getVarSection()).getReturnVariable() != null)
			{
				if (((AFunctionVarSection) elem.getVarSection()).getReturnVariable().getVarNames() != null)
				{
					if (((AFunctionVarSection) elem.getVarSection()).getReturnVariable().getVarNames().get(0) != null)
					{
						// Only index 0 is used, so a return variable declared with several
						// identifiers is labelled with the first one alone. This differs from
						// getNameForVariable, which joins all of them.
						_name = ((TTkIdentifier) ((AFunctionVarSection) elem.getVarSection()).getReturnVariable().getVarNames().get(0)).getText();
					}
				}
			}
		}
	}

	/**
	 * Aspect nodes always get the fixed label "1131", whatever they contain; no field of the node
	 * is read.
	 */
	public void caseAAspect(AAspect aspect)
	{
		_name = "1131";
	}

	/**
	 * Every global-variables node gets the same fixed label "VAR_GLOBAL", so individual global
	 * sections cannot be told apart by this label.
	 */
	public void caseAGlobalVariables(AGlobalVariables variables)
	{
		_name = "VAR_GLOBAL";
	}

	/**
	 * Handled exactly like caseAFunctionblockPou: the program's name token text is used, and a
	 * null token leaves _name unchanged.
	 */
	public void caseAProgramPou(AProgramPou pou)
	{
		if (pou.getName() != null)
			_name = pou.getName().getText();
	}

	/**
	 * Shared by all ordinary variable cases. A declaration that lists several identifiers becomes
	 * one comma-separated label, and a single identifier is used as it stands. A null name list
	 * skips the whole method and keeps the previous _name.
	 */
	private void getNameForVariable(PVariable variable)
	{
		if (variable.getVarNames() != null)
		{
			// Joining is only needed with two or more names. Otherwise the branch below reads the
			// first entry directly, so a single name produces no separator at all.
			if (variable.getVarNames().size() > 1)
			{
				StringBuilder name = new StringBuilder();

				// The name list is cast to LinkedList of TTkIdentifier so the loop can read token
				// text directly. An entry of another type would raise ClassCastException during
				// iteration.
				for (TTkIdentifier id : (LinkedList<TTkIdentifier>) variable.getVarNames())
				{
					name.append(id.getText());
					name.append(COMMA);
				}

				// Every name is followed by a separator, so the last one is removed here. For
				// names a, b and c the builder holds "a, b, c, " (9 characters); cutting
				// COMMA.length() = 2 leaves "a, b, c". This point is only reached with at least
				// two names, so the builder is always longer than the separator.
				name.setLength(name.length() - COMMA.length());

				_name = name.toString();
			}
			else
				_name = ((TTkIdentifier) variable.getVarNames().get(0)).getText();
		}
	}

	/**
	 * This and each following ordinary variable case (Bool, Byte, Array, edges, integer, real,
	 * time, date, string, enum, subrange and user-defined kinds) only delegates to
	 * getNameForVariable. The label therefore comes from the declared identifiers and never from
	 * the data type.
	 */
	public void caseABoolVariable(ABoolVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAByteVariable(AByteVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAArrayVariable(AArrayVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Edge variables are named the same way as plain data variables; nothing about the edge kind
	 * enters the label.
	 */
	public void caseAFEdgeVariable(AFEdgeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAREdgeVariable(AREdgeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseALintVariable(ALintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseALwordVariable(ALwordVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Subrange variables show only their identifiers; the bounds of the range are not part of the
	 * label.
	 */
	public void caseASubrangeVariable(ASubrangeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseATimeVariable(ATimeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseATodVariable(ATodVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAUdintVariable(AUdintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAUintVariable(AUintVariable variable)
	{
		getNameForVariable(variable);			
	}

	public void caseAUsintVariable(AUsintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAWordVariable(AWordVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAWideStringVariable(AWideStringVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseADateAndTimeVariable(ADateAndTimeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseADateVariable(ADateVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseADintVariable(ADintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseADwordVariable(ADwordVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Enum variables show their identifiers only; the enumerated values are not read.
	 */
	public void caseAEnumVariable(AEnumVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseARealVariable(ARealVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASintVariable(ASintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAStringVariable(AStringVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAIntVariable(AIntVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * User-defined variables are labelled by their own identifiers, not by the name of the user
	 * type they refer to.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseALrealVariable(ALrealVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseAUlintVariable(AUlintVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Shared by all external variable cases. An external variable carries a single name token, so
	 * no joining is needed. A null token leaves _name unchanged rather than clearing it.
	 */
	private void getNameForExternalVariable(PExternalVariable variable)
	{
		if (variable.getName() != null)
			_name = variable.getName().getText();
	}

	/**
	 * This and every following external variable case delegates to getNameForExternalVariable, so
	 * arrays, subranges, enums and scalar kinds all yield just the declared name.
	 */
	public void caseAArrayExternalVariable(AArrayExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASubrangeExternalVariable(ASubrangeExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseAEnumExternalVariable(AEnumExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseABoolExternalVariable(ABoolExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseAByteExternalVariable(AByteExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseADwordExternalVariable(ADwordExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAWordExternalVariable(AWordExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAIntExternalVariable(AIntExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseALintExternalVariable(ALintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseALrealExternalVariable(ALrealExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseALwordExternalVariable(ALwordExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseARealExternalVariable(ARealExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASintExternalVariable(ASintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAStringExternalVariable(AStringExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseATodExternalVariable(ATodExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAUintExternalVariable(AUintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAUsintExternalVariable(AUsintExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseADateExternalVariable(ADateExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseADintExternalVariable(ADintExternalVariable variable)
	{
		getNameForExternalVariable(variable);			
	}

	public void caseATimeExternalVariable(ATimeExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAUdintExternalVariable(AUdintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAUlintExternalVariable(AUlintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	/**
	 * User-defined external variables follow the same single-name rule as the other external
	 * kinds; the referenced type name is not used.
	 */
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseAWideStringExternalVariable(AWideStringExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	/**
	 * Type declaration cases from here on read the declared type name token inline instead of
	 * through a helper. Each skips the assignment when the token is null.
	 */
	public void caseAUserType(AUserType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * An array type declaration is labelled with its type name only; element type and bounds are
	 * not part of the label.
	 */
	public void caseAArrayType(AArrayType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * A structure type gets its declared name; its elements are handled by the two struct element
	 * cases below when those nodes are dispatched on their own.
	 */
	public void caseAStructureType(AStructureType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * The label comes from the name token of the simple type nested in the declaration, not from a
	 * name of the element itself. Both the nested type and its name are checked, and either being
	 * null leaves _name unchanged.
	 */
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration declaration)
	{
		if((declaration.getSimpleType() != null) && (declaration.getSimpleType().getName() != null))
			_name = declaration.getSimpleType().getName().getText();			
	}

	/**
	 * Mirrors the simple element case: the nested array type's name token is used when both it and
	 * the array type are present.
	 */
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration declaration)
	{
		if((declaration.getArrayType() != null) && (declaration.getArrayType().getName() != null))
			_name = declaration.getArrayType().getName().getText();			
	}

	/**
	 * A subrange type is labelled with its declared name; the range bounds are not read.
	 */
	public void caseASubrangeType(ASubrangeType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * An enumerated type shows its type name only; its value list is not included.
	 */
	public void caseAEnumeratedType(AEnumeratedType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * String types use the declared name token directly, like the other type cases, with no length
	 * information added.
	 */
	public void caseAStringType(AStringType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * Handled the same way as caseAStringType for the wide-string node class.
	 */
	public void caseAWideStringType(AWideStringType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();
	}

	/**
	 * The Safe-prefixed variable cases, here and below, are interleaved with their external
	 * counterparts; each routes to the same helper as its non-Safe twin, so the labels are built
	 * in exactly the same way.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Safe-prefixed external variables also use the single name token through
	 * getNameForExternalVariable.
	 */
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeByteExternalVariable(ASafeByteExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeByteVariable(ASafeByteVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeDateExternalVariable(ASafeDateExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeDateVariable(ASafeDateVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeDintExternalVariable(ASafeDintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeDintVariable(ASafeDintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeDwordVariable(ASafeDwordVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Safe edge variables, like the plain edge variables, are labelled only by their identifiers.
	 */
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeIntExternalVariable(ASafeIntExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeIntVariable(ASafeIntVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeLintExternalVariable(ASafeLintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeLintVariable(ASafeLintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeLrealVariable(ASafeLrealVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeRealExternalVariable(ASafeRealExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeRealVariable(ASafeRealVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Rising-edge Safe variables join multiple identifiers just like every other ordinary variable
	 * case.
	 */
	public void caseASafeREdgeVariable(ASafeREdgeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeSintExternalVariable(ASafeSintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeSintVariable(ASafeSintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeTimeVariable(ASafeTimeVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeTodExternalVariable(ASafeTodExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeTodVariable(ASafeTodVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeUdintVariable(ASafeUdintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeUintExternalVariable(ASafeUintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeUintVariable(ASafeUintVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * Appears out of alphabetical order relative to its external counterpart, which sits after the
	 * Word cases; dispatch works by parameter type, so the position in the file has no effect.
	 */
	public void caseASafeUlintVariable(ASafeUlintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeUsintVariable(ASafeUsintVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeWordExternalVariable(ASafeWordExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeWordVariable(ASafeWordVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	/**
	 * Simple type cases, here and below, all delegate to processSimpleType, so every simple type
	 * node is labelled by its own declared name token.
	 */
	public void caseABoolSimpleType(ABoolSimpleType type)
	{
		processSimpleType(type);
	}

	/**
	 * Shared helper for all simple type cases, taking the node through the PSimpleType parameter
	 * type. A null name token skips the assignment and keeps the previous _name.
	 */
	private void processSimpleType(PSimpleType type)
	{
		if(type.getName() != null)
			_name = type.getName().getText();		
	}

	/**
	 * Same single-token rule as caseABoolSimpleType; the integer kind of the type has no influence
	 * on the label.
	 */
	public void caseAIntSimpleType(AIntSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseAByteSimpleType(AByteSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseAWordSimpleType(AWordSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseADwordSimpleType(ADwordSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseALwordSimpleType(ALwordSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASintSimpleType(ASintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseADintSimpleType(ADintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseALintSimpleType(ALintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseAUdintSimpleType(AUdintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseAUintSimpleType(AUintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseAUlintSimpleType(AUlintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseAUsintSimpleType(AUsintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseADateSimpleType(ADateSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseALrealSimpleType(ALrealSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseARealSimpleType(ARealSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType type)
	{
		processSimpleType(type);
	}

	public void caseATimeSimpleType(ATimeSimpleType type)
	{
		processSimpleType(type);
	}

	/**
	 * The Safe-prefixed simple types use the same helper as the plain ones, so a Safe type and its
	 * plain twin with the same name produce identical labels.
	 */
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeIntSimpleType(ASafeIntSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeByteSimpleType(ASafeByteSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeWordSimpleType(ASafeWordSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeDwordSimpleType(ASafeDwordSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeLwordSimpleType(ASafeLwordSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeSintSimpleType(ASafeSintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeDintSimpleType(ASafeDintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeLintSimpleType(ASafeLintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeUdintSimpleType(ASafeUdintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeUintSimpleType(ASafeUintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeUlintSimpleType(ASafeUlintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeUsintSimpleType(ASafeUsintSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeDateSimpleType(ASafeDateSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeLrealSimpleType(ASafeLrealSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeRealSimpleType(ASafeRealSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeTimeSimpleType(ASafeTimeSimpleType type)
	{
		processSimpleType(type);
	}

	/**
	 * Fixed and Lfixed node classes, in this section, follow the same three patterns: variables
	 * join identifiers, externals take one name token, and simple types use processSimpleType.
	 */
	public void caseAFixedVariable(AFixedVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeFixedVariable(ASafeFixedVariable variable)
	{
		getNameForVariable(variable);
	}

	/**
	 * The external forms of Fixed take a single name token through getNameForExternalVariable.
	 */
	public void caseAFixedExternalVariable(AFixedExternalVariable variable)
	{
		getNameForExternalVariable(variable);		
	}

	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable variable)
	{
		getNameForExternalVariable(variable);		
	}

	/**
	 * Fixed simple types are named by their own name token via processSimpleType.
	 */
	public void caseAFixedSimpleType(AFixedSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeFixedSimpleType(ASafeFixedSimpleType type)
	{
		processSimpleType(type);
	}

	/**
	 * Lfixed variables, plain and Safe, may list several identifiers, which are joined with COMMA
	 * like any other variable declaration.
	 */
	public void caseALfixedVariable(ALfixedVariable variable)
	{
		getNameForVariable(variable);
	}

	public void caseASafeLfixedVariable(ASafeLfixedVariable variable)
	{
		getNameForVariable(variable);		
	}

	/**
	 * The external forms of Lfixed, plain and Safe, yield just the declared name, or keep the old
	 * label when the name token is null.
	 */
	public void caseALfixedExternalVariable(ALfixedExternalVariable variable)
	{
		getNameForExternalVariable(variable);
	}

	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable variable)
	{
		getNameForExternalVariable(variable);		
	}

	/**
	 * Last of the simple type cases; as with all others, a missing name token leaves _name as the
	 * previous case set it.
	 */
	public void caseALfixedSimpleType(ALfixedSimpleType type)
	{
		processSimpleType(type);
	}

	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType type)
	{
		processSimpleType(type);
	}
}
