package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIITFolderNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.WorkbenchPreferencePage1;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPathToGetter;
import com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnTreePath;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Locale;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * A panel containing a textbox displaying the selected instance path and a tree used for selection.
 * When the selection in the tree changes, the textbox is updated and vice versa
 * 
 */
public class TreeSelector
	{
		
		/**
		 * Viewer displaying the tree hierarchy
		 */
		protected TreeViewer _treeViewer;

		/**
		 * Text box to enter the instance path of a variable
		 */
		protected Text _ipathTxt;
		
		/**
		 * A panel to be parent to all the tree selector widgets
		 */
		protected Composite _panel;
		
		/**
		 * Root of the tree
		 */
		protected IPlatformInstanceTreeNode _root;
		
		/**
		 * Whether modify events of {@link #_ipathTxt} come from typing and should update the tree selection
		 */
		protected boolean _typing = true;
		
		/*
		 * Selected node
		 */
		protected IPlatformInstanceTreeNode _selectedNode;
		
		/*
		 * Field assist for the textbox
		 */
		protected ContentProposalAdapter _cpAdapter;

		/*
		 * Font for the initial message in the text box
		 */
		protected FontData _fd;

		/*
		 * Callback to call to set the state of some GUI elements
		 */
		protected ITreeSelectorHandler _handler;
		
		/*
		 * How many spots does the widgets span over the panel horizontally
		 */
		protected int _hSpan;
		
		/**
		 * Constructor to instantiate the tree selector
		 * @param panel The panel the tree selector should add its widgets to
		 * @param handler Call back handler for some UI interaction
		 * @param hSpan How many spots does the widgets span over the panel horizontally 
		 */
		public TreeSelector( Composite panel,  ITreeSelectorHandler handler, int hSpan ) {
			this( panel, handler,  hSpan, new TreeViewer(panel, SWT.FULL_SELECTION|SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL));
		}
		
		/**
		 * 
		 * @param _panel The panel to which the widgets will be added
		 * @param handler Handles some interactions with the UI
		 * @param hSpan How many spots does the widgets span over the panel horizontally
		 * @param treeViewer The UI part containing the tree view
		 */
		public TreeSelector( Composite _panel, ITreeSelectorHandler handler, int hSpan, TreeViewer treeViewer )
			{
				this._panel = _panel;
				_treeViewer = treeViewer;
				// This is a copy of the default font data object; addTextPathWidget changes its style
				// in place.
				_fd = new FontData( PreferenceConverter.FONTDATA_DEFAULT_DEFAULT.getName(),
						PreferenceConverter.FONTDATA_DEFAULT_DEFAULT.getHeight(),
						PreferenceConverter.FONTDATA_DEFAULT_DEFAULT.getStyle() );
				_handler = handler;
				_hSpan = hSpan;
			}
		
		/**
		 * Set the panel to which the widgets are added
		 * @param panel
		 */
		public void setPanel( Composite panel )
			{
				_panel = panel;
			}
		
		/**
		 * Add the tree selector widgets (text box, tree, etc ...)
		 * @param level Expand the tree to this level. If -1 fully expand the tree
		 */
		public void addWidgets( int level)
			{
				// Without a root, no widgets are created, so _ipathTxt stays null and selectNode
				// would fail.
				if ( _root != null ) {
					addTextPathWidget();
					initTreeViewer(level);
					initSelectionChangedListener();
				}
	}
		/**
		 * Selects in the treeview all nodes related to the watched variables
		 * @param watchList watch list with all power flow entries
		 */
		public void selectNodeForPowerFlow(WatchList watchList) {

			// Each matching item is selected in turn, so the last watched variable found ends up
			// as the selection and the text shown.
			if (_root != null) {
				for (WatchedVariable wVariable : watchList.getVariables()) {
					// Matching is by link equality, not by path text; variables with no node in
					// the expanded tree are skipped.
					TreeItem foundNode = findSingleTreeItem(wVariable.getLink());
					if (foundNode != null) {
						selectNode(foundNode);
					}

				}
			}
		}

		/*
		 * Add the textbox displaying the currently selected instance path variable
		 */
		private void addTextPathWidget() {
			GridData cPathGridData = new GridData();
			cPathGridData.horizontalAlignment = GridData.FILL;
			cPathGridData.horizontalSpan = _hSpan;
			_ipathTxt = new Text( _panel , SWT.BORDER);
			final char[] autoActivationCharacters = new char[] { '.' };
			KeyStroke keyStroke= null;
			try {
				
				String country = Locale.getDefault().getCountry();
				String language = Locale.getDefault().getLanguage();
				// exception for simplified chinese
				if (language.equalsIgnoreCase(Locale.CHINESE.getLanguage()) || country.equalsIgnoreCase(Locale.CHINA.getCountry())) {
					// Use Alt+/ for activation of codecompletion
					keyStroke= KeyStroke.getInstance("M3+/"); //$NON-NLS-1$
					}				
				else {
					keyStroke= KeyStroke.getInstance("Ctrl+Space"); //$NON-NLS-1$
				}
			} catch (ParseException e1) {
				// The shortcut key stays unset
				ExceptionLogger.logException(e1);
				// If parsing fails, keyStroke stays null and the adapter is then created with only
				// the '.' auto-activation character.
				e1.printStackTrace();
				}
			
			 // Check the preference
	        boolean activeCodeCompletion = PlatformUI.getPreferenceStore() .getBoolean(WorkbenchPreferencePage1.AUTO_COMPLETION);
	        // Field assist is only set up when the auto-completion preference is on; otherwise
	        // the textbox has no proposal popup.
	        if (activeCodeCompletion)
	        {
			// Field assist to allow for instance path completion
			_cpAdapter = new ContentProposalAdapter( _ipathTxt, new TextContentAdapter(),
					new TextboxContentProposalProvider(_root,_treeViewer), keyStroke, autoActivationCharacters);
			_cpAdapter.setPopupSize(new Point(120, 80));
			// Accepting a proposal replaces the content of the textbox
			_cpAdapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
			_cpAdapter.setFilterStyle(ContentProposalAdapter.FILTER_CUMULATIVE);
	        	
	        }
			
			_ipathTxt.setLayoutData( cPathGridData );
	        
	        // Setting the initial message
	        _ipathTxt.setText( ResourceMessages.MSG_TextTree );
	        // Some formatting for the Italic font
	        _fd.setStyle( SWT.ITALIC );
	        // The italic variant of the default font data is registered under a fixed key and then
	        // fetched back for the textbox.
	        Activator.getDefault().getFontRegistry().put( "DefaultItalic", new FontData[]{ _fd } );
	        _ipathTxt.setFont( Activator.getDefault().getFontRegistry().get( "DefaultItalic" ) );
	        // Set the focus in the textbox in order to be able to type in using the provided field assist
	        _ipathTxt.setFocus();
	        // Select the initial message so that if you immediately click on the text box,
	        // it is unselected, the initial message disappears and this allows to start  
	        // typing in the path to a variable immediately
	        _ipathTxt.setSelection( 0, ResourceMessages.MSG_TextTree.length() );
			_ipathTxt.addMouseListener(new MouseListener(){

				@Override
				public void mouseDoubleClick(MouseEvent e) 
					{
						
					}

				@Override
				public void mouseDown(MouseEvent e) 
					{
						// Only the initial message is cleared on click; a path the user has
						// entered stays in place.
						if ( _ipathTxt.getText().equals(ResourceMessages.MSG_TextTree) ) {
							_ipathTxt.setText("");
						}
					}

				@Override
				public void mouseUp(MouseEvent e) 
					{
						
					}
				
			});
			_ipathTxt.addModifyListener( new ModifyListener(){

				public void modifyText(ModifyEvent e) 
					{
						// Do only react to modifications initiated by typing in the textbox
						if ( _typing ) {
							// De-Italify the font
							if ( _fd.getStyle() == SWT.ITALIC ) {
								_fd.setStyle( SWT.NORMAL );
								// Switching to the normal font happens only once, on the first
								// edit made by typing; after that the style is no longer italic.
								_ipathTxt.setFont( Activator.getDefault().getFontRegistry().get( "defaultFont" ) );
							}
							
							IPlatformInstanceTreeNode foundNode = null;
							// Only get the node referred to by the path in the textbox if the textbox is not empty
							if ( !_ipathTxt.getText().isEmpty() ) {
								// Use this visitor to retrieve the node in the tree
								// which is addressed by the instance tree path in the textbox...
								String path = _ipathTxt.getText().trim();
								// Parse "a.b.c.d[0]" to "a.b.c.d.0" or simply display "a.b.c.d.0"
								int index = path.lastIndexOf("[");
								if(index != -1)
									{
										String variable = path.substring(index);
										if(DebugLogicUtilities.isArrayElement(variable))
											{
												String temp  = variable.replaceAll("\\[",".").replaceAll("\\]","");
												// The variable text is used as a regular expression
												// with only its leading bracket escaped, so every
												// occurrence of the same tail in the path is
												// replaced.
												path = path.replaceAll("\\"+variable, temp);
											}
									}
								ArrayList<String> instanceTreePath = new ArrayList<String>();
								// the first item is always the name of the node we started from...
								instanceTreePath.add( _root.getName() );
								instanceTreePath.addAll( DebugLogicUtilities.stringToArray( path ) );
								PITVisitorNodeFinderBasedOnTreePath pathFinder = new PITVisitorNodeFinderBasedOnTreePath( instanceTreePath );
								_root.apply( pathFinder );
								// Stays null when the walk does not reach a node, which leads to
								// the branch that clears the selection.
								foundNode = (IPlatformInstanceTreeNode)pathFinder.getFoundNode();
							}			
							// Well, we have a node only when the path could be walked down successfully
							// Now the selection in the viewer needs to be managed
							StructuredSelection currSelection = (StructuredSelection)_treeViewer.getSelection();
							if ( foundNode != null ) {
								if ( !currSelection.isEmpty() ) {
									// If the found node is already selected, the selection is left
									// alone so no selection event is raised and the typed text is
									// not rewritten.
									if ( !currSelection.getFirstElement().equals( foundNode ) ) {
										// Only set the selection if really the found node could
										// not be equal to the node in the tree which is currently selected
										_typing = true;
										// Focus moves to the tree before selecting and returns to
										// the textbox afterwards, so the user can keep typing
										// while the tree shows the match.
										_treeViewer.getControl().setFocus();
										_treeViewer.setSelection( new StructuredSelection( foundNode ), true );
										_ipathTxt.setFocus();
									}
								}
								else {
										// Only set the selection if really there was no selection previously...
										_typing = true;
										_treeViewer.setSelection( new StructuredSelection( foundNode ), true );
										_ipathTxt.setFocus();
									}
							}
							else {
								// The textbox and the treeviewer are out of sync:
								// unselect the selection of the viewer
								if ( currSelection.size() == 1 ) {
									_typing = true;
									_treeViewer.getControl().setFocus();
									// A null selection clears the tree. updateIPath ignores empty
									// selections, so the text the user typed is left untouched.
									_treeViewer.setSelection( null, true );
									_ipathTxt.setFocus();
								}
							}
						}
						
					}});
			
		}

		
		/*
		 * Initially expand the tree viewer
		 */
		protected void initTreeViewer(int level) {
			GridData viewerGridData = new GridData( GridData.FILL_BOTH );
			viewerGridData.horizontalAlignment = GridData.FILL;
			viewerGridData.horizontalSpan = _hSpan;
			_treeViewer.getTree().setLayoutData(viewerGridData);
			
			/*
			 * Expand the tree to the given level, or fully if the level is -1
			 */
			if ( level != -1 ) {
				// Expanding first and collapsing afterwards means only the folders the expansion
				// actually opened are examined, since getExpandedElements is read after
				// expandToLevel.
				_treeViewer.expandToLevel(level);
				collapseGlobalsToLevelOne(_treeViewer, _treeViewer.getExpandedElements());
			}
			else {
				_treeViewer.expandAll();
			}
		}
		
		/**
		 * Collapse the global variables folder nodes to level 1
		 * @param viewer
		 * @param expandedItems
		 */
		private void collapseGlobalsToLevelOne(TreeViewer viewer, final Object[] expandedItems) {
			for (int i = 0; i < expandedItems.length; i++) {
				final Object item = expandedItems[i];
				if (item instanceof GUIITFolderNode) {
					final GUIITFolderNode node = (GUIITFolderNode) item;
					// Matched case-insensitively against the resource text, so a folder whose name
					// only differs in case is collapsed too; other folder nodes keep the requested
					// level.
					if (node.getName().equalsIgnoreCase(com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.GLOBAL_VARIABLES)) {
						viewer.collapseToLevel(node, 1);
					}
				}
			}

		}

		/*
		 * Install a selection changed listener
		 */
		protected void initSelectionChangedListener() {
			_treeViewer.addSelectionChangedListener( new ISelectionChangedListener(){

				public void selectionChanged(SelectionChangedEvent event) 
					{
						updateIPath( event );
					}});
		}

		/**
		 * Depth-first search over the items and their children for the first item whose display
		 * path equals iPath, ignoring case; returns null when nothing matches.
		 */
		protected TreeItem findSingleTreeItem( TreeItem[] items, String iPath ) {
			for ( TreeItem item:items ) {
				IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)item.getData();
				String nodePath = getInstancePathWithBracketsForDisplay( node );
				if ( nodePath.equalsIgnoreCase( iPath) ) {
					return item;
				}
				else {
					item = findSingleTreeItem( item.getItems(), iPath );
					if ( item != null ) {
						return item;
					}
				}
			}
			return null;
		}
		
		/**
		 * Depth-first search for the first item whose node has a link equal to the given one.
		 * Items with no data or no link are only searched through.
		 */
		private TreeItem findSingleTreeItem( TreeItem[] items, Link link ) {
			for ( TreeItem item:items ) {
				IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)item.getData();
				if(node!= null && node.getLink() != null  && node.getLink().equals( link) )
					{
						return item;	
					}
				else 
					{
						item = findSingleTreeItem( item.getItems(), link );
						if ( item != null )
							{
								return item;
							}
					}
			}
			return null;
		}
		
		
		/**
		 * Only items the tree widget has already created are searched, so nodes under collapsed,
		 * never-expanded branches may not be found.
		 */
		public TreeItem findSingleTreeItem( Link link ) {
			return findSingleTreeItem( _treeViewer.getTree().getItems(), link );
		}
		
		
		/**
		 * Selects on the GUI (tree and text) the given tree item.
		 * Sets the selected node to the one selected
		 * @param item The tree item to select
		 */
		public void selectNode( TreeItem item ) {
			// This sets the selection on the SWT tree directly, which does not fire the viewer's
			// selection listener, so the text and _selectedNode are updated here.
			_treeViewer.getTree().setSelection(item);
			_treeViewer.getTree().setFocus();
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)item.getData();
			_ipathTxt.setText(getInstancePathWithBracketsForDisplay(node));
			_selectedNode = node;
		}
		
		/**
		 * Get the selected node, if there is any, <code>null</code> otherwise
		 * @return The selected node, if there is any, <code>null</code> otherwise
		 */
		public IPlatformInstanceTreeNode getSelectedNode () {
			return _selectedNode;
		}
		
		/**
		 * Get the viewer
		 * @return
		 */
		public TreeViewer getViewer() {
			return _treeViewer;
		}

		/**
		 * Set the node which is the root of the tree
		 * @param root
		 */
		public void setRoot(IPlatformInstanceTreeNode root) {
			_root = root;
		}
		
		/**
		 * 
		 * @return the root of the tree
		 */
		public IPlatformInstanceTreeNode getRoot () {
			return _root;
		}
		
		/**
		 * Update the textbox. This is a consequence of 
		 * selecting a different entry in the treeviewer
		 * @param event
		 */
		protected void updateIPath( SelectionChangedEvent event ) {
			TreeSelection selection = (TreeSelection)event.getSelection();
			// Don't take into account an empty selection
			if ( !selection.isEmpty() ) {
				// The selection listener keeps _selectedNode current, and an empty selection
				// leaves the previous node in place.
				_selectedNode = (IPlatformInstanceTreeNode)selection.getFirstElement();
				if (_selectedNode != null) {
					String selectedPath = getInstancePathWithBracketsForDisplay( _selectedNode );
					_ipathTxt.setEnabled(true);
					// If we are typing in the textbox, we immediately get a selection
					// which updates the text in the textbox:
					// This would cause the cursor to go to position
					// 0 in the textbox. But this shall not be so, we want the instance
					// path in between to be continued"
					//
					if ( _typing ) {
						// Unset the flag that we are typing in the textbox just now...
						_typing = false;
						// Text is only replaced when it differs, so the caret is not moved while
						// the typed path already matches the selection.
						if ( !_ipathTxt.getText().equals( selectedPath ) ) {
							_ipathTxt.setText( selectedPath );
							// set the cursor to the end of the textbox
							_ipathTxt.setSelection( selectedPath.length() );
						}
						// re-set the flag that typing is active
						_typing = true;
					}
					else {
						// Update the textbox without reacting to the modify event,
						// e.g. when the selection was changed with the keyboard
						boolean typingtmp = _typing;
						_typing = false;
						_ipathTxt.setText( selectedPath );
						_typing = typingtmp;
						// Give the focus back to the tree viewer
						_treeViewer.getControl().setFocus();
					}
				}
			}
		}
		
		/*
		 * Get the path to the node for display
		 */
		private String getInstancePathWithBracketsForDisplay( IPlatformInstanceTreeNode node ) {
			// Returns an empty string for a null node, so comparisons against it never throw.
			StringBuilder pathToVariable = new StringBuilder();
			if ( node != null ) {
				// Get the path to the variable
				PITPathToGetter pathgetter = new PITPathToGetter();
				node.applyUp( pathgetter );
				pathToVariable.append( pathgetter.getPathAsString() );
			}
			return pathToVariable.toString();
		}

	}
