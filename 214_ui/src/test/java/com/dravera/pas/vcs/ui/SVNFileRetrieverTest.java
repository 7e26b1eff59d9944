/*
 * Tests SVNFileRetriever against a real repository made by SVNKit in a temporary folder. It
 * imports a small project, checks it out and overwrites main.st locally without committing. It
 * then reads main.st through the retriever with a limit of 2 lines and with -1, and reads a file
 * that was never added. The retriever sees the workspace resource only through a proxy that
 * answers getLocation.
 */
package com.dravera.pas.vcs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNRevision;

/**
 * The repository version of a project's file, read back from a local file:// repository: the
 * working copy's changes are not in it, the line limit is applied, and an unversioned file has
 * none.
 */
public class SVNFileRetrieverTest {

	/**
	 * A per-test rule, so each test gets a fresh folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void repositoryVersionOfAVersionedFileIsRead() throws Exception {
		FSRepositoryFactory.setup();
		SVNURL repository = SVNRepositoryFactory.createLocalRepository(folder.newFolder("repository"), true, false);

		// the project committed to the repository
		File project = folder.newFolder("Press_Line");
		Files.write(new File(project, "pasproject.properties").toPath(), "name=Press_Line\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(project, "main.st").toPath(), "PROGRAM main\nVAR x : BOOL; END_VAR\nEND_PROGRAM\n".getBytes(StandardCharsets.UTF_8));
		SVNClientManager client = SVNClientManager.newInstance();
		// doImport commits the folder's files under Press_Line without making the folder a working
		// copy, so a separate checkout follows.
		client.getCommitClient().doImport(project, repository.appendPath("Press_Line", false), "Press line", null, true, false, SVNDepth.INFINITY);

		// a working copy of it, changed but not committed
		File workingCopy = new File(folder.getRoot(), "workspace/Press_Line");
		client.getUpdateClient().doCheckout(repository.appendPath("Press_Line", false), workingCopy, SVNRevision.HEAD, SVNRevision.HEAD, SVNDepth.INFINITY, false);
		File main = new File(workingCopy, "main.st");
		// The uncommitted edit that the repository version must not show.
		Files.write(main.toPath(), "PROGRAM changed\n".getBytes(StandardCharsets.UTF_8));

		SVNFileRetriever retriever = new SVNFileRetriever();
		// A limit of 2 keeps the first two lines with their line ends and cuts END_PROGRAM;
		// "PROGRAM changed" never appears because the repository copy is read.
		assertEquals("PROGRAM main\nVAR x : BOOL; END_VAR\n", retriever.getRemoteFileContents(resource(main), 2));
		// -1 means no limit: all three lines, the final line end included.
		assertEquals("PROGRAM main\nVAR x : BOOL; END_VAR\nEND_PROGRAM\n", retriever.getRemoteFileContents(resource(main), -1));

		File unversioned = new File(workingCopy, "notes.txt");
		Files.write(unversioned.toPath(), "local\n".getBytes(StandardCharsets.UTF_8));
		// A file that was never added has no repository version, so the result is null rather than
		// an exception.
		assertNull(retriever.getRemoteFileContents(resource(unversioned), -1));
	}

	/** A workspace resource at the file. */
	private static IResource resource(File file) {
		// Every IResource method except getLocation throws UnsupportedOperationException, so the
		// test fails loudly if the retriever asks for anything more than the file's location.
		return (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class<?>[] { IResource.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getLocation")) { //$NON-NLS-1$
						return new Path(file.getAbsolutePath());
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}
}
