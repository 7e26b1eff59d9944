/*
 * Properties-view section that lists, in a tree, the diagnostics of the selected block instance,
 * block, component block type or page edit part. A diagnostic row can expand to one matching
 * diagnostic instance. setInput takes the selection's first element, relays out its diagram edit
 * part if that part is open, and passes the element to the viewer. The content provider's
 * inputChanged turns it into the shared _selectedBlock and caches the instance path that
 * getChildren and hasChildren match against. aboutToBeShown and aboutToBeHidden attach and detach
 * an EContentAdapter on the selected model object.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class QuickViewDiagnosticsSection extends
		AbstractDiagnosticPropertySection {

	Tree _diagTree = null;
	DiagnosticTreeViewer _viewer = null;
	private TreeColumn _diagnosticColumn;
	private EContentAdapter listener = new EContentAdapter();
	/**
	 * Written by the content provider's inputChanged and by aboutToBeShown. Read by getElements
	 * and the listener methods. It holds a TBlockInstance, a model object unwrapped from an edit
	 * part, a ComponentBlockType, a PageEditPart, or null.
	 */
	Object _selectedBlock = null;

	private final class DiagnosticsEditingSupport extends EditingSupport
			implements ICellModifier {
		private CellEditor editor;
		int column;

		public DiagnosticsEditingSupport(ColumnViewer viewer) {
			super(viewer);
			switch (column) {
			case 1:
				editor = new CheckboxCellEditor(null, SWT.CHECK);
				break;
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
		 * java.lang.String)
		 */
		@Override
		public boolean canModify(Object element, String property) {
			// Finds the property's position among the column properties set in createControls.
			// Index 1 is the display column, so only that column is editable through the
			// cell-modifier route.
			List<String> columnPropsList = Arrays.asList((String[]) _viewer
					.getColumnProperties());
			int columnIndex = columnPropsList.indexOf(property);
			if (columnIndex == 1) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public Object getValue(Object element, String property) {
			DiagnosticItem diagItem = (DiagnosticItem) element;
			// The element is cast without a check, so it must be a DiagnosticItem; its enabled
			// flag is boxed for the checkbox cell editor.
			return new Boolean((boolean) diagItem.isEnabled());
		}

		@Override
		public void modify(Object element, String property, Object value) {
		}

		@Override
		protected boolean canEdit(Object element) {
			boolean canEdit = column == 1 ? true : false;
			return canEdit;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return this.editor;
		}

		@Override
		protected Object getValue(Object element) {
			return null;
		}

		@Override
		protected void setValue(Object element, Object value) {
		}

	}

	private final class DiagnosticsContentProvider implements
			ITreeContentProvider {
		/**
		 * Holds the instance path of the selected TBlockInstance as a string, or null when the
		 * selection is not a block instance. getChildren and hasChildren use it as the prefix that
		 * candidate instance paths are matched against.
		 */
		private String _blockInstancePath = null;

		@Override
		public Object[] getElements(Object inputElement) {
			
			// DiagnosticFilterUtils' nested POU cache is cleared at the start of every getElements
			// call, before the diagnostics are queried.
			DiagnosticFilterUtils.getInstance().clearNestedPOUCache();
			
			Object[] items = DiagnosticFilterUtils.getInstance()
					.getDiagnosticsForObject(_selectedBlock).toArray();
			// If no diagnostic is returned for the selected block instance,
			// the diagnostics of its sensor block are read from the library
			if (items == null || items.length == 0) {
				if (_selectedBlock instanceof TBlockInstance) {
					final TBlockInstance bi = (TBlockInstance) _selectedBlock;
					if (bi.getAbstractBlock() instanceof SensorBlock) {
						SensorBlock sensor = (SensorBlock) bi.getAbstractBlock();
						// The sensor's "name" parameter is cast to String and used as the library
						// lookup key.
						items = readDiagnosticsFromLibrary( (String) sensor.getParameters().get("name"), sensor.getProject()).toArray();
					}
				}
			
			}
			return items;
		}
		
		private Collection<IMInterface> readDiagnosticsFromLibrary(String name, Project project) {
			
			// The diagnostic data service is looked up by its interface's class name from the PAS
			// service registry.
			IDiagnosticDataService diagService = (IDiagnosticDataService) PASServicePlugin.getPASService(IDiagnosticDataService.class.getName());
			Collection<IMInterface> returnList = diagService.collectTransientDiagnosticsForLibraryPOU(name);				
						
			return returnList;
		}


		@Override
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
		 * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Cleared first, so an input of any other type cannot leave the previous block behind.
			_selectedBlock = null;
			// Only block instances, block edit parts, component block types
			// and page edit parts are taken as input; anything else keeps
			// _selectedBlock=null
			if (newInput instanceof TBlockInstance) {
				_selectedBlock = newInput;
			} else if (newInput instanceof AbstractBlockEditPart) {
				// An edit part is replaced by its model object, which is null when the part has no
				// parent or no matching instance is found.
				_selectedBlock = unwrapEditPartForProperties((AbstractBlockEditPart) newInput);
			} else if(newInput instanceof ComponentBlockType) {
				_selectedBlock = (ComponentBlockType)newInput;
			} else if(newInput instanceof PageEditPart){
				// Unlike block edit parts, a page edit part is stored as the edit part itself.
				_selectedBlock = (PageEditPart) newInput;
			} 
			// _blockInstancePath is reset so it holds only the path of the current block instance.
			_blockInstancePath = null;
			if (_selectedBlock instanceof TBlockInstance) {
				_blockInstancePath = ((TBlockInstance) _selectedBlock).getInstancePathAsString();
			}
		}

		/**
		 * Returns the model object behind the edit part: the compound block
		 * type or block in a type editor, otherwise the matching block instance.
		 */
		public Object unwrapEditPartForProperties(AbstractBlockEditPart abep) {
			Object toBeReturned = null;
			PageEditPart pep = null;
			if (abep.getParent() != null) {
				// The edit part's grandparent is cast to PageEditPart, so a block edit part must
				// sit two levels below a page edit part.
				pep=(PageEditPart)abep.getParent().getParent();
				AbstractBlock block = (AbstractBlock) ((Node) abep.getModel())
				.getElement();
			if (pep.isTypeEditor()) {
				if (block instanceof CompoundBlock){
					toBeReturned = ((CompoundBlock) block).getCbType();
				}
				else toBeReturned=block;
			} else // Instance
			{
				// In an instance editor, the instance the page refers to is searched for a child
				// instance whose abstract block is this edit part's block. The loop does not
				// break, so if several match, the last one is returned.
				TBlockInstance blockInstanceAbove = pep
						.getTypeOrInstanceReferredTBlock();
				if (blockInstanceAbove != null) {
					for (TBlockInstance blInstance : blockInstanceAbove
							.getBlockInstances()) {
						if (blInstance.getAbstractBlock() == block) {
							toBeReturned = blInstance;
						}
					}

				}
			}
			} 
			return toBeReturned;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang
		 * .Object) Get the children of DiagnosticItem: the first
		 * DiagnosticTreeInstanceWrapper whose instance path starts with the
		 * path of the selected block instance.
		 */
		@Override
		public Object[] getChildren(Object parentElement) {

			// Starts empty, so a diagnostic with no selected instance path, or with no matching
			// instance, gets no children.
			Object[] deciderConfigsArr = new Object[0];
			if (parentElement instanceof DiagnosticItem) {

				DiagnosticItem diagItem = (DiagnosticItemImpl) parentElement;

				DiagnosticTreeInstanceUtils utils = DiagnosticTreeInstanceUtils
						.getInstance();
				// collect all instances for diagnostics in project
				Collection<DiagnosticTreeInstanceWrapper> instancesForDiagnostic = utils
						.getAllDiagnosticInstancesForDiagnostic(diagItem, true);
				
				// find the first instance below the selected block instance
				if (_blockInstancePath != null) {
					for (DiagnosticTreeInstanceWrapper instance : instancesForDiagnostic) {
						String instancePath = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(diagItem, ILinkResolver.DisplayFormat.INSTANCE_PATH, instance.getLogicalAddress());
						if (DiagnosticInstanceUtils.compareStartsWithInstancePaths(instancePath, _blockInstancePath)) {
							// At most one child is returned: the first wrapper, in the
							// collection's iteration order, whose path matches the selected
							// instance path.
							deciderConfigsArr = new Object[1];
							deciderConfigsArr[0] = instance;
							break;
						}
					}
				} 
			} else {
				// Any parent that is not a DiagnosticItem gets a one-element array holding null.
				deciderConfigsArr = new Object[1];
			}

			return deciderConfigsArr;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang
		 * .Object)
		 */
		@Override
		public Object getParent(Object element) {

			if (element instanceof DiagnosticTreeInstanceWrapper) // get the
			{
				// parent
				return ((DiagnosticTreeInstanceWrapper) element)
						.getParentDiagnosticItem();
			} else {
				return null;
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang
		 * .Object)
		 */
		@Override
		public boolean hasChildren(Object element) {
			if (element instanceof DiagnosticItem) {

				DiagnosticTreeInstanceUtils utils = DiagnosticTreeInstanceUtils
						.getInstance();
				// Passes the same true flag as getChildren, so both methods work from the same
				// instance collection.
				Collection<DiagnosticTreeInstanceWrapper> instancesForDiagnostic = utils
						.getAllDiagnosticInstancesForDiagnostic(
								(DiagnosticItem) element, true);
				// Without a selected instance path, only a diagnostic with more than one instance
				// shows an expand arrow.
				if (!instancesForDiagnostic.isEmpty()) {
					if (_blockInstancePath != null) {
						for (DiagnosticTreeInstanceWrapper instance : instancesForDiagnostic) {
							String instancePath = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat((DiagnosticItem) element, ILinkResolver.DisplayFormat.INSTANCE_PATH, instance.getLogicalAddress());
							// Same prefix match as getChildren, so instances nested below the
							// selected block also make the row expandable.
							if (DiagnosticInstanceUtils.compareStartsWithInstancePaths(instancePath, _blockInstancePath)) {
								return true;
							}
						}

					} else if (instancesForDiagnostic.size() > 1) {
						return true;
					} else {
						return false;
					}

				}
			}

			// Also reached when a path is set but no instance matches it, and for any element that
			// is not a DiagnosticItem.
			return false;
		}

	}

	private final class DiagnosticLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		/**
		 * Both images are created from class-path resources when the provider is constructed and
		 * are freed in dispose, so each provider instance owns its own pair.
		 */
		private final Image CHECKED_ICON_IMG = new Image(
				Display.getDefault(), this.getClass().getResourceAsStream(
						CHECKED_ICON));
		private final Image UNCHECKED_ICON_IMG = new Image(Display
				.getDefault(), this.getClass().getResourceAsStream(
				UNCHECKED_ICON));

		/** Icons for the display state of a diagnostic instance */
		private static final String CHECKED_ICON = "/icons/checked.gif";
		private static final String UNCHECKED_ICON = "/icons/unchecked.gif";

		/**
		 * Public constructor
		 */
		public DiagnosticLabelProvider() {
			// do nothing here
		}

		@Override
		public void dispose() {
			CHECKED_ICON_IMG.dispose();
			UNCHECKED_ICON_IMG.dispose();
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0) {
				// Every row gets the diagnostic icon in column 0, fetched by key and path through
				// the Activator.
				return Activator.getImage(
						"PROCESS_DIAGNOSTICS_EDITOR_CONTEXT", "/icons/diagnostic.png");
			}

			// If we Display if it is checked or not then do:
			else if (columnIndex == 1
					&& element instanceof DiagnosticTreeInstanceWrapper) {
				boolean display = true;
				return display ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;

			} else {
				return null;
			}
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			DiagnosticItem diagItem = null;
			if (element instanceof DiagnosticItem) {
				diagItem = (DiagnosticItem) element;
				switch (columnIndex) {
				case 0:
					return diagItem.getName();
				case 1:
					return null;
				default:
					return "";
				}
			} else if (element instanceof DiagnosticTreeInstanceWrapper) {
				DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) element;
				// An instance row shows its wrapper's logical address, formatted as an instance
				// path against its parent diagnostic.
				diagItem = instance.getParentDiagnosticItem();
				switch (columnIndex) {
				case 0:
					return DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat((DiagnosticItem) diagItem, ILinkResolver.DisplayFormat.INSTANCE_PATH, instance.getLogicalAddress());
				default:
					return "";
				}

			} else {

				// Any other element gets empty text in every column.
				return "";
			}

		}

	}

	/**
	 * Create the controls
	 * 
	 * @param parent
	 *            the parent
	 * @param tabbedPropertySheetPage
	 *            the page
	 */
	@Override
	public void createControls(Composite parent,
			final TabbedPropertySheetPage tabbedPropertySheetPage) {

		parent.setLayout(GridLayoutFactory.swtDefaults().create());
		Composite comp = new Composite(parent, parent.getStyle());

		comp.setBackground(parent.getBackground());
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		comp.setLayout(layout);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		// widthHint sets a preferred width of 460 pixels, while both grab flags let the composite
		// take any extra space in the parent.
		data.widthHint = 460;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		comp.setLayoutData(data);

		_diagTree = new Tree(comp, SWT.MULTI | SWT.BORDER
				| SWT.FULL_SELECTION);
		_diagnosticColumn = new TreeColumn(_diagTree, SWT.LEFT);
		_diagnosticColumn.setAlignment(SWT.LEFT);
		_diagnosticColumn.setText(PASmultiMessages.DiagnosticSection_diagnostic);
		_diagnosticColumn.setWidth(50);

		_diagTree.setHeaderVisible(true);
		_diagTree.setLinesVisible(true);

		_diagTree.addTreeListener(new PilzLookAndFeelTreeListener());
		// Replaces the GridLayout set on comp above with a TreeColumnLayout. It must run after the
		// column is created, because it reads column 0.
		setupTableColumnLayout(comp);

		_viewer = new DiagnosticTreeViewer(_diagTree);

		_diagTree.clearAll(true);
		
		// The content provider is installed before any setInput call, so its inputChanged sees
		// every later input.
		_viewer.setContentProvider(new DiagnosticsContentProvider());
		_viewer.setLabelProvider(new DiagnosticLabelProvider());

		DiagnosticsEditingSupport modifier = new DiagnosticsEditingSupport(_viewer);
		_viewer.setCellModifier(modifier);

		CellEditor[] diagTreeCellEditors = new CellEditor[2];
		diagTreeCellEditors[0] = null;
		diagTreeCellEditors[1] = new CheckboxCellEditor(_diagTree);

		_viewer.setCellEditors(diagTreeCellEditors);

		// These names are the properties that canModify searches. The second entry, at index 1, is
		// the display column.
		_viewer.setColumnProperties(new String[] {
				PASmultiMessages.DiagnosticSection_diagnostic,
				PASmultiMessages.DiagnosticSection_display
				});
		
		_viewer.addTreeListener(new ITreeViewerListener() {

			@Override
			public void treeExpanded(TreeExpansionEvent event) {

				// Redraws the section's parent composite after a row expands.
				parent.redraw();
			}

			@Override
			public void treeCollapsed(TreeExpansionEvent event) {
			}

		});

		_viewer.refresh();

	}

	public void onCheckBoxSelection(Object srcWidget) {

	}
	
	void addListeners() {
		
		// Refreshes first, then sets the adapter's target. For a TBlockInstance, the target is its
		// abstract block rather than the instance itself.
		this._viewer.refresh();
		if (_selectedBlock != null) {
			if (_selectedBlock instanceof ComponentBlockType) {
				listener.setTarget((ComponentBlockType) _selectedBlock);
			} else if (_selectedBlock instanceof TBlockInstance) {
				listener.setTarget(((TBlockInstance) _selectedBlock).getAbstractBlock());
			}
			// This is a separate if, not part of the chain above, so an AbstractBlock selection is
			// handled here.
			if (_selectedBlock instanceof AbstractBlock) {
				listener.setTarget((AbstractBlock) _selectedBlock);
			}
		}
	}

	void removeListeners() {
		// Chooses the same target as addListeners, so it detaches from the same object, provided
		// _selectedBlock has not changed since.
		if (_selectedBlock != null) {
			if (_selectedBlock instanceof ComponentBlockType) {
				listener.unsetTarget((ComponentBlockType) _selectedBlock);
			} else if (_selectedBlock instanceof TBlockInstance) {
				listener.unsetTarget(((TBlockInstance) _selectedBlock).getAbstractBlock());
			} else if (_selectedBlock instanceof AbstractBlock) {
				listener.unsetTarget((AbstractBlock) _selectedBlock);
			} else if(_selectedBlock instanceof AbstractBlock) {
				listener.unsetTarget((AbstractBlock) _selectedBlock);
			}
		}
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// If the selected block is open in a diagram editor, its edit part is relaid out before
		// the viewer input changes.
		AbstractBlockEditPart editPart = getEditPartforSelection(selection);
		if (editPart != null) {
			PropertyUtils.reLayout(editPart);
		}
		Object o = null;
		super.setInput(part, selection);
		// TreeSelection is an IStructuredSelection, so both branches take the first element. A
		// selection of any other type fails the cast.
		if (selection instanceof TreeSelection) {
			o = ((TreeSelection)selection).getFirstElement();
		} else
			o = ((IStructuredSelection) selection).getFirstElement();
		if (o instanceof ComponentBlockType) {
			o = (ComponentBlockType) o;
		}
		// Setting the viewer input calls the content provider's inputChanged, which updates
		// _selectedBlock and the cached instance path before the refresh.
		_viewer.setInput(o);
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(this._diagTree);
		this._viewer.refresh();
	
	}

	/**
	 * Finds the edit part of the selected block in its open diagram editor.
	 */
	private AbstractBlockEditPart getEditPartforSelection(ISelection selection) {
		
		AbstractBlockEditPart editPart = null;		
		
		// The cast requires an IStructuredSelection.
		Object input = ((IStructuredSelection) selection).getFirstElement();

		// A block instance is resolved to its abstract block, so the edit part is found by that
		// block's id.
		if (input instanceof TBlockInstance)
			input = ((TBlockInstance) input).getAbstractBlock();

		if (input instanceof AbstractBlock) {
			AbstractBlock element = (AbstractBlock) input;
			if (element != null) {
				// The block's parent is cast to Page. When no diagram editor shows that page, the
				// method returns null.
				Page page = (Page) element.getParent();
				PmultiDiagramEditor editor = PmultiGUIUtil
						.getOpenEditorWithGivenPage(page);
				if (editor == null) {
					editPart = null;
				} else {
					editPart = PropertyUtils.getEditPart(editor, element.getId());
				}
			}
		} else {
			// A selection that already is a block edit part is returned as it is; any other input
			// yields null.
			if (input instanceof AbstractBlockEditPart)
				editPart = ((AbstractBlockEditPart) input);
		}
		
		return editPart;
	}

	public void aboutToBeHidden() {
		removeListeners();

	}

	@Override
	public void aboutToBeShown() {
		// A page edit part stays as it is.
		if (_selectedBlock instanceof PageEditPart) {
			_selectedBlock = (PageEditPart) _selectedBlock;
		} else if (_selectedBlock instanceof EditPart) {
			// Any other edit part is replaced by its notation node's element, cast to
			// AbstractBlock, before addListeners picks the adapter target.
			_selectedBlock = (AbstractBlock) ((Node) ((EditPart) _selectedBlock).getModel()).getElement(); 
		}
		addListeners();
	}

	/**
	 * Returning true asks the tabbed property page to give this section the remaining vertical
	 * space.
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	private void setupTableColumnLayout(Composite comp) {

		TreeColumnLayout tableColLayout = new TreeColumnLayout();
		comp.setLayout(tableColLayout);
		// The tree has one column, so its weight of 1000 out of a total of 1000 gives it the full
		// width.
		tableColLayout.setColumnData(this._diagTree.getColumn(0),
				new ColumnWeightData(1000));
	}
	
	public void refresh() {
			
		// Refreshes only the viewer; the input and the adapter target stay unchanged.
		this._viewer.refresh();
	}

}
