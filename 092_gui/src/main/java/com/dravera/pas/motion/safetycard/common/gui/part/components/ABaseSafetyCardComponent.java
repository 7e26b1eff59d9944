/*
 * Builds a safety card editor component's SWT widgets lazily when it gains focus and throws them
 * away when it loses focus, keeping only the outer composite. initComponentComposite creates that
 * outer composite. On focus, if it has no children, focusGained fills it with an optional title
 * area, a scrolled group filled by the subclass's addContents, and an optional bottom area. It
 * then registers this component with an EMF observation manager for the controller's model and,
 * for parameter-map controllers, all safe parameters. Read-only state and model values are then
 * pushed to every observer control found in the widget tree. Model notifications are passed back
 * to the display thread asynchronously.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.common.gui.composites.IMotionObserverScrapper;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.notification.ParameterMapTitleArea;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IEditorPart;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Abstract base class for all safety card components.
 * 
 */
public abstract class ABaseSafetyCardComponent implements ISafetyCardComponent, IMotionObserver {

	/** the control of this component. */
	protected Composite _componentComposite;
	/** the controller of this composite. */
	protected final IBaseComponentController _controller;

	/** the title area object for this component. */
	protected ITitleArea _titleArea = null;

	/** the flag for needing of a title area for this instance. */
	private boolean _needsTitleArea = false;

	/** the observation manager of emf. */
	private MotionModelObservationManager _emfObserver = null;

	/**
	 * Filled by subclasses through addChildComponent and emptied by destroyUIControls, so
	 * subclasses must add their children again each time the UI is rebuilt.
	 */
	private List<ABaseSafetyCardComponent> _childComponents = new ArrayList<ABaseSafetyCardComponent>();

	/**
	 * The group holding the subclass contents; it is replaced on every createContentArea, and
	 * setMinSize reads it, so setMinSize only makes sense after the contents exist.
	 */
	private Composite _contentArea;

	protected void addChildComponent(ABaseSafetyCardComponent safetyCardStatComponent) {
		_childComponents.add(safetyCardStatComponent);
	}

	/**
	 * Constructor creating component with title area.
	 * 
	 * @param controller
	 *            the controller of the component.
	 */
	protected ABaseSafetyCardComponent(IBaseComponentController controller) {
		// Components created this way get a title area by default.
		this(controller, true);
	}

	/**
	 * Constructor holding controller.
	 * 
	 * @param controller
	 *            the controller of this component.
	 * @param needsTitleArea
	 *            flag indicating if the component have a title area or not.
	 */
	protected ABaseSafetyCardComponent(IBaseComponentController controller, boolean needsTitleArea) {
		_emfObserver = new MotionModelObservationManager();
		_controller = controller;
		_needsTitleArea = needsTitleArea;
	}

	@Override
	public final void initComponentComposite(Composite parent) {
		// Must run before createContentArea or focusGained, since both use getControl() directly
		// as the parent of everything else.
		_componentComposite = new Composite(parent, SWT.NONE);
	}

	public void createContentArea() {
		// The outer grid layout has one column, so creation order sets row order: title area, then
		// scrolled area, then bottom area.
		getControl().setLayout(new GridLayout());

		initTitleArea(_needsTitleArea);

		// The scrolled composite takes all remaining space; with expand horizontal and vertical
		// set, it stretches its content and shows scroll bars only below the minimum size.
		ScrolledComposite scrolledComp = new ScrolledComposite(getControl(), SWT.H_SCROLL | SWT.V_SCROLL);
		GUIUtils.setBackground(scrolledComp, 1);
		scrolledComp.setLayout(new GridLayout());

		scrolledComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		scrolledComp.setExpandHorizontal(true);
		scrolledComp.setExpandVertical(true);

		// create the group with the correct parent composite...
		_contentArea = new Group(getControl(), SWT.NONE);
		_contentArea.setLayout(LayoutUtils.createGridLayoutWithZeroMargins());

		// Contents are built while the group is still a child of the outer composite; it is moved
		// under the scrolled composite only afterwards.
		addContents(_contentArea);

		// set parent manually...
		_contentArea.setParent(scrolledComp);

		// ScrolledComposite.setContent expects a child of the scrolled composite, which is why the
		// group is reparented just before this call.
		scrolledComp.setContent(_contentArea);

		addBottomArea(getControl());

		// The minimum size is computed only after the contents and bottom area exist, so it
		// reflects the real widgets.
		setMinSize(scrolledComp);

		GUIUtils.setUniformMotionVerticalScrollBarIncrement(scrolledComp);
	}

	/**
	 * Uses SWT's default width and height hints, so the minimum size is the content group's
	 * preferred size; subclasses can override this to change how scrolling starts.
	 */
	protected void setMinSize(ScrolledComposite scrolledComp) {
		// Compute the min size of the content area
		Point size = _contentArea.computeSize(-1, -1);

		scrolledComp.setMinSize(size);
	}

	/**
	 * Method for the bottom area of the SafetyCardComponent. The default
	 * implementation creates no area. Must be override by subclasses if needed.
	 * 
	 * @param composite
	 *            the safety card component composite.
	 */
	public void addBottomArea(Composite composite) {
		// overwrite in subclasses if needed.
	}

	@Override
	public void focusGained() {
		// True when the outer composite is null, disposed or empty; focusLost leaves it empty, so
		// every focus gain after a focus loss rebuilds the whole UI and starts observing again.
		boolean firstTimeCreate = shouldCreateAllUIControls();
		if (firstTimeCreate) {
			createContentArea();

			// bubble up to start listening observers
			startObserving();
			// Layout is redone after the new children are created so they get their sizes.
			getControl().layout();
		}

		// Read-only state and model values are applied on every focus gain, not only after a
		// rebuild.
		setReadOnly(getController().isReadyOnly());
		updateFromModel();

		getChildComponents();

		// updates the title message
		if (_titleArea != null && !_titleArea.isDisposed()) {
			// Resets the title area to its default message and clears any secondary message left
			// from earlier.
			_titleArea.displayDefaultMessage();
			_titleArea.setSecondaryMessage("");
		}
	}

	@Override
	public void focusLost() {
		// Disposes only the children and keeps the outer composite, so the next focusGained sees
		// zero children and rebuilds.
		destroyUIControls();
		// bubble up to stop listening observers
		stopObserving();

		// remove message, on focus lost we don't show anything
		if (_titleArea != null && !_titleArea.isDisposed()) {
			_titleArea.setSecondaryMessage("");
		}
	}

	/**
	 * Public and overridable, so a subclass can register a different observer than itself.
	 */
	public IMotionObserver getObserver() {
		return this;
	}

	/** start observing. */
	private void startObserving() {
		if (_emfObserver != null) {
			// Registers for every object that getModelObjectsToObserve returns at this moment.
			_emfObserver.addObserver(getObserver(), getModelObjectsToObserve());
		}
	}

	/** stop observing. */
	protected void stopObserving() {
		if (_emfObserver != null) {
			// The list is computed again rather than remembered from startObserving, so removal
			// covers whatever objects the controller returns now.
			List<EObject> modelObjectsToObserve = getModelObjectsToObserve();

			if (modelObjectsToObserve == null || modelObjectsToObserve.isEmpty()) {
				// nothing to observe
				return;
			}

			for (EObject eo : modelObjectsToObserve) {
				_emfObserver.removeObserver(eo);
			}
		}
	}

	/**
	 * tells whether we should create all UI controls.
	 * 
	 * @return true if we should
	 */
	private boolean shouldCreateAllUIControls() {

		if (getControl() == null || getControl().isDisposed() || getControl().getChildren().length == 0) {
			return true;
		}

		return false;
	}

	/**
	 * destroys all UI controls unless the control is null or disposed.
	 */
	protected void destroyUIControls() {
		if (getControl() == null || getControl().isDisposed()) {
			return;
		}

		// The child component list is cleared together with the widgets, since those children
		// belong to the disposed UI.
		_childComponents.clear();

		GUIUtils.disposeAllChildren(getControl());
	}

	public void initTitleArea(boolean needsTitleArea) {
		if (!needsTitleArea) {
			return;
		}

		// The title combines the configuration resource text with getLongName, which subclasses
		// may override to differ from getName.
		String title = ResourceStringFormatter.formatResource(Messages.Component_Configuration, getLongName());
		_titleArea = new ParameterMapTitleArea(getControl() /* parent */, 1, title, getController().getModel());
	}

	public abstract void addContents(Composite parent);

	public ITitleArea getTitleArea() {
		return _titleArea;
	}

	public IBaseComponentController getController() {
		return _controller;
	}

	@Override
	public EObject getPropertiesItem() {
		return _controller.getCardController().getSafetyCardModel();
	}

	@Override
	public String getName() {
		String name = "";

		if (_controller != null) {
			name = _controller.getName();
		}

		return name;
	}

	public String getLongName() {
		return getName();
	}

	@Override
	public String getOutlineItemName() {
		return getName();
	}

	@Override
	public Composite getControl() {
		return _componentComposite;
	}

	/**
	 * returns the corresponding image from the image registry.
	 * 
	 * @param registryKey
	 *            the registry key.
	 * @return the image.
	 */
	protected Image getImageFromRegistry(String registryKey) {
		Image img = Activator.getDefault().getImageRegistry().get(registryKey);
		return img;
	}

	@Override
	public void updateFromModel() {
		// Forwards the refresh to every observer control found under the outer composite; nothing
		// happens when that composite is null or disposed.
		List<IMotionObserver> allControls = getAllChildObserverControls();

		for (IMotionObserver control : allControls) {
			control.updateFromModel();
		}
	}

	private List<IMotionObserver> getAllChildObserverControls() {

		List<IMotionObserver> childObserverControls = new ArrayList<IMotionObserver>();

		Composite control = getControl();

		if (control == null || control.isDisposed()) {
			return childObserverControls;
		}

		List<IMotionObserver> allIMotionObservers = IMotionObserverScrapper.getObserversFromComposite(control);

		for (IMotionObserver obs : allIMotionObservers) {
			// Skips this component itself, so its own updateFromModel is not reentered if the
			// widget scan reports it.
			if (!obs.equals(this)) {
				childObserverControls.add(obs);
			}
		}

		return childObserverControls;
	}

	public List<EObject> getModelObjectsToObserve() {
		IBaseComponentController controller = getController();

		List<EObject> toObserve = new ArrayList<EObject>();

		// The controller's model always comes first; parameter-map controllers add all their safe
		// parameters, so a change on any single parameter also triggers a refresh.
		EObject model = controller.getModel();
		toObserve.add(model);

		if (controller instanceof IParameterMapHolderController) {
			toObserve.addAll(((IParameterMapHolderController) controller).getAllSafeParametersList());
		}

		return toObserve;
	}

	@Override
	public void update(Observable o, Object arg) {
		// Notifications may arrive off the UI thread, so the refresh is queued on the display
		// thread; by the time it runs the widgets may be gone, in which case the child scan
		// returns an empty list.
		GUIUtils.getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				updateFromModel();
			}
		});
	}

	@Override
	public void setReadOnly(boolean isReadOnly) {
		List<IMotionObserver> obsControls = getAllChildObserverControls();
		for (IMotionObserver obs : obsControls) {
			// Only ASafetyControl instances are switched, and disposed ones are skipped; other
			// observer controls keep their state.
			if (obs instanceof ASafetyControl) {
				ASafetyControl sControl = (ASafetyControl) obs;

				if (!sControl.isDisposed()) {
					sControl.setReadOnly(isReadOnly);
				}
			}
		}
	}

	/**
	 * Adds a button which switches the safety card editor to the safety
	 * functions IO connection tab.
	 * 
	 * @param container
	 *            the composite to add the button to.
	 */
	public void addReturnToSafetyFunctionEditorButton(Composite container) {
		// The tab name is used both as the button label and as the key passed to selectComponent,
		// so both stay in step.
		final String BLOCK_EDITOR_NAME = EditorTabNameUtil.SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME;

		Button backButton = new Button(container, SWT.NONE);
		backButton.setText(BLOCK_EDITOR_NAME);
		backButton.setAlignment(SWT.RIGHT);
		Image pluginImage = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/safetyfunctions/icons/SafetyFunctions.png");
		backButton.setImage(pluginImage);
		backButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		backButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// The editor is looked up at click time from the model's parent card; only the two
				// known editor wrapper types are handled, and any other editor part makes the
				// click do nothing.
				SafetyCard parentSafetyCard = SafetyCardInspector.getParentSafetyCard(_controller.getModel());
				IEditorPart ePart = SafetyCardUIUtils.getEditorPart(parentSafetyCard);

				if (ePart instanceof SafetyCardEditorWrapper) {
					SafetyCardEditorWrapper wrapper = (SafetyCardEditorWrapper) ePart;
					SafetyCardPart part = (SafetyCardPart) wrapper.getComponent();
					SafetyCardComponentsContainer componentsContainer = part.getContainer();
					if (componentsContainer != null) {
						componentsContainer.selectComponent(BLOCK_EDITOR_NAME);
					}
				}
				else if (ePart instanceof Sx6CardEditorWrapper) {
					Sx6CardEditorWrapper wrapper = (Sx6CardEditorWrapper) ePart;
					Sx6CardPart part = (Sx6CardPart) wrapper.getComponent();
					Sx6CardComponentsContainer componentsContainer = part.getContainer();
					if (componentsContainer != null) {
						componentsContainer.selectComponent(BLOCK_EDITOR_NAME);
					}
				}

			}
		});
	}
	
	protected List<ABaseSafetyCardComponent> getChildComponents() {
		return _childComponents;
	}

	/**
	 * Static helper so subclasses can check widgets that may have been disposed by a focus loss.
	 */
	public static boolean isNullOrDisposed(Control comp) {
		if (comp == null || comp.isDisposed()) {
			return true;
		}
		return false;
	}
}
