package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.notification.RoundingSupportStackedTitleArea;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This is the top level super class for all the safety function specific GUI components (like FoS, KBS,..)<br>
 * This abstract class provides behavior that is common to this specific type of component.<br>
 * 
 */
public abstract class ASafetyFunctionComponent extends ABaseSafetyCardComponent
{

    /**
     * Identifies how the controls should be enabled based on the state of the boolean parameter
     */
    public enum BooleanParamsEnableState
    {
        /**
         * Enable controls if the boolean parameter is true
         */
        ENABLE_CONTROLS,
        /**
         * Disable controls if the boolean parameter is true
         */
        DISABLE_CONTROLS
    }

    /**
     * Maintains a map of boolean parameters in the Safe Card and SafetyControl Widgets which should be enabled
     * if the boolean parameter is set to the enabling case.<br>
     * Key to the map is the full param name in the db (ex: FS_FOS.FGR_FOS_SR_VAR.Disable_SR).<br>
     * The mapped value is an array of ASafetyControls.
     */
    private final Map<String, ASafetyControl[]> _booleanParamToEnableControlsMap = new HashMap<String, ASafetyControl[]>();

    /**
     * Maintains a map of boolean parameters in the Safe Card and SafetyControl Widgets which should be disabled if
     * the boolean parameter is set to the disabling case.<br>
     * Key to the map is the full param name in the db (ex: FS_FOS.FGR_FOS_SR_VAR.Disable_SR).<br>
     * The mapped value is an array of ASafetyControls.
     */
    private final Map<String, ASafetyControl[]> _booleanParamToDisableControlsMap = new HashMap<String, ASafetyControl[]>();

    /**
     * Instantiates a new ASafetyFunctionComponent.
     * 
     * @param controller
     *            the controller
     */
    protected ASafetyFunctionComponent(ISafetyFunctionController controller)
    {
        super(controller);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent
     * #addContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void addContents(Composite contentArea)
    {
        // Runs before subclasses add controls, so the title area shows the default configuration
        // message on first display; initTitleArea must already have set _titleArea.
        getTitleArea().displayDefaultMessage();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#initTitleArea(boolean)
     */
    @Override
    public void initTitleArea(boolean needsTitleArea)
    {
        // Create a new stacked title area for this safety function
        Composite container = new Composite(getControl(), SWT.NONE);
        // Two columns: the stacked title area on the left and the return button added by
        // addReturnToSafetyFunctionEditorButton on the right.
        container.setLayout(new GridLayout(2, false));
        container.setLayoutData(LayoutUtils.getFillHorizontalOnly());

        // The long name of this component is inserted into the configuration message, which
        // becomes the title area's default text.
        String defaultMsg = ResourceStringFormatter.formatResource(Messages.Component_Configuration,
                getLongName());

        RoundingSupportStackedTitleArea stackedTitleArea = new RoundingSupportStackedTitleArea(container,
                defaultMsg, getController().getParameterMapHolder());
        stackedTitleArea.setLayoutData(LayoutUtils.getFillHorizontalOnly());

        // Stored in the shared field, which getTitleArea() returns; addContents relies on this
        // having happened first.
        _titleArea = stackedTitleArea;

        addReturnToSafetyFunctionEditorButton(container);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#
     * getPropertiesItem()
     */
    @Override
    public EObject getPropertiesItem()
    {
        return _controller.getModel();
    }

    @Override
    public void update(Observable o, Object arg)
    {
        // The base update runs first; the read-only states below then overwrite whatever it set on
        // the mapped controls.
        super.update(o, arg);
        // Boolean parameters may have changed, so the enabled state of the mapped controls is
        // worked out again on every model notification.
        updateMappedControlsReadOnlyState();
        GUIUtils.updatePropertySheet(getPropertiesItem());
    }

    @Override
    public void updateFromModel()
    {
        super.updateFromModel();
        // Keeps mapped controls in step after a full reload, not only after single notifications.
        updateMappedControlsReadOnlyState();
    }

    @Override
    public List<EObject> getModelObjectsToObserve()
    {
        // A new list is built on every call, so callers may change it freely.
        List<EObject> toObserve = new ArrayList<EObject>();
        // Observe all safe parameters
        toObserve.addAll(getController().getAllSafeParametersList());
        // Observe safety function
        toObserve.add(getController().getSafetyFunction());
        return toObserve;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#getController()
     */
    @Override
    public ISafetyFunctionController getController()
    {
        // The cast holds because the constructor only accepts an ISafetyFunctionController.
        return (ISafetyFunctionController) super.getController();
    }

    /*
     * --------------------------
     * Logic to manage enabled / disabled state of controls
     * --------------------------
     */

    /**
     * Returns the map of parameter that should enable controls if enabled.
     * 
     * @return the map of parameter that should enable controls if enabled
     */
    public Map<String, ASafetyControl[]> getBooleanParamToEnableControlsMap()
    {
        // The live map is returned, not a copy, so callers' changes act on it directly.
        return _booleanParamToEnableControlsMap;
    }

    /**
     * Returns the map of parameter that should disable controls if enabled.
     * 
     * @return the map of parameter that should disable controls if enabled
     */
    public Map<String, ASafetyControl[]> getBooleanParamToDisableControlsMap()
    {
        return _booleanParamToDisableControlsMap;
    }

    /**
     * Maps a control to a boolean parameter depending on the BooleanParamsEnableState.
     * 
     * @param paramNameInDB
     *            the param name in the db
     * @param controls
     *            the controls
     * @param state
     *            the state
     */
    public void mapBooleanParamToControls(String paramNameInDB, ASafetyControl[] controls,
            BooleanParamsEnableState state)
    {
        // A null name, a null array or an empty array is silently ignored. Mapping the same name
        // again replaces the earlier controls for that state. A null state throws
        // NullPointerException at the switch.
        if ((paramNameInDB != null) && (controls != null) && (controls.length > 0))
        {
            switch (state)
            {
                case ENABLE_CONTROLS:
                    getBooleanParamToEnableControlsMap().put(paramNameInDB, controls);
                    break;
                case DISABLE_CONTROLS:
                    getBooleanParamToDisableControlsMap().put(paramNameInDB, controls);
                    break;
                default:
                    break;
            }
        }
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dravera.pas.motion.safetycard.common.gui.part.components.ABaseSafetyCardComponent#getComponentType
     * ()
     */
    @Override
    public final SafetyComponentType getComponentType()
    {
        // Final so that every safety function reports the type its controller gives.
        return getController().getComponentType();
    }

    /**
     * Updates the two boolean controls maps, and calculates and sets the read only state to all controls within the maps based on the boolean parameter state.
     */
    private void updateMappedControlsReadOnlyState()
    {
        // The enable map is applied before the disable map. A control held in both maps ends in
        // the state the disable map computes.
        setControlsEnabledState(getBooleanParamToEnableControlsMap(), BooleanParamsEnableState.ENABLE_CONTROLS);

        setControlsEnabledState(getBooleanParamToDisableControlsMap(), BooleanParamsEnableState.DISABLE_CONTROLS);
    }

    /**
     * Sets the enabled state of all the controls associated with each boolean parameter held in the controls map.
     * 
     * @param booleanParamToControlsMap
     *            the boolean param to controls map
     * @param state
     *            the state
     */
    private void setControlsEnabledState(Map<String, ASafetyControl[]> booleanParamToControlsMap,
            BooleanParamsEnableState state)
    {
        // Flags are reset on every pass through the loop. Each key is handled on its own, and a
        // failing key does not stop the rest.
        Set<String> keys = booleanParamToControlsMap.keySet();
        boolean booleanValue = false;
        ASafetyControl[] linkedControls = null;
        boolean isReadOnly = false;
        // Current editor status (ready only or in edit mode)
        boolean controllerReadOnly = _controller.isReadyOnly();

        // Calculate the final state of all controls (should the linked controls
        // be enabled or disabled)
        for (String parameterName : keys)
        {

            // A failure for one parameter logs a warning and the error, and opens an error dialog.
            // Its controls keep their previous state.
            try
            {
                // Also SafeInteger values are interpreted as booleans
                SafeParameter parameter = SafetyFunctionInspector.getSafeParameter(getController()
                        .getParameterMapHolder(), parameterName);

                if (parameter instanceof SafeInteger)
                {
                    SafeInteger safeInt = (SafeInteger) parameter;
                    // parseInt throws NumberFormatException on a non-numeric value. That exception
                    // is not caught here. Any nonzero value counts as true, so "0" is false and
                    // "2" or "-1" is true.
                    int intVal = Integer.parseInt(safeInt.getValue());
                    booleanValue = (intVal != 0) ? true : false;
                }
                else
                {
                    booleanValue = getController().getSafeBooleanValue(parameterName);
                }

                // The controls to be enabled / disabled
                linkedControls = booleanParamToControlsMap.get(parameterName);

                // Specific logic for each map
                // Controller ready-only flag has always priority. If the controller is set to read only, the controls linked here are disabled
                if (controllerReadOnly)
                {
                    // Editor read-only wins over the parameter value. Every linked control is
                    // locked whatever the boolean holds.
                    isReadOnly = true;
                }
                else
                {
                    switch (state)
                    {
                        case ENABLE_CONTROLS:
                            // If the linked parameter is NOT true, then disable the controls (if it is true they
                            // are enabled)
                            isReadOnly = booleanValue ? false : true;
                            break;
                        case DISABLE_CONTROLS:
                            // If the linked parameter is true, then disable the linked controls (if it is NOT true they
                            // are enabled)
                            isReadOnly = booleanValue ? true : false;
                            break;
                        default:
                            break;
                    }
                }

                // Set the previously calculated state for all the linked
                // controls

                for (ASafetyControl linkedC : linkedControls)
                {
                    // Null entries and disposed widgets are skipped, so an array may keep controls
                    // that have since gone away.
                    if ((linkedC != null) && !linkedC.isDisposed())
                    {
                        linkedC.setReadOnly(isReadOnly);
                    }
                }

            }
            catch (InvalidSafeParameterException e)
            {
                MotionLogger
                        .logWarning("BooleanParamToControlsMap may have been incorrectly initialised with non SafeBoolean variable");
                MotionLogger.logError(e);
                MessageDialog.openError(GUIUtils.getActiveShell(), Messages.InvalidParameterConfig_Title, Messages.InvalidParameterConfig_Message);
            }

        }

    }

}
