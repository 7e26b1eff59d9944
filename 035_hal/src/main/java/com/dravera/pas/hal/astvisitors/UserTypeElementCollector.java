/*
 * Examines the array or structure type node it is applied to and, when its type name equals the
 * name given at construction, collects that type's elements from its type references. An array
 * reference contributes its user-type array specification, and a user-type reference contributes
 * its enclosing struct element declaration. Being an AnalysisAdapter, it does not walk the tree on
 * its own. The set accumulates across applications.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;
import java.util.Set;

/**
 * The UserTypeElementCollector collects the subtype(s) (elements) of the user
 * type with the given name. The elements are represented as TextNodes.
 *
 */
public class UserTypeElementCollector extends AnalysisAdapter {
	private String _userTypeElementName;
	private Set<TextNode> _userTypeElements = new HashSet<>();
	private AstController _astCtrlr;

	public UserTypeElementCollector(String userTypeElementName, AstController astCtrlr) {
		_astCtrlr = astCtrlr;
		_userTypeElementName = userTypeElementName;
	}

	@Override
	public void caseAArrayType(AArrayType node) {
		if (_userTypeElementName.equals(node.getTypeName())) {
			node.getTypeRef().stream().forEach(ref -> handleTypeElement(ref));
		}
	}
	
	@Override
	public void caseAStructureType(AStructureType node) {
		if (_userTypeElementName.equals(node.getTypeName())) {
			node.getTypeRef().stream().forEach(ref -> handleTypeElement(ref));
		}
	}
	
	private void handleTypeElement(ITypeReference ref) {
		// Type references of any other kind contribute nothing.
		if (ref instanceof AArrayType) {
			addArraySpecToElements((AArrayType) ref);
		} else if (ref instanceof AUserType) {
			addUserTypeToElements((AUserType) ref);
		}
	}
	
	private void addArraySpecToElements(AArrayType arrayType) {
		PArraySpecInit arraySpecInit = arrayType.getArraySpecInit();
		// A missing spec-init yields null, which fails the instanceof test below, so nothing is
		// added.
		PArraySpecification spec = arraySpecInit == null ? null : arraySpecInit.getSpecification();
		if (spec instanceof AUsertypeArraySpecification) {
			_userTypeElements.add((AUsertypeArraySpecification) spec);
		}
	}
	
	private void addUserTypeToElements(AUserType userType) {
		// The enclosing declaration is stored rather than the user type itself, and only when the
		// user type sits directly under one.
		if (userType.parent() instanceof AUserTypeStructElementDeclaration) {
			_userTypeElements.add((AUserTypeStructElementDeclaration)userType.parent());
		}
	}

	/**
	 * The live set, which keeps growing if the collector is applied again.
	 */
	public Set<TextNode> getUserTypeElements() {
		return _userTypeElements;
	}
}
