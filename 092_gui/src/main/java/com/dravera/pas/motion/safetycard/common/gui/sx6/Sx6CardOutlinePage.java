package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.common.gui.outline.ATreeOutlinePage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineItem;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineViewLabelProvider;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * {@code Sx6CardOutlinePage} is the {@link IContentOutlinePage} for an open, visible {@link SafetyCard} resource.
 */
public class Sx6CardOutlinePage extends ATreeOutlinePage implements Observer {
	
	/**
	 * Tree depth that is expanded automatically when the viewer gets its input.
	 */
	private static final int EDITOR_NODE_LEVEL = 2;
	
	private final SafetyCard _safetyCard;	
	private final Sx6OutlineData _outlineData;
	private Sx6OutlineViewContentProvider _outlineViewContentProvider;
	private SafetyCardContentAdapter _safetyCardContentAdapter;
	private final Sx6CardEditorWrapper _editor;

	/**
	 * Constructor for creating the SafetyCard outline on a SafetyCard resource.
	 */
	public Sx6CardOutlinePage(SafetyCard safetyCard, Sx6CardEditorWrapper safetyCardEditorWrapper) {
		super();
		_safetyCard = safetyCard;
		_safetyCardContentAdapter = new SafetyCardContentAdapter();
		_editor = safetyCardEditorWrapper;
		_outlineData = new Sx6OutlineData(_safetyCard);		
		// The adapter is attached before any control exists, so update() may run before
		// createControl(); it stays attached until dispose().
		observerModelForAllChanges(_safetyCard);
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		TreeViewer viewer = getTreeViewer();

		_outlineViewContentProvider = new Sx6OutlineViewContentProvider();
		viewer.setContentProvider(_outlineViewContentProvider);		
		
		OutlineViewLabelProvider outlineViewLabelProvider = new OutlineViewLabelProvider();
				
		ILabelDecorator decorator = PlatformUI.getWorkbench()
				.getDecoratorManager().getLabelDecorator();
		viewer.setLabelProvider(new DecoratingLabelProvider(
				outlineViewLabelProvider, decorator));
		// Set after both providers are in place, because setting the input makes the viewer ask
		// them for content.
		viewer.setInput(_outlineData);
		
		viewer.setAutoExpandLevel(EDITOR_NODE_LEVEL);
		// Opens every level, not only down to EDITOR_NODE_LEVEL.
		viewer.expandAll();
		
		addSelectionListener();
	}

	/**
	 * Registers an {@link Adapter} to a given {@link SafetyCard} object.
	 * 
	 * @param safetyCard The given {@link SafetyCard} object.
	 */
	private void observerModelForAllChanges(SafetyCard safetyCard) {
		safetyCard.eAdapters().add(_safetyCardContentAdapter);
	}

	/**
	 * Removes the {@link Adapter} from the {@link SafetyCard} object.
	 */
	@Override
	public void dispose() {
		// Detaches first so that no model change can queue a refresh for a page that is being
		// disposed.
		_safetyCard.eAdapters().remove(_safetyCardContentAdapter);			
		super.dispose();
	}

	/**
	 * Returns the tree style.
	 * 
	 * @return SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE
	 */
	protected int getTreeStyle() {
		return SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE;
	}
	
	/**
	 * Method is notified by registered adapter. Reloads the tree in the outline view.
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Model notifications can come from any thread, so the refresh is posted to the UI thread.
		final TreeViewer treeViewer = getTreeViewer();
		if (treeViewer != null && !treeViewer.getTree().isDisposed()) {
			Display display = GUIUtils.getDisplay();
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					// Checked again inside the runnable because the tree may be disposed between
					// posting and running.
					boolean treeIsDisposed = treeViewer.getTree().isDisposed();
					if (!treeIsDisposed) {
						treeViewer.refresh();
						treeViewer.expandAll();
					}
				}
			});
		}
	}

	/**
	 * Creates a {@link ISelectionChangedListener} for the outline view viewer.
	 * Forwards the selected outline item to the editor part.
	 */
	private void addSelectionListener(){
		TreeViewer viewer = getTreeViewer();
		if (viewer != null){
			viewer.addSelectionChangedListener(new ISelectionChangedListener(){
				public void selectionChanged(SelectionChangedEvent event){
					IStructuredSelection thisSelection = (IStructuredSelection) event.getSelection();
					Object firstElement = thisSelection.getFirstElement();
					// Only OutlineItem selections are passed on; an empty selection gives null and
					// is ignored.
					if (firstElement != null && firstElement instanceof OutlineItem){
						OutlineItem item = (OutlineItem)firstElement;
						Sx6CardPart part = (Sx6CardPart)_editor.getComponent();
						part.handleSelectionFromOutline(item);
					}
				}
			});
		}
	}
	
	public TreeViewer getOutlineTreeViewer() {
		return getTreeViewer();
	}

	/**
	 * Forwards every model change to the outline refresh.
	 */
	private class SafetyCardContentAdapter extends EContentAdapter {
		@Override
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			update(null, null);
		}
	}
	
}
