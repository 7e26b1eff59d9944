/*
 * Verifies that the element connections found in a network runtime match the logical address
 * mappings of a project. It also folds a hash of each verified connection into per-device mapping
 * checksums. walkRuntime must run first: it fills _connectedElements from a connection-mapping
 * visitor, which populateAndCompareMappings then checks against the registry in the build context
 * and clears. The check first compares the number of connections with the number of relevant
 * mappings. It then resolves links for each source and its first connected element and accepts the
 * pair by one of several registry rules, otherwise throwing SafetyLoopException. For each accepted
 * non-LED source, an MD5-based value for each direction is added to the checksums of the source
 * and destination devices.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.walker;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.SspIdToLinkConverterService;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Checks the connected elements of a network runtime against the logical address
 * mappings and updates the mapping checksums of the devices.
 */
public class MappingWalker {
		
	NetworkRuntime _network = null;	
	IPasProject originalProject = null;
	
	/**
	 * Maps each source element to the elements it connects to, as produced by the visitor in
	 * walkRuntime; populateAndCompareMappings reads it and then clears it, so a second check needs
	 * a new walk.
	 */
	Map<Element, EList<Element>> _connectedElements;
	
	Element _keyElement = null;

	private static Logger _logger = null;

	/**
	 * Creates the logger on first use and reuses it for all later calls.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(MappingWalker.class);
		}
		return _logger;
	}
	
	/**
	 * Only the visitor's result is kept; a null network is logged at debug level, but the visit
	 * still runs with it.
	 */
	public void walkRuntime(NetworkRuntime _network) {
		if (_network == null) {
			getLogger().debug("Network is null");
		}
		IRuntimeElementVisitor visitor = ModelFactory.eINSTANCE.createRuntimeElementConnectionMappingVisitor();
		visitor.visitRuntime(_network);
			
		_connectedElements = ((RuntimeElementConnectionMappingVisitor)visitor).getElementsToConnect();
	}
	
	/**
	 * Checks against the original project only; the map is cleared only when the check passes, so
	 * a SafetyLoopException leaves it filled.
	 */
	public void populateAndCompareMappings(IPasProject shadow, IPasProject original, Map<PilzDevice, FSChecksums> mappingCRC, BuildContext<IMappingRegistry> buildContext) throws SafetyLoopException 
	{
		checkLogicalAddresses(_connectedElements, original, mappingCRC, buildContext);
		
		_connectedElements.clear();
	}

	private void checkLogicalAddresses(Map<Element, EList<Element>> connectedElements, IPasProject pasProject, Map<PilzDevice, FSChecksums> mappingCRC, BuildContext<IMappingRegistry> buildContext) throws SafetyLoopException {

		List<Mapping> mappings = filterOutStandard(buildContext, pasProject);
		
		List<AgreeMapping> agreeMappings = buildContext.getMappingRegistry().getAgreeMappings();
		// Each agree mapping counts as one connection, or two when its LED link resolves in the
		// registry; e.g. one agree mapping with a resolving LED and one without gives 2 + 1 = 3.
		int agreeMappingCount = 0;
		for (AgreeMapping mapping : agreeMappings) {
			if(mapping.getLed() != null) {
				if(buildContext.getMappingRegistry().getResolvedLink(mapping.getLed()) == null) {
					agreeMappingCount = agreeMappingCount + 1;
				}
				else{
					agreeMappingCount = agreeMappingCount + 2;
				}
			}
			else{
				agreeMappingCount = agreeMappingCount + 1;
			}
		}
		
		Iterator<java.util.Map.Entry<Element, EList<Element>>> mapIter = connectedElements.entrySet().iterator();
		// The connection count must equal the filtered mappings plus the agree count; e.g. 5
		// filtered mappings and an agree count of 3 require exactly 8 connected source elements.
		// The message shows the mappings size but not the agree count.
		if (connectedElements.size() != mappings.size() + agreeMappingCount) {
			getLogger().error("[ERR] Logical Address reverse elements not found: " + connectedElements.size() + " -> " + mappings.size());
			throw new SafetyLoopException("Logical Address reverse elements not found : " + connectedElements.size() + " -> " + mappings.size());
		}
		Link sourceLink = null;
		SspIdToLinkConverterService linkService = SspIdToLinkConverterService.getInstance();
		while(mapIter.hasNext()) {
			Entry<Element, EList<Element>> entry = mapIter.next();			
			Element sourceElement = entry.getKey();
			// A link registered for the element name in the build context takes priority; the
			// converter service is asked only when none is registered.
			sourceLink = buildContext.getPasConnectElementToAddressMap().get(sourceElement.getElementName());
			if (sourceLink == null) {
				sourceLink = linkService.convert(pasProject, sourceElement.getElementName());
			}			
			checkLinkNotNull(sourceLink, sourceElement);			
			checkLinks(linkService, (PasProject) pasProject, buildContext, sourceLink, sourceElement, entry.getValue());
			// Sources whose link matches an agree mapping's LED address contribute no checksum.
			if (!isLed(sourceLink, buildContext)) {
               updateMappingCRC(sourceElement, (PasProject)pasProject, entry, mappingCRC);
			}
		}		
	}

	/**
	 * Builds a source part from a consuming element (name, invalidity reaction value, cycle
	 * multiplier) and a destination part from the first connected element when its node is a
	 * production (name, valid time, cycle multiplier). Each part stays empty when its node is of
	 * the other kind.
	 */
	private void updateMappingCRC(Element sourceElement, PasProject pasProject, Entry<Element, EList<Element>> entry, Map<PilzDevice, FSChecksums> mappingCRC)
	{
		StringBuffer crc = new StringBuffer();
		StringBuffer crcDest = new StringBuffer();
		
		DataFlowNode sourceDataFlowNode = sourceElement.getParentDataFlowNode();
		
		if (sourceDataFlowNode instanceof Consumption) {	
			String name = getMappingNodeName(sourceElement, pasProject);	
			
			crc.append(name);
			
			int value = sourceElement.getInvalidityReaction().getValue();
			crc.append(value);
			
			long cycleMultiplier = sourceDataFlowNode.getCycleMultiplier();
			crc.append(cycleMultiplier);
		}
	
		DataFlowNode destDataFlowNode = entry.getValue().get(0).getParentDataFlowNode();	
		if (destDataFlowNode instanceof Production) {
			
			String name = getMappingNodeName( entry.getValue().get(0), pasProject);	
			
			crcDest.append(name);
			
			Long validTime = ((Production) destDataFlowNode).getValidTime();
			crcDest.append(validTime.toString());
			
			long cycleMultiplier = destDataFlowNode.getCycleMultiplier();
			crcDest.append(cycleMultiplier);
		}
		
		try {
			// Both directions are hashed separately, so the two devices receive different values:
			// with parts "A05" and "B1002", the source device gets the hash of "A05->B1002" and
			// the destination device the hash of "B1002<-A05".
			String src = crc.toString() + "->" + crcDest.toString();
			String dest = crcDest.toString() + "<-" + crc.toString();
			
			int srcXORCRC = calculateCrcFromString(src);
			// The owning device is found through the first parent task of each data-flow node, and
			// its name selects the checksum entry.
			addMappingCRCForDevice(mappingCRC, srcXORCRC, ((Task)sourceDataFlowNode.getParentTasks().get(0)).getParentEntity().getParentDevice().getDeviceName());
			
			int destXORCRC = calculateCrcFromString(dest);
			addMappingCRCForDevice(mappingCRC, destXORCRC, ((Task)destDataFlowNode.getParentTasks().get(0)).getParentEntity().getParentDevice().getDeviceName());
			
		}
		catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Mapping Walker: createConnections", e);
		}
	}
	
	/**
	 * Keeps only mappings where neither end lies in the RUNTIME domain.
	 */
	private List<Mapping> filterOutRuntime(List<Mapping> mappings) {
		List<Mapping> filteredMapping = new ArrayList<Mapping>();
		for (Mapping mapping : mappings) {
			Link one = mapping.getOne();
			Link two = mapping.getTwo();
			if (!(one.getDomain().equals(Domain.RUNTIME)) && !(two.getDomain().equals(Domain.RUNTIME))) {
				filteredMapping.add(mapping);
			}
		}
		return filteredMapping;
	}
	
	/**
	 * A null link counts as LED, which keeps it out of the checksum update.
	 */
	private boolean isLed(Link sourceLink, BuildContext<IMappingRegistry> buildContext) {
		boolean isLed = false;
		
		if(sourceLink == null) {
			return true;
		}
		
		List<AgreeMapping> agreeMappings = buildContext.getMappingRegistry().getAgreeMappings();
		for(AgreeMapping agreeMapping:agreeMappings) {
			Link led = agreeMapping.getLed();
			// The source address is cut down to its LED prefix and compared by prefix against the
			// text of each LED link.
			String subString = getSubString(sourceLink.toString());
			if(led != null && led.toString().startsWith(subString)) {	
									
				return true;
			}
		}
			
		return isLed;
	}


    /**
     * Shortens an address only when it contains Data.LED after the first character and has at
     * least four slash-separated parts. The first four parts are joined, each followed by a slash,
     * so "a/b/c/Data.LED/x" gives "a/b/c/Data.LED/". Any other address is returned unchanged.
     */
    private String getSubString(String ledLogicalAddress) 
    {   
        String startLogicalAddress = ledLogicalAddress;
        if(ledLogicalAddress.indexOf("Data.LED") > 0) {
            String[] splitLogicalAddress = ledLogicalAddress.split("/");
            startLogicalAddress = "";   
            if(splitLogicalAddress.length > 3) {
                for(int j=0;j<4;j++) {
                    startLogicalAddress = startLogicalAddress.concat(splitLogicalAddress[j] +"/");
                }

                return startLogicalAddress;
            }
        }

        return startLogicalAddress;
    }
	
	/**
	 * Prefers the name from getPasName and falls back to the element name.
	 */
	private String getMappingNodeName(Element element, IPasProject pasProject) {
		String name = getPasName(element, pasProject);
		if (name != null) {		
			return name;
		}
		return element.getElementName();
	}

	/**
	 * Uses the PAS namespace from NamespaceRetrievalService when there is one, otherwise the
	 * element name.
	 */
	private String getPasName(Element sourceElement, IPasProject pasProject) {
		String pasNamespace = NamespaceRetrievalService.getPasNamespaceProjectCRC(sourceElement, pasProject);
		return pasNamespace == null ? sourceElement.getElementName() : pasNamespace;
	}

	/**
	 * The device is matched by name among the map's keys; an unknown name is logged and the value
	 * is dropped.
	 */
	private void addMappingCRCForDevice(Map<PilzDevice, FSChecksums> mappingCRC, int xorCRC, String deviceName) throws NoSuchAlgorithmException {
		PilzDevice pilzDeviceFromListByName = getPilzDeviceFromListByName(deviceName, mappingCRC.keySet());
		if(pilzDeviceFromListByName != null) {
			FSChecksums currentChecksums = mappingCRC.get(pilzDeviceFromListByName);
			// The hash goes into the device's FSChecksums through xor, with 0 as the second
			// argument.
			currentChecksums.xor(xorCRC, 0);
			getLogger().trace("addMappingCRCForDevice: deviceName: " + deviceName + ", crc: " + xorCRC);							
		}
		else {
			getLogger().error("Device from mapping not found");
		}
	}
	
	/**
	 * Linear scan that returns the first device whose name equals the given one, or null.
	 */
	private PilzDevice getPilzDeviceFromListByName(String name, Set<PilzDevice> keySet) {
		for(PilzDevice device:keySet) {
			if(device.getDeviceName().equals(name)) {
				return device;
			}
		}
		return null;
	}

	/**
	 * Returns 0 when MD5 is unavailable, after logging the error.
	 */
	public int getCRCForDevice(StringBuffer crcCollector) {
		int crc = 0;
		try {
			 crc = calculateCrcFromString(crcCollector.toString());
		}
		catch (NoSuchAlgorithmException nsae) {
			ExceptionLogger.logException(nsae);
			PlatformCorePlugin.getLogger(MappingWalker.class).error( nsae.getMessage(), nsae);
		}
		return crc;
	}

	/**
	 * Returns the first four bytes of the MD5 digest of the string as an int.
	 */
	public static int calculateCrcFromString(String str) throws NoSuchAlgorithmException {
		// getBytes uses the platform default charset, so the same text can give a different value
		// under another encoding.
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		
		md5.reset();
		
		md5.update(str.getBytes());
		
		byte[] bytes = md5.digest();
		
		ByteBuffer bb = ByteBuffer.wrap(bytes);
        
        // Reads the first four bytes of the 16-byte digest as one big-endian int, ByteBuffer's
        // default order; the remaining twelve bytes are ignored.
        int crc = bb.getInt();
		
		return crc;
	}
	
	/**
	 * After runtime mappings are dropped, keeps a mapping when a PASCONNECT end is paired with a
	 * safe end in either order, or when both ends resolve as safe.
	 */
	private List<Mapping> filterOutStandard(BuildContext<IMappingRegistry> buildContext, IPasProject pasProject) {
		List<Mapping> mappings = buildContext.getMappingRegistry().getMappings();
		
		List<Mapping> filteredRuntimeMappings = filterOutRuntime(mappings);
		List<Mapping> filteredMappings = new ArrayList<Mapping>();
		for(Mapping mapping:filteredRuntimeMappings) {
			if(mapping.getOne().getDomain().equals(Link.Domain.PASCONNECT) && isSafe(buildContext, mapping.getTwo())) {
				filteredMappings.add(mapping);
			}
			else if(isSafe(buildContext, mapping.getOne()) && mapping.getTwo().getDomain().equals(Link.Domain.PASCONNECT)) {
				filteredMappings.add(mapping);
			}
			else if(isSafe(buildContext, mapping.getOne()) && isSafe(buildContext, mapping.getTwo())) {
				filteredMappings.add(mapping);
			}
		}
		
		return filteredMappings;
	}

	/**
	 * Resolves the link through the registry and reports whether the interface's safety type is
	 * SAFE.
	 */
	private boolean isSafe(BuildContext<IMappingRegistry> buildContext, Link link) {
		IMInterface resolvedInterface = buildContext.getMappingRegistry().getResolvedLink(link);
		if(resolvedInterface.getSafetytype() == Safetytype.SAFE){
			return true;
		}
		return false;
	}

	/**
	 * Stops the check with a SafetyLoopException naming the element whose link could not be found
	 * or converted.
	 */
	private void checkLinkNotNull(Link sourceLink, Element sourceElement) throws SafetyLoopException {
		if (sourceLink == null) {
			getLogger().error("[ERR] Logical Address reverse elements could not create link for : " + sourceElement.getElementName());
			throw new SafetyLoopException(" Logical Address reverse elements could not create link for : "  + sourceElement.getElementName());
		}
	}
	
	/**
	 * Accepts the pair when any of four registry rules holds and throws SafetyLoopException
	 * otherwise; the rules are tried in order, and the first match returns.
	 */
	private void checkLinks(SspIdToLinkConverterService linkService, PasProject pasProject, BuildContext<IMappingRegistry> buildContext, Link sourceLink, Element sourceElement, EList<Element> connectedElements) throws SafetyLoopException {
		Link destinationLink = null;
		// Only the first connected element is checked
		assert (connectedElements.size() > 0);
		Element destinationElement = connectedElements.get(0);
		destinationLink = buildContext.getPasConnectElementToAddressMap().get(destinationElement.getElementName());
		if (destinationLink == null) {
			destinationLink = linkService.convert(pasProject, destinationElement.getElementName());
		}
		
		checkLinkNotNull(destinationLink, destinationElement);
		
		// An agree source passes when the destination is among its connected agree links.
		if(sourceElement.isPartOfAgree()){
			Collection<Link> connectedLinks = buildContext.getMappingRegistry().getConnectedAgreeLinks(sourceLink);
			for(Link link:connectedLinks) {							
				if(link.equals(destinationLink)) {
					return;
				}
			}
		}
		else {
			Collection<Link> connectedLinks = buildContext.getMappingRegistry().getConnectedLinks(sourceLink);
			
			// A standard source passes here only when it has exactly one connected link and that
			// link equals the destination.
			if(connectedLinks.size() == 1){
				for(Link link:connectedLinks) {							
					if(link.equals(destinationLink)) {
						return;
					}
				}
			}
		}
		
		// In the case of a dual channel connection take the led value into account
		List<Link> connectedLinks = new LinkedList<Link>(buildContext.getMappingRegistry().getConnectedLinks(sourceLink));
		boolean nullLedFound = false;
		boolean matchingElementFound = false;
		// A dual channel source has three connected links; it passes when one of them is null and
		// another equals the destination.
		if(connectedLinks.size() == 3) {
			for(Link link:connectedLinks) {
				if(link == null) {
					nullLedFound = true; 
				}
				else if(link.equals(destinationLink)) {
					matchingElementFound = true;
				}
			}
		}
		
		if(nullLedFound && matchingElementFound) {
			return;
		}
		
		List<AgreeMapping> agreeMappings = buildContext.getMappingRegistry().getAgreeMappings();
		// Last rule: an agree mapping whose safe link is the destination and whose LED link is the
		// source.
		for(AgreeMapping agreeMapping:agreeMappings) {
			if(destinationLink.equals(agreeMapping.getSafe()) && sourceLink.equals(agreeMapping.getLed())) {
				return;
			}
		}
			
		getLogger().error("[ERR] Logical Address reverse no connection found: " + destinationLink.toString() + "-> " + sourceLink.toString());
		throw new SafetyLoopException("Logical Address reverse no connection found: " + destinationLink.toString() + "-> " + sourceLink.toString());
	}
}
