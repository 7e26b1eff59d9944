package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGuiConstants;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabelWithWidget;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.sheet.PmultiSheetLabelProvider;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.ArrayTypeValueValidation;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class populates the Properties tab of different properties of selected {@link AbstractBlock}
 *
 *
 */
public class LadderBlockSection extends AbstractSection {
  /**
   * {@link MultiCombo} to edit the data type
   */
  private MultiCombo _dataTypeCombo;

  /**
   * {@link MultiCombo} to edit the interface type for the {@link BlockInterface}.
   */
  private MultiCombo _ifTypeCombo;

  /** {@link CLabel} to display name of the {@link AbstractBlock}. */
  private CLabel _nameText;

  /** {@link Button} to show the refactor dialog box */
  private Button _refactorButton;

  /** listener for refactor button */
  private SelectionListener _refactorNameButtonPress;

  /** {@link MultiLabelWithWidget} which contains data type group */
  protected MultiLabelWithWidget _dataTypeComposite;

  /** {@link MultiLabelWithWidget} which contains name group */
  protected MultiLabelWithWidget _nameComposite;

  /** {@link MultiLabel} to show error */
  private MultiLabel _errorLabel;

  /** {@link MultiText} to set the valid indices of the array interfaces */
  private MultiText _arrayIndicesText;

  /** {@link MultiLabelWithWidget} which contains array indices group */
  protected MultiLabelWithWidget _arrayIndicesComposite;

  /** {@link MultiLabelWithWidget} which contains anonymous array group */
  protected MultiLabelWithWidget _anonymousArrayComposite;

  /** Check box to select an anonymous array */
  private MultiButton _anonymousArrayCheckbox;

  /**
   * It stores strings to be displayed in the interface type combo box which is different for a
   * {@link InputMulti} and {@link OutputMulti}.
   */
  private String[] _valueOptions = null;

  /**
   * It stores whether the selected element is an {@link InputMulti}.
   */
  private boolean _isInputLadderBlock = false;

  /**
   * It stores the index of the last interface type selected. Declared as field, because it needs to be retained
   * between different calls.
   */
  private int lastIndex = -1;

  /** Label provider for the selected ladder block. */
  PmultiSheetLabelProvider _pslp = new PmultiSheetLabelProvider();
  /** Value options displayed in the interface type combo box for an input ladder block */
  private final String[] _compInputOptions = { PASmultiMessages.Input_Connection_point,
      PASmultiMessages.Input_PI_point, PASmultiMessages.Input_Parameter_point };

  /** Value options displayed in the interface type combo box for an output ladder block */
  private final String[] _compOutputOptions = { PASmultiMessages.Output_Connection_point,
      PASmultiMessages.Output_PI_point };

  /**
   * name to be assigned to {@link #_errorLabel}
   */
  public static final String ERROR_LABEL = "com.dravera.pas.pmulti.diagram.custom.properties.section.LadderBlockSection.errorLabel"; //$NON-NLS-1$

  @Override
  public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
    super.createControls(parent, tabbedPropertySheetPage);
    Composite composite = getWidgetFactory().createComposite(parent);
    GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
    composite.setLayout(layout);
    createGridLayoutPageLayout(composite);
  }

  /**
   * Creates the properties for {@link InputMulti} and {@link OutputMulti}
   * 
   * @param composite
   *          parent composite where the interface properties are created
   */
  private void createGridLayoutPageLayout(Composite composite) {
    Composite textComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 5);

    /**
     * Label to show error message
     */
    _errorLabel = (MultiLabel) MultiWidgetFactory.getInstance().createMultiLabel(composite);
    _errorLabel.setForeground(ColorConstants.red);

    // The name key lets the error label be found by this constant.
    _errorLabel.setData("name", ERROR_LABEL); //$NON-NLS-1$

    /**
     * Label for name
     */
    widgetFactory.createLabel(textComposite, PASmultiMessages.NAME);

    /**
     * Label to display the name of the ladder block.
     */
    _nameText = MultiWidgetFactory.getInstance().createCLabel(textComposite, "", SWT.NONE);

    /**
     * {@link Button} to show refactor Dialog
     */
    _refactorButton = MultiWidgetFactory.getInstance().createButton(textComposite, PASmultiMessages.RenameButton_Label,
        SWT.PUSH);

    /** GridData to store data for name fields */
    GridData nameGridData = MultiWidgetFactory.getInstance().createMultiGridData();
    // The name label spans three of the five grid columns. Together with the name label and the
    // rename button, it fills one row.
    nameGridData.horizontalSpan = 3;
    nameGridData.grabExcessHorizontalSpace = false;
    nameGridData.grabExcessVerticalSpace = false;
    _nameText.setLayoutData(nameGridData);

    GridData comboGridData = MultiWidgetFactory.getInstance().createMultiGridData();
    comboGridData.grabExcessHorizontalSpace = false;
    comboGridData.grabExcessVerticalSpace = false;

    // -----------------------------------------------------------------
    // STEP 1: interface type
    // -----------------------------------------------------------------

    widgetFactory.createLabel(textComposite, PASmultiMessages.INTERFACE_TYPE);

    _ifTypeCombo = MultiWidgetFactory.getInstance().createMultiCombo(textComposite);
    _ifTypeCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {
      public AbstractMultiTransactionalCommand create() {
        return new ExeChangeLadderPointType("onInterfaceTypeComboSelection");
      }
    });

    _ifTypeCombo.setEditable(false);
    _ifTypeCombo.setLayoutData(comboGridData);

    // -----------------------------------------------------------------
    // STEP 2: data type composite
    // -----------------------------------------------------------------
    Group dataTypeGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite,
        PASmultiMessages.DATATYPE, 2);

    widgetFactory.createLabel(dataTypeGroup, PASmultiMessages.DATA_TYPE);

    _dataTypeCombo = MultiWidgetFactory.getInstance().createMultiCombo(dataTypeGroup);
    _dataTypeCombo.setExecuteCommandOnSelection(new PropertyCommandFactory() {
      public AbstractMultiTransactionalCommand create() {
        return new ExeCombo("onDataTypeInputChange");
      }
    });
    _dataTypeCombo.setEditable(false);
    _dataTypeCombo.setLayoutData(comboGridData);

    /**
     * Check Box to select anonymous array
     */
    _anonymousArrayCheckbox = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(dataTypeGroup,
        PASmultiMessages.Anonymous_Array);
    _anonymousArrayCheckbox.setExecuteCommandOnSelection(new PropertyCommandFactory() {
      public AbstractMultiTransactionalCommand create() {
        return new ExeCombo("onCheckBoxSelection");
      }
    });

    /** GridData to store array indices */
    GridData arrayIndicesData = MultiWidgetFactory.getInstance().createMultiGridData();
    arrayIndicesData.widthHint = 80;
    arrayIndicesData.horizontalSpan = 1;
    arrayIndicesData.grabExcessHorizontalSpace = false;
    arrayIndicesData.grabExcessVerticalSpace = false;

    /**
     * Text to display the array indices editable.
     */
    _arrayIndicesText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(dataTypeGroup, 20,
        true);
    _arrayIndicesText.setEnabled(false);
    _arrayIndicesText.setText(PASmultiMessages.Default_arrayIndices_format_string);
    _arrayIndicesText.setLayoutData(arrayIndicesData);
    // Edits to the indices run onArrayIndicesChange as a command. The key listener only updates
    // the error label while typing.
    _arrayIndicesText.setExecuteCommandOnModification(new ExeCombo("onArrayIndicesChange"));
    _arrayIndicesText.addKeyListener(new KeyListener() {
      @Override
      public void keyReleased(KeyEvent e) {
        isArrayIndicesTextValid();
      }

      @Override
      public void keyPressed(KeyEvent e) {
        // not interested by pressed event
      }
    });
  }

  /**
   * refresh the combo box for the interface type
   */
  private void setUpInterfaceCategories() {
    // Items are removed and re-added on every input change, because input and output blocks offer
    // different option lists. An input block has three options and an output block has two.
    _valueOptions = null;
    _ifTypeCombo.getCCombo().removeAll();
    _valueOptions = _isInputLadderBlock ? _compInputOptions : _compOutputOptions;
    for (String _valueOption : _valueOptions) {
      _ifTypeCombo.add(_valueOption);
    }
  }

  @Override
  void addListeners() {

    // This guard prevents a second listener from being registered when addListeners is called
    // repeatedly. removeListeners resets the field to null so that a listener is added again on
    // the next call.
    if (_refactorNameButtonPress == null) {
      _refactorNameButtonPress = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          super.widgetSelected(e);
          // handle refactoring from properties view
          launchRefactorDialog();
        }

      };
      _refactorButton.addSelectionListener(_refactorNameButtonPress);
    }
  }

  /**
   * Launch refactor dialog based on current selection
   */
  protected void launchRefactorDialog() {

    RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
    rename.run(getElement());
    // Refreshes afterwards so the name label shows the result of the rename.
    refresh();

  }

  @Override
  void removeListeners() {
    // The button may already be disposed when the section is torn down; in that case the listener
    // is left registered.
    if (!_refactorButton.isDisposed() && (_refactorNameButtonPress != null)) {
      _refactorButton.removeSelectionListener(_refactorNameButtonPress);
      _refactorNameButtonPress = null;
    }
  }

  /**
   * Executes the commands when the interface type of the ladder block is changed.
   * 
   * @param srcWidget
   *          widget which has triggered this Command.
   */
  public void onInterfaceTypeComboSelection(Object srcWidget) {
    int index = _ifTypeCombo.getSelectionIndex();
    if (lastIndex != index) {
      lastIndex = index;

    }

    AbstractLadderBlock ab = (AbstractLadderBlock) getElement();
    ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(ab);
    // The combo index is used directly as the InterfaceCategory ordinal. The order of
    // _compInputOptions and _compOutputOptions must therefore match the enum order. With no
    // selection the index is -1.
    InterfaceCategory ifc = InterfaceCategory.get(index);

    BlockInterface blockInterface = getBlockInterface();
    ConfigureInterfaceHelper.updateInterfaceCategory(cbt, getDataType(), ifc,
        blockInterface.getSafetytype(), ab, _isInputLadderBlock);
    ab.setLastModificationDate(new Date());

  }

  /**
   * Validates the array indices text against the selected data type and shows the result in the error label.
   * 
   * @return true if the indices are valid or the text is disabled
   */
  private boolean isArrayIndicesTextValid() {
    String errMessage = null;
    if (_arrayIndicesText.isEnabled()) {
      ArrayTypeValueValidation validation = new ArrayTypeValueValidation(getDataTypeOfComboBox(),
          _arrayIndicesText.getText().trim());
      errMessage = validation.checkValueEnteredWithDatatype();
    }
    // set label state with updating values
    setArrayIndicesLabelValid(errMessage);
    if (errMessage == null) {
      return true;
    }
    return false;
  }

  /**
   * Shows the given error message in the error label, or clears it.
   * 
   * @param errMessage
   */
  private void setArrayIndicesLabelValid(String errMessage) {
    Image errorImage = null;
    // Null and empty both clear the label. The error image is shown only while the indices text is
    // enabled.
    if ((errMessage == null) || errMessage.isEmpty()) {
      errMessage = "";
    } else if (_arrayIndicesText.isEnabled()) {
      errorImage = PmultiGuiConstants.ERROR_IMAGE;
    }
    _errorLabel.setImage(errorImage);
    _errorLabel.setText(errMessage);
    // include error label image in layout
    _errorLabel.pack();
    _errorLabel.getParent().pack();
  }

  /**
   * Executes the commands when the check box is selected.
   * 
   * @param srcWidget
   *          widget which has triggered this Command.
   */
  public void onCheckBoxSelection(Object srcWidget) {

    boolean selected = _anonymousArrayCheckbox.getSelection();
    if (selected) {
      _arrayIndicesText.setEnabled(true);
    } else {
      _arrayIndicesText.setEnabled(false);
    }
    // Validation runs before the update so the error label reflects the new enabled state. A
    // disabled text always validates.
    isArrayIndicesTextValid();
    // update interface with new type
    onArrayIndicesChange(srcWidget);

  }

  /**
   * Saves the open editor of the element's page and updates the filter of the block's edit part.
   */
  private void updateMultiEditor() {
    PmultiGUIUtil.getOpenEditorWithGivenPage(getElement().getPage()).doSave(null);
    PmultiGUIUtil.getPepForPage(getElement().getPage()).getBlockEditPart(getElement()).updateFilter();
  }

  /**
   * Executes the commands when the data type is changed
   * 
   * @param srcWidget
   *          widget which has triggered this Command.
   */
  public void onDataTypeInputChange(Object srcWidget) {
    // Array configuration is offered only for elementary types. For other types it is reset and
    // disabled before the type is applied.
    if (!DatatypeUtilities.isElementryType(getDataTypeOfComboBox())) {
      setArrayConfigEnabled(false);
    } else {
      setArrayConfigEnabled(true);
    }
    updateInterfaceDatatype();
  }

  /**
   * When the array indices is changed, need to change a new Array type for the interface
   * 
   * @param srcWidget
   */
  public void onArrayIndicesChange(Object srcWidget) {

    // Invalid indices leave the interface type unchanged; the error label already shows the
    // message.
    if (isArrayIndicesTextValid()) {
      updateInterfaceDatatype();
    }

  }

  /**
   * Applies the data type chosen in the properties to the interface and updates the last modification date.
   */
  private void updateInterfaceDatatype() {
    AbstractBlock ab = getElement();
    ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(ab);
    ConfigureInterfaceHelper.updateDataTypeFromProperties(getDataType(), ab, cbt, _isInputLadderBlock);
    ab.setLastModificationDate(new Date());
  }

  /**
   * update Anonymous Array Checkbox based on interface datatype
   */
  private void updateAnonymousArrayCheckbox() {
    BlockInterface blockInterface = getBlockInterface();
    String dataType = blockInterface.getType();
    // An existing array type ticks the checkbox and shows its bounds. Non-elementary types disable
    // array editing. Elementary types reset it to the default format string.
    if (StructUtils.isArray(dataType)) {
      String arrayIndice = DatatypeUtilities.getSizeStrFromFullArrayString(dataType);
      _anonymousArrayCheckbox.setSelection(true);
      _anonymousArrayCheckbox.setEnabled(true);
      _arrayIndicesText.setText(arrayIndice);
      _arrayIndicesText.setEnabled(true);
    } else if (!DatatypeUtilities.isElementryType(dataType)) {
      setArrayConfigEnabled(false);
    } else {
      setArrayConfigEnabled(true);
      _anonymousArrayCheckbox.setSelection(false);
      _arrayIndicesText.setEnabled(false);
      _arrayIndicesText.setText(PASmultiMessages.Default_arrayIndices_format_string);
    }

  }

  /**
   * Enable/Disable Array configuration for non-elementary data type
   * 
   * @param enable
   */
  private void setArrayConfigEnabled(boolean enable) {
    if (enable) {
      _anonymousArrayCheckbox.setEnabled(true);
    } else {
      // Disabling also unticks the box and restores the default text, so getDataType never
      // produces an array type here.
      _anonymousArrayCheckbox.setSelection(false);
      _anonymousArrayCheckbox.setEnabled(false);
      _arrayIndicesText.setEnabled(false);
      _arrayIndicesText.setText(PASmultiMessages.Default_arrayIndices_format_string);
      // remove displayed error and include error label image in layout
      setArrayIndicesLabelValid(null);
    }
  }

  private String getDataTypeOfComboBox() {
    int index = _dataTypeCombo.getSelectionIndex();
    // If nothing is selected the index is -1, and getItem is then called with an out-of-range
    // index.
    return _dataTypeCombo.getItem(index);
  }

  /**
   * update data type for array
   * 
   * @return
   */
  private String getDataType() {
    String dataType = getDataTypeOfComboBox();
    // The array type is built only when the checkbox is ticked and the indices validate. Otherwise
    // the plain combo type is applied, so invalid indices never reach getArrayType.
    if (_anonymousArrayCheckbox.getSelection() && isArrayIndicesTextValid()) {
      dataType = getArrayType(dataType);
    }
    return dataType;
  }

  /**
   * Helper method to generate the array type from user input.
   * 
   * @param dataType
   * @return
   */
  private String getArrayType(String dataType) {
    String indices = _arrayIndicesText.getText().trim();
    // Strips the first and last character (the brackets) before splitting on "..". For example
    // "[1..10]" gives lower 1 and upper 10. This assumes the text already passed
    // isArrayIndicesTextValid; otherwise the split or parse can throw.
    indices = indices.substring(1, indices.length() - 1);
    String[] range = indices.split("\\.\\.");
    int lowerLimit = Integer.valueOf(range[0].trim());
    int upperLimit = Integer.valueOf(range[1].trim());
    return StructUtils.getArrayString(dataType, lowerLimit, upperLimit, false);
  }

  @Override
  public void refresh() {
    super.refresh();
    String blkName = getElement().getName();
    _nameText.setText(blkName);
    _nameText.getParent().pack();
    // The data type items are rebuilt before updateAnonymousArrayCheckbox and the validation read
    // the selected combo type.
    refreshDataTypeCombo();
    _ifTypeCombo.select(getInterfaceCategoryIndex());
    updateAnonymousArrayCheckbox();

    // Taken after the category is selected, so a later combo selection can be compared with the
    // shown state.
    lastIndex = _ifTypeCombo.getSelectionIndex();
    isArrayIndicesTextValid();
  }

  private void refreshDataTypeCombo() {

    _dataTypeCombo.setItems(ConfigureInterfaceHelper
        .getAllDataTypes(getElement(), true).toArray(new String[0]));
    _dataTypeCombo.select(getDataTypeIndex());
  }

  private int getInterfaceCategoryIndex() {
    String category = InterfaceCategory.CONNECTION_POINTS.getLiteral();

    if (getElement() instanceof InputMulti) {
      InputMulti in = (InputMulti) getElement();
      OutputInterface out = in.getOutput();
      category = PASmultiMessages.Input_Parameter_point;
      // For an input ladder block the category comes from its output interface. Parameter is the
      // default, and the branch only overrides it for connection points or anything else (PI).
      if (in.getOutput().getCategory() == InterfaceCategory.PARAMETERS) {
        // do nothing
      } else if (out.getCategory() == InterfaceCategory.CONNECTION_POINTS) {
        category = PASmultiMessages.Input_Connection_point;
      } else {
        category = PASmultiMessages.Input_PI_point;
      }
    } else {
      OutputMulti out = (OutputMulti) getElement();
      InputInterface in = out.getInput();
      if (in.getCategory() == InterfaceCategory.CONNECTION_POINTS) {
        category = PASmultiMessages.Output_Connection_point;
      } else {
        category = PASmultiMessages.Output_PI_point;
      }

    }
    // Returns -1 when the computed label is not among the combo items, which leaves the combo
    // unselected.
    return _ifTypeCombo.indexOf(category);
  }

  private int getDataTypeIndex() {
    StringBuffer sbDataType = new StringBuffer();
    BlockInterface blockInterface = getBlockInterface();
    String dataType = blockInterface.getType();
    Safetytype safetytype = blockInterface.getSafetytype();
    // check if the current data type is array, and get the internal type
    if (StructUtils.isArray(dataType)) {
      // An array type is looked up by its element type, because the combo lists element types
      // only. The bounds are shown separately in _arrayIndicesText.
      dataType = DatatypeUtilities.getDataTypeFromFullArrayString(dataType);
    }
    // User-defined types appear in the combo without a safety prefix. Other types are prefixed
    // with the SAFE name when safe, so the lookup matches the combo item text.
    if (!(blockInterface.getDatatype() instanceof IfaceDataTypeUserDefined)) {
      sbDataType.append(safetytype == Safetytype.SAFE ? Safetytype.SAFE.toString() : ""); //$NON-NLS-1$
      dataType = sbDataType.toString() + dataType;

    }

    return _dataTypeCombo.indexOf(dataType);
  }

  @Override
  public void setInput(IWorkbenchPart part, ISelection selection) {

    Object input = ((IStructuredSelection) selection).getFirstElement();
    if (input instanceof AbstractInterfaceEditPart) {
      AbstractInterfaceEditPart iep = ((AbstractInterfaceEditPart) input);
      // When an interface edit part is selected, the section works on the owning ladder block
      // instead. getElement then returns the parent block.
      selection = new StructuredSelection(iep.getParent());

    }
    super.setInput(part, selection);
    // This must be set before setUpInterfaceCategories, which picks the input or output option
    // list from it.
    _isInputLadderBlock = (getElement() instanceof InputMulti) ? true : false;
    setUpInterfaceCategories();

    // Records the selection right after the items are rebuilt. The combo is cleared at this point,
    // so this is normally -1 until refresh selects the category.
    lastIndex = _ifTypeCombo.getSelectionIndex();

    _nameText.setText(getElement().getName());
    _nameText.getParent().pack();
    _dataTypeCombo.setEnabled(true);

    _ifTypeCombo.setEnabled(true);
    _ifTypeCombo.getParent().pack();

  }

  /**
   * get the block interface based on the element type (InputMulti or OutputMulti)
   * 
   * @return block interface
   */
  private BlockInterface getBlockInterface() {
    AbstractBlock block = getElement();
    BlockInterface blockInterface = null;
    if (block instanceof InputMulti) {
      blockInterface = ((InputMulti) block).getOutput();
    } else {
      blockInterface = ((OutputMulti) block).getInput();
    }
    return blockInterface;
  }

  /**
   * Command which invokes the given method and then updates the component type, the affected pages and the data
   * type combo.
   */
  class ExeCombo extends ExecuteMethodCommand {

    public ExeCombo(String methodName) {
      super(methodName);
    }

    @Override
    public void executeCommand() throws ExecutionException {
      super.executeCommand();
      Object sourceWidget = getParameters().get("SourceWidget");
      // changes coming from the array widgets are only applied if the array indices are valid
      if (((sourceWidget == _anonymousArrayCheckbox) || (sourceWidget == _arrayIndicesText)) &&
          !isArrayIndicesTextValid()) {
            // array indices are invalid skip the action + UI update

          } else {
        ComponentBlockType cbt = getComponentBlockType();

        // Blocks of this component type are marked dirty before their pages are validated and
        // their rows rebuilt.
        TypesController.getInstance(cbt).dirtyBlocks(cbt);
        // update table rows of all blocks featuring this updated ladder point
        refreshAndUpdateAffectedPages(cbt);
        PmultiGUIUtil.getOpenEditorWithGivenPage(getElement().getPage()).doSave(null);
        // upon refresh the data type combo items list is updated
        refreshDataTypeCombo();
      }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    /**
     * Get {@link ComponentBlockType} of this {@link AbstractLadderBlock}
     * 
     * @return
     */
    private ComponentBlockType getComponentBlockType() {
      AbstractBlock ab = getElement();
      ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(ab);

      return cbt;
    }

    /**
     * Validates and refreshes all pages containing component blocks of the given type, updates the rows of those
     * blocks and refreshes the editor of the component type's own page.
     * 
     * @param cbt
     */
    private void refreshAndUpdateAffectedPages(ComponentBlockType cbt) {

      // A set, so each page is validated and refreshed once even when several component blocks
      // share it.
      Set<Page> editedPages = new HashSet<Page>();
      EList<CompoundBlock> componentBlocks = cbt.getComponentBlocks();
      for (Iterator iterator = componentBlocks.iterator(); iterator.hasNext();) {
        AbstractBlock cb = (AbstractBlock) iterator.next();
        editedPages.add(cb.getPage());
      }

      // Live validation runs before the rows are updated and the editors refreshed, so the
      // refreshed views show current markers.
      for (Page editedPage : editedPages) {
        MultiLiveValidator.getSoleInstance().performLiveValidation(editedPage);
      }
      // update the ladderPoints rows
      for (Iterator iterator = componentBlocks.iterator(); iterator.hasNext();) {
        AbstractBlock cb = (AbstractBlock) iterator.next();
        PageUpdater.updateRowsForBlock(cb);
      }
      for (Page editedPage : editedPages) {
        PmultiGUIUtil.refreshEditorForPage(editedPage);

      }
      // also refresh the page of the component type itself
      PmultiGUIUtil.refreshEditorForPage(cbt.getWrappedObject().getPage());
    }

  }

  /**
   * Command which invokes the given method and then saves the editor and notifies about the changed component type.
   * 
   */
  class ExeChangeLadderPointType extends ExecuteMethodCommand {
    /**
     * Constructor
     * 
     * @param methodName
     *          the name of the method which will be invoked
     */
    public ExeChangeLadderPointType(String methodName) {
      super(methodName);
    }

    @Override
    public void executeCommand() throws ExecutionException {
      super.executeCommand();

      // get the whole component block type, not only the updated component
      ComponentBlockType cbt = MultiModelUtils.getComponentTypeFromChild(getElement());
      updateMultiEditor();
      // send notification on the component type with its name
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(cbt);
      // The link is built with a null first argument and the component type name, notifying
      // listeners in the MULTI domain that this type changed.
      PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.MULTI,
          Collections.singletonList(new Link(null, cbt.getName())));
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

}
