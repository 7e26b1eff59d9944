package com.dravera.pas.platform.gui.palette.filter;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.editparts.PaletteAnimator;
import org.eclipse.gef.ui.palette.editparts.PaletteEditPart;
import org.eclipse.gef.ui.palette.editparts.PaletteToolbarLayout;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.gmf.runtime.diagram.ui.tools.TextDirectEditManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Slider palette edit part that adds a filter field over the palette items.
 */
public class SliderPaletteWithFilterEditPart extends PaletteEditPart implements ITextAwareEditPart {

	// controller which can animate the children under some conditions.
	private PaletteAnimator controller;

	/** filter field */
	private Label filterTextField;

	/** delegate class that interacts with the filter text */
	private IPaletteFilterHandler paletteFilterHandler;

	/** used to calculate the size of the filter label */
	private static final int TEXTFIELD_HEIGHT = 22;

	/** width of the "clear filter" button */
	private static final int CLEAR_TEXTFIELD_BUTTON_WIDTH = 20;

	/** height of the "clear filter" button */
	private static final int CLEAR_TEXTFIELD_BUTTON_HEIGHT = 16;

	/** icons for "clear filter" button */
	static final Image CLEAR_ACTIVE_IMG = PlatformUIPlugin.getImageDescriptor("icons/full/etool16/clear_active_16.gif").createImage(); //$NON-NLS-1$
	static final Image CLEAR_INACTIVE_IMG = PlatformUIPlugin.getImageDescriptor("icons/full/etool16/clear_inactive_16.gif").createImage(); //$NON-NLS-1$

	// Reuse the Eclipse filter text
	private final static String ENTER_FILTER_TEXT = WorkbenchMessages.FilteredTree_FilterMessage;

	/**
	 * Constructor for SliderPaletteWithFilterEditPart.
	 * 
	 * @param model The palette item to use as a model
	 */
	public SliderPaletteWithFilterEditPart(PaletteEntry model) {
		super(model);
	}

	/**
	 * @see PaletteEditPart#createEditPolicies()
	 */
	public void createEditPolicies() {
		this.installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new PaletteWithFilterEditPolicy());
	}

	/**
	 * @param paletteFilterHandler The filter handler to set
	 */
	public void setPaletteFilterHandler(IPaletteFilterHandler paletteFilterHandler) {
		this.paletteFilterHandler = paletteFilterHandler;
	}

	/**
	 * @return the PaletteFilterHandler
	 */
	public IPaletteFilterHandler getPaletteFilterHandler() {
		return paletteFilterHandler;
	}

	/**
	 * @see PaletteEditPart#createFigure()
	 */
	public IFigure createFigure() {
		Figure figure = new MainPaletteFigure();
		return figure;
	}

	/**
	 * @see GraphicalEditPart#refreshVisuals()
	 */
	protected void refreshVisuals() {
		// Nothing to refresh
	}

	/**
	 * DEFAULT FILTER.
	 * 
	 * @see GraphicalEditPart#activate()
	 */
	public void activate() {
		super.activate();
		// Initialize with default filter
		paletteFilterHandler.handleFilter("");
		// This listener is added on every activation and is never removed here.
		initSelectionListener();
	}

	/**
	 * Initializes a selection listener that starts direct editing of the filter text field when this edit part
	 * becomes the primary selection.
	 */
	private void initSelectionListener() {
		ISelectionChangedListener listener = new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection() instanceof StructuredSelection) {

					StructuredSelection structuredSelection = (StructuredSelection) event.getSelection();
					EditPart editPart = (EditPart) structuredSelection.getFirstElement();

					// To avoid Palette buttons
					if (getViewer() != null && editPart instanceof SliderPaletteWithFilterEditPart && editPart.getSelected() == EditPart.SELECTED_PRIMARY) {
						// Retrieve real cursor position
						Point location = getCursorPositionWithoutViewport(getViewer());
						// Reuse default behavior to initiate direct edit
						DirectEditRequest req = new DirectEditRequest("direct edit"); //$NON-NLS-1$
						req.setLocation(location);
						performRequest(req); // to initiate direct edit

					}
				}
			}
		};
		getViewer().addSelectionChangedListener(listener);
	}

	/**
	 * Get the current cursor position.
	 * 
	 * @param viewer The EditPartViewer
	 * @return The current cursor position without the viewport settings
	 */
	private Point getCursorPositionWithoutViewport(EditPartViewer viewer) {
		Display display = Display.getDefault();
		// Display cursor coordinates are screen-relative; toControl makes them relative to the
		// viewer control.
		org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(display.getCursorLocation());
		Point locatiznWithoutVP = new Point(cor.x, cor.y);
		return locatiznWithoutVP;
	}

	/**
	 * @see AbstractEditPart#registerVisuals()
	 */
	protected void registerVisuals() {
		super.registerVisuals();

		// create the controller
		controller = new PaletteAnimator(((PaletteViewer) getViewer()).getPaletteViewerPreferences());

		// The animator is registered under its class key so palette children can look it up in the
		// registry.
		getViewer().getEditPartRegistry().put(PaletteAnimator.class, controller);
		// GEF 3.2's drawers look it up under their own animator class
		getViewer().getEditPartRegistry().put(org.eclipse.gef.internal.ui.palette.editparts.PaletteAnimator.class, controller);

		// Create the layout
		PaletteToolbarLayout layout = new PaletteToolbarLayout();
		getFigure().setLayoutManager(layout);

		// The animator listens to layout so it can animate children while layout runs.
		getFigure().addLayoutListener(controller);
	}

	/**
	 * This figure is used to represent the main figure for the palette view, which is the one that will contain the
	 * filter's text field.
	 */
	private class MainPaletteFigure extends Figure {

		public MainPaletteFigure() {
			this.setLayoutManager(new StackLayout());
			// The filter field is added first, and the add override keeps it at index 0.
			initFilterFigure();
		}

		/**
		 * Creates the filter text field.
		 */
		private void initFilterFigure() {
			filterTextField = new FilterFigure();
			this.add(filterTextField);
		}

		/**
		 * Keeps the filter text field as the first child; all other figures are added after it.
		 * 
		 * @see org.eclipse.draw2d.Figure#add(org.eclipse.draw2d.IFigure, java.lang.Object, int)
		 */
		public void add(IFigure figure, Object constraint, int index) {

			if (!(figure instanceof FilterFigure)) {
				// Every figure except the filter figure is shifted one slot down, so the filter
				// field stays at index 0 and child indices used by the base edit part map to index
				// + 1 here. Inserting at the end works too, because index -1 becomes 0 and lands
				// the child directly after the filter field.
				index = index + 1;
			}

			super.add(figure, constraint, index);
		}
	}

	/**
	 * The filter text field, implemented as a label.
	 */
	private class FilterFigure extends Label {

		/**
		 * The image border that is wrapped around the filter figure.
		 */
		private ImageBorder imgBorder = null;

		/**
		 * Returns the image border instance.
		 */
		protected ImageBorder getImageBorder() {
			return imgBorder;
		}

		public FilterFigure() {

			this.setOpaque(true);
			this.setBackgroundColor(ColorConstants.white);
			this.setForegroundColor(ColorConstants.gray);
			this.setText(ENTER_FILTER_TEXT);

			this.setLabelAlignment(Label.LEFT);

			// Image border is necessary to have the Clear Filter button wrapped inside the filter figure.
			imgBorder = new ImageBorder(CLEAR_INACTIVE_IMG);
			imgBorder.setImagePosition(Label.RIGHT);
			// The clear image starts hidden and is shown only once a non-empty filter is set.
			imgBorder.setImageVisibility(false);
			this.setBorder(new CompoundBorder(new LineBorder(ColorConstants.lightGray), imgBorder));

			// Mouse listener is created to change the clear filter button image when moving the mouse over the button.
			MouseMotionListener listener = new MouseMotionListener.Stub() {

				private boolean isActive = false;

				/**
				 * @see org.eclipse.draw2d.MouseMotionListener.Stub#mouseExited(org.eclipse.draw2d.MouseEvent)
				 */
				public void mouseExited(MouseEvent me) {

					// The image is reset only if it is visible and currently active, which avoids
					// needless repaints.
					if (FilterFigure.this.imgBorder.isImageVisible() && isActive) {
						FilterFigure.this.imgBorder.setImage(CLEAR_INACTIVE_IMG);
						((Figure) me.getSource()).repaint();
						isActive = false;
					}

				}

				/**
				 * @see org.eclipse.draw2d.MouseMotionListener.Stub#mouseMoved(org.eclipse.draw2d.MouseEvent)
				 */
				public void mouseMoved(MouseEvent me) {

					if (FilterFigure.this.imgBorder.isImageVisible()) {
						// The active image is shown only while the pointer is within
						// TEXTFIELD_HEIGHT of the right edge, the same zone that performRequest
						// treats as the clear button.
						if (me.getLocation().x > FilterFigure.this.getBounds().width - TEXTFIELD_HEIGHT) {

							// isActive keeps the image from being swapped and repainted on every
							// move; it only changes when the pointer crosses the zone edge.
							if (!isActive) {
								FilterFigure.this.imgBorder.setImage(CLEAR_ACTIVE_IMG);
								((Figure) me.getSource()).repaint();
								isActive = true;
							}

						} else {
							// Change the icon back to inactive
							if (isActive) {

								FilterFigure.this.imgBorder.setImage(CLEAR_INACTIVE_IMG);
								((Figure) me.getSource()).repaint();
								isActive = false;
							}

						}
					}
				}
			};

			addMouseMotionListener(listener);
		}

		/**
		 * @see Label#calculateLabelSize(Dimension)
		 */
		protected Dimension calculateLabelSize(Dimension txtSize) {
			// The filter field is at least TEXTFIELD_HEIGHT high.
			Dimension s = super.calculateLabelSize(txtSize);
			// The height is never below TEXTFIELD_HEIGHT, even for a short font.
			s.height = Math.max(s.height, TEXTFIELD_HEIGHT);

			return s;
		}
	}

	/**
	 * @see EditPart#performRequest(Request)
	 */
	public void performRequest(Request req) {
		// if it is a direct edit request, launch the DirectEditManager
		if (req.getType() == RequestConstants.REQ_DIRECT_EDIT) {

			DirectEditRequest editRequest = (DirectEditRequest) req;
			// If not mouse location is available for the direct edit request
			// Ignore it...
			if (editRequest.getLocation() != null && filterTextField.getBounds().contains(editRequest.getLocation())) {

				// Then, only launch the FilteringTextCellEditor for direct edit if the mouse cursor is not over the Clear
				// Filter button.
				if (editRequest.getLocation().x <= filterTextField.getBounds().width - TEXTFIELD_HEIGHT) {

					TextDirectEditManager tdem = new PaletteWithFilterTextDirectEditManager(this, FilteringTextCellEditor.class, new FilterLabelCellEditorLocator(filterTextField));
					tdem.show();
				} else { // or simulate text field clean up if the mouse cursor if over the button.
					// A click on the clear zone resets the label to the placeholder first, so
					// getEditText returns "" and the editor opens empty with the clear button
					// hidden.
					filterTextField.setText(ENTER_FILTER_TEXT);

					TextDirectEditManager tdem = new PaletteWithFilterTextDirectEditManager(this, FilteringTextCellEditor.class, new FilterLabelCellEditorLocator(filterTextField));

					tdem.show();
				}
			}
		}
	}

	/**
	 * Positions the filtering cell editor over the filter label.
	 */
	private class FilterLabelCellEditorLocator implements CellEditorLocator {

		private Label label;

		public FilterLabelCellEditorLocator(Label label) {
			this.label = label;
		}

		/**
		 * @see org.eclipse.gef.tools.CellEditorLocator#relocate(org.eclipse.jface.viewers.CellEditor)
		 */
		public void relocate(CellEditor celleditor) {
			Text text = (Text) celleditor.getControl();
			Rectangle rect = label.getBounds().getCopy();
			// Label bounds are converted to absolute coordinates so they compare to the SWT Text
			// bounds.
			label.translateToAbsolute(rect);
			// Relocation is skipped while the bounds are unchanged, which avoids repeated
			// setBounds calls.
			if (!rect.equals(new Rectangle(text.getBounds()))) {
				if (celleditor instanceof FilteringTextCellEditor) {

					FilteringTextCellEditor fTextCellEditor = (FilteringTextCellEditor) celleditor;
					Composite filterComposite = fTextCellEditor.getFilterComposite();
					// Offset by one pixel below the label's top.
					int yTop = rect.y + 1;
					filterComposite.setBounds(rect.x, yTop, rect.width, rect.height);
					// The text is narrowed by the button width so the clear button fits on the
					// right. For a rect 200 wide at x 0, the text spans 0..180 and the button sits
					// at 180 with width 20.
					text.setBounds(rect.x, yTop, rect.width - CLEAR_TEXTFIELD_BUTTON_WIDTH, rect.height);
					fTextCellEditor.getClearButton().setBounds(rect.x + rect.width - CLEAR_TEXTFIELD_BUTTON_WIDTH, yTop, CLEAR_TEXTFIELD_BUTTON_WIDTH, CLEAR_TEXTFIELD_BUTTON_HEIGHT);
				}
			}
		}
	}

	/**
	 * Special TextDirectEditManager to allow control of the cell editor most specifically the use of the
	 * FilteringTextCellEditor.
	 */
	private class PaletteWithFilterTextDirectEditManager extends TextDirectEditManager {

		public PaletteWithFilterTextDirectEditManager(GraphicalEditPart source, Class editorType, CellEditorLocator locator) {
			super(source, editorType, locator);
		}

		/**
		 * Returns the resource manager of the palette viewer.
		 */
		protected ResourceManager getResourceManager() {
			// Resources come from the palette viewer so they are disposed together with it.
			return SliderPaletteWithFilterEditPart.this.getViewer().getResourceManager();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.gef.tools.DirectEditManager#initCellEditor()
		 */
		protected void initCellEditor() {
			super.initCellEditor();
			CellEditor cellEditor = getCellEditor();
			if (cellEditor instanceof FilteringTextCellEditor) {
				EditPartViewer pv = SliderPaletteWithFilterEditPart.this.getViewer();
				// The handler is attached only for a palette viewer with a handler set. setDirty
				// makes the edit commit even without changes.
				if ((pv instanceof PaletteViewer) && paletteFilterHandler != null) {
					IPaletteFilterHandler filterHandler = paletteFilterHandler;
					FilteringTextCellEditor fEditor = (FilteringTextCellEditor) cellEditor;
					fEditor.setFilterHandler(filterHandler);
					setDirty(true);
				}
			}

		}

		/**
		 * @see org.eclipse.gef.tools.DirectEditManager#show()
		 */
		public void show() {
			super.show();

			CellEditor cellEditor = getCellEditor();
			if (cellEditor instanceof FilteringTextCellEditor) {
				// Control the visibility of the clear text button.
				((FilteringTextCellEditor) cellEditor).show(!getEditText().isEmpty());
				// Default filter in cell editor
				if (paletteFilterHandler != null && getEditText().isEmpty())
					paletteFilterHandler.handleFilter("");
			}
		}
	}

	/**
	 * The direct edit policy that creates the command for a filter text change.
	 */
	private class PaletteWithFilterEditPolicy extends DirectEditPolicy {
		/**
		 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#getDirectEditCommand(DirectEditRequest)
		 */
		protected Command getDirectEditCommand(DirectEditRequest request) {
			// The cell editor value is cast to String, and null is accepted by the command.
			String value = (String) request.getCellEditor().getValue();
			return new SetLabelTextCommand(filterTextField, value);
		}

		/**
		 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#showCurrentEditValue(DirectEditRequest)
		 */
		protected void showCurrentEditValue(DirectEditRequest request) {
			// Content is already set for the label
		}

		/**
		 * The command used to set the filter text field label.
		 */
		private class SetLabelTextCommand extends Command {

			private Label _label;
			private String _stringToSet;

			/**
			 * Constructor for SetLabelTextCommand.
			 * 
			 * @param label The Label
			 * @param stringToSet The String to be set
			 */
			public SetLabelTextCommand(Label label, String stringToSet) {
				this._label = label;
				// Update the image to be displayed to indicate if filtering string is empty or not.
				ImageBorder imgBorder = null;
				if (this._label instanceof FilterFigure) {
					imgBorder = ((FilterFigure) _label).getImageBorder();
				}
				// Null or empty input becomes the placeholder and hides the clear image. Any other
				// text shows the image. This happens when the command is built, not when it
				// executes.
				if (stringToSet == null || stringToSet.isEmpty()) {
					this._stringToSet = ENTER_FILTER_TEXT;
					// Set no clear text button
					if (imgBorder != null)
						imgBorder.setImageVisibility(false);
				} else {
					this._stringToSet = stringToSet;
					// Turn on the clear text button
					if (imgBorder != null)
						imgBorder.setImageVisibility(true);
				}
			}

			/**
			 * @see org.eclipse.gef.commands.Command#canUndo()
			 */
			public boolean canUndo() {
				// The previous label text is not stored, so the command cannot be undone.
				return false;
			}

			/**
			 * Perform the command.
			 */
			public void execute() {
				_label.setText(_stringToSet);
				// Only perform the filtering operation if the text contains anything more than the default text.
				if (paletteFilterHandler != null && !this._stringToSet.equals(ENTER_FILTER_TEXT))
					paletteFilterHandler.handleDefaultSelection();

			}

		}
	}

	public String getEditText() {
		// The placeholder text stands for an empty filter. A filter typed to exactly the
		// placeholder text also reads back as "".
		return ENTER_FILTER_TEXT.equals(filterTextField.getText()) ? "" : filterTextField.getText();
	}

	public void setLabelText(String text) {
		// Nothing to do
	}

	public ICellEditorValidator getEditTextValidator() {
		return null;
	}

	public ParserOptions getParserOptions() {
		return ParserOptions.NONE;
	}

	public IParser getParser() {
		return null;
	}

	public IContentAssistProcessor getCompletionProcessor() {
		return null;
	}

}
