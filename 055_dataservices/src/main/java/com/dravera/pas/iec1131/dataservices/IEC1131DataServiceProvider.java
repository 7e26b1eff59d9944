package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ExternalVarsGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.iec1131.dataservices.internal.IMInterfacesGetter;
import com.dravera.pas.iec1131.gui.treehierarchy.FunctionReturnVariableFilter;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.iec1131.gui.treehierarchy.NotInstansiatedLibraryElementFilter;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * IEC 1131 implementation of the data service.
 */
public class IEC1131DataServiceProvider implements IIEC1131DataService {
	
	/**
	 * Returns true only for a non-null interface whose aspect id is 4; null gives false rather
	 * than throwing.
	 */
	public boolean is1131(final IMInterface imInterface_p) {
		if (imInterface_p != null) {
			// aspect id 4 identifies the IEC 1131 aspect
			if (imInterface_p.getAspectID() == 4) {
				return true;
			}
		}
		return false;
	}

	
    /**
     * Looks the POU up by name, finds its node in the project's use tree, and checks whether it or
     * anything it calls reaches a ReadFsCrc call. Gives false when the name or its AST element
     * cannot be resolved.
     */
    public boolean isPOUOrDependencyUsingReadFsCrc(String pouName, Project project) throws IllegalArgumentException {
        Program program = ProjectNavigation.getPOUByName(project, pouName);
        if (program == null) {
        	return false;
        } else {
	        PElem elem = getPElemForPou(project, program.getId());
	        if (elem == null) {
	        	return false;
	        } else {
	        	AstController astController =  AstControllerFactory.getInstance().getAstController(project);
		        
				IPOUUsageNode root=astController.getUseTreeProxy().getUseTree();
				POUUseNodeFinderBasedAstNode programVisitor=new POUUseNodeFinderBasedAstNode(elem);
				root.apply(programVisitor);
				// Takes the first node the finder reports; if the element is not in the use tree,
				// next() throws NoSuchElementException.
				IPOUUsageNode programNode=(IPOUUsageNode) programVisitor.getFoundNodeList().iterator().next();
				
				POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
				programNode.apply(fsCrcVisitor);
				return fsCrcVisitor.isFound();
	        }
        }
    }
    
	/**
	 * Gives null when the project has no AST controller, so callers treat a missing controller
	 * like an unknown POU.
	 */
	private PElem getPElemForPou(Project project, String pouId) {
		AstController astController =  AstControllerFactory.getInstance().getAstController(project);
        if (astController != null) {
        	return astController.getElemById(pouId);
        } else {
        	return null;
        }
	}
	
	@Override
	public IMInterface getPOUFromProjectUsingId (final Project project, String pouId) {
		IMInterface pou = ProjectNavigation.getProgramFromID(pouId, project);
		return pou;
	}

	/**
	 * Builds one entry per requested id: programs give their protection status ordinal, global
	 * variable blocks always give NONE's ordinal, and any other or unknown id maps to null.
	 * Duplicate ids collapse into one key.
	 */
	public Map<String,Integer> getProtectionStatusForIDs(final Project project, final Collection<String> elemIds) {
		Map<String, Integer> protectionStatusMap = new HashMap<String, Integer>();
		for(String elemId : elemIds) {
			ProtectionStatus protectionStatus = null;
			POU pou = ProjectNavigation.getPOUByID(project, elemId);
			if(pou instanceof Program) {
				protectionStatus = ((Program) pou).getPouProtectionProperty().getProtectionStatus();
			} else if(pou instanceof GlobalVariables) {
				protectionStatus = ProtectionStatus.NONE;
			}
			// Stores the enum ordinal, so reordering ProtectionStatus constants changes the
			// numbers callers receive.
			protectionStatusMap.put(elemId, protectionStatus != null ? protectionStatus.ordinal() : null);
		}
		return protectionStatusMap;
	}
	
	public IMInterface getPOUFromProjectUsingName (final Project project, String pouName) {
		IMInterface pou = ProjectNavigation.getPOUByName(project, pouName);
		return pou;
	}

	
	
	
	/**
	 * Returns a flat collection of the IMI objects representing the IEC global variables of the
	 * passed project.
	 *
	 * @param project The project whose global variables should be returned.
	 * @return A collection of found IMI objects representing globals.
	 */
	public List<IMInterface> getGlobalIMInterfaces(final Project project) {
		return IMInterfacesGetter.getInstance(project).getGlobalsAsDomainObjs();
	}

	/**
	 * Returns a flat list of the global variables that are marked as located.
	 *
	 * @param project The project containing the variables of interest.
	 * @return A list containing the located global VARIABLE IMIs.
	 */
	public List<IMInterface> getLocatedGlobalIMInterfaces(final Project project) {
		return IMInterfacesGetter.getInstance(project).getLocatedGlobals();
	}

	/**
	 * Returns a flattened list of FB and program POU variables that are marked as located.
	 *
	 * @param project The project owning the local POUs for which located variables should be
	 * 		found.
	 * @return A list containing all located VARIABLE IMIs.
	 */
	public List<IMInterface> getFlattenedLocatedLocalIMInterfaces(final Project project) {
		return IMInterfacesGetter.getInstance(project).getLocatedLocals(false);
	}

	/**
	 * Returns a list of FB and program POU variables that are marked as located.
	 *
	 * @param project The project owning the local POUs for which located variables should be
	 * 		found.
	 * @return A list containing the located VARIABLE IMIs.
	 */
	public List<IMInterface> getLocatedLocalIMInterfaces(final Project project) {
		return IMInterfacesGetter.getInstance(project).getLocatedLocals(true);
	}

	/**
	 * Returns a list of IMI objects representing the programs that are defined in the passed
	 * global variable.
	 *
	 * @param project The project owning the global variable with the passed name.
	 * @param globalVariableName The name of the global variable whose program children should be
	 * 		returned.
	 * @return A list of found program objects.
	 */
	public List<IMInterface> getProgramInterfaces(final Project project, final String globalVariableName) {
		return IMInterfacesGetter.getInstance(project).getPrograms(globalVariableName);
	}

	@Override
	public IPlatformInstanceTreeNode getInstanceTreeForPou(final String pouName, final IPasProject project) {
		final PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project.getModel(), pouName);
		IITNode root = null;
		if (pou != null) {
			root = IEC1131ServicesUtilities.getAstCtlrFromProject(project.getModel())
			.getDegeneratedInstanceTreeProxy().getITFor(pou, false);
		} else {
			AstController astCtler = new AstController("DummyForUserLibBlocksInMultoOnly",  Library.getInstance().getRootElement(), project.getEclipseProject());			
			// Flips the semantic error setting on the throwaway controller before any library
			// lookup runs on it.
			astCtler.toggleSemanticErrorSetting();
			if  (astCtler.getLibManager().isPOUInExternalLibraryByName(pouName)) {
				// Loads the type or function from the library into the controller first; the
				// NamedPouGetter run next can only find it after this load.
				astCtler.getLibManager().getTypeOrFunctionFromLibrary(pouName);
				final NamedPouGetter pouGetter = new NamedPouGetter(pouName);
				astCtler.apply(pouGetter);
				PElem pou2 = pouGetter.getNamedPouAsElem();
				root = astCtler.getDegeneratedInstanceTreeProxy().getITFor(pou2, false);
			}
		}
		if (root != null) {
			// Converts the degenerated instance tree into platform tree nodes; the builder must
			// visit the root before getPITRoot returns anything.
			final ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(root); 
			root.apply(iec1131PitBuilder);

			return iec1131PitBuilder.getPITRoot();
		} else {
			return null;
		}	
	}
	
	public ViewerSorter getInstanceTreeSorter() {
		return new InstanceTreeSorter();
	}

	/**
	 * Returns a new list each call, in a fixed order: certified and hidden, error, function return
	 * variable, then not-instantiated library element filter.
	 */
	public List<ViewerFilter> getInstanceTreeFilters() {
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		CertifiedAndHiddenFilter certFilter = new CertifiedAndHiddenFilter();
		filters.add(certFilter);
		ErrorFilter errorFilter = new ErrorFilter();
		filters.add(errorFilter);
		FunctionReturnVariableFilter varFilter = new FunctionReturnVariableFilter();
		filters.add(varFilter);
		NotInstansiatedLibraryElementFilter userFilter = new NotInstansiatedLibraryElementFilter();
		filters.add(userFilter);
		return filters;
	}


	/**
	 * Returns null, not an empty collection, when the POU name is unknown.
	 */
	public Collection<? extends IPlatformInstanceTreeNode> getGlobalItNodes(final Project project, final String pouName) {
		final PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project, pouName);
		if (pou != null) {
			return collectVarGlobals(pou);
		} else {
			return null;
		}
	}	
	/**
	 * Process a POU to collect all globals, which are used in the POU. 
	 * 
	 * @param elem_p The POU to process.
	 * @return All globals, which are used in {@code elem_p}.
	 */
	private Collection<IPlatformInstanceTreeNode> collectVarGlobals(final PElem elem_p) {

		/* Get all external variables */
		final ExternalVarsGetter externalVarsGetter = new ExternalVarsGetter();
		elem_p.apply(externalVarsGetter);

		final Collection<PExternalVariable> externals = externalVarsGetter.getVars();

		return getGlobalsFromExternals(externals);
	}

	/**
	 * For each external with a resolved global declaration, picks the child of that declaration's
	 * instance tree whose name matches the external ignoring case, and converts it to a platform
	 * node. Externals without a declaration are skipped. The set keeps an equal node only once.
	 */
	private Collection<IPlatformInstanceTreeNode> getGlobalsFromExternals(final Collection<PExternalVariable> externals_p) {

		final Set<IPlatformInstanceTreeNode> globalPITs = new HashSet<IPlatformInstanceTreeNode>();

		for (final PExternalVariable external : externals_p) {

			if (external.getGlobalDecl() != null) {
					final IITNode root = ((AstController)external.getAstControllerFor()).getDegeneratedInstanceTreeProxy().getITFor(external.getGlobalDecl(), false);
					
					for (final IITNode varNode : root.getChildren()) {
						// IEC identifiers are case-insensitive, so "Motor" in the POU matches
						// "MOTOR" in the global declaration.
						if (varNode.getNodeName().equalsIgnoreCase(external.getName().getText())) {
							final ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(varNode); 
							varNode.apply(iec1131PitBuilder);
							IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder.getPITRoot();
							globalPITs.add(gpitRoot);
						} 
					}
			}
		}

		return globalPITs;
	}
	
    /**
     * Returns 0 when the POU is not found in the use tree; otherwise returns the status the UDP
     * usage visitor computes for that subtree.
     */
    public short getInfoOnUDPFunctionUsageForBuild(String pouName, IPasProject project) {
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(project.getModel());
        IPOUUsageNode useTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
        PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project.getModel(), pouName);
        IPOUUsageNode useTreeForDeployedProgram = UseTreeUtils.findUseTreeNodeForPOU(pou, useTreeRoot);
        short status = 0;
		if(useTreeForDeployedProgram != null) { 
        UseTreeUDPUsageVisitor udpVisitor = new UseTreeUDPUsageVisitor(useTreeForDeployedProgram);
        status = udpVisitor.getUDPFunctionUsedInBuild();
        }
        return status;
    }

	@Override
	public IPlatformInstanceTreeNode getPlatformInstanceTreeNode(IPlatformInstanceTreeNode instanceTreeRootNode,
			Link link) {

		// Stays null when no root is given or no node matches the link.
		IPlatformInstanceTreeNode instanceTreeNode = null;

		if(Objects.nonNull(instanceTreeRootNode)){

			PITVisitorNodeFinderBasedOnLink nodeFinderBasedOnLink = new PITVisitorNodeFinderBasedOnLink(link);

			instanceTreeRootNode.apply(nodeFinderBasedOnLink);

			instanceTreeNode = nodeFinderBasedOnLink.getFoundNode();
		}

		return instanceTreeNode;
	}

	@Override
	public IPlatformInstanceTreeNode getPlatfromInstanceTree(IPasProject pasProject) {

		InstanceTreeOrganiser instanceTreeOrganiser = new InstanceTreeOrganiser();

		return instanceTreeOrganiser.getInstanceTree(pasProject);
	}

	@Override
	public IContentProvider getInstanceTreeContentProvider() {
		
		return new LazyLoadArrayTreeViewContentProvider();
	}
}
