/*
 * Fans device-configuration requests out to the providers registered under the
 * deviceConfigProvider extension point and folds their answers into one Boolean. Each public
 * provider operation wraps its arguments in an AbstractDeviceConfigOperation subclass, runs it
 * with ExecutionStrategy.FORWARD, and reads back a list of provider results. Create, delete, synch
 * and validate succeed only if no result is FALSE, while the configured-protocol query succeeds if
 * any result is TRUE; an empty list yields FALSE in each of these. Deleting a device also clears
 * the project's SNTP setup when that device was the local SNTP server, and the mapping-based
 * protocol check reads the project's mapper directly instead of asking providers.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.logic.utils.DeviceProjectUtils;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Service that forwards device configuration operations to the registered
 * domain providers and combines their results.
 */
public class DeviceConfigService extends Service implements IDeviceConfigProvider {

	/**
	 * Looks up the logger through the platform core plugin on each call rather than caching it.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceConfigService.class);
	}



	/**
	 * Eager singleton: the private constructor runs once, loading the providers when the class is
	 * initialised.
	 */
	private static final DeviceConfigService instance = new DeviceConfigService();

	/**
	 * Matched with endsWith against runtime class names, so these connection implementation
	 * classes match whatever package they are in.
	 */
	private static final String UDP_RAW_CONNECTION_CLASS_NAME = "UDPConnectionImpl";
	private static final String TCP_RAW_CONNECTION_CLASS_NAME = "TCPConnectionImpl";


	private DeviceConfigService() {
		super(true, false);
		// Registers the providers contributed to the deviceConfigProvider extension point of this
		// namespace; execute() dispatches only to these.
		configureProviders("com.dravera.pas.device.logic", "deviceConfigProvider");
	}

	public static DeviceConfigService getInstance() {
		return instance;
	}

	/**
	 * Any FALSE from a provider makes the result FALSE; e.g. results [TRUE, FALSE, TRUE] give
	 * FALSE, and no results at all give FALSE with a warning.
	 */
	@Override
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		// default returns TRUE
		Boolean result = Boolean.TRUE;


		// The target folder is refreshed before the providers run, and only for projects shown in
		// the GUI.
		if (!pasProject.isHiddenInGui())
			DeviceProjectUtils.refreshFolder(psor);

		// FORWARD runs the operation on all providers that provide it and collects their results
		// into a list.
		List resultsFromDomains = (List) execute(ExecutionStrategy.FORWARD,
				new CreateDeviceConfigOperation(pasProject, psor));

		for (Object o : resultsFromDomains) {
			// Providers must answer with a Boolean; Eclipse's Assert.isTrue throws
			// AssertionFailedException otherwise.
			Assert.isTrue(o instanceof Boolean);
			Boolean domainResult = (Boolean) o;

			if (domainResult.compareTo(Boolean.FALSE) == 0) {
				result = Boolean.FALSE;
			}
		}

		// Checked after the loop, so an empty list leaves the TRUE default untouched and is turned
		// into FALSE here.
		if (resultsFromDomains.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}

		if (result.compareTo(Boolean.FALSE) == 0) {
			getLogger().warn("A domain provided for this operation, but could not complete it... ");
		}


		return result;
	}
	
	/**
	 * Same combination rule as createAndAddChild, plus SNTP cleanup when the deleted device was
	 * the project's SNTP server.
	 */
	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// default returns TRUE
		Boolean result = Boolean.TRUE;
		boolean isDeviceSNTPServer = false;
		
		//First of all, check if the device which is going to be deleted is a local SNTP server of a project.
		//Get SNTP device service to resolve a Device as an SNTP device.
		ISntpDeviceService sntpService = PASServicePlugin.getPASService(ISntpDeviceService.class);
		// Only a reference contained directly in a Device is checked; for any other container
		// isDeviceSNTPServer stays false and SNTP is left alone.
		if (psor.eContainer() instanceof Device) {
			Device deleteDevice = (Device) psor.eContainer();
			// If the device can be adapted to an SNTP device, check if it is a local SNTP server
			// in the project.
			if (sntpService.isAdaptableToSntpDevice(deleteDevice)) {
				ISntpDevice sntpDev = PASServicePlugin.getPASService(ISntpDeviceService.class).adapt(deleteDevice);
				// The flag is read before the delete operation is forwarded, so the role comes
				// from the device as it was before removal.
				isDeviceSNTPServer = sntpDev.isSNTPServer();
			}
		}
		
		// Delete the device.
		List resultsFromDomains = (List) execute(ExecutionStrategy.FORWARD,
				new DeleteDeviceConfigOperation(pasProject, psor));
		
		// If the device was the SNTP server, disable the SNTP configuration of the project.
		if (isDeviceSNTPServer) {
			// Runs whatever the providers returned, even when the list is empty and the method
			// returns FALSE below.
			disableAllSNTPDeviceConfigurations(pasProject);
		}

		for (Object obj : resultsFromDomains) {
			Assert.isTrue(obj instanceof Boolean);
			Boolean domainResult = (Boolean) obj;

			if (domainResult.compareTo(Boolean.FALSE) == 0) {
				result = Boolean.FALSE;
			}
		}

		if (resultsFromDomains.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}

		if (result.compareTo(Boolean.FALSE) == 0) {
			getLogger().warn("A domain provided for this operation, but could not complete it... ");
		}

		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.device.logic.operation.IDeviceConfigProvider#deleteAndRemovePermanently(com.dravera.pas.platform.logic.resources.IPasProject, com.dravera.pas.platform.model.ChildSideOfReference)
	 */
	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		// default returns TRUE
		Boolean result = Boolean.TRUE;

		// Child-side delete with the same combination rule, followed by a project save.
		List resultsFromDomains = (List) execute(ExecutionStrategy.FORWARD,
				new DeleteConfigOperation(pasProject, csor));

		for (Object obj : resultsFromDomains) {
			Assert.isTrue(obj instanceof Boolean);
			Boolean domainResult = (Boolean) obj;

			if (domainResult.compareTo(Boolean.FALSE) == 0) {
				result = Boolean.FALSE;
			}
		}

		if (resultsFromDomains.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}

		if (result.compareTo(Boolean.FALSE) == 0) {
			getLogger().warn("A domain provided for this operation, but could not complete it... ");
		}
		
		// Reached only when at least one provider answered, since the empty case returns earlier;
		// it still runs when a provider returned FALSE.
		pasProject.save(null);

		return result;
	}

	/**
	 * Combines results like createAndAddChild; the Boolean is unboxed to the primitive return
	 * type.
	 */
	@Override
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		// default returns TRUE
		Boolean result = Boolean.TRUE;

		List resultsFromDomains = (List) execute(ExecutionStrategy.FORWARD,
				new SynchDeviceConfigOperation(pasProject, psor));

		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof Boolean);
			Boolean domainResult = (Boolean) o;

			if (domainResult.compareTo(Boolean.FALSE) == 0) {
				result = Boolean.FALSE;
			}
		}

		if (resultsFromDomains.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}

		if (result.compareTo(Boolean.FALSE) == 0) {
			getLogger().warn("A domain provided for this operation, but could not complete it... ");
		}

		return result;
	}
	
	/**
	 * Delegates to the SNTP configuration service, which switches SNTP off for the whole project.
	 */
	private void disableAllSNTPDeviceConfigurations(IPasProject pasProject) {
		ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);
		sntpConfigService.disableSNTP(pasProject);
	}

	/**
	 * Makes the given device the project's local SNTP server, addressed by its device IP address
	 * and the supplied port.
	 */
	public void setKnownDeviceAsSNTPDevice(IPasProject pasProject, ISntpDevice sntpServer, int port) {
		ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);		
		sntpConfigService.setLocalSNTPServer(pasProject, sntpServer.getDeviceIpAddress(), port);
	}
	
	/**
	 * Answers from the project's mappings rather than from providers, returning true at the first
	 * mapping not in error that joins a qualifying Modbus link. Only MODBUS_PROTOCOL maps to 9 in
	 * getProtocolID, so for every other supported protocol no mapping is examined and the result
	 * is false.
	 */
	public boolean isProtocolUsedViaMapping(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol) {
		Project project = psor.getProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IMapper mapper = (IMapper)pasProject.getMappedObject(MapperImpl.class);
		List<Mapping> currentConnections = mapper.getMappings();		
		// Called before the loop, so an unlisted protocol throws even when the project has no
		// mappings.
		int protocolAspectID = getProtocolID(protocol);;
		for (Mapping mapping : currentConnections) {

			// Skip mappings that are in error
			//
			if (MappingMarkerUtil.isInError(pasProject, mapping)) {
				// Mappings flagged in error can never make a protocol count as used.
				continue;
			}

			// Check if the protocol is used in the mapping
			//
			if (9 == protocolAspectID ) {
				// Both ends are resolved because either one may be the Modbus side.
				LinkResult resultOne = LinkResolverService.getInstance().resolve(pasProject, mapping.getOne()); 
				LinkResult resultTwo = LinkResolverService.getInstance().resolve(pasProject, mapping.getTwo());
								
				IMInterface interfaceOne = resultOne.getInterface();
				IMInterface interfaceTwo = resultTwo.getInterface();
				
				// The test below needs at least one Modbus end; for each Modbus end with a
				// non-null interface, neither the interface's parent nor its grandparent class
				// name may end with UDPConnectionImpl or TCPConnectionImpl, while ends that are
				// not Modbus or have no interface pass. Example: end one is Modbus with an
				// interface under a TCPConnectionImpl and end two is not Modbus, so this mapping
				// fails and the search continues.
				boolean isOneAModbusLink = DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(resultOne.getLink(), Link.Domain.MODBUS);
				boolean isTwoAModbusLink = DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(resultTwo.getLink(), Link.Domain.MODBUS);

				// A Modbus link counts unless its interface belongs to a raw UDP/TCP connection
				if ((isOneAModbusLink || isTwoAModbusLink) 
						&& 
						((interfaceOne == null || !isOneAModbusLink || 
								!(resultOne.getInterface().getParent().getParent().getClass().getName().endsWith(UDP_RAW_CONNECTION_CLASS_NAME)))
								&&
								(interfaceOne == null || !isOneAModbusLink || 
								!(resultOne.getInterface().getParent().getParent().getClass().getName().endsWith(TCP_RAW_CONNECTION_CLASS_NAME)))) 
						&&
						((interfaceTwo == null || !isTwoAModbusLink ||
								!(resultTwo.getInterface().getParent().getParent().getClass().getName().endsWith(UDP_RAW_CONNECTION_CLASS_NAME)))
								&& 
								(interfaceTwo == null || !isTwoAModbusLink || 
								!(resultTwo.getInterface().getParent().getParent().getClass().getName().endsWith(TCP_RAW_CONNECTION_CLASS_NAME)))) 
						&& 
						((interfaceOne == null || !isOneAModbusLink || 
								!(resultOne.getInterface().getParent().getClass().getName().endsWith(UDP_RAW_CONNECTION_CLASS_NAME)))
								&&
								(interfaceOne == null || !isOneAModbusLink || 
								!(resultOne.getInterface().getParent().getClass().getName().endsWith(TCP_RAW_CONNECTION_CLASS_NAME)))) 
						&&
						((interfaceTwo == null || !isTwoAModbusLink ||
								!(resultTwo.getInterface().getParent().getClass().getName().endsWith(UDP_RAW_CONNECTION_CLASS_NAME)))
								&&
								(interfaceTwo == null || !isTwoAModbusLink || 
								!(resultTwo.getInterface().getParent().getClass().getName().endsWith(TCP_RAW_CONNECTION_CLASS_NAME))))
						){
					return true;
				}
			}
		}
		// Reached when no mapping qualifies, when the protocol is not Modbus, or when the mapper
		// has no mappings.
		return false;
	}

	/**
	 * Maps each supported protocol to a fixed integer ID; isProtocolUsedViaMapping compares only
	 * against the Modbus value.
	 */
	private int getProtocolID(IDDFService.SupportedExternalProtocols protocol) {
		int iamProtocol = 0;
		switch (protocol) {
		case ETHERNET_ST_PROTOCOL:
			iamProtocol = 13;
			break;
		case MODBUS_PROTOCOL:
			iamProtocol = 9;
			break;
		case PROFIBUS_PROTOCOL:
			iamProtocol = 12;
			break;
		case DEVICENET_PROTOCOL:
			iamProtocol = 3;
			break;
		case PROFINET_PROTOCOL:
			iamProtocol = 14;
			break;
		// Any enum constant without a case above lands here, so adding one to
		// SupportedExternalProtocols makes isProtocolUsedViaMapping throw for it.
		default:
			throw new RuntimeException("Unknown protocol!");
		}
		return iamProtocol;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.device.logic.operation.IDeviceConfigProvider#isProtocolUsedViaConfiguration(com.dravera.pas.platform.model.ParentSideOfReference, com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols)
	 */
	@Override
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol) {
		// Get the PAS project.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(psor);
		// Starts FALSE because providers are combined with OR here: one TRUE suffices.
		Boolean result = Boolean.FALSE;
		
		List resultsFromDomains = (List) execute(ExecutionStrategy.FORWARD,
				new IsProtocolConfiguredDeviceConfigOperation(pasProject, psor, protocol));

		// Check if one of the providers return true.
		for (Object o : resultsFromDomains) {
			// Results are cast without an assertion, so a non-Boolean result fails at this cast
			// with ClassCastException.
			Boolean domainResult = (Boolean) o;

			// Stops at the first TRUE; e.g. [FALSE, TRUE, FALSE] gives TRUE after reading two
			// results.
			if(domainResult.compareTo(Boolean.TRUE) == 0) {
				result = Boolean.TRUE;
				break;
			}
		}

		// An empty list would give FALSE from the loop anyway; this branch adds the warning.
		if (resultsFromDomains.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}

		return result;
	}

	/**
	 * Combines provider results like createAndAddChild, then runs the catalog version-change and
	 * mutual-exclusivity validators on the device. Both casts require psor's container to be a
	 * Device, else ClassCastException. The validators run even when a provider returned FALSE, but
	 * not when no provider answered.
	 */
	@Override
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor, Optional<Map<String, Boolean>> requestMetadata) {
		// default returns TRUE
		Boolean result = Boolean.TRUE;

		List resultsFromDomains = (List) execute(ExecutionStrategy.FORWARD,
				new ValidateDeviceConfigOperation(pasProject, psor, requestMetadata));

		for (Object o : resultsFromDomains) {
			Assert.isTrue(o instanceof Boolean);
			Boolean domainResult = (Boolean) o;

			if (domainResult.compareTo(Boolean.FALSE) == 0) {
				result = Boolean.FALSE;
			}
		}

		if (resultsFromDomains.isEmpty()) {
			getLogger().warn("No domain satisfies this extension... ");
			return Boolean.FALSE;
		}

		if (result.compareTo(Boolean.FALSE) == 0) {
			getLogger().warn("A domain provided for this operation, but could not complete it... ");
		}

		// Validate product catalog version change
		DeviceVersionChangeValidator.isValidDevice(pasProject.getName(), (Device) psor.eContainer());

		// All MutEx check
		DeviceMutExValidationUtil.validateMutualExclusivityAcross((Device) psor.eContainer());

		// Reflects only the provider answers; the two validator calls above do not change it.
		return result;
	}
}
