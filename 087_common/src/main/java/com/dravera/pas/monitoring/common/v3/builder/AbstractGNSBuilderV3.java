/*
 * Builds the v3 GNS configuration document for a device. generateGnsDoc creates a GNSConfig and
 * attaches it to the document. Subclasses then fill the namespaces through populateNamespaces and
 * the global nameservice entries through runThroughDevices; optional Options come last. The
 * namespace tree comes from a namespace graph. A depth-first walk first builds the shared type
 * members, and then a leaf visitor (GNSGenerator) turns each leaf path into nested StructMembers
 * through getNamespaceNode. getNamespaceNode creates missing parents recursively and caches every
 * member by path in _name2node. Arrays go through parseArrayVertices. The flag
 * _bVarWrittenToNameSpace passes state from the array helpers back to the visitor for each leaf.
 */
package com.dravera.pas.monitoring.common.v3.builder;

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
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v3.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v3.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v3.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v3.opc.gns.NamespaceArray;
import com.dravera.ssp.xmlmodel.v3.opc.gns.NamespaceVariable;
import com.dravera.ssp.xmlmodel.v3.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v3.opc.gns.Options;
import com.dravera.ssp.xmlmodel.v3.opc.gns.ResourceTypeDC;
import com.dravera.ssp.xmlmodel.v3.opc.gns.ResourceTypeEnum;
import com.dravera.ssp.xmlmodel.v3.opc.gns.SharedElementRef;
import com.dravera.ssp.xmlmodel.v3.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v3.opc.gns.StructMember;
import com.dravera.ssp.xmlmodel.v3.opc.gns.WriteModeDC;
import com.dravera.ssp.xmlmodel.v3.opc.gns.WriteModeEnum;

import edu.uci.ics.jung.graph.Graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections15.Predicate;

/**
 * Concrete subclasses supply the device-specific parts: the namespace content, the entity infos of
 * the global nameservice, and optionally the Options element through createOptions.
 */
public abstract class AbstractGNSBuilderV3 extends AbstractGNSBuilder {

	/**
	 * Creates every XML element this builder emits, including those made by the nested
	 * GNSGenerator.
	 */
	protected ObjectFactory _gnsFactory = new ObjectFactory();

	/**
	 * Cache of every StructMember created so far, keyed by its dotted namespace path.
	 * getNamespaceNode reuses a parent from it instead of creating it twice. After the walk,
	 * generateNamespaceFromGraph looks up the diag log and project members here. Nothing in this
	 * class clears it.
	 */
	private Map<String, Object> _name2node = new CaseInsensitiveTreeMap();
    
    /**
     * Reset by the visitor before each leaf and set to true by parseArrayOfVariable when the
     * leaf's variable type is already inside an array. When it is true, the visitor skips
     * processType for that leaf.
     */
    public boolean _bVarWrittenToNameSpace = false;

    /**
     * Append-only record of every LNS access string written to a member, in the order written.
     * Both writeLNSAccessString and processType append to it.
     */
    public List<String> _lnsWrittenToNameSpace = new ArrayList<String>(); 
    
    boolean _bArrayFollowingStruct;
	
	@Override
	public void generateGnsDoc(final IPasProject project, final SSPDocumentType doc, final PilzDevice pilzDevice) {
		// The config is attached to the document before it is populated, so the document already
		// refers to the object the later steps fill.
		GNSConfig gns = _gnsFactory.createGNSConfig();
		doc.getDocumentContent().getDocumentContentAny().setAny(gns);
		
		gns.setFsst("st");
		// Namespaces are filled before the global nameservice and the options. Each step writes a
		// separate part of the same GNSConfig.
		populateNamespaces(project, pilzDevice, gns);
		gns.setGlobalNameservice(createGlobalNameservice(project, pilzDevice));
		this.setGnsOptions(pilzDevice, gns);
	}
	
	private void setGnsOptions(final PilzDevice pilzDevice, final GNSConfig gnsConfiguration) {
		// Only an override of createOptions that returns a present value adds an Options element;
		// otherwise the config keeps none.
		final Optional<Options> options = this.createOptions(pilzDevice);
		options.ifPresent(opt -> gnsConfiguration.setOptions(opt));
	}
	
	protected Optional<Options> createOptions(final PilzDevice pilzDevice) {
		// The default hook returns empty, so the base builder writes no Options element.
		return Optional.empty();
	}
	
    /**
     * Produces a config with only the global nameservice set. It has no namespaces or options and
     * is not attached to any document.
     */
    protected GNSConfig generateGnsConfig(IPasProject project, final PilzDevice pilzDevice) {
        GNSConfig gns = _gnsFactory.createGNSConfig();
        gns.setFsst("st");
        gns.setGlobalNameservice(createGlobalNameservice(project, pilzDevice));
        return gns;
    }
    
	private GlobalNS createGlobalNameservice(IPasProject project, PilzDevice device) {
		GlobalNS gns = _gnsFactory.createGlobalNS();
		gns.setFsst("st");
		List<GlobalNS.EntityInfo> entityInfoList = gns.getEntityInfo();
        // runThroughDevices appends directly to the live entity-info list of the new GlobalNS, so
        // nothing has to be copied back.
        this.runThroughDevices(project, device, entityInfoList);
		// Orders entries by the string value of their namespace reference with String.compareTo,
		// which is case-sensitive. For example, "B" sorts before "a" because uppercase letters
		// have lower char codes.
		Collections.sort(entityInfoList, (GlobalNS.EntityInfo e1, GlobalNS.EntityInfo e2) -> e1.getNamespaceRef().getValue().compareTo(e2.getNamespaceRef().getValue()));
		return gns;
	}
	
	/**
	 * Builds the ProjectInformation struct that generateNamespaceFromGraph inserts as the first
	 * member of the project node. It always holds the project checksum as UDINT. When the device
	 * supports application parameters, it adds the two checksums with and without application
	 * parameters, giving three members instead of one.
	 */
	protected StructMember generateProjectInformation(final boolean isApplicationParametersSupported) {
        
        StructMember prjInfoMember = GNSUtilitiesV3.createMemberWithStruct("ProjectInformation", this._gnsFactory);

        String prjChecksumName = getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);

        StructMember prjChecksumMember = GNSUtilitiesV3.createMemberWithVariable(prjChecksumName, TYPESIEC61131.UDINT, this._gnsFactory);

        prjInfoMember.getStruct().getMember().add(prjChecksumMember);

        if (isApplicationParametersSupported) {
            String prjChecksumAppName = getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS);
            StructMember prjChecksumAppMember = GNSUtilitiesV3.createMemberWithVariable(prjChecksumAppName, TYPESIEC61131.UDINT, this._gnsFactory);
            prjInfoMember.getStruct().getMember().add(prjChecksumAppMember);

            String prjChecksumNoAppName = getChecksumNamespaceNodeName(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS);
            StructMember prjChecksumNoAppMember = GNSUtilitiesV3.createMemberWithVariable(prjChecksumNoAppName, TYPESIEC61131.UDINT, this._gnsFactory);
            prjInfoMember.getStruct().getMember().add(prjChecksumNoAppMember);
        }
		
		return prjInfoMember;
	}
	
	protected void setCheckSumFSProjectNodeType(NamespaceNode checkSumFSProjectNode) {
		// Both values are stored as the decimal string of an enum ordinal, so they depend on the
		// declaration order of TYPESIEC61131 and OpcServicesSupported.
		checkSumFSProjectNode.setIEC61131Type(this.getStringDC(Integer.toString(TYPESIEC61131.UDINT.ordinal()).intern()));
		checkSumFSProjectNode.setServiceType(this.getStringDC(Integer.toString(INamespaceRetrievalService.OpcServicesSupported.READONLY.ordinal()).intern()));
	}
	
    protected abstract void runThroughDevices(IPasProject project, PilzDevice pilzDevice, List<GlobalNS.EntityInfo> entityInfoList);
	
	/**
	 * Creates one EntityInfo per namespace reference of the device. All of them share the same LNS
	 * address and config id. The LNS address is an SSPID built by name from logicalId and its MD5.
	 * The LinkedHashSet keeps the entries in the iteration order of the references.
	 */
	protected Set<GlobalNS.EntityInfo> createEntityInfo(IPasProject project, String configId, String logicalId, String deviceName) {

		Set<String> nameSpaceReferences = this.createNameSpaceReferences(project, logicalId, deviceName);
		
		Set<GlobalNS.EntityInfo> entityinfos = new LinkedHashSet<GlobalNS.EntityInfo>();
		
		for (String nameSpaceReference : nameSpaceReferences) {

			GlobalNS.EntityInfo entityinfo = this._gnsFactory.createGlobalNSEntityInfo();
			entityinfo.setFsst("st");		
			entityinfo.setNamespaceRef(this.createSTStringDC(nameSpaceReference));
			
			SSPIDTypeDC sspid = DocumentUtils.createSSPIDTypeDC(logicalId,
					SSPIDAlgorithmTypeEnumDC.BY_NAME,
                    DocumentUtils.getMD5(logicalId),
					Fsst.ST.getName());
			entityinfo.setLNSAddress(sspid);
			
	        SSPTSSPIDDC lnsConfigIdNode = this._gnsFactory.createSSPTSSPIDDC();
	        // A config id containing ".dm" is treated as a name and stored as its MD5. Any other
	        // id goes to hexToBytes as hex text, so such ids must be hex strings.
	        if(configId.contains(".dm"))
			{
				lnsConfigIdNode.setValue(DocumentUtils.getMD5(configId));
			}
			else
			{
				lnsConfigIdNode.setValue(MD5Calculator.hexToBytes(configId));
			}
			lnsConfigIdNode.setFsst(Fsst.ST.getName());
			entityinfo.setLNSConfigID(lnsConfigIdNode);
						
			entityinfos.add(entityinfo);
		}
		
		return entityinfos;
	}

    protected abstract Namespace createNamespace(IPasProject project, PilzDevice pilzDevice);

    protected abstract void populateNamespaces(IPasProject project, PilzDevice pilzDevice, GNSConfig configuration);
    
	protected void populateNamespacesFromGraph(IPasProject project, final PilzDevice pilzDevice, final GNSConfig gnsDoc,
			final GraphWithRoot<INSVertex, ANSEdge> nsGraph) {

		// The whitelist log is dumped only when the whitelist is off and logging is on. It is a
		// separate walk over the same graph and does not change the document.
		if (!WhitelistFilter.INSTANCE.isWhiteListEnabled()
                && WhitelistFilter.INSTANCE.isLoggingEnabled()) {
            dumpWhiteListLog(project, nsGraph);
        }
		// The shared namespace must be attached and filled before the namespace. Its
		// vertex-to-top-member map is what lets leaves refer to shared types instead of repeating
		// them.
		SharedNamespace sharedNamespace = this._gnsFactory.createSharedNamespace();
		sharedNamespace.setFsst("st");
		gnsDoc.setSharedNamespace(sharedNamespace);

		SharedTypeNSGeneratorV3 sharedNSGen = new SharedTypeNSGeneratorV3(this._gnsFactory, nsGraph);

		NSDepthFirstWalker walker = new NSDepthFirstWalker(nsGraph, sharedNSGen);
		
		// The depth-first walk from the root lets SharedTypeNSGeneratorV3 collect its members and
		// the map from type vertex to top-level member.
		walker.apply(nsGraph.getRootVertex());

		sharedNamespace.getMember().addAll(sharedNSGen.getMembers());

        Map<ITypeVertex, StructMember> vertexToMember = sharedNSGen.getVertexToTopMember();

		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst("st");
		gnsDoc.setNamespace(namespace);
        // A null vertex filter is passed, so no vertex is excluded by predicate here; only the
        // whitelist and permissions decide.
        List<StructMember> namespaceRoots = generateNamespaceFromGraph(project, nsGraph, null, pilzDevice, vertexToMember);
		namespace.getMember().addAll(namespaceRoots);

	}
	
    private void dumpWhiteListLog(IPasProject project,
            GraphWithRoot<INSVertex, ANSEdge> nsGraph) {
        WhiteListLogDumper whiteListDumper = new WhiteListLogDumper();
        // Uses the leaf notifier with WhiteListLogDumper as the visitor, so the dumper is called
        // for the graph's leaf variables.
        NSLeafVertexNotifier leafVisitor = new NSLeafVertexNotifier(project, nsGraph, whiteListDumper);
        leafVisitor.apply(nsGraph.getRootVertex());
    }

	/**
	 * Runs GNSGenerator over every leaf that SharedLeafVertexNotifierV3 reports, collecting
	 * top-level members into nsRoots. Two fix-ups follow, and both depend on _name2node having
	 * been filled by that walk: a diag log member gets an Index array, and the project node gets
	 * ProjectInformation as its first member.
	 */
	protected List<StructMember> generateNamespaceFromGraph(IPasProject project, final GraphWithRoot<INSVertex, ANSEdge> nsGraph,
			Predicate<INSVertex> vertexFilter,
			final PilzDevice pilzDevice,
			Map<ITypeVertex, StructMember> sharedVertexes) {
        List<StructMember> nsRoots = new ArrayList<StructMember>();
        
        GNSGenerator generator = new GNSGenerator(nsRoots, sharedVertexes, nsGraph);
        SharedLeafVertexNotifierV3 leafVisitor = new SharedLeafVertexNotifierV3(
                project, nsGraph, generator, WhitelistFilter.INSTANCE, sharedVertexes);
        leafVisitor.setVertexPredicateFilter(vertexFilter);
		leafVisitor.apply(nsGraph.getRootVertex());

        // For a project named "MyPrj", this looks up the path "prj::myprj.diag.log". The project
        // name is lowercased before formatting.
        String diagLogMemberName = String.format("prj::%s.diag.log", project.getName().toLowerCase());

        StructMember diagLogMember = (StructMember) _name2node.get(diagLogMemberName);
        // The Index member is added only when the walk actually created a diag log member.
        if (diagLogMember != null) {
            final StructMember indexMember = generateDiagLogIndexMember();
            diagLogMember.getStruct().getMember().add(indexMember);
        }
        
        StructMember prjNode;
        
        if( (prjNode = (StructMember) _name2node.get(this.getProjectNameNode(project))) != null ) {
            
            // Inserting at index 0 puts ProjectInformation ahead of every member the walk added to
            // the project node.
            prjNode.getStruct().getMember().add(0, this.generateProjectInformation(this.deviceSupportsApplicationParameters(pilzDevice)));

        }

		return nsRoots;
	}

    /**
     * Creates the Index array of structs with the fixed bounds and arguments given here. Each
     * element's struct receives the members from createIndexStructMembers.
     */
    private StructMember generateDiagLogIndexMember() {
        final StructMember indexMember = GNSUtilitiesV3.createMemberWithArrayOfStruct("Index", 0, 4294967295L, 30,
                false, this._gnsFactory);
        final List<StructMember> indexStructMembers = this.createIndexStructMembers();
        indexMember.getArray().getStruct().getMember().addAll(indexStructMembers);
        return indexMember;
    }
    
    /**
     * Returns the Index element layout in a fixed order: eleven plain variables, then Location as
     * a reference to the shared type "Diag$Location". The list order becomes the member order in
     * the document.
     */
    private List<StructMember> createIndexStructMembers() {
        List<StructMember> members = new ArrayList<>();
        StructMember line = GNSUtilitiesV3.createMemberWithVariable("Line", TYPESIEC61131.UDINT, this._gnsFactory);
        members.add(line);
        StructMember priorNo = GNSUtilitiesV3.createMemberWithVariable("PriorityNo", TYPESIEC61131.USINT, this._gnsFactory);
        members.add(priorNo);
        StructMember priority = GNSUtilitiesV3.createMemberWithVariable("Priority", TYPESIEC61131.STRING, this._gnsFactory);
        members.add(priority);
        StructMember scopeNo = GNSUtilitiesV3.createMemberWithVariable("ScopeNo", TYPESIEC61131.USINT, this._gnsFactory);
        members.add(scopeNo);
        StructMember scope = GNSUtilitiesV3.createMemberWithVariable("Scope", TYPESIEC61131.STRING, this._gnsFactory);
        members.add(scope);
        StructMember description = GNSUtilitiesV3.createMemberWithVariable("Description", TYPESIEC61131.STRING, this._gnsFactory);
        members.add(description);
        StructMember timeStamp = GNSUtilitiesV3.createMemberWithVariable("TimeStamp", TYPESIEC61131.DATE_AND_TIME, this._gnsFactory);
        members.add(timeStamp);
        StructMember did = GNSUtilitiesV3.createMemberWithVariable("DID", TYPESIEC61131.STRING, this._gnsFactory);
        members.add(did);
        StructMember stateChange = GNSUtilitiesV3.createMemberWithVariable("StateChange", TYPESIEC61131.STRING, this._gnsFactory);
        members.add(stateChange);
        StructMember stateChangeNo = GNSUtilitiesV3.createMemberWithVariable("StateChangeNo", TYPESIEC61131.USINT, this._gnsFactory);
        members.add(stateChangeNo);
        StructMember paramList = GNSUtilitiesV3.createMemberWithVariable("ParameterList", TYPESIEC61131.STRING, this._gnsFactory);
        members.add(paramList);
        StructMember locRef = GNSUtilitiesV3.createMemberWithSharedType("Location", "Diag$Location", this._gnsFactory);
        members.add(locRef);
        return members;
    }
    
    protected boolean deviceSupportsApplicationParameters(PilzDevice device) {
        // The numeric order number is passed to the DDF service as its decimal string. The release
        // cycle number is cast to int.
        String deviceOrderNo = Long.valueOf(device.getDeviceOrderNumber()).toString();
        int deviceReleaseNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
        // The DDF service is fetched from the PAS plugin registry on every call, not cached.
        IDDFService ddfService = (IDDFService) PASServicePlugin
                .getPASService(IDDFService.class.getName());
        return ddfService.isApplicationParametersSupported(deviceOrderNo, deviceReleaseNumber);
    }
	
	/**
	 * Copies the device's array access type into a TBOOLDC. An access type of 0 gives 0 and 1
	 * gives 1; any other value leaves the default 0.
	 */
	protected TBOOLDC createArrayAccessTypeValue(final PilzDevice pilzDevice) {
	    
	    TBOOLDC tbooldc = new TBOOLDC();
	 	
	    tbooldc.setFsst("st");
	    short value = 0;
	 	
	 	short arrayAccessType = pilzDevice.getOpcArrayAccessType();
	 	switch( arrayAccessType ) 
	 	{
	 		case 0:
	 			value = 0;
	 			break;
	 		case 1: 
	 			value = 1;
	 			break;
	 	}
	 	
	 	tbooldc.setValue(value);
	 	return tbooldc;		
	}
	
	/**
	 * Sets the access string only if the member has none yet, so the first writer wins. Only the
	 * IEC61131 domain gets one. Each string written is also recorded in _lnsWrittenToNameSpace.
	 */
	private void writeLNSAccessString( StructMember ret, String FSSTStr, String rtsNameSpace,  final NSDomain domain ) {
	    
	    if (ret.getLNSAccessString() == null) {
            /*
             * LNS access strings are only encoded for the IEC61131 domain
             */
            if (domain != NSDomain.IEC61131) {
                return;
            }
            StringDC lnsDC = this._gnsFactory.createStringDC();
            lnsDC.setFsst(FSSTStr);
            lnsDC.setValue(rtsNameSpace);
            ret.setLNSAccessString(lnsDC);
            
            _lnsWrittenToNameSpace.add(rtsNameSpace);
            
        }
		
	}
	
    /**
     * Returns the member for a dotted path, creating it and any missing ancestors. For "a.b.c", it
     * first resolves "a.b", which resolves "a"; "a" is added to root, and each child goes into its
     * parent's member list. Every created member is cached in _name2node, so a later leaf under
     * "a.b" reuses those members. The kind of member created depends on the domain, the node name
     * and whether the path has collected array vertices.
     */
    private StructMember getNamespaceNode(IPasProject project, String path, String nsVarPath,
            List<StructMember> root, final NSDomain domain, Map<String, Collection<NSArrayTypeVertex>> nameSpaceToArrayVertexListMap,
            GraphWithRoot<INSVertex, ANSEdge> nsGraph, String rtsNameSpace) {

        Object val = this._name2node.get(path);
        StructMember ret = null;

        // A cached member is returned as is. No new access string is written for it.
        if (val == null) {
            
            final int lastIndexOfDot = path.lastIndexOf('.');
            List<StructMember> parent = null;

            // A path with no dot is a top-level member, so it goes straight into the root list.
            if (lastIndexOfDot == -1) {
                assert !path.isEmpty();
                parent = root;
            } else {
                
                StructMember anode = this.getNamespaceNode(project, path.substring(0, lastIndexOfDot), nsVarPath, root,
                        domain, nameSpaceToArrayVertexListMap, nsGraph, rtsNameSpace);

                // A parent that is a struct takes the child into its members. A parent that is an
                // array nests it in the struct of its innermost array, which is reached by
                // following getArray until it returns null.
                if (anode.getStruct() != null) {
                    parent = anode.getStruct().getMember();
                } else if (anode.getArray() != null) {

                    NamespaceArray subArray = anode.getArray();
                    while (subArray.getArray() != null) {
                        subArray = subArray.getArray();
                    }
                    parent = subArray.getStruct().getMember();
                }
            }

            // The node name is the text after the last dot, or the whole path when there is no
            // dot, because lastIndexOfDot + 1 is then 0.
            final String nodeName = path.substring(lastIndexOfDot + 1).intern();
            // In the DIAG domain, a node named Line or Action (in any case) becomes an array of
            // structs from 1 up to the bound that getUpperBoundary finds for the path.
            if (domain == NSDomain.DIAG && (nodeName.equalsIgnoreCase("Line") || nodeName.equalsIgnoreCase("Action"))) {

                final Integer upperBoundary = this.getUpperBoundary(path);
                // The browse range is capped at 30. An upper boundary of 100 gives 30, and 12
                // gives 12.
                final int maxBrowseRange = upperBoundary > 30 ? 30 : upperBoundary;
                ret = GNSUtilitiesV3.createMemberWithArrayOfStruct(nodeName, 1L, upperBoundary, maxBrowseRange, this._gnsFactory);

            } else if (nameSpaceToArrayVertexListMap.containsKey(path)) {

                Collection<NSArrayTypeVertex> arrayVertices = nameSpaceToArrayVertexListMap.get(path);
                ret = parseArrayVertices(arrayVertices, nsGraph, path, nodeName, domain, rtsNameSpace, nsVarPath);

            } else {
                
                // generate a partial name space tree
                ret = GNSUtilitiesV3.createMemberWithStruct(nodeName, this._gnsFactory);
                // write LNS string
                if (path.equals(nsVarPath)) {
                	this.writeLNSAccessString(ret,"st",rtsNameSpace, domain );
                }

            }

            // A user_prg member (any case) is moved to the front of a non-empty parent. In an
            // empty parent, appending gives the same position.
            if (parent.size() > 0 && ret.getName().getValue().equalsIgnoreCase("user_prg")) {
                parent.add(0, ret);
            } else {
                parent.add(ret);
            }

            this._name2node.put(path, ret);

        } else {
            ret = (StructMember) val;
            /*
             * This was a namespace that was generated when its children were added to the graph so we do not generate a
             * lsnAccessString
             */
        }

        return ret;
    }

    /**
     * Turns a run of consecutive array vertices for one element (an array of arrays) into nested
     * NamespaceArrays. subArraySocket always holds the innermost array built so far, so each later
     * vertex nests under it. The first vertex creates the returned member. Later vertices attach
     * under the socket, and their helpers return null, which leaves ret unchanged.
     */
    private StructMember parseArrayVertices(Collection<NSArrayTypeVertex> arrayVertices,
            GraphWithRoot<INSVertex, ANSEdge> nsGraph, String path, String nodeName, final NSDomain domain, String rtsNameSpace,
            String nsVarPath) {
        StructMember ret = null;
        int curArrayVertex = 0;
        Iterator<NSArrayTypeVertex> arrayVertexIter = arrayVertices.iterator();
        NamespaceArray subArraySocket = null;
        while (arrayVertexIter.hasNext()) {
            curArrayVertex++;
             NSArrayTypeVertex arrayVertex = arrayVertexIter.next();
             IRange[] ranges = arrayVertex.getRanges();
             int lastIndex = ranges.length - 1;
             // Only the first successor in the graph is checked to decide what the array's
             // elements are.
             INSVertex nextSuccessor = this.getFirstSuccessor(nsGraph, arrayVertex);
             StructMember newStructMember;

            // The last vertex of the run with no successor holds plain variables.
            if (!arrayVertexIter.hasNext() && nextSuccessor == null) {
                 newStructMember = this.parseArrayOfVariable(arrayVertex, ranges, subArraySocket, path, nsVarPath, nodeName, domain, rtsNameSpace);
                if (newStructMember != null) {
                    ret = newStructMember;
                }
            }

            else if (nextSuccessor instanceof NSArrayTypeVertex) {
                // The first vertex creates the member from its first range and chains its other
                // ranges below. For ranges [0..3, 1..5], the member covers 0..3 and the socket
                // becomes a nested 1..5 array. Later vertices nest all of their ranges under the
                // current socket.
                if (curArrayVertex == 1) {
                    IRange range = arrayVertex.getRanges()[0];
                    int lowerRange = (int) (range.lower());
                    int upperRange = (int) (range.upper());

                    ret = GNSUtilitiesV3.createMemberWithArrayForArray(nodeName, lowerRange, upperRange, 30,
                            true, this._gnsFactory);
                    subArraySocket = ret.getArray();
                    if (path.equals(nsVarPath)) {
                        writeLNSAccessString(ret, "st", rtsNameSpace, domain);
                    }
                    if (ranges.length > 1) {
                        subArraySocket = this.createSubArrays(ranges, 1, lastIndex, subArraySocket);
                    }
                } else {
                    subArraySocket = this.createSubArrays(ranges, 0, lastIndex, subArraySocket);
                }

            } else {
                newStructMember = this.parseArrayOfStruct(arrayVertex, ranges, subArraySocket, path, nsVarPath, nodeName, domain, rtsNameSpace);
                if (newStructMember != null) {
                    ret = newStructMember;
                }
            }
        }
        return ret;
    }

	/**
	 * Builds the arrays for an array of variables. A one-dimensional array becomes its own member,
	 * or is attached under the socket when earlier vertices already created the member. A
	 * multi-dimensional array uses the first range for the outer array, the middle ranges for
	 * nested arrays and the last range for the innermost variable array. With ranges [0..1, 0..2,
	 * 0..3], this gives member 0..1, then nested 0..2, then variables 0..3. The variable type is
	 * written here, so the flag is set and the visitor skips processType.
	 */
	private StructMember parseArrayOfVariable(NSArrayTypeVertex arrayVertex, IRange[] ranges,
			NamespaceArray subArraySocket, String path, String nsVarPath, String nodeName, final NSDomain domain, String rtsNameSpace) {
		IRange range = arrayVertex.getRanges()[0];
		int lowerRange = (int) (range.lower());
		int upperRange = (int) (range.upper());
		int lastIndex = ranges.length - 1;
		StructMember ret = null;
			
        if (ranges.length == 1) {
            if (subArraySocket == null) {
                ret = GNSUtilitiesV3.createMemberWithArrayOfVariable(nodeName, lowerRange, upperRange, 30,
                        NSGraphUtility.getTypeEnum(arrayVertex), this._gnsFactory);
                this._bVarWrittenToNameSpace = true;
                // write LNS string
                if (path.equals(nsVarPath)) {
                    writeLNSAccessString(ret, "st", rtsNameSpace, domain);
                }

            } else {
                NamespaceArray arrayOfVar = GNSUtilitiesV3.createArrayOfVariable(lowerRange, upperRange, 30,
                        NSGraphUtility.getTypeEnum(arrayVertex), this._gnsFactory);
                subArraySocket.setArray(arrayOfVar);
                this._bVarWrittenToNameSpace = true;

            }
        } else {
            if (subArraySocket == null) {
                ret = GNSUtilitiesV3.createMemberWithArrayForArray(nodeName, lowerRange, upperRange, 30,
                        true, this._gnsFactory);
                // write LNS string
                if (path.equals(nsVarPath)) {
                    writeLNSAccessString(ret, "st", rtsNameSpace, domain);
                }

                subArraySocket = ret.getArray();
                // With two ranges, lastIndex - 1 is 0, so createSubArrays(1, 0) adds no middle
                // array and the variable array sits directly inside the outer one.
                subArraySocket = this.createSubArrays(ranges, 1, lastIndex - 1, subArraySocket);
            } else {
                subArraySocket = this.createSubArrays(ranges, 0, lastIndex - 1, subArraySocket);
            }
            // the innermost array takes the last dimension
            lowerRange = (int) (ranges[lastIndex].lower());
            upperRange = (int) (ranges[lastIndex].upper());
            NamespaceArray arrayOfVar = GNSUtilitiesV3.createArrayOfVariable(lowerRange, upperRange, 30, NSGraphUtility
                    .getTypeEnum(arrayVertex), this._gnsFactory);
            this._bVarWrittenToNameSpace = true;
            subArraySocket.setArray(arrayOfVar);
        }
		return ret;
    }

    /**
     * Same nesting as parseArrayOfVariable, but the innermost array is an array of structs. The
     * flag is not set, so the visitor still runs processType for the leaf. With one range and no
     * socket, the result is a single member array of structs over that range. With a socket, the
     * result attaches below it and null is returned.
     */
    private StructMember parseArrayOfStruct(NSArrayTypeVertex arrayVertex, IRange[] ranges,
            NamespaceArray subArraySocket, String path, String nsVarPath, String nodeName, final NSDomain domain, String rtsNameSpace) {
        StructMember ret = null;
        IRange range = arrayVertex.getRanges()[0];
        int lowerRange = (int) (range.lower());
        int upperRange = (int) (range.upper());
        int lastIndex = ranges.length - 1;
        if (subArraySocket == null) {
            if (ranges.length == 1) {
                ret = GNSUtilitiesV3.createMemberWithArrayOfStruct(nodeName, lowerRange, upperRange, 30, true,
                        this._gnsFactory);
                if (path.equals(nsVarPath)) {
                    writeLNSAccessString(ret, "st", rtsNameSpace, domain);
                }
            } else {
                ret = GNSUtilitiesV3.createMemberWithArrayForArray(nodeName, lowerRange, upperRange, 30, true,
                        this._gnsFactory);
                subArraySocket = ret.getArray();
                if (path.equals(nsVarPath)) {
                	writeLNSAccessString(ret, "st",rtsNameSpace, domain);
                }
                subArraySocket = this.createSubArrays(ranges, 1, lastIndex - 1, subArraySocket);
                lowerRange = (int) (ranges[ranges.length - 1].lower());
                upperRange = (int) (ranges[ranges.length - 1].upper());
                final NamespaceArray nameSpaceArray = GNSUtilitiesV3.createNamespaceArrayOfStruct(lowerRange, upperRange, 30, this._gnsFactory);
                subArraySocket.setArray(nameSpaceArray);
                subArraySocket = null;
            }
        } else {
            subArraySocket = this.createSubArrays(ranges, 0, lastIndex - 1, subArraySocket);
            lowerRange = (int) (ranges[lastIndex].lower());
            upperRange = (int) (ranges[lastIndex].upper());
            final NamespaceArray nameSpaceArray = GNSUtilitiesV3.createNamespaceArrayOfStruct(lowerRange, upperRange, 30, this._gnsFactory);
            subArraySocket.setArray(nameSpaceArray);
        }
        return ret;
    }
    
    /**
     * Nests one NamespaceArray per range from rangeStartIndex to rangeEndIndex inclusive, each
     * inside the previous one, and returns the deepest. When the start is past the end, nothing is
     * created and the given socket is returned unchanged. The socket must be non-null whenever at
     * least one array is created.
     */
    public NamespaceArray createSubArrays(IRange[] ranges, int rangeStartIndex, int rangeEndIndex,
            NamespaceArray subArraySocket) {

        for (int curRangeIndex = rangeStartIndex; curRangeIndex <= rangeEndIndex; curRangeIndex++) {

            int lowerRange = (int) (ranges[curRangeIndex].lower());
            int upperRange = (int) (ranges[curRangeIndex].upper());
            NamespaceArray nameSpaceArray = GNSUtilitiesV3.createNamespaceArray(lowerRange, upperRange,
                    30, this._gnsFactory);
            subArraySocket.setArray(nameSpaceArray);
            subArraySocket = nameSpaceArray;
        }

        return subArraySocket;
    }
    
    /**
     * @return the maximum boundary if the namespace points to a line or action section, otherwise null
     */
    private Integer getUpperBoundary(String pasNamespace) {
        // The map's patterns are tried in its key iteration order. The first one that matches
        // anywhere in the namespace decides the returned value.
        Matcher m = null;
        StringBuilder ns = new StringBuilder(pasNamespace);
        Pattern p;
        for (final Iterator iterator = AbstractGNSBuilder.PATTERN_TO_ACCESS_RANGE_MAP.keySet().iterator(); iterator
                .hasNext();) {
            p = (Pattern) iterator.next();
            m = p.matcher(ns);
            if (m.find()) {
                return AbstractGNSBuilder.PATTERN_TO_ACCESS_RANGE_MAP.get(p);
            }
        }
        return null;
    }

    /**
     * Leaf visitor that turns each visited leaf into a namespace member with its type, access
     * string, browsability, resource and write mode. Top-level members land in the list it was
     * given, which generateNamespaceFromGraph returns.
     */
    private class GNSGenerator implements INSLeafVisitor {

		private final List<StructMember> _nsMembers;

		private final GraphWithRoot<INSVertex, ANSEdge> _nsGraph;
        private final PermissionMap _permissionMap;
        private final Map<ITypeVertex, StructMember> _sharedVertexes;

        public GNSGenerator(List<StructMember> nsMembers, Map<ITypeVertex, StructMember> sharedVertexes,
                GraphWithRoot<INSVertex, ANSEdge> nsGraph) {

            _nsGraph = nsGraph;
            _nsMembers = nsMembers;
            this._permissionMap = new PermissionMap();
            // Shared type references are used only when the whitelist is off. With the whitelist
            // on, the map is empty, so every leaf gets an inline variable.
            if (!WhitelistFilter.INSTANCE.isWhiteListEnabled() && sharedVertexes != null) {
                _sharedVertexes = Collections.unmodifiableMap(sharedVertexes);
            } else {
                _sharedVertexes = Collections.unmodifiableMap(Collections.emptyMap());
            }
        }
        
        /**
         * Returns a new list. If the path has no NSVariableVertex, the list is a copy of the whole
         * path.
         */
        private List< INSVertex > getFirstNSVarPath( List< INSVertex > currentPath ) {
            
            // The NS var path is everything up to and including the first
            // NSVariableVertex
            List< INSVertex > firstNSVarPath = new ArrayList< INSVertex >();
            for( INSVertex curVertex : currentPath ) {
                firstNSVarPath.add( curVertex );
                if( curVertex instanceof NSVariableVertex ) break;
            }
            
            return( firstNSVarPath );

        }

		@Override
        public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex,
                INamespaceInfoResolver nsResolver) {

            // Cleared per leaf, so a value set while building an earlier leaf's array cannot
            // suppress this leaf's type.
            _bVarWrittenToNameSpace = false;
            
			Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
            String pasNameSpace = NSGraphUtility.vonHaugwitzise(nsResolver.getDomain(), nsPair.getFirst());
			String rtsNSVarNameSpace = nsPair.getSecond();

            if (WhitelistFilter.INSTANCE.isWhiteListEnabled()) {
                if (!WhitelistFilter.INSTANCE.passesFilter(nsPair.getFirst(), nsResolver.getDomain())) {
                    return true;
                }
            }
            
            Map<String, Collection<NSArrayTypeVertex>> pasNameSpaceToVertexListMap = new HashMap<String, Collection<NSArrayTypeVertex>>();
			String pasNSVarNameSpace = null;
            if (WhitelistFilter.INSTANCE.isWhiteListEnabled()) {

                if (WhitelistFilter.INSTANCE.passesFilter(nsPair.getFirst(), nsResolver.getDomain())) {

                    List< INSVertex > myfirstNSVarPath = this.getFirstNSVarPath( currentPath );
                    
                    // Resolving only the prefix up to the first variable vertex gives the
                    // namespace of the variable that owns the leaf. That is the node that should
                    // carry the LNS access string.
                    Pair<String> nsPair2 = nsResolver.getNamespaces(myfirstNSVarPath, typeVertex);
                    pasNSVarNameSpace = NSGraphUtility.vonHaugwitzise(nsResolver.getDomain(), nsPair2.getFirst());
                    rtsNSVarNameSpace = nsPair2.getSecond();
                    

                    // Groups each run of consecutive array vertices under the namespace of the
                    // path just before the run. For [root, varA, arr1, arr2, structX, varB], arr1
                    // and arr2 are stored under the namespace of [root, varA], and the run closes
                    // at structX. getNamespaceNode later sends that path to parseArrayVertices.
                    List<INSVertex> rootToArrayVertex = new ArrayList<INSVertex>();
                    boolean isCollectingArrayVertex = false;
                    Collection<NSArrayTypeVertex> listNSArrayTypeVertex = null;
                    List<INSVertex> entirePath = new ArrayList<INSVertex>(currentPath);
                    entirePath.add((INSVertex) typeVertex);
                    String pasArrayNameSpace = null;
                    for (INSVertex curVertex : entirePath) {
                        rootToArrayVertex.add(curVertex);
                        if (curVertex instanceof NSArrayTypeVertex) {
                            if (!isCollectingArrayVertex) {
                                // get the path of the array vertex
                                int indexPos = entirePath.indexOf(curVertex);
                                // The subpath stops before the array vertex, so the key is the
                                // namespace of the element that is an array, not of its elements.
                                List<INSVertex> subPath = entirePath.subList(0, indexPos);
                                Pair<String> nsPairArray = nsResolver.getNamespaces(subPath, typeVertex);
                                pasArrayNameSpace = NSGraphUtility.vonHaugwitzise(nsResolver.getDomain(), nsPairArray.getFirst());
                                listNSArrayTypeVertex = new ArrayList<NSArrayTypeVertex>();
                                listNSArrayTypeVertex.add((NSArrayTypeVertex) curVertex);
                                isCollectingArrayVertex = true;
                            } else {
                                // just add the vertex to the list
                                listNSArrayTypeVertex.add((NSArrayTypeVertex) curVertex);
                            }
                        } else {
                            if (isCollectingArrayVertex) {
                                isCollectingArrayVertex = false;
                                pasNameSpaceToVertexListMap.put(pasArrayNameSpace, listNSArrayTypeVertex);
                                listNSArrayTypeVertex = null;
                            }
                        }
                    }
                    // A run still open at the end, where the leaf's own type is an array, is keyed
                    // by the full leaf namespace.
                    if (listNSArrayTypeVertex != null) {
                        pasNameSpaceToVertexListMap.put(pasNameSpace, listNSArrayTypeVertex);
                    }
                }
            }

            BlockInterfaceType biType = nsResolver.getBlockInterfaceType(currentPath, typeVertex);
            VariableDeclaration varDec = nsResolver.getVariableDeclaration(currentPath, typeVertex);
            // Whether and how the leaf appears is decided from its namespace, its declaration and
            // its block interface type.
            IPermission permission = this._permissionMap.getPermission(pasNameSpace, varDec, biType);
            
            if (permission.isAccessible()) {
                if (nsResolver.getDomain() == NSDomain.DIAG) {
                    // Line and action numbers are stripped from DIAG namespaces so that all
                    // numbered entries map to the same array member path.
                    pasNameSpace = this.modLineActionNumbers(pasNameSpace);
                }

				_bVarWrittenToNameSpace = false;
                StructMember node = getNamespaceNode(project, pasNameSpace, pasNSVarNameSpace, this._nsMembers, nsResolver
                        .getDomain(), pasNameSpaceToVertexListMap, this._nsGraph, rtsNSVarNameSpace);
                // A plain leaf comes back from getNamespaceNode as an empty struct. Dropping that
                // struct lets processType give the node a variable or shared reference instead.
                if (node.getStruct() != null) {
                    if (node.getStruct().getMember() == null || node.getStruct().getMember().isEmpty()) {
                        node.setStruct(null);
                    }
                }

                if (!_bVarWrittenToNameSpace) {
                    // The access string is passed on only when the leaf is the variable itself or
                    // no variable path was resolved. A nested element of a variable gets none.
                    if (pasNSVarNameSpace != null && !pasNameSpace.contentEquals((CharSequence) pasNSVarNameSpace)) {
                        this.processType(typeVertex, node, null, nsResolver.getDomain());
                    } else {
                        this.processType(typeVertex, node, rtsNSVarNameSpace, nsResolver.getDomain());
                    }
                }

                this.setBrowsable(node, permission);

                // Resource and write mode are set only for the IEC61131 and MULTI domains.
                if (nsResolver.getDomain().equals(NSDomain.IEC61131) || nsResolver.getDomain().equals(NSDomain.MULTI)) {
                    boolean isPIVar = this.isMultiPi(biType) || varDec.isPIVariable();
                    setResourceAndWriteMode(node, currentPath, isPIVar);

				}

			}

			return true;

		}

		/**
		 * A null block interface type counts as not a PI variable.
		 */
		private boolean isMultiPi(BlockInterfaceType biType) {
			if (biType != null && biType.isPiVariable()) {
				return true;
			}
			return false;
		}

        /**
         * Only non-browsable nodes get an element, with value 1. Browsable nodes get nothing.
         */
        private void setBrowsable(StructMember node, IPermission permission) {
            if (!permission.isBrowsable()) {
                TBOOLDC boolDC = _gnsFactory.createTBOOLDC();
                boolDC.setFsst("st");
                boolDC.setValue((short) 1);
                node.setNotBrowsable(boolDC);
            }
        }

		/**
		 * Types found in the shared namespace are referenced by the name of their top-level shared
		 * member; all others become an inline variable of the matching IEC type. An access string
		 * is added only when the node has none and the given string is non-empty. It is also
		 * recorded in _lnsWrittenToNameSpace.
		 */
		private void processType(ITypeVertex typeVertex, StructMember node, String lnsAccessString, final NSDomain domain) {

            if (_sharedVertexes.containsKey(typeVertex)) {
                SharedElementRef typeRef = GNSUtilitiesV3.createSharedElemReference(
						_sharedVertexes.get(typeVertex).getName().getValue(), _gnsFactory);
				node.setShared(typeRef);
			} else {
				TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);
				NamespaceVariable var = GNSUtilitiesV3.createNSVariable(type, _gnsFactory);
				node.setVariable(var);
			}

			if (node.getLNSAccessString() == null && lnsAccessString != null && !lnsAccessString.isEmpty()) {
                StringDC lnsDC = _gnsFactory.createStringDC();
                lnsDC.setFsst("st");
                lnsDC.setValue(lnsAccessString);
                node.setLNSAccessString(lnsDC);

                _lnsWrittenToNameSpace.add(lnsAccessString);
            }
		}

        /**
         * A path through an FS resource marks the node FS and sets no write mode. Otherwise the
         * node is ST and gets write mode CONTROL_IF_ST, unless it is a PI variable.
         */
        private void setResourceAndWriteMode(StructMember node, List<INSVertex> currentPath, boolean isPiVar) {

            ResourceTypeDC resource = _gnsFactory.createResourceTypeDC();
            resource.setFsst("st");
            if (NSGraphUtility.pathContainsFSResource(currentPath)) {
                resource.setValue(ResourceTypeEnum.FS);
            } else {
                resource.setValue(ResourceTypeEnum.ST);
                if (!isPiVar) {

                    WriteModeDC writeMode = _gnsFactory.createWriteModeDC();
                    writeMode.setFsst("st");
                    writeMode.setValue(WriteModeEnum.CONTROL_IF_ST);
                    node.setWriteMode(writeMode);
                }
            }

            node.setResource(resource);
        }
		
		// removes the line and action numbers that are appended to the
        // diagnostic namespace
        private String modLineActionNumbers(String pasNamespace) {
            final StringBuilder newNamespace = new StringBuilder(pasNamespace);
            Matcher lineMatcher = PATTERN_DIAG_LINE_NO.matcher(newNamespace);
            if (lineMatcher.find()) {
                // Only the first match of each pattern is removed: group 1 plus the one character
                // after it. The action pattern runs on the text left after the line number is
                // removed.
                newNamespace.delete(lineMatcher.start(1), lineMatcher.end(1) + 1);
            }
            Matcher actionMatcher = PATTERN_DIAG_ACTION_NO.matcher(newNamespace);
            if (actionMatcher.find()) {
                newNamespace.delete(actionMatcher.start(1), actionMatcher.end(1) + 1);
            }
            return newNamespace.toString();
        }

    }
    
    /**
     * Copies the successors so that the first one can be taken by index. Returns null when the
     * vertex has no successors.
     */
    private INSVertex getFirstSuccessor(Graph<INSVertex, ANSEdge> graph, INSVertex vertex) {
        List<INSVertex> successors = new ArrayList<INSVertex>(graph.getSuccessors(vertex));
        return successors.isEmpty() ? null : successors.get(0);
    }

}
