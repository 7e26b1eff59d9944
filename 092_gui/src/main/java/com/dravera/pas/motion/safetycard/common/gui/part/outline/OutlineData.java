package com.dravera.pas.motion.safetycard.common.gui.part.outline;

import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.util.SafetyComponentTypeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 
 *         Class which holds the Tree data for the outline.
 *         It provides a public method to update the dynamic items.
 * 
 */
public class OutlineData
{
	/**
	 * The last constructor argument of OutlineItem marks an item as online (true) or offline
	 * (false).
	 */
	private static final boolean OFFLINE = false;
	private static final boolean ONLINE = true;
	/**
	 * Used for items that have no model object ID.
	 */
	private static final String UNDEFINED_ID = "";
	
	/**
	 * The {@link SafetyCard} instance.
	 */
	private final SafetyCard _safetyCard;

	/**
	 * The root {@link OutlineItem} for this {@link SafetyCard} Tree.
	 */
	private OutlineItem _root;

	/**
	 * The parent {@link OutlineItem} for {@link SafetyFunction}s.
	 */
	private OutlineItem _safetyFunctionsOutlineItem;

	/**
	 * The {@link OutlineItem} for a motor axis.
	 * Will be separately created for each axis.
	 */
	private OutlineItem _motor;

	/**
	 * The {@link OutlineItem} for a unit axis.
	 * Will be separately created for each axis.
	 */
	private OutlineItem _units;

	/**
	 * The {@link OutlineItem} for a reactive current settings axis.
	 * Will be separately created for each axis.
	 */
	private OutlineItem _reactiveCurrent;

	/**
	 * Helper class to get the tab names used as display names
	 * of the outline items.
	 */
	private EditorTabNameUtil _tabNameUtil;

	/**
	 * Map which stores all axis items.
	 * The key is the component id (not the object id!) used to get the item.
	 */
	private Map<String, OutlineItem> _axisItemsMap;

	/**
	 * Constructor.
	 * 
	 * @param config
	 *            <code>SafetyCard</code>
	 */
	public OutlineData(SafetyCard config)
	{
		_tabNameUtil = new EditorTabNameUtil();
		_axisItemsMap = new HashMap<String, OutlineItem>();

		_safetyCard = config;
		setUpItems();
	}

	/**
	 * Set up the pre-dynamic parts of the outline tree.
	 */
	private void setUpItems()
	{
		String safetyCardInformationID = _safetyCard.getInformation().getCardID();
		_root 		= new OutlineItem(	null, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/safetycard.png"),
										SafetyComponentType.HOME, safetyCardInformationID, _safetyCard, OFFLINE);
		OutlineItem extEnc 	= new OutlineItem(	Messages.External_Encoder_TabItem, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/encoder.png"),
												SafetyComponentType.ENCODER, SafetyComponentType.ENCODER.getLiteral(), _safetyCard, OFFLINE);
		OutlineItem reset 	= new OutlineItem(	Messages.Reset, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/reset.png"),
												SafetyComponentType.RESET, UNDEFINED_ID, _safetyCard, OFFLINE);

		// Created here but added to the root later, so it appears after the axis and online items.
		_safetyFunctionsOutlineItem	= new OutlineItem(	_tabNameUtil.getSafetyFunctionsIOConnectionEditorTabName(), 
														ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/safetyfunctions/icons/SafetyFunctions.png"), 
														SafetyComponentType.IOMAPPING, SafetyComponentType.IOMAPPING.toString(), _safetyCard, OFFLINE);

		_root.getChildren().add(extEnc);
		_root.getChildren().add(reset);
		
		// Each axis's items are added to the tree from the map.
		setupAxisItems();
		addAxisItems(SafetyComponentType.REACTIVECURRENTSETTINGS);

		_root.getChildren().add(new OutlineItem(Messages.SafetyFunctionIO, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/io_association.png"),
				SafetyComponentType.SAFETYFUNCTIONIO, UNDEFINED_ID, _safetyCard, ONLINE));
		
		// Adds the error stack item directly after the safety function IO item and before the
		// motor and units items.
		updateOnlineItems();
		
		addAxisItems(SafetyComponentType.MOTOR, SafetyComponentType.UNITS);
		_root.getChildren().add(_safetyFunctionsOutlineItem);

		updateSafetyFunctionItems();
	}

	/**
	 * Update - delete, add or change name - the dynamic parts of
	 * the outline tree:
	 * <ul>
	 * 		<li> <code>SafetyFunctions</code>
	 * 		<li> <code>Axis</code>
	 *  </ul>
	 */
	public void updateDynamicItems()
	{
		updateAxisItems();
		updateSafetyFunctionItems();
	}

	/**
	 * Updates the name of the axis items in the outline tree.
	 */
	private void updateAxisItems()
	{
		int axisCount = _safetyCard.getInformation().getAxisCount();

		// Axis indices start at 1; the model lists are 0-based, so axis 2 reads element 1 of each
		// container.
		for (int axisIndex = 1; axisIndex <= axisCount; axisIndex++)
		{
			String motorComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, axisIndex);
			String unitsComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.UNITS, axisIndex);
			String reactiveCurrentComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.REACTIVECURRENTSETTINGS, axisIndex);

			// Expects every axis to be in the map from setupAxisItems; an axis added later returns
			// null and the setDisplayName call throws.
			OutlineItem motorItem = _axisItemsMap.get(motorComponentID);
			OutlineItem unitsItem = _axisItemsMap.get(unitsComponentID);
			OutlineItem reactiveCurrentItem = _axisItemsMap.get(reactiveCurrentComponentID);

			// get title name
			String motorTabName = _tabNameUtil.getMotorTabName(_safetyCard, _safetyCard.getMotorContainer().getMotors().get(axisIndex - 1));
			String unitsTabName = _tabNameUtil.getUnitsTabName(_safetyCard, _safetyCard.getUnitContainer().getUnits().get(axisIndex - 1));
			String reactiveCurrentTabName = _tabNameUtil.getReactiveCurrentTabName(	_safetyCard,
																					_safetyCard.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings()
																							.get(axisIndex - 1));
			motorItem.setDisplayName(motorTabName);
			unitsItem.setDisplayName(unitsTabName);
			reactiveCurrentItem.setDisplayName(reactiveCurrentTabName);
		}

	}

	/**
	 * Adds the online items to the outline tree.
	 */
	private void updateOnlineItems()
	{
		//Add Error stack item
		Image image = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", 
													"images/general/error_stack_with_error.png");
		OutlineItem errorStackItem = new OutlineItem(Messages.Error_Stack, image, 
													SafetyComponentType.ERROR_STACK, UNDEFINED_ID,
													_safetyCard, ONLINE);		
		_root.getChildren().add(errorStackItem);
	}
	
	/**
	 * Rebuilds the <code>SafetyFunction</code> items in the outline
	 * tree.
	 */
	private void updateSafetyFunctionItems()
	{
		// The children are rebuilt on every update, so function items never keep state from an
		// earlier update.
		_safetyFunctionsOutlineItem.getChildren().clear();

		// read safety functions
		EList<Function> safetyFunctions = _safetyCard.getFunctionsContainer().getFunctions();

		// sort functions
		List<Function> sortedSafetyFunctions = SafetyCardConfigUtil.sortSafetyFunctions(safetyFunctions);
		
		for (Function f : sortedSafetyFunctions)
		{
			// Only SafetyFunction entries get an outline item; other Function types are skipped.
			if (f instanceof SafetyFunction)
			{
				SafetyFunction sf = (SafetyFunction) f;
				
				String name = _tabNameUtil.getSafetyFunctionTabName(_safetyCard, sf);
				SafetyComponentType componentType = sf.getAdditions().getComponentType();
				
				Image icon = FunctionIconFactory.createIcon(sf.getSafetyFunctionType(), 
						FunctionIconFactory.ICON_SIZE.SMALL);

				OutlineItem item = new OutlineItem(name, icon, componentType, sf.getId(), _safetyCard, OFFLINE);
				_safetyFunctionsOutlineItem.getChildren().add(item);
			}
		}

	}

	/**
	 * Adds the items of the given types of each axis to the root, axis by axis.
	 */
	private void addAxisItems(SafetyComponentType... types)
	{
		for (int axisIndex = 1; axisIndex <= _safetyCard.getInformation().getAxisCount(); axisIndex++)
		{
			for (SafetyComponentType type : types)
			{
				_root.getChildren().add(_axisItemsMap.get(SafetyComponentTypeUtil.toAxisComponentId(type, axisIndex)));
			}
		}
	}

	/**
	 * Set up the initial static parts of the 'Axis Items' in the outline Tree.
	 */
	private void setupAxisItems()
	{
		int axisCount = _safetyCard.getInformation().getAxisCount();
		
		for (int axisIndex = 1; axisIndex <= axisCount; axisIndex++)
		{
			// get title name
			String motorTabName = _tabNameUtil.getMotorTabName(_safetyCard, _safetyCard.getMotorContainer().getMotors().get(axisIndex - 1));
			String unitsTabName = _tabNameUtil.getUnitsTabName(_safetyCard, _safetyCard.getUnitContainer().getUnits().get(axisIndex - 1));
			String reactiveCurrentTabName = _tabNameUtil.getReactiveCurrentTabName(_safetyCard,
					_safetyCard.getReactiveCurrentSettingsContainer().getReactiveCurrentSettings().get(axisIndex - 1));
			
			String motorComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.MOTOR, axisIndex);
			_motor = new OutlineItem(motorTabName, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/motor.png"),
					SafetyComponentType.MOTOR, motorComponentID, _safetyCard, OFFLINE);
			
			String unitsComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.UNITS, axisIndex);			
			_units = new OutlineItem(unitsTabName, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/units.png"),
					SafetyComponentType.UNITS, unitsComponentID, _safetyCard, OFFLINE);
			
			String reactiveCurrentComponentID = SafetyComponentTypeUtil.toAxisComponentId(SafetyComponentType.REACTIVECURRENTSETTINGS, axisIndex);
			_reactiveCurrent = new OutlineItem(reactiveCurrentTabName, ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/outline/reactive_current.png"),
					SafetyComponentType.REACTIVECURRENTSETTINGS,
					reactiveCurrentComponentID, _safetyCard, OFFLINE);

			//
			// Add outline items to map
			// so that we could identify the items when updating
			//
			_axisItemsMap.put(motorComponentID, _motor);
			_axisItemsMap.put(unitsComponentID, _units);
			_axisItemsMap.put(reactiveCurrentComponentID, _reactiveCurrent);
		}
	}

	/**
	 * @return Returns the root of the outline tree.
	 */
	public OutlineItem getRoot()
	{
		return _root;
	}
}
