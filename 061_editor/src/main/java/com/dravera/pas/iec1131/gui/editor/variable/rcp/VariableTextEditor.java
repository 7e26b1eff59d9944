/*
 * Text editor for the VAR section of a POU. Its viewer configuration supplies the scanner and
 * formatting strategy that the getters expose. Init binds the editor to the POU of a
 * POUEditorInput, and save writes the document text back as the POU's VAR section.
 */
package com.dravera.pas.iec1131.gui.editor.variable.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.variable.VariableTextEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * The declaration section of a POU (its VAR blocks): the upper part of the split editor, above the
 * code in ST, IL, LD or SFC.
 */
public class VariableTextEditor extends A1131TextEditor {

	public static final String EDITOR_ID = EditorClassNames.VAR_EDITOR;

	public VariableTextEditor() {
		// The hover and the viewer configuration are tied to this editor instance. Setting them in
		// the constructor lets the viewer use them when it is created.
		setSourceViewerConfiguration(new VariableTextEditorSourceViewerConfiguration(new CommonEditorTextHover(this), this));
	}

	/**
	 * As the split editor makes its parts.
	 */
	public VariableTextEditor(IEditorInput input) {
		this();
	}

	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		super.init(site, input);
		// The base init runs first. The input must be a POUEditorInput, because the cast below
		// needs it; any other input ends init with a ClassCastException.
		EditorHelper.initializeEditor(input, this, EditorSections.VAR_SECTION);
		POU pou = ((POUEditorInput) input).getPOU();
		setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.VAR_SECTION));
		// The action resolver and the POU binding both use the POU's id, with VAR_SECTION marking
		// this as the declaration part.
		setPOUAndProject(pou.getId(), pou.getProject());
	}

	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		super.doSave(progressMonitor);
		// Saved after the base save, with the document's whole text passed as the VAR section; the
		// vertical ruler is updated afterwards.
		POUController.savePOU(this, getEditorInput(), getDocumentProvider().getDocument(getEditorInput()).get(), true,
				((POU) getPOU()).getId(), EditorSections.VAR_SECTION);
		updateVerticalRuler();
	}

	public CommonTextEditorCodeScanner getCodeScanner() {
		// Null until the viewer has asked the configuration for its damager repairer.
		return (CommonTextEditorCodeScanner) ((VariableTextEditorSourceViewerConfiguration) getSourceViewerConfiguration())
				.getScanner();
	}

	public SSPTextEditorFormattingStrategy getFormatStrategy() {
		return ((VariableTextEditorSourceViewerConfiguration) getSourceViewerConfiguration()).getFormattingStrategy();
	}

	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput) {
		return ((POUEditorInput) editorInput).getPOU();
	}

	public String getEditorId() {
		return EDITOR_ID;
	}

	/**
	 * Must agree with the EditorSections enumeration.
	 */
	public String getPouHalId() {
		// Gives "VAR_SECTION". SplitReconciler compares the section id with CODE_SECTION to tell
		// the declarations from the code.
		return EditorSections.VAR_SECTION.name();
	}

	public void refreshEditorImage() {
		// A title property change makes the workbench read the title and its image again.
		firePropertyChange(IEditorPart.PROP_TITLE);
	}

	public void handleListener(LineNumberChangeListener listener) {
	}

	protected List<String> getKeywords() {
		return new StandardKeywordProvider().getAllSyntax();
	}
}
