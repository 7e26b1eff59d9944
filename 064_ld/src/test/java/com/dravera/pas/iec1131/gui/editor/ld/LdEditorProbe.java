package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.VarNameCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementConstants;
import com.dravera.pas.platform.usermanagement.logic.utils.UserManagementLogicUtils;
import com.dravera.pas.testsupport.DoNothing;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.internal.InternalGEFPlugin;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.part.WorkbenchPart;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display: makes a project with the LD program Main, opens its code
 * section in a LadderEditor as the split editor does (its input, the editor made from it, the
 * editor's init without its workbench parts, which loads the diagram with the builder's ModelLoader and sets up the ladder
 * command stack), adds a contact and a coil to the first rung through the editor's command stack,
 * checks the POU (its sources sent to the AST as the split editor's ladder reconciler sends them,
 * the problem markers renewed), saves as the editor's doSave does, reads the stored diagram back
 * with a ModelLoader of its own, takes the height of a comment row as printing does, and finally
 * names a variable declared nowhere on the contact and looks for its problem marker. Prints one
 * "[ld] " line per finding.
 */
public class LdEditorProbe {

	static final String DECLARATION = "PROGRAM Main\r\nVAR\r\n\tstart : BOOL;\r\n\tmotor : BOOL;\r\nEND_VAR\r\n";

	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		EquinoxWorkspace.start();
		Display display = new Display();
		startEditorPlugins();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(projectsFolder, "Press_Line", true, "", "");
		manager.setProjectActive(project);
		// the new project's user management: the FS user gets a password and is logged in, as the
		// new project wizard does
		UserManagementLogicUtils.configureFS_STUsers(project, "Press12345!", false, null, UserManagementConstants.FS_User);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		final Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.LD, "PROGRAM", "", "");
		SourceFileUtils.writeToFile(main, EditorSections.VAR_SECTION, DECLARATION);

		// the code section's input and the editor made from it, as the split editor makes them
		POUEditorInput input = new POUEditorInput(main);
		IFile file = SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION);
		input.setFile(file);
		input.setType(POULanguage.LD.getLiteral());
		input.setEditorClassName(EditorClassNames.LD_EDITOR);
		final LadderEditor editor = new LadderEditor(input);
		// the split editor's ladder reconciler (061_editor, built on this folder) sends the
		// declarations and the diagram as text to the AST and renews the problem markers: this one
		// does the same with the same calls
		input.setReconcilingStrategy(new Reconciler(main, null) {
			@Override
			public void reconcile(IRegion partition) {
				Sources sources = new Sources();
				AccessHalUtility.addPOUToSources(main, SourceFileUtils.getEditorSection(main, EditorSections.VAR_SECTION),
						editor.getCurrentModelAsText(), sources);
				SyncManager.getInstance().update(SyncManager.getAstInterface(main.getProject()), sources);
				updateProblemMarkers(main.getProject());
			}
		});
		// the editor's init (GraphicalEditor.init) without what needs the workbench (no workbench
		// runs here): its site (an object whose services answer nothing) and its input, which loads
		// the diagram and sets up the ladder command stack; the command stack tells the editor of
		// changes. The workbench's actions (registry, selection service) are left out.
		Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
		setSite.setAccessible(true);
		setSite.invoke(editor, DoNothing.of(IEditorSite.class));
		Method setInput = LadderEditor.class.getDeclaredMethod("setInput", IEditorInput.class);
		setInput.setAccessible(true);
		setInput.invoke(editor, input);
		CommandStack stack = (CommandStack) editor.getAdapter(CommandStack.class);
		stack.addCommandStackListener(editor);
		LadderDiagram diagram = editor.getEditorContents();
		Rung rung = (Rung) diagram.getRungs().get(0);
		print("opened: " + diagram.getRungs().size() + " " + describe(rung));

		// a contact after the power rail, a coil after the contact, through the editor's commands
		NormalContact contact = LadderCreationFactory.createNormalContact("start");
		stack.execute(CommandUtil.convertToGEFCommand(
				(ICommand) LadderUtility.getCompoundAndCommand(rung.getPowerRail(), contact, true, AndDirection.AFTER)));
		NormalCoil coil = LadderCreationFactory.createNormalCoil("motor");
		stack.execute(CommandUtil.convertToGEFCommand(
				(ICommand) LadderUtility.getCompoundAndCommand(contact, coil, true, AndDirection.AFTER)));
		print("rung: " + describe(rung) + " dirty " + editor.isDirty());
		editor.forceReconcile(input);
		for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			print("marker: severity " + marker.getAttribute(IMarker.SEVERITY, -1) + " "
					+ marker.getAttribute(IMarker.MESSAGE, ""));
		}
		print("code: " + editor.getCurrentModelAsText().replace("\r", "").replace("\n", "|"));
		print("errors: " + errors(file));

		// saved as the editor saves, read back from the file by a loader of its own
		editor.doSave(new NullProgressMonitor());
		ModelLoader loader = new ModelLoader(TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(), file,
				EditorSections.CODE_SECTION.name(), main.getId());
		loader.loadModel();
		print("stored: " + describe((Rung) loader.getModel().getRungs().get(0)) + " dirty " + editor.isDirty());

		// a comment row laid out 30 high: its whole height is the part printing keeps on one page
		CommentEditPart comment = new CommentEditPart(LadderCreationFactory.createComment());
		comment.getFigure().setBounds(new Rectangle(0, 100, 400, 30));
		print("comment height: " + comment.getCommentHeight());

		// a variable declared nowhere on the contact
		stack.execute(CommandUtil.convertToGEFCommand(new VarNameCommand(contact, "unknownVar")));
		editor.forceReconcile(input);
		for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			print("marker: severity " + marker.getAttribute(IMarker.SEVERITY, -1) + " "
					+ marker.getAttribute(IMarker.MESSAGE, ""));
		}
		print("errors after the undeclared variable: " + errors(file));
		display.dispose();
	}

	/** The nodes of the rung's first path from the power rail, by kind and variable. */
	private static String describe(Rung rung) {
		List<String> names = new ArrayList<String>();
		INode node = rung.getPowerRail();
		while (node != null) {
			String kind = node.eClass().getName();
			names.add(node instanceof IWithVarName && ((IWithVarName) node).getVarName() != null
					? kind + ":" + ((IWithVarName) node).getVarName().getName() : kind);
			List<?> next = LadderModelUtil.getOutputNodes(node);
			node = next.isEmpty() ? null : (INode) next.get(0);
		}
		return String.join(" > ", names);
	}

	private static int errors(IFile file) throws Exception {
		int errors = 0;
		for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			if (marker.getAttribute(IMarker.SEVERITY, -1) == IMarker.SEVERITY_ERROR) {
				errors++;
			}
		}
		return errors;
	}

	/**
	 * The plug-ins the editors need, as the workbench starts them: the platform's editors plug-in
	 * (its preferences), GEF, and the IEC editor base and the ladder editor of the program (images,
	 * preferences).
	 */
	private static void startEditorPlugins() throws Exception {
		// the workbench's preferences, as the workbench hands them to the UI plug-in
		EquinoxPreferences.useForUserInterface("org.eclipse.ui.workbench");
		BundleContext context = FrameworkUtil.getBundle(ResourcesPlugin.class).getBundleContext();
		String location = EditorsUI.class.getProtectionDomain().getCodeSource().getLocation().toString();
		Bundle editors = context.installBundle(location, withoutRequirements(location));
		editors.start();
		// GEF, whose plug-in keeps the palette's preferences
		String gef = InternalGEFPlugin.class.getProtectionDomain().getCodeSource().getLocation().toString();
		context.installBundle(gef, withoutRequirements(gef)).start();
		for (Bundle bundle : context.getBundles()) {
			if ("com.dravera.pas.platform.gui.texteditor".equals(bundle.getSymbolicName())
					|| "com.dravera.pas.iec1131.gui".equals(bundle.getSymbolicName())
					|| "com.dravera.pas.iec1131.gui.editor.ld".equals(bundle.getSymbolicName())) {
				bundle.start();
			}
		}
	}

	/** The jar at the location with a manifest that requires and imports nothing. */
	private static InputStream withoutRequirements(String location) throws Exception {
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try (JarInputStream in = new JarInputStream(new URL(location).openStream())) {
			Manifest manifest = in.getManifest();
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle"));
			manifest.getMainAttributes().remove(new Attributes.Name("Import-Package"));
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					out.putNextEntry(new JarEntry(entry.getName()));
					in.transferTo(out);
				}
			}
		}
		return new ByteArrayInputStream(copy.toByteArray());
	}

	static void print(String line) {
		System.out.println("[ld] " + line);
	}
}
