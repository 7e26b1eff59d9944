/*
 * Finds every place in a project's IEC 1131 code that refers to the object named by a
 * cross-reference request, and turns each hit into a bean holding block, location and access text.
 * getContents resolves the request's link and calls findVars, which takes one of three routes. A
 * type-only link collects the user type and the variables declared with it. A structure element
 * collects the element and every access to it across the AST. Any other link walks the
 * instance-tree path to the target variable and collects its references and external declarations.
 * Additions are gated by isValidForCrossReference, and the whole search runs again on each
 * getContents call.
 */
package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.UserTypeElementCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefLinkGetter;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.astvisitors.VariableReferenceCollector;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPathToNodeBuilder;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class IEC1131VariableCrossReferenceResultData implements
		ICrossReferenceResultData {
	private static final String PERIOD = ".";
	private static final String COMMA = ",";
	private IPasProject _project;
	/**
	 * The request being answered; _project is copied from it once, in the constructor.
	 */
	private CrossReferenceBean _bean;

	public IPasProject getProject() {
		return _project;
	}

	public IEC1131VariableCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
		_project = _bean.getProject();
	}

	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	public String getName() {
		return ResourceMessages.POUS_FOLDER;
	}

	@Override
	public boolean hasContents() {
		// Runs the complete search through getContents, so this costs as much as fetching the
		// results.
		return !getContents().isEmpty();
	}

	@Override
	public List<Object> getContents() {

		Link target = _bean.getReferencedObject().getLink();

		// A compound link spans several domains, and only the entry at index 1 of the split is
		// searched; the split must yield at least two links.
		if (target.isCompound()) {
			Link[] linksperDomain = target.splitByDomain();
			target = linksperDomain[1];
		}

		List<Object> rets = new ArrayList<Object>();
		AstController astCtrlr = AstControllerFactory.getInstance()
				.getAstController(_bean.getProject().getModel());

		// findVars returns an empty list, never null, so the else branch is taken exactly when
		// nothing matched.
		List<IEC1131VariableResultObject> foundVars = findVars(target,
				astCtrlr);

		if (foundVars != null && !foundVars.isEmpty()) {
			List<IEC1131CrossReferenceBean> beans = new ArrayList<IEC1131CrossReferenceBean>();
			for (IEC1131VariableResultObject foundelement : foundVars) {
				// Each bean fills its display text at construction by casting the hit to TextNode,
				// so every result object must wrap a TextNode.
				beans.add(new IEC1131CrossReferenceBean(foundelement));
			}
			rets.addAll(beans);
			return rets;
		} else {
			return rets;
		}
	}

	/**
	 * Pairs one hit node with its project and, for references inside graphical editors, the editor
	 * location; the two-argument constructor leaves that location null.
	 */
	public static class IEC1131VariableResultObject {
		private Object _result;
		private IPasProject _project;
		private GraphicalEditorInfo _graphicalEditorInfo;

		public IPasProject getProject() {
			return _project;
		}

		public IEC1131VariableResultObject(IPasProject project, Object object) {
			_result = object;
			_project = project;
		}

		public IEC1131VariableResultObject(IPasProject project, Object object,
				GraphicalEditorInfo graphicalEditorInfo) {
			_result = object;
			_project = project;
			_graphicalEditorInfo = graphicalEditorInfo;
		}

		public Object getObject() {
			return _result;
		}

		public GraphicalEditorInfo getGraphicalEditorInfo() {
			return _graphicalEditorInfo;
		}

	}

	/**
	 * Links outside the IEC1131 domain yield an empty list. The target's instance-tree node is
	 * looked up before branching, so the struct check receives it even when it is null.
	 */
	public List<IEC1131VariableResultObject> findVars(Link target,
			AstController astCtrlr) {

		List<IEC1131VariableResultObject> rets = new ArrayList<IEC1131VariableResultObject>();
		if (target.getDomain() == Link.Domain.IEC1131) {

			boolean isTypeOnlyLink = LogicUtils.isTypeOnlyLink(target);

			IITNode targetITNode = LogicUtils.getMatchingITNode(_project,
					target);

			if (isTypeOnlyLink) {
				String typeName = target.getType();
				LinkedHashMap<String, ArrayList<IType>> allTypes = astCtrlr
						.getUserDefinedTypeCollectorProxy()
						.getAllUserDefinedTypes();
				// User types are keyed by upper-case name, so the lookup ignores case; only the
				// first IType registered under that name is used.
				if (allTypes.containsKey(typeName.toUpperCase())) {
					IType type = allTypes.get(typeName.toUpperCase()).get(0);
					addToCrossReferenceResult(rets, (TextNode) type.getNode(),
							new IEC1131VariableResultObject(_project, type
									.getNode()));
					processDDTNodes(type, rets, null);
				}

			} else if (isStructElementNode(targetITNode)) {

				// Here o becomes the element's declared type. For user and array types the
				// reported node is the parent declaration, because the type node itself is not the
				// element.
				Node innerNode = targetITNode.getASTNode();

				Object o = null;
				if (innerNode instanceof ASimpleStructElementDeclaration) {
					o = ((ASimpleStructElementDeclaration) innerNode)
							.getSimpleType();
					addToCrossReferenceResult(rets, (TextNode) innerNode,
							new IEC1131VariableResultObject(_project, innerNode));
				} else if (innerNode instanceof AUserType
						|| innerNode instanceof AArrayType) {
					o = innerNode instanceof AUserType ? ((AUserType) innerNode)
							.getType() : ((AArrayType) innerNode).getType();
					addToCrossReferenceResult(rets,
							(TextNode) innerNode.parent(),
							new IEC1131VariableResultObject(_project, innerNode
									.parent()));
				}
				if (o != null) {
					// The link's last segment names the element, and dropping that segment leaves
					// the link whose type is the structure containing it.
					String structElemName = target.getInstance();
					String containingType = target.removeTail().getType();
					addStructElementAccessNodes((IType) o, rets,
							containingType, structElemName);
				}

			} else {
				// Builds the instance tree for the element that contains the target, then records
				// the chain of nodes from that root down to the target.
				PElem rootElement = Utilities.getContainingElem(targetITNode
						.getASTNode());
				IITNode itRootNode = astCtrlr
						.getDegeneratedInstanceTreeProxy().getITFor(
								rootElement, true);

				ITPathToNodeBuilder itPathBuilder = new ITPathToNodeBuilder(
						targetITNode);
				itRootNode.apply(itPathBuilder);
				Collection<IITNode> itPath = itPathBuilder.getITPath();
				processNodes(new ArrayList<IITNode>(itPath), rets, target);
			}
		}
		return rets;
	}

	/**
	 * True only for a non-null node whose AST node is a TextNode with a structure type found above
	 * it by ReverseUpToStuct.
	 */
	private boolean isStructElementNode(IITNode itNode) {
		if (itNode != null) {
			Node innerNode = itNode.getASTNode();
			if (innerNode instanceof TextNode) {
				AStructureType structParent = Utilities
						.ReverseUpToStuct((TextNode) innerNode);
				return structParent instanceof AStructureType;
			}
		}
		return false;
	}

	/**
	 * Scans the path from the target back toward the root and stops at the first variable. For
	 * path [program, myVar, field], i=2 is not a variable, i=1 is, and since it is not last,
	 * references to myVar are filtered by the member name "field".
	 */
	private void processNodes(List<IITNode> itPath,
			List<IEC1131VariableResultObject> rets, Link target) {
		for (int i = itPath.size() - 1; i >= 0; i--) {
			Node astNode = itPath.get(i).getASTNode();
			if (astNode instanceof PVariable) {
				if (i == itPath.size() - 1) {
					String index = null;
					// Only when the target itself is an array variable and the link addresses one
					// element is an index filter built, with commas turned into periods to match
					// reference paths.
					if (astNode instanceof AArrayVariable
							&& target.isArrayElement()) {
						index = target.getTail().getInstance()
								.replaceAll(COMMA, PERIOD);
					}
					processVarNode(rets, (PVariable) astNode, itPath.get(i)
							.getNodeName(), index);
				} else {
					processStructRefVariableNodes(itPath, i, rets);
				}
				break;
			}
		}
		// When no variable on the path produced anything, the target is treated as a member
		// declared in a structure type. The path must not be empty and its last AST node must be a
		// TextNode.
		if (rets.isEmpty()) {
			IITNode itNode = itPath.get(itPath.size() - 1);
			Node astNode = itNode.getASTNode();
			if (Utilities.reverseUpToStuctElement((TextNode) astNode) instanceof PStructElementDeclaration) {

				processStructElemtDDTNodes(
						Utilities.reverseUpToStuctElement((TextNode) astNode),
						rets, itNode.getNodeName());
			}
		}
	}

	/**
	 * Called only when i is not the last path index, so i + 1 always names the member accessed
	 * through the variable.
	 */
	private void processStructRefVariableNodes(List<IITNode> itPath, int i,
			List<IEC1131VariableResultObject> rets) {
		PVariable var = null;
		var = (PVariable) itPath.get(i).getASTNode();
		String varName = itPath.get(i).getNodeName();
		String StructElemName = itPath.get(i + 1).getNodeName();
		processVarNode(rets, var, varName, StructElemName);
	}

	/**
	 * Adds the declaration, then each reference whose parent is not also in the reference list, so
	 * a nested reference is not counted as well as the one enclosing it. Names match without
	 * regard to case.
	 */
	private void processVarNode(List<IEC1131VariableResultObject> rets,
			PVariable var, String varName, String subElemIdentifier) {
		addToCrossReferenceResult(rets, var, new IEC1131VariableResultObject(
				_project, var));
		ArrayList<PVariableReference> refs = var.getVariableRef();
		VariableReferenceNameGetter refNameGetter = new VariableReferenceNameGetter();
		for (PVariableReference ref : refs) {
			if (!refs.contains(ref.parent())) {
				ref.apply(refNameGetter);
				// The editor location is computed for every candidate reference, including those
				// the name and permission checks reject next.
				GraphicalEditorInfo info = handleGraphicalEditorRefs(ref);
				if (refNameGetter.getName().getText()
						.equalsIgnoreCase(varName)
						&& isValidForCrossReference(ref)) {
					if (subElemIdentifier != null) {
						// For member access the result is the field node, not the reference, and
						// only when the field name equals the filter, ignoring case.
						if (ref.parent() instanceof ASubVariableReference) {
							if ((ASubVariableReference) ref.parent() != null
									&& ((ASubVariableReference) ref.parent())
											.getField() != null
									&& ((ASubVariableReference) ref.parent())
											.getField().getName() != null
									&& (((ASubVariableReference) ref.parent())
											.getField().getName().getText()
											.equalsIgnoreCase(subElemIdentifier))) {
								rets.add(new IEC1131VariableResultObject(
										_project, ((ASubVariableReference) ref
												.parent()).getField(), info));
							}
						} else if (ref.parent() instanceof AArrayVariableReference) {
							VariableRefPathGetter vrpg = new VariableRefPathGetter(
									false, false);
							ref.parent().apply(vrpg);
							String path = vrpg.getPath();
							// An array path matches when it equals the filter or ends with a
							// period and the filter, so path "a.b" matches filter "b".
							if (path.equals(subElemIdentifier)
									|| path.endsWith(PERIOD + subElemIdentifier)) {
								rets.add(new IEC1131VariableResultObject(
										_project, ref, info));
							}
						}
					} else {
						rets.add(new IEC1131VariableResultObject(_project, ref,
								info));
					}

				}
			}
		}

		// External declarations that refer to this variable are reported as well, through the same
		// name check.
		ArrayList<PExternalVariable> globalRefs = var.getGlobalDeclRef();
		processGlobalVarRefs(rets, varName, globalRefs);
	}

	/**
	 * Adds only the external declarations whose name equals varName, ignoring case, each passing
	 * the usual validity gate.
	 */
	private void processGlobalVarRefs(
			List<IEC1131VariableResultObject> rets, String varName,
			ArrayList<PExternalVariable> globalRefs) {
		for (PExternalVariable ref : globalRefs) {

			if (varName.equalsIgnoreCase(ref.getName().getText())) {
				addToCrossReferenceResult(rets, ref,
						new IEC1131VariableResultObject(_project, ref));
			}
		}
	}

	private void processStructElemtDDTNodes(TextNode astNode,
			List<IEC1131VariableResultObject> rets, String nodeName) {
		String structElemName = null;
		// The value taken is the name of the element's type, not of the element, and it is later
		// handed to processDDTNodes.
		if (astNode instanceof AArrayStructElementDeclaration) {
			structElemName = ((AArrayStructElementDeclaration) astNode)
					.getArrayType().getName().getText();
		} else if (astNode instanceof ASimpleStructElementDeclaration) {
			structElemName = ((ASimpleStructElementDeclaration) astNode)
					.getSimpleType().getTypeName();
		}
		addToCrossReferenceResult(rets, astNode,
				new IEC1131VariableResultObject(_project, astNode));
		PStructElementDeclaration var = (PStructElementDeclaration) astNode;
		// The declaration's parent must be a structure type; its name, upper-cased, selects the
		// user type whose declared variables are then reported.
		String typeName = ((AStructureType) var.parent()).getName().getText();
		AstController astCtrlr = (AstController) astNode.getAstControllerFor();
		ArrayList<IType> types = astCtrlr
				.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes()
				.get(typeName.toUpperCase());
		// An unknown type name leaves only the element declaration in the results.
		if (types != null) {
			IType ref = types.get(0);
			processDDTNodes(ref, rets, structElemName);
		}
	}

	/**
	 * Each use of the type that is a variable declaration is reported, along with the external
	 * declarations of every name it declares.
	 */
	private void processDDTNodes(IType itype,
			List<IEC1131VariableResultObject> rets, String nodeName) {
		for (ITypeReference typeref : itype.getTypeRef()) {
			if (typeref.getNode() instanceof PVariable) {
				PVariable varDecl = (PVariable) typeref.getNode();
				addToCrossReferenceResult(rets, varDecl,
						new IEC1131VariableResultObject(_project, varDecl));
				for (TTkIdentifier name : varDecl.getVarNames()) {
					ArrayList<PExternalVariable> globalRefs = varDecl
							.getGlobalDeclRef();
					processGlobalVarRefs(rets, name.getText(), globalRefs);
				}
			}
		}
	}

	/**
	 * Null-safe, case-insensitive comparison of a member access's field name; any missing part
	 * gives false.
	 */
	private boolean isSameStructElementName(ASubVariableReference subVarRef,
			String expectedName) {
		boolean sameName = false;
		if (subVarRef != null && subVarRef.getField() != null
				&& subVarRef.getField().getName() != null) {
			if (subVarRef.getField().getName().getText()
					.equalsIgnoreCase(expectedName)) {
				sameName = true;
			}
		}
		return sameName;
	}

	/**
	 * Gathers every variable reference in the whole AST from the collector's lists; the set
	 * removes any reference listed twice.
	 */
	private Set<PVariableReference> getAccessedVariableRefs(
			AstController astController, IType type) {
		Set<PVariableReference> accessedVars = new HashSet<PVariableReference>();
		VariableReferenceCollector vrc = new VariableReferenceCollector();
		astController.getAstRoot().apply(vrc);
		for (ArrayList<AVariableReference> refLists : vrc
				.getVariableReferences().values()) {
			for (AVariableReference varRef : refLists) {
				accessedVars.add(varRef);
			}
		}
		return accessedVars;
	}

	/**
	 * Climbs from the reference through enclosing references. For a reference inside x.elem, the
	 * enclosing member access's link minus its tail has x's type, which must equal
	 * containingTypeName exactly while the field must be elem, ignoring case.
	 */
	private boolean isMatchingVariableRefStructElement(PVariableReference ref,
			String containingTypeName, String structElementName) {
		PVariableReference cVarRef = ref;
		VariableRefLinkGetter linkGetter = new VariableRefLinkGetter();

		while (cVarRef.parent() instanceof PVariableReference) {
			cVarRef = (PVariableReference) cVarRef.parent();
			if (cVarRef instanceof ASubVariableReference) {
				linkGetter.reset(cVarRef);
				cVarRef.apply(linkGetter);
				String parentType = linkGetter.getLink().removeTail().getType();
				if (containingTypeName.equals(parentType)
						&& isSameStructElementName(
								(ASubVariableReference) cVarRef,
								structElementName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Tests every variable reference in the project, so this route's cost grows with project size
	 * rather than with the number of hits.
	 */
	private void addStructElementAccessNodes(IType type,
			List<IEC1131VariableResultObject> rets,
			String containingTypeName, String structElementName) {
		AstController astController = AstControllerFactory.getInstance()
				.getAstController(_project.getModel());
		Set<PVariableReference> varRefs = getAccessedVariableRefs(
				astController, type);
		for (PVariableReference varRef : varRefs) {

			if (isMatchingVariableRefStructElement(varRef,
					containingTypeName, structElementName)) {
				addToCrossReferenceResult(rets, varRef,
						new IEC1131VariableResultObject(_project, varRef));
			}
		}

	}

	private void addToCrossReferenceResult(
			List<IEC1131VariableResultObject> rets, TextNode reference,
			IEC1131VariableResultObject objectReferenced) {

		// Duplicates are suppressed by identity only for variable declarations; other nodes may be
		// added more than once.
		if (reference instanceof PVariable) {
			for (IEC1131VariableResultObject obj : rets) {
				if (obj.getObject() == reference) {
					return;
				}
			}
		}

		if (isValidForCrossReference(reference)) {

			rets.add(objectReferenced);

			// Add member variables (in case of Structure type)
			if (reference instanceof AStructureType
					|| reference instanceof AArrayType) {
				AstController astCtrlr = AstControllerFactory.getInstance()
						.getAstController(_project.getModel());
				// Structure and array type nodes are cast to IType here to get the name the member
				// collector needs; the members are added without their own validity check.
				String userTypeElementName = ((IType) reference).getTypeName();
				UserTypeElementCollector uteCollector = new UserTypeElementCollector(
						userTypeElementName, astCtrlr);
				reference.apply(uteCollector);
				for (TextNode elemDecl : uteCollector.getUserTypeElements()) {
					rets.add(new IEC1131VariableResultObject(_project, elemDecl));
				}
			}
		}
	}

	/**
	 * Rejects library elements, then requires the POU found by the node's id to allow the
	 * cross-reference feature.
	 */
	private boolean isValidForCrossReference(TextNode node) {
		if (!Utilities
				.isLibraryElement(node, node.getAstControllerFor())) {
			POU p = ProjectNavigation.getPOUByID(_project.getModel(),
					node.getId());
			if (PermissionsUtils.canDo(p, FeatureEnumeration.CROSS_REFERENCE)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null when no idable ancestor exists, meaning a textual reference. Under an SFC node
	 * or parameter only the id is kept; otherwise the ladder rung's position among its diagram
	 * body's rungs is recorded, -1 if indexOf does not find it.
	 */
	private static GraphicalEditorInfo handleGraphicalEditorRefs(
			PVariableReference ref) {
		GraphicalEditorInfo info = null;
		String id = null;
		PIdable idable = Utilities.ReverseUpToPIdableLDNode(ref);
		if (idable != null) {
			if (Utilities.ReverseUpToPSfcNodeOrParameter(idable) != null) {
				info = new GraphicalEditorInfo(idable.getNodeId().getText());
			} else {
				PLDNode node = Utilities.ReverseUpToPLDNode(ref);
				PLDRung rung = Utilities.reverseUpToPLDRung(node);
				// The rung's parent must be a ladder diagram body for this cast to succeed.
				ALDDiagramBody body = (ALDDiagramBody) rung.parent();
				LinkedList<PLDRung> allRungs = body.getRungs();
				int rungIndex = allRungs.indexOf(rung);
				id = idable.getNodeId().getText();
				info = new GraphicalEditorInfo(id, rungIndex);
			}
		}
		return info;
	}

	/**
	 * Location of a reference inside a graphical editor; with the one-argument constructor the
	 * rung number stays 0, the same value as the first rung.
	 */
	public static class GraphicalEditorInfo {
		String _id;
		int _rungNum;

		public GraphicalEditorInfo(String id) {
			_id = id;
		}

		public GraphicalEditorInfo(String id, int rungNum) {
			_id = id;
			_rungNum = rungNum;
		}

		public String getId() {
			return _id;
		}

		public int getRungNum() {
			return _rungNum;
		}
	}

	/**
	 * Display row for one hit; an inner class, so it needs an enclosing result-data instance.
	 * Block, location and access come from the info getter, while the object and editor location
	 * are copied from the result.
	 */
	public class IEC1131CrossReferenceBean {
		String _block;
		String _location;
		String _access;
		Object _object;
		GraphicalEditorInfo _graphicalEditorInfo;

		public IEC1131CrossReferenceBean(IEC1131VariableResultObject obj) {
			populateBean(obj);
			_object = obj.getObject();
			_graphicalEditorInfo = obj.getGraphicalEditorInfo();
		}

		public String getBlock() {
			return _block;
		}

		public void setBlock(String _block) {
			this._block = _block;
		}

		public String getLocation() {
			return _location;
		}

		public void setLocation(String _location) {
			this._location = _location;
		}

		public String getAccess() {
			return _access;
		}

		public void setAccess(String _access) {
			this._access = _access;
		}

		public Object getObject() {
			return _object;
		}

		public GraphicalEditorInfo getGraphicalEditorInfo() {
			return _graphicalEditorInfo;
		}

		/**
		 * collectInfo must run before the getters are read; the wrapped object must be a TextNode
		 * or the cast fails.
		 */
		private void populateBean(IEC1131VariableResultObject obj) {
			IEC1131CrossReferenceResultDataGetter infoGetter = new IEC1131CrossReferenceResultDataGetter(
					(TextNode) obj.getObject());

			infoGetter.collectInfo();
			setAccess(infoGetter.getAccess());
			setBlock(infoGetter.getBlock());
			setLocation(infoGetter.getLocation());
		}
	}
}
