/*
 * Editor input that identifies an editor by its file plus the vw flag, while the title and tooltip
 * come from the page definition's display name when there is one. equals and hashCode both combine
 * the file-based identity of FileEditorInput with vw, so the same file can be open once in a
 * normal editor and once in a power flow editor. After disconnectModelObjects, getName falls back
 * to the file's name.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part;

import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The input of a multi page editor: the page's file (its semantic resource) and the page's
 * definition (the program or component block type it belongs to). The editor's title is the
 * page's name.
 */
public class MultiDiagramEditorInput extends FileEditorInput {

	private PageDefinition pageDefinition;

	/** Whether the input is the one of a power flow (online) editor. */
	private final boolean vw;

	public MultiDiagramEditorInput(IFile file, PageDefinition pageDefinition) {
		this(file, pageDefinition, false);
	}

	public MultiDiagramEditorInput(IFile file, PageDefinition pageDefinition, boolean vw) {
		super(file);
		this.pageDefinition = pageDefinition;
		this.vw = vw;
	}

	public PageDefinition getPageDefinition() {
		return pageDefinition;
	}

	public boolean isVW() {
		return vw;
	}

	/**
	 * Lets go of the model objects (the editor is closed).
	 */
	public void disconnectModelObjects() {
		pageDefinition = null;
	}

	@Override
	public String getName() {
		if (pageDefinition != null && pageDefinition.getDisplayName() != null) {
			return pageDefinition.getDisplayName();
		}
		return super.getName();
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MultiDiagramEditorInput)) {
			return false;
		}
		MultiDiagramEditorInput other = (MultiDiagramEditorInput) obj;
		// A plain FileEditorInput for the same file fails the instanceof check above, so it never
		// equals this input.
		return vw == other.vw && super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Adding 1 for vw keeps hashCode consistent with equals, which compares the file and the
		// flag.
		return super.hashCode() + (vw ? 1 : 0);
	}
}
