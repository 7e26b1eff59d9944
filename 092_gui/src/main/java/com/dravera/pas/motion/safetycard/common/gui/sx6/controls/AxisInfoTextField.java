package com.dravera.pas.motion.safetycard.common.gui.sx6.controls;

import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.safetycard.common.gui.sx6.controls.modeluistrategies.IModelUIStrategy;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;

import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides a read only text field component which shows the value of an EMF model feature contained in the
 * AxisInfo of a specific axis.
 * The editor name can be either given directly or obtained from the specified SafetyParameterName.
 * The model to show is directly retrieved from the component controller and therefore must be a SafetyCard model.
 * The update can be either done by directly assigning the value of the EMF feature or
 * by using an optional model UI strategy which converts the model value to a UI specific value.
 */
public class AxisInfoTextField extends Composite implements IMotionObserver {

    private String name;
    private Text textField;
    private final IBaseComponentController controller;
    private final int axisId;
    private final IModelUIStrategy modelUIStrategy;
    private final int emfFeatureID;

    /**
     * Creates a read only text field to show the value of an EMF feature of an AxisInfo.
     * The axis info is being identified by the specified axis id.
     * The editor name is obtained as the user friendly name of the specified SafetyParameterName.
     * The standard update of the text field from the model works by directly assigning the value of the EMF feature.
     * A model UI strategy can be specified to apply a conversion of the model value to a UI specific value.
     * @param parent the parent composite to put the controls in
     * @param name the parameter whose user friendly name is used as editor name
     * @param controller the component logic controller to apply different operations for the component
     * @param axisId the id of the axis to access the appropriate axis info
     * @param modelUIStrategy an optional model UI strategy which must be specified if a conversion of the
     *                        model value to the UI specific value is needed
     * @param emfFeatureID the feature id of the feature to access the value to show
     */
    public AxisInfoTextField(Composite parent, SafetyParameterNames name, IBaseComponentController controller, int axisId,
                             IModelUIStrategy modelUIStrategy, int emfFeatureID) {
        // The display name is looked up once, here. Later changes to the parameter's friendly name
        // are not picked up.
        this(parent, SafetyParameterNames.getUserFriendlyNameForParam(name.getParamName()),
                controller, axisId, modelUIStrategy, emfFeatureID);
    }

    /**
     * Creates a read only text field to show the value of an EMF feature of an AxisInfo.
     * The axis info is being identified by the specified axis id.
     * The standard update of the text field from the model works by directly assigning the value of the EMF feature.
     * A model UI strategy can be specified to apply a conversion of the model value to a UI specific value.
     * @param parent the parent composite to put the controls in
     * @param name the name of this parameter, e.g. this is the name of the editor this text field belongs to
     * @param controller the component logic controller to apply different operations for the component
     * @param axisId the id of the axis to access the appropriate axis info
     * @param modelUIStrategy an optional model UI strategy which must be specified if a conversion of the
     *                        model value to the UI specific value is needed
     * @param emfFeatureID the feature id of the feature to access the value to show
     */
    public AxisInfoTextField(Composite parent, String name, IBaseComponentController controller, int axisId,
                             IModelUIStrategy modelUIStrategy, int emfFeatureID) {

        super(parent, SWT.None);
        this.name = name;
        this.controller = controller;
        this.axisId = axisId;
        this.emfFeatureID = emfFeatureID;
        this.modelUIStrategy = modelUIStrategy;

        // The text field exists as soon as the constructor returns, so getText can be called right
        // away.
        addContents();
    }

    /**
     * Retrieves the axis info if it exists, specified by the assigned axis id.
     * @return the axis info if it exists or null otherwise
     */
    private AxisInfo getAxisInfo() {
        // Returns null when the card has no axis with this id. updateFromModel then shows an empty
        // string.
        AxisInfo result = SafetyCardConfigUtil.getAxisInfoIfExists(
                controller.getCardController().getSafetyCardModel(),
                axisId);
        return result;
    }

    /**
     * Adds the contents of this composite, which is a read only text field containing the value of the parameter.
     */
    public void addContents() {
        this.setLayout(new GridLayout());

        textField = new Text(this, SWT.BORDER);
        // Disabled, so the user cannot edit it. Only updateFromModel changes the text.
        textField.setEnabled(false);

        textField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    }

    /**
     * Gets the parameter name to show in the editor label.
     * @return the editor name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the contents of the text field which is a read only text containing the value of the parameter.
     * @return the contents of the text field as a string
     */
    public String getText() {
        return textField.getText();
    }

    /**
     * Updates the text field from the current model. If an model UI strategy has been specified, then a
     * conversion of the model value is done before assignment.
     */
    @Override
    public void updateFromModel() {
        // Calls made before addContents or after disposal do nothing.
        if (textField != null && !textField.isDisposed()) {
            String displayValue = "";
            AxisInfo axisInfo = getAxisInfo();
            if (axisInfo != null) {
                Object val = getEmfFeatureValue(axisInfo);
                // If a strategy is set, it sees the raw value, which may be null, and can map null
                // to some other text.
                val = valueToDisplay(val);
                if (val != null) {
                    displayValue = val.toString();
                }
            }

            String currentText = textField.getText();

            // The resize and relayout below only happen when the text actually changes, which
            // avoids packing the parent on every update.
            if (!currentText.equals(displayValue)) {
                textField.setText(displayValue);
                fitToTextField();
            }
        }
    }

    /**
     * Converts from model to UI value if necessary. The returned converted value is a string.
     * @param val the model value to convert
     * @return the converted string value to show in the text field, or null if there is no value
     */
    private String valueToDisplay(Object val) {
        Object result = val;
        if (modelUIStrategy != null) {
            result = modelUIStrategy.fromModelToUI(result);
        }
        return result == null ? null : result.toString();
    }

    /**
     * Computes the size of the text field to the length of the contents of the current value.
     */
    private void fitToTextField() {
        // This GC is an OS resource, so it must be disposed. If the code between here and dispose
        // throws, it leaks.
        GC gc = new GC(textField);
        FontMetrics fm = gc.getFontMetrics();
        double charWidth = fm.getAverageCharacterWidth();
        // The width is an estimate from the average character width. For example, 8 characters at
        // 7.5 px give a hint of 60 px, so wide glyphs may get cut off.
        textField.setSize(textField.computeSize((int) (charWidth * textField.getText().length()), fm.getHeight()));
        gc.dispose();

        final Composite parent = getParent();
        // pack shrinks or grows the parent to the new text width. requestLayout then lets the
        // ancestors adjust to that.
        parent.pack();
        parent.requestLayout();
    }

    /**
     * Gets the contents of the value from the model according to the assigned feature id and axis info.
     * If the value is not set, then null is returned.
     * @param axisInfo the axis info containing the value
     * @return the value of the feature in the axis info or null if this value is not set
     */
    private Object getEmfFeatureValue(AxisInfo axisInfo) {
        Object val = null;
        EClass emfObject = axisInfo.eClass();
        // Uses the feature id only if the AxisInfo class has such a feature. An id out of range
        // gives null, and the field then shows as empty.
        EStructuralFeature eFeature = emfObject.getEStructuralFeature(emfFeatureID);
        // Unset features count as having no value, so defaults are never shown.
        if (eFeature != null && axisInfo.eIsSet(eFeature)) {
            val = axisInfo.eGet(eFeature);
        }
        return val;
    }

    /**
     * Does nothing; the text field is updated through updateFromModel.
     * @param o the Observable object (model object)
     * @param arg the model change object
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * Returns the objects which this observer should observe.
     * @return null because this observer implementation does not observe the model.
     */
    public List<EObject> getModelObjectsToObserve() {
        // Callers must handle a null list here, not an empty one.
        return null;
    }
}
