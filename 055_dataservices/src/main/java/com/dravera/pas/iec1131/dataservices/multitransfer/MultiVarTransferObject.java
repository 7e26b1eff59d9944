/*
 * Holds one POU's interface for multi programming: a settable name, kind, language and safety
 * type, and lists that callers fill through the getters, because only the nested POUs have an
 * adder. setMultiErrorForNode fills the inherited status and prefers the use tree, so that errors
 * of the POUs used count too.
 */
package com.dravera.pas.iec1131.dataservices.multitransfer;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfer object of a POU's interface for multi programming: the POU's kind, language and safety
 * type, its input and output variables (located or not, each also in the full list), the function
 * block instances nested in it and the errors found for it and the POUs it uses.
 */
public class MultiVarTransferObject extends MultTransferObject {

	private String _name;
	private String _type;
	private String _language;
	private Safetytype _safetyType;

	/**
	 * The lists are final and handed out live; none is copied.
	 */
	private final List<IMAbstractVariable> _fullVarList = new ArrayList<IMAbstractVariable>();
	private final List<IMAbstractVariable> _varsIn = new ArrayList<IMAbstractVariable>();
	private final List<IMAbstractVariable> _varsOut = new ArrayList<IMAbstractVariable>();
	private final List<IMAbstractVariable> _locatedInputVars = new ArrayList<IMAbstractVariable>();
	private final List<IMAbstractVariable> _locatedOutputVars = new ArrayList<IMAbstractVariable>();
	private final List<String> _nestedPous = new ArrayList<String>();

	/**
	 * Adds the errors of the POU and of the POUs and types it uses (as its use tree holds them) to
	 * the status; a POU missing from the use tree gets the errors of its own tree only.
	 *
	 * @param root the element of the POU
	 */
	public void setMultiErrorForNode(PElem root) {
		// The result of getAstControllerFor is cast to AstController; a null controller or a
		// missing use tree proxy leaves useTreeNode null and leads to the fallback below.
		AstController astController = (AstController) root.getAstControllerFor();
		IPOUUsageNode useTreeNode = null;
		if (astController != null && astController.getUseTreeProxy() != null) {
			useTreeNode = UseTreeUtils.findUseTreeNodeForPOU(root, astController.getUseTreeProxy().getUseTree());
		}
		if (useTreeNode != null) {
			// The visitor gets the POU's element and this object, and walks the use tree from this
			// POU's node.
			useTreeNode.apply(new UseTreeTransferObjectErrorCollectorVisitor(root, this));
		} else {
			// Also taken when the use tree holds no node for the POU; only the errors of the POU's
			// own AST are added then.
			setAstErrorForNode(root);
		}
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	/**
	 * @return the literal of the POU's kind (e.g. FUNCTION_BLOCK)
	 */
	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getLanguage() {
		return _language;
	}

	public void setLanguage(String language) {
		_language = language;
	}

	public Safetytype getSafetyType() {
		return _safetyType;
	}

	public void setSafetyType(Safetytype safetyType) {
		_safetyType = safetyType;
	}

	/**
	 * @return all variables of the interface, in the order found
	 */
	public List<IMAbstractVariable> getFullVarList() {
		return _fullVarList;
	}

	public List<IMAbstractVariable> getVarsIn() {
		return _varsIn;
	}

	public List<IMAbstractVariable> getVarsOut() {
		return _varsOut;
	}

	public List<IMAbstractVariable> getLocatedInputVars() {
		return _locatedInputVars;
	}

	public List<IMAbstractVariable> getLocatedOutputVars() {
		return _locatedOutputVars;
	}

	/**
	 * @param nestedPou the path of a nested function block instance ("instance:TYPE", nested ones
	 *            joined by "/")
	 */
	public void addNestedPou(String nestedPou) {
		_nestedPous.add(nestedPou);
	}

	public List<String> getNestedPous() {
		// The live list, in the order added, for example "check:Limit".
		return _nestedPous;
	}
}
