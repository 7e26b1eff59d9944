/*
 * Drives a TypeEditor the way the workbench would, but without one. main always ends the JVM,
 * probe takes one editor, document, reconciler and section file through its steps in order, and
 * print tags each finding with "[type] ". The input comes from EditorController.setUpEditorInput.
 * The source viewer configuration is set by reflection before initializeEditor, and that same
 * object is later asked for the format strategy.
 */
package com.dravera.pas.iec1131.gui.editor.type.rcp;

import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.SourceEditorMarkerAnnotationModel;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeContainer;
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
import java.util.Map;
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
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.ui.texteditor.AbstractTextEditor;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * Runs in a JVM of its own on a display: makes a project with the data type DDT_1 (a STRUCT, as
 * the new data types dialog makes it), opens it through the input the project view's open gives
 * (EditorController.setUpEditorInput) in a TypeEditor (its configuration, document provider and
 * EditorHelper.initializeEditor, as its init does without the workbench), adds a member to the
 * struct, reconciles, saves as the editor's doSave does and reads the stored section back,
 * formats it through the editor's format strategy (the Format command), then writes a member
 * without its colon and looks for its problem marker on the section file and in the editor's
 * annotation model. Prints one "[type] " line each.
 */
public class TypeEditorProbe {

	/**
	 * The three tabs match the indent of the existing member line in the stored section, as the
	 * stored output shows.
	 */
	static final String MEMBER = "\t\t\tSpeed:INT;\r\n";

	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			// Always exits with 0, so the outcome lies only in the printed lines.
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
		// made as the new data types dialog's OK makes it
		TypeContainer types = (TypeContainer) project.getModel().getChild(TypeContainer.class);
		POU type = POUController.newType(types, "DDT_1", "STRUCT", "");

		// the input and editor id the project view's open gives a data type
		Map.Entry<IEditorInput, String> opened = EditorController.setUpEditorInput(type).entrySet().iterator().next();
		POUEditorInput input = (POUEditorInput) opened.getKey();

		// opened as TypeEditor.init opens it, without what the workbench adds (no workbench runs
		// here): its site (an object whose services answer nothing), its input through its document
		// provider, its configuration, then EditorHelper.initializeEditor with the reconciler
		TypeEditor editor = new TypeEditor();
		// setSite and editorInput are not public, so reflection sets them as the workbench would.
		Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
		setSite.setAccessible(true);
		setSite.invoke(editor, DoNothing.of(IEditorSite.class));
		Field editorInput = EditorPart.class.getDeclaredField("editorInput");
		editorInput.setAccessible(true);
		editorInput.set(editor, input);
		editor.getDocumentProvider().connect(input);
		// setSourceViewerConfiguration is protected on AbstractTextEditor. The configuration
		// object is kept so the format step can ask it for the content formatter.
		Method setConfiguration = AbstractTextEditor.class.getDeclaredMethod("setSourceViewerConfiguration",
				SourceViewerConfiguration.class);
		setConfiguration.setAccessible(true);
		TypeEditorSourceViewerConfiguration configuration = new TypeEditorSourceViewerConfiguration(
				new CommonEditorTextHover(editor), editor);
		setConfiguration.invoke(editor, configuration);
		EditorHelper.initializeEditor(input, editor, EditorSections.TYPE_SECTION);
		editor.setPOUAndProject(type.getId(), type.getProject());
		IDocument document = editor.getDocument();
		editor.getDocumentProvider().getAnnotationModel(input).connect(document);
		// All three must be true: the id is TypeEditor's, the reconciler is the program's
		// Reconciler, and the document equals the stored type section.
		print("opened: " + opened.getValue().equals(TypeEditor.EDITOR_ID) + " "
				+ (editor.getReconciler() instanceof Reconciler) + " "
				+ document.get().equals(SourceFileUtils.getEditorSection(type, EditorSections.TYPE_SECTION)));

		// a member added to the struct, before its END_STRUCT line
		int endStruct = document.getLineOffset(document.getLineOfOffset(document.get().indexOf("END_STRUCT")));
		document.replace(endStruct, 0, MEMBER);
		Reconciler reconciler = (Reconciler) editor.getReconciler();
		reconciler.setDocument(document);
		reconciler.reconcile(new Region(0, document.getLength()));
		IFile file = SourceFileUtils.getEditorFile(type, EditorSections.TYPE_SECTION);
		int errors = 0;
		for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			// Only error-severity markers are counted, so warnings do not change the printed
			// count.
			if (marker.getAttribute(IMarker.SEVERITY, -1) == IMarker.SEVERITY_ERROR) {
				errors++;
			}
		}
		print("errors after the member: " + errors);
		// saved as TypeEditor.doSave saves (its other steps - comment, safety type, title, property
		// sheet, undo manager - need the workbench or the POU's id from the IEC data service of
		// 055_dataservices): the document provider writes the document, POUController.savePOU
		// stores the section
		editor.getDocumentProvider().saveDocument(new NullProgressMonitor(), input, document, true);
		POUController.savePOU(editor, input, document.get(), true, type.getId(), EditorSections.TYPE_SECTION);
		// \r?\n turns both CRLF and LF breaks into |, so the section prints on one line.
		print("stored: " + SourceFileUtils.getEditorSection(type, EditorSections.TYPE_SECTION).replaceAll("\r?\n", "|"));

		// the Format command on the whole text (FormatPOUHandler: the editor's format strategy, which
		// the configuration makes when the editor's viewer asks it for its content formatter)
		configuration.getContentFormatter(null);
		// Formats the document's current text, passed as a string, and prints the returned result.
		print("formatted: " + editor.getFormatStrategy().performFullFormat(editor, document.get()).replaceAll("\r?\n", "|"));

		// an error in the text: a member without its colon, on the line after the added one
		int line = document.getLineOfOffset(document.get().indexOf("END_STRUCT"));
		document.replace(document.getLineOffset(line), 0, "\t\t\tPress BOOL;\r\n");
		reconciler.reconcile(new Region(0, document.getLength()));
		IMarker error = null;
		// Every marker is printed. The last one on line + 1 is kept, and if there is none, error
		// stays null and matches no annotation.
		for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			print("marker: line " + marker.getAttribute(IMarker.LINE_NUMBER, -1) + " severity "
					+ marker.getAttribute(IMarker.SEVERITY, -1) + " " + marker.getAttribute(IMarker.MESSAGE, ""));
			if (marker.getAttribute(IMarker.LINE_NUMBER, -1) == line + 1) {
				error = marker;
			}
		}
		// Printed so the expected line can be compared with the marker lines in the output.
		print("error line: " + (line + 1));
		IAnnotationModel model = editor.getDocumentProvider().getAnnotationModel(input);
		int annotations = 0;
		for (Iterator<?> it = model.getAnnotationIterator(); it.hasNext();) {
			Object annotation = it.next();
			if (annotation instanceof MarkerAnnotation && ((MarkerAnnotation) annotation).getMarker().equals(error)) {
				annotations++;
			}
		}
		// Printed last; the test reads it from the final line.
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
		// The resources bundle's context is used to install and start bundles in the running
		// framework.
		BundleContext context = FrameworkUtil.getBundle(ResourcesPlugin.class).getBundleContext();
		// The code source of EditorsUI is the platform editors jar, which is installed under its
		// own location from a rewritten copy.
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
			manifest.getMainAttributes().remove(new Attributes.Name("Require-Bundle"));
			// With both headers removed, the framework can resolve the bundle without its
			// dependencies installed.
			manifest.getMainAttributes().remove(new Attributes.Name("Import-Package"));
			try (JarOutputStream out = new JarOutputStream(copy, manifest)) {
				for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
					// The manifest is no longer among the entries JarInputStream returns, so
					// entries are copied by name only and transferTo copies each one's bytes.
					out.putNextEntry(new JarEntry(entry.getName()));
					in.transferTo(out);
				}
			}
		}
		return new ByteArrayInputStream(copy.toByteArray());
	}

	static void print(String line) {
		// The test uses the same "[type] " prefix to tell probe lines from other console output.
		System.out.println("[type] " + line);
	}
}
