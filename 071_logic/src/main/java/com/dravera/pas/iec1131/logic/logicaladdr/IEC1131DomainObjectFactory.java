/*
 * A lazily created singleton factory that builds IEC1131DomainObjects from instance-tree paths or
 * from matched nodes. A path of IITNodes is first turned into a typed link, with one element per
 * node holding its name and type name, and a VAR_GLOBAL pair inserted before each node declared in
 * a global block. The data type then comes from the last node's AST node, the interface name from
 * the instance-path display format of the typed link, and the input, output, extension and global
 * flags from the nearest PVariable on the path. The node-based createDomainObject instead decides
 * by AST node kind whether to return a new domain object or an existing POU or type definition.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;
import java.util.ListIterator;

public final class IEC1131DomainObjectFactory {

	private static IEC1131DomainObjectFactory instance;

	private IEC1131DomainObjectFactory() {
	}

	public static IEC1131DomainObjectFactory getInstance() {
		// The second null check, made inside the class lock, stops two threads that both saw null
		// from each creating an instance.
		if (instance == null) {
			synchronized (IEC1131DomainObjectFactory.class) {
				if (instance == null) {
					instance = new IEC1131DomainObjectFactory();
				}
			}
		}
		return instance;
	}

	public IEC1131DomainObject createDomainObject(Project project,
			List<IITNode> path) {
		// The link is built entirely from the path, so every element is typed and the next
		// overload keeps it unchanged.
		Link link = createTypedLink(project, path);
		return createDomainObject(link, project, path);
	}

	public IEC1131DomainObject createDomainObject(Link link, Project project,
			List<IITNode> path) {
		return createDomainObject(link, project, path, null);
	}

	public IEC1131DomainObject createDomainObject(Link link, Project project,
			List<IITNode> path, AIfaceDataType dataType) {
		Link typedLink = createTypedLink(link, project, path);
		PVariable pVariable = getLastPVariable(path);
		// Requires a non-empty path, because the last node supplies the AST node used for the
		// type.
		Node astNode = path.get(path.size() - 1).getASTNode();
		// A data type passed in by the caller wins; otherwise it is derived from the last node,
		// read as an element type when the typed link is an array element.
		if (dataType == null) {
			dataType = LogicUtils.getIfaceDataType(project, astNode,
					typedLink.isArrayElement());
		}
		return createDomainObject(typedLink, project, pVariable, dataType);
	}

	public IEC1131DomainObject createDomainObject(Link typedLink,
			Project project, PVariable pVariable) {
		boolean arrayElement = typedLink.isArrayElement();
		// The type is read from the variable declaration itself, as an element type when the link
		// points at an array element.
		AIfaceDataType dataType = LogicUtils.getIfaceDataType(project,
				pVariable, arrayElement);
		return createDomainObject(typedLink, project, pVariable, dataType);
	}

	private IEC1131DomainObject createDomainObject(Link typedLink,
			Project project, Node pVariable, AIfaceDataType dataType) {
		IEC1131DomainObject domainObject = new IEC1131DomainObject(typedLink,
				project);
		domainObject.setDatatype(dataType);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(project);
		// The interface name is the typed link rendered in instance-path form for the matching
		// PasProject.
		String displayableFormat = new IEC1131LinkNameSpaceProvider()
				.getDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.INSTANCE_PATH, typedLink);
		domainObject.setInterfaceName(displayableFormat);
		// Flags are set only when the AST node is a PVariable; getLastPVariable may pass null, in
		// which case all four flags keep their default of false.
		if (pVariable instanceof PVariable) {
			PVariable varInAst = (PVariable) pVariable;
			domainObject.setInput(varInAst.getLocationPrefix() instanceof AInputLocationPrefix);
			domainObject.setOutput(varInAst.getLocationPrefix() instanceof AOutputLocationPrefix);

			if (varInAst.getExtensionOf() != null) {
				domainObject.setIsExtension(true);
			}
			// Counts as global only when the declaration sits directly in a global variables
			// block.
			if (varInAst.parent() instanceof AGlobalVariables) {
				domainObject.setIsGlobal(true);
			}
		}

		return domainObject;
	}

	/**
	 * Create missing types in the given link. If the given link has types
	 * already then the same link is returned.
	 * 
	 * @param link
	 * @param project
	 * @param path
	 * @return the typed link
	 */
	public Link createTypedLink(Link link, Project project, List<IITNode> path) {
		// A link that is already fully typed, or a null or empty path, returns the link unchanged.
		// Otherwise the link is rebuilt from the path, which replaces the link's own element names
		// with the path's node names.
		if (path != null && !path.isEmpty() && !isTyped(link)) {
			LinkBuilder builder = new LinkBuilder(
					createTypedLink(project, path));
			boolean arrayElement = link.isArrayElement();
			// The path stops at the array variable, so an element link gets its index element
			// appended. If the link already carries a type, its typed tail is reused; otherwise
			// its instance text is paired with the full type string of the element type taken from
			// the last node.
			if (arrayElement) {
				if (link.hasType()) {
					builder.add(link.getTail());
				} else {
					Node astNode = path.get(path.size() - 1).getASTNode();
					AIfaceDataType dataType = LogicUtils.getIfaceDataType(
							project, astNode, arrayElement);
					builder.add(link.getInstance(),
							DatatypeUtilities.getFullStringForDataType(dataType));
				}
			}
			return builder.toLink();
		}
		return link;
	}

	private Link createTypedLink(Project project, List<IITNode> nodes) {
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
		for (IITNode node : nodes) {
			Node astNode = node.getASTNode();
			// A global variable G yields two elements, (VAR_GLOBAL, VAR_GLOBAL) and then (G, its
			// type name).
			if (astNode.parent() instanceof AGlobalVariables) {
				builder.add("VAR_GLOBAL", "VAR_GLOBAL");
			}
			String type = LogicUtils.getTypeName(project, astNode);
			builder.add(node.getNodeName(), type);
		}
		return builder.toLink();
	}

	private PVariable getLastPVariable(List<IITNode> path) {
		Node astNode;
		// Walks back from the end and returns the nearest variable. A function element on the way
		// yields its return variable, and null is returned when neither kind occurs.
		ListIterator<IITNode> i = path.listIterator(path.size());
		while (i.hasPrevious()) {
			astNode = i.previous().getASTNode();
			if (astNode instanceof PVariable) {
				return (PVariable) astNode;
			} else if (astNode instanceof AFunctionElem) {
				return ((AFunctionVarSection) ((AFunctionElem) astNode)
						.getVarSection()).getReturnVariable();
			}
		}
		return null;
	}

	private boolean isTyped(Link link) {
		// A link without elements counts as typed.
		for (Link element : link.getElements()) {
			if (!element.hasType()) {
				return false;
			}
		}
		return true;
	}
/**	
 * Check if interAspect server Resolver (IEC1131Resolver) 
 * can follow create IEC1131 domain object in case at least
 * some object can be found, otherwise return null
 *
 * @param nodeFound
 * @param project
 * @param linkForNodeFound
 * @param lastVarOnMatchedPath
 * @return
 */
	public IMInterface createDomainObject(IITNode nodeFound, Project project,
			Link linkForNodeFound, PVariable lastVarOnMatchedPath) {
		if (nodeFound != null) {
			Node astNodeForLink = nodeFound.getASTNode();
			// An array node is typed as an element. The private overload sets flags from its AST
			// node when that node is a PVariable, and addVariableAttributes may then overwrite
			// them.
			if (nodeFound instanceof ITArrayNode) {		
				AIfaceDataType dataType = LogicUtils.getIfaceDataType(project,
						astNodeForLink, true);
				IEC1131DomainObject domainObj =  createDomainObject(linkForNodeFound,project,astNodeForLink,dataType);
				return addVariableAttributes(domainObj,lastVarOnMatchedPath); 
			} else if (astNodeForLink instanceof PVariable
					|| astNodeForLink instanceof PStructElementDeclaration
					|| astNodeForLink instanceof AUserType) {
				AIfaceDataType dataType = LogicUtils.getIfaceDataType(project,
						astNodeForLink, linkForNodeFound.isArrayElement());
				// Variables, struct elements and user types go through the overload that sets no
				// flags, so their flags come only from lastVarOnMatchedPath.
				IEC1131DomainObject domainObj =  createDomainObject(linkForNodeFound,project,dataType);
				return addVariableAttributes(domainObj,lastVarOnMatchedPath);
			} else if (astNodeForLink instanceof PPou
					|| astNodeForLink instanceof AFunctionElem
					|| astNodeForLink instanceof PStructureType) {
				// Looks up a POU or type by the link's type name and returns it as is when found;
				// otherwise a domain object is built with a type that is not an array element.
				POU p = ProjectNavigation.getPOUOrTypeFromName(project,
						linkForNodeFound.getType());// RETURN THE POU OR THE
													// TYPE
													// DEFINITION
				if (p != null) {
					return p;
				} else {		
					AIfaceDataType dataType = LogicUtils.getIfaceDataType(project,
							astNodeForLink, false);
					IEC1131DomainObject domainObj =  createDomainObject(linkForNodeFound,project,astNodeForLink,dataType);
					return addVariableAttributes(domainObj,lastVarOnMatchedPath);
				}
			} else if (astNodeForLink instanceof PArrayType) {
				// An array type is looked up as a type definition by the link's instance name. If
				// none is found, a struct element's array becomes a domain object, and a library
				// element is looked up as a POU by that name; the value returned may still be
				// null.
				POU p = ProjectNavigation.getTypeDefinitionByName(project,
						linkForNodeFound.getInstance());
				if (p == null) {
					if (astNodeForLink.parent() instanceof PStructElementDeclaration) {
						AIfaceDataType dataType = LogicUtils.getIfaceDataType(project,
								astNodeForLink, linkForNodeFound.isArrayElement());
						IEC1131DomainObject domainObj =  createDomainObject(linkForNodeFound,project,dataType);
						return addVariableAttributes(domainObj,lastVarOnMatchedPath);
					} else if(Utilities.isLibraryElement(astNodeForLink,
							astNodeForLink.getAstControllerFor())){

						p = ProjectNavigation.getPOUByName(
								project,linkForNodeFound.getInstance());
					}
				}
				// check if it is a type and get the type definition
				return p;
			} 
		}
		// Also reached for any AST node kind that no branch above matches.
		return null;
	}
	
	private IMInterface addVariableAttributes(IEC1131DomainObject domainObj,PVariable lastVarOnMatchedPath) {
		if (lastVarOnMatchedPath != null) {
			// Input and output are overwritten from the given variable, while the extension and
			// global flags are only ever raised to true, never cleared.
			domainObj.setInput(lastVarOnMatchedPath
					.getLocationPrefix() instanceof AInputLocationPrefix);
			domainObj.setOutput(lastVarOnMatchedPath
					.getLocationPrefix() instanceof AOutputLocationPrefix);
			if (lastVarOnMatchedPath.getExtensionOf() != null) {
				domainObj.setIsExtension(true);
			}
			if (lastVarOnMatchedPath.parent() instanceof AGlobalVariables) {
				domainObj.setIsGlobal(true);
			}
		}
		return domainObj;
	}	
	
	private IEC1131DomainObject createDomainObject(Link typedLink,
			Project project, AIfaceDataType dataType) {
		// Unlike the four-argument overload, this sets no direction, extension or global flags.
		IEC1131DomainObject domainObject = new IEC1131DomainObject(typedLink,
				project);
		domainObject.setDatatype(dataType);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(project);
		String displayableFormat = new IEC1131LinkNameSpaceProvider()
				.getDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.INSTANCE_PATH, typedLink);
		domainObject.setInterfaceName(displayableFormat);
		return domainObject;
	}
}
