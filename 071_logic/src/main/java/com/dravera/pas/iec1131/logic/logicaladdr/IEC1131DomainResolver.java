package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorLinkFromPathGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.osgi.util.NLS;

/**
 * Implementation of {@link ILinkResolver} for the IEC1131 domain.
 */
public class IEC1131DomainResolver implements ILinkResolver {
	/**
	 * <b>"1131:-"</b>
	 */
	public static final String LOCATOR_1131_PREFIX = "1131:-";
	public static final int LOCATOR_LENGHT = LOCATOR_1131_PREFIX.length();
	private static final String PATH_SPLIT_EXPRESSION = "\\.";
	// some constants used for removing the execution or PLC information of the logical address for address by display format.
	public static final String RTP = "RTP";
	private static final Pattern LINK_FROM_FQVN = Pattern
			.compile(String.format("prj::.*\\.[Ee]xec:.*\\.(?:.*\\.%s|task:[^\\.]*\\.|(var_global))(.*)", RTP),
					Pattern.CASE_INSENSITIVE);
	private static final Pattern PATH_FROM_USER_PRG_NAMESPACE = Pattern
			.compile("^(prj::)(.*)(\\.user_prg:)(VAR_GLOBAL|app:IEC61131):(.*)$", Pattern.CASE_INSENSITIVE);

	private static final Pattern BRACKETED_ARRAY_ELEMENT_PATTERN = Pattern.compile("\\[(\\d+(?:,\\d+)*)\\]");
	public static final String DOT = ".";
	private static final String IEC1131_NETWORK = "NETWORK.";
	private static final String IEC1131_HARDWARE = "Hardware configuration.";

	/**
	 *
	 * @param logAddr
	 *            The {@link Link} that is based to process the result.
	 * @return The logical adress without the leading head part, or
	 *         <code>null</code> if it is not of the IEC1131 domain or no
	 *         elements remain after removing the head.
	 */
	public static Link initialValidationAndHeadRemovalOfLogicalAddress(Link logAddr) {
		if (logAddr.getDomain() != Link.Domain.IEC1131) {
			return null;
		}
		// The head is removed first and the remaining elements are checked afterwards, so a link
		// made only of its head counts as invalid.
		Link newlogAddr = logAddr.removeHead();
		Link[] parts = newlogAddr.getElements();
		if (parts == null || parts.length == 0) {
			return null;
		}
		return newlogAddr;
	}

	@Override
	public Link.Domain getDomain() {
		return Link.Domain.IEC1131;
	}

	/**
	 * Resolves the link, rejecting var_in_out and var_temp variables.
	 */
	@Override
	public LinkResult resolve(IPasProject project, Link link) {
		return resolve(project, link, true);
	}

	/**
	 *
	 * @param project
	 *            the project
	 * @param link
	 *            the IEC 1131 spesific {@link Link} which will be resolved to
	 *            an interface domain object
	 * @param rejectVarInOutTemp
	 *            reject var_in_out and var_temp variables, and all of its
	 *            children.
	 * @return corresponding domain object {@link IMInterface}
	 */
	public LinkResult resolve(IPasProject project, Link link, boolean rejectVarInOutTemp) {

		// default return value
		LinkResult linkResult = new LinkResult(link);

		if (link == null) {
			return linkResult;
		}
		Project proj = project.getModel();

		AstController astCntrl = AstControllerFactory.getInstance().getAstController(proj);
		if (astCntrl != null) {
			Optional<IITNode> itNode = getITNodeRootForLink(project, link, astCntrl);
			// When the AST is available but no tree root is found, the result is an
			// unresolvable-address error and not the default empty result.
			if (!itNode.isPresent()) {
				return createUnresolvableAddressResult(project, link);
			}
			linkResult = getDomainObjectForMatchedNode(project, link, itNode.get(), null, rejectVarInOutTemp);
		} else if (!project.isActive()) {

			String displayableFormat = getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME,
					link);
			linkResult = new LinkResult(link,
					NLS.bind(ResourceMessages.LinkResolver_DataUnavailableError, displayableFormat));
		}
		return linkResult;

	}

	/**
	 * returns the root node in the instance tree from which a target node is
	 * searched using {@link ITVisitorNodeFinderBasedOnLink}
	 * 
	 * @param project
	 * @param link
	 * @param astCntrl
	 * @return tree root or <code>Optional.empty()</code> when no root is found
	 */
	public Optional<IITNode> getITNodeRootForLink(IPasProject project, Link link, AstController astCntrl,
			boolean includeExternal) {

		Optional<IITNode> nodeRoot = Optional.empty();

		if (astCntrl != null) {
			if (link.getDomain() == Link.Domain.IEC1131) {
				// Globals are looked up in the global declarations tree. Any other link names its
				// POU in element 1, so at least two elements are needed.
				if (!isGlobal(project, link)) {
					List<Link> elemlist = link.getElementsAsList();
					if (elemlist.size() > 1) { // has at least two elements
						String pouName = link.getElementsAsList().get(1).getInstance();
						// get POU node by POU name
						NamedPouGetter pouRootGetter = new NamedPouGetter(pouName);
						astCntrl.apply(pouRootGetter);

						// check if this is a library element
						PElem elemRoot = pouRootGetter.getNamedPouAsElem();

						if (elemRoot != null) {
							// we have the root, convert it to an instance tree
							// node
							nodeRoot = Optional.ofNullable(
									astCntrl.getDegeneratedInstanceTreeProxy().getITFor(elemRoot, includeExternal));
						} else {
							// maybe a library element
							AstController tempAstCntrl = new LibraryResolverAstCreator(project, pouName)
									.getAstController();
							PElem libElem = tempAstCntrl.getLibElemByName(pouName);

							if (libElem != null) {
								nodeRoot = Optional
										.ofNullable(tempAstCntrl.getDegeneratedInstanceTreeProxy().getITFor(libElem, includeExternal));
							}

						}
					}
				} else {
					// search all globals
					List<PElem> globalElem = astCntrl.getElem().stream().filter((e) -> e instanceof AGlobalDeclarationsElem)
							.collect(Collectors.toList());
					// Only the first global declarations element is used, and external
					// declarations are always included here. The list is assumed to be non-empty,
					// since get(0) throws on an empty list.
					nodeRoot = Optional.ofNullable(
							astCntrl.getDegeneratedInstanceTreeProxy().getITFor(globalElem.get(0), true));
				}
			}
		}
		return nodeRoot;
	}
	
	public Optional<IITNode> getITNodeRootForLink(IPasProject project, Link link, AstController astCntrl) {
		return getITNodeRootForLink(project, link, astCntrl, false);
	}

	/**
	 * @param project
	 * @param link
	 * @return error report of problem when trying to get an interface for a
	 *         link
	 */
	private LinkResult createUnresolvableAddressResult(IPasProject project, Link link) {
		String displayableFormat = getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, link);
		return new LinkResult(link, NLS.bind(ResourceMessages.LinkResolver_UnresolvableAddressError, displayableFormat));
	}

	/**
	 *
	 * @param project
	 * @param link
	 * @param itNode
	 *            root of Instance tree in which the node to be found for the
	 *            link is
	 * @param parentLink
	 *            to compose the whole address in case this is element of an
	 *            array
	 * @param rejectVarInOutTemp
	 *            reject var_in_out and var_temp variables, and all of its
	 *            children.
	 * @return result of searching instance tree and creating an interface from
	 *         found it node
	 */
	public LinkResult getDomainObjectForMatchedNode(IPasProject project, Link link, IITNode itNode, Link parentLink,
			boolean rejectVarInOutTemp) {
		ITVisitorNodeFinderBasedOnLink nodeFinder = new ITVisitorNodeFinderBasedOnLink(link);
		itNode.apply(nodeFinder);
		IITNode nodeFound = nodeFinder.getFoundNode();
		if (nodeFound != null) {
			if (checkFoundNodeIsAllowed(nodeFound, rejectVarInOutTemp)) {
				Link matchedTypedLink = changeLinkForParentsArrayIndex(parentLink, nodeFinder.getMatchedLink());

				IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();
				IMInterface iface = factory.createDomainObject(nodeFound, project.getModel(), matchedTypedLink,
						nodeFinder.geLastVarOnMatchedPath());
				return new LinkResult(link, iface);
			} else {
				return createUnresolvableAddressResult(project, link);
			}

		} else {
			return createUnresolvableAddressResult(project, link);
		}
	}

	private Link changeLinkForParentsArrayIndex(Link parentLink, Link matchedTypedLink) {

		// For an array element, the matched link's tail is appended to the parent's typed link so
		// that the parent's array index is kept. Without a typed parent, the matched link is
		// returned unchanged.
		if (parentLink != null && parentLink.hasType()) {
			Link tail = matchedTypedLink.getTail();
			LinkBuilder lb = new LinkBuilder(parentLink);
			lb.add(tail);
			matchedTypedLink = lb.toLink();
		}
		return matchedTypedLink;
	}

	/**
	 * @param nodeFound
	 * @param rejectVarInOutTemp
	 *            set true to reject var_in_out and var_temp variables
	 * @return <code>true</code> if subtree of nodeFound can be searched for a
	 *         binding, otherwise <code>false</code>
	 */
	private boolean checkFoundNodeIsAllowed(IITNode nodeFound, boolean rejectVarInOutTemp) {
		Node astNode = nodeFound.getASTNode();
		if (astNode != null) {
			// 1. check if root node of found node has error
			if (astNode instanceof TextNode
					&& Utilities.containsErrorOfSeverityThisNodeOnly((TextNode) astNode, ErrorCodes.Severity.ERROR)) {
				return false;
			}

			// 2. check if found node is child of var_in_out or var_temp node,
			// if rejectVarInOutTemp = true
			if (rejectVarInOutTemp) {
				PVariable containingVar = Utilities.reverseUpToContainingPVariable(astNode);
				if (containingVar != null) {
					VarContextGetter vcg = new VarContextGetter();
					// The declaration kind (in_out, temp) is read from the parent of the enclosing
					// variable, because the variable node alone does not carry it.
					containingVar.parent().apply(vcg);
					if (vcg.isInOutVariable() || vcg.isTempVariable()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private boolean isGlobal(IPasProject pasProject, Link link) {
		// Relies on the first element after the domain being named VAR_GLOBAL, ignoring case, for
		// global links.
		return link.removeDomain().getHead().getInstance().equalsIgnoreCase("VAR_GLOBAL");
	}

	@Override
	public List<LinkResult> resolve(IPasProject project, List<Link> links) {
		List<LinkResult> results = new ArrayList<>(links.size());
		for (Link link : links) {
			results.add(resolve(project, link));
		}
		return results;
	}

	/**
	 * Delegates to {@link IEC1131LinkNameSpaceProvider}.
	 */
	@Override
	public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, Link link) {
		return new IEC1131LinkNameSpaceProvider().getDisplayableFormat(project, format, link);
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format,
			String namespace) {
		String path = namespace;
		switch (format) {
		case GEN_NAMESPACE_NAME:
			/*
			 * if cs.global IEC 61131-3 then it is global if not, then it is IEC
			 * 61131-3 app namespace
			 */
			path = path.substring(path.indexOf('.') + 1);
			//$FALL-THROUGH$
		case GEN_NAMESPACE_NAME_NO_PROJ:
			// Only the global-variables prefix or the Application and POUs prefixes are accepted.
			// Any other display text yields null rather than a guessed link.
			if (path.startsWith(ResourceMessages.GLOBAL_VARIABLES)) {
				path = path.replace(ResourceMessages.GLOBAL_VARIABLES, "VAR_GLOBAL");
			} else if (path.startsWith(ResourceMessages.PAS_CONSTANT_Application)) {
				path = path.substring(path.indexOf('.') + 1);
				if (path.startsWith(ResourceMessages.POUS_FOLDER)) {
					path = path.substring(path.indexOf('.') + 1);
				} else {
					return null;
				}
			} else {
				return null;
			}
			//$FALL-THROUGH$
		case INSTANCE_PATH:
			// A leading RTP marker is stripped before the path is split. For example, "RTPx.y"
			// becomes "x.y".
			if (path.startsWith(RTP)) {
				path = path.substring(RTP.length());
			}
			return toLink(path);
		case VW_IPATH:
			return getLinkFromDisplayableFormat(project, path);
		case LINK_FROM_FQVN:
		case PASSERVER_TEST:
			Matcher matcher = LINK_FROM_FQVN.matcher(path);
			if (matcher.matches()) {
				// Group 1 is set only by the "(var_global)" alternative. In that case the path
				// becomes "var_global:var_global/" followed by the rest, the same prefix form that
				// the USER_PRG case builds. Otherwise group 2 holds the part after the RTP or task
				// segment.
				path = matcher.group(1);
				if (path == null) {
					path = matcher.group(2);
				} else {
					path = path.replace(":", "");
					path = path + ":" + path + "/" + matcher.group(2);
				}
				// A purely numeric segment such as ".3." is treated as an array index. In that
				// case the link is built by walking the instance tree with the path, rather than
				// by plain splitting, so that typed elements are matched.
				if (path.matches(".*\\.\\d+\\..*|.*\\.\\d+$")) { // check if there is a
												// numeric array index
					Optional<IITNode> itRoot = getITNodeRootForPath(project, path);
					if (itRoot.isPresent()) {
						// The global tree is found using the VAR_GLOBAL prefix, but the path
						// walker must be given the path without that first segment.
						if (path.toUpperCase().startsWith("VAR_GLOBAL")) {
							path = path.substring(path.indexOf(".") + 1);
						}
						ITVisitorLinkFromPathGetter nodeByPathFinder = new ITVisitorLinkFromPathGetter(path);
						itRoot.get().apply(nodeByPathFinder);
						return nodeByPathFinder.getMatchedLink();
					}
				}
				return toLink(path);
			}
			return null;
		case USER_PRG:
			Matcher m = PATH_FROM_USER_PRG_NAMESPACE.matcher(path);
			if (m.matches()) {
				String projectName = m.group(2);
				// The namespace is accepted only when its project part matches the current project
				// name, ignoring case. Otherwise the method falls through to return null.
				if (project.getModel().getName().equalsIgnoreCase(projectName)) {
					String instancePath = m.group(5);
					boolean isGlobal = "VAR_GLOBAL".equalsIgnoreCase(m.group(4));
					if (isGlobal) {
						instancePath = new StringBuilder().append("VAR_GLOBAL:VAR_GLOBAL/").append(instancePath)
								.toString();
					}
					return toLink(instancePath);
				}
			}
			break;
		default:
			// not supported namespace format
			return null;
		}
		return null;
	}

	/**
	 * @param project
	 * @param path
	 * @return Tree root of instance tree for given path or
	 *         <code>Optional.empty()</code> if none is found
	 */
	public Optional<IITNode> getITNodeRootForPath(IPasProject project, String path) {
		Project proj = project.getModel();

		AstController astCntrl = AstControllerFactory.getInstance().getAstController(proj);

		Optional<IITNode> nodeRoot = Optional.empty();

		if (astCntrl != null) {
			if (path.toUpperCase().startsWith("VAR_GLOBAL")) {
				// get all globals
				List<PElem> globalElem = astCntrl.getElem().stream().filter((e) -> e instanceof AGlobalDeclarationsElem)
						.collect(Collectors.toList());
				// create instance tree from global elements
				nodeRoot = Optional
						.ofNullable(astCntrl.getDegeneratedInstanceTreeProxy().getITFor(globalElem.get(0), true));
			} else {
				// get POU node by POU name prefix in path
				String pouName = path.split(PATH_SPLIT_EXPRESSION)[0];
				NamedPouGetter pouRootGetter = new NamedPouGetter(pouName);
				astCntrl.apply(pouRootGetter);

				// check if this is a library element
				PElem elemRoot = pouRootGetter.getNamedPouAsElem();

				if (elemRoot != null) {
					// we have the root, convert it to an instance tree node
					nodeRoot = Optional.ofNullable(astCntrl.getDegeneratedInstanceTreeProxy().getITFor(elemRoot, false));
				} else {
					// maybe a library element
					AstController tempAstCntrl = new LibraryResolverAstCreator(project, pouName).getAstController();
					PElem libElem = tempAstCntrl.getLibElemByName(pouName);
					if (libElem != null) {
						nodeRoot = Optional.ofNullable(tempAstCntrl.getDegeneratedInstanceTreeProxy().getITFor(libElem, false));
					}

				}
			}
		}
		return nodeRoot;
	}

	public IMInterface getParent(Link link, Project proj) {

		Link logAddr = initialValidationAndHeadRemovalOfLogicalAddress(link);
		if (logAddr == null) {
			return null;
		}

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
		// The parent of an array element is the link with its last element removed.
		if (logAddr.isArrayElement()) {
			return resolve(pasProject, link.removeTail()).getInterface();
		}

		// since it is not arrayElement method continues to check if it is struct element
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(proj);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
		Optional<IITNode> itNodeRoot = this.getITNodeRootForLink(project, link, astCntrl);
		if (!itNodeRoot.isPresent()) {
			return null;
		}
		ITVisitorNodeFinderBasedOnLink nodeFinder = new ITVisitorNodeFinderBasedOnLink(link);
		itNodeRoot.get().apply(nodeFinder);
		IITNode node = nodeFinder.getFoundNode();
		if (node != null) {
			Node astNode = node.getASTNode();
			if (astNode != null) {
				// Struct members, whether array, user-type or simple, also have the struct as
				// their parent, found by removing the last element. Any other node has no
				// resolvable parent here, so the method returns null.
				if (astNode instanceof AArrayType && astNode.parent() instanceof AArrayStructElementDeclaration
						|| (astNode instanceof AUserType
								&& astNode.parent() instanceof AUserTypeStructElementDeclaration)
						|| (astNode instanceof ASimpleStructElementDeclaration)) {
					return resolve(pasProject, link.removeTail()).getInterface();
				}
			}
		}
		return null;
	}

    public Collection<IMInterface> getChildren(Link address, Project proj) {

    	Link logAddr = initialValidationAndHeadRemovalOfLogicalAddress(address);
    	Collection<IMInterface> children = new ArrayList<>();
    	if (logAddr == null) {
    	    return Collections.emptyList();
    	}
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(proj);
        // check first if interface  is of elementary type, because, if yes, then it may not have children.
        String type = address.getType();
        // Elementary-type instances can have no children, so the tree search is skipped for them.
        if (type != null && astCntrl != null) { // type may be null
        	if (astCntrl.getLibManager().getElementaryTypesLib().isElementaryTypeInstance(type)) {
        		return Collections.emptyList();
        	}
        }

        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(proj);
        Optional<IITNode> itNodeRoot = this.getITNodeRootForLink(project, address, astCntrl);
        if (itNodeRoot.isPresent()) {
            // search in instance tree the node represented by argument address
            ITVisitorNodeFinderBasedOnLink nodeFinder = new ITVisitorNodeFinderBasedOnLink(address);
            itNodeRoot.get().apply(nodeFinder);

            IITNode parentNode = nodeFinder.getFoundNode();
            if (parentNode != null) {
                // collect children interfaces
                ChildIMInterfaceCollector childCollector =new ChildIMInterfaceCollector(project, parentNode, address, astCntrl);
                parentNode.apply(childCollector);
                children = childCollector.getChildren();
            }
        }
        return children;
    }

    private Link getLinkFromDisplayableFormat(IPasProject project, String path) {

	if (path.startsWith(IEC1131_NETWORK)) {
	    /*
	     * this code cuts the leading IEC 61131-3 network path parts
	     */
	    for (int i = 0; i <= 3; i++) {
		path = path.substring(path.indexOf(DOT) + 1);
		if (path.startsWith(RTP)) {
		    path = path.substring(3);
		}
	    }
	    // a path without further parts is treated as a global variable
	    if (path.indexOf(DOT) == -1) {
		path = "VAR_GLOBAL" + DOT + path;
	    }
	    return toLink(path);
	} else if (path.startsWith(IEC1131_HARDWARE)) {
	    /*
	     * this code cuts the leading hardware configuration path parts
	     */
	    for (int i = 0; i <= 4; i++) {
		path = path.substring(path.indexOf(DOT) + 1);
		if (path.startsWith(RTP)) {
		    path = path.substring(3);
		}
	    }
	    return toLink(path);
	}

	return null;
    }

    /**
     * Splits the path on dots and turns each segment into one instance element. A segment with
     * bracketed indices yields its name and then one element per bracket group, without the
     * brackets. For example, "a[1][2,3]" gives "a", "1" and "2,3". A leading "VAR_GLOBAL" segment
     * is also given the type "VAR_GLOBAL", which isGlobal and the global search branches rely on.
     */
    private Link toLink(String path) {
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
		int index = 0;
		for (String instance : path.split(PATH_SPLIT_EXPRESSION)) {
			Matcher matcher = BRACKETED_ARRAY_ELEMENT_PATTERN.matcher(instance);
			boolean firstMatch = true;
			boolean bracketedArrayIndexedMatch = false;
			while (matcher.find()) {
				bracketedArrayIndexedMatch = true;
				if (firstMatch) {
					// The text before the first bracket is the variable name, and it is added only
					// once per segment.
					builder.addInstance(instance.substring(0, matcher.start()));
					firstMatch = false;
				}
				builder.addInstance(matcher.group().replaceAll("\\[", "").replaceAll("\\]", ""));
			}
			if (!bracketedArrayIndexedMatch) {
				builder.addInstance(instance);
				// Only the first segment is typed, so a later segment named VAR_GLOBAL stays a
				// plain instance.
				if (index == 0 && instance.equalsIgnoreCase("VAR_GLOBAL")) {
					builder.addType("VAR_GLOBAL");
				}
			}
			index++;
		}
		return builder.toLink();
    }

}
