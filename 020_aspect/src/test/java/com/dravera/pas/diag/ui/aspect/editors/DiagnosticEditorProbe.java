/*
 * Drives the diagnostic aspect editor without a workbench and prints what it sees, for
 * DiagnosticEditorTest to compare line by line. main runs probe with the projects folder and
 * always exits the JVM. probe starts the framework and the UI bundles, then makes and activates a
 * project, and only then adds the diagnostic to it. After that it builds the editor from its
 * registration, with init before createPartControl, and works its tree through the cell modifier.
 * The helpers supply a site whose services do nothing, a UI plug-in jar stripped of its
 * requirements, and the "[dg] " output lines.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.DoNothing;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.INestableKeyBindingService;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Runs in a JVM of its own on a display: makes a project with a diagnostic as the create wizard's
 * finish makes it, finds the project view's double click opener of the diagnostic and the editor
 * it opens in the registry, makes that editor with the opener's input and shows it in a shell (its
 * site does nothing, no workbench runs here), reads the diagnostic's row in the tree, disables and
 * enables it in the Enabled cell, renames it through the tree's name cell editor and cell modifier
 * (a name IEC 61131-3 does not allow first), saves as the editor saves and reads the aspect's file
 * anew. The other pages (priorities, scopes, responsibilities) listen to the project view's tree,
 * which only a workbench makes, so they stay closed. Prints one "[dg] " line per finding.
 */
public class DiagnosticEditorProbe {

	/**
	 * The only argument is the projects folder. Any Throwable, including a missing argument,
	 * becomes a "failed:" line. The exit code is always 0, so the test judges the run only by the
	 * lines printed.
	 */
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
		// The order is fixed: first the workspace framework, then the display, then preferences
		// under the workbench UI plug-in's id, then the platform UI bundle and this aspect's
		// bundle.
		EquinoxWorkspace.start();
		Display display = new Display();
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(Activator.class).start();
		// the workbench's extension points (editors, popup menus), which the registry reads from the UI plug-in
		BundleContext context = FrameworkUtil.getBundle(Activator.class).getBundleContext();
		// This is the location of the jar that holds UIPlugin. It is installed from a copy whose
		// manifest requires nothing, so it can resolve in this framework and its plugin.xml
		// contributions reach the extension registry.
		String ui = org.eclipse.ui.internal.UIPlugin.class.getProtectionDomain().getCodeSource().getLocation().toString();
		Bundle uiBundle = context.installBundle(ui, withoutRequirements(ui));
		// Installing alone leaves the bundle unresolved, and an unresolved bundle adds nothing to
		// the extension registry, so the system bundle's wiring resolves it explicitly.
		context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(Collections.singleton(uiBundle));

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name becomes the editor's part name, checked by the test as "Diagnostics -
		// Press_Line".
		IPasProject project = manager.createProject(projectsFolder, "Press_Line", true, "", "");
		// The project is made active before the diagnostic is created on its model.
		manager.setProjectActive(project);
		Project model = project.getModel();
		DiagnosticItem door = createDoorDiagnostic(model);

		// the project view's double click: its opener of the diagnostic, and the editor that opener opens
		print("opener: " + OpenEditorManager.isHandled(door));
		IConfigurationElement editorElement = null;
		// The loop keeps the last matching registration. If none matches, editorElement stays
		// null, and the next line fails into main's "failed:" line.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.editors")) { //$NON-NLS-1$
			if (DiagnosticAspectEditor.ID.equals(element.getAttribute("id"))) { //$NON-NLS-1$
				editorElement = element;
			}
		}
		// the editor as the workbench page makes it: from its registration, with the opener's input
		DiagnosticAspectEditor editor = (DiagnosticAspectEditor) editorElement.createExecutableExtension("class"); //$NON-NLS-1$
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		// The site comes from editorSite, and the input is a new DiagnosticEditorInput. init has
		// to come before createPartControl, as in a workbench page.
		editor.init(editorSite(shell), new DiagnosticEditorInput());
		editor.createPartControl(shell);
		shell.setSize(1200, 500);
		shell.open();
		// Right after createPartControl the active page is the basic information page. Any other
		// page would make this cast throw.
		BasicDiagInformationPage page = (BasicDiagInformationPage) editor.getActivePageInstance();
		DiagnosticTableComposite table = page.getTableComposite();
		// as the opener hands the double clicked diagnostic to the editor
		table.updateFromCrossReference(door);
		print("editor: " + editor.getPartName());
		print("row: " + row(table.getTreeViewer().getTree().getItem(0)) + " selected "
				+ (((StructuredSelection) table.getTreeViewer().getSelection()).getFirstElement() == door));

		// the Enabled cell disables and enables the diagnostic
		TreeItem item = table.getTreeViewer().getTree().getItem(0);
		// The Enabled column's property key, taken from COLUMN_PROPERTIES by the label provider's
		// column index, tells the modifier which cell is meant.
		String enabled = DiagnosticTableComposite.COLUMN_PROPERTIES[DiagnosticTreeLabelProvider.ENABLED_COLUMN];
		table.getTreeViewer().getCellModifier().modify(item, enabled, Boolean.FALSE);
		// The state is read between the two modifications, so a working cell prints "toggled:
		// false true".
		String toggled = "toggled: " + door.isEnabled(); //$NON-NLS-1$
		table.getTreeViewer().getCellModifier().modify(item, enabled, Boolean.TRUE);
		print(toggled + " " + door.isEnabled());

		// a rename in the tree: the name cell editor's text, checked by its validator, then the cell modifier
		TextCellEditor nameEditor = (TextCellEditor) table.getTreeViewer().getCellEditors()[DiagnosticTreeLabelProvider.NAME_COLUMN];
		// The space makes the validator refuse the name. The error message is printed, and the
		// diagnostic keeps the name Door_Open.
		rename(table, nameEditor, item, "Door Closed");
		print("refused: " + nameEditor.getErrorMessage() + " -> " + door.getName());
		// An underscore name passes the validator. The modifier then renames the diagnostic, and
		// the test expects the editor not to be dirty afterwards.
		rename(table, nameEditor, item, "Door_Closed");
		print("renamed: " + door.getName() + " dirty " + editor.isDirty());

		// saved as the editor saves, read anew from the aspect's file
		editor.doSave(new NullProgressMonitor());
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(model);
		// A fresh ResourceSetImpl loads the aspect's file anew, apart from the editor's in-memory
		// model, so the names listed are the ones the save wrote.
		DiagnosticAspect read = (DiagnosticAspect) new ResourceSetImpl().getResource(aspect.eResource().getURI(), true)
				.getContents().get(0);
		List<String> names = new ArrayList<String>();
		for (DiagnosticItem diagnostic : read.getDiagnosticItems()) {
			names.add(diagnostic.getName());
		}
		// The tree is reloaded before the name column (text 0) of the first row is read back.
		table.refreshInput();
		print("saved: " + names + " row " + table.getTreeViewer().getTree().getItem(0).getText(0));
		// The shell is disposed before the display that owns it.
		shell.dispose();
		display.dispose();
	}

	/**
	 * The text is set in the name editor's Text control. JFace's TextCellEditor validates on each
	 * modification, which fills getErrorMessage for a refused name. Column property 0 is the name
	 * column. The IllegalStateException is turned into a printed line, so the probe goes on after
	 * the rename.
	 */
	private static void rename(DiagnosticTableComposite table, TextCellEditor nameEditor, TreeItem item, String name) {
		((Text) nameEditor.getControl()).setText(name);
		try {
			table.getTreeViewer().getCellModifier().modify(item, DiagnosticTableComposite.COLUMN_PROPERTIES[0], name);
		} catch (IllegalStateException noWorkbench) {
			// after the rename the modifier saves through the workbench's active part
			print("after the rename: " + noWorkbench.getMessage());
		}
	}

	/**
	 * Joins the text of every column with " | ". A column that shows only an image gives an empty
	 * text, e.g. "Door_Open | C-1-1 |  |  | Door open | ".
	 */
	private static String row(TreeItem item) {
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < item.getParent().getColumnCount(); i++) {
			cells.add(item.getText(i));
		}
		return String.join(" | ", cells);
	}

	/**
	 * The diagnostic is made as the create wizard's finish makes it. It gets priority 3 and scope
	 * 1, handed over as EcoreUtil copies rather than the retrieved objects themselves. Its ID
	 * parts C, 1 and 1 show as "C-1-1" in the tree. The modification notice follows the creation.
	 */
	private static DiagnosticItem createDoorDiagnostic(Project model) {
		PSRListItem priority = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, 3, model);
		PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 1, model);
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart('C');
		did.setClassPart("1"); //$NON-NLS-1$
		did.setNumberPart("1"); //$NON-NLS-1$
		DiagnosticItem item = new CreateDiagnosticController(model).createDiagnostic(CreateDiagnosticParameter.create()
				.setDiagnosticName("Door_Open").setDid(did).setComment("guard door") //$NON-NLS-1$ //$NON-NLS-2$
				.setMessageText("Door open").setPriority(EcoreUtil.copy(priority)).setScope(EcoreUtil.copy(scope)) //$NON-NLS-1$
				.setLogicalAddressLink(new Link("1131:-/Door_FB:FunctionBlock")).setSuppressionTime(0.5) //$NON-NLS-1$
				.setAuthor("tester")); //$NON-NLS-1$
		CreateDiagnosticController.notifyDiagnosticModified();
		return item;
	}

	/** The site of the editor: the shell, services that do nothing; no workbench runs here. */
	private static IEditorSite editorSite(final Shell shell) {
		// Only getShell, getKeyBindingService and getService for an interface type get their own
		// answers. getShell returns the given shell; the other two return do-nothing objects of
		// the asked type. Every other call, including getService for a class type, goes to a
		// do-nothing IEditorSite.
		final IEditorSite nothing = DoNothing.of(IEditorSite.class);
		return (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getShell")) { //$NON-NLS-1$
						return shell;
					}
					if (method.getName().equals("getKeyBindingService")) { //$NON-NLS-1$
						return DoNothing.of(INestableKeyBindingService.class);
					}
					if (method.getName().equals("getService") && ((Class<?>) args[0]).isInterface()) { //$NON-NLS-1$
						return DoNothing.of((Class<?>) args[0]);
					}
					// Method.invoke wraps an exception from the target in
					// InvocationTargetException.
					return method.invoke(nothing, args);
				});
	}

	/** The jar at the location with a manifest that requires and imports nothing. */
	private static InputStream withoutRequirements(String location) throws Exception {
		// The whole jar is copied into memory. getManifest reads the manifest, and getNextJarEntry
		// never returns it, so the JarOutputStream constructor writes the edited manifest once and
		// the loop copies only the other entries. Each entry gets a new JarEntry carrying just its
		// name. transferTo copies the bytes of the current entry only.
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try (JarInputStream in = new JarInputStream(new URL(location).openStream())) {
			Manifest manifest = in.getManifest();
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle")); //$NON-NLS-1$
			manifest.getMainAttributes().remove(new Attributes.Name("Import-Package")); //$NON-NLS-1$
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					out.putNextEntry(new JarEntry(entry.getName()));
					in.transferTo(out);
				}
			}
		}
		return new ByteArrayInputStream(copy.toByteArray());
	}

	/**
	 * The "[dg] " prefix is the one DiagnosticEditorTest passes as PREFIX to pick the probe's
	 * lines out of the child JVM's output.
	 */
	static void print(String line) {
		System.out.println("[dg] " + line);
	}
}
