/*
 * Builds the GNS configuration for a device: a namespace tree of nodes derived from the project's
 * namespace graph, and a global nameservice list with one entry per namespace reference of each
 * LNS entity. Subclasses supply the namespace through createNamespace and the entities through
 * runThroughDevices, and they use createEntityInfo and createNamespaceFromGraph as helpers. During
 * a graph walk the inner GNSGenerator visitor receives each leaf variable. It decides from the
 * leaf's permission whether to add it, and builds the node path through getNamespaceNode. Nodes
 * are cached by dotted path in _name2node, which lives as long as the builder and is shared by
 * every walk and by the Diag range lookup.
 */
package com.dravera.pas.monitoring.common.builder;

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
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.opc.gns.DynamicInfo;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.opc.gns.RangeInfo;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections15.Predicate;

public abstract class AbstractGNSBuilderV0 extends AbstractGNSBuilder {

	protected ObjectFactory _gnsFactory = new ObjectFactory();

	/**
	 * Maps a dotted namespace path to its NamespaceNode. getNamespaceNode fills it and nothing
	 * here clears it, so a path reached again, even in a later build with this instance, yields
	 * the node created first.
	 */
	private Map<String, Object> _name2node = new CaseInsensitiveTreeMap();
	
	/**
	 * The new GNSConfig is attached to the document before it is filled, and the namespace is
	 * built before the global nameservice.
	 */
	@Override
	public void generateGnsDoc(IPasProject project,SSPDocumentType doc, PilzDevice pilzDevice) {
		GNSConfig gns = _gnsFactory.createGNSConfig();
		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		gns.setFsst("st");
		gns.setNamespace(createNamespace(project,pilzDevice));		
		gns.setGlobalNameservice(createGlobalNameservice(project,pilzDevice));		
	}

	/**
	 * Works like generateGnsDoc but returns a config holding only the global nameservice, with no
	 * namespace and no document attached.
	 */
	protected GNSConfig generateGnsConfig(final IPasProject project, final PilzDevice pilzDevice){
		
		GNSConfig gns = _gnsFactory.createGNSConfig();
		gns.setFsst("st");
		gns.setGlobalNameservice(createGlobalNameservice(project,pilzDevice));
		return gns;
	}
	
	private GlobalNS createGlobalNameservice(IPasProject project, PilzDevice device) {
		GlobalNS gns = _gnsFactory.createGlobalNS();
		gns.setFsst("st");
		
		List<GlobalNS.EntityInfo> entityInfoList = gns.getEntityInfo();
		runThroughDevices(project, device, entityInfoList);
		
		// Sorts entries by namespace reference in natural String order, so "a.b" comes before "b".
		// Entries with equal references keep the order runThroughDevices added them, since
		// Collections.sort is stable.
		Collections.sort(entityInfoList, (GlobalNS.EntityInfo e1, GlobalNS.EntityInfo e2) -> e1.getNamespaceRef().getValue().compareTo(e2.getNamespaceRef().getValue()));

		return gns;
	}

	protected abstract void runThroughDevices(final IPasProject project, PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList);

	/**
	 * Returns one EntityInfo per namespace reference of the logical entity, in the order
	 * createNameSpaceReferences yields them. Each entry gets the same LNS address and config ID
	 * values.
	 */
	protected Set<GlobalNS.EntityInfo> createEntityInfo(final IPasProject project, final String configId, final String logicalId,
			final String deviceName) {
		Set<GlobalNS.EntityInfo> entityinfos=new  LinkedHashSet<GlobalNS.EntityInfo>();
		Set<String> nameSpaceReferences = createNameSpaceReferences(project, logicalId, deviceName);
		for (String nameSpaceReference : nameSpaceReferences) {

			GlobalNS.EntityInfo entityinfo = _gnsFactory.createGlobalNSEntityInfo();
			entityinfo.setFsst("st");
			entityinfo.setNamespaceRef(createSTStringDC(nameSpaceReference));

			// Creating LNS Node
			SSPIDTypeDC sspid;
			// The LNS address is an SSPID of the logical ID, identified by name and carrying the
			// MD5 of that ID.
			sspid = DocumentUtils.createSSPIDTypeDC(logicalId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(logicalId), com.dravera.pas.sspbuildsystem.model.Fsst.ST.getName());
			entityinfo.setLNSAddress(sspid);

			// Creating LNS Config Id Node
			SSPTSSPIDDC lnsConfigIdNode = _gnsFactory.createSSPTSSPIDDC();
			// A config ID containing ".dm" is hashed as text with MD5. Any other config ID is read
			// as hex digits and converted to bytes.
			if (configId.contains(".dm")) {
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

	protected abstract Namespace createNamespace(IPasProject project,PilzDevice  device);

	/**
	 * Walks nsGraph from its root with NSLeafVertexNotifier, which hands each leaf variable that
	 * passes vertexFilter to a fresh GNSGenerator. The generator adds nodes to the given namespace
	 * in place, and that same namespace is returned.
	 */
	protected Namespace createNamespaceFromGraph(IPasProject project, Namespace namespace, GraphWithRoot<INSVertex, ANSEdge> nsGraph, Predicate<INSVertex> vertexFilter, PilzDevice device)  {
		
		GNSGenerator generator = new GNSGenerator(namespace,deviceSupportsApplicationParameters(device));
		NSLeafVertexNotifier leafVisitor = new NSLeafVertexNotifier(project, nsGraph, generator);
		leafVisitor.setVertexPredicateFilter(vertexFilter);
		leafVisitor.apply(nsGraph.getRootVertex());				
		return namespace;				
	}
	

	/**
	 * Leaf visitor that turns each accessible leaf variable into a NamespaceNode under the
	 * namespace roots of _nsRoot. The type, service and access string are set on that node, or on
	 * its innermost ArrayNo node for arrays.
	 */
	private class GNSGenerator implements INSLeafVisitor{

		/**
		 * Contains the permissions
		 */
		private PermissionMap _permissionMap;

		private boolean _isApplicationParametersSupported;

		private Namespace _nsRoot;

		/**
		 * Read once per generator, so a walk uses the whitelist setting that was current when the
		 * generator was constructed.
		 */
		private boolean _isGnsWhitelistEnabled;
		
		public GNSGenerator(Namespace nsRoot, boolean isApplicationParametersSupported) {
			_nsRoot = nsRoot;
			_isApplicationParametersSupported = isApplicationParametersSupported;
			_permissionMap = new PermissionMap();
			_isGnsWhitelistEnabled = WhitelistFilter.INSTANCE.isFeatureEnabled();
		}


		/**
		 * Returns true on every path, whether the leaf is skipped or added.
		 */
		@Override
		public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex,
				INamespaceInfoResolver nsResolver) {
			Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
			String pasNamespace = NSGraphUtility.vonHaugwitzise(nsResolver.getDomain(), nsPair.getFirst());
			// The whitelist is tested against the raw first namespace from the resolver, not the
			// converted pasNamespace.
			if (_isGnsWhitelistEnabled && !WhitelistFilter.INSTANCE.passesFilter(nsPair.getFirst(), nsResolver.getDomain())) {
				return true;
			} 

			BlockInterfaceType biType = nsResolver.getBlockInterfaceType(currentPath, typeVertex);
			VariableDeclaration varDec = nsResolver.getVariableDeclaration(currentPath, typeVertex);
			INamespaceRetrievalService.OpcServicesSupported serviceType = nsResolver.getServicesSupported(currentPath, typeVertex);

			IPermission permission = _permissionMap.getPermission(pasNamespace, varDec, biType);

			// If the permission is not writable, a control or force service is lowered to
			// READONLY. All other service types pass unchanged.
			if (!permission.isWritable() && (serviceType == INamespaceRetrievalService.OpcServicesSupported.CONTROL_FS
					|| serviceType == INamespaceRetrievalService.OpcServicesSupported.CONTROL_ST
					|| serviceType == INamespaceRetrievalService.OpcServicesSupported.FORCE_FS
					|| serviceType == INamespaceRetrievalService.OpcServicesSupported.FORCE_ST)) {
				serviceType = INamespaceRetrievalService.OpcServicesSupported.READONLY;
			}

			// An inaccessible leaf creates no node at all, not even the parent path nodes it would
			// otherwise have created.
			if (permission.isAccessible()) {
				if (nsResolver.getDomain() == NSDomain.DIAG) { // Handle Diag domain uniquely
					// Line and action numbers are rewritten before the node path is built, so Diag
					// paths that differ only in the matched groups share one node.
					pasNamespace = modLineActionNumbers(pasNamespace);
				}

				NamespaceNode node = getNamespaceNode(project, pasNamespace, _nsRoot.getNamespaceRoots(), _isApplicationParametersSupported);

				if (nsResolver.getDomain() == NSDomain.DIAG) { // Populate DynamicInfo for the Diag domain
					// Runs after getNamespaceNode has registered the path and its dotted prefixes
					// in _name2node, because this lookup reads that map.
					populateNamespaceNodeDynamicInfo(pasNamespace);
				}

				processType(typeVertex, node, serviceType, nsPair.getSecond());
				
				setBrowsable(node, permission);
			}

			return true;
		}

		/**
		 * Array types get one nested ArrayNo node per dimension, and the type data goes on the
		 * innermost one. Other types get the type data on the node itself.
		 */
		private void processType(ITypeVertex typeVertex, NamespaceNode node,
				INamespaceRetrievalService.OpcServicesSupported servicesSupported, String lnsAccessString) {
			if(typeVertex instanceof NSArrayTypeVertex) {
				processArrayType((NSArrayTypeVertex)typeVertex, node,servicesSupported,lnsAccessString);
			}else {
				TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);
				buildUpLNSNode(node, type, servicesSupported, lnsAccessString);
			}
		}

		private void buildUpLNSNode(NamespaceNode node, TYPESIEC61131 type,
				INamespaceRetrievalService.OpcServicesSupported servicesSupported, String lnsAccessString) {
			// Type and service type are written as the decimal ordinal of their enum constant, so
			// a constant at ordinal 5 becomes "5". Reordering either enum therefore changes the
			// output.
			node.setIEC61131Type(getStringDC(Integer.toString(type.ordinal()).intern()));
			node.setServiceType(getStringDC(Integer.toString(servicesSupported.ordinal()).intern()));
			setLNSAccessString(node, lnsAccessString);
		}

		private void processArrayType(NSArrayTypeVertex typeVertex, NamespaceNode node,
				INamespaceRetrievalService.OpcServicesSupported servicesSupported, String lnsAccessString) {
			NamespaceNode parentNode=node;
			NamespaceNode endNode=null;
			
			// An existing ArrayNo child is reused, so a second leaf reaching the same node
			// overwrites its ranges instead of adding a sibling.
			for (IRange range : typeVertex.getRanges()) {
				// Bounds are narrowed to int. They become the node's access range and, capped at
				// 30 entries, its browse range.
				int lowerRange=(int)range.lower();
				int upperRange=(int)range.upper();
				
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
				setNameSpaceNodeDynamicInfo(arrayNoNode,lowerRange,upperRange);				
				// Each later dimension is added under the ArrayNo node of the previous one. For a
				// two-dimensional array this gives node > ArrayNo > ArrayNo, and the access string
				// gains one ".%d" per dimension.
				parentNode=arrayNoNode;
				lnsAccessString = lnsAccessString + ".%d";
				endNode = arrayNoNode;
			};
			
			// The type enum comes from the array vertex itself and is applied to the innermost
			// ArrayNo node together with the extended access string.
			TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);
			buildUpLNSNode(endNode, type, servicesSupported, lnsAccessString);
		}

		/**
		 * Tries each pattern of PATTERN_TO_ACCESS_RANGE_MAP in the map's iteration order and acts
		 * only on the first one that matches. It deletes that match's group 1 from the path and
		 * looks up the node under the shortened path. That node then gets an access range from 1
		 * to the pattern's mapped value.
		 */
		private void populateNamespaceNodeDynamicInfo(String pasNamespace) {
			Matcher m=null;
			
			StringBuilder ns = new StringBuilder(pasNamespace);
			
			for(Pattern p :PATTERN_TO_ACCESS_RANGE_MAP.keySet()) {
				m = p.matcher(ns);
				if(m.find()) {					
					ns.replace(m.start(1), m.end(1), "");
					NamespaceNode  node= (NamespaceNode)_name2node.get(ns.toString());
					setNameSpaceNodeDynamicInfo(node,1,PATTERN_TO_ACCESS_RANGE_MAP.get(p));
					break;
				}
			}
		}

		/**
		 * Replaces group 1 of the first line-number match with "LineNo", then group 1 of the first
		 * action-number match with "ActionNo". The second search runs on the already rewritten
		 * text.
		 */
		private String modLineActionNumbers(String pasNamespace) {
			StringBuilder sb = new StringBuilder(pasNamespace);
			Matcher m = PATTERN_DIAG_LINE_NO.matcher(sb);
			if (m.find()) {
				sb.replace(m.start(1), m.end(1), "LineNo");
			}
			m = PATTERN_DIAG_ACTION_NO.matcher(sb);
			if (m.find()) {
				sb.replace(m.start(1), m.end(1), "ActionNo");
			}
			return sb.toString();
		}
	}
		
	/**
	 * Returns the node for a dotted path, creating any missing ancestors first by recursing on the
	 * prefix before the last dot. For "A.B.C" with nothing cached, it creates "A" under root, "B"
	 * under A and "C" under B, and registers each full path in _name2node. Each node's name is
	 * only the last segment of its path.
	 */
	private NamespaceNode getNamespaceNode(IPasProject project, String path, List<NamespaceNode> root, boolean isApplicationParametersSupported) {
		
		Object val = _name2node.get(path);
		NamespaceNode ret  = null;
		if(val == null){
		
			int lastIndexOfDot = path.lastIndexOf('.');
	
			List<NamespaceNode> parent = null;
			
			if(lastIndexOfDot == -1){
				assert !path.isEmpty();
				parent = root;
			}else{				
				NamespaceNode anode = getNamespaceNode(project, path.substring(0, lastIndexOfDot), root,isApplicationParametersSupported);
				parent = anode.getSubNamespaceNode();
			}
			
			ret = _gnsFactory.createNamespaceNode();

			String nodeName = path.substring(lastIndexOfDot + 1).intern();
			ret.setNodeName(getStringDC(nodeName));
			// A node whose name equals the project name node, ignoring case, gets its
			// ProjectInformation subtree as soon as it is created.
			if(ret.getNodeName().getValue().equalsIgnoreCase(getProjectNameNode(project))){
				addProjectInformation(ret, isApplicationParametersSupported);
			}
			// A "user_prg" node, in any letter case, goes in second position when the parent
			// already has children and at the end otherwise. For example, parent [X, Y] becomes
			// [X, user_prg, Y].
			if(parent.size() > 0 && ret.getNodeName().getValue().equalsIgnoreCase("user_prg")){
				parent.add(1,ret);
			}else{
				parent.add(ret);
			}
			
			_name2node.put(path,ret);
		}else{
			ret = (NamespaceNode) val;
		}
		
		return ret;
	}

	/**
	 * This method adds the project information to the Namespace
	 * input parameter:
	 * NamespaceNode of Project Name
	 * @param projectNameNameSpaceNode
	 */
	void addProjectInformation(NamespaceNode projectNameNameSpaceNode, boolean isApplicationParametersSupported) {
		NamespaceNode projectInformationNode = createNode("ProjectInformation");
		projectInformationNode.setFsst("st");
		projectNameNameSpaceNode.getSubNamespaceNode().add(projectInformationNode);
		// The project checksum node is always added. The two application-parameter checksum nodes
		// follow only when the device supports them, giving one or three children.
		projectInformationNode.getSubNamespaceNode().add(generateChecksumNamespaceNode(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
		//get the application parameter checksums only if is supported by the device
		if(isApplicationParametersSupported) {
			projectInformationNode.getSubNamespaceNode().add(generateChecksumNamespaceNode(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));		
			projectInformationNode.getSubNamespaceNode().add(generateChecksumNamespaceNode(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));		
		}
	}
	
	/**
	 * method generateChecksumNamespaceNode creates the checksum namespace node.
	 * @param checksumType
	 * @return 
	 */
	private NamespaceNode generateChecksumNamespaceNode(FS_CHECKSUM_TYPE checksumType) {
		String nodeName = getChecksumNamespaceNodeName(checksumType);
		NamespaceNode nsNode = createNode(nodeName);
		// Checksum nodes are typed UDINT and READONLY through setCheckSumFSProjectNodeType.
		setCheckSumFSProjectNodeType(nsNode);
		nsNode.setFsst("st");
		return nsNode;
	}

	/**
	 * Uses the same ordinal encoding as buildUpLNSNode, with UDINT for the type and READONLY for
	 * the service.
	 */
	protected void setCheckSumFSProjectNodeType(final NamespaceNode checkSumFSProjectNode) {
		checkSumFSProjectNode.setIEC61131Type(getStringDC(Integer.toString(TYPESIEC61131.UDINT.ordinal()).intern()));
		checkSumFSProjectNode.setServiceType(getStringDC(Integer.toString(INamespaceRetrievalService.OpcServicesSupported.READONLY.ordinal()).intern()));
	}

	/**
	 * The name is wrapped with createSTStringDC. Unlike in getNamespaceNode, the node is neither
	 * cached in _name2node nor attached to a parent here.
	 */
	private NamespaceNode createNode(String string) {
		NamespaceNode nameSpaceNode = _gnsFactory.createNamespaceNode();
		nameSpaceNode.setNodeName(createSTStringDC(string));
		return nameSpaceNode;
	}

	/**
	 * Sets both ranges on the node, replacing any earlier DynamicInfo. Every bound is written as
	 * an "st" string value.
	 */
	private void setNameSpaceNodeDynamicInfo(NamespaceNode node,int minRange,int maxAccessRange) {
		DynamicInfo dynamicInfo = _gnsFactory.createDynamicInfo();
		
		RangeInfo accessRange = _gnsFactory.createRangeInfo();
		accessRange.setFsst("st");
		StringDC maxAccessRangeAsStringDC = createStringDC(maxAccessRange,"st");
		accessRange.setRangeMax(maxAccessRangeAsStringDC);
		
		StringDC minAccessRangeAsStringDC = createStringDC(minRange,"st");
		accessRange.setRangeMin(minAccessRangeAsStringDC);		
		dynamicInfo.setAccessRange(accessRange);

		// The browse range covers at most 30 entries starting at minRange
		int maxBrowseRange = maxAccessRange>(29+minRange) ? (29+minRange) : maxAccessRange;
		RangeInfo browseRange = _gnsFactory.createRangeInfo();
		browseRange.setFsst("st");
		StringDC maxBrowseRangeAsStringDC = createStringDC(maxBrowseRange,"st");
		browseRange.setRangeMax(maxBrowseRangeAsStringDC);
		
		StringDC minBrowseRangeAsStringDC = createStringDC(minRange,"st");
		browseRange.setRangeMin(minBrowseRangeAsStringDC);
		dynamicInfo.setBrowseRange(browseRange);
		
		dynamicInfo.setFsst("st");
		node.setDynamicInfo(dynamicInfo);		
	}
	
	/**
	 * A null or empty access string leaves any existing entries untouched. Otherwise the list ends
	 * up holding exactly the lowercased string.
	 */
	private void setLNSAccessString(NamespaceNode node, String lnsAccessString) {
		if ((lnsAccessString != null) && (!lnsAccessString.isEmpty())) {
			// Reset the LNSAccessString list before adding the new value
			node.getLNSAccessString().clear();
			node.getLNSAccessString().add(getStringDC(lnsAccessString.toLowerCase()));
		}
	}
	
	private void setBrowsable(NamespaceNode node, IPermission permission) {
    	// Only a non-browsable permission produces the IsNotBrowsable flag, set to "1". Browsable
    	// nodes carry no flag.
    	if (!permission.isBrowsable()) {
    		StringDC isBrowsable = BasicTypeFactory.getInstance().createStringDC("st", "1");
    		node.setIsNotBrowsable(isBrowsable);
    	}
	}
	
	/**
	 * Asks the DDF service registered with PASServicePlugin, passing the order number as a decimal
	 * string and the firmware release cycle number narrowed to int.
	 */
	protected boolean deviceSupportsApplicationParameters(final PilzDevice device) {

		String deviceOrderNo = Long.valueOf(device.getDeviceOrderNumber()).toString();
		int deviceReleaseNumber = (int)device.getFirmwareInformation().getReleaseCycleNumber();
		
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.isApplicationParametersSupported(deviceOrderNo, deviceReleaseNumber);
	}
}
