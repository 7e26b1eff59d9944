package com.dravera.pas.motion.safetycard.common.gui.sx6.components;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.validation.NumberOnlyListener;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.SafetyTextField;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.FirmwareVersionComboBox;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardImageFactory;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardStringUtils;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardHomeController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.EditorData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Home component of the safety card.<br>
 * <br>
 * It shows the safety card image dependent of the safety card order number
 * and basic information about the card: the card name, the card type, the
 * serial number, the configured firmware version, the online firmware version
 * (if available), the FSoE address and the safety CRC.<br>
 */
public class Sx6HomeComponent extends ABaseSafetyCardComponent {

    /**
     * Shared by every read-only row and the firmware combo row, so a change here restyles all of
     * them at once.
     */
    GridLayout _gridLayout = new GridLayout();
    /**
     * One GridData instance is reused for several text fields. Each setLayoutData call hands the
     * same object to another widget, so a change to it affects every field that uses it.
     */
    GridData _layoutData = new GridData(SWT.LEFT, SWT.TOP, true, true);

    private Text _fsoeAddrInfoTextField;
    private Text _safetyCrcTextField;

    private Text _textFirmware = null;

    private SafetyCardHomeController _controller;

    /**
     * {@link Sx6HomeComponent} constructor.
     *
     * @param controller
     *            is a controller which controls the whole home component panel.
     *            For example it provides the model (SafetyCardInformation).
     */
    public Sx6HomeComponent(IBaseComponentController controller) {
        super(controller, true);
        // The cast assumes that only a SafetyCardHomeController is passed in. Any other controller
        // type fails here with a ClassCastException, before any widget is built.
        _controller = (SafetyCardHomeController) controller;

        _gridLayout.marginHeight = 6;
        _gridLayout.marginWidth = 0;
        // The value text fields get 300 px and a 12 px indent, while the firmware combo row has
        // its own 318 px and 6 px settings further down.
        _layoutData.widthHint = 300;
        _layoutData.horizontalIndent = 12;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addContents(Composite contentArea) {
        // Two columns hold the card image on the left and the details group on the right. They
        // must be added in that order.
        contentArea.setLayout(new GridLayout(2, false));

        addImage(contentArea);

        addDetails(contentArea);
    }

    /**
     * Adds a composite containing the image of the card to the
     * parameter composite.
     *
     * @param contentArea
     *            the parent which should be used to create the image composite
     */
    private void addImage(Composite contentArea) {

        Composite imageComp = new Composite(contentArea, SWT.NONE);
        GridData imgGD = new GridData(SWT.LEFT, SWT.FILL, false, false);
        imageComp.setLayout(new GridLayout());
        imageComp.setLayoutData(imgGD);

        setImage(imageComp);
    }

    /**
     * Adds a label showing the image of the card to the parameter
     * composite.
     *
     * @param imageComp
     *            the parent which should be used to create the image label
     */
    private void setImage(Composite imageComp) {

        // The cast assumes the home controller's model is always a SafetyCardInformation.
        SafetyCardInformation information = (SafetyCardInformation) _controller.getModel();

        String orderNumber = information.getOrderNumber();

        Label imgLbl = new Label(imageComp, SWT.None);

        Image safetyCardImage = SafetyCardImageFactory.createSafetyCardImage(orderNumber);

        // Without an image for the order number, the label stays empty and the page still builds.
        // The missing image is only logged at info level.
        if (safetyCardImage != null) {
            imgLbl.setImage(safetyCardImage);
        } else {
            MotionLogger.logInfo("SafetyCard Homepage image is not set",
                    "com.dravera.pas.motion.safetycard.common.gui");
        }
    }

    /**
     * Adds the details of the current SafetyCard.
     */
    private void addDetails(Composite contentArea) {
        Group detailsGrp = new Group(contentArea, SWT.None);
        detailsGrp.setText(Messages.Card_Information);
        // Each call to generateLabelAndSetNameForLabel adds a label followed by one widget, which
        // fills the two columns row by row.
        detailsGrp.setLayout(new GridLayout(2, false));
        GridData dtlsGD = new GridData(SWT.LEFT, SWT.TOP, false, false);
        detailsGrp.setLayoutData(dtlsGD);

        // The card name (EMF feature id 3)
        SafetyTextField nameField = addRow(detailsGrp, Messages.Card_Name,
                3, true, false);
        // Together with the feature id 3 above, this limits the card name to 20 characters.
        nameField.setMaximumCharacters(20);

        // The card serial code (EMF feature id 5)
        addRow(detailsGrp, Messages.Serial_Number,
                5, true,
                true);

        // card type
        addUserFriendlyCardTypeAndOrderNumberTextField(detailsGrp);

        // Firmware version
        GridData fwld = new GridData(SWT.LEFT, SWT.TOP, true, true);
        // The combo composite is 318 px wide. The combo inside it gets 286 px.
        fwld.widthHint = 318;
        fwld.horizontalIndent = 6;
        addFirmwareComboWithData(detailsGrp, Messages.Card_Firmware, fwld,
                _gridLayout);

        // Firmware version online
        _textFirmware = addReadOnlyTextFieldWithData(detailsGrp,
                Messages.Card_Firmware_Online, Messages.FSoE_Address_UnknownOffline,
                _layoutData, _gridLayout);

        // polls the online firmware version until the text field is disposed
        final Display display = Display.getDefault();
        // The first poll runs 500 ms after the group is built, and later polls run every 1000 ms.
        // The timer only re-arms itself while the field is still alive, so disposing the page ends
        // the loop.
        display.timerExec(500, new Runnable() {
            @Override
            public void run() {
                // The timer runs on the UI thread after the widget may already be gone. Touching a
                // disposed Text would throw, so this check also decides whether to reschedule.
                if (!_textFirmware.isDisposed()) {
                    String firmwareVersion = SafetyCardConfigUtil.getFirmwareVersionOnline(_controller
                            .getSafetyCard());
                    // A null result means no online value, so the previous text stays. That is the
                    // offline placeholder at first, or the last known version.
                    if (firmwareVersion != null) {
                        _textFirmware.setText(firmwareVersion);
                    }

                    // Rescheduling happens even when the version was null, so polling continues
                    // until the field is disposed.
                    display.timerExec(1000, this);
                }
            }
        });

        // FSoE Address Info
        _fsoeAddrInfoTextField = addReadOnlyTextFieldWithData(detailsGrp, Messages.Safety_FSoE_Addr,
                "", _layoutData, _gridLayout);

        // CRC
        _safetyCrcTextField = addReadOnlyTextFieldWithData(detailsGrp, Messages.Safety_CRC, "",
                _layoutData, _gridLayout);

        // then update fsoe & crc text fields with variable data (might change
        // during runtime)
        updateReadOnlyTextFieldsWithVariableData();
    }

    /**
     * Updates text fields with information, which might change during runtime
     */
    private void updateReadOnlyTextFieldsWithVariableData() {
        // This is called at build time and on every model update, so the FSoE address and CRC
        // always reflect the current card model.
        final SafetyCard card = _controller.getCardController().getSafetyCardModel();

        // updateFromModel can run after the widgets are disposed, so each field is checked before
        // it is written.
        if (!_fsoeAddrInfoTextField.isDisposed()) {
            String fsoe = SafetyCardStringUtils.createFsoeAddressDisplayInfo(card);
            _fsoeAddrInfoTextField.setText(fsoe);
        }

        if (!_safetyCrcTextField.isDisposed()) {
            String safetyCrc = SafetyCardStringUtils.createSafetyCrcDisplayHexString(card);
            _safetyCrcTextField.setText(safetyCrc);
        }
    }

    /**
     * Adds a card Type Text Field to the details group. The card type is taken
     * from the info stored in the database for the current safety card order
     * number and firmware version.
     *
     * @param detailsGrp
     *            the parent to which the text field shall be added
     */
    private void addUserFriendlyCardTypeAndOrderNumberTextField(Group detailsGrp) {
        // Any failure while looking up the card type is logged, and the row is then left out
        // completely. Neither its label nor its field is added if the lookup throws, so the rows
        // below move up.
        try {
            int orderNumber = getController().getCardOrderNumber();
            String firmwareVersion = getController().getCardFirmwareVersion();

            String cardName = DataDefinitionFunctionController.getInstance()
                    .getUserFriendlyCardNameForOrderNumber(orderNumber, firmwareVersion);
            // Text.setText throws on null, so a null cardName from the lookup ends up in the catch
            // block below.
            addReadOnlyTextFieldWithData(detailsGrp, Messages.Card_Type, cardName,
                    _layoutData, _gridLayout);
        } catch (Exception e) {
            MotionLogger.logError(new Exception("Error retrieving type from database", e));
        }
    }

    /**
     * Adds a read only text field with data
     *
     * @param parent
     *            the parent to which the text field should be added to
     * @param rowName
     *            the name of the row
     * @param value
     *            the value to set in the text field
     * @param gd
     *            a layout data for the text field
     * @param gl
     *            a layout for the composite containing the text field
     * @return a reference to the new the text field
     */
    private Text addReadOnlyTextFieldWithData(Composite parent, String rowName, String value,
            GridData gd, GridLayout gl) {
        // The label goes in the first column, and the wrapping composite goes in the second.
        generateLabelAndSetNameForLabel(parent, rowName);
        Composite comp = new Composite(parent, SWT.None);
        // The caller's layout object is shared between composites, and this composite itself gets
        // no layout data.
        comp.setLayout(gl);

        Text text = new Text(comp, SWT.BORDER);
        // Disabling the field makes it read-only for the user. Its text can still be set from
        // code, as the firmware poll and the FSoE and CRC updates do.
        text.setEnabled(false);
        text.setText(value);
        text.setLayoutData(gd);

        return text;
    }

    /**
     * Adds a Firmware combo to the details panel
     *
     * @param parent
     *            the parent to which the combo should be added to
     * @param rowName
     *            the name of the row
     * @param gd
     *            a layout data for the composite containing the combo
     * @param gl
     *            a layout for the composite containing the combo
     * @return the SafetyComboBox containing firmware version numbers
     */
    private SafetyComboBox addFirmwareComboWithData(Composite parent, String rowName,
            GridData gd, GridLayout gl) {
        generateLabelAndSetNameForLabel(parent, rowName);
        Composite comp = new Composite(parent, SWT.None);
        comp.setLayout(gl);
        comp.setLayoutData(gd);

        // The combo is built with an empty name. Its contents and its link to the model come from
        // the controller and title area passed in here.
        FirmwareVersionComboBox combo = new FirmwareVersionComboBox(comp, "",
                getController(),
                getTitleArea());
        GridData cgd = new GridData(SWT.LEFT, SWT.TOP, true, true);
        cgd.widthHint = 286;
        combo.getCombo().setLayoutData(cgd);

        return combo;
    }

    /**
     * Adds a row to the composite
     *
     * @param parent
     *            the parent to which the row should be added to
     * @param name
     *            the name of the row
     * @param emfFeatureID
     *            the Eclipse EMF feature id of this field
     * @param isReadOnly
     *            whether the field is already readonly or not.
     * @param isNumeric
     *            determines whether the field should only accept numeric values
     *            or not.
     * @return the row element
     */
    private SafetyTextField addRow(Composite parent, String name, int emfFeatureID,
            boolean isReadOnly,
            boolean isNumeric) {
        generateLabelAndSetNameForLabel(parent, name);

        SafetyTextField stf = new SafetyTextField(parent,
                getController(),
                getTitleArea(),
                emfFeatureID, "");
        stf.setReadOnly(isReadOnly);
        // Once a field is read-only, it is also marked permanently read-only. The two flags always
        // match, so the field cannot later be made editable.
        stf.setPermanentlyReadOnly(isReadOnly);

        // A numeric filter is added only to editable fields. Because the serial number row passes
        // read-only as true, it gets no filter.
        if (isNumeric && !isReadOnly) {
            stf.addKeyListener(new NumberOnlyListener(false, false));
        }

        return stf;

    }

    /**
     * Adds the name label to the group.
     *
     * @param parent
     *            the parent to which the label shall be added
     * @param name
     *            The text displayed in this label.
     */
    private void generateLabelAndSetNameForLabel(Composite parent, String name) {
        Label nameLbl = new Label(parent, SWT.None);
        nameLbl.setText(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EObject> getModelObjectsToObserve() {

        List<EObject> objects = new ArrayList<EObject>();

        EObject model = getController().getModel();

        // This is evaluated even when the model is not a SafetyCardInformation, so the card
        // controller and its model must already exist.
        EditorData editorData = getController().getCardController().getSafetyCardModel()
                .getEditorData();

        // Both objects are observed only for a SafetyCardInformation model. In every other case
        // the list is empty.
        if (model instanceof SafetyCardInformation) {
            objects.add(model);
            objects.add(editorData);
        }

        return objects;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EObject getPropertiesItem() {
        return _controller.getCardController().getSafetyCardModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SafetyComponentType getComponentType() {
        return SafetyComponentType.HOME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getIcon() {
        return ResourceManager.getPluginImage(
                "com.dravera.pas.motion.safetycard.common.gui",
                "images/outline/safetycard.png");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLongName() {
        return com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.Safety_Card;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOutlineItemName() {
        return _controller.getCardController().getSafetyCardModel().getInformation()
                .getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SafetyCardHomeController getController() {
        // The cast depends on the constructor having received a SafetyCardHomeController.
        return (SafetyCardHomeController) super.getController();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateFromModel() {
        super.updateFromModel();

        // The base class refreshes the bound fields first. The FSoE address and CRC fields are not
        // model-bound, so they are set again here.
        updateReadOnlyTextFieldsWithVariableData();
    }

}
