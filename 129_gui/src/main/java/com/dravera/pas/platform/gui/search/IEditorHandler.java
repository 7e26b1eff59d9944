/*
 * Contract for the editor side of text search: opening an object at its matches, finding matches
 * in open editors, id and tree-label lookup, and annotation cleanup.
 */
package com.dravera.pas.platform.gui.search;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.resources.IFile;

public interface IEditorHandler {

	public void handleOpen(final PBaseObject object, final PasMatch[] match);

	public OpenEditorMatch[] getMatchesInOpenEditors(String expr);

	public String getId(String exprs);

	public String getResultsTreeLabel(Object element);

	public void clearAnnotations();

	public IFile[] getOpenEditorFiles();

}
