package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.gui.palette.filter.PaletteWithFilterEditPartFactory;
import com.dravera.pas.platform.gui.palette.filter.PaletteWithFilterViewerFactory;
import com.dravera.pas.platform.linedrawing.RouteEventLog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.clipboard.PmultiCopyAction;
import com.dravera.pas.pmulti.diagram.custom.clipboard.PmultiCutAction;
import com.dravera.pas.pmulti.diagram.custom.clipboard.PmultiPasteAction;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.PmultiDeleteAction;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.navigation.NavigationBar;
import com.dravera.pas.pmulti.diagram.custom.gui.navigation.NavigationBarItem;
import com.dravera.pas.pmulti.diagram.custom.gui.navigation.NavigationBarRenderer;
import com.dravera.pas.pmulti.diagram.custom.page.PmultiOutlinePage;
import com.dravera.pas.pmulti.diagram.custom.page.actions.TypeInstDropDownAction;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.custom.ui.actions.PmultiSelectAllAction;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.IProjectNodeDeleteListener;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.IBlockInterfaceInstanceFinder;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.OpenPfPageAction;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.utils.RowColumnRulerUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.CompoundBlockItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.provider.TBlockInstanceLabelProvider;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.UndoContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.DelegatingLayout;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.RangeModel;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.AbstractEditPartViewer;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.rulers.RulerComposite;
import org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.PluginTransfer;
import org.eclipse.ui.part.ShowInContext;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PmultiDiagramEditor extends AbstractPmultiDiagramEditor
		implements IGotoMarker, IProjectNodeDeleteListener, ITabbedPropertySheetPageContributor, IBlockInterfaceInstanceFinder, IContextHelpProvider {

	private static Image PROTOTYPE = null;

	protected String getContextID() {
		return CONTEXT_ID;
	}

	/**
	 * @{inheritDoc}
	 * @see com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor#createPaletteRoot(org.eclipse.gef.palette.PaletteRoot)
	 */
	@Override
	protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
		if (existingPaletteRoot == null) {
			PaletteRoot root = super.createPaletteRoot(existingPaletteRoot);
			PmultiPaletteFactory pmultiFactory = new PmultiPaletteFactory();
			pmultiFactory.fillPalette(root);
			return root;
		}
		return existingPaletteRoot;
	}
	
	public static final String ID = "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID";
	private static final String CONTEXT_ID = "com.dravera.pas.pmulti.diagram.ui.diagramContext"; //$NON-NLS-1$

	/**
	 * Layer for the watermark image. Used to display prototype warning.
	 * 
	 */
	public static final Object WATERMARK_LAYER = "WatermarkLayer";
	
	/**
	 * Layer to display interface names.
	 * 
	 */
	public static final Object INTERFACE_NAMES_LAYER = "InterfaceNamesLayer";
	
	/**
	 * Layer to display interface negation figures.
	 * 
	 */
	public static final Object NEGATION_FIGURES_LAYER = "NegationFiguresLayer";
	
	public static final Object ANNOTATION_FIGURES_LAYER = "AnnotationFiguresLayer"; //$NON-NLS-1$


	public static final Object ANNOTATION_CONNECTION_LAYER = "AnnotationConnectionLayer";

	/**
	 * Context sensitive help id for the component
	 */
	private static final String CONTEXT_SENSITIVE_HELP_ID_COMPONENT = "component"; //$NON-NLS-1$


	public PmultiDiagramEditor() {
		super(true);
	}

	private IUndoContext _multiUndoContext = null;
	
	private IAction _copyAction;
	private IAction _cutAction;
	private IAction _pasteAction;
	private IAction _deleteAction;
	private final List<AbstractBlock> _addedBlocks = new ArrayList<AbstractBlock>();
	private final List<AbstractBlock> _deletedBlocks = new ArrayList<AbstractBlock>();

	private FilterInterfacePointsAction.FilterInterfacePointsType filterInterfacePointsType = FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER;


	private boolean shouldUpdateComponentStack;
	private Set<PBaseObject> componentsToUpdateStack;
	private PmultiOutlinePage overviewOutlinePage;
	private int horizontalBarIncrement = 0;

	/**
	 * @{inheritDoc}
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		_navigableEditor = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		_navigableEditor.setLayout(layout);
		this.navigationBar = new NavigationBar(_navigableEditor, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		data.heightHint = 24;
		data.horizontalSpan = 2;
		this.navigationBar.setLayoutData(data);
		this.navigationBar.addSelectionListener(new SelectionListener() {

			private void showMenu(final int x, final int y) {
				final Page currPage = getPage();
				final TBlockInstance currInstance = getPageEditPart().getTypeOrInstanceReferredTBlock();
				ComponentBlockType cbt = currPage.getCbType();
				final List<TBlockInstance> blockList = new ArrayList<TBlockInstance>();

				IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(currPage);
				Iterator iterator = cbt.getComponentBlocks().iterator();
				while (iterator.hasNext()) {
					CompoundBlock cb = (CompoundBlock) iterator.next();
					blockList.addAll(MultiInstanceController.getInstance(pasProj).findAbstractBlockInstances(cb));
				}

				final PmultiDiagramEditor editor = PmultiDiagramEditor.this;
				MenuManager popUpMenu = new MenuManager();
				Menu menu = popUpMenu.createContextMenu(Display.getCurrent()
						.getActiveShell());

				popUpMenu.addMenuListener(new IMenuListener() {

					public void menuAboutToShow(IMenuManager manager) {
							for (TBlockInstance instBlock : blockList) {
								IAction action = new TypeInstDropDownAction(instBlock
										.getLink(), instBlock
										.getInstancePathAsString(), editor);
								action.setChecked(instBlock == currInstance);
								manager.add(action);
							}
						
					}
				});
				menu.setLocation(x, y);
				menu.setVisible(true);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			  	NavigationBarItem item = (NavigationBarItem) e.item;
					if (item.isRight() && item.getIndex() == 1) {
						Rectangle bounds = navigationBar.getItemInteractionBounds(item);
						Point location = navigationBar.toDisplay(bounds.x, bounds.y);
						if (bounds != null) {
							showMenu(location.x, location.y + bounds.height);
						}
					}

			}

			public void widgetSelected(SelectionEvent e) {
				 NavigationBarItem item = (NavigationBarItem) e.item;
					if (item.isRight() && item.getIndex() == 1
							&& item.isSimpleDropDown()) {
						Rectangle bounds = navigationBar.getItemInteractionBounds(item);
						Point location = navigationBar.toDisplay(bounds.x, bounds.y);
						if (bounds != null) {
							showMenu(location.x, location.y + bounds.height);
						}
					}
					if (item.isRight() && item.getIndex() == 2) {
						ComponentBlockType cbt = getPage().getCbType();
						new TypeInstDropDownAction(cbt.getLink(),
								cbt.getName(), PmultiDiagramEditor.this).run();
					} else if (item.getImage() == NavigationBarRenderer.OPEN_ONLINE_EDITOR) {
						PageEditPart pep = getPageEditPart();
						new OpenPfPageAction().run(getPage().getPageDefinition(), pep
								.getTypeOrInstanceReferredTBlock());
					}
			}

		});

		// Put in row and column pixel counters to reflect the grid rules
		_colComp = new Composite(_navigableEditor, SWT.NONE);
		GridData colRulerBarData = new GridData(SWT.FILL, SWT.TOP, true,
				false);
		colRulerBarData.heightHint = RowColumnRulerUtils.COLUMN_RULER_HEIGHT;
		colRulerBarData.horizontalSpan = 2;
		_colComp.setLayoutData(colRulerBarData);
		_colComp.setBackground(ColorConstants.gray); // Can't draw preferenced colour because we don't have access to the viewer yet :(

		_rowComp = new Composite(_navigableEditor, SWT.NONE);
		GridData rowRulerBarData = new GridData(SWT.LEFT, SWT.FILL,
				false, true);
		rowRulerBarData.widthHint = RowColumnRulerUtils.ROW_RULER_WIDTH;
		rowRulerBarData.horizontalSpan = 1;
		_rowComp.setLayoutData(rowRulerBarData);
		_rowComp.setBackground(ColorConstants.gray); // Can't draw preferenced colour because we don't have access to the viewer yet :(

		_colComp.addPaintListener(new PaintListener() {
			public void paintControl(final PaintEvent e) {
				RowColumnRulerUtils.createRuler(getDiagramGraphicalViewer(), e.gc, false);
			}
		});

		_rowComp.addPaintListener(new PaintListener() {
			public void paintControl(final PaintEvent e) {
				RowColumnRulerUtils.createRuler(getDiagramGraphicalViewer(), e.gc, true);
			}
		});

		Composite editor = new Composite(_navigableEditor, SWT.NONE);
		editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		editor.setLayout(new FillLayout());

		super.createPartControl(editor);
	}

	public void redrawRulers() {
		final boolean flag = RowColumnRulerUtils.isShowRowAndColNumbers();
		_colComp.setVisible(flag);
		_rowComp.setVisible(flag);
		int colValue = 0;
		int rowValue = 0;
		if (flag) {
			colValue = RowColumnRulerUtils.COLUMN_RULER_HEIGHT;
			rowValue = RowColumnRulerUtils.ROW_RULER_WIDTH;
		}
		if (_colComp.getLayoutData() != null) {
			GridData data = (GridData) _colComp.getLayoutData();
			data.heightHint = colValue;
		}
		if (_rowComp.getLayoutData() != null) {
			GridData data = (GridData) _rowComp.getLayoutData();
			data.widthHint = rowValue;
		}
		_navigableEditor.layout(true);
	}

	public void displayRoutingMessage() {
		final RouteEventLog result = getPageEditPart().getRouteEventLog();
		if (result != null) {
			if (result.hasEvents()) {
				final String pageTitle = getPage().getName();
				final String message = createRoutingMessage(result, pageTitle);
				if (!message.equals("")) {
					PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), message);
				}
			}
		}
	}


	public String createRoutingMessage(final RouteEventLog result, final String pageTitle) {
		String message = "";
		if (result.hasEventOccurred(RouteEventLog.RouteEvent.HORIZONTAL_GLOBAL_ROUTING_FAILED) && result.hasEventOccurred(RouteEventLog.RouteEvent.VERTICAL_DETAILED_ROUTING_CONGESTED)) {
			message = NLS.bind(PASmultiMessages.WIRING_Workspace_does_not_contain_enough_rows_and_columns, new Object[] {pageTitle});
		} else if (result.hasEventOccurred(RouteEventLog.RouteEvent.VERTICAL_DETAILED_ROUTING_CONGESTED)) {
			message = NLS.bind(PASmultiMessages.WIRING_Workspace_does_not_contain_enough_columns, new Object[] {pageTitle});
		} else if (result.hasEventOccurred(RouteEventLog.RouteEvent.HORIZONTAL_GLOBAL_ROUTING_FAILED)) {
			message = NLS.bind(PASmultiMessages.WIRING_Workspace_does_not_contain_enough_rows, new Object[] {pageTitle});
		}
		return message;
	}
	
	protected PaletteViewerProvider createPaletteViewerProvider() {
		PaletteViewerProvider createPaletteViewerProvider = getPaletteProvider();
		return createPaletteViewerProvider;
	}

	public void doSetInput(IEditorInput input, boolean releaseEditorContents)
			throws CoreException {
		// editorTed must be set before createEditingDomain is called,
		// otherwise a new editing domain is created instead
		IFile file = (IFile) input.getAdapter(IFile.class);

		if (file != null) {

			editorTed = MultiModelUtils
					.getTransactionalEditingDomain(PlatformLogicPlugin
							.getProjectManager().getPasProjectForIResource(file)
							.getModel());
		}
		super.doSetInput(input, releaseEditorContents);
	}

	
	protected TransactionalEditingDomain createEditingDomain() {
		if(editorTed!=null){
			return editorTed;
		}
		return super.createEditingDomain();
	}


	protected PreferencesHint getPreferencesHint() {
		return PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
	}

	/**
	 * @see org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor#getContributorId()
	 */
	public String getContributorId() {
		return "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor#getDocumentProvider(org.eclipse.ui.IEditorInput)
	 */
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		if (input instanceof IFileEditorInput
				|| input instanceof URIEditorInput) {
			return PmultiDiagramEditorPlugin.getInstance().getDocumentProvider();
		}
		return super.getDocumentProvider(input);
	}

	public TransactionalEditingDomain getEditingDomain() {
		IDocument document = this.getEditorInput() != null ? this
				.getDocumentProvider().getDocument(this.getEditorInput())
				: null;

		if (document instanceof IDiagramDocument) {
			return ((IDiagramDocument) document).getEditingDomain();
		}
		return super.getEditingDomain();
	}

	protected void setDocumentProvider(IEditorInput input) {
		if (input instanceof IFileEditorInput
				|| input instanceof URIEditorInput) {
			setDocumentProvider(PmultiDiagramEditorPlugin.getInstance()
					.getDocumentProvider());
		} else {
			super.setDocumentProvider(input);
		}
	}

	/**
	 * @see org.eclipse.ui.ide.IGotoMarker#gotoMarker(org.eclipse.core.resources.IMarker)
	 */
	public void gotoMarker(IMarker marker) {
		MarkerNavigationService.getInstance().gotoMarker(this, marker);
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	public void doSaveAs() {
		performSaveAs(new NullProgressMonitor());
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor#performSaveAs(IProgressMonitor)
	 */
	protected void performSaveAs(IProgressMonitor progressMonitor) {
		super.performSaveAs(progressMonitor);
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor#getShowInContext()
	 */
	public ShowInContext getShowInContext() {
		return new ShowInContext(getEditorInput(), getGraphicalViewer()
				.getSelection());
	}

	private TabbedPropertySheetPage _propertySheetPage;
	private FreeformLayer interfaceNamesLayer;
	private IPartListener2 _partListener = null;

	/**
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class type) {
		if (type == IPropertySheetPage.class) {
			_propertySheetPage = new TabbedPropertySheetPage(this);
			return _propertySheetPage;
		} else if (type == IPropertySheetPage.class) {
			_propertySheetPage = new TabbedPropertySheetPage(this);
			return _propertySheetPage;
		} else if (type == IContentOutlinePage.class) {
			return getOverviewOutlinePage();
		} else {
			return super.getAdapter(type);
		}
	}

	protected PmultiOutlinePage getOverviewOutlinePage() {
		if (overviewOutlinePage == null && getGraphicalViewer() != null) {
			RootEditPart rootEditPart = getGraphicalViewer().getRootEditPart();
			if (rootEditPart instanceof ScalableFreeformRootEditPart) {
				overviewOutlinePage = new PmultiOutlinePage(
						(ScalableFreeformRootEditPart) rootEditPart);
			}
		}
		return overviewOutlinePage;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor#configureGraphicalViewer()
	 */
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		DiagramEditorContextMenuProvider provider = new DiagramEditorContextMenuProvider(
				this, getDiagramGraphicalViewer());
		getDiagramGraphicalViewer().setContextMenu(provider);
		getSite().registerContextMenu(
				"org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu",
				provider, getDiagramGraphicalViewer());

		// add to a layer for external node labels
		final DiagramRootEditPart root = (DiagramRootEditPart) getDiagramGraphicalViewer()
				.getRootEditPart();
		LayeredPane printableLayers = (LayeredPane) root
				.getLayer(LayerConstants.PRINTABLE_LAYERS);
		FreeformLayer extLabelsLayer = new FreeformLayer();
		extLabelsLayer.setLayoutManager(new DelegatingLayout());
		printableLayers.addLayerAfter(extLabelsLayer,
				"External Node Labels",
				LayerConstants.PRIMARY_LAYER);

		// Create a layer for feedback that is scalable
		LayeredPane scalableLayers = (LayeredPane) root
		.getLayer(LayerConstants.SCALABLE_LAYERS);
		FreeformLayer scaledFeedbackLayer = new FreeformLayer();
		scaledFeedbackLayer.setEnabled(false);
		scalableLayers.addLayerAfter(scaledFeedbackLayer,
				LayerConstants.SCALED_FEEDBACK_LAYER,
				"Decoration Unprintable Layer");

		if (root.getLayer(LayerConstants.HANDLE_LAYER) == null)
			printableLayers.add(new FreeformLayer(),
					LayerConstants.HANDLE_LAYER);
		if (root.getLayer(LayerConstants.CONNECTION_LAYER) == null)
			printableLayers.add(new ConnectionLayer(),
					LayerConstants.CONNECTION_LAYER);
		if (root.getLayer(LayerConstants.FEEDBACK_LAYER) == null)
			printableLayers.add(new FeedbackLayer(),
					LayerConstants.FEEDBACK_LAYER);

		setUpSelectionMenus();

        // Refresh the root edit part whenever the page is scrolled horizontally
        getDiagramGraphicalViewer().getControl().addPaintListener(new PaintListener() {
            public void paintControl(final PaintEvent e) {
                final FigureCanvas canvas = (FigureCanvas) e.widget;
                final ScrollBar hb = canvas.getHorizontalBar();
                if (hb != null && horizontalBarIncrement != hb.getSelection()) {
                    horizontalBarIncrement = hb.getSelection();
                    root.refresh();

                }
            }
        });

		registerPmultiSelectAllAction();

		getViewer().addSelectionChangedListener(new BlockSelectionListener());
		final IPreferenceStore preferenceStore = ((DiagramGraphicalViewer)getViewer()).getWorkspaceViewerPreferenceStore();
		preferenceStore.setValue("rulergrid.snaptogrid", false); //turn off snap to grid

		final PageBreaksLayer pbl = new PageBreaksLayer(this);
		pbl.setSize(20, 20);
		printableLayers.addLayerBefore(pbl, "Page Breaks Layer", LayerConstants.PRIMARY_LAYER);

		_mpl = new MousePositionLayer();
		Control control = getDiagramGraphicalViewer().getControl();
		if(control instanceof FigureCanvas){
			_mpl.setSize(printableLayers.getBounds().getSize());
		}
		printableLayers.addLayerBefore(_mpl, "MousePositionLayer", LayerConstants.PRIMARY_LAYER);
		
		_mpl.setVisible(false);

		IFigure watermark = root.getLayer(WATERMARK_LAYER);

		if (watermark != null) {
			// Draw underlying "Prototype" image into watermark layer
			if (PROTOTYPE == null) {
				PROTOTYPE = PmultiDiagramEditorPlugin.getInstance()
						.getBundledImage("/icons/lnf/proto.png"); //$NON-NLS-1$
			}

			Rectangle bounds = PROTOTYPE.getBounds();

			ImageFigure prototypeFigure = new ImageFigure(PROTOTYPE);
			prototypeFigure.setBounds(new org.eclipse.draw2d.geometry.Rectangle(
					150, 30, bounds.width, bounds.height));

			watermark.add(prototypeFigure);
		}
		
		/* Layer on top of figures to add interface names in */
		interfaceNamesLayer = (FreeformLayer) root
				.getLayer(PmultiDiagramEditor.INTERFACE_NAMES_LAYER);
		addKeyShortCuts(getDiagramGraphicalViewer());
		if(control instanceof FigureCanvas){
			final RangeModel hRangeModel = ((FigureCanvas)control).getViewport().getHorizontalRangeModel();
			if(hRangeModel!=null){
				hRangeModel.addPropertyChangeListener(new PropertyChangeListener(){

					public void propertyChange(PropertyChangeEvent arg0) {
						refreshRulers(true, false);

					}
					
				});
			}
			final RangeModel vRangeModel = ((FigureCanvas)control).getViewport().getVerticalRangeModel();
			if(vRangeModel!=null){
				vRangeModel.addPropertyChangeListener(new PropertyChangeListener(){

					public void propertyChange(PropertyChangeEvent arg0) {
						refreshRulers(false, true);

					}
					
				});
			}
		}

	}

	public void refreshRulers() {
		refreshRulers(true, true);
	}

	public void refreshPalette() {
		getEditDomain().setPaletteRoot(createPaletteRoot(null));
	}

	private void refreshRulers(boolean col, boolean row) {
		if (RowColumnRulerUtils.isShowRowAndColNumbers()) {
			if (col) {
				_colComp.redraw();
			}
			if (row) {
				_rowComp.redraw();
			}
		}
	}

	private void addKeyShortCuts(GraphicalViewer viewer) {
		KeyHandler keyHandler = new PmultiEditorKeyHandler(viewer);
		viewer.setKeyHandler(keyHandler);
	}

	public void setUpSelectionMenus() {
		// Copy
		if (_copyAction == null) {
			_copyAction = new PmultiCopyAction(this);
		}
		getActionRegistry().registerAction(_copyAction);
		getSelectionActions().add(_copyAction.getId());

		getEditorSite().getActionBars().setGlobalActionHandler(
				ActionFactory.COPY.getId(), _copyAction);

		// Cut
		if (_cutAction == null) {
			_cutAction = new PmultiCutAction(this);
		}
		getActionRegistry().registerAction(_cutAction);
		getSelectionActions().add(_cutAction.getId());
		getEditorSite().getActionBars().setGlobalActionHandler(
				ActionFactory.CUT.getId(), _cutAction);

		// Paste
		if (_pasteAction == null) {
			_pasteAction = new PmultiPasteAction(this);
		}
		getActionRegistry().registerAction(_pasteAction);
		getSelectionActions().add(_pasteAction.getId());
		getEditorSite().getActionBars().setGlobalActionHandler(
				ActionFactory.PASTE.getId(), _pasteAction);

		// delete
		if (_deleteAction == null) {
			_deleteAction = new PmultiDeleteAction(this);
		}
		getActionRegistry().registerAction(_deleteAction);
		getSelectionActions().add(_deleteAction.getId());
		getEditorSite().getActionBars().setGlobalActionHandler(
				ActionFactory.DELETE.getId(), _deleteAction);

		getEditorSite().getActionBars().updateActionBars();
	}

	private void removeActions() {
		if (_deleteAction != null) {
			getActionRegistry().removeAction(_deleteAction);
			getSelectionActions().remove(_deleteAction.getId());
			getEditorSite().getActionBars().clearGlobalActionHandlers();
			_deleteAction = null;
		}

		if (_pasteAction != null) {
			getActionRegistry().removeAction(_pasteAction);
			getSelectionActions().remove(_pasteAction.getId());
			getEditorSite().getActionBars().clearGlobalActionHandlers();
			_pasteAction = null;
		}

		if (_cutAction != null) {
			getActionRegistry().removeAction(_cutAction);
			getSelectionActions().remove(_cutAction.getId());
			getEditorSite().getActionBars().clearGlobalActionHandlers();
			_cutAction = null;
		}

		if (_copyAction != null) {
			getActionRegistry().removeAction(_copyAction);
			getSelectionActions().remove(_copyAction.getId());
			getEditorSite().getActionBars().clearGlobalActionHandlers();
			_copyAction = null;
		}
	}

	/**
	 * Registers the Pmulti select all action as the global select all
	 * handler.
	 * 
	 */
	private void registerPmultiSelectAllAction() {
		// Register our select all action
		final IAction selectAllAction = new PmultiSelectAllAction(this);
		getActionRegistry().registerAction(selectAllAction);
		getEditorSite().getActionBars().setGlobalActionHandler(
				ActionFactory.SELECT_ALL.getId(), selectAllAction);
	}

	@Override
	protected void initializeGraphicalViewerContents() {
        getDiagramGraphicalViewer().getContents();
		super.initializeGraphicalViewerContents();

		PageEditPart pageEditPart = getPageEditPart();
		pageEditPart.setState(PageEditPart.State.ONSCREEN);

		Page currPage = pageEditPart.getPage();
		ZoomManager zoomManager = getZoomManager();
		zoomManager.setUIMultiplier(1.0);
		zoomManager.setZoomLevels(PagePreferences.ZOOM_LEVELS);
		double currZoom = currPage.getZoom();
		if (zoomManager.getZoom() != currZoom) {
			zoomManager.setZoom(currZoom);
		}

		// Remove the default delete key shortcuts
		KeyStroke delKey = KeyStroke.getPressed('\u007F', 127, 0);
		KeyStroke ctrldelKey = KeyStroke.getPressed('\u0004', 100, SWT.CTRL);
		super.getKeyHandler().remove(ctrldelKey);
		super.getKeyHandler().remove(delKey);
		// Replace delete key with our own delete action
		super.getKeyHandler().put(delKey, _deleteAction);
		PmultiGUIUtil.refreshAnnotation(pageEditPart);
	}

	@Override
	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		getDiagramGraphicalViewer().addDropTargetListener(new DiagramDnDListener(
				this, this.getGraphicalViewer(), PluginTransfer.getInstance()));
		if (_partListener == null) {
			_partListener = new IPartListener2() {
	
				public void partActivated(IWorkbenchPartReference partRef) {
					if (partRef.getTitle().equals(getTitle())) {
						_hasFocus = true;
					} else {
						_hasFocus = false;
					}
	
					refreshTypeInstanceLayer();
					
					// The palette viewer may not exist
					if (partRef.getTitle().equals(getTitle()) && getEditDomain().getPaletteViewer() != null) {
						FavouritesUtil.refreshFavouriteEntries(getEditDomain().getPaletteViewer());
					}
					
					/* Turn off favourites customise functionality */
					if (getEditDomain().getPaletteViewer() != null && getEditDomain().getPaletteViewer().getCustomizer() != null) {
						getEditDomain().getPaletteViewer().setCustomizer(null);
					}
				}
	
				public void partBroughtToTop(IWorkbenchPartReference partRef) {
				}
	
				public void partClosed(IWorkbenchPartReference partRef) {
				}
	
				public void partDeactivated(IWorkbenchPartReference partRef) {
				}
	
				public void partHidden(IWorkbenchPartReference partRef) {
				}
	
				public void partInputChanged(IWorkbenchPartReference partRef) {
				}
	
				public void partOpened(IWorkbenchPartReference partRef) {
				}
	
				public void partVisible(IWorkbenchPartReference partRef) {
				}
			};
			getSite().getPage().addPartListener(_partListener);
		}

		redrawRulers();
	}

	private boolean _hasFocus;

	public void refreshNavigationBar() {
		if (navigationBar != null && !navigationBar.isDisposed()) {
			navigationBar.clear();
			PageEditPart pep = getPageEditPart();
			boolean type = pep.isTypeEditor();
			String title = pep.getPageTitle();
			NavigationBarItem item;
			if (pep.hasExecConnection()) {
				item = new NavigationBarItem(navigationBar, 8);
				String iconPathName = "icons/obj16/diagnostic.png";
				item.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage(iconPathName));
			}
			if (pep.isEditorFiltered()) {
				item = new NavigationBarItem(navigationBar, 8);
				String iconPathName = "icons/obj16/filter_bs.png";
				item.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage(iconPathName));
			}
			item = new NavigationBarItem(navigationBar, 8192);
			item.setText(title);
			if (type) {
				String name = PASmultiMessages.TypeInstances;
				item = new NavigationBarItem(navigationBar, 131080);
				item.setText("");
				item.setEnabled(false);
				item = new NavigationBarItem(navigationBar, 131148);
				item.setText(name);
				navigationBar.setRenderer(new NavigationBarRenderer(navigationBar.getDisplay()));
			} else {
				Page page = getPage();
				ComponentBlockType cbType = null;
				if (page != null) {
					cbType = page.getCbType();
				}
				if (cbType != null) {
					item = new NavigationBarItem(navigationBar, 131080);
					item.setText("");
					item.setEnabled(false);
					item = new NavigationBarItem(navigationBar, 131148);
					// Instances should be listed as a drop down UI like objects
					// in the model browser view
					item.setText(PASmultiMessages.TypeInstances);

					item = new NavigationBarItem(navigationBar, 131080);
					item.setText(PASmultiMessages.Type);
				}
				navigationBar.setRenderer(new NavigationBarRenderer(navigationBar.getDisplay()));
				if (page.getProject().isActive()) {
					itemOpenOnline = new NavigationBarItem(navigationBar, 131080);
					itemOpenOnline.setImage(NavigationBarRenderer.OPEN_ONLINE_EDITOR);
				}

			}
		}
	}

	public void refreshTypeInstanceLayer() {
	 	PmultiGUIUtil.updateTitleImages();
	 	refreshNavigationBar();
	}

	private NavigationBar navigationBar;
	private NavigationBarItem itemOpenOnline;
	private MousePositionLayer _mpl;
	private Composite _navigableEditor;
	private Composite _colComp;
	private Composite _rowComp;
	private TransactionalEditingDomain editorTed;
	private static Map<PageDefinition, IEditorReference> hiddenEditors = new HashMap<PageDefinition, IEditorReference>();

	/**
	 * @see com.dravera.pas.pmulti.diagram.custom.utils.IProjectNodeDeleteListener#update(java.lang.Object)
	 */
	public void update(Object object) {
		IEditorInput input = getEditorInput();
		MultiDiagramEditorInput multiInput = (MultiDiagramEditorInput) input;
		if (input != null && multiInput.getPageDefinition() == object) {
			if (!getPartName().equals(input.getName())) {
				setPartName(input.getName());
				setTitleToolTip(input.getToolTipText());
			}

			if (multiInput.getPageDefinition().eResource() == null) {
				close(false);
			}
			return;
		}

	}

	public void close(final boolean save) {

		if (getSite() != null && getSite().getShell() != null
				&& getSite().getShell().getDisplay() != null) {
			Display display = getSite().getShell().getDisplay();
			display.syncExec(new Runnable() {
				public void run() {
					getSite().getPage().closeEditor(PmultiDiagramEditor.this,
							save);
				}
			});
		}
	}

	public void dispose() {
		if (getDiagram() == null) {
			return;
		}

		Page page = this.getPage();
		boolean dirty = this.isDirty();
		PageDefinition pageDefinition = page.getPageDefinition();
		if (dirty) {
			MultiUtils.cancelPendingExecutionSeqClear();
			PageDefinition pageDef = pageDefinition;

			//Another check that page is still referenced
			if(pageDef.eResource()!=null) {

				Resource pageResource = pageDef.eResource();
				pageResource.unload();
				try {
					AnnotationPropController.getInstance(page.getProject()).clearPageCache(page.getPageDefinition().getLink());
				} catch (AnnotationPropException e) {
					ExceptionLogger.logException(e);
				}
			}
				
			page = getPage();
			TypesController.getInstance(page).dirtyBlocksOnPage(page);
			boolean pageDirtied = false;
			Iterator iterator = page.getFunctionBlocks().iterator();
			while (iterator.hasNext()) {
				AbstractBlock ab = (AbstractBlock) iterator.next();
				if (PageUpdater.updateRowsForBlock(ab, false)) {
					pageDirtied = true;
				}
			}
			if (pageDirtied) {
				MultiModelUtils.savePage(page);
			}
			if (page.getCbType() != null) {
				TypesController.getInstance(page).dirtyBlocks(page.getCbType());
			}
			MultiInstanceController.getInstance(page.getProject()).refreshTree();
			ProjectViewManager.getCommonViewer().refresh();
			MultiModelUtils.sendSaveNotification(pageDef);
			MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			PmultiGUIUtil.refreshMultiEditors();
		} else {
			getGraphicalViewer().deselectAll();
		}
		IEditorInput input = getEditorInput();
		if (input instanceof MultiDiagramEditorInput) {
			MultiDiagramEditorInput mdInput = (MultiDiagramEditorInput) input;
			mdInput.disconnectModelObjects();
		}
		this._addedBlocks.clear();
		this._deletedBlocks.clear();
		this.componentsToUpdateStack = null;

		getSite().getPage().removePartListener(_partListener);
		PageEditPart.removePageEditPart(page);

		removeActions();
		super.dispose();
		freeGraphicalResources();
		if (getGraphicalViewer().getControl() != null && !getGraphicalViewer().getControl().isDisposed()) {
			getGraphicalViewer().getControl().dispose();
		}
		if(pageDefinition != null){
			closePfViewer(pageDefinition);
		}
	}
	
	public void closePfViewer(final PageDefinition pageDefinition){
		IEditorReference ref = PmultiPfDiagramEditor.getHiddenEditor(pageDefinition);
		if(ref != null){
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().showEditor(ref);
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().closeEditor(ref.getEditor(false), false);
			PmultiPfDiagramEditor.removeHiddenEditorReference(pageDefinition);
			
		}
	}
	

	private void freeGraphicalResources() { // dispose list

		// 1.deselect
		getGraphicalViewer().setSelection(null);
		getGraphicalViewer().setFocus(null);

		// 2.remove all visual fragments
		Map map = ((HashMap) getGraphicalViewer().getVisualPartMap());
		Object[] keys = map.keySet().toArray(new Object[0]);
		for (Object key:keys) {
			map.remove(key);
		}

		// 3.dispose the GEF root
		RootEditPart root = getGraphicalViewer().getRootEditPart();
		root = getGraphicalViewer().getRootEditPart();
		root.getChildren().clear();
		root.setContents(null);
		map = ((HashMap) getGraphicalViewer().getEditPartRegistry());
		keys = map.keySet().toArray(new Object[0]);

		for (Object key:keys) {
			map.remove(key);
		}
		// the workbench disposes the editor's widgets before the editor: with its control gone, the
		// viewer has freed its resources itself and makes no new ones
		ResourceManager resources = getGraphicalViewer().getControl() == null ? null : getGraphicalViewer().getResourceManager();
		if (resources != null) {
			resources.dispose();
		}
	}

	public ActionRegistry getActionRegistry() {
		return super.getActionRegistry();
	}

	private class BlockSelectionListener implements ISelectionChangedListener {

		public void selectionChanged(SelectionChangedEvent event) {
			final ISelection sel = event.getSelection();
			if (sel instanceof StructuredSelection) {
				final StructuredSelection structSel = (StructuredSelection) sel;
				final List<EObject> modelSelection = new ArrayList<EObject>();

				for(Iterator iter = structSel.iterator(); iter.hasNext();){
					final Object obj = (Object) iter.next();
					if (obj instanceof AbstractBlockEditPart) {
						AbstractBlockEditPart abep = (AbstractBlockEditPart) obj;
						abep.editPartSelected();
					}
					if (obj instanceof GraphicalEditPart) {
						GraphicalEditPart gep = (GraphicalEditPart) obj;
						modelSelection.add(((View)gep.getModel()).getElement());
					}
				}
			}
		}

	}

	@Override
	protected void createGraphicalViewer(Composite parent) {
		setRulerComposite(new RulerComposite(parent, SWT.NONE));
		GraphicalViewer sGViewer = new PmultiScrollingGraphicalViewer();
        sGViewer.createControl(getRulerComposite());
		setGraphicalViewer(sGViewer);

		hookGraphicalViewer();
		configureGraphicalViewer();
		initializeGraphicalViewer();
		getRulerComposite().setGraphicalViewer(
				(ScrollingGraphicalViewer) getGraphicalViewer());

		PageEditPart pEdit = (PageEditPart) getGraphicalViewer()
				.getRootEditPart().getContents();

		pEdit.forceInitialRouting();
	}

	/*
	 * Returns the semantic resource of the page, or null if there is no
	 * diagram or the page is not contained yet
	 */
	protected Resource getResource() {
		Diagram d = getDiagram();
		if (d == null) {
			return null;
		}
		Page co = (Page) d.getElement();
		
		//check for new diagram
		if (co instanceof Page && co.getPageDefinition().eContainer() == null) {
			return null;
		}
		
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(co);
		URI semanticResourceURI = pasProj.getSrcURI(co.getId() + "." + "semantic");

		Resource res = PlatformTransactionUtils.getWorkspaceEditingDomain().getResourceSet()
				.getResource(semanticResourceURI, false);
		return res;
	}

	/**
	 * @{inheritDoc}
	 * @see org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor#shouldAddUndoContext(org.eclipse.core.commands.operations.IUndoableOperation)
	 */
	@Override
	protected boolean shouldAddUndoContext(IUndoableOperation operation) {
		Resource res = getResource();
		if (res == null) {
			return false;
		}
		if (getEditingDomain() != null) {
			Set<?> affectedResources = ResourceUndoContext.getAffectedResources(operation);
			if (affectedResources.contains(res)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected IUndoContext getUndoContext() {
		if (_multiUndoContext == null) {
			_multiUndoContext = new MultiUndoContext();
		}
		return _multiUndoContext;
	}	

	public class MultiUndoContext extends UndoContext {
		
		public MultiUndoContext() {
			super();
		}

		@Override
		public String getLabel() {
			return "$MultiContext$"; //$NON-NLS-1$
		}
	}


	public boolean hasFocus() {
		return _hasFocus;
	}

	/**
	 * @{inheritDoc}
	 * @see org.eclipse.gef.ui.parts.GraphicalEditor#setFocus()
	 */
	@Override
	public void setFocus() {
		super.setFocus();
		getPageEditPart().relayout();
		if(!MultiUtils.isChildOfWritableProject(getPage())){
			getViewer().deselectAll();
		} 
		if (shouldUpdateComponentStack) {
			setShouldUpdateComponentStack(false);
		}

		//Refresh the property page in case the user has added a new property since deselection of properties tab
		if (_propertySheetPage != null && !_propertySheetPage.getControl().isDisposed()) {
			_propertySheetPage.labelProviderChanged(null);
		}
	}

	private void doNestedSave(IProgressMonitor progressMonitor) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(getPage());
		PmultiGUIUtil.resetProjectExeOrderLeaveInstanceCache(pasProj);
		MultiUtils.saveExeOrderReset();

		//From the operation history
		clearStack();
		((PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory()).clearStack(getDiagramEditDomain().getDiagramCommandStack().getUndoContext());
		
		super.doSave(progressMonitor);
		this._deletedBlocks.clear();
		this._addedBlocks.clear();
		updateActions(getStackActions());
	}

	public void doSingleSave(IProgressMonitor progressMonitor) {
		//From the operation history
		clearStack();
		((PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory()).clearStack(getDiagramEditDomain().getDiagramCommandStack().getUndoContext());
		
		super.doSave(progressMonitor);
		this._deletedBlocks.clear();
		this._addedBlocks.clear();
		updateActions(getStackActions());
	}

	public void doSave(IProgressMonitor progressMonitor) {
		MultiModelUtils.turnOffComponentValidation();
		doNestedSave(progressMonitor);
		MultiModelUtils.turnOnComponentValidation();
		MultiLiveValidator.getSoleInstance().performLiveValidation(getPage());
		MultiLiveValidator.getSoleInstance().performInstanceValidation(
				PlatformLogicPlugin.getProjectManager().getPasProject(getPage()));

		final Page page = getPage();
		if (page.getCbType() != null) {
			TypesController.getInstance(page).dirtyBlocks(page.getCbType());

			// Update the rows of each component block of the type
			for (AbstractBlock ab : page.getCbType().getComponentBlocks()) {
				PageUpdater.updateRowsForBlock(ab);
			}
		}
		refreshTitleImage();
		PageEditPart pageEditPart = getPageEditPart();
		if (pageEditPart.getRouteEventLog().hasEvents()) {
			displayRoutingMessage();
		}
	}

	public void setShouldUpdateComponentStack(boolean b, AbstractBlock cb) {
		shouldUpdateComponentStack = true;
		if (componentsToUpdateStack == null) {
			componentsToUpdateStack = new HashSet<PBaseObject>();
		}
		componentsToUpdateStack.add(cb);
	}

	public void setShouldUpdateComponentStack(boolean b) {
		shouldUpdateComponentStack = true;
		componentsToUpdateStack.clear();
	}

	public void filterInterfacePoints(final FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
		if (this.filterInterfacePointsType.equals(filterType))
			return;
		this.filterInterfacePointsType = filterType;
		// refresh view
		PmultiGUIUtil.filterInterfacePointsInEditor(getViewer().getEditPartRegistry().values(), filterType);
	}

	public InterfaceCategory interfacePointsFilter() {
		return this.filterInterfacePointsType.getInterfaceCategory();
	}
	
	public FilterInterfacePointsAction.FilterInterfacePointsType getFilterInterfacePointsType() {
		return filterInterfacePointsType;
	}
	
	
	/**
	 * @return The mouse position layer.
	 */
	public MousePositionLayer getMousePositionLayer() {
		return _mpl;
	}
	
	public void refreshMousePositionLayer(){
		LayeredPane printableLayers = (LayeredPane) ((DiagramRootEditPart) getDiagramGraphicalViewer().getRootEditPart())
		.getLayer(LayerConstants.PRINTABLE_LAYERS);
		Control control = getDiagramGraphicalViewer().getControl();
		if(control instanceof FigureCanvas){
			_mpl.setSize(printableLayers.getBounds().getSize());
		}
		_mpl.setVisible(false);
	}
	
	public void blockAdded(AbstractBlock block) {
		_addedBlocks.add(block);
		getDiagramGraphicalViewer().getRootEditPart().refresh();
	}

	public List<AbstractBlock> getAddedBlocks() {
		return _addedBlocks;
	}

	public void blockDeleted(AbstractBlock block) {
		_deletedBlocks.add(block);
		getDiagramGraphicalViewer().getRootEditPart().refresh();
	}

	public List<AbstractBlock> getDeletedBlocks() {
		return _deletedBlocks;
	}
	
	public static PmultiDiagramEditor getCurrent(){
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}

		IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench()
					.getWorkbenchWindows()[0].getActivePage().getActiveEditor();
			if(!(edi instanceof PmultiDiagramEditor)){
				return null;
			}
		
			return (PmultiDiagramEditor) edi;
	}
	
	public static PmultiDiagramEditor getDiagramEditor(final PageDefinition diagram) {
		PmultiDiagramEditor edi = null;
		for (IEditorReference iEditorReference : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences()) {
			try {
				IEditorInput editorInput = iEditorReference.getEditorInput();
					if(editorInput instanceof MultiDiagramEditorInput){
							MultiDiagramEditorInput diagramEditorInput = (MultiDiagramEditorInput) editorInput;
							if(diagram.equals(diagramEditorInput.getPageDefinition())){
		
								IEditorPart edReference = iEditorReference.getEditor(true);
								if(edReference instanceof PmultiDiagramEditor){
									edi = (PmultiDiagramEditor) edReference;
									break;
								}
							}
					}
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
		return edi;
	}
	
	public Image getTitleImage() {
		boolean isActive = true;
		Page page = getPage();
		if(page != null){
			if(!page.isTopPage()){
				isActive = MultiUtils.isChildOfWritableProject(page.getCbType());
			} else 
			{
				isActive = MultiUtils.isChildOfWritableProject(page.getPageDefinition());
			}
		}
		List<Object> images = new ArrayList<Object>(4);
		if (isActive) {
			if (page.getCbType() == null) {
				images.add(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet.gif"));
			} else {
				images.add(new CompoundBlockItemProvider(null).getImage(page.getCbType()));
			}
			boolean instanceError = false;
			TBlockInstance currInstance = getPageEditPart().getTypeOrInstanceReferredTBlock();
			if (currInstance != null) {
				currInstance.updateErrorStatus();
				if (page.isTopPage() && DeploymentUtils.isDeployed(currInstance)) {
					images.add(PmultiEditPlugin.INSTANCE.getImage(TBlockInstanceLabelProvider.DEPLOYED_IMAGE));
				} else if (DeploymentUtils.isDisabled(currInstance)) {
					images.add(PmultiEditPlugin.INSTANCE.getImage(TBlockInstanceLabelProvider.DISABLED_IMAGE));
				}
				instanceError = (currInstance.getCurrentStatus() == TBlockInstance.BlockError.HasError);
			}
			Object protectionOverlayImage = MultiModelUtils.getPageProtectionOverlayImage(page);
			if (protectionOverlayImage != null)
				images.add(protectionOverlayImage);
			
			if (instanceError || MultiMarkerUtils.hasPageErrorMarkers(page)) {
				images.add(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_DEC_FIELD_ERROR"));
			}
		} else {
			images.add(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet_inactive.gif"));
		}
		return ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
	}
	
	public Page getPage(){
		return (Page) getDiagram().getElement();
	}
	
	public void refreshTitleImage(){
		setTitleImage(getTitleImage());
		refreshNavigationBar();
	}
	
	public void clearStack(){
		((PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory()).clearStack(getUndoContext());
	}
	
	
	class FeedbackLayer extends FreeformLayer {
		FeedbackLayer() {
			this.setEnabled(false);
		}
	}

	public void clearFreeFormLayer() {
		interfaceNamesLayer.setVisible(false);
		if (interfaceNamesLayer.getChildren().size() > 0) {
			interfaceNamesLayer.removeAll();
		}
		interfaceNamesLayer.setVisible(true);
	}

	/**
	 * @{inheritDoc}
	 * @see com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.IBlockInterfaceInstanceFinder#findBII(com.dravera.pas.pmulti.pmultiModel.BlockInterface, com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance)
	 */
	public TInterfaceInstance findBII(final BlockInterface blockInterface, final TBlockInstance tParentBlock) {
		if(tParentBlock != null){
			return ComponentUpdater.getInterfaceInstance(blockInterface, tParentBlock);
		}
		return null;
	}
	
	

	public TInterfaceInstance findCachedBII(final BlockInterface pBlockInterface) {
		PageEditPart pEp = this.getPageEditPart();
		return this.findBII(pBlockInterface, pEp.getTypeOrInstanceReferredTBlock());
	}
	

	/**
	 * @{inheritDoc}
	 * @see com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider#getHelpID()
	 */
	public String getHelpID() {
		String helpID = null;
		if (isPaletteInFocus()) {
			helpID = getEditDomain().getPaletteViewer().getActiveTool().getLabel();
		}
		else {
			final IStructuredSelection selection = (IStructuredSelection) 
				getSite().getWorkbenchWindow().getSelectionService().getSelection();
			if (selection.size() == 1 && (selection.getFirstElement() instanceof AbstractBlockEditPart)) {
				AbstractBlockEditPart editPart = (AbstractBlockEditPart) selection.getFirstElement();
				final AbstractBlock block = editPart.getAbstractBlock();
				if (block instanceof CompoundBlock) {
					helpID = CONTEXT_SENSITIVE_HELP_ID_COMPONENT;
				}
				else {
					helpID = block.getBlockTypeName();
				}
			}
		}
		return helpID;
	}

	private boolean isPaletteInFocus() {
		if (getEditDomain().getPaletteViewer() != null && getEditDomain().getPaletteViewer().getControl() != null &&  getEditDomain().getPaletteViewer().getControl().isFocusControl()) {
			return true;
		}
		return false;
	}
	

	protected PaletteViewer constructPaletteViewer() {
		PaletteViewer paletteViewer = PaletteWithFilterViewerFactory.INSTANCE.createPaletteViewerEx();
		// creator necessary only for init populating
		if(paletteViewer instanceof AbstractEditPartViewer) {
			((AbstractEditPartViewer)paletteViewer).setEditPartFactory(new PaletteWithFilterEditPartFactory());
		}
		return paletteViewer;
	}


	private PaletteViewerProvider getPaletteProvider() {
		getEditDomain().setPaletteRoot(createPaletteRoot(null));
		return new PaletteViewerProvider(getEditDomain()) {
		};
	}

	public org.eclipse.draw2d.geometry.Point getCurrentLocation() {
		org.eclipse.draw2d.geometry.Point p = new  org.eclipse.draw2d.geometry.Point(0,0);
		try {
			FigureCanvas c = (FigureCanvas)getDiagramGraphicalViewer().getControl();
			p = c.getViewport().getViewLocation();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return p;
	}
	
	public void setViewLocation(final org.eclipse.draw2d.geometry.Point p) {
		try {
			FigureCanvas c = (FigureCanvas)getDiagramGraphicalViewer().getControl();
			c.getViewport().setViewLocation(p);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	public PageEditPart getPageEditPart() {
		return (PageEditPart) this.getDiagramEditPart();
	}
	
	public static void addHiddenEditorReference(final PageDefinition pageDef, final IEditorReference ref){
		hiddenEditors.put(pageDef, ref);
	}
	
	public static void removeHiddenEditorReference(final PageDefinition pageDef){
		for(PageDefinition pDef:hiddenEditors.keySet()){
			if(pDef.getLink().equals(pageDef.getLink()) && pDef.getProject() == pageDef.getProject()){
				hiddenEditors.remove(pDef);
				break;
			}
		}
	}
	
	public static IEditorReference getHiddenEditor(final PageDefinition pageDef){
		IEditorReference result = null;
		for(PageDefinition pDef:hiddenEditors.keySet()){
			if(pDef.getLink().equals(pageDef.getLink()) && pDef.getProject() == pageDef.getProject()){
				result = hiddenEditors.get(pDef);
			}
		}
		return result;
	}

	public static void clearAllHiddenEditors() {
		hiddenEditors.clear();
	}

}
