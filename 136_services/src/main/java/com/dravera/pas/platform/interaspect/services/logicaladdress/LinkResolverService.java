/*
 * Sends each link to the resolver registered for its Domain, and is itself a resolver with no
 * domain. The domain-to-resolver map is either built from the extension point, through
 * getInstance, or supplied by the caller. Resolving, formatting and batch resolving look up the
 * resolver by the link's domain. A domain with no resolver gives a LinkResult that carries an
 * error message. Parsing from a display format instead tries every resolver in turn.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class LinkResolverService implements ILinkResolver {
	
	public final static java.lang.String EXT_PT_LINK_RESOLVER_PROVIDER =
		    "com.dravera.pas.platform.interaspect.services.logicaladdress.linkResolverProvider";

	private static LinkResolverService INSTANCE = null;
	
	/**
	 * Builds the shared instance from the extension point on the first call and returns that same
	 * instance afterwards.
	 */
	public static LinkResolverService getInstance(){
		if (INSTANCE == null){
			INSTANCE = new LinkResolverService(EXT_PT_LINK_RESOLVER_PROVIDER);
		}
		return INSTANCE;
	}

	// Domain to resolver mapping
	private Map<Domain, ILinkResolver> _resolversMap = null;

	protected LinkResolverService(String extensionPoint) {
		init(extensionPoint);
	}
	
	/**
	 * Uses the given map as is, with no duplicate check.
	 */
	public LinkResolverService(Map<Domain, ILinkResolver> resolversMap) {
		_resolversMap = resolversMap;
	}
	
	private void init(String extensionPoint) {
		_resolversMap = new HashMap<Domain, ILinkResolver>();

		ExtensionHelper<ILinkResolver> extensionHelper = new ExtensionHelper<ILinkResolver>(extensionPoint);
		List<ILinkResolver> linkResolvers = extensionHelper.getList();
		
		for (ILinkResolver linkResolver : linkResolvers) {
			// Two contributed resolvers that report the same domain abort construction, so each
			// domain maps to one resolver.
			if (_resolversMap.containsKey(linkResolver.getDomain())){
				throw new RuntimeException("More than one domain supplied name: " + linkResolver.getDomain());
			}
			_resolversMap.put(linkResolver.getDomain(), linkResolver);
		}
	}
	
	/**
	 * Returns null when no resolver is registered for the link's domain.
	 */
	public ILinkResolver getResolver(Link link) {
		if (link == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		return getResolver(link.getDomain());
	}
	
	public ILinkResolver getResolver(Domain domain) {
		if (domain == null) {
			throw new IllegalArgumentException("Argument cannot be null");
		}
		return _resolversMap.get(domain);
	}

	@Override
	public LinkResult resolve(IPasProject pasProject, Link link) {
		Domain domain = link.getDomain();
		ILinkResolver resolverForDomain = _resolversMap.get(domain);
		if (resolverForDomain != null) {
			LinkResult result = resolverForDomain.resolve(pasProject, link);
			// A registered resolver must not return null; that case throws IllegalStateException
			// rather than giving an unresolved result.
			if (result == null) {
				throw new IllegalStateException(String.format("Contract broken for link '%s', please review...", link.toString()));
			}
			return result;
		}
		// No domain to resolver mapping found
		String errorMessage = "No domain resolver found for link type: " + domain; 
		// Unknown domain: the result has no interface and carries the message, so callers such as
		// the resolvable predicate treat it as unresolved.
		return new LinkResult(link, null, errorMessage);
	}

	@Override
	public List<LinkResult> resolve(IPasProject pasProject, List<Link> links) {
		// organize by domain
		Map<Domain, List<Link>> linksMappedByDomain = new HashMap<Domain, List<Link>>();
		// Groups the links by domain so that each resolver is called once with all of its links;
		// for example A(d1), B(d2), C(d1) gives d1 → [A, C].
		for (Link link: links) {
			Domain domain = link.getDomain();
			List<Link> entry = linksMappedByDomain.get(domain);
			if (entry == null) {
				entry = new ArrayList<Link>();
				linksMappedByDomain.put(domain, entry);
			}
			entry.add(link);
		}
		List<LinkResult> results = new ArrayList<LinkResult>();
		Set<Entry<Domain, List<Link>>> domainSet = linksMappedByDomain.entrySet();
		// Results come out grouped by domain in HashMap iteration order, not in input order.
		for (Entry<Domain, List<Link>> linksByDomain : domainSet) {
			ILinkResolver resolver = _resolversMap.get(linksByDomain.getKey());
			if (resolver == null) {
				// No domain to resolver mapping found
				String errorMessage = "No domain resolver found for link type: " + linksByDomain.getKey(); 
				// Each link of an unregistered domain gets its own error result, so no link is
				// dropped.
				for (Link link : linksByDomain.getValue()) {
					results.add(new LinkResult(link, null, errorMessage));
				}
			} else {
				List<LinkResult> subResult = resolver.resolve(pasProject, linksByDomain.getValue());
				results.addAll(subResult);
			}
		}
		return results;
	}
	
	@Override
	public Domain getDomain() {
		// Return null. This linkResolver does not support any specific domain
		return null;
	}

	@Override
	public String getDisplayableFormat(IPasProject pasProject, DisplayFormat displayableFormat, Link link) {
		Domain domain = link.getDomain();
		ILinkResolver resolverForDomain = _resolversMap.get(domain);
		if (resolverForDomain != null){
			return resolverForDomain.getDisplayableFormat(pasProject, displayableFormat, link);
		}
		// No domain to resolver mapping found
		String errorMessage = "No domain resolver found for link type: " + domain;
		// An unknown domain returns the error text itself as the displayable string, not null.
		return errorMessage;
	}

	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProject,
			DisplayFormat displayFormat, String stringToFormat) {
		// Defaults to verification, so only a link that resolves to an interface is returned.
		return this.getLinkFromDisplayableFormat(pasProject, displayFormat, stringToFormat, true);
	}
	
	@Override
	public Link getLinkFromDisplayableFormat(IPasProject pasProject,
			DisplayFormat displayFormat, String stringToFormat, boolean resolveAndVerifyLink) {
		// Resolvers are tried in map iteration order; the first one that both parses the string
		// and resolves the link wins, and returns the interface's own link.
		for(ILinkResolver linkResolver : this._resolversMap.values()){
			// A resolver that throws while parsing or resolving is logged and skipped.
			try{
				Link currentResult = linkResolver.getLinkFromDisplayableFormat(pasProject, displayFormat, stringToFormat);
				if (currentResult != null){
					// Does the link exist?
					LinkResult res = linkResolver.resolve(pasProject, currentResult);
					if (res.getInterface() != null){
						return res.getInterface().getLink();
					}
					// Unresolved link is returned as is when verification is not requested
					if (!resolveAndVerifyLink){
						return currentResult;
					} // else the link was broken, continue
				} // else link could not be created, continue
			} catch (Exception exp) {
				// Simply Log Exception and continue
				ExceptionLogger.logException(exp);
			}
		}
		// Either link was not resolved or link is broken
		return null;
	}

}
