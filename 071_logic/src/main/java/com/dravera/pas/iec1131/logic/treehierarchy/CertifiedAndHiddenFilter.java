package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters out hidden and read protected and certified POU elements.
 */
public class CertifiedAndHiddenFilter extends ViewerFilter implements IPITFilter, Predicate<IITNode>
{
	/** cache of STDR1 library element names to ease querying. **/
	private ArrayList<String> _innerLibElements = null;

	/** Utility for navigating to containing element of variables etc to get context. **/
	private VarContextGetter _contextGetter = new VarContextGetter(); 

	/**
	 * Cached names of hidden library function blocks.
	 */
	private ArrayList<String> _libHiddenMap = null;

	/**
	 * Keep map of pre checked elements and the corresponding protection flags or null where no protection.
	 * This speeds up filtering by ensuring we only need to query each POU once.
	 */
	private HashMap<PElem, ProtectionStatus> _protectionStatusMap = new HashMap<>();

	/**
	 * IDs of user elements already found to be hidden, so they are not checked again. */
	private Set<String> _userHiddenStatusMap = new HashSet<>();

	/** Instance tree node currently being filtered. */
	private IEC1131InstanceTreeNode _pitNode;

	/**
	 * Delegates to {@link #select(Object, Object)}.
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) 
	{
		return select(parentElement, element);
	}

	/**
	 * Filters instance tree nodes; any other element is always selected.
	 * @param parentElement the parent element of the element to be filtered
	 * @param element the element to be filtered
	 */
	public boolean select(Object parentElement, Object element) 
	{
		if (element instanceof IEC1131InstanceTreeNode)
		{
			ITNode itNode = (ITNode)((IEC1131InstanceTreeNode)element).getNode();
			// The current instance node is stored for test, which needs it to resolve the
			// controller of stale AST nodes.
			_pitNode = (IEC1131InstanceTreeNode) element;
			return test(itNode);
		}
		return true;
	}

	@Override
	public boolean test(IITNode itNode) {	
		//nodes without an ast are never filtered
		if (itNode == null || itNode.getASTNode() == null) {
			return true;
		}
		
		TextNode astNode = (TextNode) itNode.getASTNode();
		
		Optional<AstController> astCtrlerOp = PITUtils.getAstControllerForStaleNode(astNode, _pitNode);
		if (!astCtrlerOp.isPresent()) {
			// Nodes whose AST controller cannot be resolved are hidden.
			return false;
		}
		AstController astCtrler = astCtrlerOp.get();
		
		populateMaps(astNode, astCtrler);
		
		// never filter aspects, array nodes and global variables
		if (nodeNeverFiltered(astNode, itNode)) {
			return true;
		}

		// The original AST node is tested, because astNode may be replaced by the variable's type
		// below.
		if (isInterface((TextNode)itNode.getASTNode())) {
			//use the type of a user defined variable
			if (astNode instanceof AUserDefinedVariable && ((PVariable)astNode).getType() != null) {
				astNode = ((PVariable) astNode).getType().getNode();
			}
			
			//hidden status is only checked for user elements, not for library elements
			if (!Utilities.isLibraryElement(astNode, astCtrler)) {
				// Hidden user elements are cached by ID; visible ones are not cached and are
				// checked again each time.
				if (_userHiddenStatusMap.contains(astNode.getId())) {
					return false;
				} else {
					//check the pou 
					Optional<IPasProject> iPasProject = Optional.ofNullable(PlatformLogicPlugin.getProjectManager().getProjectByUniqueID(astCtrler.getAstRoot().getId()));
					if (iPasProject.isPresent()) {
						Project project = iPasProject.get().getModel();
						if (POUProtectionUtils.isHidden(project, astNode)) {
							_userHiddenStatusMap.add(astNode.getId());
							return false;
						}
					}
				}
			}
			
			// variables and functions are filtered out when both their type's and their own containing
			// elements are STDR1 library elements
			if(astNode instanceof AUserDefinedVariable || astNode instanceof AFunctionElem){
				// With no controller the element is hidden, since library membership cannot be
				// checked.
				if(astCtrler != null){
					if(isSTDR1LibraryElement(Utilities.getContainingElem(astNode), astCtrler) &&
							isSTDR1LibraryElement(Utilities.getContainingElem((TextNode)itNode.getASTNode()), astCtrler)){
						return false;
					}
				}else{
					return false;
				}
			}
			return true;
		}

		//check whether read protected or certified
		Optional<IPasProject> iPasProject = 
				Optional.ofNullable(PlatformLogicPlugin.getProjectManager().getProjectByUniqueID(astCtrler.getAstRoot().getId()));
		boolean isLibElem = Utilities.isLibraryElement(Utilities.getContainingElem(astNode), astCtrler);
		// Non-interface nodes are only checked for protection when they belong to a project or are
		// library elements; otherwise they stay visible.
		if (iPasProject.isPresent() || isLibElem) {
			ProtectionStatus status = getCertifiedOrReadProtected(iPasProject, 
					Utilities.getContainingElem(astNode), astCtrler, isLibElem);
			if (status != null) {
				//if protectionStatus is null then its not readProtected or certifed so return true
				//FB declarations of read protected POUs stay visible
				if(status == ProtectionStatus.READ && isFbDeclReadProtectedPOU(astNode, astCtrler)){
					return true;
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * Cache data needed to decide if element needs filtering so don't have to navigate tree or repeat code.
	 * @param astNode the ast node for the input
	 * @param astCtrler controller for ast the node referrs to.
	 */
	private void populateMaps(TextNode astNode, AstController astCtrler) {

		//create cache of hidden library function blocks
		if (_libHiddenMap == null) {
					
			// Loaded once from the first controller seen and reused for all later nodes.
			_libHiddenMap = astCtrler.getLibManager().getAllHiddenLibPOUSByType("FUNCTION_BLOCK");
		}
	}

	/**
	 * Test if element is a FB declaration for a read protected POU.
	 * @param astNode the viewer input element's ast node to filter based on.
	 * @param astController the controller containing the ast.
	 * @return true if the element passed is a ast element for a type
	 * and is read protected or read protect certified FB/PO
	 */
	private boolean isFbDeclReadProtectedPOU(TextNode astNode,
			AstController astController) {
		if(astNode instanceof AUserDefinedVariable){
			if(((AUserDefinedVariable)astNode).getUserType() != null
					&& ((AUserDefinedVariable)astNode).getUserType().getName() != null){
				POU pou = ProjectNavigation.getPOUByName(((AUserDefinedVariable) astNode).getUserType().getName().getText());
				// Type definitions are excluded even though they match the Program check.
				if(pou instanceof Program && !(pou instanceof TypeDefinitions) ) {
					if( POUProtectionUtils.isPOUProtected((Program) pou, ProtectionStatus.READ_CERTIFY)
							|| POUProtectionUtils.isPOUProtected((Program) pou, ProtectionStatus.READ)){
						return true;
					}
				}
				// for library types check the containing elements
				else if(((AUserDefinedVariable)astNode).getType() != null &&
						Utilities.isLibraryElement(((AUserDefinedVariable)astNode).getType().getNode(), astController)){
					if(isSTDR1LibraryElement(Utilities.getContainingElem(((AUserDefinedVariable)astNode).getType().getNode())
							, astController) &&
							isSTDR1LibraryElement(Utilities.getContainingElem(astNode), astController)){
						// Pairs of STDR1 library elements are not treated as protected FB
						// declarations.
						return false;
					}
					if(((AUserDefinedVariable)astNode).getType() instanceof PPou){
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * These elements should never be filtered!
	 * @param astNode the ast node to test against filtering
	 * @param itNode the it node 
	 * @return whether testing should be ignored in certified/hidden filtering
	 */
	private boolean nodeNeverFiltered(TextNode astNode,
			IITNode itNode) {
		if (astNode instanceof AAspect || itNode instanceof ITArrayNode) {
			return true;
		}
		
		if (astNode instanceof PVariable) {
			_contextGetter.reset();
			// The context is taken from the parent, which holds the declaration section the
			// variable sits in.
			astNode.parent().apply(_contextGetter);
			if (_contextGetter.getVariableContext() == VarContextGetter.VariableContext.GLOBAL_VAR) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get protection status for the POU associated with the element.
	 * 
	 * @param iPasProjectOp the project containing the element, if any
	 * @param pastNode the element to get the POU from for protection status
	 * @param astCtrler the controller in which the AST resides
	 * @param isLibElem whether the element is a library element
	 * @return returns null if the element is neither read protected nor certified
	 */
	private ProtectionStatus getCertifiedOrReadProtected(Optional<IPasProject> iPasProjectOp, PElem pastNode, AstController astCtrler, boolean isLibElem) {

		//return cached status
		if (_protectionStatusMap.containsKey(pastNode)) {
			// A cached null means the element was already found unprotected; containsKey tells
			// this apart from an uncached element.
			return _protectionStatusMap.get(pastNode);
		}
		
		//get the POU model element for the user AST POU
		POU pou = null;
		if (iPasProjectOp.isPresent()) {						
			Project project = iPasProjectOp.get().getModel();
			pou = ProjectNavigation.getPOUfromNode(project, pastNode);
					
		} else if (isLibElem) {
			Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
			pou = ProjectNavigation.getPOUByName(activeProject, Utilities.getContainingPElemName(pastNode));
		}
		
		// A library element with no POU model is classed from library data: certified, hidden
		// (treated as certified), or else read protected.
		if ((pou == null) && isLibElem) {
			String name = Utilities.getContainingPElemName(pastNode);
			if (astCtrler.getLibManager().isPouCertified(name)) {
				//is certified
				_protectionStatusMap.put(pastNode, ProtectionStatus.READ_CERTIFY);
				return ProtectionStatus.READ_CERTIFY;
			}
			
			// Names are lowercased before lookup, so the hidden list must hold lowercase names.
			if (_libHiddenMap.contains(name.toLowerCase())) {
				//hidden library POUs are treated as certified
				_protectionStatusMap.put(pastNode, ProtectionStatus.READ_CERTIFY);
				return ProtectionStatus.READ_CERTIFY;			
			}	

			//otherwise treated as read protected
			_protectionStatusMap.put(pastNode, ProtectionStatus.READ);
			return ProtectionStatus.READ;
		}
		
		if (pou instanceof ProgramImpl) {
			// READ is checked before READ_CERTIFY, so a POU with both is reported as READ.
			if (POUProtectionUtils.isPOUProtected((ProgramImpl)pou, ProtectionStatus.READ)) {
				_protectionStatusMap.put(pastNode, ProtectionStatus.READ);
				return ProtectionStatus.READ;
			}
			if (POUProtectionUtils.isPOUProtected((ProgramImpl)pou, ProtectionStatus.READ_CERTIFY)) {
				_protectionStatusMap.put(pastNode, ProtectionStatus.READ_CERTIFY);
				return ProtectionStatus.READ_CERTIFY;
			}
		} 
			
		_protectionStatusMap.put(pastNode, null);
		return null;
	}

	/**
	 * Is the element one of the STDR1 library elements?
	 * 
	 * @param pastNode element to check
	 * @param astCtrler the controller of the AST.
	 * @return true if the element's name is an STDR1 library element.
	 */
	private boolean isSTDR1LibraryElement(PElem pastNode, AstController astCtrler) {
		PouNameGetter nameGetter = new PouNameGetter();		
		pastNode.apply(nameGetter); 
		
		if(_innerLibElements == null){
			// Loaded once from the first controller and reused afterwards.
			_innerLibElements = astCtrler.getLibManager().getSTDR1LibraryElements();
		}
		
		if(_innerLibElements.contains(nameGetter.getName())){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Is the ast an interface variable? Nodes that are not variables count as interface.
	 * @param astNode the ast
	 * @return whether this ast is not a variable or is an interface variable.
	 */
	private boolean isInterface(TextNode astNode) {
		// Non-variable nodes count as interface and so take the hidden and library checks in test.
		if(astNode instanceof PVariable){
			VarContextGetter vcGetter = new VarContextGetter();	
			astNode.apply(vcGetter);
			if(!vcGetter.isInterfaceVariable((PVariable)astNode)){
				return false;
			}
		}
		return true;
	}
}
