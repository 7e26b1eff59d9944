/*
 * A standalone program whose console output is its result. main runs probe and always ends the
 * JVM, and every finding, a failure included, goes out through print with the prefix the calling
 * test filters on. probe drives one editor, document, reconciler and section file through its
 * steps in a fixed order, so each step sees the edits of the ones before it. startEditorPlugins
 * readies the bundles first and uses withoutRequirements to install the platform editors jar with
 * a manifest stripped of its dependencies.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.st.format.STLTextEditorFormattingStrategy;
import com.dravera.pas.iec1131.gui.editor.st.rcp.StructuredTextEditor;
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
import com.dravera.pas.testsupport.DoNothing;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Iterator;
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
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display: makes a project with the ST program Main, opens its code
 * section through the ST editor's own path (the editor's document provider, its input as the
 * split editor gives it, EditorHelper.initializeEditor with the editor's reconciler), adds a
 * line, reconciles and saves it as the editor's doSave does, reads the stored section back, then adds a
 * use of an undeclared variable and looks for its problem marker on the section file and in the
 * editor's annotation model. Prints one "[st] " line per finding.
 */
public class StEditorProbe {

	/**
	 * Declaration and body are stored separately, and the opened check compares the editor's code
	 * section against BODY alone.
	 */
	static final String DECLARATION = "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\nEND_VAR\r\n";
	static final String BODY = "speed := speed + 1;\r\nEND_PROGRAM";

	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			// Always exits with 0, even after a failure, so the outcome lies only in the printed
			// lines.
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		EquinoxWorkspace.start();
		Display display = new Display();
		// startEditorPlugins reaches the framework through the resources bundle's context, so it
		// runs after the workspace has started.
		startEditorPlugins();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(projectsFolder, "Press_Line", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, DECLARATION, BODY);

		// the code section's input as the split editor gets it for an ST POU
		POUEditorInput input = new POUEditorInput(main);
		input.setFile(SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION));
		input.setType(POULanguage.ST.getLiteral());
		input.setEditorClassName(EditorClassNames.ST_EDITOR);

		// opened as StructuredTextEditor.init opens it, without what the workbench adds (no workbench
		// runs here): its site (an object whose services answer nothing), its input through its
		// document provider, then EditorHelper.initializeEditor with the reconciler
		StructuredTextEditor editor = new StructuredTextEditor();
		// setSite on WorkbenchPart and editorInput on EditorPart are not public, so reflection
		// sets them as the workbench would.
		Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
		setSite.setAccessible(true);
		setSite.invoke(editor, DoNothing.of(IEditorSite.class));
		// AbstractTextEditor.doSetInput without its title (the workbench's): the input, connected
		// to the editor's document provider
		Field editorInput = EditorPart.class.getDeclaredField("editorInput");
		editorInput.setAccessible(true);
		editorInput.set(editor, input);
		// The provider is connected to the input before initializeEditor and getDocument, so the
		// document already holds the stored section when the editor reads it.
		editor.getDocumentProvider().connect(input);
		EditorHelper.initializeEditor(input, editor, EditorSections.CODE_SECTION);
		editor.setPOUAndProject(main.getId(), main.getProject());
		IDocument document = editor.getDocument();
		// the editor's viewer joins the annotation model to the document as it shows them
		editor.getDocumentProvider().getAnnotationModel(input).connect(document);
		// Prints "opened: true true" only when the reconciler is the program's Reconciler and the
		// document is exactly the stored BODY.
		print("opened: " + (editor.getReconciler() instanceof Reconciler) + " " + BODY.equals(document.get()));

		// a line added at the top, reconciled and saved as the editor does
		document.replace(0, 0, "speed := speed * 2;\r\n");
		Reconciler reconciler = (Reconciler) editor.getReconciler();
		// No viewer is installed here, so the reconciler is given the document by hand before it
		// reconciles the whole range.
		reconciler.setDocument(document);
		reconciler.reconcile(new Region(0, document.getLength()));
		IFile file = SourceFileUtils.getEditorFile(main, EditorSections.CODE_SECTION);
		// Counts problem markers of every severity, subtypes included, on the section file alone
		// (DEPTH_ZERO). The test expects 0.
		print("errors after the added line: " + file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO).length);
		// saved as StructuredTextEditor.doSave saves: the document provider writes the document,
		// then POUController.savePOU stores the section (doSave takes the POU's id from
		// ASourceEditor.getPOU, which asks the IEC data service of 055_dataservices, not built here)
		editor.getDocumentProvider().saveDocument(new NullProgressMonitor(), input, document, true);
		POUController.savePOU(editor, input, document.get(), true, main.getId(), EditorSections.CODE_SECTION);
		String stored = SourceFileUtils.getEditorSection(main, EditorSections.CODE_SECTION);
		// Each CRLF is shown as |, so the whole section fits on the one line the test compares.
		print("stored: " + stored.replace("\r\n", "|"));

		// Enter after the IF line of a block that its END_IF already closes, as the editor's
		// keyReleased hands it to the format strategy: no end word is added for the ELSIF
		IDocument block = new Document("IF speed > 1 THEN\r\n\r\nELSIF speed > 2 THEN\r\n\tspeed := 0;\r\nEND_IF;");
		TextViewer viewer = new TextViewer(new Shell(display), SWT.NONE);
		viewer.setDocument(block);
		// Offset 19 is the 17 characters of "IF speed > 1 THEN" plus its CRLF, so the caret sits
		// at the start of the empty second line.
		viewer.setSelectedRange(19, 0);
		// This uses its own syntax provider with no POU type and a viewer on a new shell, so the
		// editor's document is not touched.
		new STLTextEditorFormattingStrategy(new StructuredCodeSyntaxProvider(null)).enterEndTags(block, viewer);
		print("enter after IF: " + block.get().replace("\r\n", "|"));

		// an error in the text: a variable declared nowhere
		document.replace(0, 0, "unknownVar := 1;\r\n");
		reconciler.reconcile(new Region(0, document.getLength()));
		IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO);
		IMarker error = null;
		// Every marker is printed for diagnosis. The one whose 1-based LINE_NUMBER is 1 is kept,
		// the last such one if there are several, and error stays null if there is none.
		for (IMarker marker : markers) {
			print("marker: line " + marker.getAttribute(IMarker.LINE_NUMBER, -1) + " severity "
					+ marker.getAttribute(IMarker.SEVERITY, -1) + " " + marker.getAttribute(IMarker.MESSAGE, ""));
			if (marker.getAttribute(IMarker.LINE_NUMBER, -1) == 1) {
				error = marker;
			}
		}
		IAnnotationModel model = editor.getDocumentProvider().getAnnotationModel(input);
		int annotations = 0;
		for (Iterator<?> it = model.getAnnotationIterator(); it.hasNext();) {
			Object annotation = it.next();
			if (annotation instanceof MarkerAnnotation && ((MarkerAnnotation) annotation).getMarker().equals(error)) {
				annotations++;
			}
		}
		// Printed last, which the test relies on when it reads the final line.
		print("annotations in the editor: " + (model instanceof SourceEditorMarkerAnnotationModel) + " " + annotations);
		display.dispose();
	}

	/**
	 * The plug-ins the text editors need, as the workbench starts them: the platform's editors
	 * plug-in (its preferences and annotation settings), and the text editor base and the IEC
	 * editor base of the program (colours, preferences).
	 */
	private static void startEditorPlugins() throws Exception {
		// the workbench's preferences, as the workbench hands them to the UI plug-in
		EquinoxPreferences.useForUserInterface("org.eclipse.ui.workbench");
		BundleContext context = FrameworkUtil.getBundle(ResourcesPlugin.class).getBundleContext();
		// The code source of EditorsUI is the platform editors jar, which is installed under its
		// own location but from a rewritten copy of itself.
		String location = EditorsUI.class.getProtectionDomain().getCodeSource().getLocation().toString();
		Bundle editors = context.installBundle(location, withoutRequirements(location));
		editors.start();
		for (Bundle bundle : context.getBundles()) {
			if ("com.dravera.pas.platform.gui.texteditor".equals(bundle.getSymbolicName())
					|| "com.dravera.pas.iec1131.gui".equals(bundle.getSymbolicName())) {
				// Of the bundles already installed, only the program's text editor base and IEC
				// editor bundles are started.
				bundle.start();
			}
		}
	}

	/** The jar at the location with a manifest that requires and imports nothing. */
	private static InputStream withoutRequirements(String location) throws Exception {
		// The whole jar is copied into memory, and the location must name a jar whose manifest
		// JarInputStream can read.
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		try (JarInputStream in = new JarInputStream(new URL(location).openStream())) {
			Manifest manifest = in.getManifest();
			// With Require-Bundle and Import-Package gone, the framework can resolve the bundle
			// without its dependencies installed.
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle"));
			manifest.getMainAttributes().remove(new Attributes.Name("Import-Package"));
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					// JarInputStream has already taken the manifest out of the entry stream, so
					// only the other entries are copied, each by name alone, and transferTo copies
					// the current entry's bytes.
					out.putNextEntry(new JarEntry(entry.getName()));
					in.transferTo(out);
				}
			}
		}
		return new ByteArrayInputStream(copy.toByteArray());
	}

	/**
	 * The test uses the same "[st] " prefix to pick the probe's lines out of the rest of the
	 * console output.
	 */
	static void print(String line) {
		System.out.println("[st] " + line);
	}
}
