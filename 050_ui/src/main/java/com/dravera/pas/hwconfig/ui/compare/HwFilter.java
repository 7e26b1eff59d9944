/*
 * Filters compare trees whose nodes wrap a HardwareDevice so that mostly fail-safe differences
 * remain. canProcess accepts a tree by checking the model of the left DeviceCompareCategory, or
 * the right one when the left is absent. filter walks the DiffNode tree depth-first, children
 * before the node itself. At each leaf it either detaches the node from its parent or attaches a
 * new child DiffNode of kind CHANGE, LEFT or RIGHT that carries the display values. Module nodes
 * survive only when both sides are FS modules with different device ids. Property nodes survive
 * when the values differ and at least one side is an FS property or a retained head-module
 * property.
 */
package com.dravera.pas.hwconfig.ui.compare;

import com.dravera.pas.device.gui.compare.editor.IFilterDiffNode;
import com.dravera.pas.device.gui.compare.provider.model.ADeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.compare.IModuleCompare;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareChildCompareElement;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareModuleCompareElement;

import java.util.Arrays;
import java.util.List;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class HwFilter implements IFilterDiffNode {

	@Override
	public boolean canProcess(DiffNode diffNode) {
		DeviceCompareCategory node;
		if (diffNode.getLeft() != null) {
			// The left side is preferred, and whichever side is used must be a
			// DeviceCompareCategory because of the cast.
			node = (DeviceCompareCategory) diffNode.getLeft();
		} else
			node = (DeviceCompareCategory) diffNode.getRight();

		if (node.getModel() instanceof HardwareDevice) {
			return true;
		}
		return false;
	}

	@Override
	public boolean filter(DiffNode node) {

		/* recursive call to reach leaf nodes */
		boolean parent = false;
		try {
			// Children are filtered first, so a node whose children were all removed has no
			// children afterwards and is then handled as a leaf below.
			IDiffElement[] children = node.getChildren();

			if (children.length != 0) {
				for (int i = 0; i < children.length; i++) {
					IDiffElement element = children[i];
					if (element instanceof DiffNode) {
						boolean tmp = filter((DiffNode) element);
						if (!parent) {
							// Keeps true once any child subtree reported a removal.
							parent = tmp;
						}

					}
				}
			}
			/* leaf nodes only */
			if (!node.hasChildren()) {

				// in case of TWO_SIDED DIFF
				if (node.getLeft() != null && node.getRight() != null) {
					if (node.getLeft() instanceof DeviceCompareCategory) {
						if (((DeviceCompareCategory) node.getLeft()).getModel() instanceof HardwareDevice) {
							DeviceCompareCategory left = (DeviceCompareCategory) node.getLeft();
							DeviceCompareCategory right = (DeviceCompareCategory) node.getRight();

							// For two-sided device categories, equal display values drop the node;
							// different values are kept only when both models are head modules.
							if (left.getDisplayValue().equals(right.getDisplayValue())) {
								parent = removeNode(node);
							} else if (isHeadModule(left.getModel(), right.getModel())) {
								/*override difftype*/
								new DiffNode(node, Differencer.CHANGE, null, new TreeValueTypeElement(left.getDisplayValue()),
										new TreeValueTypeElement(right.getDisplayValue()));
							} else {
								parent = removeNode(node);
							}
						}

					} else if (node.getLeft() instanceof HardwareModuleCompareElement) {
						HardwareModuleCompareElement left = (HardwareModuleCompareElement) node.getLeft();
						HardwareModuleCompareElement right = (HardwareModuleCompareElement) node.getRight();
						if (shouldRemoveNode(left, right)) {
							parent = removeNode(node);
						} else {
							/*override difftype*/
							/* keep an element for the module even if its property children are removed */
							new DiffNode(node, Differencer.CHANGE, null, new TreeValueTypeElement(left.getDisplayValue()),
									new TreeValueTypeElement(right.getDisplayValue()));
						}

					} else if (node.getLeft() instanceof HardwareChildCompareElement) {
						HardwareChildCompareElement left = (HardwareChildCompareElement) node.getLeft();
						HardwareChildCompareElement right = (HardwareChildCompareElement) node.getRight();
						/* filter only common properties in hw projects*/
						if (shouldRemoveNodeIfValueSameOrHeadModuleOrNotFSProperty(left, right)) {
							parent = removeNode(node);
						} else if (kfeiSpecialCase(node, left)) {
							parent = removeNode(node);
						} else {
							/*override difftype*/
							new DiffNode(node, Differencer.CHANGE, null, new TreeValueTypeElement(left.getDisplayValue()),
									new TreeValueTypeElement(right.getDisplayValue()));
						}
					}
				} else if (node.getLeft() != null) {

					/* in case of ONE_SIDED DIFF */
					if (processNode(node, (ADeviceCompareElement) node.getLeft())) {
						// A one-sided leaf that was removed reports true; a kept one gets a LEFT
						// or RIGHT child with only that side's value.
						parent = true;
					} else {
						/*override difftype*/
						/* TODO set parent = true , if required */
						new DiffNode(node, Differencer.LEFT, null,
								new TreeValueTypeElement(((ADeviceCompareElement) node.getLeft()).getDisplayValue()), null);
					}

				} else if (node.getRight() != null) {

					if (processNode(node, (ADeviceCompareElement) node.getRight())) {
						parent = true;
					} else {
						/*override difftype*/
						/*TODO set parent = true , if required */
						new DiffNode(node, Differencer.RIGHT, null, null,
								new TreeValueTypeElement(((ADeviceCompareElement) node.getRight()).getDisplayValue()));
					}
				}
			}

		} catch (Throwable e) {
			// Any failure in this subtree, including the RuntimeException from shouldRemoveNode,
			// is printed and ends the walk of this node, returning the result so far.
			e.printStackTrace();
		}
		return parent;
	}

	private boolean processNode(DiffNode node, ADeviceCompareElement element) {

		boolean status = false;

		// One-sided device categories are removed unless their model is also a HeadModule.
		if (element instanceof DeviceCompareCategory) {
			if (((DeviceCompareCategory) element).getModel() instanceof HardwareDevice) {
				DeviceCompareCategory e_element = (DeviceCompareCategory) element;
				if (e_element.getModel() instanceof HeadModule) {
					// do nothing
				} else {
					status = removeNode(node);
				}

			}

		} else if (element instanceof HardwareModuleCompareElement) {
			HardwareModuleCompareElement e_element = (HardwareModuleCompareElement) element;
			// A module present on one side only is kept just when it is an FS module.
			if (shouldRemoveNode(e_element)) {
				status = removeNode(node);
			}

		} else if (element instanceof HardwareChildCompareElement) {
			HardwareChildCompareElement e_element = (HardwareChildCompareElement) element;
			// A one-sided property is kept only if it is an FS property or a retained head-module
			// property, and is not in the KFEI case.
			if (shouldRemoveNodeIfHeadModuleOrNotFSProperty(e_element)) {
				status = removeNode(node);
			} else if (kfeiSpecialCase(node, e_element)) {
				status = removeNode(node);
			}
		}
		return status;
	}

	private boolean removeNode(DiffNode node) {
		// The parent must be a DiffNode; the method always returns true so callers can mark the
		// subtree as changed.
		DiffNode parentNode = (DiffNode) node.getParent();
		parentNode.remove(node);
		boolean parent = true;
		return parent;
	}

	/**
	 * @param element 
	 * @return true if the given element is a fail safe feature of an IO module
	 */
	private boolean isFSPropertyInEModule(HardwareChildCompareElement element) {

		// A null feature, or a model that is not an IOModule, always gives false.
		if (element.getFeature() != null) {
			List<IModuleCompare<IOModule>> allFSModules = IModuleCompare.Compare.getAllCompareModules();
			for (IModuleCompare<IOModule> fsModule : allFSModules) {
				if (element.getModel() instanceof IOModule) {
					// True when a registered compare module matches the module's type and lists
					// this feature; the counter-evaluation feature of product class "312434" is
					// also accepted.
					if (fsModule.isOfType((IOModule) element.getModel())
							&& fsModule.getFeatureList().contains(element.getFeature())) 
					{
						return true;
					}
					// Special check for KFEI modules with product class 312434
					else if (((IOModule) element.getModel()).getProductClass().equals("312434") && element.getFeature() == HwconfigPackage.eINSTANCE.getInput_CounterEvaluation_KFEICV())
					{
						return true;
					}
				}

			}
		}
		return false;
	}

	private boolean isHeadModule(EObject o) {
		return o instanceof HeadModule;

	}

	private boolean isHeadModule(EObject left, EObject right) {
		if (isHeadModule(left) && isHeadModule(right)) {
			return true;
		} else
			return false;
	}

	/**
	 * Returns true if the given {@link HardwareModuleCompareElement} is
	 * not a fail safe module
	 */
	private boolean shouldRemoveNode(HardwareModuleCompareElement element) {

		if (element.getModel() instanceof Module) {
			// True for any module whose device id is not an FS id; a model that is not a Module
			// throws, which filter catches.
			return !HwconfigDeviceIDUtils.isFSModule(element.getModule().getMetaData().getDeviceId());
		} else {
			throw new RuntimeException("Must be an e-module. Found different." + element.getModel());
		}

	}

	private boolean shouldRemoveNode(HardwareModuleCompareElement left, HardwareModuleCompareElement right) {

		// Device ids are compared as numbers; equal ids drop the node even if other settings
		// differ.
		if (left.getModule().getMetaData().getDeviceId() == right.getModule().getMetaData().getDeviceId()) {
			/* same device id on both sides */
			return true;
		} else if (shouldRemoveNode(left) || shouldRemoveNode(right)) {
			return true;
		} else {
			return false;
		}

	}

	private boolean kfeiSpecialCase(DiffNode node, HardwareChildCompareElement element) {
		// Applies only to IOModules of the two listed product classes, and only when the parent
		// node's name equals the given literal exactly.
		List<String> kfeiClass = Arrays.asList("312433", "312434");
		/* remove the properties below "O0 (X13:2)" of KFEI modules */
		if (element.getModel() instanceof IOModule
				&& kfeiClass.contains(((IOModule) element.getModel()).getProductClass())) {
			if (node.getParent().getName().equals("O0 (X13:2)")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return true if
	 * 1. Element is not a fail safe property
	 * 2. Element belongs to a head module and is not a set checksum,
	 *    the SnpSchedulingMode or the FS oversampling divisor
	 * @param element
	 * @return
	 */
	private boolean shouldRemoveNodeIfHeadModuleOrNotFSProperty(HardwareChildCompareElement element) {

		// Head-module properties are dropped unless they are one of the three checksums with a
		// display value containing neither "-" nor "0000_0000", the SnpSchedulingMode, or the FS
		// oversampling divisor.
		if (isHeadModule(element.getModel())) {
			List<EAttribute> checksums = Arrays.asList(DevicePackage.eINSTANCE.getDevice_Checksum(),
					DevicePackage.eINSTANCE.getDevice_FsDeviceChecksumExcludingParameterValues(),
					DevicePackage.eINSTANCE.getDevice_FsDeviceChecksumParametersOnly());

			/* retain this property if fail safe device is added (indicated by a checksum value)*/
			if (checksums.contains(element.getFeature()) && !(element.getDisplayValue().contains("-"))
					&& !(element.getDisplayValue().contains("0000_0000"))) {
				return false;
			}
			/*retain FS SnpSchedulingMode*/
			else if (DevicePackage.eINSTANCE.getDevice_SnpSchedulingMode() == element.getFeature()) {

				return false;
			}
			/* retain the FS oversampling divisor */
			else if (HwconfigPackage.eINSTANCE.getHeadModule_FsOverSamplingDivisor() ==
					element.getFeature()) {
				return false;
			} else {
				return true;
			}
		} else {
			// Properties outside head modules are dropped unless isFSPropertyInEModule accepts
			// them.
			return !isFSPropertyInEModule(element);
		}
	}

	private boolean shouldRemoveNodeIfValueSameOrHeadModuleOrNotFSProperty(HardwareChildCompareElement left,
			HardwareChildCompareElement right) {

		// Equal display values always drop the node, whatever the property is.
		if (left.getDisplayValue().equals(right.getDisplayValue())) {
			return true;
		} else if (shouldRemoveNodeIfHeadModuleOrNotFSProperty(left)
				&& shouldRemoveNodeIfHeadModuleOrNotFSProperty(right)) {
			return true;
		} else {
			return false;
		}

	}

}
