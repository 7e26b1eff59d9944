/*
 * Reads the text of a file from an SVN repository, either at a path and revision taken from a
 * change record or as the repository copy of a workspace resource. Both public entry points turn
 * their input into an SVN repository file and pass it to one shared reader, which returns null for
 * a missing file and otherwise joins lines with newlines, optionally stopping after a line limit.
 */
package com.dravera.pas.vcs.ui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.services.team.ITeamServiceProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import lombok.SneakyThrows;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.team.internal.ui.history.GenericHistoryView;
import org.eclipse.team.svn.core.connector.SVNConnectorException;
import org.eclipse.team.svn.core.connector.SVNRevision;
import org.eclipse.team.svn.core.history.ResourceContentStorage;
import org.eclipse.team.svn.core.resource.IRepositoryFile;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;
import org.eclipse.team.svn.core.resource.IRepositoryResource;
import org.eclipse.team.svn.core.svnstorage.SVNRemoteStorage;
import org.eclipse.team.svn.ui.history.ISVNHistoryView;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The SVNFileRetriever provides the content of a file stored in a VCS<br>
 */
public class SVNFileRetriever implements ITeamServiceProvider {

	/**
	 * The repository comes from the SVN history view when that view is the active part, so the
	 * path is resolved against the repository being browsed; otherwise the first registered
	 * repository location is used.
	 */
	@Override
	public String getRemoteFileContents(String path, ChangedPathData originalData, int linesLimit) throws IOException {
		final IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IRepositoryLocation repo = null;
		if (workbenchPage.getActivePart() instanceof GenericHistoryView) {
			GenericHistoryView view = (GenericHistoryView) workbenchPage.getActivePart();
			ISVNHistoryView repoHelper = (ISVNHistoryView) view.getHistoryPage();
			repo = repoHelper.getRepositoryResource().getRepositoryLocation();
		}
		else {
			repo = SVNRemoteStorage.instance().getRepositoryLocations()[0];
		}
		String rootUrl = repo.getRepositoryRootUrl();
		// The change path is appended to the repository root with a slash, e.g. root ".../repo"
		// and path "trunk/a.txt" give ".../repo/trunk/a.txt".
		String resourceUrl = rootUrl+"/"+path;
		IRepositoryFile repoFile = null;
		SVNRevision.Number number = SVNRevision.fromNumber(originalData.getSelectedRevision());
		// A deleted file has no content at the revision that deleted it, so the revision before is
		// read instead, e.g. selected revision 120 reads revision 119.
		if (originalData.action.equals(ChangedPathData.ChangeType.DELETED)) {
			number = SVNRevision.fromNumber(originalData.getSelectedRevision() -1);
		}
		repoFile = repo.asRepositoryFile(resourceUrl, false, number);
		// The peg revision is set to the same number so the URL is resolved as it existed at that
		// revision, not at HEAD.
		repoFile.setPegRevision(number);

		return getFileContent(repoFile,linesLimit);
		}

	/**
	 * Returns null when the resource is not managed by SVN; no revision is passed, so the
	 * repository file is resolved with the location's default revision.
	 */
	public String getRemoteFileContents(IResource resource, int linesLimit) throws IOException {
		IRepositoryResource repositoryResource = SVNRemoteStorage.instance().asRepositoryResource(resource);
		if (repositoryResource == null){
			return null;
		}
		IRepositoryLocation location = repositoryResource.getRepositoryLocation();
		IRepositoryFile repoFile = location.asRepositoryFile(repositoryResource.getUrl(), false);
		return getFileContent(repoFile,linesLimit);
	}

	@SneakyThrows
	private String getFileContent(IRepositoryFile repoFile, int linesLimit) throws IOException {
		try {
			if (!repoFile.exists())
				return null;
		}
		catch (SVNConnectorException e) {
			ExceptionLogger.logException(e);
			return null;
		}
		ResourceContentStorage contentGetter = new ResourceContentStorage(repoFile);
		// The contents must be fetched before getContents is called, because the storage object
		// only downloads them here.
		contentGetter.fetchContents(new NullProgressMonitor());
		StringBuilder  lines = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(contentGetter.getContents()));) {
			// Each line keeps a trailing newline, with or without a limit.
			if (linesLimit != -1) {
				// With linesLimit 3 and a five-line file, three lines are returned; with a
				// two-line file the loop stops at the null read after two. A limit of 0, or any
				// negative value other than -1, skips the loop and returns an empty string.
				for (int i = 0; i < linesLimit; i++) {
					String readLine = reader.readLine();
					if (readLine == null) {
						break;
					}
					lines.append(readLine).append("\n");
				}
			}
			else {
				reader.lines().forEach(line -> lines.append(line).append("\n"));
				}
			}
		return lines.toString();
	}
}
