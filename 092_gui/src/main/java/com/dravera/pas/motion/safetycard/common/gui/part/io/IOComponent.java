/*
 * Builds the IO-connection editor for a safety card. It places a GEF flyout palette around a
 * scrolling graphical viewer whose contents are the controller's SafetyCard, drawn through a
 * SafetyCardEditPartFactory and a MotionConnectionLayer. addContents creates the shared edit
 * domain and the palette before createGEFView builds the viewer, because the viewer's composite is
 * parented on the palette composite and drag-and-drop reads the palette viewer from the edit
 * domain. On focus gain it refreshes the read-only state, rebuilds the palette drawers if the card
 * firmware version changed, and validates the title area. On focus loss it stops polling. Query
 * helpers read the viewer's selection, its edit-part registry and the placeholder grid blocks,
 * which can be filtered against model locations to keep only unoccupied cells.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.io;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.IOContextMenuProvider;
import com.dravera.pas.motion.safetycard.common.gui.io.IOPlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionNodeEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.SafetyCardEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.SafetyCardEditPartFactory;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.MotionGraphicalViewerKeyHandler;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.MotionConnectionLayer;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PaletteFactory;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PalettePreferences;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.PASmultiTheme;
import com.dravera.pas.motion.safetycard.common.gui.part.components.AOnlineCardComponent;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.part.io.IOController;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The Class IOComponent.
 * This class represents the IO Connections plugin part.
 */
public class IOComponent extends AOnlineCardComponent {

	/**
	 * Receives every viewer selection through the listener added in addSelectionListener, so other
	 * workbench parts see what is selected in the diagram.
	 */
	@Inject
	private ESelectionService selectionService;
	/** The io controller. */
	private final IOController _ioController;

	/** The Palette composite */
	protected FlyoutPaletteComposite _paletteComposite;

	/** The Graphical Viewer */
	private ScrollingGraphicalViewer _viewer;

	/** The safety card editor. */
	private IEditorPart _safetyCardEditor;

	/** The title area. */
	private Composite _titleArea;

	/** The Connection layer */
	private MotionConnectionLayer _connectionLayer;

	/** The Graphical Model Root */
	private ScalableFreeformRootEditPart root;

	/** Theme */
	private ITheme theme;
	
	/** Firmware version of the safety card target system (used to update the palette when it changes) */
	private String _cardFirmwareVersion;
	
	/**
	 * Created in addContents and shared by the palette viewer provider and the graphical viewer;
	 * updatePaletteViewer reads the palette viewer from it, so it relies on addContents having
	 * run.
	 */
	private EditDomain _editDomain;
	/**
	 * Instantiates a new IO component.
	 *
	 * @param controller the io controller
	 */
	public IOComponent(IOController controller) {
		super(controller);
		_ioController = controller;
		// Storing the version at construction gives updatePaletteViewer a baseline, so the first
		// focus gain rebuilds the drawers only if the controller reports a different version by
		// then.
		_cardFirmwareVersion = _ioController.getCardFirmwareVersion();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#getComponentType()
	 */
	@Override
	public SafetyComponentType getComponentType() {
		return SafetyComponentType.IOMAPPING;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#getIcon()
	 */
	@Override
	public Image getIcon() {
		return getImageFromRegistry("/images/safetyfunctions/icons/SafetyFunctions.png"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#getOutlineItemName()
	 */
	@Override
	public String getOutlineItemName() {
		return EditorTabNameUtil.SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#setReadOnly(boolean)
	 */
	@Override
	public void setReadOnly(boolean isReadOnly) {
		super.setReadOnly(isReadOnly);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#getTitleArea()
	 */
	@Override
	public TitleArea getTitleArea() {
		// _titleArea is assigned only by initTitleArea when a title area was requested;
		// Optional.of throws NullPointerException on a null inner title area, so this never
		// returns null.
		return Optional.of(((IOEditorTitleArea) _titleArea).getTitleArea()).get();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AGUIComponent#createTitleArea(org.eclipse.swt.widgets.Composite)
	 */
	public Composite createTitleArea(Composite contentArea) {

		// The default title message is Messages.Component_Configuration formatted with this
		// component's long name.
		final String DEFAULT_MESSAGE = ResourceStringFormatter.formatResource(Messages.Component_Configuration, getLongName());
		return new IOEditorTitleArea(contentArea, _ioController, DEFAULT_MESSAGE);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AGUIComponent#focusGained()
	 */
	@Override
	public void focusGained() {
		// Read-only state is refreshed from the controller first, so the palette update and the
		// title-area validation that follow run against the current mode before the superclass
		// handling.
		setReadOnly(getController().isReadyOnly());
		updatePaletteViewer();
		validateIOEditor();
		super.focusGained();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#focusLost()
	 * On Focus Lost Stop Online Monitoring
	 */
	@Override
	public void focusLost() {
		// Unlike focusGained, the superclass handler is not called here; losing focus only stops
		// online polling.
		stopPollingOnFocusLost();
	}

	/**
	 * Disposes all UI child controls.
	 */
	public void disposeAllUIChildControls() {
		super.destroyUIControls();
	}

	/**
	 * The super Components calls this method to initialize the title area.
	 * @param needsTitleArea
	 */
	@Override
	public void initTitleArea(boolean needsTitleArea) {
		if (needsTitleArea) {
			// The title area is parented on the component's own control rather than on the content
			// area passed to addContents.
			_titleArea = createTitleArea(getControl());
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AGUIComponent#addContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void addContents(Composite contentArea) {
		// The edit domain is created without an editor part and kept in a field so the palette and
		// the graphical viewer share one domain.
		_editDomain = new DefaultEditDomain(null);
		IOController controller = (IOController)getController();
		PaletteFactory factory = new PaletteFactory(controller);

		// The palette factory receives the active page of the active workbench window.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

		PaletteViewerProvider paletteViewProvider = new PaletteViewerProvider(_editDomain);

		// The palette must exist before createGEFView, which creates the viewer composite as a
		// child of _paletteComposite.
		_paletteComposite = factory.createPalette(contentArea, page, paletteViewProvider, getPalettePreferences());
		// Fill alignment and excess-space grabbing in both directions let the palette and viewer
		// occupy the whole content area; GridData only takes effect when contentArea uses a
		// GridLayout.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		_paletteComposite.setLayoutData(gridData);

		Composite gefViewerComposite = createGEFView(_editDomain, true);
		// Registering the viewer composite as the flyout's graphical control places the diagram
		// beside the collapsible palette.
		_paletteComposite.setGraphicalControl(gefViewerComposite);
	}

	/**
	 * Validate io editor.
	 */
	public void validateIOEditor() {
		// _titleArea stays null when initTitleArea was called with false, so validation is then
		// skipped.
		if (_titleArea != null) {
			((IOEditorTitleArea) _titleArea).validateIOEditor();
		}
	}
	/**
	 * Reloads the palette drawers when the firmware version of the safety card
	 * has changed since the last check.
	 */
	private void updatePaletteViewer() {
		// Objects.equals also copes with a null version on either side. For example, if the stored
		// version is null and the controller now reports "2.0", the drawers are rebuilt once and
		// "2.0" is stored, so the next focus gain does nothing.
		if (!Objects.equals(_cardFirmwareVersion, _ioController.getCardFirmwareVersion())) {
			_cardFirmwareVersion = _ioController.getCardFirmwareVersion();
			PaletteFactory factory = new PaletteFactory(_ioController);
			factory.updatePaletteDrawers(_editDomain.getPaletteViewer());
		}
	}

	/**
	 * Each call returns a new PalettePreferences instance.
	 */
	public FlyoutPaletteComposite.FlyoutPreferences getPalettePreferences() {
		return new PalettePreferences();
	}

	/**
	 * Creates the gef view.
	 *
	 * @param editDomain the edit domain
	 * @param isListenerActivated the is listener activated
	 * @return the composite
	 */
	protected Composite createGEFView(EditDomain editDomain, boolean isListenerActivated) {
		Composite gefViewerComposite = null;

		// The theme must be set before setUpViewer, which passes it to the edit part factory, and
		// before the background colour is read below.
		theme = new PASmultiTheme(); 

		gefViewerComposite = new Composite(_paletteComposite, SWT.NONE);
		gefViewerComposite.setLayout(new FillLayout());

		_viewer = new ScrollingGraphicalViewer();
		_viewer.createControl(gefViewerComposite);

		// The viewer joins the edit domain before drag-and-drop is set up, which reads the palette
		// viewer through viewer.getEditDomain().
		editDomain.addViewer(_viewer);
		SafetyCard safetyCard = _ioController.getSafetyCard();

		_connectionLayer = new MotionConnectionLayer(_viewer, safetyCard);
		// The root edit part wraps the connection layer and is stored in root, because setUpViewer
		// hands root to the edit part factory; it must therefore be set before setUpViewer runs.
		root = new MotionRootEditPart(_connectionLayer);

		_viewer.setRootEditPart(root);

		_viewer.setKeyHandler(new MotionGraphicalViewerKeyHandler(_viewer));
		setUpViewer(true);

		// The context menu is installed only when an active editor exists, since registration goes
		// through that editor's site.
		_safetyCardEditor = GUIUtils.getActiveEditor();

		if (_safetyCardEditor != null && _viewer != null) {
			ContextMenuProvider contextMenuProvider = new IOContextMenuProvider(_viewer, _ioController);

			_viewer.setContextMenu(contextMenuProvider);
			_safetyCardEditor.getSite().registerContextMenu(contextMenuProvider, _viewer);
		}

		_viewer.getControl().setBackground(theme.getWorkspaceBackgroundColour());

		// The palette viewer comes from the edit domain, where the palette viewer provider created
		// in addContents places it.
		initDragAndDrop(_viewer, editDomain.getPaletteViewer());

		addSelectionListener();

		return gefViewerComposite;
	}

	/**
	 * Forces the connection layer to redraw the connections.
	 */
	public void updateLineDrawing() {
		// Validating the layer recomputes the connection routing; _connectionLayer is assigned in
		// createGEFView.
		_connectionLayer.validate();
	}

	/**
	 * Each call adds another listener; the listener casts every event's selection to
	 * StructuredSelection before publishing it through the selection service.
	 */
	public void addSelectionListener() {
		if (_viewer != null) {
			_viewer.addSelectionChangedListener(new ISelectionChangedListener() {

				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					StructuredSelection selection = (StructuredSelection) event.getSelection();
					selectionService.setSelection(selection);
				}

			});
		}
	}

	public GraphicalViewer getGraphicalViewer() {
		return _viewer;
	}

	/**
	 * Returns the viewer's own selection list when one is available; otherwise it returns a new
	 * empty list, so callers never receive null.
	 */
	public List<EditPart> getSelecetedEditParts() {
		if (_viewer != null && _viewer.getSelectedEditParts() != null) {
			return _viewer.getSelectedEditParts();
		}
		return new ArrayList<>();
	}

	public List<EditPart> getEditParts(Class classType) {
		List<EditPart> editPartList = new ArrayList<>();
		if (_viewer != null && _viewer.getEditPartRegistry() != null) {
			Map<Object, EditPart> editPartRegMap = _viewer.getEditPartRegistry();
			Iterator<Map.Entry<Object, EditPart>> iterator = editPartRegMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Object, EditPart> pair = iterator.next();

				Object key = pair.getKey();
				System.err.println(key.getClass().getSimpleName());
				// Registry keys are matched by exact runtime class with ==, so keys whose class is
				// a subclass of classType are not included.
				if (key.getClass() == classType) {
					EditPart editPart = pair.getValue();
					editPartList.add(editPart);
				}
			}
		} else {
			return editPartList;
		}
		return editPartList;
	}

	public List<PlaceHolderBlock> getPlaceholderBlocks(boolean onlyEmptyBlocks) {
		List<PlaceHolderBlock> placeHolderBlocks = new ArrayList<>();
		if (_viewer != null) {
			// get all placeholder blocks from the logic layer
			SafetyCardEditPart safetyCardEditPart = (SafetyCardEditPart) _viewer.getContents();
			placeHolderBlocks = safetyCardEditPart.getSafetyFunctionPlaceholderBlocks();
			if (onlyEmptyBlocks) {
				// filter out only the emplty Place Holder blocks
				List<PlaceHolderBlock> copyOfAllplaceHolderBlocks = new ArrayList<>(placeHolderBlocks);
				List<Function> safetyFunctionList = _ioController.getSafetyCard().getFunctionsContainer().getFunctions();
				for (PlaceHolderBlock placeHolderBlock : copyOfAllplaceHolderBlocks) {
					for (Function safetyFunction : safetyFunctionList) {
						// A block is occupied when its column equals a function's location X and
						// its row equals that Y; for example, a block at column 2, row 3 is
						// dropped by a function located at (2,3), and the break stops after the
						// first match.
						if ((placeHolderBlock.getCol() == safetyFunction.getLocation().getX()) && (placeHolderBlock.getRow() == safetyFunction.getLocation().getY())) {
							// indexOf removes the first entry equal to the block, as decided by
							// PlaceHolderBlock's equals.
							int indexOfBlock = placeHolderBlocks.indexOf(placeHolderBlock);
							placeHolderBlocks.remove(indexOfBlock);
							break;
						}
					}
				}
				return placeHolderBlocks;
			}
		} else {
			return placeHolderBlocks;
		}
		return placeHolderBlocks;
	}

	public List<PlaceHolderBlock> getIOPlaceholderBlocks(boolean onlyEmptyBlocks,IOType type) {
		List<PlaceHolderBlock> placeHolderBlocks = new ArrayList<>();
		if (_viewer != null) {
			// get all placeholder blocks from the logic layer
			SafetyCardEditPart safetyCardEditPart = (SafetyCardEditPart) _viewer.getContents();
			// When onlyEmptyBlocks is false, this list is returned unfiltered and includes blocks
			// of every position.
			placeHolderBlocks = safetyCardEditPart.getIOPlaceholderBlocks();
			SafetyCard card = _ioController.getSafetyCard();
			if (onlyEmptyBlocks) {
				// filter out only the emplty Place Holder blocks
				List<PlaceHolderBlock> copyOfAllplaceHolderBlocks = new ArrayList<>(placeHolderBlocks);
				List<? extends IO> safetycardIOList = null;
				// Only INPUT and OUTPUT select a list of the card's IOs to compare against; any
				// other type leaves safetycardIOList null.
				switch (type) {
				case INPUT:
					safetycardIOList = Util.filterIOs(card.getSafetyCardIOConfigs().getIos(),IOType.INPUT);
					break;
				case OUTPUT:
					safetycardIOList = Util.filterIOs(card.getSafetyCardIOConfigs().getIos(),IOType.OUTPUT);
					break;
				default:
					break;
				}
				
				for (PlaceHolderBlock placeHolderBlock : copyOfAllplaceHolderBlocks) {					
					// Placeholder blocks that are not IOPlaceHolderBlock instances are kept
					// untouched.
					if(placeHolderBlock instanceof IOPlaceHolderBlock) {
						IOPlaceHolderBlock ioblock = (IOPlaceHolderBlock)placeHolderBlock;
						// Blocks on the requested side are removed when an IO occupies their cell,
						// and blocks on the other side are removed outright. For example, with
						// type INPUT, an input block at (0,1) with an input IO at (0,1) is
						// dropped, an empty input block is kept, and every output block is
						// dropped.
						if(ioblock.getPosition().equals(type)) {
							for (IO safetyFunctionIO : safetycardIOList) {
								// IOs without a location occupy no cell and are skipped.
								if(safetyFunctionIO.getLocation() == null) {
									continue;
								}
								if (placeHolderBlock.getCol() == safetyFunctionIO.getLocation().getX() && placeHolderBlock.getRow() == safetyFunctionIO.getLocation().getY() ) {
									int indexOfBlock = placeHolderBlocks.indexOf(placeHolderBlock);
									placeHolderBlocks.remove(indexOfBlock);
									break;
								}
							}
						}else {
							placeHolderBlocks.remove(placeHolderBlock);						
						}	
					}
				}
			}
			return placeHolderBlocks;
		} else {
			return placeHolderBlocks;
		}
	}

	/**
	 * Inits the drag and drop.
	 *
	 * @param viewer the viewer
	 * @param paletteViewer 
	 */
	public void initDragAndDrop(GraphicalViewer viewer, PaletteViewer paletteViewer) {
		//Drag listener
		TemplateTransferDragSourceListener templateDragSourceListener = new TemplateTransferDragSourceListener(viewer.getEditDomain().getPaletteViewer());
		paletteViewer.addDragSourceListener(templateDragSourceListener);
		viewer.addDropTargetListener(new PalletteDropTargetListener(viewer));
	}

	/**
	 * Sets the up viewer.
	 *
	 * @param isListenerActivated the new up viewer
	 */
	public void setUpViewer(boolean isListenerActivated) {
		SafetyCard safetyCard = _ioController.getSafetyCard();
		// The factory receives root and theme, so createGEFView must set both before calling this.
		_viewer.setEditPartFactory(new SafetyCardEditPartFactory(root, safetyCard, theme, true));
		// Setting the SafetyCard as contents makes the viewer build the edit part tree through the
		// factory.
		_viewer.setContents(safetyCard);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AMotionComponent#getPropertiesItem()
	 */
	@Override
	public EObject getPropertiesItem() {
		// The superclass item is the default; it is replaced by the model of a single selected
		// AMotionNodeEditPart, while zero or several selected parts keep the default.
		EObject propItemModel = super.getPropertiesItem();
		List<EditPart> selecetedEditParts = getSelecetedEditParts();
		if (selecetedEditParts.size() == 1) {
			EditPart editPart = selecetedEditParts.get(0);
			if (editPart instanceof AMotionNodeEditPart) {
				AMotionNodeEditPart ep = (AMotionNodeEditPart) editPart;
				propItemModel = (EObject) ep.getModel();
			}
		}
		return propItemModel;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.AGUIComponent#setMinSize(org.eclipse.swt.custom.ScrolledComposite)
	 */
	@Override
	protected void setMinSize(ScrolledComposite scrolledComp) {
		//put code here when needed..
	}

	@Override
	protected void resetOnlineData() {
		// Resetting the online data is left wholly to the IO controller.
		_ioController.resetOnlineData(false);		
	}
}
