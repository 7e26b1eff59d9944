package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides access to the extensions that use the
 * {@link IIOPointsProvider} interface.
 * 
 *
 */
public class IOPointsProviderService {

	/**
	 * Extension point id under which io points providers are looked up.
	 */
	public static final String EXT_PT_IO_POINTS_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.ioPointsProvider";

	private static IOPointsProviderService INSTANCE = null;
	/**
	 * One provider per aspect id, keyed by getAspectId.
	 */
	private Map<Integer, IIOPointsProvider> _dataProvidersMap = null;

	/**
	 * Lazily creates the single instance on first call; the null check is not synchronized.
	 */
	public static IOPointsProviderService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new IOPointsProviderService();
		}
		return INSTANCE;
	}

	/**
	 * Private constructor.
	 */
	private IOPointsProviderService() {
		this.init();
	}

	/**
	 * Initializes the service.
	 */
	private void init() {
		this._dataProvidersMap = new HashMap<Integer, IIOPointsProvider>();
		List<IIOPointsProvider> dataProviders = new ExtensionHelper(EXT_PT_IO_POINTS_PROVIDER).getList();
		for (IIOPointsProvider dataProvider : dataProviders) {
			// A second provider for the same aspect id aborts initialization, so the instance is
			// not created and getInstance fails again on the next call.
			if ( _dataProvidersMap.containsKey(dataProvider.getAspectId())) {
				throw new RuntimeException("More than one io points provider supplied aspect id: " + dataProvider.getAspectId());
			}
			// getAspectId is called again here, so it has to return the same value on every call.
			this._dataProvidersMap.put(dataProvider.getAspectId(), dataProvider);
		}
	}

	/**
	 * Returns the io points provider registered for the given aspect.
	 * 
	 * @param aspectId
	 *            The id of the IA.
	 * @return The provider, or null if none is registered.
	 */
	public IIOPointsProvider getIOPointsProvider(int aspectId) {
		// Returns null when no provider is registered for the aspect id.
		return this._dataProvidersMap.get(aspectId);
	}
}
