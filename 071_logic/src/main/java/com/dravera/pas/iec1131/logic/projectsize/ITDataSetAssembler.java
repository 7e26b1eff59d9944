/*
 * Gathers project-size statistics. It does so partly as an instance-tree visitor and partly by
 * querying the AST and project model once, at construction. The constructor works out the fixed
 * totals first: IEC 1131 mappings, the hidden, protected and certified POU lists, the longest
 * call-tree path and the number of programs. It then installs an ITDataSetAnalysisAdapter that
 * shares _pouTrackingStack and the hidden and certified lists. During a traversal, inInstTreeNode
 * and outInstTreeNode keep that stack and the adapter's library and hidden depth counters in step.
 * After the traversal, the getters read totals from the adapter or from the precomputed fields.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.LinesNumberGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITLeafVariableCounter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.function.Predicate;

public class ITDataSetAssembler extends ITVisitor {
	private static final String INDENT = "        ";
	/**
	 * Stack of enclosing elements, shared by reference with the adapter, so the adapter sees the
	 * current top while the traversal runs.
	 */
	private final Stack<PElem> _pouTrackingStack = new Stack<>();

	private AstController _ast;
	private int _totalNumMappings = 0;
	/**
	 * Holds an Integer path length, or an empty string when the AST root has no call tree; it is
	 * typed Object so either value can be reported.
	 */
	private Object _maxCallTreeDepth = new Object();
	private List<PElem> _hiddenPous = new ArrayList<>();
	private List<PElem> _protectedPous = new ArrayList<>();
	private int _totalTotalNumPous = 0;
	private List<PElem> _certifiedPous = new ArrayList<>();

	private Predicate<IITNode> _errorFilter = new ErrorFilter();

	private Predicate<IITNode> _hiddenFilter = new CertifiedAndHiddenFilter();

	/**
	 * Order matters here: _hiddenPous must be filled before calcMaxCallTreeDepth, which receives
	 * it. The adapter is built last, with the same list instances this visitor uses.
	 */
	public ITDataSetAssembler(AstController ast, IPasProject pasProject) {
		this._ast = ast;
		_totalNumMappings = this.getIEC1131Mappings(pasProject).size();
		this._hiddenPous = this.getHiddenPous(pasProject);
		this._protectedPous = this.getProtetedPous(pasProject);
		this._certifiedPous = this.getCertifiedPous(pasProject);
		_maxCallTreeDepth = this.calcMaxCallTreeDepth(_hiddenPous);
		_totalTotalNumPous = this.calcTotalNumOfPous(pasProject.getModel());
		super.setAstNodeRecogniser(new ITDataSetAnalysisAdapter(_ast, _pouTrackingStack, _hiddenPous, _certifiedPous, pasProject));
	}

	@Override
	public void inInstTreeNode(IITNode instNode_p) {
		super.inInstTreeNode(instNode_p);

		TextNode node = (TextNode) instNode_p.getASTNode();

		// A function-block instance takes exactly one of three routes: a library type raises the
		// library depth, a hidden-POU type raises the hidden depth, and any other type pushes the
		// block's containing element. outInstTreeNode repeats the same three-way test so that each
		// route is undone.
		if (node instanceof AUserDefinedVariable && ((AUserDefinedVariable) node).getType() instanceof AFunctionblockPou) {
			TextNode tn = ((AUserDefinedVariable) node).getType().getNode();
			if (Utilities.isLibraryElement(tn, _ast.getAstRoot())) {
				this.increaseLibDepth();
			} else if (this.isVarTypeAHiddenPou(((AUserDefinedVariable) node).getType())) {
				this.increaseHiddenDepth();
			} else {
				_pouTrackingStack.push(Utilities.getContainingElem(tn));
			}
		} else if ((Object) node instanceof PPou) {
			_pouTrackingStack.push(Utilities.getContainingElem(node));
		} else if (node instanceof AFunctionElem) {
			_pouTrackingStack.push(Utilities.getContainingElem(node));
		} else if ((Object) node.parent() instanceof AGlobalVariables) {
			_pouTrackingStack.push(Utilities.getContainingElem(node));
		} else if (node instanceof ASimpleStructElementDeclaration || node instanceof AArrayType) {
			_pouTrackingStack.push(Utilities.getContainingElem(node));
		}
	}

	@Override
	public void outInstTreeNode(IITNode instNode_p) {
		super.outInstTreeNode(instNode_p);

		TextNode node = (TextNode) instNode_p.getASTNode();

		// Pops for arrays, struct elements, global declaration elements, POUs and functions.
		if (node instanceof AArrayType || node instanceof ASimpleStructElementDeclaration || (Object) node instanceof AGlobalDeclarationsElem
				|| (Object) node instanceof PPou || node instanceof AFunctionElem) {
			_pouTrackingStack.pop();
		}

		// Mirrors the function-block branch of inInstTreeNode. The same library or hidden test
		// decides whether a depth counter is lowered or the stack is popped.
		if (node instanceof AUserDefinedVariable && ((AUserDefinedVariable) node).getType() instanceof AFunctionblockPou) {
			TextNode tn = ((AUserDefinedVariable) node).getType().getNode();
			if (Utilities.isLibraryElement(tn, _ast.getAstRoot())) {
				this.decreaseLibDepth();
			} else if (this.isVarTypeAHiddenPou(((AUserDefinedVariable) node).getType())) {
				this.decreaseHiddenDepth();
			} else {
				_pouTrackingStack.pop();
			}
		}
	}

	@Override
	public void caseArrayInstTreeNode(ITArrayNode itArrayNode) {
		// Intentionally empty: array nodes are not traversed by this visitor.
	}

	@Override
	public ITDataSetAnalysisAdapter getASTNodeRecognizer() {
		// The cast holds because the constructor installs an ITDataSetAnalysisAdapter as the
		// recogniser.
		return (ITDataSetAnalysisAdapter) _astNodeRecognizer;
	}

	private void increaseHiddenDepth() {
		this.getASTNodeRecognizer().increaseHiddenBlockDepth();
	}

	private void decreaseHiddenDepth() {
		this.getASTNodeRecognizer().decreaseHiddenBlockDepth();
	}

	/**
	 * Compares the element that contains the type's declaring node, not the node itself, against
	 * the hidden list.
	 */
	private Boolean isVarTypeAHiddenPou(IType type) {
		return _hiddenPous.contains(Utilities.getContainingElem(type.getNode()));
	}

	/**
	 * Counts only POUs that have an AST element, are not library elements, and are Programs not
	 * marked hidden. For example, a model with a library program, a hidden program, a function
	 * block and two ordinary programs yields 2.
	 */
	private int calcTotalNumOfPous(Project model) {
		List<com.dravera.pas.iec1131.model.POU> refinedList = new ArrayList<>();
		List<com.dravera.pas.iec1131.model.POU> listOfPous = ProjectNavigation.getPOUsFromProject(model);
		for (com.dravera.pas.iec1131.model.POU pou : listOfPous) {
			PElem pouPelem = this._ast.getElemById(pou.getId());
			if ((pouPelem != null) && !Utilities.isLibraryElement(pouPelem, this._ast.getAstRoot()) && (pou instanceof Program) && !((Program) pou).isHidden()) {
				refinedList.add(pou);
			}
		}

		return refinedList.size();
	}

	/**
	 * Keeps only POUs whose status is READ_CERTIFY and that are also hidden.
	 */
	private List<PElem> getHiddenPous(IPasProject pasProject) {
		List<PElem> unfilteredList = this.getProtectedAndHiddenPous(pasProject);
		List<PElem> filteredList = new ArrayList<>();
		for (PElem pElem : unfilteredList) {
			Program prog = ProjectNavigation.getPOUByName(this.getPElemName(pElem));
			if ((prog.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY) && prog.isHidden()) {
				filteredList.add(pElem);
			}
		}

		return filteredList;
	}

	/**
	 * Takes READ POUs, plus READ_CERTIFY POUs that are not hidden. The two tests exclude each
	 * other, and together with getHiddenPous they place each protected-or-hidden POU in exactly
	 * one of the two lists.
	 */
	private List<PElem> getProtetedPous(IPasProject pasProject) {
		List<PElem> unfilteredList = getProtectedAndHiddenPous(pasProject);
		List<PElem> filteredList = new ArrayList<>();
		for (PElem pElem : unfilteredList) {
			Program prog = ProjectNavigation.getPOUByName(this.getPElemName(pElem));
			if (prog.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ) {
				filteredList.add(pElem);
			}
			if ((prog.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY) && !prog.isHidden()) {
				filteredList.add(pElem);
			}
		}

		return filteredList;
	}

	/**
	 * Collects non-library POUs whose protection status is READ or READ_CERTIFY; it is the common
	 * source for the hidden and protected lists.
	 */
	private List<PElem> getProtectedAndHiddenPous(IPasProject pasProject) {
		HashMap<PElem, POUProtectionProperty> protectionStatus = ProjectNavigation.getPOUsProtectionStatus(pasProject.getModel());
		List<PElem> exclusionList = new ArrayList<>();
		for (Map.Entry<PElem, POUProtectionProperty> pouAndProtectionStatus : protectionStatus.entrySet()) {
			if (!Utilities.isLibraryElement((Node) pouAndProtectionStatus.getKey(), this._ast) &&
					((pouAndProtectionStatus.getValue().getProtectionStatus() == ProtectionStatus.READ_CERTIFY) ||
					(pouAndProtectionStatus.getValue().getProtectionStatus() == ProtectionStatus.READ))) {
				exclusionList.add(pouAndProtectionStatus.getKey());
			}
		}

		return exclusionList;
	}

	private List<PElem> getCertifiedPous(IPasProject pasProject) {
		// Only the map's keys are used, so every element present in the map counts as certified
		// whatever its Boolean value.
		Map<PElem, Boolean> protectionStatus = ProjectNavigation.getCertifiedElems(pasProject.getModel());
		List<PElem> certifiedList = new ArrayList<>();
		certifiedList.addAll(protectionStatus.keySet());

		return certifiedList;
	}

	/**
	 * Returns the node count of the longest collected call path, not counting the root.
	 */
	private Object calcMaxCallTreeDepth(List<PElem> hiddenPous) {
		ProjSizeCTVPathFromCollector pathCollector = new ProjSizeCTVPathFromCollector(_ast, hiddenPous);
		ICallTreeNode callTree = this._ast.getCallTreeProxy().getCallTreeFor(_ast.getAstRoot());
		if (callTree != null) {
			callTree.apply(pathCollector);
			int depthCalc = 0;
			for (ArrayList<ICallTreeNode> path : pathCollector.getPaths()) {
				// ignore the root node and get path length
				List<ICallTreeNode> excludedRootPath = path.subList(1, path.size());
				// For example, paths of 3 and 5 nodes give sublists of 2 and 4, so the result is
				// 4.
				if (excludedRootPath.size() > depthCalc) {
					depthCalc = excludedRootPath.size();
				}
			}
			return depthCalc;
		}
		return "";
	}

	/**
	 * Keeps mappings whose two links are both set, where at least one end is in the IEC1131 domain
	 * and which are not marked in error. The list is then handed to filterDummyPasConnectMappings,
	 * and that same list is what is returned.
	 */
	private List<BaseMapping> getIEC1131Mappings(IPasProject pasProject) {
		List<BaseMapping> iec1131Mappings = new LinkedList<>();
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<Mapping> mappings = mapper.getMappings();
		for (Mapping mapping : mappings) {
			Link one = mapping.getOne();
			Link two = mapping.getTwo();

			if (one != null && two != null) {
				if ((one.getDomain() == Link.Domain.IEC1131 || two.getDomain() == Link.Domain.IEC1131)) {
					if (!MappingMarkerUtil.isInError(pasProject, mapping)) {
						iec1131Mappings.add(mapping);
					}
				}
			}
		}

		PASconnectUtils.filterDummyPasConnectMappings(iec1131Mappings);

		return iec1131Mappings;
	}

	/**
	 * The library depth lives in the adapter, so the traversal and the adapter share one counter.
	 */
	public int getLibDepth() {
		return this.getASTNodeRecognizer().getLibraryBlockDepth();
	}

	public void increaseLibDepth() {
		this.getASTNodeRecognizer().increaseLibraryBlockDepth();
	}

	public void decreaseLibDepth() {
		this.getASTNodeRecognizer().decreaseLibraryBlockDepth();
	}

	public int getTotalNumPous() {
		return this._totalTotalNumPous;
	}

	/**
	 * Sums the per-node instance counts the adapter collected during traversal; an empty map gives
	 * 0.
	 */
	public Long getTotalInstancePOUs() {
		Long instanceTotal = new Long(0);
		for (Map.Entry<TextNode, Long> instanceDataSet : this.getASTNodeRecognizer().getNumberOfInstanceData().entrySet()) {
			instanceTotal = instanceTotal + instanceDataSet.getValue();
		}
		return instanceTotal;
	}

	/**
	 * Counts the entries whose deployed flag is false.
	 */
	public Object getTotalNumUndeployedPous() {
		int undeployedTotal = 0;
		for (Boolean isDeployed : this.getASTNodeRecognizer().getDeployedData().values()) {
			if (!isDeployed) {
				undeployedTotal++;
			}
		}
		return undeployedTotal;
	}

	public Map<String, Object> getTotalMappings() {
		HashMap<String, Object> total = new HashMap<>();
		// Single-entry map keyed by the resource label, so callers can putAll it straight into a
		// report.
		total.put(ResourceMessages.ProjectSizes_TotalIoMapping, _totalNumMappings);

		return total;
	}

	public HashMap<String, Object> getMaxCallTreeDepth() {
		HashMap<String, Object> total = new HashMap<>();
		total.put(ResourceMessages.ProjectSizes_LongestPath, _maxCallTreeDepth);

		return total;
	}

	/**
	 * The LinkedHashMap keeps the order name, variables, lines. INDENT prefixes the last two keys
	 * under the name. When no POU qualifies, the same three keys are filled with an empty name and
	 * zeros.
	 */
	public Map<String, Object> getMaxPouData() {
		Map<String, Object> stats = new LinkedHashMap<>();
		PElem biggestPou = getPouWithBiggestLinesNumber(this._ast);

		if (biggestPou == null) {
			stats.put(ResourceMessages.ProjectSizes_MaxPouName, "");
			stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouVar, 0L);
			stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouLoc, 0L);

			return stats;
		}

		String biggestPouName = getPElemName(biggestPou);
		stats.put(ResourceMessages.ProjectSizes_MaxPouName, biggestPouName);

		long varsNumber = getVarsNumber(this._ast, biggestPou);
		stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouVar, varsNumber);

		long linesNumber = getLinesNumber(biggestPou);
		stats.put(INDENT + ResourceMessages.ProjectSizes_MaxPouLoc, linesNumber);

		return stats;
	}

	/**
	 * Configured like the project-wide counter in InformationRetrival: array elements are visited,
	 * the error and hidden filters are applied, and empty complex types are not counted. reset
	 * clears earlier counts before apply.
	 */
	private long getVarsNumber(AstController astCntrl_p, PElem elem_p) {
		ITLeafVariableCounter leafCounter = new ITLeafVariableCounter();
		IITNode plemIT = astCntrl_p.getDegeneratedInstanceTreeProxy().getITFor(elem_p, false);

		leafCounter.setVisitArrayElems(true);
		leafCounter.addFilter(_errorFilter);
		leafCounter.addFilter(_hiddenFilter);
		leafCounter.setCountEmptyComplexTypes(false);
		leafCounter.reset();

		plemIT.apply(leafCounter);

		return leafCounter.getTotalLeafNodes();
	}

	/**
	 * Skips hidden and protected elements. Starting at -1 lets an element with zero lines still be
	 * picked. The strict comparison keeps the first element among ties. The result is null only
	 * when no element qualifies.
	 */
	private PElem getPouWithBiggestLinesNumber(AstController astCntrl_p) {
		PElem biggestPou = null;
		long maxLinesNumb = -1;
		long linesNumb;

		for (PElem elem : astCntrl_p.getElem()) {
			if (!_hiddenPous.contains(elem) && !_protectedPous.contains(elem)) {
				linesNumb = getLinesNumber(elem);

				if (linesNumb > maxLinesNumb) {
					maxLinesNumb = linesNumb;
					biggestPou = elem;
				}
			}
		}

		return biggestPou;
	}

	/**
	 * Line count as reported by a LinesNumberGetter applied to the element.
	 */
	private long getLinesNumber(PElem elem) {
		LinesNumberGetter linesNumberGetter = new LinesNumberGetter();
		elem.apply(linesNumberGetter);
		return linesNumberGetter.getLinesNumber();
	}

	/**
	 * Name as reported by a PouNameGetter applied to the element; getHiddenPous and
	 * getProtetedPous use it to look up the model Program.
	 */
	private String getPElemName(PElem key) {
		PouNameGetter nameGetter = new PouNameGetter();
		key.apply(nameGetter);
		return nameGetter.getName();
	}
}
