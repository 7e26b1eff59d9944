package com.dravera.pas.monitoring.common.v1.builder;

import com.dravera.pas.monitoring.common.AbstractGNSBuilder;
import com.dravera.pas.monitoring.common.FS_CHECKSUM_TYPE;
import com.dravera.pas.monitoring.common.builder.permission.IPermission;
import com.dravera.pas.monitoring.common.builder.permission.PermissionMap;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v1.opc.gns.DynamicInfo;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v1.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Options;
import com.dravera.ssp.xmlmodel.v1.opc.gns.RangeInfo;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections15.Predicate;

/**
 * A builder for creating a {@link GNSConfig}.
 *
 */
public abstract class AbstractGNSBuilderV1 extends AbstractGNSBuilder {
	
	/**
	 * Contains factory creation methods for everything that can be generated
	 * within a {@link GNSConfig}
	 */
	protected ObjectFactory _gnsFactory;
	
	/**
	 * <p>
	 * Utility map for speeding up the search in the filling of the
	 * {@link GNSConfig}.<br>
	 * Keys must be a full qualified namespace such as
	 * {@code "user_prg.main"}.<br>
	 * Value must be a {@link NamespaceNode}.
	 * </p>
	 * 
	 * <p>
	 * Internally a TreeMap is used which is case insensitive, i.e. all keys
	 * that differ solely in case will be treated as identical.
	 * </p>
	 */
	private Map<String, Object> _name2node;

	public AbstractGNSBuilderV1() {
		super();
		_gnsFactory = new ObjectFactory();
		// The case-insensitive map makes paths such as "User_Prg.Main" and "user_prg.main" resolve
		// to the same node. The cache belongs to this builder instance and is never cleared, so
		// nodes persist across later calls on the same builder.
		_name2node = new CaseInsensitiveTreeMap();
	}

	@Override
	public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
		GNSConfig gns = _gnsFactory.createGNSConfig();
		// The config is attached to the document before it is filled, so the document sees every
		// later change to it.
		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		gns.setFsst("st");
		gns.setNamespace(createNamespace(project, pilzDevice));
		gns.setGlobalNameservice(createGlobalNameservice(project, pilzDevice));
		setGnsOptions(pilzDevice, gns);
	}
	
	private void setGnsOptions(PilzDevice pilzDevice, GNSConfig gnsConfiguration) {
		  Optional<Options> options = createOptions(pilzDevice);
		  options.ifPresent(value -> gnsConfiguration.setOptions(value));
	  }
	  
	protected Optional<Options> createOptions(PilzDevice pilzDevice) {
		return Optional.empty();
	}
	
	
	/**
	 * Unlike generateGnsDoc, this sets no namespace and no options, and it is not attached to any
	 * document.
	 */
	protected GNSConfig generateGnsConfig(IPasProject project, PilzDevice pilzDevice) {
		GNSConfig gns = _gnsFactory.createGNSConfig();
		gns.setFsst("st");
		gns.setGlobalNameservice(createGlobalNameservice(project, pilzDevice));
		return gns;
	}

	/**
	 * Creates the globalNS for one device.
	 * 
	 * @param project
	 *            current project
	 * @param device
	 *            device to get the entity info for
	 * @return the global name service
	 */
	private GlobalNS createGlobalNameservice(IPasProject project, PilzDevice device) {
		GlobalNS gns = _gnsFactory.createGlobalNS();
		gns.setFsst("st");
		List<GlobalNS.EntityInfo> entityInfoList = gns.getEntityInfo();

		// recursive, i.e. also handle if device contains devices
		runThroughDevices(project, device, entityInfoList);

		// sort entity info list by namespace reference
		Collections.sort(entityInfoList,
				(e1, e2) -> e1.getNamespaceRef().getValue().compareTo(e2.getNamespaceRef().getValue()));

		return gns;
	}

	/**
	 * Return the {@link NamespaceNode} from the given path.
	 * <p>
	 * The path must use '.' as delimiter, e.g. "user_prg.main.1. param. a" 
	 * Examples:
	 * </p>
	 * <ul>
	 * 	<li>main</li>
	 * 	<li>user_prg.main</li>
	 * </ul>
	 * <p>
	 * This method creates the {@link NamespaceNode NamespaceNodes} for
	 * every element in the path that does not exist yet.
	 * If the project name is found, additional information is added.
	 * 
	 * @param project
	 *            current project
	 * @param path
	 *            current path
	 * @param root
	 *            root node of namespace hierarchy
	 * @param isApplicationParametersSupported
	 *            Flag if application parameter are supported
	 * @return node belonging to last element of path
	 */
	private NamespaceNode getNamespaceNode(IPasProject project, String path, List<NamespaceNode> root,
			boolean isApplicationParametersSupported) {
		NamespaceNode ret;
		Object val = _name2node.get(path);
		if (val == null) {
			// check if we can step up further
			int lastIndexOfDot = path.lastIndexOf('.');
			List<NamespaceNode> parent;
			if (lastIndexOfDot == -1) {
				assert !path.isEmpty();
				parent = root;
			} else {
				// The prefix before the last dot is resolved first, which recursively creates any
				// missing ancestors. The parent of a new node therefore always exists before the
				// child is added.
				NamespaceNode anode = getNamespaceNode(project, path.substring(0, lastIndexOfDot), root,
						isApplicationParametersSupported);
				parent = anode.getSubNamespaceNode();
			}

			ret = _gnsFactory.createNamespaceNode();
			// The empty-path assertion only protects the top-level case. A path ending in '.'
			// still yields an empty node name here.
			String nodeName = path.substring(lastIndexOfDot + 1).intern();
			ret.setNodeName(getStringDC(nodeName));

			// The comparison ignores case, matching the case-insensitive keys of _name2node. Only
			// a node whose name equals the project name node gets the ProjectInformation subtree,
			// and this happens once, when the node is first created.
			if (ret.getNodeName().getValue().equalsIgnoreCase(getProjectNameNode(project))) {
				addProjectInformation(ret, isApplicationParametersSupported);
			}

			// a user_prg node is inserted at the second position if the parent already has children
			if (parent.size() > 0 && ret.getNodeName().getValue().equalsIgnoreCase("user_prg")) {
				// A "user_prg" node goes to index 1 when the parent already has at least one
				// child, so an existing first child keeps position 0. If the parent is empty, it
				// is simply appended.
				parent.add(1, ret);
			} else {
				parent.add(ret);
			}

			// The node is cached under its full path. Later lookups return the same node, even
			// when the path differs only in case.
			_name2node.put(path, ret);
		} else {
			ret = (NamespaceNode) val;
		}

		return ret;

	}

	/**
	 * Add checksum information about the {@link IPasProject}.
	 * 
	 * @param projectNameNameSpaceNode
	 *            namespace for which the information should be created
	 * @param isApplicationParametersSupported
	 *            Flag if application parameter are supported
	 */
	void addProjectInformation(NamespaceNode projectNameNameSpaceNode, boolean isApplicationParametersSupported) {
		NamespaceNode projectInformationNode = createNode("ProjectInformation");
		projectInformationNode.setFsst("st");
		projectNameNameSpaceNode.getSubNamespaceNode().add(projectInformationNode);
		// The project checksum node is always added. The two application-parameter checksum nodes
		// follow only when the device supports application parameters.
		projectInformationNode.getSubNamespaceNode().add(generateChecksumNamespaceNode(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));		
		if ( isApplicationParametersSupported ) {
			projectInformationNode.getSubNamespaceNode().add(generateChecksumNamespaceNode(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
			projectInformationNode.getSubNamespaceNode().add(generateChecksumNamespaceNode(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
		}
	}

	private NamespaceNode generateChecksumNamespaceNode(FS_CHECKSUM_TYPE checksumType) {
		String nodeName = getChecksumNamespaceNodeName(checksumType);
		NamespaceNode nsNode =createNode(nodeName);
		setCheckSumFSProjectNodeType(nsNode);
		nsNode.setFsst("st");
		return nsNode;
	}

	/**
	 * Set the appropriate type for the ProjectInformation namespaceNode
	 * @param checkSumFSProjectNode
	 */
	protected void setCheckSumFSProjectNodeType(NamespaceNode checkSumFSProjectNode) {
		// The type and service values are written as ordinal numbers in decimal text, so
		// reordering those enums changes the generated output.
		checkSumFSProjectNode.setIEC61131Type(getStringDC(Integer.toString(TYPESIEC61131.UDINT.ordinal()).intern()));
		checkSumFSProjectNode.setServiceType(getStringDC(
				Integer.toString(INamespaceRetrievalService.OpcServicesSupported.READONLY.ordinal()).intern()));
	}

	/**
	 * Create a NamespaceNode with the given name.
	 * 
	 * @param nodeName
	 *            the name
	 * @return the node
	 */
	private NamespaceNode createNode(String nodeName) {
		NamespaceNode nameSpaceNode = _gnsFactory.createNamespaceNode();
		nameSpaceNode.setNodeName(createSTStringDC(nodeName));
		return nameSpaceNode;
	}

	/*
	 * This method sets the DynamicInfo on the namespace element. The access range and the
	 * browse range are given, the browse range being limited to 30 elements.
	 */
	private void setNameSpaceNodeDynamicInfo(NamespaceNode node, int minRange, int maxAccessRange) {
		DynamicInfo dynamicInfo = _gnsFactory.createDynamicInfo();

		RangeInfo accessRange = _gnsFactory.createRangeInfo();
		accessRange.setFsst("st");
		StringDC maxAccessRangeAsStringDC = createStringDC(maxAccessRange, "st");
		accessRange.setRangeMax(maxAccessRangeAsStringDC);
		StringDC minAccessRangeAsStringDC = createStringDC(minRange, "st");
		accessRange.setRangeMin(minAccessRangeAsStringDC);
		dynamicInfo.setAccessRange(accessRange );
		
		// The browse range spans at most 30 indices, minRange through minRange + 29 inclusive. For
		// example, access range 1..100 gives browse range 1..30, while access range 0..10 keeps
		// browse range 0..10.
		int MAX = 29;
		int maxBrowseRange = maxAccessRange > (MAX + minRange) ? (MAX + minRange) : maxAccessRange;
		RangeInfo browseRange = _gnsFactory.createRangeInfo();
		browseRange.setFsst("st");
		StringDC maxBrowseRangeAsStringDC = createStringDC(maxBrowseRange, "st");
		browseRange.setRangeMax(maxBrowseRangeAsStringDC);
		StringDC minBrowseRangeAsStringDC = createStringDC(minRange, "st");
		browseRange.setRangeMin(minBrowseRangeAsStringDC);
		dynamicInfo.setBrowseRange(browseRange);

		dynamicInfo.setFsst("st");
	
		node.setDynamicInfo(dynamicInfo);
	}

	/**
	 * <p>
	 * Set the {@code lnsAccessString} of the {@link NamespaceNode}.
	 * </p>
	 *  
	 * @param node
	 * @param lnsAccessString
	 */
	private void setLNSAccessString(NamespaceNode node, String lnsAccessString) {
		// A null or empty access string leaves any existing entries untouched. A non-empty one
		// replaces them with a single lowercase value.
		if ( lnsAccessString != null && !lnsAccessString.isEmpty() ) {
			node.getLNSAccessString().clear();
			node.getLNSAccessString().add(getStringDC(lnsAccessString.toLowerCase()));
		}
	}
	
	/** Mark the node as not browsable if the permission does not allow browsing. */
	private void setBrowsable(NamespaceNode node, IPermission permission) {
		if ( !permission.isBrowsable() ) {
			// The flag is set only for non-browsable permissions. Browsable nodes carry no flag.
			StringDC isBrowsable = BasicTypeFactory.getInstance().createStringDC("st", "1");
			node.setIsNotBrowsable(isBrowsable);
		}
	}
	
	// ================================ abstract methods
	// ================================

	/**
	 * (Recursively) process all entities of the given device.
	 * @param project
	 * 			current project
	 * @param device
	 * 			device to handle
	 * @param entityInfoList
	 * 			the list, where the entities must be added into
	 */
	protected abstract void runThroughDevices(IPasProject project, PilzDevice device,
			List<GlobalNS.EntityInfo> entityInfoList);

	/**
	 * Return a set of created entity info objects for all namespace references of the given logical id.
	 * The lnsConfigId and lnsAddress are the same for all entries, whereas the namespaceRef is different
	 * 
	 * @param project
	 *            current project
	 * @param configId
	 *            the configuration id
	 * @param logicalId
	 *            the logical id to determine the namespace references by
	 * @param deviceName
	 *            the name of the device containing the fbk instance
	 * @return set of Entity info objects
	 */
	protected Set<GlobalNS.EntityInfo> createEntityInfo(IPasProject project, String configId, String logicalId, String deviceName) {
		// The LinkedHashSet keeps the iteration order of the namespace references.
		Set<GlobalNS.EntityInfo> entityinfos = new LinkedHashSet<GlobalNS.EntityInfo>();		
		Set<String> nameSpaceReferences = createNameSpaceReferences(project, logicalId, deviceName);
		for ( String  nameSpaceReference: nameSpaceReferences) {
			GlobalNS.EntityInfo entityinfo = _gnsFactory.createGlobalNSEntityInfo(); 
			entityinfo.setFsst("st");
			entityinfo.setNamespaceRef(createSTStringDC(nameSpaceReference));
			// The LNS address is derived from the logical id alone, so it is identical for every
			// namespace reference produced in this loop.
			SSPIDTypeDC sspid = DocumentUtils.createSSPIDTypeDC(logicalId,SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(logicalId), Fsst.ST.getName());
			entityinfo.setLNSAddress(sspid);
	
			SSPTSSPIDDC lnsConfigIdNode = _gnsFactory.createSSPTSSPIDDC();
			
			// Config ids containing ".dm" are hashed with MD5. All others are parsed as
			// hexadecimal bytes, so they must be valid hex.
			if ( configId.contains(".dm") ) {
				lnsConfigIdNode.setValue(DocumentUtils.getMD5(configId));
			} else {
				lnsConfigIdNode.setValue(MD5Calculator.hexToBytes(configId));
			}
			lnsConfigIdNode.setFsst(Fsst.ST.getName());
			entityinfo.setLNSConfigID(lnsConfigIdNode);
			entityinfos.add(entityinfo);
		}
		return entityinfos;
	}
	
	// ================================ methods for conversion
	// ================================

	/**
	 * <p>
	 * Create the namespace out of the given {@link IPasProject project} and the
	 * {@link PilzDevice physical configuration}.
	 * </p>
	 * 
	 * @param project
	 *            the pas project, contains the logical namespace
	 * @param pilzDevice
	 *            the physical namespace
	 * @return the namespace
	 */
	protected abstract Namespace createNamespace(IPasProject project, PilzDevice pilzDevice);

	/**
	 * Creation of the {@link Namespace} for the given graph
	 * 
	 * @param project current project
	 * @param namespace {@link Namespace} to fill with information
	 * @param nsGraph {@link GraphWithRoot} of namespace information
	 * @param vertexFilter filter for some vertexes
	 * @param device device used to check whether application parameters are supported
	 * @return processed {@link Namespace}
	 */
	protected Namespace createNamespaceFromGraph(IPasProject project, Namespace namespace,
			GraphWithRoot<INSVertex, ANSEdge> nsGraph, Predicate<INSVertex> vertexFilter, PilzDevice device) {
		// Application-parameter support is determined once per graph, not once per leaf.
		GNSGenerator generator = new GNSGenerator(namespace, deviceSupportsApplicationParameters(device));
		NSLeafVertexNotifier leafVisitor = new NSLeafVertexNotifier(project, nsGraph, generator);
		leafVisitor.setVertexPredicateFilter(vertexFilter);
		leafVisitor.apply(nsGraph.getRootVertex());
		return namespace;
	}

	/**
	 * {@link INSLeafVisitor} for creating the {@link Namespace} of a {@link GNSConfig} from a graph representation.
	 */
	private class GNSGenerator implements INSLeafVisitor {

		/** The of {@link Namespace} where the information is to insert into */
		private Namespace _nsRoot;
		/** {@code true}, if {@link WhitelistFilter} must be used */
		private boolean _isGnsWhitelistEnabled;
		/** the permission map for constraints at the variable declarations */
		private PermissionMap _permissionMap;
		/** Flag if application parameters are supported */
		private boolean _isApplicationParametersSupported;


		/**
		 * Creation of a new {@code GNSGenerator} with the namespace to add the information
		 * @param nsRoot the namespace to add the information to
		 * @param isApplicationParametersSupported Flag if application parameters are supported
		 */
		public GNSGenerator(Namespace nsRoot, boolean isApplicationParametersSupported) {
			_nsRoot = nsRoot;
			_isApplicationParametersSupported = isApplicationParametersSupported;
			_permissionMap = new PermissionMap();

			_isGnsWhitelistEnabled = WhitelistFilter.INSTANCE.isFeatureEnabled();
		}

		/**
		 * Visits a {@link ITypeVertex leaf}. It is quite easy as you don't need to
		 * resolve all the {@link INSVertex NSVertexes} that are laying
		 * in-between the root and the leaf.
		 * 
		 * @param project
		 *            current pas project
		 * @param currentPath
		 *            path from the root to the leaf
		 * @param leaf
		 *            the {@link ITypeVertex leaf}
		 * @param nsResolver
		 *            the resolver to get the namespaces and further information out of
		 */
		@Override
		public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex leaf,
				INamespaceInfoResolver nsResolver) {
			boolean recurse = true;

			Pair<String> nsPair = nsResolver.getNamespaces(currentPath, leaf);
			String pasNamespace = NSGraphUtility.vonHaugwitzise(nsResolver.getDomain(), nsPair.getFirst());

			// When the whitelist is enabled, a rejected leaf is skipped and produces no node.
			// Traversal still continues, because the method returns true.
			if (_isGnsWhitelistEnabled) {
				if (!WhitelistFilter.INSTANCE.passesFilter(nsPair.getFirst(), nsResolver.getDomain())) {
					return recurse;
				}
			}

			BlockInterfaceType biType = nsResolver.getBlockInterfaceType(currentPath, leaf);
			VariableDeclaration varDec = nsResolver.getVariableDeclaration(currentPath, leaf);
			INamespaceRetrievalService.OpcServicesSupported servicesSupported = nsResolver.getServicesSupported(currentPath, leaf);
			IPermission permission = _permissionMap.getPermission(pasNamespace, varDec, biType);

			// if the variable is not writable, control and force services are reduced to read only
			if(permission.isWritable()==false && (servicesSupported==INamespaceRetrievalService.OpcServicesSupported.CONTROL_FS || servicesSupported==INamespaceRetrievalService.OpcServicesSupported.CONTROL_ST || servicesSupported==INamespaceRetrievalService.OpcServicesSupported.FORCE_FS || servicesSupported==INamespaceRetrievalService.OpcServicesSupported.FORCE_ST) ) {
				servicesSupported = INamespaceRetrievalService.OpcServicesSupported.READONLY;
			}
			// Only accessible variables produce a node. For inaccessible ones, the services check
			// above has no effect.
			if (permission.isAccessible()) {
				
				if ( nsResolver.getDomain() == NSDomain.DIAG )
					pasNamespace = modLineActionNumbers(pasNamespace);
				
				NamespaceNode node = getNamespaceNode(project, pasNamespace, _nsRoot.getNamespaceRoots(),
						_isApplicationParametersSupported);
				
				// This must run after getNamespaceNode so that the parent node the pattern lookup
				// needs already exists in _name2node.
				if ( nsResolver.getDomain() == NSDomain.DIAG ) {
					populateNamespaceNodeDynamicInfo(pasNamespace);
				}

				processType(leaf, node, servicesSupported, nsPair.getSecond());
				// mark non browsable nodes
				setBrowsable(node, permission);
			}

			return recurse; // true = continue visiting
		}

		private void processType(ITypeVertex type, NamespaceNode node,
				INamespaceRetrievalService.OpcServicesSupported servicesSupported, String lnsAccessString) {
			if (type instanceof NSArrayTypeVertex) {
				processArrayType((NSArrayTypeVertex) type, node, servicesSupported, lnsAccessString);
			} else {
				// case where we have basic datatypes
				TYPESIEC61131 typeEnum = NSGraphUtility.getTypeEnum(type);
				buildUpLNSNode(node, typeEnum, servicesSupported, lnsAccessString);
			}
		}

		private void buildUpLNSNode(NamespaceNode node, TYPESIEC61131 type,
				INamespaceRetrievalService.OpcServicesSupported servicesSupported, String lnsAccessString) {
			node.setIEC61131Type(getStringDC(Integer.toString(type.ordinal()).intern()));
			node.setServiceType(getStringDC(Integer.toString(servicesSupported.ordinal()).intern()));
			setLNSAccessString(node, lnsAccessString);
		}

		private void processArrayType(NSArrayTypeVertex arrayType, NamespaceNode node,
				INamespaceRetrievalService.OpcServicesSupported servicesSupported, String lnsAccessString) {
			NamespaceNode parentNode = node;
			NamespaceNode endNode = null;
			// we have an array, so an ArrayNo node is added for every dimension
			for (IRange range : arrayType.getRanges()) {
				// Range bounds are narrowed to int, so values outside the int range do not survive
				// the cast unchanged.
				int lowerRange = (int) range.lower();
				int upperRange = (int) range.upper();

				NamespaceNode arrayNoNode = null;
				for (NamespaceNode child : parentNode.getSubNamespaceNode()) {
					if (child.getNodeName() != null && "ArrayNo".equals(child.getNodeName().getValue())) {
						arrayNoNode = child;
						break;
					}
				}
				if (arrayNoNode == null) {
					arrayNoNode = createNode("ArrayNo");
					parentNode.getSubNamespaceNode().add(arrayNoNode);
				}
				setNameSpaceNodeDynamicInfo(arrayNoNode, lowerRange, upperRange);

				// The next dimension goes under this dimension's ArrayNo node.
				parentNode = arrayNoNode;
				// Each dimension appends one ".%d" placeholder to the access string. For example,
				// "a" with two dimensions becomes "a.%d.%d", and the whole string is attached only
				// to the last ArrayNo node.
				lnsAccessString += ".%d";
				endNode = arrayNoNode;
			}

			/*
			 * We have to determine the type for the last part of the array.
			 */
			// at the end of array
			TYPESIEC61131 type = NSGraphUtility.getTypeEnum(arrayType);
			// endNode is the ArrayNo node of the last dimension and stays null when the array
			// reports no ranges. The type comes from the array vertex itself, not from the element
			// node.
			buildUpLNSNode(endNode, type, servicesSupported, lnsAccessString);
		}

		private void populateNamespaceNodeDynamicInfo(String pasNamespace) {
			Matcher m = null;
			StringBuilder ns = new StringBuilder(pasNamespace);
			for (Pattern p : PATTERN_TO_ACCESS_RANGE_MAP
					.keySet()) {

				m = p.matcher(ns);
				if (m.find()) {
					/*
					 * remove the first matched group from the namespace
					 */
					ns.replace(m.start(1), m.end(1), "");

					// find the correspondent node for the namespace string
					Object anode = _name2node.get(ns.toString());
					// The access range always starts at 1 here. The upper bound comes from the map
					// entry of the matching pattern.
					setNameSpaceNodeDynamicInfo((NamespaceNode) anode, 1, 
							PATTERN_TO_ACCESS_RANGE_MAP.get(p).intValue());

					// Only the first matching pattern is applied.
					break;
				}
			}
		}

		/**
		 * Modify the line / action numbers of the diagnostics namespace
		 * to simply LineNo, same for ActionNo
		 * 
		 * @param pasNamespace
		 * @return the adapted namespace
		 */
		private String modLineActionNumbers(String pasNamespace) {
			StringBuilder sb = new StringBuilder(pasNamespace);

			Matcher m = PATTERN_DIAG_LINE_NO.matcher(sb);
			if (m.find()) {
				// Each pattern replaces only its first match. This runs before getNamespaceNode,
				// so all diagnostic line numbers collapse into a single "LineNo" node, and
				// likewise for "ActionNo".
				sb.replace(m.start(1), m.end(1), "LineNo");
			}

			m = PATTERN_DIAG_ACTION_NO.matcher(sb);
			if (m.find()) {
				sb.replace(m.start(1), m.end(1), "ActionNo");
			}
			
			return sb.toString();
		}

	}
	
	protected boolean deviceSupportsApplicationParameters(PilzDevice device) {
		// The order number is converted to its decimal text, and the release cycle number is
		// narrowed to int before the service lookup.
		String deviceOrderNo = Long.valueOf(device.getDeviceOrderNumber()).toString();
		int deviceReleaseNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.isApplicationParametersSupported(deviceOrderNo, deviceReleaseNumber);
	}

	
	protected TBOOLDC createArrayAccessTypeValue(PilzDevice pilzDevice) {
		TBOOLDC tbooldc = new TBOOLDC();
		tbooldc.setFsst("st");
		short arrayAccessType = pilzDevice.getOpcArrayAccessType();
		// Only an access type of exactly 1 maps to true. Every other value, including negative
		// ones, maps to 0.
		short value = 1 == arrayAccessType ? (short) 1 : (short) 0;
		tbooldc.setValue(value);
		return tbooldc;
	}


}
