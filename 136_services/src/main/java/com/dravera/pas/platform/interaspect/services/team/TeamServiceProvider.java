/*
 * Forwards remote-file content requests along an ordered list of ITeamServiceProvider implementers
 * and returns the first non-null answer. The list comes either from the extension point
 * contributions read by ExtensionHelper, for the shared instance, or straight from the caller
 * through the public constructor.
 */
package com.dravera.pas.platform.interaspect.services.team;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;

import java.io.IOException;
import java.util.List;

import org.eclipse.core.resources.IResource;

public class TeamServiceProvider implements ITeamServiceProvider {
	
	public static final String EXT_PT_PROVIDER = "com.dravera.pas.platform.interaspect.services.team.teamProvider"; //$NON-NLS-1$
	/**
	 * Created lazily on the first getInstance call; later calls return the same object.
	 */
	private static TeamServiceProvider INSTANCE = null;
	private List<ITeamServiceProvider> _implementers = null;
	
	public static TeamServiceProvider getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TeamServiceProvider(EXT_PT_PROVIDER);
		}
		return INSTANCE;
	}
	
	protected TeamServiceProvider(String extensionPoint) {
		init(extensionPoint);
	}
	
	/**
	 * Creates a provider that delegates to the given implementers.
	 * @param providers List of ITeamServiceProviders.
	 */
	public TeamServiceProvider(List<ITeamServiceProvider> providers) {
		this._implementers = providers;
	}

	private void init(String extensionPoint) {
		this._implementers = new ExtensionHelper(extensionPoint).getList();
	}

	public String getRemoteFileContents(String url, ChangedPathData cpd,
			int flags) throws IOException {
		// An IOException from any implementer stops the loop and reaches the caller; null means
		// that no implementer, or an empty list, produced content.
		for (ITeamServiceProvider implementer : _implementers) {
			 String contents = implementer.getRemoteFileContents(url, cpd, flags);
			 if (contents != null) {
				 return contents;
			 }
		}
		return null;
	}

	public String getRemoteFileContents(IResource resource, int flags)
			throws IOException {
		for (ITeamServiceProvider implenter : _implementers) {
			String contents = implenter.getRemoteFileContents(resource, flags);
			if (contents != null) {
				return contents;
			}
		}
		return null;
	}
}
