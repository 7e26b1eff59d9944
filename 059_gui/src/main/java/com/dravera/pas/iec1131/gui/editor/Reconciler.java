/*
 * Reconciling strategy that, after each edit, rebuilds the AST input for the edited POU, refreshes
 * problem markers and recolours the editor. reconcile builds Sources from the live document for
 * the editor's own section and from open or stored text for the others, then hands them to the
 * sync manager. After that, the marker utilities and fancify read the updated AST. setDocument
 * must be called before reconciling, or the own section is read like the others. Each pass is
 * bracketed by startReconcile and endReconcile.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;
import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.projection.ProjectionViewer;

/**
 * Reconciling strategy of the IEC 61131-3 text editors: on each change it hands the POU's sources
 * (the edited document for the editor's own section, the open or stored text for the other one)
 * to the AST, renews the problem markers of the POU and the semantic colouring of the editor.
 */
public class Reconciler extends AbstractReconciler {

	/** The POU edited. */
	private POU _pou;

	/** The project holding the POU. */
	protected Project _project;

	/** The editor this strategy reconciles. */
	private A1131TextEditor _editor;

	/** The document reconciled. */
	private IDocument _document;

	/**
	 * One instance per strategy, exposed so others can reuse its marker state.
	 */
	private final ProblemMarkerUtils _problemMarkerUtils = new ProblemMarkerUtils();

	/**
	 * A null POU leaves the project null. The project lookup in reconcile then decides whether
	 * anything runs.
	 */
	public Reconciler(POU pou, A1131TextEditor editor) {
		_pou = pou;
		_project = pou != null ? pou.getProject() : null;
		_editor = editor;
	}

	public POU getPou() {
		return _pou;
	}

	public ProblemMarkerUtils getProblemMarkerUtils() {
		return _problemMarkerUtils;
	}

	public void setDocument(IDocument document) {
		_document = document;
	}

	/**
	 * The dirty region is ignored; every change reconciles the whole POU.
	 */
	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		reconcile(subRegion);
	}

	public void reconcile(IRegion partition) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		// Projects that are unknown or not active are not parsed or marked at all.
		if (pasProject == null || !pasProject.isActive()) {
			return;
		}
		// The start call is paired with the end call in finally, so an exception never leaves the
		// reconcile open.
		startReconcile();
		try {
			sendSourcesToAST();
			updateProblemMarkers(_project);
			fancify(_pou, _editor, true);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		} finally {
			endReconcile();
		}
	}

	/**
	 * Renews the problem markers of the POU (and of the POUs the change affected).
	 */
	protected void updateProblemMarkers(Project project) {
		_problemMarkerUtils.updateProblemMarkers(project, _pou);
	}

	/**
	 * The section the editor shows, named by its HAL id.
	 */
	private EditorSections getEditorSection(A1131TextEditor editor) {
		// Matches the editor's HAL id against the enum names without case, so "code_section" gives
		// CODE_SECTION.
		if (editor != null && editor.getPouHalId() != null) {
			for (EditorSections section : EditorSections.values()) {
				if (section.name().equalsIgnoreCase(editor.getPouHalId())) {
					return section;
				}
			}
		}
		// Without a matching id, type and global POUs have one fixed section, and any other POU
		// defaults to its code section.
		if (_pou instanceof TypeDefinitions) {
			return EditorSections.TYPE_SECTION;
		}
		return _pou instanceof GlobalVariables ? EditorSections.GLOBAL_SECTION : EditorSections.CODE_SECTION;
	}

	private String getText(EditorSections section, EditorSections ownSection) {
		// The own section comes from the unsaved editor text, so markers follow typing rather than
		// the file.
		if (section == ownSection && _document != null) {
			return _document.get();
		}
		IDocument document = SourceFileUtils.getDocumentsForEditorSection(_pou, section);
		// Another open editor's document wins over the stored text, so unsaved edits of the other
		// section are parsed too.
		return document != null ? document.get() : SourceFileUtils.getEditorSection(_pou, section);
	}

	/**
	 * Sends the sections of the POU to the AST, the edited one from this editor's document.
	 */
	private void sendSourcesToAST() {
		EditorSections ownSection = getEditorSection(_editor);
		Sources sources = new Sources();
		// Type and global POUs have a single source text; all others send declarations and code
		// together.
		if (_pou instanceof TypeDefinitions) {
			AccessHalUtility.addPOUToSources(_pou, getText(EditorSections.TYPE_SECTION, ownSection), null, sources);
		} else if (_pou instanceof GlobalVariables) {
			AccessHalUtility.addPOUToSources(_pou, getText(EditorSections.GLOBAL_SECTION, ownSection), null, sources);
		} else {
			AccessHalUtility.addPOUToSources(_pou, getText(EditorSections.VAR_SECTION, ownSection),
					getText(EditorSections.CODE_SECTION, ownSection), sources);
		}
		SyncManager.getInstance().update(SyncManager.getAstInterface(_project), sources);
	}

	/**
	 * Colours the variables, types and literals of the editor's section as the AST knows them and,
	 * if asked, renews the folding regions of the editor.
	 *
	 * @param pou The POU.
	 * @param myEditor The editor to colour; null colours this strategy's editor.
	 * @param updateFolding Whether the folding regions are renewed too.
	 */
	public void fancify(POU pou, A1131TextEditor myEditor, boolean updateFolding) {
		// A null editor argument means this strategy's own editor.
		final A1131TextEditor editor = myEditor != null ? myEditor : _editor;
		if (editor == null || pou == null) {
			return;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
		if (pasProject == null || !pasProject.isActive()) {
			// An empty map clears old colouring for an inactive project instead of leaving stale
			// colours.
			editor.updateSemanticColoring(new HashMap<String, DecoratingVarsInfo>());
			return;
		}
		if (updateFolding) {
			// Folding touches SWT widgets, so it runs on the display thread. It needs a projection
			// viewer and a folding provider, or nothing happens.
			editor.runOnDisplayThread(new Runnable() {
				public void run() {
					ISourceViewer viewer = editor.getAbstractSourceViewer();
					AbstractCodeFoldingProvider folding = editor.getCodeFoldingProvider();
					if (viewer instanceof ProjectionViewer && folding != null) {
						folding.updateFoldingStructure(viewer.getDocument(),
								((ProjectionViewer) viewer).getProjectionAnnotationModel());
					}
				}
			});
		}

		// Stays empty when the project has no AST controller or the section is missing, which
		// clears the colouring.
		Map<String, DecoratingVarsInfo> info = Collections.emptyMap();
		AstController astController = AstControllerFactory.getInstance().getAstController(pou.getProject());
		if (astController != null) {
			// The read lock is held only while the visitor walks the section, and finally releases
			// it even if the walk throws.
			astController.setReadLock(true);
			try {
				PSection section = AccessHalUtility.getInstance().getCorrrectAstSection(pou, getEditorSection(editor));
				if (section != null) {
					FancifyVisitor visitor = new FancifyVisitor(pou.getProject());
					section.apply(visitor);
					info = visitor.getFancifyInfoAsMap();
				}
			} finally {
				astController.setReadLock(false);
			}
		}
		// Always passes a new mutable map, never the immutable empty map or the visitor's own one.
		editor.updateSemanticColoring(new HashMap<String, DecoratingVarsInfo>(info));
	}
}
