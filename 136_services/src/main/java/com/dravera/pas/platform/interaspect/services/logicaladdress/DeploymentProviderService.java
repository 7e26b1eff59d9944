/*
 * Routes deployment checks to the provider registered for a link's domain. The first getInstance
 * call reads every provider from the extension point into a map keyed by domain. isDeployed then
 * looks up the provider for the link's domain and delegates to it. Two providers for the same
 * domain make construction fail. A link whose domain has no provider makes isDeployed throw
 * instead of returning false.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Singleton Service class for delegation to the deployment providers.
 */
public class DeploymentProviderService {
	public static final String EXT_PT_DEPLOYMENT_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.deploymentProvider"; //$NON-NLS-1$

	/**
	 * Holds at most one provider per domain. Filled once in the constructor and only read after
	 * that.
	 */
	private Map<Domain, IDeploymentProvider> _providersMap = null;
	
	private static DeploymentProviderService INSTANCE = null;
	
	/**
	 * @return Singleton instance of the DeploymentProviderService.
	 */
	public static DeploymentProviderService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new DeploymentProviderService();
		}
		return INSTANCE;
	}
	
	/**
	 * Unlike the other services, the provider set is read once, so providers added later are not
	 * seen by this instance.
	 */
	private DeploymentProviderService() {
		_providersMap = new HashMap<Domain,IDeploymentProvider>();

		ExtensionHelper helper = new ExtensionHelper(
				EXT_PT_DEPLOYMENT_PROVIDER);
		final List<IDeploymentProvider> deploymentProviders = helper.getList();
		for (IDeploymentProvider deploymentProvider : deploymentProviders) {
			if(_providersMap.containsKey(deploymentProvider.getDomain())) {
				// If this throws, the exception leaves getInstance before INSTANCE is set, so the
				// next call tries construction again.
				throw new RuntimeException("More than one IDeploymentProvider suporting domain: "+deploymentProvider.getDomain());
			}
			_providersMap.put(deploymentProvider.getDomain(), deploymentProvider);
		}
	}

	/**
	 * @param registry
	 * @param link
	 * @return whether the link is deployed
	 */
	public boolean isDeployed(IPasProject pasProject,IMappingRegistry registry, Link link) {
		Assert.isNotNull(registry);
		Assert.isNotNull(link);
		final IDeploymentProvider deploymentProvider = getDeploymentProvider(link.getDomain());
		if(deploymentProvider != null) {
			return deploymentProvider.isDeployed(pasProject,registry, link);
		}
		// A missing provider is an error, not a false result. For example, a link whose domain no
		// extension registered ends here.
		throw new RuntimeException("No IDeploymentProvider supports: "+link);
	}
	
	/**
	 * @param domain
	 * @return the deployment provider that supports domain
	 */
	private IDeploymentProvider getDeploymentProvider(Domain domain) {
		// Assert.isNotNull throws an AssertionFailedException when the domain is null, before the
		// map lookup.
		Assert.isNotNull(domain);
		return _providersMap.get(domain);
	}
}
