/*
 * Base class for tabbed property sections that edit one diagram block. setInput resolves the
 * selection to a block, its edit part and its editor, then decides whether the controls are
 * read-only before refreshing. Subclasses register and drop their listeners through addListeners
 * and removeListeners, which run when the section is shown and hidden. The inner command classes
 * run in a transactional editing domain with the editor's undo context. They either write a
 * parameter value through the types controller, optionally range-checked, or reflectively call a
 * public method of the section. After a change, markEditorDirty refreshes the edit part, runs live
 * validation and refreshes dependent rows and the editor, while the validation helpers write range
 * messages into the shared warning field and label.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGuiConstants;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implements PropertyChangeListener so that any observed change triggers refresh.
 */
abstract public class AbstractSection extends AbstractPropertySection implements PropertyChangeListener, BlockConstants {

	/** The widget factory */
	protected TabbedPropertySheetWidgetFactory widgetFactory;

	// The current warning message, empty when there is none
	String _warningMessage = "";
	/**
	 * Label that setWarningmessage(String) writes to; while it is null, only the message text is
	 * stored.
	 */
	protected MultiLabel _warningLabel;

	/**
	 * The element whose attributes are shown in this section
	 */
	protected AbstractBlock element;

	/**
	 * Null when no open editor shows the block's page, and setInput then forces the section to
	 * read-only.
	 */
	AbstractBlockEditPart _editPart = null;

	/**
	 * Set by createControls; until then setInput skips refresh and setReadOnly has nothing to
	 * enable or disable.
	 */
	protected Composite _parentComposite;

	/**
	 * Lazily created and cached, so every caller shares and mutates the same GridData instance.
	 */
	private GridData textFieldGridData = null;
	private GridData commentFieldGridData = null;

	/**
	 * Editor found for the current selection; getUndoContext prefers it over the globally current
	 * editor.
	 */
	private PmultiDiagramEditor _editor;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		_parentComposite = parent;
		// Taken after the super call, so the factory comes from the page passed in here.
		this.widgetFactory = getWidgetFactory();
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);

		// Assumes a structured selection and uses only its first element; any further selected
		// elements are ignored.
		Object input = ((IStructuredSelection) selection).getFirstElement();

		// Tree or outline instances are unwrapped to their block, so both kinds of input share the
		// branch below.
		if (input instanceof TBlockInstance)
			input = ((TBlockInstance) input).getAbstractBlock();

		if (input instanceof AbstractBlock) {
			element = (AbstractBlock) input;
			// The block's parent is cast to Page, and an open editor for that page is looked up to
			// find the matching edit part by block id.
			Page page = (Page) element.getParent();
			PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
			if (editor == null) {
				_editPart = null;
			} else {
				_editPart = PropertyUtils.getEditPart(editor, element.getId());
				_editor = editor;
			}
		} else if (input instanceof AbstractBlockEditPart) {
			// When the selection is the edit part itself, its model is a notation Node whose
			// semantic element is the block.
			_editPart = (AbstractBlockEditPart) input;
			Object model = ((EditPart) input).getModel();
			element = (AbstractBlock) ((Node) model).getElement();
			if (part instanceof PmultiDiagramEditor) {
				_editor = (PmultiDiagramEditor) part;
			}
		}

		// Monitoring editors take precedence, so sections are frozen there even for writable,
		// unprotected blocks.
		if (part instanceof PmultiPfDiagramEditor) {
			// freeze properties of sections when monitoring
			setReadOnly(true);
		} else if (_editPart == null || !MultiUtils.isChildOfWritableProject(element)
				|| (element != null && MultiModelUtils.checkProtection(element.getPage()))) {
			// if readonly , we need to disable UI
			setReadOnly(true);
		} else {
			// Editable only with an edit part, a writable project and an unprotected page;
			// setReadOnly can still disable everything for an unauthorised user.
			setReadOnly(false);
		}
		// setInput can arrive before createControls, in which case refresh is deferred until
		// controls exist.
		if (_parentComposite == null || widgetFactory == null) {
			return;
		} else {
			refresh();
		}
	}

	/**
	 * This base refresh can only disable controls when the page is protected; it never re-enables
	 * them.
	 */
	public void refresh() {
		if (element != null)
			if (MultiModelUtils.checkProtection(element.getPage()))
				setReadOnly(true);
	}

	protected void setInputAndSelection(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
	}

	public void aboutToBeShown() {
		// Listeners live only while the section is visible; every add here is paired with the
		// remove in aboutToBeHidden.
		addListeners();
	}

	public void aboutToBeHidden() {
		removeListeners();
	}

	/**
	 * Returns the part.
	 * 
	 * @return the part
	 */
	public IWorkbenchPart getPart() {

		return super.getPart();
	}

	/**
	 * Returns the element.
	 * 
	 * @return the element
	 */
	public AbstractBlock getElement() {
		return element;
	}

	/**
	 * Any property change, whatever its name or value, simply re-runs refresh.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		refresh();
	}

	/**
	 * Returns the selection.
	 * 
	 * @return the selection
	 */
	public ISelection getSelection() {
		return super.getSelection();
	}

	abstract void addListeners();

	abstract void removeListeners();

	/**
	 * Enables or disables the controls on the section.
	 * 
	 * @param readOnly
	 *            if true all controls are disabled
	 */
	protected void setReadOnly(boolean readOnly) {
		// Authorisation overrides the flag: an unauthorised user gets disabled controls even when
		// readOnly is false.
		if (!MultiUtils.isUserAuthorised() && _parentComposite != null) {
			_parentComposite.setEnabled(false);
		} else if (_parentComposite != null) {
			_parentComposite.setEnabled(!readOnly);
		}
	}

	/**
	 * Called after a model change: refreshes and focuses the edit part, validates the page,
	 * refreshes component rows, then refreshes the open editor.
	 */
	public void markEditorDirty() {
		if (_editPart != null) {
			_editPart.refresh();
			_editPart.setFocus(true);
		}
		if (getElement() != null) {

			Page page = getElement().getPage();

			if (page != null) {

				// Perform live validation
				MultiLiveValidator.getSoleInstance().performLiveValidation(page);

				// For a page that defines a composite type, the type's blocks are marked dirty and
				// the rows of each component block are rebuilt.
				if (page.getCbType() != null) {
					TypesController.getInstance(page).dirtyBlocks(page.getCbType());
					for (AbstractBlock ab : page.getCbType().getComponentBlocks()) {
						PageUpdater.updateRowsForBlock(ab);
					}
				}
			}

		}

		// The editor is looked up again by page, so it is refreshed even when the section was
		// reached without a stored editor.
		PmultiDiagramEditor openEditor = PmultiGUIUtil.getOpenEditorWithGivenPage(getElement().getPage());
		if (openEditor != null) {
			PmultiGUIUtil.refreshEditor(openEditor);
		}
	}

	/**
	 * Writes the current selected value into the named property of the section's block, using the
	 * active project's editing domain.
	 */
	class ChangeValueCommand extends AbstractMultiTransactionalCommand {
		String _propertyToChange;

		public ChangeValueCommand(String propertyToChange) {
			super(MultiModelUtils
					.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()));
			_propertyToChange = propertyToChange;
			addContext(getUndoContext());
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {

			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

			// The selected value is passed as its string form; the controller's status is merged
			// into an OK status.
			status.merge(controller.updateParameterPointValue(getElement(), _propertyToChange,
					getSelectedValue().toString()));

			System.out.println("[MultiModelRef] AbstractSection.ChangeValueCommand.doExecuteWithResult():" + status);

			markEditorDirty();

			// The result is OK whatever the merged status holds; the status only goes to console
			// output.
			return CommandResult.newOKCommandResult();

		}

		/**
		 * @return the propertyToChange
		 */
		public String getPropertyToChange() {
			return _propertyToChange;
		}

		/**
		 * @param toChange
		 *            the propertyToChange to set
		 */
		public void setPropertyToChange(String toChange) {
			_propertyToChange = toChange;
		}

	}

	/**
	 * Like ChangeValueCommand, but the value must parse as a long inside [low, high] before it is
	 * written; the optional label shows the outcome.
	 */
	class ChangeValueCommandWithRangeValidation extends AbstractMultiTransactionalCommand {
		String _propertyToChange;
		long _lowValue, _highValue;
		MultiLabel _label;

		public ChangeValueCommandWithRangeValidation(String propertyToChange, long lowValue, long highValue,
				MultiLabel label) {
			// getTED prefers the active diagram editor's domain and falls back to the active
			// project's.
			super(getTED());
			_propertyToChange = propertyToChange;
			_lowValue = lowValue;
			_highValue = highValue;
			_label = label;
			addContext(getUndoContext());
		}

		/**
		 * Constructor do not update UI hence no label.
		 * 
		 * @param propertyToChange
		 * @param lowValue
		 * @param highValue
		 */
		public ChangeValueCommandWithRangeValidation(String propertyToChange, long lowValue, long highValue) {
			super(getTED());
			_propertyToChange = propertyToChange;
			_lowValue = lowValue;
			_highValue = highValue;
			addContext(getUndoContext());
		}

		/**
		 * Checks without executing; with no selected value the check is skipped and the last
		 * stored warning message is shown again.
		 */
		public void validate() {
			if (getSelectedValue() != null)
				isValid(getSelectedValue().toString(), _lowValue, _highValue);
			setWarningmessage(_warningMessage, _label);
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {

			// Because the bounds are long, the long overload of isValid is chosen; out-of-range or
			// unparsable input leaves the model untouched yet still returns OK.
			if (isValid(getSelectedValue().toString(), _lowValue, _highValue)) {

				TypesController controller = TypesController.getInstance(getElement());
				MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

				status.merge(controller.updateParameterPointValue(getElement(), _propertyToChange,
						getSelectedValue().toString()));

				markEditorDirty();
			}
			// isValid already stored the message and showed it on the section's own label; this
			// repeats it on the command's label, which may be null.
			setWarningmessage(_warningMessage, _label);
			return CommandResult.newOKCommandResult();

		}

		/**
		 * @return the propertyToChange
		 */
		public String getPropertyToChange() {
			return _propertyToChange;
		}

		/**
		 * @param toChange
		 *            the propertyToChange to set
		 */
		public void setPropertyToChange(String toChange) {
			_propertyToChange = toChange;
		}

		/**
		 * @param maxVal
		 *            the highValue to set
		 */
		public void setMaximumValue(long maxVal) {
			this._highValue = maxVal;
		}

		/**
		 * @param minVal
		 *            the lowValue to set
		 */
		public void setMinimumValue(long minVal) {
			this._lowValue = minVal;
		}
	}

	/**
	 * Runs a section method by name through reflection, so widget handlers can be wired as
	 * undoable commands.
	 */
	class ExecuteMethodCommand extends AbstractMultiTransactionalCommand {
		Method _methodToExecute;

		Method _validateMethodToExecute = null;

		public ExecuteMethodCommand(String methodName) {
			super(getTED());
			// getMethod throws during construction if the name is blank or no matching public
			// method exists.
			_methodToExecute = getMethod(methodName);
			addContext(getUndoContext());
		}

		public ExecuteMethodCommand(String methodName, String pValidateMethod) {
			super(getTED());
			_methodToExecute = getMethod(methodName);
			_validateMethodToExecute = getMethod(pValidateMethod);
			addContext(getUndoContext());
		}

		public void validate() {

			if (_validateMethodToExecute != null) {
				try {
					// The argument is chosen in order: the source widget, else the parameter list
					// as one argument, else no argument.
					if (getSouceWidget() != null)
						_validateMethodToExecute.invoke(AbstractSection.this, getSouceWidget());
					else if (_parameters != null && _parameters.size() > 0)
						_validateMethodToExecute.invoke(AbstractSection.this, getParameters());
					else
						_validateMethodToExecute.invoke(AbstractSection.this);
				} catch (InvocationTargetException e) {
					// Validation failures are only logged; validate reports nothing to its caller.
					ExceptionLogger.logException(e);
				} catch (IllegalArgumentException e) {
					ExceptionLogger.handledException("", e);
				} catch (IllegalAccessException e) {
					ExceptionLogger.handledException("", e);
				}
			}
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			try {
				if (getSouceWidget() != null)
					_methodToExecute.invoke(AbstractSection.this, getSouceWidget());
				else if (_parameters != null && _parameters.size() > 0)
					_methodToExecute.invoke(AbstractSection.this, getParameters());
				else
					_methodToExecute.invoke(AbstractSection.this);

			} catch (InvocationTargetException e) {
				// Each reflective failure is logged and turned into an error command result
				// instead of being thrown.
				ExceptionLogger.logException(e);
				return CommandResult.newErrorCommandResult(e);
			} catch (IllegalArgumentException e) {
				ExceptionLogger.handledException("", e);
				return CommandResult.newErrorCommandResult(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.handledException("", e);
				return CommandResult.newErrorCommandResult(e);
			}
			return CommandResult.newOKCommandResult();
		}

		/**
		 * Looks the method up on the section's runtime class, so public methods declared in
		 * subclasses are found; it must take exactly one Object parameter.
		 */
		public Method getMethod(String methodName) {
			if (methodName != null && !methodName.trim().equals("")) {
				Method methodToExecute = null;

				// the method is looked up on the section, not on this command
				Class clazz = AbstractSection.this.getClass();
				try {
					methodToExecute = clazz.getMethod(methodName, new Class[] { Object.class });
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					// Class.getMethod throws NoSuchMethodException when no public match exists, so
					// lookup failures surface as a RuntimeException.
					throw new RuntimeException(e);
				}

				if (methodToExecute == null)
					throw new RuntimeException(methodName + " not found. "
							+ "Make sure that method is public and accept only one object parameter e.g. "
							+ " public void onFilerCheckBoxSelection(Object srcWidget)");

				return methodToExecute;
			} else {
				throw new IllegalArgumentException("Method name is invalid.");
			}
		}

		/**
		 * @return the methodToExecute
		 */
		public Method getMethodToExecute() {
			return _methodToExecute;
		}

		/**
		 * @param toExecute
		 *            the methodToExecute to set
		 */
		public void setMethodToExecute(Method toExecute) {
			_methodToExecute = toExecute;
		}

	}

	/**
	 * Falls back to the current diagram editor; with neither available the result is null and
	 * addContext receives null.
	 */
	protected IUndoContext getUndoContext() {
		PmultiDiagramEditor editor = _editor;
		if (editor == null) {
			editor = PmultiDiagramEditor.getCurrent();
		}
		if (editor != null) {
			return editor.getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
		}
		return null;
	}

	/**
	 * Uses the active editor's domain only when the workbench is running and that editor is a
	 * pmulti diagram editor; otherwise it uses the active project's domain.
	 */
	protected TransactionalEditingDomain getTED() {
		if (PlatformUI.isWorkbenchRunning()) {
			PmultiDiagramEditor editor = null;
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() instanceof PmultiDiagramEditor) {
				editor = ((PmultiDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.getActiveEditor());
			}
			if (editor != null) {
				return editor.getEditingDomain();
			}
		}
		TransactionalEditingDomain ted = MultiModelUtils
				.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject());
		return ted;
	}

	/**
	 * Creates a grid data and sets it to input text controls.
	 * 
	 */
	public GridData getTextFieldGridData() {
		// Cached after the first call, so changes any caller makes to the returned object affect
		// all text fields that use it.
		if (textFieldGridData != null) {
			return textFieldGridData;
		}
		textFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		textFieldGridData.grabExcessHorizontalSpace = false;
		// Fixed 70-pixel width with no horizontal grab keeps numeric inputs narrow.
		textFieldGridData.widthHint = 70;
		return textFieldGridData;
	}

	public GridData getCommentFieldGridData() {
		return getCommentFieldGridData(300);
	}

	/**
	 * The width hint applies only when the cache is empty: after getCommentFieldGridData() sets
	 * 300, a call with 500 still returns the 300-wide instance.
	 */
	public GridData getCommentFieldGridData(int widthHint) {
		if (commentFieldGridData != null) {
			return commentFieldGridData;
		}
		commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.grabExcessHorizontalSpace = true;
		commentFieldGridData.widthHint = widthHint;
		return commentFieldGridData;
	}

	/**
	 * Returns validity of given string value between low and high.
	 * 
	 * @param strValue
	 * @return
	 */
	public boolean isValid(String strValue, long validLow, long validHigh) {
		// Bounds are inclusive: with 0..10, "10" passes and clears the warning, "11" fails, and
		// "abc" or "1.5" fail parsing with the same range message.
		long value = 0;
		try {
			value = Long.valueOf(strValue);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("invalid value in textfield", nfe);
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		}

		if (value >= validLow && value <= validHigh) {
			setWarningmessage("");
			return true;
		} else {
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		}
	}

	/**
	 * Float bounds, inclusive: with 0..2, "1.5" and "2" pass while "2.1" fails; parsing also
	 * accepts forms such as "1e0".
	 */
	public boolean isValid(String strValue, float validLow, float validHigh) {
		float value = 0;
		try {
			value = Float.valueOf(strValue);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("invalid value in textfield", nfe);
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		}

		if (value < validLow || value > validHigh) {

			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		} else {
			setWarningmessage("");
			return true;
		}
	}

	/**
	 * Only integer text parses here, so "2.5" fails with the range message even when 2.5 lies
	 * inside the bounds.
	 */
	public boolean isValid(String strValue, int validLow, int validHigh) {
		float value = 0;
		try {
			value = Integer.valueOf(strValue);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("invalid value in textfield", nfe);
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		}

		if (value < validLow || value > validHigh) {

			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { validLow, validHigh });
			setWarningmessage(validRange);
			return false;
		} else {
			setWarningmessage("");
			return true;
		}
	}

	/**
	 * Routes the message to the section's own warning label.
	 */
	public void setWarningmessage(String message) {
		setWarningmessage(message, _warningLabel);
	}

	/**
	 * @param message
	 * @param label
	 */
	public void setWarningmessage(String message, MultiLabel label) {
		// Stored before the null check so that callers without a label can still read it back
		// later.
		this._warningMessage = message;
		if (label == null) {
			return;
		}
		label.setText(getWarningMessage(message));
		// A blank message clears the error icon while still setting the text; any other message
		// shows the error image.
		if (message.trim().length() == 0) {
			label.setImage(null);
		} else {
			label.setImage(PmultiGuiConstants.ERROR_IMAGE);
		}
	}

	/**
	 * Checks if the value is a valid INT; an out of range value is reported
	 * in the warning label.
	 * 
	 * @param strValue
	 * @return
	 */
	public boolean isValidInt(String strValue) {
		// The text must parse as an int, and the value must then lie in -32768..32767: "40000"
		// parses but is rejected, and "3000000000" fails parsing with the same message.
		int value = 0;
		try {
			value = Integer.valueOf(strValue);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("invalid value in textfield", nfe);
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { (int) Short.MIN_VALUE, (int) Short.MAX_VALUE });
			setWarningmessage(validRange);
			return false;
		}

		if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { (int) Short.MIN_VALUE, (int) Short.MAX_VALUE });
			setWarningmessage(validRange);

			return false;
		} else {
			setWarningmessage("");
			return true;
		}
	}

	/**
	 * Checks if the value is a valid DINT.
	 * 
	 * @param strValue
	 * @return
	 */
	public boolean isValidDInt(String strValue) {
		// Parsed as a long and then limited to the int range: "2147483648" parses but is rejected,
		// and "2147483647" passes.
		long value = 0;
		try {
			value = Long.valueOf(strValue);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("invalid value in textfield", nfe);
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { Integer.MIN_VALUE, Integer.MAX_VALUE });
			setWarningmessage(validRange);
			return false;
		}

		if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
			String validRange = NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange,
					new Object[] { Integer.MIN_VALUE, Integer.MAX_VALUE });
			setWarningmessage(validRange);

			return false;
		} else {
			setWarningmessage("");
			return true;
		}
	}

	/**
	 * Reports only whether the text parses as a long, with no range check and no change to the
	 * warning state.
	 */
	public boolean isValidIntegerNoMessage(String strValue) {

		boolean valid = true;
		try {
			try {
				Long.valueOf(strValue);
			} catch (NumberFormatException nfe) {
				valid = false;
			}
		} finally {
			return valid;
		}

	}

	/**
	 * Joins all lines of the message into a single line.
	 * 
	 * @param message
	 * @return
	 */
	protected String getWarningMessage(String message) {
		// Lines are joined with no separator, so "a\nb" becomes "ab"; carriage returns from "\r\n"
		// stay in the text.
		String[] messages = message.split("\n");

		String warningMsg = messages[0];
		for (int i = 1; i < messages.length; i++) {
			warningMsg += messages[i];
		}
		return warningMsg;
	}

	/**
	 * Clears only the label's text and icon; the stored warning message is kept, so a later
	 * validate() can show it again.
	 */
	protected void clearWrningLabel(MultiLabel label) {
		if (label != null) {
			label.setText("");
			label.setImage(null);
		}
	}
}
