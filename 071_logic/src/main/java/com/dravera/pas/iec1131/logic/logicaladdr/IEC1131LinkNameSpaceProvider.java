package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderForPOUNodes;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathToCollector;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/**
 * A NameSpace provider which returns the various views of the
 * display name of the given <code>link</code>
 */
@SuppressWarnings({ "restriction" })
public class IEC1131LinkNameSpaceProvider {

	/** The pas namespace centre portion of name space {@value} Constant */
	public static final String PAS_NAMESPACE_CENTRE = ".user_prg:app:IEC61131:"; //$NON-NLS-1$

	/** The global pas namespace centre portion of name space {@value} Constant */
	public static final String GLOBAL_PAS_NAMESPACE_CENTRE = ".user_prg:var_global:"; //$NON-NLS-1$

	/** The name space prefix which represents runtime project {@value} Constant */
	public static final String RT_NAMESPACE_PREFIX = "prj::"; //$NON-NLS-1$

	/** The RTP keyword {@value} */
	public static final String RTP = "RTP"; //$NON-NLS-1$

	/** The keyword for DOT {@value} */
	public static final String DOT = "."; //$NON-NLS-1$

	/** The CLOSE_ARRAY {@value} */
	private static final String CLOSE_ARRAY = "]"; //$NON-NLS-1$

	/** The OPEN_ARRAY {@value} */
	private static final String OPEN_ARRAY = "["; //$NON-NLS-1$

	/** The _stResource {@value} */
	private static final String _ST_RESOURCE = "_stResource"; //$NON-NLS-1$

	/** The _fsResource {@value} */
	private static final String _FS_RESOURCE = "_fsResource"; //$NON-NLS-1$

	/** The NETWORK {@value} */
	private static final String NETWORK = "NETWORK"; //$NON-NLS-1$

	/** The _st_resource var global {@value} */
	private static final String _ST_RESOURCE_VAR_GLOBAL = "_stResource.var_global."; //$NON-NLS-1$

	/** The _st_resource task { @value } */
	private static final String _ST_RESOURCE_TASK = "_stResource.task:"; //$NON-NLS-1$

	/** The _FS_RESOURCE_VAR_GLOBAL {@value} */
	private static final String _FS_RESOURCE_VAR_GLOBAL = "_fsResource.var_global."; //$NON-NLS-1$

	/** The _FS_RESOURCE_TASK {@value} */
	private static final String _FS_RESOURCE_TASK = "_fsResource.task:"; //$NON-NLS-1$

	/** The exec {@value} */
	private static final String EXEC = ".exec:"; //$NON-NLS-1$

	/** The PRJ {@value} */
	private static final String PRJ = RT_NAMESPACE_PREFIX;

	/** The Empty String */
	private static final String EMPTY = ""; //$NON-NLS-1$

	// Builds one view of the link's display name; the link's head is dropped first, so every
	// branch below sees the link without its outer element.
	public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format,
			Link link) {

		StringBuilder builder = new StringBuilder();

		// Remove head
		link = link.removeHead();

		switch (format) {

	    // Deliberately falls through into the next case so the project name and a dot prefix the
	    // same application or global-variables part.
	    case GEN_NAMESPACE_NAME:
	    	builder.append(project.getName());
			builder.append(DOT);

	    // For a global link (head "VAR_GLOBAL") this writes the global-variables label, otherwise
	    // application and POU folder labels, each followed by a dot.
	    case GEN_NAMESPACE_NAME_NO_PROJ: {
	    	if (isGlobal(project, link)) {
	    		builder.append(ResourceMessages.GLOBAL_VARIABLES);
	    	} else {
				builder.append(com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.PAS_CONSTANT_Application);
				builder.append(DOT);
				builder.append(com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER);
	    	}
			builder.append(DOT);
			break;
	    }

		case USER_PRG: {
			String nameSpace = generatePasNamespace(link, project);
			builder.append(nameSpace);
			break;
		}

		// Only local paths get the "RTP" prefix, which is joined to the instance path below with
		// no dot in between.
		case RTP_INSTANCE_PATH: {

			if (!isGlobal(project, link)) {
				builder.append(RTP);
			}
			break;
		}

		case FQVN:
			return getFullyQualifiedVariableName(project, link);

		case VW_IPATH:
			return getVWInstancePath(project, link);

		case VAR_AND_TYPE_MAPPING:
			return getVarAndTypeForMapping(project, link);

		case VAR_AND_TYPE_DIAG:
			return getVarAndTypeForDiag(project, link);

		case DIAG_PATH_TYPE:
			return getTypePathForDiag(project, link);

		case DIAG_PATH_INSTANCE:
			return getInstancePathForDiag(project, link);

        // Returns the link without its tail types, straight from its own string form.
        case CONSISTENT_LANG_INDEPENDENT:
            return link.removeTailTypes().toString();

		default:
			break;
		}

		// Reached by the cases that break; the instance path is appended after whatever prefix the
		// case wrote.
		builder.append(getInstancePath(project, link));

		return builder.toString();
	}

	/**
	 * Generating the pas namespace for given <code>link</code>
	 *
	 * @param link
	 *            of {@link POU}
	 * @return name space string
	 */
	public String generatePasNamespace(Link link, IPasProject pasProject) {

		// Example: model "simple_0" with a local link gives
		// "prj::simple_0.user_prg:app:IEC61131:".
		String pasNamespace = RT_NAMESPACE_PREFIX
				+ pasProject.getModel().getName();

		if (isGlobal(pasProject, link)) {

			pasNamespace = pasNamespace + GLOBAL_PAS_NAMESPACE_CENTRE;

		} else {

			pasNamespace = pasNamespace + PAS_NAMESPACE_CENTRE;
		}

		return pasNamespace;
	}

	public String getInstancePathForDiag(IPasProject project, Link link){

		return getProtectedInstancePath(project, link);
	}

	private String getVarAndTypeForDiag(IPasProject project, Link link) {
		StringBuilder builder = new StringBuilder();

		// The head is dropped here as well, on top of the removal done by the caller; the type
		// still comes from the link as passed.
		String iPath = getInstancePath(project,link.removeHead());

		String varName = iPath;
		String varType= link.getType();

		builder.append(varName);
		builder.append(" : "); //$NON-NLS-1$
		builder.append(varType);

		return builder.toString();
	}

	private String getVarAndTypeForMapping(IPasProject project, Link link) {

		// Everything up to and including the first dot is cut, so "Prog.Var : INT" becomes "Var :
		// INT"; with no dot, indexOf gives -1 and the whole string is kept.
		String displayName = getInstancePath(project, link) + " : " + link.getType(); //$NON-NLS-1$
		displayName = displayName.substring(displayName.indexOf('.') + 1, displayName.length());

		return displayName;
	}

	private String getInstancePath(IPasProject project, Link link) {

		StringBuilder builder = new StringBuilder();

		if (isGlobal(project, link)) {

			// Remove VAR_GLOBAL
			link = link.removeHead();
		}

		// Elements are joined by dots; an array element is moved into brackets after its owner.
		List<Link> elems = link.getElementsAsList();
		int i = 0;

		for (Link elem : elems) {

			if (i > 0) {

				builder.append(DOT);
			}

			builder.append(elem.getInstance());
			if (elem.isArrayElement()) {
				// The index just appended is wrapped in brackets: "Arr.3" becomes "Arr[3]". This
				// relies on a dot being present, so an array element must never be the first
				// element.
				int idx = builder.lastIndexOf(DOT); // swap index to build name

				StringBuilder newRes = new StringBuilder(builder.substring(0, idx) + OPEN_ARRAY);
				newRes.append(builder.substring(idx + 1));
				newRes.append(CLOSE_ARRAY);
				builder = newRes;
			}

			i++;
		}

		return builder.toString();
	}

	/**
	 * @param pasProject
	 *
	 * @return true if the <code>link</code> is global.
	 */
	private boolean isGlobal(IPasProject pasProject, Link link) {

		// A link is global when its head instance is "VAR_GLOBAL", in any letter case; the project
		// argument is not used.
		return link.getHead().getInstance().equalsIgnoreCase("VAR_GLOBAL"); //$NON-NLS-1$
	}

	/**
	 * The instance path prefix to access global variables in RT presentation is the following:
	 * <ul>
	 *		<li><code>NETWORK.pscNetwork.pscNetwork_stResource.var_global.4096.Var1;</code></li>
	 *		<li><code>NETWORK.pscNetwork.pscNetwork_fsResource.var_global.4352.Var1.Element;</code></li>
	 * </ul>
	 *
	 * An instance path of an IEC 1131 local variable consists of a network, <code>pscNetwork</code>, followed by a device,
	 * <code>.pscNetwork_stResource</code>, followed by an IEC 1131 task, followed by an IEC 1131 program,
	 * followed by an IEC 1131 instance, followed by an IEC 1131 component, EG:
	 *
	 * <ul>
	 *		<li><code>NETWORK.pscNetwork.pscNetwork_stResource.ThisTask.ThisProgram.ThisInstance.ThisComponent;</code></li>
	 *		<li><code>NETWORK.pscNetwork.pscNetwork_fsResource.ThatTask.ThatProgram.ThatInstance.ThatComponent.BOOL;</code></li>
	 * </ul>
	 *
	 *  Fully Qualified Variable Name for IEC1131 can have the following forms:
	 *  <br><br>
	 *	Local Variable<br>
	 *	      prj::simple_0.exec:psc1_stResource.task:st_01.RTPPLC1.Segment;<br>
	 *	      prj::simple_0.exec:psc1_stResource.task:st_01.RTPPLC1;<br>
	 *	      prj::simple_0.exec:psc1_stResource.task:st_01.RTPPLC1.child_in[2];<br>
	 *	<br><br>
	 *	Global Variable<br>
	 *	      prj::simple_0.exec:psc1_stResource.var_global.MyGlobal.MyGlobal2.Operation2;<br>
	 *	      prj::simple_0.exec:psc1_stResource.var_global.MyGlobal.MyGlobal2;<br>
	 *	      prj::simple_0.exec:psc1_stResource.var_global.MyGlobal;<br>
	 *
	 * @param project IEC1131 Project
	 * @param link Prepared Link
	 * @return The fully qualified variable name or null.
	 */
	private String getFullyQualifiedVariableName(IPasProject project, Link link) {

		StringBuilder fqvn = new StringBuilder();
		boolean isGlobal = isGlobal(project, link);
		Task task=null;

		if (isGlobal) {

			link = link.removeHead();
			// For globals the element after VAR_GLOBAL names the global, and it is used to find
			// the owning task.
			task = DeploymentUtilities.findTaskForGlobal(project, link.getHead().getInstance());
		}
		else{
			// For locals the task is looked up from a link holding only the head (the POU).
			Link pouLink=new LinkBuilder(Link.Domain.IEC1131).add(link.getHead()).toLink();
			task = DeploymentUtilities.getDeployedLeafTask(project, pouLink);
		}

		// When no deployed task is found, the whole name is null and the callers must handle that.
		if(task==null){
			return null;
		}

		fqvn.append(RT_NAMESPACE_PREFIX);
		fqvn.append(project.getModel().getName()+EXEC);
		fqvn.append(task.getDevice().getName());

		if (task.isIsFS())
		{
			if (!isGlobal) {

				fqvn.append(_FS_RESOURCE_TASK);
			}
			else {

				fqvn.append(_FS_RESOURCE_VAR_GLOBAL);
			}
		}
		else
		{
			if (!isGlobal) { // Local

				fqvn.append(_ST_RESOURCE_TASK);
			}
			else {  // Global

				fqvn.append(_ST_RESOURCE_VAR_GLOBAL);
			}
		}

		// Globals have no task segment; locals get the task name followed by a dot.
		if (!isGlobal) {// Local

			fqvn.append(task.getName()+DOT);
		}

		List<Link> elems = link.getElementsAsList();
		int i = 0;
		for (Link l : elems) {

			// Only the first local element gets "RTP" in front, for example "RTPPLC1".
			if (i == 0 && !isGlobal) {

				fqvn.append(RTP);
			}

			fqvn.append(l.getInstance());

			if(i!=elems.size()-1){
				fqvn.append(DOT);
			}

			i++;
		}

		// Commas inside element instances, such as multi-dimensional indices, are turned into
		// dots.
		return fqvn.toString().replaceAll(",", DOT); //$NON-NLS-1$
	}

	private String getVWInstancePath(IPasProject project, Link link) {

		StringBuilder iPaths = new StringBuilder();

	// The same task lookup as for the fully qualified name; null is returned when the task is not
	// deployed.
	final boolean isGlobal = isGlobal(project, link);
		Task task = null;

		if (isGlobal)
		{
			link = link.removeHead();
			task = DeploymentUtilities.findTaskForGlobal(project, link.getHead().getInstance());
		} else {

			Link pouLink = new LinkBuilder(Link.Domain.IEC1131).add(link.getHead()).toLink();
			task = DeploymentUtilities.getDeployedLeafTask(project, pouLink);
		}

		if (task == null) {

			return null;
		}

		// Generate network
		iPaths.append(NETWORK + DOT);
		// Example: device "pscNetwork" on a safety task gives
		// "NETWORK.pscNetwork.pscNetwork_fsResource.".
		iPaths.append(task.getDevice().getName() + DOT);

		if (task.isIsFS()) {

			iPaths.append(task.getDevice().getName() + _FS_RESOURCE + DOT);
		} else {

			iPaths.append(task.getDevice().getName() + _ST_RESOURCE + DOT);
		}

		if (!isGlobal) {// Local

			iPaths.append(task.getName() + DOT);
		}

		List<Link> elems = link.getElementsAsList();
		int i = 0;

		for (Link l : elems) {

			boolean terminateAlgorithm = false;

			// For locals the first element never takes part in array handling and only gets the
			// RTP prefix.
			if (i == 0) {

				if (!isGlobal) {
					// Local
					iPaths.append(RTP + l.getInstance() + DOT);
				} else {

					// When the next element is an array index, the two are merged into
					// "Name[idx]." and the loop stops, so any elements after the first array index
					// are left out.
					if (elems.size() > i + 1 && elems.get(i + 1).isArrayElement()) {

						// Change the output for Arrays
						iPaths.append(l.getInstance() + OPEN_ARRAY + elems.get(i + 1).getInstance() + CLOSE_ARRAY + DOT);
						terminateAlgorithm = true;
					} else {

						iPaths.append(l.getInstance() + DOT);
					}
				}
			} else {

				if (elems.size() > i + 1 && elems.get(i + 1).isArrayElement()) {

					// Change the output for Arrays
					iPaths.append(l.getInstance() + OPEN_ARRAY + elems.get(i + 1).getInstance() + CLOSE_ARRAY + DOT);
					terminateAlgorithm = true;
				} else {

					iPaths.append(l.getInstance() + DOT);
				}
			}

			if (terminateAlgorithm) {
				break;
			}

			i++;
		}

		// The result always ends with a dot.
		return iPaths.toString();

	}

	private String getTypePathForDiag(IPasProject project, Link link){

		String type = link.getHead().getType();

		Program p = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), type);

		boolean protectedPath=false;;

		// The type path is protected only when the head's POU is hidden and has a certify
		// property.
		if(p!=null && p.isHidden() && p.getCertifyProperty()!=null){

			protectedPath = true;
		}

		if(!protectedPath){

			// The path is not protected yet.
			return getInstancePath(project, link);

		}

		return getProtectedTypePath(project, link, p);
	}

	private String getProtectedInstancePath(IPasProject project, Link link){

		StringBuilder builder = new StringBuilder();

		if (isGlobal(project, link)) {

			// Remove VAR_GLOBAL
			link = link.removeHead();
		}

		List<Link> elems = link.getElementsAsList();
		int i = 0;

		boolean stop = false;

		for (Link elem : elems) {

			if (i > 0) {

				builder.append(DOT);
			}

			String type = elem.getType();

			Program p = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), type);

			// The path is cut after the first element whose type is a certified POU, so nothing
			// below it is shown.
			if(p!=null && p.getCertifyProperty()!=null){

				// Is a hidden POU
				builder.append(elem.getInstance());

				stop = true;

			}else{

				// Is not a hidden one or is a Data Type
				builder.append(elem.getInstance());
			}

			i++;

			if(stop){

				break;
			}
		}

		String res = builder.toString();

		// This tests the last element kept, so the bracket swap follows where the loop stopped,
		// and it needs an owner element before it.
		if (i > 1 && elems.get(i - 1).isArrayElement()) {
			int idx = res.lastIndexOf(DOT); // swap index to build name

			StringBuilder newRes = new StringBuilder(res.substring(0, idx) + OPEN_ARRAY);
			newRes.append(res.substring(idx + 1));
			newRes.append(CLOSE_ARRAY);
			res = newRes.toString();
		}

		return res;
	}

	private String getProtectedTypePath(IPasProject project, Link link, Program p){

		String res = ""; //$NON-NLS-1$

		if(p.isInLibrary()){

			// Get the POU who has declared the Declared In element.
			res = getLibraryElementName(project, link, p);

		}else{

			// Get the POU declared in the project for POUs
			res = getFirstNonHiddenCallingPou(p);
		}

		return res;
	}

    /**
     * Returns the name of the pou element in the library,
     * where the pou <code>p</code> is contained. If a pou has
     * multiple levels of protected pous, then the name of
     * the top level pou is stored in the library; otherwise,
     * the name of <code>p</code> is stored in the library.
     * Also, if a pou is also added in a parent project, then
     * the name of the pou element in project reference
     * library is returned.
     *
     * Note: If a pou is in library, then only top level
     * pou's name gets stored in library.
     * e.g.: If a pou "A" has three levels of pous with names
     * "B", "C", "D" , then "A" is stored in library.
     * @param p
     * @return the library element name.
     */
    private static String getLibraryElementName(IPasProject project, Link link, Program p){

        // POU's are checked for existence in libaries referenced in following order:
        // 1. Top most pou is checked in current project library.
        // 2. Top most pou is checked in Project Reference library.
        // If any one matches, then return the library element name,
        // else return the display name of the top most pou.

        Link[] path = link.getElements();

        String pouName = null;

        // Get the top most pou from the MLINK
        Program topPou = p;
        // Walks from the deepest element upward for as long as each element names a READ_CERTIFY
        // program; the last such program found is the top POU.
        for (int index = path.length-1; index >= 0; index--) {

            Program pou = ProjectNavigation.getPOUOrTypeFromName(project.getModel(), path[index].getInstance());

            if (pou instanceof Program) {

                if (pou.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY) {

                    topPou = pou;
                } else {

                    break;
                }
            } else {

                break;
            }
        }

        // Go through the libraries searching for a matching top pou "topPou"
        IProject eclipseProject = project.getEclipseProject();
        // Get current project library.
        Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject);

        if (projectLib != null) {

            // The project library is checked first, and the referenced library only when this
            // gives no name.
            pouName = getPouFromLibraryByName(projectLib, topPou.getName());
        }

        if (pouName == null) {

            // Get project reference library
            Library systemLib = LibraryManagement.getDefault().getLibraryManager()
                    .getProjectReferencedLibrary(eclipseProject);

            if (systemLib != null) {

            	pouName = getPouFromLibraryByName(systemLib, topPou.getName());
            }
        }

        // When no library holds the top POU, its display name is used.
        return pouName != null ? pouName : topPou.getDisplayName();
    }

	/**
	 * Returns the Pou Element Name, if <code>pouName</code> matches
	 * any Pou.
	 *
	 * @param projectLib
	 * @param pouName
	 * @return the library element name, or null if no pou matches
	 */
	private static String getPouFromLibraryByName(Library projectLib, String pouName) {

		// Approach 1: Search for pou itself
		List<LibraryElement> libElementList = projectLib.getElementById(pouName);

		// A direct element id match returns the queried name itself, not the element name.
		if (libElementList != null && !libElementList.isEmpty()) {

			return pouName;
		}

		List<EObject> content;

		// Approach 2: Find pou restricted by content
		for (LibraryElement element : projectLib.getElements()) {

			content = element.getContent();

			if (content != null) {

				for (EObject root : content) {

					if (root instanceof Program) {
						Program program = (Program) root;
						// Matching by program name ignores case, unlike the id lookup above it.
						if (program.getName().equalsIgnoreCase(pouName)) {

							return element.getElementName();
						}
					}
				}
			}
		}

	 	return null;
	}

	/**
	 * @param pou
	 * @return 	The name of the first non-hidden pou on the instance path in the pou instance case,
	 * 			else the display name of the <code>pou</code>.
	 */
	private static String getFirstNonHiddenCallingPou(Program pou){

		String name = ""; //$NON-NLS-1$

		// Any failure in the tree walk, such as an empty finder or path result, drops back to the
		// display name.
		try {

			name = pou.getDisplayName();

			if (pou instanceof POU) {

				// We have to search for the RTPUU path to pou in this project.
				AstController ast = AccessHalUtility.getInstance().getASTController(pou.getProject());
				PElem elem = ast.getElemById(pou.getId());

				IITNode root = ast.getDegeneratedInstanceTreeProxy().getITFor(ast.getAstRoot(), false);

				ITVisitorNodeFinderForPOUNodes nodeFinder = new ITVisitorNodeFinderForPOUNodes(ast);
				nodeFinder.setPathForFindingNode(elem);

				root.apply(nodeFinder);

				// Only the first found instance node and the first collected path are used.
				IITNode instNode = nodeFinder.getFoundNodeList().iterator().next();
				ITVisitorPathToCollector pathCollector = new ITVisitorPathToCollector(root);
				instNode.applyUp(pathCollector);

				// Retrieve the RTPUU path
				Collection<ArrayList<IITNode>> paths = pathCollector.getPaths();
				ArrayList<IITNode> path = paths.iterator().next();

				// The path is read from its end backward; the first program that is not hidden
				// gives the name.
				for (int idx = path.size() - 1; idx >= 0; idx--) {

					IITNode node = path.get(idx);

					Program p = ProjectNavigation.getPOUOrTypeFromName(pou.getProject(), node.getDataType());

					if (p != null && !p.isHidden()) {

						return p.getName();
					}
				}
			}
		} catch (Exception e) {

			// Do nothing, return pou's displayname
		}

		return name;
	}
}
