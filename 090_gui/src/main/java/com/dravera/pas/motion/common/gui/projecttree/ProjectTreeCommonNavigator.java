package com.dravera.pas.motion.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.ShowInContext;

public class ProjectTreeCommonNavigator extends CommonNavigator implements Observer{

	public static final String VIEW_ID = "com.dravera.pas.motion.common.gui.projecttree.view";
	
	/**
	 * These indices must match the order in which the columns are created in createPartControl.
	 */
	public static final int MAIN_COLUMN_INDEX = 0;
	public static final int INFO_COLUMN_INDEX = 1;
	public static final int INFO2_COLUMN_INDEX = 2;
	
	/**
	 * Extra pixels added to the packed main column to make room for the node icon.
	 */
	private static final int MAIN_COL_WIDTH_ADDITION     = 21;
	
	/*=======================================================================================================
	 * Overrides of inherited CommonNavigator
	 */
	
	@Override
	public void createPartControl(Composite aParent){

		super.createPartControl(aParent);
		final Tree tree = getCommonViewer().getTree(); 
		// The main column is created first so that it gets index 0.
		TreeColumn column = new TreeColumn(tree,SWT.NONE);		
		
		column.setWidth(150);
		// Create an empty "Info" column
		TreeColumn c2 = new TreeColumn(tree,SWT.NONE);		
		c2.setWidth(50);
		
		// Create an empty "Info 2" column
		TreeColumn c3 = new TreeColumn(tree,SWT.NONE);		
		c3.setWidth(50);
		
		getCommonViewer().addTreeListener(new ITreeViewerListener() {
			
			@Override
			public void treeExpanded(TreeExpansionEvent event) {
				packTreeCols();
			}
			
			@Override
			public void treeCollapsed(TreeExpansionEvent event) {
			}
		});

		/*
		 * Add the double-click listener to the project tree.
		 * When the double-clicked element is expanded, the tree columns are packed.
		 */
		getCommonViewer().addDoubleClickListener(new IDoubleClickListener(){

			@Override
			public void doubleClick(DoubleClickEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				if(selection != null && !selection.isEmpty()){				
					Object firstSelectionElement = selection.getFirstElement();
							
					if(firstSelectionElement != null){							
						if(getCommonViewer().getExpandedState(firstSelectionElement)){
							packTreeCols();
						}
					}
				}

			}});
		
		
		// Remove all items contributed to the view menu
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
		// Removing items from the menu manager while iterating is safe only because getItems
		// returns an array.
		for(IContributionItem iContributionItem : menuManager.getItems()){
			menuManager.remove(iContributionItem);
		}
		
		// Repack the columns every 100 ms until the tree is disposed
		final Runnable packTreeColsRunnable = new Runnable(){
			@Override
				public void run() {		
					try {
						if(tree.isDisposed())return;
						packTreeCols();
						Display.getCurrent().timerExec(100, this);
					} catch(Exception e) {
					}

				}
			};
		Display.getCurrent().timerExec(100, packTreeColsRunnable);
	}
	
	
	public void registerMouseListener(MouseListener listener){
		CommonViewer viewer = getCommonViewer();
		
		if(viewer == null)return;
		
		viewer.getTree().addMouseListener(listener);
	}
	
	public void registerSelectionListener(SelectionListener listener){
		CommonViewer viewer = getCommonViewer();
		
		if(viewer == null)return;
		
		viewer.getTree().addSelectionListener(listener);
	}

	
	@Override
	public boolean show(ShowInContext context){
		packTreeCols();
		return super.show(context);
	}

	/**
	 * When the model is updated, refresh the tree
	 */
	@Override
	public void update(Observable o, Object arg) {
		final CommonViewer viewer = this.getCommonViewer();
		
		if(viewer != null){
			Display display = GUIUtils.getDisplay();
			display.asyncExec(new Runnable(){
				public void run() {
					// The tree can be disposed between posting this runnable and running it, so it
					// is checked again on the UI thread.
					if (viewer != null && viewer.getTree() != null && !viewer.getTree().isDisposed()){
						viewer.refresh(true);
					}
				}});
		}

	}


	/**
	 * 
	 * Pack the tree columns
	 * 
	 */
	public void packTreeCols(){
		// Packing is posted to the UI thread, so this method may be called from any thread.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				try {
					// The view can be closed (at exit) between posting this runnable and running it.
					if (getCommonViewer().getTree().isDisposed()) {
						return;
					}
					int index = 0;
					TreeColumn[] treeCols = getCommonViewer().getTree().getColumns();										
					for (TreeColumn treeCol : treeCols) {
							/*
							 * Pack the columns to fit their content
							 */
							
							treeCol.pack();
							
							/*
							 * The first column accommodates the device name as well as the node icon.
							 * So make room for it.
							 */
							if(index == MAIN_COLUMN_INDEX){
								// The packed width does not allow for the icon; for example, a
								// packed width of 120 becomes 141.
								treeCol.setWidth(treeCol.getWidth() + MAIN_COL_WIDTH_ADDITION);
							}
							
							index++;
					}
				} catch (Exception ex) {
					MotionLogger.logError(ex);
				}
				
			}			                                        	
		});                                                                  
	}
	
	/**
	 * Refresh the whole project tree including labels, update the motion device and network node
	 * decorators and pack the tree columns.
	 */
        public void refreshTree(){
            try {
                CommonViewer viewer = this.getCommonViewer();
                // The viewer is not checked for null, so a call made before the control exists
                // fails and is only logged.
                viewer.refresh(true);
                PlatformUI.getWorkbench().getDecoratorManager().update("com.dravera.pas.motion.common.gui.motiondevicedecorator");
                PlatformUI.getWorkbench().getDecoratorManager().update("com.dravera.pas.motion.common.gui.networknodedecorator");
                packTreeCols();
            } catch(Exception ex) {
                MotionLogger.logError(ex);
            }
	}
}
