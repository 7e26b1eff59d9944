package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import com.dravera.pas.device.gui.compare.action.DeviceCompareActionRegistry;
import com.dravera.pas.device.gui.compare.editor.IStatusEvaluator;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;

import org.eclipse.emf.ecore.EObject;

/**
 * The Class DeviceCategoryDrillDownFacilitator.
 *  
 */
public class DeviceCategoryDrillDownFacilitator {

	/** The status receiver */
	private final IStatusEvaluator _statusReceiver;

	/**
	 * Instantiates a new device category drill down facilitator.
	 *
 	 * @param statusReceiver the status receiver
	 */
	public DeviceCategoryDrillDownFacilitator(final IStatusEvaluator statusReceiver) {
		_statusReceiver = statusReceiver;
	}

	/**
	 * Do drill down.
	 *
	 * @param elementOne the element one
	 * @param elementTwo the element two
	 */
	public void doDrillDown(IDeviceCompareElement elementOne, IDeviceCompareElement elementTwo) {

		// Nothing happens unless both sides are present.
		if (elementOne != null && elementTwo != null) {

			// check if a drilldown action for the left and right element is registered and call the drilldown action
			if (DeviceCompareActionRegistry.INSTANCE.canOpenCompare(elementOne, elementTwo)) {
				DeviceCompareActionRegistry.INSTANCE.openCompare(elementOne, elementTwo);
			}
			else {
				/*
				 * case that the selection is the module element, which has 
				 * category configurations
				 */
				if (elementOne instanceof IModelReferenceCompareElement && elementTwo instanceof IModelReferenceCompareElement) {

					final IModelReferenceCompareElement modelReference1 = (IModelReferenceCompareElement)elementOne;
					final IModelReferenceCompareElement modelReference2 = (IModelReferenceCompareElement)elementTwo;

					if (modelReference1.getModel() != null && modelReference2.getModel() != null) {

						// Test existence of Model
						if (!ModelExaminer.exists(modelReference1.getModel())) {
							_statusReceiver.evaluate(modelReference1.getModel());
						} else if (!ModelExaminer.exists(modelReference2.getModel())) {
							_statusReceiver.evaluate(modelReference2.getModel());
						} else if (DeviceCompareActionRegistry.INSTANCE.canOpenCompare(modelReference1.getModel(), modelReference2.getModel())) {
							DeviceCompareActionRegistry.INSTANCE.openCompare(modelReference1.getModel(), modelReference2.getModel());
						}
					}
				}
				else {
					// Categories yield their own model, and elements yield the model of their
					// source category; other types yield null and are skipped.
					final EObject categoryOneModel = getCategoryModel(elementOne);
					final EObject categoryTwoModel = getCategoryModel(elementTwo);

					if (categoryOneModel != null && categoryTwoModel != null) {

						// Test existence of Model
						if (!ModelExaminer.exists(categoryOneModel)) {
							_statusReceiver.evaluate(categoryOneModel);
						} else if (!ModelExaminer.exists(categoryTwoModel)) {
							_statusReceiver.evaluate(categoryTwoModel);
						} else if (DeviceCompareActionRegistry.INSTANCE.canOpenCompare(categoryOneModel, categoryTwoModel)) {
							DeviceCompareActionRegistry.INSTANCE.openCompare(categoryOneModel, categoryTwoModel);
						}
					}
				}
			}
		}
	}

	/**
	 * Gets the category model.
	 *
	 * @param element the element
	 * @return the category model
	 */
	private EObject getCategoryModel(IDeviceCompareElement element) {
		EObject categoryModel = null;

		if (element != null) {
			if (element instanceof DeviceCompareCategory) {
				categoryModel = ((DeviceCompareCategory)element).getModel();
			}
			else if (element instanceof DeviceCompareElement) {
				final DeviceCompareCategory category = ((DeviceCompareElement)element).getSourceCategory(); 
				if (category != null) {
					categoryModel = category.getModel();
				}
			}
		}
		return categoryModel;
	}
}
