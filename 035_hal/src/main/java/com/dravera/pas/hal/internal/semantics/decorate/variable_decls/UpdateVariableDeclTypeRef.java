/*
 * Assigns a type object to each variable-declaration node in the syntax tree, covering both local
 * and external declarations. Elementary kinds get a fixed upper-case name looked up in the library
 * manager's internal library. Array, subrange and enum declarations take the anonymous type stored
 * on the node itself. User-defined kinds are looked up by upper-case name, first in the
 * user-defined type table and then in the libraries; names found in neither are parked in the
 * decoration manager's incomplete-type list. When the whole tree has been walked, the
 * variable-declaration collector proxy is asked to resolve the updated decorations.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_decls;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.IncompleteDecoration;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A tree walker whose per-node hooks first call the inherited hook and then call setType on the
 * node. The AST controller, the decoration manager and the library manager are its only
 * collaborators. It keeps no per-walk state of its own, so one instance can walk any tree the
 * controller hands it.
 */
public class UpdateVariableDeclTypeRef extends DecorationUpdater {

	/**
	 * Taken from the controller once, at construction. The elementary hooks call
	 * getTypeFromInternalLibraryByName on it. The user-defined hooks use getTypeFromLibraryByName
	 * instead, as a fallback when the user-defined type table has no entry.
	 */
	private final LibraryManager _libManager;
	public UpdateVariableDeclTypeRef(AstController ctrl, DecorationManager decorationManager) {
		super(ctrl, decorationManager);
		_libManager = ctrl.getLibManager();
	}
	
	/**
	 * Runs as the end-of-pass hook. It does no typing of its own; it hands control to the
	 * variable-declaration collector proxy, which can then act on the types the case and in hooks
	 * have set during this pass.
	 */
	@Override
	public void postIterateFullAst() {
		_astController.getVariableDeclCollectorProxy().resolveUpdatedDecorations();
	}

	/**
	 * Arrays declared inline carry their own anonymous type object, so no library is asked. The
	 * inherited hook runs first and the anonymous type is assigned after it.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		super.caseAArrayVariable(node);		
		node.setType(node.getAnonType());
	}

	/**
	 * Same scheme as arrays: the subrange's inline anonymous type becomes the node's type without
	 * any name lookup.
	 */
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		super.caseASubrangeVariable(node);
		node.setType(node.getAnonType());
	}

	/**
	 * Inline enumerations likewise take their anonymous type directly, so an enum declared in
	 * place never reaches the incomplete-type list.
	 */
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		super.caseAEnumVariable(node);
		node.setType(node.getAnonType());
	}

	/**
	 * This is the pattern for every elementary kind below: a literal upper-case type name is
	 * resolved in the internal library, and the result goes straight to setType. Unlike the
	 * user-defined hooks, there is no fallback to the incomplete-type list here.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		super.caseABoolVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("BOOL");
		node.setType(linktype);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		super.caseAIntVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("INT");
		node.setType(linktype);
	}

	/**
	 * Resolves a named type in three steps. It first tries the user-defined type table, keyed by
	 * upper-case name, and takes the first entry in that name's list. If that finds nothing, it
	 * tries the library manager's named lookup. If that also fails, it defers the node to the
	 * decoration manager's incomplete-type list. Example: a declaration of type "myType" is looked
	 * up as "MYTYPE"; if the table maps "MYTYPE" to a list [A, B], then A becomes the node's type
	 * and B is ignored.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		
		// The raw declared text is kept here, and each use below upper-cases it separately, so all
		// three lookups agree on "MYTYPE" for "myType".
		String key = node.getUserType().getName().getText();
		IType type = null;
		// Each value in this table is a list of type objects registered under one name, not a
		// single type, which is why the lookup below casts to ArrayList and picks an element.
		HashMap hshtbl = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
		ArrayList t = null;
		// With an empty table the lookup is skipped entirely and type stays null, which sends
		// control to the library lookup below.
		if (hshtbl.size() > 0) {
			// The table is keyed by upper-case names, so the lookup upper-cases the key, as do the
			// library lookup and the incomplete decoration below.
			t = (ArrayList) hshtbl.get(key.toUpperCase());
			// Both a missing name (null) and an empty list leave type null. In either case
			// resolution falls through to the library rather than failing.
			if (t != null)
				if (t.size() > 0)
					type = ((IType) t.get(0));
		}
		
		if (type != null) {
			// type != null is not reliable
			// it has to be checked if the type object is in a current context

			if (((IType) type).getNode().getAstControllerFor() == null) {
				System.out.println("caseAUserDefinedVariable : trouble");
			}
			node.setType(type);
		} else {
			// Reached when the user-defined table gave nothing. The broader library lookup is used
			// here, not the internal-library lookup used for elementary names.
			type = _libManager.getTypeFromLibraryByName(key.toUpperCase());
			if (type != null) {
				node.setType(type);
			} else {
				// Neither source knows the name, so the node is recorded under its upper-case name
				// with no type set. Whatever later processes the incomplete-type list is what
				// supplies the type afterwards.
				IncompleteDecoration inc_dec = (IncompleteDecoration) _decorationManager.getIncompleteTypeDecorations();
				inc_dec.addDecoration(key.toUpperCase(), node);
			}
		}
	}
	
	/**
	 * The node kind and the looked-up name match one to one here, BYTE to "BYTE". Changing the
	 * string changes which internal type every BYTE declaration receives.
	 */
	@Override
	public void caseAByteVariable(AByteVariable node) {
		super.caseAByteVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("BYTE");
		node.setType(linktype);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		super.caseADateVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("DATE");
		node.setType(linktype);
	}

	/**
	 * DINT declarations resolve to the internal "DINT" entry; the lookup is repeated for each node
	 * rather than cached in a field.
	 */
	@Override
	public void caseADintVariable(ADintVariable node) {
		super.caseADintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("DINT");
		node.setType(linktype);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		super.caseADwordVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("DWORD");
		node.setType(linktype);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		super.caseALintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("LINT");
		node.setType(linktype);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		super.caseALrealVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("LREAL");
		node.setType(linktype);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		super.caseALwordVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("LWORD");
		node.setType(linktype);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		super.caseARealVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("REAL");
		node.setType(linktype);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		super.caseASintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SINT");
		node.setType(linktype);
	}

	/**
	 * STRING declarations get the internal "STRING" type. Wide strings use "WSTRING" in their own
	 * hook further down, so the two kinds never share a type object through this code.
	 */
	@Override
	public void caseAStringVariable(AStringVariable node) {
		super.caseAStringVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("STRING");
		node.setType(linktype);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		super.caseATimeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("TIME");
		node.setType(linktype);
	}

	/**
	 * The node kind's short name does not match the library key: time-of-day declarations look up
	 * "TIME_OF_DAY". Passing "TOD" here would miss that entry.
	 */
	@Override
	public void caseATodVariable(ATodVariable node) {
		super.caseATodVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("TIME_OF_DAY");
		node.setType(linktype);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		super.caseAUdintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("UDINT");
		node.setType(linktype);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		super.caseAUintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("UINT");
		node.setType(linktype);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		super.caseAUlintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("ULINT");
		node.setType(linktype);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		super.caseAUsintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("USINT");
		node.setType(linktype);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		super.caseAWordVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("WORD");
		node.setType(linktype);
	}

	/**
	 * The wide-string node maps to the key "WSTRING", not to a name spelled out from the node
	 * kind.
	 */
	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("WSTRING");
		node.setType(linktype);
	}

	/**
	 * Date-and-time declarations use the underscored key "DATE_AND_TIME".
	 */
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		super.caseADateAndTimeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("DATE_AND_TIME");
		node.setType(linktype);
	}

	/**
	 * Falling-edge declarations carry no edge type of their own; they are typed as plain "BOOL",
	 * the same object BOOL declarations receive.
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("BOOL");
		node.setType(linktype);
	}
	
	/**
	 * Rising-edge declarations are likewise typed "BOOL", so type checks downstream treat them
	 * exactly like BOOL variables.
	 */
	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("BOOL");
		node.setType(linktype);
	}

	/**
	 * FIXED and LFIXED below follow the same literal-name lookup as the other elementary kinds.
	 */
	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		super.caseAFixedVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("FIXED");
		node.setType(linktype);
	}
	
	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		super.caseALfixedVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("LFIXED");
		node.setType(linktype);
	}


	/**
	 * Safe falling-edge declarations become "SAFEBOOL". This one overrides the in hook rather than
	 * the case hook used by the plain edge kinds, so the type is set when the walker calls that
	 * hook.
	 */
	@Override
	public void inASafeFEdgeVariable(ASafeFEdgeVariable node) {
		super.inASafeFEdgeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEBOOL");
		node.setType(linktype);
	}
	
	/**
	 * The safe rising edge mirrors the safe falling edge: it uses the in hook and the "SAFEBOOL"
	 * key.
	 */
	@Override
	public void inASafeREdgeVariable(ASafeREdgeVariable node) {
		super.inASafeREdgeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEBOOL");
		node.setType(linktype);
	}
	
	/**
	 * The safe kinds from here on prefix the plain key with "SAFE". For example, BOOL becomes
	 * "SAFEBOOL", and this hook shares that key with both safe edge kinds above.
	 */
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		super.caseASafeBoolVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEBOOL");
		node.setType(linktype);
	}
	
	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEBYTE");
		node.setType(linktype);
	}
	
	
	/**
	 * The safe prefix is applied to the underscored key, giving "SAFEDATE_AND_TIME" rather than
	 * "SAFE_DATE_AND_TIME".
	 */
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME");
		node.setType(linktype);
	}
	
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDATE");
		node.setType(linktype);
	}
	

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDINT");
		node.setType(linktype);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDWORD");
		node.setType(linktype);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEINT");
		node.setType(linktype);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELINT");
		node.setType(linktype);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELREAL");
		node.setType(linktype);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELWORD");
		node.setType(linktype);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEREAL");
		node.setType(linktype);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFESINT");
		node.setType(linktype);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFETIME");
		node.setType(linktype);
	}

	/**
	 * Safe time-of-day follows the same rule on the long key, giving "SAFETIME_OF_DAY", not a key
	 * built from the short node name.
	 */
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY");
		node.setType(linktype);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEUDINT");
		node.setType(linktype);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEUINT");
		node.setType(linktype);
	}

	/**
	 * Safe ULINT resolves to "SAFEULINT". The blank line after setType has no effect on the
	 * result.
	 */
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEULINT");
		node.setType(linktype);
		
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEUSINT");
		node.setType(linktype);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEWORD");
		node.setType(linktype);
	}

	/**
	 * SAFEFIXED and SAFELFIXED complete the local safe kinds, with the same prefix rule applied to
	 * FIXED and LFIXED.
	 */
	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		super.caseASafeFixedVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEFIXED");
		node.setType(linktype);
	}
	
	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		super.caseASafeLfixedVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELFIXED");
		node.setType(linktype);
	}
	


	
	/**
	 * The external declarations from here on use the same keys as their local counterparts, so a
	 * local and an external INT receive the same internal type. Inline external arrays again take
	 * their anonymous type.
	 */
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
	    super.caseAArrayExternalVariable(node);
	    node.setType(node.getAnonType());
	}

	/**
	 * External subranges take the node's anonymous type, exactly as local subranges do.
	 */
	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
	    super.caseASubrangeExternalVariable(node);
	    node.setType(node.getAnonType());
	}
	
	/**
	 * External enums also use their anonymous type, so they need no name resolution.
	 */
	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
	    super.caseAEnumExternalVariable(node);
	    node.setType(node.getAnonType());
	}

	/**
	 * External BOOL resolves to the same "BOOL" entry as a local BOOL.
	 */
	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
	    super.caseABoolExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("BOOL");
	    node.setType(linktype);
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
	    super.caseAByteExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("BYTE");
	    node.setType(linktype);
	}

	/**
	 * The external date-and-time hook uses the underscored "DATE_AND_TIME" key, matching its local
	 * form.
	 */
	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
	    super.caseADateAndTimeExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("DATE_AND_TIME");
	    node.setType(linktype);
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
	    super.caseADwordExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("DWORD");
	    node.setType(linktype);
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
	    super.caseAIntExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("INT");
	    node.setType(linktype);
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
	    super.caseALintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("LINT");
	    node.setType(linktype);
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
	    super.caseALrealExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("LREAL");
	    node.setType(linktype);
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
	    super.caseALwordExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("LWORD");
	    node.setType(linktype);
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
	    super.caseARealExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("REAL");
	    node.setType(linktype);
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
	    super.caseASintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("SINT");
	    node.setType(linktype);
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
	    super.caseATimeExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("TIME");
	    node.setType(linktype);
	}

	/**
	 * External time-of-day also maps to "TIME_OF_DAY", matching the local hook's key.
	 */
	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
	    super.caseATodExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("TIME_OF_DAY");
	    node.setType(linktype);
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
	    super.caseAUdintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("UDINT");
	    node.setType(linktype);
	}
	

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
	    super.caseAUlintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("ULINT");
	    node.setType(linktype);
	}
	
    
	/**
	 * Differs from the local user-defined hook in three ways. The key is upper-cased once, up
	 * front. There is no empty-table guard, since a map lookup on an empty table simply yields
	 * null. And there is no controller-context check. A non-empty table list whose first element
	 * is null is deferred straight to the incomplete-type list, without trying the library.
	 */
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
	    super.caseAUserDefinedExternalVariable(node);
	    // The lookup key is upper-cased here, so the incomplete decoration below is recorded under
	    // the upper-case name, as in the non-external case.
	    String key = node.getUserType().getName().getText().toUpperCase(); // Alle Datentypen verwenden Großschreibung
	    IType type = null;
	    HashMap hshtbl = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
        // A missing name yields null, which routes to the library branch, as does an empty list
        // through the size test below.
        ArrayList t = (ArrayList)hshtbl.get(key);
	    if (t != null && t.size() > 0)
	    {
	        // The list is fetched from the table a second time rather than reused from t; for the
	        // same key this gives the same first element, the one chosen when several types share
	        // a name.
	        type = ((IType) ((ArrayList) hshtbl.get(key)).get(0));
	        if (type != null) {
	            node.setType(type);
	        } else {
	            IncompleteDecoration inc_dec = (IncompleteDecoration) _decorationManager.getIncompleteTypeDecorations();
	            inc_dec.addDecoration(key, node);
	        }
	    } else {
	        // The table had no usable list for this name, so the combined library lookup is tried
	        // with the upper-case key.
	        type = _libManager.getTypeFromLibraryByName(key);
	        if (type != null) {
	            node.setType(type);
	        } else {
	            // Nothing matched in either source, so the node waits in the incomplete-type list
	            // keyed by, for example, "MYTYPE" for a declared "myType".
	            IncompleteDecoration inc_dec = (IncompleteDecoration) _decorationManager.getIncompleteTypeDecorations();
	            inc_dec.addDecoration(key, node);
	        }
	    }
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
	    super.caseAUsintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("USINT");
	    node.setType(linktype);
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
	    super.caseAWordExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("WORD");
	    node.setType(linktype);
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
	    super.caseAWideStringExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("WSTRING");
	    node.setType(linktype);
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
	    super.caseAUintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("UINT");
	    node.setType(linktype);
	}

	/**
	 * External STRING uses the same "STRING" key as local declarations.
	 */
	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
	    super.caseAStringExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("STRING");
	    node.setType(linktype);
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
	    super.caseADintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("DINT");
	    node.setType(linktype);
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
	    super.caseADateExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("DATE");
	    node.setType(linktype);
	}	
	

	/**
	 * External FIXED and LFIXED use the same keys as their local forms and the case hooks, not the
	 * in hooks.
	 */
	@Override
	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		super.caseAFixedExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("FIXED");
		node.setType(linktype);
	}
	
	@Override
	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		super.caseALfixedExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("LFIXED");
		node.setType(linktype);
	}


	/**
	 * Every safe external kind from here to the end overrides an in hook rather than a case hook,
	 * and uses the same "SAFE"-prefixed keys as the local safe kinds; here, "SAFEBOOL".
	 */
	@Override
	public void inASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
	    super.inASafeBoolExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEBOOL");
		node.setType(linktype);
	}

	@Override
	public void inASafeByteExternalVariable(ASafeByteExternalVariable node) {
	    super.inASafeByteExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEBYTE");
		node.setType(linktype);
	}

	
	/**
	 * Safe external date-and-time uses "SAFEDATE_AND_TIME", the same key as its local form.
	 */
	@Override
	public void inASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
	    super.inASafeDateAndTimeExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDATE_AND_TIME");
		node.setType(linktype);
	}

	
	@Override
	public void inASafeDateExternalVariable(ASafeDateExternalVariable node) {
	    super.inASafeDateExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDATE");
		node.setType(linktype);
	}
	

	@Override
	public void inASafeDintExternalVariable(ASafeDintExternalVariable node) {
	    super.inASafeDintExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDINT");
		node.setType(linktype);
	}
	
	@Override
	public void inASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
	    super.inASafeDwordExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEDWORD");
		node.setType(linktype);
	}

	@Override
	public void inASafeIntExternalVariable(ASafeIntExternalVariable node) {
	    super.inASafeIntExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEINT");
		node.setType(linktype);
	}

	@Override
	public void inASafeLintExternalVariable(ASafeLintExternalVariable node) {
	    super.inASafeLintExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELINT");
		node.setType(linktype);
	}

	@Override
	public void inASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
	    super.inASafeLrealExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELREAL");
		node.setType(linktype);
	}

	@Override
	public void inASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
	    super.inASafeLwordExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELWORD");
		node.setType(linktype);
	}

	@Override
	public void inASafeRealExternalVariable(ASafeRealExternalVariable node) {
	    super.inASafeRealExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEREAL");
		node.setType(linktype);
	}

	@Override
	public void inASafeSintExternalVariable(ASafeSintExternalVariable node) {
	    super.inASafeSintExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFESINT");
		node.setType(linktype);
	}

	@Override
	public void inASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
	    super.inASafeTimeExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFETIME");
		node.setType(linktype);
	}

	
	/**
	 * Safe external time-of-day maps to "SAFETIME_OF_DAY", following the long-key rule used in the
	 * local safe hook.
	 */
	@Override
	public void inASafeTodExternalVariable(ASafeTodExternalVariable node) {
	    super.inASafeTodExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFETIME_OF_DAY");
		node.setType(linktype);
	}

	
	@Override
	public void inASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
	    super.inASafeUdintExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEUDINT");
		node.setType(linktype);
	}
	

	/**
	 * Safe external UINT resolves to "SAFEUINT" through the in hook, like the other safe external
	 * kinds.
	 */
	@Override
	public void inASafeUintExternalVariable(ASafeUintExternalVariable node) {
	    super.inASafeUintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEUINT");
	    node.setType(linktype);
	}
	

	@Override
	public void inASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
	    super.inASafeUlintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEULINT");
	    node.setType(linktype);
	}
	
	@Override
	public void inASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
	    super.inASafeUsintExternalVariable(node);
	    IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEUSINT");
	    node.setType(linktype);
	}

	
	@Override
	public void inASafeWordExternalVariable(ASafeWordExternalVariable node) {
	    super.inASafeWordExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEWORD");
		node.setType(linktype);
	}

	@Override
	public void inASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		super.inASafeFixedExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFEFIXED");
		node.setType(linktype);
	}
	
	/**
	 * The last safe external kind: it resolves "SAFELFIXED" in the in hook, matching the local
	 * safe LFIXED key.
	 */
	@Override
	public void inASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		super.inASafeLfixedExternalVariable(node);
		IType linktype = _libManager.getTypeFromInternalLibraryByName("SAFELFIXED");
		node.setType(linktype);
	}
}
