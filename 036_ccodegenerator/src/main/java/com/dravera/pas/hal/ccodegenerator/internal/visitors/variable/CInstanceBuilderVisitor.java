/*
 * Builds the C expression that accesses one IEC variable by visiting its declaration and its
 * enclosing POU nodes. Each case method picks a prefix and a suffix and hands them to
 * appendInstance. The choice depends on the variable's kind (external, located or extension, IO
 * section, temp or function-local, or instance member) and on its resolved type. The name spliced
 * into every suffix comes from the variableName field, which has to be set before visiting. Shared
 * accesses set the inherited shared flag and leave a %VALUE__OR__MASK% placeholder in the suffix,
 * which getUncastedString later replaces. A non-null arrayNode turns array cases into index
 * emission.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.AInstanceVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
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
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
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
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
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
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Variable visitor that builds the C access expression for a variable instance.
 */
public class CInstanceBuilderVisitor extends AInstanceVisitor {

	/**
	 * IEC name that is passed through CommonMapping.getCIdentifier into every emitted member or
	 * identifier. It is null after reset or with the single-argument constructor until
	 * setVarReferenceName or setArrayNode supplies it.
	 */
	private String variableName;
	/**
	 * Defaults to true, so edge variables address the "__q"-prefixed member. When false, they are
	 * emitted like ordinary elementary variables.
	 */
	private boolean useOutputForEdgeVariables = true;
	/**
	 * When non-null, array variables, array types and array elements append an index instead of a
	 * member access. Its node name also replaces variableName.
	 */
	private ITArrayNode arrayNode;

	/**
	 * Fixes the variable name up front, so every case method can emit immediately. The controller
	 * is also kept for the UserDefinedResolver instances that the array and user-defined cases
	 * create.
	 */
	public CInstanceBuilderVisitor(final String variableName, final AstController controller) {
		super(controller);
		this.variableName = variableName;
		astController = controller;
	}

	/**
	 * Leaves variableName unset, so a caller must supply it through setVarReferenceName or
	 * setArrayNode before any case method builds a suffix.
	 */
	public CInstanceBuilderVisitor(final AstController controller) {
		super(controller);
	}

	/**
	 * External arrays always count as shared, and the wrapper depends on the resolved element
	 * type. Structures and arrays get "(*(" with two closing parentheses, POU types get no
	 * dereference at all, and everything else gets "(*" with one closing parenthesis.
	 */
	public void caseAArrayExternalVariable(final AArrayExternalVariable node) {

		shared = true;

		// The resolver follows user-defined type references, so the instanceof checks below see
		// the underlying type rather than a named alias.
		final UserDefinedResolver resolver = new UserDefinedResolver(astController);
		node.getType().recogniseType(resolver);

		if (resolver.getElementaryIType() instanceof AStructureType) {
			appendInstance("(*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")" + ")");
		} else if (resolver.getElementaryIType() instanceof AArrayType) {
			appendInstance("(*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")" + ")");
		} else if (resolver.getElementaryIType() instanceof PPou) {
			// POU-typed elements are addressed directly through the placeholder member, with no
			// dereference wrapper.
			appendInstance("", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%");
		} else {
			appendInstance("(*", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")");
		}
	}

	public void caseAArrayVariable(final AArrayVariable node) {
		// With an array node set, the visit is part of an instance-tree array path, so only the
		// index for that node's position is appended.
		if (arrayNode != null) {
			emitArrayIndex();
		} else {
			final UserDefinedResolver resolver = new UserDefinedResolver(astController);
			node.getType().recogniseType(resolver);

			emitVariableAccess(node, resolver.getElementaryIType());
		}

	}

	/**
	 * An array type reached as a member of an enclosing structure gets a "." member access unless
	 * an array node is being indexed.
	 */
	public void caseAArrayType(final AArrayType node) {
		if (arrayNode == null) {
			emitMemberAccess(node);
		} else {
			emitArrayIndex();
		}
	}

	/**
	 * Shared helper for array variables and user-defined array variables. The resolved type only
	 * changes the wrapper: arrays take their address with "(&", while structures and other types
	 * are emitted bare in the non-shared branches.
	 */
	private void emitVariableAccess(final PVariable node, final IType resolvedVariableType) {
		// A variable counts as instance-local only when it has no location prefix, extends nothing
		// and is not declared in an IO section. Anything else is a shared access through the
		// placeholder member.
		if (node.getLocationPrefix() == null && node.getExtensionOf() == null && !(node.parent() instanceof AIOVariables)) {

			// Temp variables, and ordinary variables inside a function element, are plain C locals
			// named directly. Other locals become a "->" member of the instance expression that
			// the POU cases put in front.
			if (node.parent() instanceof ATempVariables
					|| (node.parent() instanceof AOrdinaryVariables && Utilities.getContainingElem(node) instanceof AFunctionElem)) {
				if (resolvedVariableType instanceof AStructureType) {
					appendInstance("", CommonMapping.getCIdentifier(variableName));
				} else if (resolvedVariableType instanceof AArrayType) {
					// For example, a local temp array gives prefix "(&" and suffix "<id>)", so the
					// expression is the address of the array.
					appendInstance("(&", CommonMapping.getCIdentifier(variableName) + ")");
				} else {
					appendInstance("", CommonMapping.getCIdentifier(variableName));
				}
			} else {
				if (resolvedVariableType instanceof AStructureType) {
					appendInstance("", "->" + CommonMapping.getCIdentifier(variableName));
				} else if (resolvedVariableType instanceof AArrayType) {
					appendInstance("(&", "->" + CommonMapping.getCIdentifier(variableName) + ")");
				} else {
					appendInstance("", "->" + CommonMapping.getCIdentifier(variableName));
				}
			}

		} else {
			// Marks the access as shared, which makes getInstanceElement return a fresh
			// InstanceElement and lets getUncastedString substitute the placeholder.
			shared = true;

			if (resolvedVariableType instanceof AStructureType) {
				appendInstance("(*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")" + ")");
			} else if (resolvedVariableType instanceof AArrayType) {
				// Shared arrays keep the placeholder member without a dereference, unlike
				// structures and other types, which are wrapped in "(*(" or "(*".
				appendInstance("", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%");
			} else {
				appendInstance("(*", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")");
			}
		}
	}

	/**
	 * Reads arrayNode without a null check, so an array node must have been set through
	 * setArrayNode before an element is visited.
	 */
	public void caseAArrayElement(final AArrayElement node) {

		emitArrayIndex();
	}

	/**
	 * Index text comes from CommonMapping.getArrayIndex for the node's index position and goes
	 * into the suffix only; the prefix stays empty.
	 */
	private void emitArrayIndex() {
		appendInstance("", CommonMapping.getArrayIndex(arrayNode.getArrayIndexPosition()));
	}

	/**
	 * All four edge variants, safe and non-safe, rising and falling, share the same
	 * output-or-plain logic.
	 */
	public void caseAFEdgeVariable(final AFEdgeVariable node) {
		emitOutputOrEdgeAccess(node);
	}

	public void caseAREdgeVariable(final AREdgeVariable node) {
		emitOutputOrEdgeAccess(node);
	}

	public void caseASafeFEdgeVariable(final ASafeFEdgeVariable node) {
		emitOutputOrEdgeAccess(node);
	}

	public void caseASafeREdgeVariable(final ASafeREdgeVariable node) {
		emitOutputOrEdgeAccess(node);
	}

	/**
	 * Each elementary external variable, safe or not, is handled identically by
	 * emitExternalAccess. Only the node type differs between these cases.
	 */
	public void caseABoolExternalVariable(final ABoolExternalVariable node) {

		emitExternalAccess(node);
	}

	/**
	 * Each elementary non-external variable is routed through emitPlainVariableAccess, which
	 * decides between local, member and shared forms.
	 */
	public void caseABoolVariable(final ABoolVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseAByteExternalVariable(final AByteExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAByteVariable(final AByteVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseADateAndTimeExternalVariable(final ADateAndTimeExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseADateAndTimeVariable(final ADateAndTimeVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseADateExternalVariable(final ADateExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseADateVariable(final ADateVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseADintExternalVariable(final ADintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseADintVariable(final ADintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseADwordExternalVariable(final ADwordExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseADwordVariable(final ADwordVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseAIntExternalVariable(final AIntExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAIntVariable(final AIntVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseALintExternalVariable(final ALintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseALintVariable(final ALintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseALwordExternalVariable(final ALwordExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseALwordVariable(final ALwordVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseARealExternalVariable(final ARealExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseARealVariable(final ARealVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASintExternalVariable(final ASintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASintVariable(final ASintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseATimeExternalVariable(final ATimeExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseATimeVariable(final ATimeVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseATodExternalVariable(final ATodExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseATodVariable(final ATodVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseAUdintExternalVariable(final AUdintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAUdintVariable(final AUdintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseAUintExternalVariable(final AUintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAUintVariable(final AUintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseAUlintExternalVariable(final AUlintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAUlintVariable(final AUlintVariable node) {

		emitPlainVariableAccess(node);
	}

	/**
	 * Creates the shared access for a user defined external variable.
	 */
	public void caseAUserDefinedExternalVariable(final AUserDefinedExternalVariable node) {

		// External user-defined variables are always shared. A function-block type is the one case
		// that gets a plain "->" member with no placeholder or dereference.
		shared = true;

		final UserDefinedResolver resolver = new UserDefinedResolver(astController);
		node.getType().recogniseType(resolver);

		if (resolver.getElementaryIType() instanceof AFunctionblockPou) {

			appendInstance("", "->" + CommonMapping.getCIdentifier(variableName));

		} else if (node.getType() instanceof AStructureType) {

			appendInstance("(*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")" + ")");
		} else {
			appendInstance("(*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")" + ")");
		}

	}

	/**
	 * Generates access for a user defined variable. Depending on the resolved type and the parent of the variable, the access code is created accordingly.
	 * 
	 * @param node
	 *            {@link AUserDefinedVariable}
	 */
	public void caseAUserDefinedVariable(final AUserDefinedVariable node) {

		// The resolved elementary type selects the branch: function block, structure, array by
		// aggregate name, or anything else treated as elementary.
		UserDefinedResolver resolver = new UserDefinedResolver(astController);
		node.getType().recogniseType(resolver);

		if (resolver.getElementaryIType() instanceof AFunctionblockPou) {
			// A local function-block instance is reached through its pvInstanceAddress member,
			// cast to a pointer of the block's C type. For type T and name N the result is "((T*)"
			// + instance + "->N.pvInstanceAddress)".
			if (node.getLocationPrefix() == null && node.getExtensionOf() == null && !(node.parent() instanceof AIOVariables)) {
				appendInstance(
						"((" + CommonMapping.getCIdentifier(node.getType().getTypeName()) + "*)",
						"->" + CommonMapping.getCIdentifier(variableName) + "." + "pvInstanceAddress" + ")");
			} else {
				// A non-local function-block instance is shared but emitted as a plain member,
				// without the placeholder.
				shared = true;
				appendInstance("", "->" + CommonMapping.getCIdentifier(variableName));
			}
		} else if (resolver.getElementaryIType() instanceof AStructureType) {
			if (node.getLocationPrefix() == null && node.getExtensionOf() == null && !(node.parent() instanceof AIOVariables)) {
				// Structures declared as temps, or as ordinary variables of a function element,
				// are C locals named directly. Other local structures become "->" members of the
				// instance.
				if (!(node.parent() instanceof ATempVariables)
						&& !(node.parent() instanceof AOrdinaryVariables && Utilities.getContainingElem(node) instanceof AFunctionElem)) {
					appendInstance("", "->" + CommonMapping.getCIdentifier(variableName));
				} else {
					appendInstance("", CommonMapping.getCIdentifier(variableName));
				}
			} else {
				shared = true;
				// Shared structures are dereferenced through the placeholder member, the same form
				// used for external structures.
				appendInstance("(*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")" + ")");
			}
		} else if (resolver.getAggregateTypeName().compareTo(CompositeTypeConstants.ARRAY) == 0) {
			emitVariableAccess(node, resolver.getElementaryIType());
		} else {
			// Remaining user-defined types, such as enumerations or subranges, are emitted like
			// elementary variables.
			emitPlainVariableAccess(node);
		}

	}

	public void caseAUsintExternalVariable(final AUsintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAUsintVariable(final AUsintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseAWordExternalVariable(final AWordExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseAWordVariable(final AWordVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeBoolExternalVariable(final ASafeBoolExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeBoolVariable(final ASafeBoolVariable node) {
		emitPlainVariableAccess(node);
	}

	public void caseASafeByteExternalVariable(final ASafeByteExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeByteVariable(final ASafeByteVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeDateAndTimeExternalVariable(final ASafeDateAndTimeExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeDateAndTimeVariable(final ASafeDateAndTimeVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeDateExternalVariable(final ASafeDateExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeDateVariable(final ASafeDateVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeDintExternalVariable(final ASafeDintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeDintVariable(final ASafeDintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeDwordExternalVariable(final ASafeDwordExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeDwordVariable(final ASafeDwordVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeIntExternalVariable(final ASafeIntExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeIntVariable(final ASafeIntVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeLintExternalVariable(final ASafeLintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeLintVariable(final ASafeLintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeLwordExternalVariable(final ASafeLwordExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeLwordVariable(final ASafeLwordVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeRealExternalVariable(final ASafeRealExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeRealVariable(final ASafeRealVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeSintExternalVariable(final ASafeSintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeSintVariable(final ASafeSintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeTimeExternalVariable(final ASafeTimeExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeTimeVariable(final ASafeTimeVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeTodExternalVariable(final ASafeTodExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeTodVariable(final ASafeTodVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeUdintExternalVariable(final ASafeUdintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeUdintVariable(final ASafeUdintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeUintExternalVariable(final ASafeUintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeUintVariable(final ASafeUintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeUlintExternalVariable(final ASafeUlintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeUlintVariable(final ASafeUlintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeUsintExternalVariable(final ASafeUsintExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeUsintVariable(final ASafeUsintVariable node) {

		emitPlainVariableAccess(node);
	}

	public void caseASafeWordExternalVariable(final ASafeWordExternalVariable node) {

		emitExternalAccess(node);
	}

	public void caseASafeWordVariable(final ASafeWordVariable node) {

		emitPlainVariableAccess(node);
	}

	/**
	 * A structure element is emitted as a "." member of the enclosing structure expression, using
	 * its simple type.
	 */
	public void caseASimpleStructElementDeclaration(final ASimpleStructElementDeclaration node) {

		emitMemberAccess(node.getSimpleType());
	}

	/**
	 * User, enumerated, subrange and string types met as structure members all produce the same
	 * "." member access.
	 */
	public void caseAUserType(final AUserType node) {

		emitMemberAccess(node);
	}

	public void caseAEnumeratedType(final AEnumeratedType node) {

		emitMemberAccess(node);
	}

	public void caseASubrangeType(final ASubrangeType node) {

		emitMemberAccess(node);
	}

	public void caseAStringType(final AStringType node) {
		emitMemberAccess(node);
	}

	/**
	 * The type argument is not consulted. The member name always comes from variableName, so it
	 * must be the element's name at this point.
	 */
	private void emitMemberAccess(final IType node) {
		appendInstance("", "." + CommonMapping.getCIdentifier(variableName));
	}

	/**
	 * For name N this gives prefix "*(" and suffix "->N.%VALUE__OR__MASK%)". The placeholder is
	 * resolved later by getUncastedString or by whoever consumes the instance element.
	 */
	private void emitExternalAccess(final PExternalVariable node) {

		shared = true;

		appendInstance("*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")");
	}

	/**
	 * Edge variables are addressed through an output member named "__q" plus the C identifier.
	 * Unlike plain access, there is no temp or function-local branch, so non-IO locals always
	 * become "->" members.
	 */
	private void emitOutputOrEdgeAccess(final PVariable node) {

		if (useOutputForEdgeVariables) {
			final String outputVariableName = "__q" + CommonMapping.getCIdentifier(variableName);

			if (node.getLocationPrefix() == null && node.getExtensionOf() == null) {
				// An IO-section edge variable is shared even though it has no location prefix, so
				// it is dereferenced through the placeholder member.
				if (node.parent() instanceof AIOVariables) {
					shared = true;
					appendInstance("*(", "->" + outputVariableName + "." + "%VALUE__OR__MASK%" + ")");
				} else {
					appendInstance("", "->" + outputVariableName);
				}
			} else {
				shared = true;
				appendInstance("*(", "->" + outputVariableName + "." + "%VALUE__OR__MASK%" + ")");
			}
		} else {
			emitPlainVariableAccess(node);
		}
	}

	/**
	 * Decision order matters: the location and extension test comes first, then the IO section,
	 * then locals. A located variable is therefore always shared, whatever section declares it.
	 */
	private void emitPlainVariableAccess(final PVariable node) {

		if (node.getLocationPrefix() == null && node.getExtensionOf() == null) {
			if (node.parent() instanceof AIOVariables) {
				shared = true;
				appendInstance("*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")");
			} else if (node.parent() instanceof ATempVariables
					|| (node.parent() instanceof AOrdinaryVariables && Utilities.getContainingElem(node) instanceof AFunctionElem)) {
				// Function-local and temp variables are emitted as a bare identifier with no "->".
				// They must not be prefixed by the instance pointer that a POU case may have
				// contributed.
				appendInstance("", CommonMapping.getCIdentifier(variableName));
			} else {
				appendInstance("", "->" + CommonMapping.getCIdentifier(variableName));
			}
		} else {
			shared = true;

			appendInstance("*(", "->" + CommonMapping.getCIdentifier(variableName) + "." + "%VALUE__OR__MASK%" + ")");
		}
	}

	/**
	 * Reports whether any case method during this visit chose a shared access. The flag is
	 * inherited and is presumably cleared by super.reset.
	 */
	@Override
	public boolean isShared() {
		return shared;
	}

	/**
	 * In the non-shared case the accumulated element object itself is returned, not a copy. In the
	 * shared case a new InstanceElement is built from its current prefix and suffix.
	 */
	public InstanceElement getInstanceElement() {
		InstanceElement element;

		if (shared) {
			element = new InstanceElement(instanceElement.getPre(), instanceElement.getPost());
		} else {
			element = instanceElement;
		}

		return element;
	}

	public void setVarReferenceName(final String varReferenceName) {
		this.variableName = varReferenceName;
	}

	/**
	 * Clears the name and array node after the superclass reset. useOutputForEdgeVariables is not
	 * touched and keeps its last setting across visits.
	 */
	@Override
	public void reset() {
		super.reset();
		variableName = null;
		arrayNode = null;
	}

	/**
	 * Starts the expression at the function block: its C identifier becomes the prefix and the
	 * suffix stays empty, so member cases can append "->" accesses.
	 */
	public void caseAFunctionblockPou(final AFunctionblockPou node) {
		appendInstance(CommonMapping.getCIdentifier(node.getName().getText()), "");
	}

	/**
	 * Only function elements with a var section contribute a prefix, the function instance pointer
	 * for that section's name. The var section must be an AFunctionVarSection or the cast fails.
	 */
	public void caseAFunctionElem(final AFunctionElem node) {
		if (node.getVarSection() != null) {
			appendInstance(POUMapping.getFunctionInstancePointer(((AFunctionVarSection) node.getVarSection()).getName().getText()), "");
		}
	}

	/**
	 * A program is addressed by taking a reference to its C identifier, giving the base that later
	 * "->" members hang off.
	 */
	public void caseAProgramPou(final AProgramPou node) {
		appendInstance(CommonMapping.reference(CommonMapping.getCIdentifier(node.getName().getText())), "");
	}

	/**
	 * Shorthand that substitutes the VALUE element of SharedVariablesElement for the placeholder.
	 */
	public String getUncastedString() {
		return getUncastedString(SharedVariablesElement.VALUE);
	}

	/**
	 * Works on the suffix only, dropping the prefix. For suffix "->N.%VALUE__OR__MASK%))" and
	 * element text V, the result is "->N.V" once the trailing parentheses are stripped.
	 */
	public String getUncastedString(final SharedVariablesElement variableType) {
		String result = getInstanceElement().getPost();

		// String.replaceAll treats the replacement as a regex replacement, so any "$" or "\" in
		// variableType.get() would be interpreted rather than copied literally.
		result = result.replaceAll("%VALUE__OR__MASK%", variableType.get());

		// strip all trailing closing parentheses
		while (result.endsWith(")")) {
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	/**
	 * Takes effect on later edge-variable visits only, and survives reset.
	 */
	public void setUseOutputForEdgeVariables(final boolean useOutputForEdgeVariables) {
		this.useOutputForEdgeVariables = useOutputForEdgeVariables;
	}

	/**
	 * The node must not be null, because its name is read immediately to become the variable name
	 * used by all following emissions.
	 */
	public void setArrayNode(final ITArrayNode arrayNode) {
		this.arrayNode = arrayNode;
		setVarReferenceName(this.arrayNode.getNodeName());
	}

	/**
	 * Fixed and long-fixed variables, safe or not, follow the same split as the other elementary
	 * types: plain access for declarations, emitExternalAccess for externals.
	 */
	public void caseAFixedVariable(AFixedVariable node) {
		emitPlainVariableAccess(node);
	}

	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		emitExternalAccess(node);
	}

	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		emitPlainVariableAccess(node);
	}

	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		emitExternalAccess(node);
	}

	public void caseALfixedVariable(ALfixedVariable node) {
		emitPlainVariableAccess(node);
	}

	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		emitExternalAccess(node);
	}

	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		emitPlainVariableAccess(node);
	}

	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		emitExternalAccess(node);
	}
	
}
