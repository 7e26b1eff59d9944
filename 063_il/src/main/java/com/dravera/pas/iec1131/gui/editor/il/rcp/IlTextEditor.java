/*
 * An Eclipse text editor for the IL code section of a POU. The constructors install an IL source
 * viewer configuration, and the rest of the class reads its formatting strategy and scanner back
 * through casts to that configuration type. init links the editor to its POU, project and action
 * resolver. A key listener is prepended to the viewer when the viewer is created and removed on
 * dispose. In smart insert mode, that listener reformats the line the caret is leaving. Saving
 * stores the whole document text as the POU's code section through POUController.
 */
package com.dravera.pas.iec1131.gui.editor.il.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CodeSectionLineNumberChangeRulerColumn;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.il.IlTextEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewerExtension;
import org.eclipse.jface.text.link.ILinkedModeListener;
import org.eclipse.jface.text.link.LinkedModeModel;
import org.eclipse.jface.text.source.IChangeRulerColumn;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class IlTextEditor extends A1131TextEditor {

	/**
	 * One shared instance, so that dispose removes exactly the listener that createSourceViewer
	 * prepended.
	 */
	private final NewLineFormatter _newLineInserter = new NewLineFormatter();

	public static final String EDITOR_ID = EditorClassNames.IL_EDITOR;

	/**
	 * Constructor for the editor
	 */
	public IlTextEditor() {
		setSourceViewerConfiguration(new IlTextEditorSourceViewerConfiguration(this));
	}

	public IlTextEditor(IEditorInput input) {
		// The returned POU is discarded; the call only casts the input, so an input that is not a
		// POUEditorInput fails here with a ClassCastException.
		getPouFromEditorInput(input);

		SourceEditorViewerConfiguration configuration = new IlTextEditorSourceViewerConfiguration(
				new CommonEditorTextHover(this), this);
		setSourceViewerConfiguration(configuration);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite,
	 * org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		super.init(site, input);
		// Runs after super.init, so the base editor already holds the site and input when the
		// helper sets up the code section.
		EditorHelper.initializeEditor(input, this, EditorSections.CODE_SECTION);

		POU pou = ((POUEditorInput) input).getPOU();
		setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.CODE_SECTION));

		// The POU id and project given here are the ones the action resolver and the line
		// formatter later work against.
		setPOUAndProject(pou.getId(), pou.getProject());
	}

	/**
	 * @see org.eclipse.ui.texteditor.AbstractTextEditor#createSourceViewer(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.jface.text.source.IVerticalRuler, int)
	 */
	@Override
	protected ISourceViewer createSourceViewer(final Composite parent, final IVerticalRuler ruler, final int styles) {

		ISourceViewer sourceViewer = super.createSourceViewer(parent, ruler, styles);

		// use source viewer as extension to add additional listener that reformats the line
		if (sourceViewer instanceof ITextViewerExtension) {
			((ITextViewerExtension) sourceViewer).prependVerifyKeyListener(_newLineInserter);
		}

		return sourceViewer;
	}

	public CommonTextEditorCodeScanner getCodeScanner() {
		// This cast throws if a configuration of another type was ever set on the editor.
		IlTextEditorSourceViewerConfiguration config = (IlTextEditorSourceViewerConfiguration) getSourceViewerConfiguration();
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();
		return codeScanner;
	}

	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		super.doSave(progressMonitor);
		// The text sent to POUController is the full current document, saved under the
		// CODE_SECTION.
		POUController.savePOU(this, this.getEditorInput(),
				getDocumentProvider().getDocument(getEditorInput()).get(), true, ((POU) getPOU()).getId(),
				EditorSections.CODE_SECTION);

		updateVerticalRuler();
	}

	protected List<String> getKeywords() {
		// A new syntax provider is built on each call, so the keyword list is never cached.
		return new IlCodeSyntaxProvider().getAllSyntax();
	}
	/**
	 * Reformats the line the caret is leaving. Enter always triggers it, and arrow up or down
	 * trigger it only while the editor has unsaved changes. It never vetoes the key, so the key is
	 * still applied afterwards.
	 */
	private class NewLineFormatter implements VerifyKeyListener, ILinkedModeListener {
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.custom.VerifyKeyListener#verifyKey(org.eclipse.swt.events.VerifyEvent)
		 */
		@Override
		public void verifyKey(VerifyEvent event) {
			if (!event.doit || (getInsertMode() != SMART_INSERT)) {
				// key event will not be performed or insert mode is not set to smart
				return;
			} else {
				int keyCode = event.keyCode;
				switch (keyCode) {
					case SWT.ARROW_UP:
					case SWT.ARROW_DOWN:
						// With no pending changes the method returns here; otherwise control falls
						// through into the Enter case and reaches the formatting code.
						if (!isDirty()) {
							// leaving a line only reformats it if the document has changes
							return;
						}
					case SWT.CR:
						break;
					default:
						return;
				}
			}

			ISourceViewer sourceViewer = getSourceViewer();
			IDocument document = sourceViewer.getDocument();

			Point selection = sourceViewer.getSelectedRange();
			// Only the selection start matters, so with a multi-line selection the line holding
			// its first character is the one reformatted.
			int offset = selection.x;

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			if (!pasProject.isActive()) {
				// no formatting for an inactive project
				return;
			}

			try {
				IRegion startLine = document.getLineInformationOfOffset(offset);
				// Line information in JFace excludes the line delimiter, so only the line's
				// content is formatted and replaced.
				String toFormat = document.get(startLine.getOffset(), startLine.getLength());

				// perform full format
				String replaceWith = getFormatStrategy().performFullFormat(IlTextEditor.this, toFormat);

				// Skipping the replace when nothing differs avoids raising a document change for
				// an identical line.
				if (toFormat.equals(replaceWith)) {
					// after formatting line has not changed
					return;
				}

				document.replace(startLine.getOffset(), startLine.getLength(), replaceWith);
			} catch (BadLocationException e) {
				// A bad offset is only logged, and the key event still proceeds unformatted.
				ExceptionLogger.logException(e);
			}
		}

		@Override
		public void left(LinkedModeModel model, int flags) {
		}

		@Override
		public void suspend(LinkedModeModel model) {

		}

		@Override
		public void resume(LinkedModeModel model, int flags) {
		}

	}

	public String getEditorId() {
		return EDITOR_ID;
	}

	public String getPouHalId() {
		// Returns the enum constant's name, "CODE_SECTION".
		return EditorSections.CODE_SECTION.name();
	}

	public SSPTextEditorFormattingStrategy getFormatStrategy() {
		return ((IlTextEditorSourceViewerConfiguration) getSourceViewerConfiguration()).getFormattingStrategy();
	}

	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput) {
		// The editor assumes a POUEditorInput, and any other input type fails here.
		POUEditorInput input = (POUEditorInput) editorInput;
		POU pou = input.getPOU();

		return pou;
	}

	@Override
	protected IVerticalRulerColumn createLineNumberRulerColumn() {
		// The column is stored in the inherited fLineNumberRulerColumn field, so the base editor's
		// ruler handling acts on this code-section column.
		fLineNumberRulerColumn = new CodeSectionLineNumberChangeRulerColumn(this.getSharedColors(), startingLineNumber);
		((IChangeRulerColumn) fLineNumberRulerColumn).setHover(createChangeHover());
		initializeLineNumberRulerColumn(fLineNumberRulerColumn);
		return fLineNumberRulerColumn;
	}

	public void refreshEditorImage() {
		// A PROP_TITLE change makes the workbench read the title and image again.
		firePropertyChange(IEditorPart.PROP_TITLE);
	}

	@Override
	public void dispose() {
		ISourceViewer sourceViewer = getSourceViewer();
		// This listener is removed before super.dispose releases the viewer.
		if (sourceViewer instanceof ITextViewerExtension) {
			((ITextViewerExtension) sourceViewer).removeVerifyKeyListener(_newLineInserter);
		}

		super.dispose();
	}

	public void handleListener(LineNumberChangeListener listener) {
	}
}
