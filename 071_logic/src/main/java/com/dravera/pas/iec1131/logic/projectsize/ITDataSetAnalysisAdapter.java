package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * This Analysis Adapter is used to identify data for the Integration Test project data set.
 */
public class ITDataSetAnalysisAdapter extends AnalysisAdapter {

	/**
	 * The AST Controller for this resource.
	 */
	private final AstController _astController;

	/**
	 * The UserDefinedType Resolver
	 */
	private final UserDefinedResolver _udtr;

	/**
	 * Stores POUs names and their amount of instances.
	 */
	private final HashMap<TextNode, Long> _pousInstanceCountData = new HashMap<TextNode, Long>();
	
	/**
	 * Stores number of lines of code.
	 */
	private final HashMap<PElem, Integer> _pousLinesOfCodeData = new HashMap<PElem, Integer>();

	/**
	 * stores information, if a pou is deployed.
	 */
	private final HashMap<PElem, Boolean> _pousDeployedData = new HashMap<PElem, Boolean>(); 
	
	/**
	 * Stores global variable names and their amount of global usages.
	 */
	private final Map<TextNode, Long> _globalHaveBeenReferenced = new HashMap<TextNode, Long>();
	
	/**
	 * push current pou to stack
	 */
	private final Stack<PElem> _pouStack;

	/**
	 * LibraryBlockDepth
	 */
	private int libBlockDepth = 0;

	/**
	 * HiddenBlockDepth
	 */
	private int _hiddenDepth = 0;

	/**
	 * Hidden POUs
	 */
	private List<PElem> _hiddenPous = new ArrayList<PElem>();

	/**
	 * CertifiedPous
	 */
	private List<PElem> _certifiedPous = new ArrayList<PElem>();

	/**
	 * UserDefinedVarParentCertified
	 */
	private final List<String> _userDefinedVarParentCertified = new ArrayList<String>();

	/**
	 * The stack and the hidden and certified lists are shared with the caller, not copied, so the
	 * caller's pushes and changes are seen here.
	 */
	public ITDataSetAnalysisAdapter(AstController ast, Stack<PElem> pouStack, List<PElem> hiddenPous, List<PElem> certifiedPous, IPasProject pasProject) {
		_astController = ast;
		_udtr = new UserDefinedResolver(_astController);
		_pouStack = pouStack;
		_hiddenPous = hiddenPous;
		_certifiedPous = certifiedPous;
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// Children are visited first, so nested nodes are handled before this variable's own type
		// is resolved.
		super.caseAUserDefinedVariable(node);
		PElem pouPelem = Utilities.getContainingElem(node);
		if (pouPelem != null && _certifiedPous.contains(pouPelem)) {
			_userDefinedVarParentCertified.add(node.getUserType().getName().getText());
		}
		// The resolver is shared across nodes and must be reset, or a type from an earlier
		// variable would be reported again.
		_udtr.resetValues();
		if (node.getType() != null) {
			node.getType().recogniseType(_udtr);
		}
		IType nodeType = _udtr.getAggregateType();
		// Only variables whose type resolves to a POU count as instances. Line counts are taken
		// for the POU that defines the type.
		if (nodeType instanceof PPou) {
			PElem nodePElem = Utilities.getContainingElem(nodeType.getNode());
			calcLineInformationData(nodePElem);
			// The count is keyed by the element defining the POU type, so two variables of one
			// type add up.
			increaseInstanceCount((TextNode) nodePElem);
		}
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Functions inside hidden POUs are left out of the line counts.
		if (!isInHiddenPou(node)) {
			calcLineInformationData(node);
		}
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		PElem nodePElem = Utilities.getContainingElem(node);
		calcLineInformationData(nodePElem);
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		PElem nodePElem = Utilities.getContainingElem(node);
		calcLineInformationData(nodePElem);
		PouNameGetter pouNameGetter = new PouNameGetter();
		node.apply(pouNameGetter);
		// Deployment status is only recorded for programs that are not library elements and that
		// navigation can find by name.
		if (!Utilities.isLibraryElement(node, _astController)) { //if program is not a library element
			Program myProgImp = ProjectNavigation.getPOUByName(pouNameGetter.getName());
			if (myProgImp != null) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(myProgImp);
				boolean deployed = DeploymentUtilities.isDeployed(pasProject, myProgImp.getLink());
				// The entry is keyed by the top of the POU stack, not by this node, so the caller
				// must have pushed the current POU first.
				_pousDeployedData.put(_pouStack.peek(), deployed); //stores deployment status for pou
			}
		}
	}

	/**
	 * Calculates the number of lines for an element given by param.
	 * @param node PElem the lines of the element should be calculated
	 */
	private void calcLineInformationData(PElem node) {
		PouNumOfLinesInfoGetter lineInfoGetter = new PouNumOfLinesInfoGetter();
		if (node != null) {
			// Library elements get no line count; a null node is ignored.
			if (!Utilities.isLibraryElement(node, _astController)) {
				node.apply(lineInfoGetter);
				_pousLinesOfCodeData.put(node, lineInfoGetter.getNumberOfLines());
			}
		}
	}
	
	/**
	 * Increase the instance count stored for the passed node
	 * @param pou_p node whose instance count is increased
	 */
	private void increaseInstanceCount(TextNode pou_p) {
		// The first sighting stores 1, and each later call adds one, so three calls leave 3.
		long instances = 1L;
		if (_pousInstanceCountData.get(pou_p) != null) {
			instances += _pousInstanceCountData.get(pou_p);
		}
		_pousInstanceCountData.put(pou_p, instances);
	}

	/**
	 * Checks whether the node is in a hidden pou or not
	 * @param var the node to check
	 * @return boolean
	 */
	private Boolean isInHiddenPou(TextNode var) {
		// When the current POU is a function, the hidden flag is read from the project model by
		// name. Otherwise the containing element is looked up in the hidden list.
		if (_pouStack.peek() instanceof AFunctionElem) {
			PouNameGetter nameGetter = new PouNameGetter();
			_pouStack.peek().apply(nameGetter);
			Program pp = ProjectNavigation.getPOUByName(nameGetter.getName());
			return pp != null && pp.isHidden();
		} else {
			PElem pouPelem = Utilities.getContainingElem(var);
			return _hiddenPous.contains(pouPelem);
		}
	}

	/**
	 * 
	 * @return lines of code data hash map
	 */
	public HashMap<PElem, Integer> getLinesOfCodeData() {
		// The live maps are returned, not copies, so caller changes affect this adapter.
		return _pousLinesOfCodeData;
	}

	/**
	 * 
	 * @return global referenced total map
	 */
	public Map<TextNode, Long> getGlobalReferencedTotal() {
		return _globalHaveBeenReferenced;
	}

	/**
	 * 
	 * @return number of instances data hash map
	 */
	public HashMap<TextNode, Long> getNumberOfInstanceData() {
		return _pousInstanceCountData;
	}

	/**
	 * 
	 * @return deloyed data hash map
	 */
	public HashMap<PElem, Boolean> getDeployedData() {
		return _pousDeployedData;
	}

	/**
	 * 
	 * @return libBlockDepth
	 */
	public int getLibraryBlockDepth() {
		return libBlockDepth;
	}
	/**
	 * Increment LibraryBlockDepth
	 */
	public void increaseLibraryBlockDepth() {
		libBlockDepth++;
	}

	/**
	 * Decrement LibraryBlockDepth
	 */
	public void decreaseLibraryBlockDepth() {
		// The depth counters are not guarded and can go negative if calls are not paired.
		libBlockDepth--;
	}

	/**
	 * 
	 * @return _hiddenDepth
	 */
	public int getHiddenBlockDepth() {
		return _hiddenDepth;
	}
	/**
	 * Increment HiddenBlockDepth
	 */
	public void increaseHiddenBlockDepth() {
		_hiddenDepth++;
	}

	/**
	 * Decrement HiddenBlockDepth
	 */
	public void decreaseHiddenBlockDepth() {
		_hiddenDepth--;
	}

}
