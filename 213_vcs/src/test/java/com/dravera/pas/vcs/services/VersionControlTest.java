package com.dravera.pas.vcs.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.util.PasMetadata;
import com.dravera.pas.services.core.logic.interfaces.IDisconnectProjectService;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.team.svn.core.connector.SVNNotification.PerformedAction;
import org.eclipse.team.svn.core.extension.CoreExtensionsManager;
import org.eclipse.team.svn.core.pilz.resolver.IDomainObjectServiceProvider;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNNodeKind;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNEventAction;
import org.tmatesoft.svn.core.wc.SVNRevision;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

/**
 * A project shared in a local Subversion repository, changed in another working copy and
 * updated: the team actions hand the files the update wrote to the program's domain object
 * resolver (contributed by this plug-in, found as the team plug-in finds it), which accepts their
 * new content by computing their CRCs again; the CRC stored for the POU's source then is that of
 * the content the update brought, and the POUs it changed are parsed again. A project saved under
 * another name is disconnected from the repository by the program's disconnect service.
 */
public class VersionControlTest {

	/**
	 * One temporary folder serves the whole class, so every newFolder name used by the tests must
	 * be distinct; "projects", "repository", "other", "saved" and "copies" all are, and a repeated
	 * name would make newFolder throw.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set once before the tests; only the update test works on it, the disconnect test makes its
	 * own project.
	 */
	private static IPasProject project;

	private static Program main;

	@BeforeClass
	public static void startWithAProject() throws Exception {
		// The workspace must be running before the project manager is asked for, or there is no
		// registry or workspace to create the project in.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		// The body holds the exact text "speed > 0" that the update test replaces, so the two must
		// stay in step or the edit changes nothing and the later asserts fail.
		main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
	}

	@Test
	public void anUpdateFromTheRepositoryGetsItsCRCsComputedAgain() throws Exception {
		SVNURL url = SVNRepositoryFactory.createLocalRepository(folder.newFolder("repository"), true, false)
				.appendPath("Press_Line", false);
		SVNClientManager svn = SVNClientManager.newInstance();
		File workingCopy = new File(project.getProjectDirectory());

		share(svn, url, workingCopy);

		// another engineer changes the program's source outside the program (a faulty line) and commits it
		IFile source = main.getFolder().getFile(main.getSourceFileLocation());
		// Path of the source relative to the working copy root, so the same file can be found
		// inside the second checkout.
		String relative = source.getLocation().makeRelativeTo(new Path(workingCopy.getAbsolutePath())).toString();
		File other = folder.newFolder("other");
		svn.getUpdateClient().doCheckout(url, other, SVNRevision.HEAD, SVNRevision.HEAD, SVNDepth.INFINITY, false);
		File otherSource = new File(other, relative);
		// "speed > 0" becomes "speed > 10 +", an expression with a dangling operator, which is
		// what makes a problem marker appear once the POU is parsed again.
		String changed = new String(Files.readAllBytes(otherSource.toPath()), StandardCharsets.UTF_8)
				.replace("speed > 0", "speed > 10 +");
		Files.write(otherSource.toPath(), changed.getBytes(StandardCharsets.UTF_8));
		svn.getCommitClient().doCommit(new File[] { other }, false, "faster", null, null, false, false,
				SVNDepth.INFINITY);

		// the update, with the files it wrote by what it did to them
		Map<PerformedAction, Set<IResource>> written = new HashMap<PerformedAction, Set<IResource>>();
		svn.getUpdateClient().setEventHandler(new org.tmatesoft.svn.core.wc.ISVNEventHandler() {
			@Override
			public void handleEvent(org.tmatesoft.svn.core.wc.SVNEvent event, double progress) {
				// Only UPDATE_UPDATE and UPDATE_ADD are carried over to the team plug-in's
				// actions; every other event maps to null and is dropped below.
				PerformedAction action = event.getAction() == SVNEventAction.UPDATE_UPDATE ? PerformedAction.UPDATE_UPDATE
						: event.getAction() == SVNEventAction.UPDATE_ADD ? PerformedAction.UPDATE_ADD : null;
				// getFileForLocation gives null for a path outside the workspace, so such events
				// are dropped too.
				IFile file = ResourcesPlugin.getWorkspace().getRoot()
						.getFileForLocation(Path.fromOSString(event.getFile().getAbsolutePath()));
				// Directory events are skipped, so the sets hold files only.
				if (action != null && file != null && event.getNodeKind() == SVNNodeKind.FILE) {
					// Files with the same action share one set, created on the first such file.
					written.computeIfAbsent(action, a -> new HashSet<IResource>()).add(file);
				}
			}

			@Override
			public void checkCancelled() {
			}
		});
		svn.getUpdateClient().doUpdate(workingCopy, SVNRevision.HEAD, SVNDepth.INFINITY, false, false);
		// Comparing with a singleton also proves the update wrote no other file as UPDATE_UPDATE.
		assertEquals(java.util.Collections.singleton(source), written.get(PerformedAction.UPDATE_UPDATE));
		assertEquals(changed, new String(Files.readAllBytes(source.getLocation().toFile().toPath()), StandardCharsets.UTF_8));
		// Checked before the resolver runs, so the equality after crcUpdate can only come from
		// crcUpdate.
		assertNotEquals("the stored CRC is that of the content before the update", crcOf(source), storedCRCOf(source));

		// Found through the same singleton the team plug-in uses; a missing contribution gives
		// null here and the next call fails with NullPointerException.
		IDomainObjectServiceProvider resolver = CoreExtensionsManager.instance().getDomainObjectResolver();
		resolver.crcUpdate(written.get(PerformedAction.UPDATE_UPDATE).toArray(new IResource[0]));
		assertEquals(crcOf(source), storedCRCOf(source));
		assertFalse(project.isProjectCorruptOnDisk());
		assertTrue(project.getIFileContents(main, source).contains("speed > 10 +"));

		// the POUs the update changed are parsed again: the faulty line brought in is marked
		assertEquals(0, source.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO).length);
		// The markers asserted next must come from this call, since none existed after the update
		// and crcUpdate.
		resolver.postSVNWrite(written, false);
		assertTrue(source.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO).length > 0);
	}

	@Test
	public void aProjectSavedUnderAnotherNameIsDisconnectedFromItsRepository() throws Exception {
		// A separate project in its own folder, so disconnecting it leaves the shared project
		// untouched.
		IPasProject copy = PlatformLogicPlugin.getProjectManager().createProject(
				folder.newFolder("saved").getAbsolutePath(), "Press_Line_Copy", true, "", "");
		File workingCopy = new File(copy.getProjectDirectory());
		SVNClientManager svn = SVNClientManager.newInstance();
		// A second repository under "copies", because the class-wide folder already holds
		// "repository".
		share(svn, SVNRepositoryFactory.createLocalRepository(folder.newFolder("copies"), true, false)
				.appendPath("Press_Line_Copy", false), workingCopy);
		assertTrue(SVNWCUtil.isVersionedDirectory(workingCopy));

		// the service the Save As job finds by its extension point
		IConfigurationElement service = Platform.getExtensionRegistry()
				.getExtensionPoint("com.dravera.pas.services.core.logic.interfaces.IDisconnectProjectService")
				.getConfigurationElements()[0];
		((IDisconnectProjectService) service.createExecutableExtension("class")).disconnectProject(copy.getEclipseProject());
		// Disconnecting removes the version data: the folder is no longer a working copy and has
		// no .svn folder, yet the project's own files stay.
		assertFalse(SVNWCUtil.isVersionedDirectory(workingCopy));
		assertFalse(new File(workingCopy, ".svn").exists());
		assertTrue(new File(workingCopy, "pasproject.properties").exists());
	}

	/**
	 * The project's folder becomes a working copy of the repository folder and is committed.
	 */
	private static void share(SVNClientManager svn, SVNURL url, File workingCopy) throws Exception {
		FSRepositoryFactory.setup();
		// The project's folder is created in the repository as its own commit, so the checkout
		// below has something to check out.
		svn.getCommitClient().doMkDir(new SVNURL[] { url }, "shared");
		// The final true allows unversioned files already in the directory, which the project's
		// files are.
		svn.getUpdateClient().doCheckout(url, workingCopy, SVNRevision.HEAD, SVNRevision.HEAD, SVNDepth.INFINITY, true);
		// force lets the already versioned root be walked so its unversioned children are
		// scheduled for addition.
		svn.getWCClient().doAdd(new File[] { workingCopy }, true, false, false, SVNDepth.INFINITY, false, false, false);
		svn.getCommitClient().doCommit(new File[] { workingCopy }, false, "shared", null, null, false, false,
				SVNDepth.INFINITY);
	}

	private static String crcOf(IFile file) throws Exception {
		CRC32 crc = new CRC32();
		// CRC32 over the file's bytes on disk, not over the workspace's cached view.
		crc.update(Files.readAllBytes(file.getLocation().toFile().toPath()));
		// Lower-case hex without leading zeros, e.g. 0x0a1b2c3d gives "a1b2c3d"; the asserts
		// compare this text with the stored one, so both must use the same form.
		return Long.toHexString(crc.getValue());
	}

	private static String storedCRCOf(IFile file) throws Exception {
		// The stored CRCs are read from the .metadata file in the same folder as the file, keyed
		// by the file's name.
		IFile metadata = file.getParent().getFile(new Path(".metadata"));
		return new PasMetadata(metadata, false).getProperties().getProperty(file.getName());
	}
}
