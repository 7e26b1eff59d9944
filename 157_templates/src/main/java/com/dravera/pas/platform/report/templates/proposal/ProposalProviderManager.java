/*
 * Lazily creates one shared manager that, when built, collects report proposal providers from the
 * list an ExtensionHelper returns for the content-proposal extension point and later hands them
 * out as an array.
 */
package com.dravera.pas.platform.report.templates.proposal;

import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.utils.ExtensionHelper;

import java.util.ArrayList;
import java.util.List;

public class ProposalProviderManager {

	private static ProposalProviderManager manager;

	private final List<IReportProposalProvider> providers;

	private ProposalProviderManager() {
		providers = new ArrayList<IReportProposalProvider>();
		// Providers are loaded only once, here in the constructor, so extensions contributed after
		// the first getManager call are not seen.
		readProposalProviderExtns();
	}

	private void readProposalProviderExtns() {
		ExtensionHelper<IReportProposalProvider> extnHelper = new ExtensionHelper<IReportProposalProvider>(
				"com.dravera.pas.platform.report.core.reportContentProposal",
				"classAttribute");
		List<IReportProposalProvider> reportProviders = extnHelper.getList();
		// A null or empty list simply leaves providers empty, and null entries are skipped.
		if (reportProviders != null && reportProviders.size() > 0) {
			for (IReportProposalProvider reportProvider : reportProviders) {
				if (reportProvider != null) {
					providers.add(reportProvider);
				}
			}
		}
	}

	/**
	 * The instance is built on the first call and reused by every later call.
	 */
	public static ProposalProviderManager getManager() {
		if (manager == null) {
			synchronized (ProposalProviderManager.class) {
				manager = new ProposalProviderManager();
			}
		}
		return manager;
	}

	public IReportProposalProvider[] getProposalProviders() {
		// Returns a fresh array copy, so callers cannot change the stored list through it.
		return providers.toArray(new IReportProposalProvider[providers.size()]);
	}

}
