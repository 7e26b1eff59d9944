/*
 * Runs one powerflow session from start to finish in a child JVM and reports each finding as a
 * prefixed line on standard output, which the test then parses. main passes the projects folder to
 * probe and always exits the JVM, so a failure shows up as a "failed:" line and not as a process
 * that never ends. probe starts the bundles in a fixed order, then builds and deploys an ST
 * program and finds its instance in the debug instance tree. It creates the powerflow, hosts its
 * view on a bare shell through the nested editor and site replacements, and pumps the SWT event
 * loop while it samples the displayers. The static helpers startEditorPlugins,
 * withoutRequirements, viewSite and findNode are package-visible and provide the workbench pieces
 * that do not run here.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.LedDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITLazyLoadBaseVisitor;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.testsupport.DoNothing;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.EditorsUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display, started with the FakeDebugger argument: makes a project
 * with the controller PLC_1 whose task runs the ST program Main, opens a powerflow on Main's
 * instance of the debug instance tree as the powerflow dialog does (the controller's instance,
 * then the powerflow view with the tool handle as its secondary id, here on a shell of its own
 * without the workbench), starts it with the view's start button and reads the values the
 * displayers show. Prints one "[pf] " line per finding.
 */
public class PowerflowProbe {

	/**
	 * args[0] is the projects folder; an empty args array throws inside the try and is reported
	 * like any other failure.
	 */
	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			// Catching Throwable and not just Exception also turns errors such as a missing class
			// into a "failed:" line that the test can see.
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			// The exit status is always 0, so a failure is visible only through the printed lines;
			// exiting in finally also ends the JVM if other threads are still running.
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		// Startup order as written: the workspace, then the Display, then the user-interface
		// preferences, then the bundles from the platform UI down to the language logic, with the
		// editor plug-ins started before DebugUIPlugin.
		EquinoxWorkspace.start();
		Display display = new Display();
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.aparameters.model.APModelPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.platform.deployment2.internal.logic.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.logic.Activator.class).start();
		// the debug user interface (its images and colours) and the text editors the view shows the
		// declarations in
		startEditorPlugins();
		FrameworkUtil.getBundle(DebugUIPlugin.class).start();

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// Creates the project inside the folder from args[0] and makes it the active project
		// before any device or POU is added to it.
		IPasProject project = manager.createProject(projectsFolder, "Filling_Line", true, "", "");
		manager.activateProject(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// The controller name PLC_1 must match the name given to generateNewDefaultTask below,
		// because that call builds the task for this device.
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		// The body "running := speed > 0;" is the first code line: running starts at column 1, and
		// speed at column 12 (seven letters, a space, ":=", a space), which gives the test's 1:1
		// and 1:12.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		// Updates the SyncManager with Main as its only closed POU, before Main is deployed.
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		DeploymentController deployment = DeploymentController.getInstance(project);
		// generateNewDefaultTask only builds the task; getOrCreateTask returns the instance the
		// deployment model keeps, and task is reassigned so that the deployment uses that
		// instance.
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		task = deployment.getOrCreateTask(task);
		// Deploys Main's node, found through its link, onto the task, which puts Main below PLC_1
		// in the debug instance tree that is searched next.
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// Main's instance below PLC_1's task, as the powerflow dialog offers it
		IPlatformInstanceTreeNode speed = findNode(DebugInstanceTreeProxy.getInstance().getInstanceTree(), "speed");
		// speed is a child of Main's instance, so its parent is the instance node; findNode
		// returns the first match in visiting order, so another node named speed would change
		// which instance is used.
		IPlatformInstanceTreeNode instanceNode = speed.getParent();
		print("instance: " + instanceNode.getName());

		// The returned instance owns the source elements, the displayers, the tool handle and the
		// powerflow manager, all of which the rest of the probe reads.
		APowerflowVWInstance instance = PowerflowVWController.getInstance().addPowerflow(main, instanceNode);
		// The cast is needed to reach getSourceElements; only ActiveSourceElement entries are
		// printed, as variables, in the order the instance keeps them.
		for (ASourceElement element : ((PowerflowVWInstance) instance).getSourceElements()) {
			if (element instanceof ActiveSourceElement) {
				print("variable: " + element.getText() + " " + element.getType() + " at " + element.getStartLine() + ":"
						+ element.getStartPos());
			}
		}

		// the view the dialog shows for the tool handle
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		// The subclass replaces only the declarations editor, because that editor would otherwise
		// need a workbench.
		PowerflowView view = new ViewWithoutWorkbench();
		// init must run before createPartControl: the site gives the tool handle as the secondary
		// id, and that ties the view to this instance the way the dialog does.
		view.init(viewSite(instance.getToolHandle(), shell));
		view.createPartControl(shell);
		shell.setSize(900, 400);
		shell.open();
		// The test expects LedDisplayer for the BOOL running, then PlainDisplayer for the INT
		// speed.
		for (AADisplayer displayer : instance.getDisplayers()) {
			print("displayer: " + displayer.getClass().getSimpleName() + " " + displayer.getWatchedVariable().getVarName());
		}

		// started with the view's start button, values shown as they come
		view.getStartButton().run();
		// Collects up to two texts of the speed label within 30 seconds; a text equal to the
		// previous one is skipped, so two entries mean the value changed at least once.
		List<String> speeds = new ArrayList<String>();
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && speeds.size() < 2) {
			// readAndDispatch runs the queued UI work, including displayer updates; the 20 ms
			// sleep happens only when nothing was pending, so the loop does not spin.
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
			// The PlainDisplayer's control is read as a Label with surrounding whitespace trimmed;
			// an empty text means no value has arrived yet.
			String text = ((Label) find(instance, PlainDisplayer.class).getControl()).getText().trim();
			if (!text.isEmpty() && (speeds.isEmpty() || !speeds.get(speeds.size() - 1).equals(text))) {
				speeds.add(text);
			}
		}
		// The LED is read once, after the loop; both green and dark are accepted because the
		// debugger makes up the value.
		String led = find(instance, LedDisplayer.class).isGreenLED() ? "green" : "dark";
		print("powerflowing: " + instance.getPowerflowManager().isPowerflowing());
		for (String value : speeds) {
			print("speed shows: " + value);
		}
		print("running shows: " + led);
		// the values still queued for the display are left to the end of the JVM
		instance.getPowerflowManager().stopPowerflow();
	}

	/**
	 * Returns the first displayer of the given class, or null when the instance has none;
	 * isInstance also matches subclasses.
	 */
	private static <T extends AADisplayer> T find(APowerflowVWInstance instance, Class<T> type) {
		for (AADisplayer displayer : instance.getDisplayers()) {
			if (type.isInstance(displayer)) {
				return type.cast(displayer);
			}
		}
		return null;
	}

	/**
	 * The powerflow view whose declarations editor is opened without the workbench (no workbench
	 * runs here): everything else of the view is its own.
	 */
	static class ViewWithoutWorkbench extends PowerflowView {
		@Override
		protected void setVar(PowerflowVariableTextEditor var) {
			// Ignores the editor the view passes in: a non-null one is replaced by a
			// workbench-free editor on a new top editor input for the instance's POU, and null
			// still reaches super as null.
			super.setVar(var == null ? null : new DeclarationsWithoutWorkbench(newTopEditorInput(getPowerflowInstance().getPou())));
		}
	}

	/**
	 * The declarations editor of the view as the text editor probes open it: its site and input
	 * set, its input connected to its document provider, its text in a viewer of its own.
	 */
	static class DeclarationsWithoutWorkbench extends PowerflowVariableTextEditor {
		/**
		 * Set by createPartControl; getAbstractSourceViewer returns null before that.
		 */
		private SourceViewer _viewer;

		DeclarationsWithoutWorkbench(IEditorInput input) {
			super(input);
		}

		@Override
		public void init(IEditorSite site, IEditorInput input) throws PartInitException {
			try {
				// The site and the input are set through reflection, as the workbench would set
				// them, because no workbench calls init here.
				Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
				setSite.setAccessible(true);
				setSite.invoke(this, site);
				Field editorInput = EditorPart.class.getDeclaredField("editorInput");
				editorInput.setAccessible(true);
				editorInput.set(this, input);
				// Connecting the input to the document provider gives getDocument its content
				// before createPartControl shows it.
				getDocumentProvider().connect(input);
			} catch (Exception e) {
				// Any reflective or connect failure becomes a PartInitException that carries the
				// cause's text.
				throw new PartInitException(e.toString());
			}
		}

		@Override
		public void createPartControl(Composite parent) {
			// A bare SourceViewer with no vertical ruler takes the place of the editor's usual
			// controls and shows the connected document read-only.
			_viewer = new SourceViewer(parent, null, SWT.V_SCROLL | SWT.H_SCROLL);
			_viewer.setDocument(getDocument());
			_viewer.setEditable(false);
		}

		@Override
		public ISourceViewer getAbstractSourceViewer() {
			return _viewer;
		}
	}

	/**
	 * The site of the view: the tool handle as its secondary id and the shell; everything else of
	 * the workbench (page, action bars, services) does nothing.
	 */
	static IViewSite viewSite(final String toolHandle, final Shell shell) {
		final IViewSite nothing = DoNothing.of(IViewSite.class);
		return (IViewSite) Proxy.newProxyInstance(IViewSite.class.getClassLoader(), new Class<?>[] { IViewSite.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						// Methods are matched by name only, so every overload of getSecondaryId or
						// getShell gets the same answer; every other call goes to the do-nothing
						// site.
						if (method.getName().equals("getSecondaryId")) {
							return toolHandle;
						}
						if (method.getName().equals("getShell")) {
							return shell;
						}
						return method.invoke(nothing, args);
					}
				});
	}

	/**
	 * The plug-ins of the text editors: Eclipse's editors plug-in (its jar as a bundle that
	 * requires nothing, every class comes from the class path), the source editor, the IEC
	 * editors and the given ones.
	 */
	static void startEditorPlugins(String... plugins) throws Exception {
		// Installs the jar that holds EditorsUI on the class path as a bundle, through the context
		// of the resources bundle; its code source URL is also the bundle location.
		BundleContext context = FrameworkUtil.getBundle(ResourcesPlugin.class).getBundleContext();
		String location = EditorsUI.class.getProtectionDomain().getCodeSource().getLocation().toString();
		Bundle editors = context.installBundle(location, withoutRequirements(location));
		editors.start();
		// The arguments are copied into an ArrayList because the list from Arrays.asList does not
		// allow the two adds that follow.
		List<String> names = new ArrayList<String>(Arrays.asList(plugins));
		names.add("com.dravera.pas.platform.gui.texteditor");
		names.add("com.dravera.pas.iec1131.gui");
		// Only bundles that are already installed and whose symbolic name is in the list get
		// started; a name with no installed bundle is skipped without notice.
		for (Bundle bundle : context.getBundles()) {
			if (names.contains(bundle.getSymbolicName())) {
				bundle.start();
			}
		}
	}

	/** The jar at the location with a manifest that requires and imports nothing. */
	static InputStream withoutRequirements(String location) throws Exception {
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		// JarInputStream reads the manifest itself and does not return it as an entry, so the copy
		// gets the manifest once, from the JarOutputStream constructor.
		try (JarInputStream in = new JarInputStream(new URL(location).openStream())) {
			Manifest manifest = in.getManifest();
			// Without Require-Bundle and Import-Package the bundle resolves without dependencies,
			// and its classes come from the class path.
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle"));
			manifest.getMainAttributes().remove(new Attributes.Name("Import-Package"));
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					// A new JarEntry that has only the name drops the old sizes and compression
					// data, and the output stream computes these again.
					out.putNextEntry(new JarEntry(entry.getName()));
					in.transferTo(out);
				}
			}
		}
		// The whole rewritten jar is held in memory and handed to installBundle as a stream.
		return new ByteArrayInputStream(copy.toByteArray());
	}

	static IPlatformInstanceTreeNode findNode(IPlatformInstanceTreeNode root, final String name) {
		// Collects every node with the given name during the visit and returns the first one, or
		// null when none matches.
		final List<IPlatformInstanceTreeNode> found = new ArrayList<IPlatformInstanceTreeNode>();
		root.apply(new PITLazyLoadBaseVisitor() {
			@Override
			public void inPITreeNode(PlatformInstanceTreeNode node) {
				if (name.equals(node.getName())) {
					found.add(node);
				}
			}
		});
		return found.isEmpty() ? null : found.get(0);
	}

	private static void print(String line) {
		// The prefix lets the test pick these lines out of everything else the JVM prints.
		System.out.println("[pf] " + line);
	}
}
