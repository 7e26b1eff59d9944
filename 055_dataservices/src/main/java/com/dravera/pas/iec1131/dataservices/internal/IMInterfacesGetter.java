package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.InactiveProjectAstController;
import com.dravera.pas.hal.astvisitors.ProgramsForExternalVarGetter;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorLocatedVarPathFromCollector;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One instance per project, stored as a mapped object of that project; it collects globals,
 * located variables and programs as IMInterface objects.
 */
public class IMInterfacesGetter {
	
	private final IPasProject _pasProject;
	
	private IMInterfacesGetter(IPasProject pasProject) {
		_pasProject = pasProject;
	}
	
	/**
	 * Returns the IMInterfacesGetter mapped to the given project, creating and mapping it on first use.
	 * @param project can be any project, active or inactive. Can not be null 
	 * @return the getter for the given project
	 */
	public static IMInterfacesGetter getInstance(Project project){
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// Double-checked lookup: the second check, under the project lock, ensures only one getter
		// is mapped even when several threads race on first use.
		IMInterfacesGetter instance = (IMInterfacesGetter) pasProject.getMappedObject(IMInterfacesGetter.class);
		if (instance == null) {
			synchronized (pasProject) {
				instance = (IMInterfacesGetter) pasProject.getMappedObject(IMInterfacesGetter.class);
				if (instance == null) {
					instance = new IMInterfacesGetter(pasProject);
					pasProject.mapObject(instance);
				}
			}
		}
		return instance;
	}

	private Collection<PVariable> getGlobals() {
		AstController astCntrl = getAstControllerForProject();		
		Collection<ArrayList<PVariable>> glVars = astCntrl.getVariableDeclCollectorProxy().getAllGlobals().values();
		Collection<PVariable> globals = new ArrayList<PVariable>();
		for (Collection<PVariable> vars : glVars) {
			globals.addAll(vars);
		}
		// Globals with syntax or semantic errors are dropped before conversion.
		Collection<PVariable> locGlobalsNoErr = removeVarsWithErrors(globals, astCntrl);
		return locGlobalsNoErr;
	}
	
	public List<IMInterface> getGlobalsAsDomainObjs() {
		Collection<PVariable> globals = getGlobals();
		Collection<IMInterface> imGlobals = globalVarsToIMInterfaces(globals);
		return new ArrayList<IMInterface>(imGlobals);
	}
	
	private Collection<IMInterface> globalVarsToIMInterfaces(Collection<PVariable> vars_p) {
		Collection<IMInterface> ifaces = new ArrayList<IMInterface>();
		// The checks for null or empty input must stay above the code below, which takes the first
		// element of both lists and would fail on empty ones.
		if ( vars_p == null || vars_p.isEmpty() ) {
			return ifaces;
		}
		
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		final AstController astCntrl = getAstControllerForProject();
		// The instance tree of every global declarations element is searched.
		final List<PElem> globalElem = astCntrl.getElem().stream().filter(e -> e instanceof AGlobalDeclarationsElem).collect(Collectors.toList());
		final List<IITNode> nodeRoots = globalElem.stream().map(e -> astCntrl.getDegeneratedInstanceTreeProxy().getITFor(e, true)).collect(Collectors.toList());
		// The finder is built once and reset for each variable, so the tree is searched once per
		// variable without creating a new finder.
		final ITVisitorNodeFinderBasedAstNode finder = new ITVisitorNodeFinderBasedAstNode((TextNode) vars_p.iterator().next(), true);
		
		for ( PVariable var : vars_p) {
			boolean found = false;
			for ( IITNode nodeRoot : nodeRoots ) {
				finder.reset();
				finder.setNodeOfInterest(var);
				nodeRoot.apply(finder);
				if ( !finder.getFoundNodeList().isEmpty() ) {
					found = true;
					break;
				}
			}
			if ( found ) {
				// Only the first found node is used, and all of its links are resolved; a link
				// that does not resolve adds a null interface.
				ifaces.addAll(finder.getFoundNodeList().iterator().next().getLinks().stream()
						.map( e -> resolver.resolve(_pasProject, e))
						.map( l -> l.getInterface())
						.collect(Collectors.toList()));	
	        }    
		}
		
		return ifaces;
	}
	
	public List<IMInterface> getLocatedGlobals() {
		Collection<PVariable> globals = getGlobals();
		Collection<PVariable> locGlobals = removeNotLocatedVars(globals);
		Collection<IMInterface> imGlobals = globalVarsToIMInterfaces(locGlobals);
		return new ArrayList<IMInterface>(imGlobals);
	}

	/**
	 * Go through the list of variables and remove the ones that have at least one error regarding syntax or semantic.
	 * @param vars_p 
	 * @param astCntrl_p 
	 * @return variables that have no errors. This list might be empty if all variables have errors.
	 */
	private Collection<PVariable> removeVarsWithErrors(Collection<PVariable> vars_p, AstController astCntrl_p) {
		Collection<PVariable> varsNoErr = new ArrayList<>();
		for ( PVariable var : vars_p ) {
			HalErrorListGUI errors = astCntrl_p.collectErrorsOnly(var);
			// A null error list counts as no errors.
			if ( errors != null  && !errors.getError().isEmpty() ) {
				continue;
			}
			varsNoErr.add(var);
		}
		return varsNoErr;
	}
	
	public List<IMInterface> getLocatedLocals(boolean removeStructureElements) {
		
		final AstController astCntrl = getAstControllerForProject();	
		//get all programs
		Collection<PElem> programElems = getProgramElems(astCntrl);
		
		//get domain objects for the located variables of these programs
		List<IMInterface> domainObjs = getLocatedVariablesFromProgramList(removeStructureElements, astCntrl, programElems);
		
		return domainObjs;
	}

	private List<IMInterface> getLocatedVariablesFromProgramList(boolean removeStructureElements, final AstController astCntrl, Collection<PElem> programElems) {
		ITVisitorLocatedVarPathFromCollector pathsGetter = new ITVisitorLocatedVarPathFromCollector(removeStructureElements, false);
		Collection<Collection<IITNode>> pathsToLocalVars = new ArrayList<Collection<IITNode>>();
		for ( PElem prog : programElems) {
			IITNode root = astCntrl.getDegeneratedInstanceTreeProxy().getITFor(prog, false);
			// The collector is reused, so it is reset before each program to keep paths from the
			// previous program out of the result.
			pathsGetter.reset(removeStructureElements, false);
			root.apply(pathsGetter);
			pathsToLocalVars.addAll(pathsGetter.getITPaths());
		}
		// The cast relies on pathsToDomainObjs returning an ArrayList.
		return (List<IMInterface>) pathsToDomainObjs(pathsToLocalVars, _pasProject.getModel());
	}

	/**
	 * @param astCtlr
	 * @return the subset of programs from the given astCtlr
	 */
	private Collection<PElem> getProgramElems(AstController astCtlr) {
		Collection<PElem> programElems = new ArrayList<PElem>();
		for ( PElem elem : astCtlr.getElem()) {
			if ( elem instanceof APouElem) {	
				APouElem pouElem = (APouElem) elem;
				if ( pouElem.getPou() instanceof AProgramPou ) {
					programElems.add(elem);
				}
			}
		}
		return programElems;
	}

	/**
	 * @return the right astController for the project. The project can be active or inactive. 
	 * For an inactive project the astController is built from the saved sources of the project.
	 */
	private AstController getAstControllerForProject() {
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
		// No controller means the project is inactive, so one is created against the library root.
		if ( astCntrl == null ) {
			//inactive project
			astCntrl = AstControllerFactory.getInstance().createAstControllerForInactiveProject(_pasProject.getModel(), Library.getInstance().getRootElement());
		} 
		// An inactive project controller is replaced by one built from the saved sources; this
		// also applies when one was returned above.
		if ( astCntrl instanceof InactiveProjectAstController ) {
			astCntrl = AccessHalUtility.getAstOfSavedSrcsFromProject(_pasProject, astCntrl);
		}
		return astCntrl;
	}
	
	/**
	 * @param globalVarName_p
	 * @return List<IMInterface> which contains all POUs that have global variable /globalVarName_p
	 * mentioned in the header VARs { ... Structure of Variables ...} 
	 */
	public List<IMInterface> getPrograms(String globalVarName_p) {
		ProgramsForExternalVarGetter progsGetter = new ProgramsForExternalVarGetter(globalVarName_p);
		AstController astCntrl = getAstControllerForProject();
		astCntrl.apply(progsGetter);
		
		Collection<AProgramPou> programElems = progsGetter.getPrograms();
		List<IMInterface> programs = new ArrayList<IMInterface>(programElems.size());
		for ( AProgramPou programElem : programElems ) {		
			//find pou in project
			String programName = programElem.getName().getText();
			IMInterface program = ProjectNavigation.getPOUByName(_pasProject.getModel(), programName);
			// Programs that cannot be found by name in the project are skipped.
			if ( program != null ) {
				programs.add(program);
			}
		}
	
		return programs;
	}
	
	/**
	 * The cost of this method lays in the creation of the AIfaceDataType datatype. If such a data type needs to be created then 
	 * the cost of constructing the type is involved---for parsing a data type.
	 * @param paths_p
	 * @param project_p
	 */
	private Collection<IMInterface> pathsToDomainObjs(Collection<Collection<IITNode>> paths_p, Project project_p) {
		Collection<IMInterface> ifaces = new ArrayList<IMInterface>();
		final IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();
		
		//used to cache the already computed types
		HashMap<IITNode, AIfaceDataType> typesMap = new HashMap<IITNode, AIfaceDataType>();
		
		for (Collection<IITNode> path : paths_p) {
			final IITNode lastNode = ITUtils.getLastNode(path);
			
			if ( typesMap.containsKey(lastNode) ) {
				//type already computed
				Link link = LogicUtils.itPathToLink(project_p, path);
				AIfaceDataType dataType = typesMap.get(lastNode) ;
				final IEC1131DomainObject iface = factory.createDomainObject(link, project_p, new ArrayList<IITNode>(path), dataType);
				// The cached type is passed in and also set again, so both objects use the same
				// type instance.
				iface.setDatatype(dataType);
				ifaces.add(iface);
			} else {
				Link link = LogicUtils.itPathToLink(project_p, path);
				final IEC1131DomainObject iface = factory.createDomainObject(link, project_p, new ArrayList<IITNode>(path));
				ifaces.add(iface);
				typesMap.put(lastNode, iface.getDatatype()); //caching
			}
		}
		return ifaces;
	}	

	private Collection<PVariable> removeNotLocatedVars(Collection<PVariable> vars_p) {
		Collection<PVariable> locVars = new ArrayList<PVariable>();
		for ( PVariable var : vars_p ) {
			// A variable counts as located when it has a location prefix.
			if ( var.getLocationPrefix() != null ) {
				locVars.add(var); //vars with location are added 
			}
		}
		return locVars;
	}
	


	

}
