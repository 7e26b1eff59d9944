package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The class managing the InstanceTree View, creating and populating the tree
 * and providing tree-related actions
 */
public class InstanceTreeController extends ATreeViewController {

	private static Logger logger = null;
			
	public static Logger getLogger()
	{
		// The logger is created lazily on first use, and every later call returns the same
		// instance.
		if( logger == null )
		{
			logger = PlatformCorePlugin.getLogger( InstanceTreeController.class );
		}
		return logger;
	}

	/**
	 * ID of the the Instance Tree View 
	 */
	public static final String VIEW_ID = "com.dravera.pas.platform.gui.views.instanceTreeView";
	 
	/**
	 * The singleton instance of this controller
	 */
	private static InstanceTreeController _itController = null;
	/**
	 * The ArrayList of implementors of {@link IInstanceTreeActions} 
	 */
	private static ArrayList<IInstanceTreeActions> _instanceTreeActionImplementors = null;

	/**
	 * The root node of the Instance Tree
	 */
	private IPlatformInstanceTreeNode _root = null;
	
	/**
	 * The constructor which initializes this singleton class
	 */
	private InstanceTreeController()
	{
	}
	
	/**
	 * Lazy getter of the singleton instance of this class
	 * @return _itController
	 */
	public static InstanceTreeController getInstance()
	{
		if( _itController == null )
		{
			_itController = new InstanceTreeController();
		}
		return _itController;
	}
	 
	/**
	 * @see com.dravera.pas.platform.gui.treeview.ATreeViewController#updateTree(IPlatformInstanceTreeNode)
	 */
	protected void updateTree(IPlatformInstanceTreeNode root) 
	{
		// The context is fetched for this view's ID and passed on, so refreshing keeps the
		// organiser that was set by the last openInstanceTree call.
		Object context = getContext( VIEW_ID );
		openInstanceTree( root, _treeOrganiser, context );
	}

	/**
	 * Populates the Instance Tree View with the given root node, using the given tree organiser
	 * @param rootNode - the root node of the tree, or null if there are no instances
	 * @param treeOrganiser - provides the content provider, filters and sorter
	 * @param contextObject - the context object the tree is opened for
	 */
	public void openInstanceTree( IPlatformInstanceTreeNode rootNode, ITreeOrganiser treeOrganiser, Object contextObject )
	{	
		_root = rootNode;
		// The organiser is stored before the viewer is configured because the filter and sorter
		// lookups below read it from the field, not from the parameter.
		super._treeOrganiser = treeOrganiser;
		TreeViewer viewer = getTreeViewer( VIEW_ID );
		viewer.setLabelProvider( new TreeViewLabelProvider() );
		IContentProvider contentProvider = treeOrganiser.getContentProvider();
		// An organiser may return no content provider; the default provider then walks
		// IPlatformInstanceTreeNode children.
		if( contentProvider == null)
		{
			contentProvider = new TreeViewContentProvider();
		}
		viewer.setContentProvider( contentProvider );
		// TreeView.refresh reads this key back to hand the same context to the controller, so the
		// key string must match there.
		viewer.setData( "OPEN_CONTEXT", contextObject );

		if ( rootNode != null )
		{
			List<ViewerFilter> filters = _treeOrganiser.getFilters(rootNode, contextObject);
			if ( filters != null )
			{
				// Filters are added only when the viewer has none, so reopening the tree never
				// stacks duplicate filters; it also means filters from an earlier open stay in
				// place when the context changes.
				if ( viewer.getFilters().length == 0 )
				{					
					for ( ViewerFilter filter : filters )
					{
						viewer.addFilter(filter);
					}
				}
			}

			viewer.setSorter( _treeOrganiser.getSorter( rootNode ) );
			Tree control = (Tree) viewer.getControl();
			// Redraw is off while input is set and the implementors adjust the initial state, so
			// the user sees one repaint instead of the tree flickering through each expansion.
			control.setRedraw( false );
			viewer.setInput( rootNode );
			
			setInitialState( contextObject, viewer );
			
			// This must run even when the initial state changes nothing, or the tree stays frozen.
			control.setRedraw( true );
		}
		else
		{
			// getLogger() is called first so that the logger field is set before it is used
			// directly.
			if( getLogger() != null && logger.isDebugEnabled() )
			{
				logger.debug( "Root node of Instance Tree is null" );
			}
			// With no root, a plain message string becomes the input; the content provider shows
			// it as the single element and the label provider shows it through toString.
			viewer.setInput( PASMessages.TreeView_MESSAGE_NoInstances); 
		}
	}

	/**
	 * @return _root
	 */
	public IPlatformInstanceTreeNode getRoot()
	{
		return _root;
	}

	/**
	 * Creates a list of the implementors of the extension point 
	 * {@link IExtensionIDs#INSTANCE_TREE_ACTIONS}, if the {@link _instanceTreeActionImplementors}
	 * ArrayList has not been initialized yet, otherwise, it returns the ArrayList
	 * @return _instanceTreeActionImplementors - the ArrayList of implementors of {@link IInstanceTreeActions}
	 */
	public static ArrayList<IInstanceTreeActions> getActionImplementors()
	{
		// The list is built only once, so extensions added after the first call are never picked
		// up. If the registry, the extension point or its elements are missing, this stays null
		// and the method returns null.
		if( _instanceTreeActionImplementors == null )
		{
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if( registry != null )
			{
				IExtensionPoint extensionPoint = registry.getExtensionPoint( IExtensionIDs.INSTANCE_TREE_ACTIONS );
				if( extensionPoint != null )
				{
					IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();
					if( configElements != null )
					{
						_instanceTreeActionImplementors = new ArrayList<IInstanceTreeActions>();
						for( int i = 0; i < configElements.length; i++ )
						{
							// Elements without the attribute are skipped instead of failing the
							// whole lookup.
							if( configElements[i].getAttribute( "instanceTreeActionsClass" ) != null )
							{
								try 
								{
									IInstanceTreeActions implementor = (IInstanceTreeActions)
										  configElements[i].createExecutableExtension( "instanceTreeActionsClass" );
									_instanceTreeActionImplementors.add(implementor);
								} catch (CoreException e) 
								{
									// A failing contribution is logged and left out, and the
									// others are still loaded.
									ExceptionLogger.logException( e );
									getLogger().error( "Failed to get Instance Tree Actions implementation", e );
								}
							}
						}
					}
				}
			}
		}
		return _instanceTreeActionImplementors;
	}
		
	/**
	 * Method determining if a tree node contains a variable for which drop data should be generated
	 * @param node - the tree node
	 * @return canAdd - the boolean flag indicating if a variable for which drop data should be generated
	 * 					should be added to the list
	 */
	public static boolean hasDropData( IPlatformInstanceTreeNode node )
	{
		boolean canAdd = false;
		// This check is false only for a null node, so null always gives false without asking any
		// implementor.
		if (node instanceof IPlatformInstanceTreeNode)
		{
			ArrayList<IInstanceTreeActions> list = getActionImplementors();
			// The first implementor that accepts the node decides; an empty list gives false.
			for ( IInstanceTreeActions implementor : list )
			{
				canAdd = implementor.canDragNode( node );
				if ( canAdd )
				{
					break;
				}
			}
		}
		return canAdd;
	}
	
	/**
	 * Returns the instance path as String to be used by the supported controllers as the drop data
	 * @param node - the selected {@link IPlatformInstanceTreeNode} 
	 * @return dropData - the instance path of {@link node}, or "" if the controller could not 
	 * 					  provide the instance path
	 */
	public static String getDropData( IPlatformInstanceTreeNode node )
	{
		String dropData = "";
		ArrayList<IInstanceTreeActions> list = getActionImplementors();
		// The first implementor that returns a non-empty path wins. If all of them return null or
		// "", the last value returned is kept, which may be null. With no implementors the result
		// is "".
		for ( IInstanceTreeActions implementor : list )
		{
			dropData = implementor.getInstancePath(node);
			if( dropData != null && !dropData.isEmpty() )
			{
				break;
			}
		}
		return dropData;
	}
	
	/**
	 * Adds the drag support to the tree viewer
	 * @see com.dravera.pas.platform.gui.treeview.ATreeViewController#addDragDropSupport
	 */
	protected void addDragDropSupport( TreeViewer viewer )
	{
		// Drag support is installed only once per controller, because the transfers field doubles
		// as the guard.
		if( _transfers == null )
		{
			int ops = DND.DROP_COPY | DND.DROP_MOVE;
			_transfers = new Transfer[] { InstanceTreeViewNodeTransfer.getInstance() };
	
			viewer.addDragSupport( ops, _transfers, new InstanceTreeDragSourceListener( viewer ) );
		}
	}
	
	/**
	 * Class handling drag actions for an {@link IPlatformInstanceTreeNode}
	 */
	class InstanceTreeDragSourceListener implements DragSourceListener 
	{
		/**
		 * The {@link TreeViewer}
		 */
		private TreeViewer _viewer;

		/**
		 * The drag source listener for the treeviewer
		 * 
		 * @param viewer
		 *            the treeviewer
		 */
		public InstanceTreeDragSourceListener(TreeViewer viewer) 
		{
			_viewer = viewer;
		}

		public void dragFinished( DragSourceEvent event ) 
		{
		// Do nothing
		}

		/**
		 * Method determining if a tree node contains a variable for which drop
		 * data should be generated
		 * 
		 * @param node
		 *            - the tree node
		 * @return canAdd - the boolean flag indicating if a variable for which
		 *         drop data should be generated should be added to the list
		 */
		private boolean hasDropData( IPlatformInstanceTreeNode node )
		{
			return InstanceTreeController.hasDropData( node );
		}

		/**
		 * Sets the data related to the drag
		 * @param event - the {@link DragSourceEvent}
		 * @see org.eclipse.swt.dnd.DragSourceListener
		 */
		public void dragSetData( DragSourceEvent event )
		{
			if( InstanceTreeViewNodeTransfer.getInstance().isSupportedType( event.dataType ) )
			{
				// The drag payload is the list of node objects, not strings;
				// InstanceTreeViewNodeTransfer turns them into bytes.
				TreeItem[] items = _viewer.getTree().getSelection();
				if( items.length == 0 )
				{
					return;
				}
				List variableList = new ArrayList<Object>();
				for( int i = 0; i < items.length; i++ )
				{
					IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) items[i].getData();
					if ( hasDropData( node ) )
					{
						variableList.add( items[i].getData());
					}
				}
				// If no selected node is draggable, event.data is left unset.
				if  ( variableList.size() > 0 )
				{
					event.data = variableList;
				}
			}
		}
	
		/**
		 * Actions to be performed with the start of the drag
		 * @param event - the {@link DragSourceEvent}
		 * see org.eclipse.swt.dnd.DragSourceListener
		 */
		public void dragStart( DragSourceEvent event )
		{
			// The drag is refused unless at least one selected node is draggable. event.data then
			// holds the label of the last such node.
			event.doit = false;
			TreeItem[] items = _viewer.getTree().getSelection();
			for( int i = 0; i < items.length; i++ )
			{
				IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) items[i].getData();
				if ( hasDropData( node ) )
				{
					event.data = items[i].getText();
					event.doit = true;
				}
			}
		}
	}
	
	/**
	 * Sets the initial state of the Instance Tree for the context object
	 * @param context - the context object 
	 * @param viewer - the {@link TreeViewer}
	 */
	private void setInitialState( Object context, TreeViewer viewer )
	{
		// The root is read through the singleton rather than from this object, so the two match
		// only while this is that singleton instance.
		IPlatformInstanceTreeNode rootNode = InstanceTreeController.getInstance().getRoot();
		ArrayList<IInstanceTreeActions> list = getActionImplementors();
		for ( IInstanceTreeActions implementor : list )
		{
			implementor.setInitialState(viewer, rootNode, context);
		}
	}

}
