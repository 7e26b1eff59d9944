/*
 * Wraps an already computed comparison of two pages as the input of the compare editor. The
 * constructor takes everything the viewers need, the comparison, its editing domain and the
 * adapter factory that labels the objects, and the getters hand them back unchanged. Because the
 * comparison is built beforehand, opening the editor does no comparing of its own. The stored page
 * pair lets callers find which open compare editors show a given page. The file-system flag
 * records whether the right side was read from disk rather than from the workspace model.
 */
package com.dravera.pas.pmulti.diagram.compare;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;

import com.dravera.pas.pmulti.pmultiModel.Page;

/**
 * The input of the compare editor showing the differences of two multi pages: the comparison of
 * the pair, with the editing domain and adapter factory its viewers use. The pair tells which
 * pages an open compare editor shows (the editors of a page are closed with it).
 */
public class MultiComparisonEditorInput extends CompareEditorInput {

	private final Comparison comparison;
	private final ICompareEditingDomain editingDomain;
	private final AdapterFactory adapterFactory;
	private final ComparePair<Page> pair;
	private final boolean fileSystemComparison;

	/**
	 * @param configuration the compare configuration (both sides read-only for a view of the differences)
	 * @param comparison the comparison of the pair
	 * @param editingDomain the compare editing domain of the pair
	 * @param adapterFactory the adapter factory the viewers show the objects with
	 * @param pair the pages compared
	 * @param fileSystemComparison whether the right page comes from the file system
	 */
	public MultiComparisonEditorInput(CompareConfiguration configuration, Comparison comparison,
			ICompareEditingDomain editingDomain, AdapterFactory adapterFactory, ComparePair<Page> pair,
			boolean fileSystemComparison) {
		super(configuration);
		this.comparison = comparison;
		this.editingDomain = editingDomain;
		this.adapterFactory = adapterFactory;
		this.pair = pair;
		this.fileSystemComparison = fileSystemComparison;
	}

	/**
	 * Returns the stored comparison as it is, ignoring the monitor. No comparison runs here, so
	 * cancellation can never interrupt it and no exception is ever thrown.
	 */
	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		return comparison;
	}

	public ComparePair<Page> getPair() {
		return pair;
	}

	public Comparison getComparison() {
		return comparison;
	}

	public ICompareEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	public boolean isFileSystemComparison() {
		return fileSystemComparison;
	}
}
