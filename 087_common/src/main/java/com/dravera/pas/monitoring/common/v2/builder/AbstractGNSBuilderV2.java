/*
 * Builds the v2 GNS document content from a project and a device. generateGnsDoc attaches a new
 * GNSConfig to the document, has the subclass fill its namespaces, then adds a global nameservice
 * whose entity infos come from the subclass's runThroughDevices, and finally adds options if
 * createOptions supplies any. Subclasses can call populateNamespacesFromGraph, which walks a
 * namespace graph twice: first to collect shared types, then to build namespace members from leaf
 * vertices through the inner GNSGenerator. Namespace nodes are created lazily by dotted path and
 * cached in _name2node, the state that the generator and the post-processing in
 * generateNamespaceFromGraph share on one instance.
 */
package com.dravera.pas.monitoring.common.v2.builder;

import com.dravera.pas.monitoring.common.AbstractGNSBuilder;
import com.dravera.pas.monitoring.common.FS_CHECKSUM_TYPE;
import com.dravera.pas.monitoring.common.WhiteListLogDumper;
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
import com.dravera.pas.services.core.logic.graph.traversal.NSDepthFirstWalker;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceVariable;
import com.dravera.ssp.xmlmodel.v2.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Options;
import com.dravera.ssp.xmlmodel.v2.opc.gns.ResourceTypeDC;
import com.dravera.ssp.xmlmodel.v2.opc.gns.ResourceTypeEnum;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedElementRef;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;
import com.dravera.ssp.xmlmodel.v2.opc.gns.WriteModeDC;
import com.dravera.ssp.xmlmodel.v2.opc.gns.WriteModeEnum;

import java.util.ArrayList;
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
 * Subclasses decide which devices feed the global nameservice and how namespaces are populated;
 * this class supplies the document skeleton and the graph-to-member conversion.
 */
public abstract class AbstractGNSBuilderV2 extends AbstractGNSBuilder {

	/**
	 * One factory per builder, used by every helper here and by the inner generator to create the
	 * GNS model objects.
	 */
	protected ObjectFactory _gnsFactory = new ObjectFactory();

	/**
	 * Maps a full dotted namespace path to the StructMember created for it; getNamespaceNode fills
	 * it and generateNamespaceFromGraph reads it back to find the diag log and project nodes after
	 * the leaf walk.
	 */
	private Map<String, Object> _name2node = new CaseInsensitiveTreeMap();

	/**
	 * <p>
	 * The main way to create a gns-document.
	 * This function fills the empty document with a {@link GNSConfig} containing
	 * the namespaces, the global nameservice and the options.
	 * </p>
	 */
	@Override
	public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
		// The config is attached to the document before anything is filled, so subclasses see it
		// already in place while populateNamespaces runs.
		GNSConfig gns = _gnsFactory.createGNSConfig();

		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		gns.setFsst("st");

		populateNamespaces(project, pilzDevice, gns);

		// The global nameservice is built after the namespaces; it does not read them, it comes
		// from runThroughDevices.
		gns.setGlobalNameservice(createGlobalNameservice(project, pilzDevice));
		// Options are added only when createOptions returns a value; with the base implementation
		// the element stays unset.
		setGnsOptions(pilzDevice, gns);
	}

	/**
	 * Optional wrapper keeps the GNSConfig untouched when no options exist, instead of setting a
	 * null options element.
	 */
	private void setGnsOptions(PilzDevice pilzDevice, GNSConfig gnsConfiguration) {
		Optional<Options> options = createOptions(pilzDevice);
		options.ifPresent(opts -> gnsConfiguration.setOptions(opts));
	}

	/**
	 * Hook for subclasses; returning empty means the generated config carries no Options element.
	 */
	protected Optional<Options> createOptions(PilzDevice pilzDevice) {
		return Optional.empty();
	}

	/**
	 * Lighter variant of generateGnsDoc: returns a config holding only the global nameservice,
	 * with no namespaces and no options, and not attached to any document.
	 */
	protected GNSConfig generateGnsConfig(IPasProject project, PilzDevice pilzDevice) {
		GNSConfig gns = _gnsFactory.createGNSConfig();
		gns.setFsst("st");
		gns.setGlobalNameservice(createGlobalNameservice(project, pilzDevice));
		return gns;
	}

	/**
	 * {@link GlobalNS}<br>
	 * @return a valid global nameservice object.
	 *
	 */
	private GlobalNS createGlobalNameservice(IPasProject project, PilzDevice device) {
		// The subclass appends entity infos straight into the live list of this GlobalNS, so
		// nothing has to be copied back afterwards.
		GlobalNS gns = _gnsFactory.createGlobalNS();
		gns.setFsst("st");

		List<GlobalNS.EntityInfo> entityInfoList = gns.getEntityInfo();
		runThroughDevices(project, device, entityInfoList);
		// Sorting by the namespace reference value makes the output order independent of the order
		// in which runThroughDevices visited devices.
		Collections.sort(entityInfoList,
				(e1, e2) -> e1.getNamespaceRef().getValue().compareTo(e2.getNamespaceRef().getValue()));
		return gns;
	}

	/**
	 * Always contains the project checksum variable; when application parameters are supported it
	 * also gets the two checksums with and without them, so the struct has one or three UDINT
	 * members.
	 */
	protected StructMember generateProjectInformation(boolean isApplicationParametersSupported) {
		StructMember prjInfoMember = GNSUtilitiesV2.createMemberWithStruct("ProjectInformation", _gnsFactory);
		String prjChecksumName = getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
		StructMember prjChecksumMember = GNSUtilitiesV2
			.createMemberWithVariable(prjChecksumName, TYPESIEC61131.UDINT, _gnsFactory);
		prjInfoMember.getStruct()
			.getMember()
			.add(prjChecksumMember);

		if (isApplicationParametersSupported){
			String prjChecksumAppName = getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS);
			StructMember prjChecksumAppMember = GNSUtilitiesV2
					.createMemberWithVariable(prjChecksumAppName, TYPESIEC61131.UDINT, _gnsFactory);
			prjInfoMember.getStruct().getMember().add(prjChecksumAppMember);

			String prjChecksumNoAppName = getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS);
			StructMember prjChecksumNoAppMember = GNSUtilitiesV2
					.createMemberWithVariable(prjChecksumNoAppName, TYPESIEC61131.UDINT, _gnsFactory);
			prjInfoMember.getStruct().getMember().add(prjChecksumNoAppMember);
		}
		
		return prjInfoMember;
	}

	/**
	 * Both fields are written as the decimal string of an enum ordinal, e.g. ordinal 7 becomes
	 * "7", so reordering either enum changes the emitted values.
	 */
	protected void setCheckSumFSProjectNodeType(NamespaceNode checkSumFSProjectNode) {
		checkSumFSProjectNode
			.setIEC61131Type(getStringDC(Integer.toString(TYPESIEC61131.UDINT.ordinal())
				.intern()));
		checkSumFSProjectNode
			.setServiceType(getStringDC(Integer.toString(INamespaceRetrievalService.OpcServicesSupported.READONLY.ordinal())
				.intern()));
	}

	/**
	 * Implementations must add their entity infos to the given list; createGlobalNameservice sorts
	 * the list once this returns.
	 */
	protected abstract void runThroughDevices(IPasProject project, PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList);

	/**
	 * <p>
	 * This function creates and populates {@link GlobalNS.EntityInfo} objects which must be
	 * added to the {@link GlobalNS} object, one per namespace reference. Each has the
	 * following information: <br>
	 * * fsst <br>
	 * * LNS address <br>
	 * * LNS config id <br>
	 * * namespace reference
	 * </p>
	 *
	 * @param project
	 * @param configId
	 * @param logicalId
	 * @param deviceName
	 */
	protected Set<GlobalNS.EntityInfo> createEntityInfo(IPasProject project, String configId, String logicalId, String deviceName) {

		// The LNS address and config id do not depend on the reference, so every EntityInfo built
		// below gets identical values for them and differs only in its namespace reference.
		Set<String> nameSpaceReferences = createNameSpaceReferences(project, logicalId, deviceName);

		Set<GlobalNS.EntityInfo> entityinfos = new LinkedHashSet<>();
		for (String nameSpaceReference : nameSpaceReferences) {
			GlobalNS.EntityInfo entityinfo = _gnsFactory.createGlobalNSEntityInfo();
			entityinfo.setFsst("st");

			StringDC namespaceNode = createSTStringDC(nameSpaceReference);
			entityinfo.setNamespaceRef(namespaceNode);

			// Address identifier built from the logical id together with its MD5, tagged as a
			// by-name algorithm.
			SSPIDTypeDC sspid = DocumentUtils.createSSPIDTypeDC(logicalId,
				SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(logicalId),
				Fsst.ST.getName());
			entityinfo.setLNSAddress(sspid);

			SSPTSSPIDDC lnsConfigIdNode = _gnsFactory.createSSPTSSPIDDC();
			// A config id containing ".dm" is hashed with getMD5; any other id goes to hexToBytes
			// and so is expected to be a hex string already.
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

// ------------- Section namespace creation ----------------------------

	protected abstract Namespace createNamespace(IPasProject project, PilzDevice device);

	protected abstract void populateNamespaces(IPasProject project, PilzDevice device, GNSConfig gnsDoc);

// ------------- helper sections for generating the namespace ------------------
	/**
	 * Fills the shared namespace and the namespace with the values from the given graph.
	 * @param nsGraph
	 * @param gnsDoc
	 */
	protected void populateNamespacesFromGraph(IPasProject project, PilzDevice device, GNSConfig gnsDoc,
		GraphWithRoot<INSVertex, ANSEdge> nsGraph) {
		// The whitelist log is dumped only when filtering is off but logging is on, so the log
		// lists leaves without any of them being dropped.
		if (!WhitelistFilter.INSTANCE.isWhiteListEnabled()
				&& WhitelistFilter.INSTANCE.isLoggingEnabled()) {
				dumpWhiteListLog(project, nsGraph);
		}

		// The shared namespace is attached to the document before the walk, so it exists even when
		// the graph yields no shared members.
		SharedNamespace sharedNamespace = _gnsFactory.createSharedNamespace();
		sharedNamespace.setFsst("st");
		gnsDoc.setSharedNamespace(sharedNamespace);

		// First pass: a depth-first walk over the whole graph collects the shared type members and
		// a map from type vertex to its top member.
		SharedTypeNSGenerator sharedNSGen = new SharedTypeNSGenerator(_gnsFactory, nsGraph);
		NSDepthFirstWalker walker = new NSDepthFirstWalker(nsGraph, sharedNSGen);
		walker.apply(nsGraph.getRootVertex());

		sharedNamespace.getMember()
			.addAll(sharedNSGen.getMembers());
		// This map must be complete before the second pass, because GNSGenerator uses it to emit
		// shared references instead of inline variables.
		Map<ITypeVertex, StructMember> vertexToMember = sharedNSGen.getVertexToTopMember();

		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst("st");
		gnsDoc.setNamespace(namespace);

		// Second pass builds the namespace tree from leaves; no vertex filter is passed here.
		List<StructMember> namespaceRoots = generateNamespaceFromGraph(project, nsGraph, null, device, vertexToMember);
		namespace.getMember()
			.addAll(namespaceRoots);
	}

	/**
	 * Runs a separate leaf walk whose only output is the dumper's log; the GNS document is not
	 * changed.
	 */
	private void dumpWhiteListLog(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> nsGraph) {
		WhiteListLogDumper whiteListDumper = new WhiteListLogDumper();
		NSLeafVertexNotifier leafVisitor = new NSLeafVertexNotifier(project, nsGraph, whiteListDumper);
		leafVisitor.apply(nsGraph.getRootVertex());
	}

	/**
	 * Generates the namespace members from the leaf vertexes of the given graph
	 * that pass the vertexFilter.
	 * 
	 * @param nsGraph
	 * @param vertexFilter
	 * @return the root members of the namespace
	 */
	protected List<StructMember> generateNamespaceFromGraph(IPasProject project,
		GraphWithRoot<INSVertex, ANSEdge> nsGraph, Predicate<INSVertex> vertexFilter,
		PilzDevice device, Map<ITypeVertex, StructMember> sharedVertexes) {
		// nsRoots receives the top-level members, which getNamespaceNode adds to it when a path
		// has no dot.
		List<StructMember> nsRoots = new ArrayList<>();
		GNSGenerator generator = new GNSGenerator(nsRoots, sharedVertexes);

		SharedLeafVertexNotifier leafVisitor = new SharedLeafVertexNotifier(project, nsGraph, generator,
			WhitelistFilter.INSTANCE, sharedVertexes);
		leafVisitor.setVertexPredicateFilter(vertexFilter);
		// After this walk _name2node holds every node created for accessible leaves, which the two
		// lookups below depend on.
		leafVisitor.apply(nsGraph.getRootVertex());

		// add index structure for diagnosis namespace
		String diagLogMemberName = String.format("prj::%s.diag.log", project.getName()
			.toLowerCase());
		// For a project named "MyPrj" the key is "prj::myprj.diag.log"; the Index array is added
		// only if some leaf created that node.
		StructMember diagLogMember = (StructMember) _name2node.get(diagLogMemberName);
		if (diagLogMember != null) {
			StructMember indexMember = generateDiagLogIndexMember();
			diagLogMember.getStruct()
				.getMember()
				.add(indexMember);
		}

		// add checksums for project prj::<projectname>.
		StructMember prjNode = (StructMember) _name2node.get(getProjectNameNode(project));
		// ProjectInformation is inserted at index 0, so it becomes the first member of the project
		// node, ahead of anything the leaf walk added.
		if (prjNode != null) {
			prjNode.getStruct().getMember()
				.add(0, generateProjectInformation(deviceSupportsApplicationParameters(device)));
		}

		return nsRoots;
	}

	private StructMember generateDiagLogIndexMember() {
		// Array of struct named Index with bounds 0 to 4294967295 (2^32−1); its element struct
		// receives the members from createIndexStructMembers.
		StructMember indexMember = GNSUtilitiesV2.createMemberWithArrayOfStruct("Index", 0, 4294967295L, 30, false, _gnsFactory);
		List<StructMember> indexStructMembers = createIndexStructMembers();
		indexMember.getArray()
			.getStruct()
			.getMember()
			.addAll(indexStructMembers);
		return indexMember;
	}

	private List<StructMember> createIndexStructMembers() {
		// Builds the twelve members of one index entry in a fixed order: eleven plain variables
		// followed by a Location reference to the shared type "Diag$Location".
		List<StructMember> members = new ArrayList<>();
		StructMember line = GNSUtilitiesV2.createMemberWithVariable("Line", TYPESIEC61131.UDINT, _gnsFactory);
		members.add(line);
		StructMember priorNo = GNSUtilitiesV2.createMemberWithVariable("PriorityNo", TYPESIEC61131.USINT, _gnsFactory);
		members.add(priorNo);
		StructMember priority = GNSUtilitiesV2.createMemberWithVariable("Priority", TYPESIEC61131.STRING, _gnsFactory);
		members.add(priority);
		StructMember scopeNo = GNSUtilitiesV2.createMemberWithVariable("ScopeNo", TYPESIEC61131.USINT, _gnsFactory);
		members.add(scopeNo);
		StructMember scope = GNSUtilitiesV2.createMemberWithVariable("Scope", TYPESIEC61131.STRING, _gnsFactory);
		members.add(scope);
		StructMember description = GNSUtilitiesV2.createMemberWithVariable("Description", TYPESIEC61131.STRING, _gnsFactory);
		members.add(description);
		StructMember timeStamp = GNSUtilitiesV2.createMemberWithVariable("TimeStamp", TYPESIEC61131.DATE_AND_TIME, _gnsFactory);
		members.add(timeStamp);
		StructMember did = GNSUtilitiesV2.createMemberWithVariable("DID", TYPESIEC61131.STRING, _gnsFactory);
		members.add(did);
		StructMember stateChange = GNSUtilitiesV2.createMemberWithVariable("StateChange", TYPESIEC61131.STRING, _gnsFactory);
		members.add(stateChange);
		StructMember stateChangeNo = GNSUtilitiesV2.createMemberWithVariable("StateChangeNo", TYPESIEC61131.USINT, _gnsFactory);
		members.add(stateChangeNo);
		StructMember paramList = GNSUtilitiesV2.createMemberWithVariable("ParameterList", TYPESIEC61131.STRING, _gnsFactory);
		members.add(paramList);

		StructMember locRef = GNSUtilitiesV2.createMemberWithSharedType("Location", "Diag$Location", _gnsFactory);
		members.add(locRef);

		return members;
	}

	/**
	 * Checks whether the device supports application parameters.
	 *
	 * @param device the device to check
	 * @return true - if the target platform supports application parameters. Otherwise false.
	 */
	protected boolean deviceSupportsApplicationParameters(PilzDevice device) {
		// Order number is turned into its decimal string, and the release cycle number is narrowed
		// to int with a plain cast before the lookup.
		String deviceOrderNo = Long.valueOf(device.getDeviceOrderNumber()).toString();
		int deviceReleaseNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();

		// The DDF service is fetched from the plugin registry on each call; the answer depends
		// only on order number and release number.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.isApplicationParametersSupported(deviceOrderNo, deviceReleaseNumber);
	}

	/**
	 * Creates a boolean value which can be used to identify which variant of the array access is set.<br>
	 * It is true if the device's array access type is 1, otherwise false.
	 *
	 * @param pilzDevice the current active device.
	 * @return an value which identifies the used array access type.
	 */
	protected TBOOLDC createArrayAccessTypeValue(PilzDevice pilzDevice) {
		TBOOLDC tBoolDC = new TBOOLDC();
		tBoolDC.setFsst("st");

		short arrayAccessType = pilzDevice.getOpcArrayAccessType();
		// Only an access type of exactly 1 yields 1; 0, 2 or any other value yields 0.
		short value = (short) ((1 == arrayAccessType) ? 1 : 0);

		tBoolDC.setValue(value);

		return tBoolDC;
	}

	/**
	 * Returns the node of the given path. If it doesn't have been added yet, it is
	 * added.
	 *
	 * @param project current processed project
	 * @param path    current path for node
	 * @param root    member list at which the tree will be attached.
	 * @return
	 */
	private StructMember getNamespaceNode(IPasProject project, String path, List<StructMember> root, NSDomain domain) {

		// Cache hit returns the node already built for this exact path, so leaves that share a
		// prefix reuse the same ancestors.
		Object val = _name2node.get(path);
		StructMember ret = null;
		if (val == null) {
			// 1. Node exists not, so create it.
			int lastIndexOfDot = path.lastIndexOf('.');
			List<StructMember> parent = null;
			// A path without a dot is a root and is added to the list passed in, which is nsRoots
			// when called from GNSGenerator.
			if (lastIndexOfDot == -1) { // root node
				assert (!path.isEmpty());
				parent = root;
			} else { // node has parent
				// Recursion creates missing ancestors first: for "a.b.c" it builds "a", then
				// "a.b", then "a.b.c", each cached under its own path; ancestors are expected to
				// be a struct or an array of struct.
				StructMember anode = getNamespaceNode(project, path.substring(0, lastIndexOfDot), root, domain);
				if (anode.getStruct() != null) {
					parent = anode.getStruct()
						.getMember();
				} else if (anode.getArray() != null) {
					parent = anode.getArray()
						.getStruct()
						.getMember();
				}
			}

			String nodeName = path.substring(lastIndexOfDot + 1)
				.intern(); // lastIndexOfDot is -1 if no dot is found => 0

			// In the DIAG domain a segment named Line or Action (any case) becomes an array of
			// struct from 1 to the boundary found by getUpperBoundary, so the path must match one
			// of its patterns.
			if ((domain == NSDomain.DIAG) && (nodeName.equalsIgnoreCase("Line") || nodeName.equalsIgnoreCase("Action"))) {
				Integer upperBoundary = getUpperBoundary(path);
				// Browse range is capped at 30: a boundary of 100 gives 30, a boundary of 12 gives
				// 12.
				int maxBrowseRange = upperBoundary > 30 ? 30: upperBoundary;
				ret = GNSUtilitiesV2.createMemberWithArrayOfStruct(nodeName, 1, upperBoundary, maxBrowseRange, _gnsFactory);
			} else {
				ret = GNSUtilitiesV2.createMemberWithStruct(nodeName, _gnsFactory);
			}

			// A "user_prg" member goes to the front of a non-empty parent list; in an empty list
			// it is simply the first entry.
			if (parent.size()>0 && ret.getName().getValue().equalsIgnoreCase("user_prg")) {
				parent.add(0,  ret);
			} else {
				parent.add(ret);
			}

			// The new node is cached under the full path, not just its last segment.
			_name2node.put(path, ret);
		} else {
			ret = (StructMember) val;
		}

		return ret;
	}

	/**
	 * Returns the range of the first pattern, in the map's iteration order, that occurs anywhere
	 * in the path (find, not a full match), or null when none occurs.
	 */
	private Integer getUpperBoundary(String pasNamespace) {
		Matcher m = null;
		StringBuilder ns = new StringBuilder(pasNamespace);
		for (Pattern p : PATTERN_TO_ACCESS_RANGE_MAP.keySet()) {
			m = p.matcher(ns);
			if (m.find()) {
				return PATTERN_TO_ACCESS_RANGE_MAP.get(p);
			}
		}
		return null;
	}

	/**
	 * Leaf visitor for the second pass: every accessible leaf becomes a namespace node through the
	 * outer getNamespaceNode, so its output lands both in _nsMembers and in the outer _name2node.
	 */
	private class GNSGenerator implements INSLeafVisitor {

		private final List<StructMember> _nsMembers;
		private final PermissionMap _permissionMap;
		private final Map<ITypeVertex, StructMember> _sharedVertexes;

		/**
		 * A null map is treated as empty, and the map is wrapped unmodifiable so the generator
		 * only reads it.
		 */
		public GNSGenerator(List<StructMember> nsMembers, Map<ITypeVertex, StructMember> sharedVertexes) {
			_nsMembers = nsMembers;
			_permissionMap = new PermissionMap();
			if (sharedVertexes == null) {
				_sharedVertexes = Collections.unmodifiableMap(Collections.emptyMap());
			} else {
				_sharedVertexes = Collections.unmodifiableMap(sharedVertexes);
			}
		}

		@Override
		public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath,
			ITypeVertex typeVertex, INamespaceInfoResolver nsResolver) {

			// The first entry of the pair is the namespace path and the second is the LNS access
			// string later handed to processType; the method returns true on every path, including
			// skipped leaves.
			Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
			String pasNamespace = NSGraphUtility.vonHaugwitzise(nsResolver.getDomain(), nsPair.getFirst());

			// The whitelist is checked against the unmodified first entry, not against the name
			// produced by vonHaugwitzise.
			if (WhitelistFilter.INSTANCE.isWhiteListEnabled()
					&& !WhitelistFilter.INSTANCE.passesFilter(nsPair.getFirst(), nsResolver.getDomain())) {
				return true;
			}

			BlockInterfaceType biType = nsResolver.getBlockInterfaceType(currentPath, typeVertex);
			VariableDeclaration varDec = nsResolver.getVariableDeclaration(currentPath, typeVertex);

			// Permission is looked up with the transformed name; leaves that are not accessible
			// produce no node at all.
			IPermission permission = _permissionMap.getPermission(pasNamespace, varDec, biType);
			if (permission.isAccessible()) {

				if (nsResolver.getDomain() == NSDomain.DIAG) {
					// Stripping the line and action numbers makes leaves that differ only in these
					// numbers resolve to the same path, below the Line or Action array node
					// created in getNamespaceNode.
					pasNamespace = modLineActionNumbers(pasNamespace);
				}

				StructMember node = getNamespaceNode(project, pasNamespace, _nsMembers, nsResolver.getDomain());
				// getNamespaceNode creates every node as a struct; a leaf drops that struct so it
				// holds a variable or shared reference instead.
				node.setStruct(null);

				processType(typeVertex, node, nsPair.getSecond(), nsResolver.getDomain());
				setBrowsable(node, permission);

				// Resource and write mode apply only to the IEC61131 and MULTI domains; a leaf
				// counts as PI if either its block interface type or its declaration says so.
				if (nsResolver.getDomain().equals(NSDomain.IEC61131) || nsResolver.getDomain().equals(NSDomain.MULTI)) {
					setResourceAndWriteMode(node, currentPath, isMultiPi(biType) || varDec.isPIVariable());
				}
			}

			return true;
		}

		/**
		 * A null block interface type counts as not PI.
		 */
		private boolean isMultiPi(BlockInterfaceType biType) {
			if (biType != null) {
				if (biType.isPiVariable()) {
					return true;
				}
			}
			return false;
		}

		/**
		 * The flag is written only for non-browsable nodes, with value 1; browsable nodes get no
		 * NotBrowsable element.
		 */
		private void setBrowsable(StructMember node, IPermission permission) {
			if (!permission.isBrowsable()) {
				TBOOLDC boolDC = _gnsFactory.createTBOOLDC();
				boolDC.setFsst("st");
				boolDC.setValue((short) 1);
				node.setNotBrowsable(boolDC);
			}
		}

		private void processType(ITypeVertex typeVertex, StructMember node, String lnsAccessString, NSDomain domain) {

			// Types collected in the first pass are emitted as a reference to the shared top
			// member's name; all others become a plain variable of the IEC type taken from the
			// vertex.
			if (_sharedVertexes.containsKey(typeVertex)) {
				SharedElementRef typeRef = GNSUtilitiesV2
					.createSharedElemReference(_sharedVertexes.get(typeVertex)
						.getName()
						.getValue(),
						_gnsFactory);
				node.setShared(typeRef);
			} else {
				TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);

				NamespaceVariable var = GNSUtilitiesV2.createNSVariable(type, _gnsFactory);
				node.setVariable(var);
			}

			// The LNS access string element is set only when the string is non-null and non-empty.
			if (lnsAccessString != null && !lnsAccessString.isEmpty()) {
				StringDC lnsDC = _gnsFactory.createStringDC();
				lnsDC.setFsst("st");
				lnsDC.setValue(lnsAccessString);

				node.setLNSAccessString(lnsDC);
			}

		}

		/**
		 * Marks a node as FS resource if the path contains an FS resource, otherwise as ST.
		 * For ST nodes that are no PI variables, the WriteMode is set to CONTROL_IF_ST.
		 *
		 * @param node
		 * @param currentPath
		 * @param isPiVar
		 */
		private void setResourceAndWriteMode(StructMember node, List<INSVertex> currentPath, boolean isPiVar) {

			ResourceTypeDC resource;

			resource = _gnsFactory.createResourceTypeDC();
			resource.setFsst("st");
			// FS when pathContainsFSResource reports true for the path; FS nodes never receive a
			// write mode here.
			if (NSGraphUtility.pathContainsFSResource(currentPath)) {
				resource.setValue(ResourceTypeEnum.FS);
			} else {
				resource.setValue(ResourceTypeEnum.ST);

				// Do not add write mode restriction to PI variables
				if(!isPiVar) {

					WriteModeDC writeMode = _gnsFactory.createWriteModeDC();
					writeMode.setFsst("st");
					writeMode.setValue(WriteModeEnum.CONTROL_IF_ST);
					node.setWriteMode(writeMode);
				}
			}

			node.setResource(resource);
		}

		/** Removes the first line number and the first action number from a diag namespace. */
		private String modLineActionNumbers(String pasNamespace) {

			// Both deletions work on the same builder, so the action search runs on the string
			// already shortened by the line deletion and its offsets refer to that shorter text.
			StringBuilder newNamespace = new StringBuilder(pasNamespace);

			// first search for the line number info
			Matcher lineMatcher = PATTERN_DIAG_LINE_NO.matcher(newNamespace);
			// Deletion runs from the start of group 1 to one character past its end: if group 1
			// covers characters 5 to 7 (end 7, exclusive), characters 5 to 7 inclusive, i.e. 5 up
			// to 8 exclusive, are removed.
			if (lineMatcher.find()) {
				// remove the matched line index together with the following character
				newNamespace.delete(lineMatcher.start(1), lineMatcher.end(1) + 1);
			}

			// then search for the action number info
			Matcher actionMatcher = PATTERN_DIAG_ACTION_NO.matcher(newNamespace);
			// If group 1 ends at the end of the string, end+1 is past the length, which
			// StringBuilder.delete treats as the length, so only the group itself is removed.
			if (actionMatcher.find()) {
				// remove the matched action index together with the following character
				newNamespace.delete(actionMatcher.start(1), actionMatcher.end(1) + 1);
			}

			return newNamespace.toString();
		}

	}

}
