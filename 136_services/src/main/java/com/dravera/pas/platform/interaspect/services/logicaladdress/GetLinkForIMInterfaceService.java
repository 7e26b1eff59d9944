package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to the extensions that use the
 * {@link IGetLinkForIMInterface} interface.
 * 
 */
public class GetLinkForIMInterfaceService {

	/**
	 * Extension point id under which providers of IGetLinkForIMInterface are looked up when the
	 * service is first created.
	 */
	public static final String EXT_PT_GET_LINK_FOR_IMINTERFACE_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.getLinkForIMInterfaceProvider";

	private static GetLinkForIMInterfaceService INSTANCE = null;
	private List<IGetLinkForIMInterface> _getLinkForIMInterfaces = null;

	/**
	 * Lazily creates the single instance on first call; the null check is not synchronized, so
	 * concurrent first calls can each build an instance.
	 */
	public static GetLinkForIMInterfaceService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GetLinkForIMInterfaceService();
		}
		return INSTANCE;
	}

	/**
	 * Private constructor.
	 */
	private GetLinkForIMInterfaceService() {
		this.init();
	}

	/**
	 * Initializes the service.
	 */
	private void init() {
		// The provider list is filled once here; providers contributed after the instance exists
		// are not picked up.
		this._getLinkForIMInterfaces = new ArrayList<IGetLinkForIMInterface>();
		List<IGetLinkForIMInterface> getLinkForIMInterfaces = new ExtensionHelper(EXT_PT_GET_LINK_FOR_IMINTERFACE_PROVIDER).getList();
		// Provider order is kept as returned by the extension lookup, and that order decides which
		// provider wins in getLink and getIMInterface.
		for (IGetLinkForIMInterface getLinkForIMInterface : getLinkForIMInterfaces) {
			this._getLinkForIMInterfaces.add(getLinkForIMInterface);
		}
	}

	/**
	 * Delegates the call to all interface get link providers.
	 * 
	 * @param project
	 *            The project; if null, it is determined from the interface.
	 * @param imInterface
	 *            The interface for that the link is requested.
	 * @return The first link returned by a provider, or null.
	 */
	public Link getLink(IPasProject project, IMInterface imInterface) {
		Link link = null;
		if (imInterface == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		// A null project is allowed and is looked up from the interface through the project
		// manager.
		if (project == null) {
			project = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface);
		}
		// If the interface belongs to no known project, the lookup yields null and the call fails
		// like a null argument.
		if (project == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		// First non-null answer wins; later providers are not asked. With no providers or no
		// match, null is returned.
		for (IGetLinkForIMInterface getLinkForIMInterface : _getLinkForIMInterfaces) {
			link = getLinkForIMInterface.getLink(project, imInterface);
			if (link != null) {
				break;
			}
		}
		return link;
	}

	/**
	 * Delegates the call to all interface get interface providers.
	 * 
	 * @param project
	 *            The project of the link.
	 * @param link
	 *            The link for that the interface is requested.
	 * @return The first interface returned by a provider, or null.
	 */
	public IMInterface getIMInterface(IPasProject project, Link link) {
		// Unlike getLink, the project is never derived here; both arguments are required.
		if (project == null || link == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		IMInterface imInterface = null;
		// Same first-match rule as getLink: the earliest provider returning a non-null interface
		// decides the result.
		for (IGetLinkForIMInterface getLinkForIMInterface : this._getLinkForIMInterfaces) {
			imInterface = getLinkForIMInterface.getIMInterface(project, link);
			if (imInterface != null) {
				break;
			}
		}
		return imInterface;
	}

}
