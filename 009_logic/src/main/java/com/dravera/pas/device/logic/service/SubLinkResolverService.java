/*
 * Dispatches device domain links to pluggable sub-domain resolvers, which are contributed through
 * an extension point and kept in a map keyed by each resolver's sub-domain. A lazily created
 * singleton builds that map once. Full resolution first checks the link's first element and the
 * device's DDF capabilities, then hands off to the resolver keyed by that element's type.
 * Partial-link and namespace lookups try every resolver until one succeeds. Failures come back as
 * generic link resolution errors, except null arguments, which throw.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubLinkResolverService {
	
	/**
	 * Id of the extension point whose contributions are loaded as ISubDeviceDomainLinkResolver
	 * instances in the constructor.
	 */
	public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.device.logic.service.sublinkResolverProvider";

	private static SubLinkResolverService _INSTANCE = null;
	
	/**
	 * Keyed by the toString of each resolver's sub-domain and filled only in the constructor.
	 * resolve and getDisplayableFormat look it up by the link element's type string.
	 */
	private Map<String, ISubDeviceDomainLinkResolver> _resolversMap = null;
	
	public static SubLinkResolverService getInstance() {
		if (_INSTANCE == null) {_INSTANCE = new SubLinkResolverService();}
		return _INSTANCE;
	}
	
	private SubLinkResolverService() {
		_resolversMap = new HashMap<String, ISubDeviceDomainLinkResolver>();
		List<ISubDeviceDomainLinkResolver> linkResolvers = new ExtensionHelper(EXT_PT_LINK_RESOLVER_PROVIDER).getList();
		for (ISubDeviceDomainLinkResolver linkResolver : linkResolvers) {
			// Two contributions for the same sub-domain abort construction and leave the singleton
			// unset.
			if (_resolversMap.containsKey(linkResolver.getSubDomain().toString())) {throw new RuntimeException("More than one domain supplied name: " + linkResolver.getSubDomain());}
			_resolversMap.put(linkResolver.getSubDomain().toString(), linkResolver);
		}
	}
	
	/**
	 * Get the logical address.
	 * @param project - PAS project
	 * @param tuple - Device domain link tuple (will be used internally)
	 * @return Logical address
	 */
	public LinkResult resolve(final IPasProject project, final DeviceDomainLogAddrTuple tuple) {
		if (project == null ||tuple.getDomainLink() == null || tuple.getFullLink() == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		// A domain link with no elements has no sub-domain type to dispatch on, so it yields the
		// generic error.
		if (tuple.getDomainLink().getElements().length == 0) {return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());}
		String subDomainType = tuple.getDomainLink().getElements()[0].getType();
		// Do the pre-resolve checks at this stage
		// Check that the link is valid for the particular device
		if (subDomainType == null) {return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());}
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Device device = tuple.getDevice();
		IDDFService.SupportedCapabilities capcability = null;
		// The element type must name a known Link.Domain; an unknown type fails here before any
		// resolver is consulted.
		Link.Domain domain = Link.Domain.getByLinkClass(subDomainType);
		if (domain == null) {return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());}
		switch (domain) {
		// Profibus links are accepted on devices with either Profibus or PROFIsafe support. If
		// Profibus is missing, the check below tests PROFIsafe instead, so a PROFIsafe-only device
		// passes.
		case PROFIBUS: capcability = IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY;
			if (!ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), capcability)) {
				capcability = IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY;
			}
			break;
		case MODBUS: capcability = IDDFService.SupportedCapabilities.MODBUS_CAPABILITY; break;
		case ETHIP: capcability = IDDFService.SupportedCapabilities.ETHERNETIP_CAPABILITY; break;	
    case PROFINET: capcability = IDDFService.SupportedCapabilities.PROFINET_CAPABILITY; break;   
		// Other domains have no capability requirement and skip the device check.
		default: break;
		}
		if (capcability != null) {
			if (!ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), capcability)) {
				return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());
			}
		}
		// Check that the sub device domain is of the correct type
		String subDomainInstance = tuple.getDomainLink().getElements()[0].getInstance();
		// When present, the element instance must equal its type ignoring case; an instance
		// spelled in a different case passes.
		if (subDomainInstance != null) {
			if (!subDomainType.equalsIgnoreCase(subDomainInstance)) {
				return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());
			}
		}
		// Dispatch uses the raw type string, so it must equal the Domain toString used as the map
		// key.
		ISubDeviceDomainLinkResolver resolver = _resolversMap.get(subDomainType);
		if (resolver != null) {
			return resolver.resolve(project, tuple);
		}
		return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, tuple.getFullLink());
	}
		
	public DeviceLinkResult resolvePartialLink(Object deviceDomainLinkObj) {
		// HashMap iteration order is unspecified, so if several resolvers accept the object, which
		// one answers is not fixed.
		for (ISubDeviceDomainLinkResolver resolver : _resolversMap.values()) {
			DeviceLinkResult result = resolver.resolvePartialLink(deviceDomainLinkObj);
			if (!result.isInError()) {return result;}
		}
		// Also reached when no resolvers are registered.
		return new DeviceLinkResult("No resolver found for - " + deviceDomainLinkObj.getClass().getName());
	}

	/**
	 * Get the logical address as a link.
	 * @param project - PAS project
	 * @param displayFmt - Display format
	 * @param namespace - Namespace of the first port element
	 * @return Logical address
	 */
	public Link getLinkFromDisplayableFormat(final IPasProject project, final ILinkResolver.DisplayFormat displayFmt, final String namespace) {
		if (project == null || namespace == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		// The first resolver that returns a non-null link wins; null means no resolver recognised
		// the namespace.
		for (ISubDeviceDomainLinkResolver resolver : _resolversMap.values()) {
			Link link = resolver.getLinkFromDisplayableFormat(project, displayFmt, namespace);
			if (link != null) {return link;}
		}
		return null;
	}
	
	/**
	 * Get a displayable format of a link.
	 * @param pasProj - PAS project
	 * @param displayFmt - Display format
	 * @param tuple - Device domain link tuple
	 * @return Link as a string (User friendly format)
	 */
	public String getDisplayableFormat(final IPasProject pasProj, final ILinkResolver.DisplayFormat displayFmt, final DeviceDomainLogAddrTuple tuple) {
		if (pasProj == null || tuple.getDomainLink() == null || tuple.getFullLink() == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		// Dispatches on the first element's type as resolve does, but with no capability checks;
		// an unknown type gives null.
		String subdomain = tuple.getDomainLink().getElements()[0].getType();
		ISubDeviceDomainLinkResolver resolver = _resolversMap.get(subdomain);
		if (resolver == null) {return null;}
		return resolver.getDisplayableFormat(pasProj, displayFmt, tuple);
	}
	
}
