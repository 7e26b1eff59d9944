/*
 * Builds, for one safety card, a tree of outline items and keeps its labels current. The
 * constructor fills the tree once, adding children to the root in this order: a reset item, a
 * safety-function IO item, an error-stack item, a motor and a units item for each axis, and
 * finally a group item for the safety functions. Axis items are stored in a map keyed by axis
 * component ID so that later refreshes can rename them in place. Safety function children are
 * instead cleared and recreated each time. Callers read the tree through getRoot and refresh it
 * through updateDynamicItems.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineItem;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.UnitConversionSettings;
import com.dravera.pas.motion.safetycard.common.model.util.SafetyComponentTypeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

public class Sx6OutlineData {

    /**
     * Readable names for the boolean passed as the last OutlineItem constructor argument.
     */
    private static final boolean ONLINE = true;

    private static final boolean OFFLINE = false;

    /**
     * ID given to the fixed items that have no component ID of their own.
     */
    private static final String UNDEFINED_ID = "";

    private final SafetyCard _safetyCard;

    private OutlineItem _root;

    private OutlineItem _safetyFunctionsOutlineItem;

    private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

    /**
     * Filled only by setupAxisItems, and read by updateAxisItems to find existing axis items by
     * their component ID.
     */
    private Map<String, OutlineItem> _axisItemsMap = new HashMap<String, OutlineItem>();

    /**
     * Builds the whole tree at once, so the card must already provide its information, motor, unit
     * and function containers.
     */
    public Sx6OutlineData(SafetyCard safetyCard) {
        _safetyCard = safetyCard;
        setupItems();
    }

    private void setupItems() {
        String safetyCardInformationID = _safetyCard.getInformation().getCardID();
        this._root = new OutlineItem(null,
                ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                "images/outline/safetycard.png"),
                SafetyComponentType.HOME, safetyCardInformationID, this._safetyCard, OFFLINE);

        OutlineItem reset = new OutlineItem(Messages.Reset,
                ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                "images/outline/reset.png"), SafetyComponentType.RESET, UNDEFINED_ID, this._safetyCard, OFFLINE);
        this._root.getChildren().add(reset);

        this._root.getChildren().add(new OutlineItem(Messages.SafetyFunctionIO,
                ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                "images/outline/io_association.png"),
                SafetyComponentType.SAFETYFUNCTIONIO, UNDEFINED_ID, this._safetyCard, ONLINE));

        // The group item is created here but attached after the axis items, so it comes last among
        // the root's children.
        this._safetyFunctionsOutlineItem = new OutlineItem(this._tabNameUtil.getSafetyFunctionsIOConnectionEditorTabName(),
                ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                "images/safetyfunctions/icons/SafetyFunctions.png"),
                        SafetyComponentType.IOMAPPING, SafetyComponentType.IOMAPPING.toString(),
                        this._safetyCard, OFFLINE);
        // The order of these calls fixes the order of the root's children: error stack, then axis
        // items, then the safety functions group.
        this.updateOnlineItems();
        this.setupAxisItems();
        this._root.getChildren().add(this._safetyFunctionsOutlineItem);

        this.updateSafetyFunctionItems();
    }

    /**
     * Renames the existing axis items and rebuilds the safety function list. Axis items are
     * neither added nor removed here.
     */
    public void updateDynamicItems() {
        this.updateAxisItems();
        this.updateSafetyFunctionItems();
    }

    /**
     * Only axes created during setup have items in the map, so the axis count must not have grown
     * since construction.
     */
    private void updateAxisItems() {
        int axisCount = this._safetyCard.getInformation().getAxisCount();
        for (int axisIndex = 1; axisIndex <= axisCount; axisIndex++) {
            String motorComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, axisIndex);
            String unitsComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.UNITS, axisIndex);

            OutlineItem motorItem = _axisItemsMap.get(motorComponentID);
            OutlineItem unitsItem = _axisItemsMap.get(unitsComponentID);
            
            // Axes are numbered from 1 and the lists from 0. For example, axis 1 reads the motor
            // and units at index 0.
            String motorTabName = this._tabNameUtil.getMotorTabName(this._safetyCard, (Motor) this._safetyCard.getMotorContainer().getMotors().get(axisIndex-1));
            String unitsTabName = this._tabNameUtil.getUnitsTabName(this._safetyCard, (UnitConversionSettings) this._safetyCard.getUnitContainer().getUnits().get(axisIndex-1));
            
            motorItem.setDisplayName(motorTabName);
            unitsItem.setDisplayName(unitsTabName);
        }
    }

    private void updateSafetyFunctionItems() {
        // Clearing first means functions removed from the card also disappear from the outline.
        this._safetyFunctionsOutlineItem.getChildren().clear();

        EList<Function> safetyFunctions = this._safetyCard.getFunctionsContainer().getFunctions();
        List<Function> sortedSafetyFunctions = SafetyCardConfigUtil.sortSafetyFunctions(safetyFunctions);

        // Only SafetyFunction entries are listed, in the order returned by sortSafetyFunctions.
        // Any other Function kind is skipped.
        for (Function f : sortedSafetyFunctions) {
            if (f instanceof SafetyFunction) {
                SafetyFunction sf = (SafetyFunction) f;
                String name = _tabNameUtil.getSafetyFunctionTabName(this._safetyCard, sf);
                SafetyComponentType componentType = sf.getAdditions().getComponentType();

                Image icon = FunctionIconFactory.createIcon(sf.getSafetyFunctionType(),
                        FunctionIconFactory.ICON_SIZE.SMALL);

                // Each child carries the function's own ID and the component type taken from its
                // additions.
                OutlineItem item = new OutlineItem(name,
                        icon, componentType, sf.getId(), this._safetyCard, OFFLINE);
                this._safetyFunctionsOutlineItem.getChildren().add(item);
            }
        }
    }

    /**
     * Adds a new error-stack child to the root on every call. It is called once, during setup.
     */
    private void updateOnlineItems() {
        Image image = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                "images/general/error_stack_with_error.png");

        OutlineItem errorStackItem = new OutlineItem(Messages.Error_Stack,
                image, SafetyComponentType.ERROR_STACK, UNDEFINED_ID, this._safetyCard, ONLINE);

        this._root.getChildren().add(errorStackItem);
    }

    /**
     * Adds a motor item and then a units item for each axis. With an axis count of 2, the root
     * gains motor 1, units 1, motor 2 and units 2, in that order.
     */
    private void setupAxisItems() {
        int axisCount = this._safetyCard.getInformation().getAxisCount();
        for (int axisIndex = 1; axisIndex <= axisCount; axisIndex++) {
            String motorTabName = this._tabNameUtil.getMotorTabName(this._safetyCard, (Motor) this._safetyCard.getMotorContainer().getMotors().get(axisIndex-1));
            String unitsTabName = this._tabNameUtil.getUnitsTabName(this._safetyCard, (UnitConversionSettings) this._safetyCard.getUnitContainer().getUnits().get(axisIndex-1));
            String motorComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, axisIndex);
            
            OutlineItem motor = new OutlineItem(motorTabName,
                    ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                    "images/outline/motor.png"), SafetyComponentType.MOTOR, motorComponentID, this._safetyCard, OFFLINE);

            String unitsComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.UNITS, axisIndex);
            OutlineItem units = new OutlineItem(unitsTabName,
                    ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
                    "images/outline/units.png"), SafetyComponentType.UNITS, unitsComponentID, this._safetyCard, OFFLINE);
            // Registering the items here lets updateAxisItems rename them later without rebuilding
            // them.
            this._axisItemsMap.put(motorComponentID, motor);
            this._axisItemsMap.put(unitsComponentID, units);

            this._root.getChildren().add(motor);
            this._root.getChildren().add(units);
        }
    }

    /**
     * Returns the same root instance for the whole lifetime of this object, since refreshes change
     * its children in place.
     */
    public OutlineItem getRoot() {
        return this._root;
    }
    
}
