/*
 * Plugs OPC server handling into the build's phases for each device on the network. preBuild turns
 * existing OPC UA or classic device markers into build error markers. buildRuntimeModel attaches a
 * DA or UA server entity to each OPC device, filled in by that device's OPCDocumentBuilder, and
 * phaseTwoXmlModelCreation hands document generation to the same kind of builder. On full builds
 * only, phaseThreeXmlModelCreation checks each device's capabilities against the variable types
 * deployed in the namespace graph. Failures are reported through error markers and the shared
 * BuildManager failed flag, not through return values.
 */
package com.dravera.pas.opcserver.runtime.builder;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.opcserver.runtime.builder.internal.resources.Messages;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

public class OPCServerBuild implements IBuildInterface
{
	/**
	 * Checks both marker kinds for every device independently, so one device can yield two error
	 * markers and the loop never stops early. If a marker's message cannot be read, a generic
	 * message is used instead; the finally block sets the failed flag either way.
	 */
	@Override
	public void preBuild(@SuppressWarnings("rawtypes") BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback)
	{
		IPasProject pasProject = buildContext.getProject();
		for (PilzDevice pilzDevice : network.getDevices())
		{			
			IMarker markerUA = DeviceMarkerManager.getOPCUADeviceMarker(pasProject, pilzDevice.getDeviceName());
			if (markerUA != null)
			{
				try
				{
					String errorMsg = (String) markerUA.getAttribute("message");
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMsg, -1, BuildManager.isBuildRunning());
				} 
				catch (CoreException e)
				{
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, "One or more OPC devices is incorrectly configured", -1, BuildManager.isBuildRunning());
				}
				finally
				{
					BuildManager.setHasBuildFailed();
				}
			}

			IMarker markerClassic = DeviceMarkerManager.getOPCClassicDeviceMarker(pasProject, pilzDevice.getDeviceName());
			if (markerClassic != null)
			{
				try
				{
					String errorMsg = (String) markerClassic.getAttribute("message");
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMsg, -1, BuildManager.isBuildRunning());
				} 
				catch (CoreException e)
				{
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, "One or more OPC devices is incorrectly configured", -1, BuildManager.isBuildRunning());
				}
				finally
				{
					BuildManager.setHasBuildFailed();
				}
			}
		}
	}
	
	/**
	 * Gives each OPC device a newly created server entity whose kind follows the device's OPC
	 * type, DA or UA. Always returns false. The performance-monitor end call must stay after the
	 * loop to close the task opened at the start.
	 */
	@Override
	public boolean buildRuntimeModel(@SuppressWarnings("rawtypes") BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback)
	{
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("OPCServerBuild");
		RuntimemodelFactoryImpl OPCEntitiesFactory = new RuntimemodelFactoryImpl();
		List<PilzDevice> theDevices = network.getDevices();
		IPasProject project = buildContext.getProject();
		ISystemEntity opcServerEntity = null;

		// Only devices with an engineering definition are collected, and this same list is added
		// to every server entity built below.
		List<PilzDevice> configuredDevices = new ArrayList<>();
		for (PilzDevice device : theDevices)
		{
			if (device.isEngineeringDefinitionExists())
			{
				configuredDevices.add(device);
			}
		}
		OPCDocumentBuilder opcBuilder = null;
		
		for (PilzDevice device : theDevices)
		{
			if (RuntimeUtils.isOPCDevice(project, device))
			{
				IOPCDevice.OPCType type = RuntimeUtils.getOPCDeviceType(project, device);
				// Reset per device so that an entity built for an earlier OPC device is never
				// populated or attached again.
				opcServerEntity = null;
				
				if (type == IOPCDevice.OPCType.DA)
				{
					opcServerEntity = OPCEntitiesFactory.createOPCServerEntity();
					((OPCServerEntity) opcServerEntity).getAllDevices().addAll(configuredDevices);
				}
				else if (type == IOPCDevice.OPCType.UA)
				{
					opcServerEntity = OPCEntitiesFactory.createOPCUAServerEntity();
					((OPCUAServerEntity) opcServerEntity).getAllDevices().addAll(configuredDevices);
				}
				// A new provider is made per device, and it picks the builder for this project and
				// device; that builder supplies the entity's IDs.
				OPCServerProvider opcServerProvider = new OPCServerProvider();
				opcBuilder = opcServerProvider.getOPCBuilder((IPasProject) buildContext.getProject(), device);
						
				populateOPCServerEntity(project, device, opcServerEntity, opcBuilder);

				device.getSystemEntities().add(opcServerEntity);
			}
		}			
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return false;
	}

	/**
	 * Skips devices whose OPC type is NONE. For each other device it asks the DDF service, using
	 * the capability that matches the type, whether REAL, FL1087LONG and nested IEC 61131 data
	 * types are supported. When all three are supported, no graph is built. Otherwise it searches
	 * the IEC61131 and MULTI namespace graph for deployed variables that need a missing feature.
	 */
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network)
	{
		if (BuildManager.getBuildType() != IBuildSystemProvider.BuildType.Full)
			return;

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		IPasProject project = buildContext.getProject();

		for (PilzDevice device : network.getDevices())
		{
			IOPCDevice.OPCType opcType = RuntimeUtils.getOPCDeviceType(project, device);
			if(opcType == IOPCDevice.OPCType.NONE)
			{
				continue;
			}
			ISSPDevice sspDevice = LNSConfigIDRetriever.findIPasDevice(project, device.getDeviceName());
			boolean isRealTypesSupported = true;
			boolean isLongTypesSupported = true;
			IDDFService.SupportedCapabilities capability = null;
			switch(opcType) {
			case UA:
				capability = IDDFService.SupportedCapabilities.OPCUASERVER_CAPABILITY;
				break;
			case DA:
				capability = IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY;
				break;
			default:
				break;
			}
			isRealTypesSupported = isCapabilitySupported(ddfService, sspDevice, capability, IDDFService.VariationPoint.STREAL);
			isLongTypesSupported = isCapabilitySupported(ddfService, sspDevice, capability, IDDFService.VariationPoint.FL1087LONG);
			boolean isNestedTypesSupported = isCapabilitySupported(ddfService, sspDevice, capability, IDDFService.VariationPoint.IEC61131_Nested_Datatypes);
			if (isRealTypesSupported && isLongTypesSupported && isNestedTypesSupported)
				continue;
			
			List<NSDomain> domains = new ArrayList<NSDomain>();
			domains.add(NSDomain.IEC61131);
			domains.add(NSDomain.MULTI);
			// The graph is generated from the project, domains and OPC type only; the device
			// itself is not passed in.
			GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(project, domains, opcType);

			// A REAL or LREAL variable without REAL support fails the build. The break then ends
			// the whole device loop, so later devices go unchecked; the LINT/ULINT/LWORD check
			// below does the same.
			if (!isRealTypesSupported && isTypedVariableDeployed(project, nsGraph, TYPESIEC61131.REAL, TYPESIEC61131.LREAL))
			{
				createBuildFailedMarker(Messages.opcBuildFailed_TEXT);
				break;
			}
			if (!isLongTypesSupported && isTypedVariableDeployed(project, nsGraph, TYPESIEC61131.LINT, TYPESIEC61131.ULINT, TYPESIEC61131.LWORD))
			{
				createBuildFailedMarker(Messages.opcBuildFailedLongUsage_TEXT);
				break;
			}
			// The nested search runs only when nested types are unsupported and returns the first
			// offending type name or null. This check does not break, so remaining devices are
			// still checked.
			String firstType = isNestedTypesSupported ? null : nestedTypesDeployed(project, nsGraph);
			if (firstType != null)
			{					
				String localisedError = opcType == IOPCDevice.OPCType.DA
					? NLS.bind(Messages.opcBuildFailed_NestedTypes, firstType)
					: NLS.bind(Messages.opcUABuildFailed_NestedTypes, firstType);

				createBuildFailedMarker(localisedError);
			}
		}
	}

	/**
	 * Visits every path from the root with NestedVariableFinder and returns the name it recorded,
	 * or null. isTypedVariableDeployed, by contrast, visits with setVisitAllPaths(false).
	 */
	private String nestedTypesDeployed(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> nsGraph)
	{
		NestedVariableFinder visitor = new NestedVariableFinder();
		NSLeafVertexNotifier vn = new NSLeafVertexNotifier(project, nsGraph, visitor);
		vn.setVisitAllPaths(true);
		vn.apply(nsGraph.getRootVertex());
		return visitor.getNestedTypeUsed();
	}

	/**
	 * Adds an error to the build results and sets the shared failed flag; every failure in
	 * phaseThreeXmlModelCreation goes through here.
	 */
	private void createBuildFailedMarker(String message)
	{
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1, BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
	}

	/**
	 * Looks up support by the device's order number and release cycle number, so sspDevice must be
	 * non-null.
	 */
	private boolean isCapabilitySupported(IDDFService ddfService, ISSPDevice sspDevice, IDDFService.SupportedCapabilities capability, IDDFService.VariationPoint vp)
	{
		return ddfService.isCapabilitySupportedVarPt(
			sspDevice.getOrderNo(),
			sspDevice.getReleaseCycleNumber(),
			capability,
			vp);
	}

	/**
	 * Non-OPC devices get an empty list; OPC devices get whatever documents their selected builder
	 * produces.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) 
	{
		if (RuntimeUtils.isOPCDevice(buildContext.getProject(), device))
		{
			OPCServerProvider opcServerProvider = new OPCServerProvider();
			return opcServerProvider.getOPCBuilder((IPasProject) buildContext.getProject(), device).buildOpcServer(buildContext, device);
		}
		return Collections.emptyList();
	}	
	
	/**
	 * Returns null rather than an empty list; this class produces its documents in
	 * phaseTwoXmlModelCreation.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(@SuppressWarnings("rawtypes") BuildContext buildContext, PilzDevice device,
			IBuildSystemCallback callback)
	{
		// DO NOTHING
		return null;
	}

	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device)
	{
		return null;
	}

	@Override
	public void postBuild(NetworkRuntime network) 
	{
		//Do nothing
	}
	
	/**
	 * Sets one channel, the device as parent, the OPC_SERVER instance name, a device application
	 * and the ST type. The builder's logical ID also sets the first channel's physical ID: a
	 * logical ID X gives X.channel_a. The device application has to be set before its channel
	 * information is read, and it needs at least one channel because get(0) is used.
	 */
	private void populateOPCServerEntity(IPasProject project, PilzDevice pilzDevice, ISystemEntity opcServerEntity, OPCDocumentBuilder opcBuilder) 
	{
	
		opcServerEntity.setNumberOfChannelsEntityRunsOn(1);
		opcServerEntity.setParentDevice(pilzDevice);
		opcServerEntity.setInstanceName(OPCDocumentBuilder.OPC_SERVER);
		opcServerEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(project, opcServerEntity));
		opcServerEntity.setSystemEntityType(SystemEntityType.ST);
	
		String runtimeSystemEntityID = opcBuilder.generateRuntimeSystemEntityID(project, pilzDevice);
		opcServerEntity.setLogicalId(runtimeSystemEntityID);
		
		ChannelInformation channelInformation = opcServerEntity.getDeviceApplication().getChannelInformation().get(0);
		channelInformation.setDeviceApplicationTypeId(opcBuilder.generateDeviceApplicationTypeId());
		channelInformation.setPhysicalId(runtimeSystemEntityID + ".channel_a");
	
		RuntimeUtils.setSystemEntityBootComGroupOrder(opcServerEntity);
	}

	/**
	 * Leaf visitor that records the name of the first nested use and returns false to stop there;
	 * the name stays null while none is found. The field is never reset, so each instance serves a
	 * single traversal.
	 */
	private class NestedVariableFinder implements INSLeafVisitor
	{
		private String _nestedTypeFound = null;

		public NestedVariableFinder()
		{

		}
		
		/**
		 * A multi-dimensional array of a named type is nested at once. Otherwise the path is
		 * walked upward from its end, and any array vertex on it counts as nested, as does a
		 * struct once a complex level has been seen. Example: for a path ending in T, S where both
		 * are structs, S sets complexTypeFound and T is then reported.
		 */
		@Override
		public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex, INamespaceInfoResolver nsResolver)
		{
			// a multi-dimensional array of a DDT counts as nested
			boolean isDDTArray = typeVertex instanceof NSArrayTypeVertex && ((NSArrayTypeVertex) typeVertex).getReferenceName() != null;
			if (isDDTArray && ((NSArrayTypeVertex) typeVertex).getRanges().length > 1)
			{
				_nestedTypeFound = ((NSArrayTypeVertex) typeVertex).getReferenceName();
				return false;
			}
				
			// Scans from the last element down to index 1 and stops at the first resource vertex,
			// so containers above the resource are ignored.
			int currentVertexIndex = currentPath.size() - 1;
			// A one-dimensional named-type array, or a multi-dimensional unnamed one, already
			// counts as one complex level, so any struct above it is reported.
			boolean complexTypeFound = typeVertex instanceof NSArrayTypeVertex 
				&& (((NSArrayTypeVertex)typeVertex).getRanges().length > 1 || ((NSArrayTypeVertex)typeVertex).getReferenceName() != null);

			while (currentVertexIndex > 0)
			{
				INSVertex vertex = currentPath.get(currentVertexIndex);
				if (vertex instanceof NSResourceVertex)
					break;
				else if (vertex instanceof NSArrayTypeVertex)
				{
					String referenceName = ((NSArrayTypeVertex)vertex).getReferenceName();
					if (referenceName == null)
					{
						// An unnamed array is reported under the name of the element two steps up,
						// which requires the array to sit at index 2 or higher. If that element is
						// the global root, the global-variables label is used instead.
						INSVertex containingElement = currentPath.get(currentVertexIndex - 2);
						if (containingElement instanceof NSGlobalRootVertex)
							_nestedTypeFound = Messages.GLOBAL_VARIABLES_TREE_LABEL;
						else _nestedTypeFound = containingElement.getName();
					}
					else _nestedTypeFound = referenceName;
					break;
				}
				else if (vertex instanceof NSStructTypeVertex)
				{
					if (complexTypeFound)
					{
						_nestedTypeFound = vertex.getName();
						break;
					}
					complexTypeFound = true;
				}

				currentVertexIndex--;
			}
			
			if (_nestedTypeFound == null)
				return true;
			return false;
		}

		String getNestedTypeUsed() { return _nestedTypeFound; }
	}

	/**
	 * Leaf visitor that tells whether any leaf's type, as mapped by NSGraphUtility.getTypeEnum, is
	 * in the given set; it returns false to stop at the first match.
	 */
	private class VariableOfTypeFinder implements INSLeafVisitor
	{
		private boolean _typedVariableFound = false;
		private final Collection<TYPESIEC61131> _typesOfInterest;

		public VariableOfTypeFinder(Collection<TYPESIEC61131> typesOfInterest)
		{
			this._typesOfInterest = typesOfInterest;
		}

		@Override 
		public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex,
				INamespaceInfoResolver nsResolver)
		{
			TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);
			if (_typesOfInterest.contains(type))
			{
				_typedVariableFound = true;
				return false;
			}
			return true;
		}

		boolean isTypedVariableUsed()
		{
			return _typedVariableFound;
		}
	}

	/**
	 * The varargs are wrapped as a list, so a call with REAL and LREAL is true if any visited leaf
	 * is of either type.
	 */
	private boolean isTypedVariableDeployed(IPasProject project, GraphWithRoot<INSVertex, ANSEdge> nsGraph, TYPESIEC61131... typesOfInterest)
	{
		VariableOfTypeFinder leafVisitor = new VariableOfTypeFinder(Arrays.asList(typesOfInterest));
		NSLeafVertexNotifier vn = new NSLeafVertexNotifier(project, nsGraph, leafVisitor);
		vn.setVisitAllPaths(false);
		vn.apply(nsGraph.getRootVertex());
		return leafVisitor.isTypedVariableUsed();
	}
}
