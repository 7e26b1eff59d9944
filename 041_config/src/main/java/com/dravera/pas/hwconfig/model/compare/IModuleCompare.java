/*
 * Describes one kind of module for the failsafe compare as a pair: a test that picks the modules
 * of that kind, and the features whose values get compared. The nested Compare holder builds the
 * only kind shown. An I/O module belongs to it when its metadata device id is a failsafe id, and
 * every attribute declared on IO_MODULE is compared.
 */
package com.dravera.pas.hwconfig.model.compare;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A kind of module in a failsafe compare: which modules it is and which of their settings are
 * failsafe settings.
 * 
 * @param <T> the modules it judges
 */
public interface IModuleCompare<T> {

	/** Whether the module is of this kind. */
	boolean isOfType(T module);

	/** The module settings that are failsafe settings. */
	List<EStructuralFeature> getFeatureList();

	/**
	 * The kinds of modules of the failsafe compare.
	 */
	final class Compare {

		private Compare() {
		}

		/**
		 * @return the failsafe I/O modules, whose own module settings are all failsafe settings
		 */
		public static List<IModuleCompare<IOModule>> getAllCompareModules() {
			IModuleCompare<IOModule> failsafeModules = new IModuleCompare<IOModule>() {
				public boolean isOfType(IOModule module) {
					// A module without metadata never belongs to this kind, and the device id is
					// read only after the metadata is known to exist.
					return module.getMetaData() != null && HwconfigDeviceIDUtils.isFSModule(module.getMetaData().getDeviceId());
				}

				public List<EStructuralFeature> getFeatureList() {
					// A fresh ArrayList is built on each call, so a caller may change the result
					// without touching the attribute list of IO_MODULE.
					List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
					for (EAttribute attribute : HwconfigPackage.Literals.IO_MODULE.getEAttributes()) {
						features.add(attribute);
					}
					return features;
				}
			};
			// A new anonymous instance is made on each call and wrapped in an immutable
			// one-element list.
			return Collections.singletonList(failsafeModules);
		}
	}
}
