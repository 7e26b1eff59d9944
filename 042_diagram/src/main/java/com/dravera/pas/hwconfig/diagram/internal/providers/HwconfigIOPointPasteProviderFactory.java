/*
 * Adapter factory that turns an IOPoint into an IIOPasteProvider bound to that point. The provider
 * copies attribute values from a copied I/O point onto the bound one. It copies only from points
 * of exactly the same EClass. It copies only attributes declared in classes of HwconfigPackage
 * that are changeable, not derived and not transient, so attributes inherited from other packages
 * keep their values.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

/**
 * Adapts an I/O point to the provider that pastes the settings of a copied I/O point onto it: the
 * values of the hardware configuration's own attributes of its class (not those it has as a
 * project object, such as its id and name) are taken from the copied point of the same class.
 */
public class HwconfigIOPointPasteProviderFactory implements IAdapterFactory {

	private static final class IOPointPasteProvider implements IIOPasteProvider {

		private final IOPoint _toIOPoint;

		IOPointPasteProvider(IOPoint toIOPoint) {
			_toIOPoint = toIOPoint;
		}

		public void replace(String pasteToProductClass, IOPoint fromIOPoint, int fromIOPointIndex,
				int fromIOPointDevCl, String pasteFromIOPointProdCl) {
			EClass eClass = _toIOPoint.eClass();
			// A null source, or a point of any other class including a subclass, leaves the target
			// unchanged.
			if (fromIOPoint == null || fromIOPoint.eClass() != eClass) {
				return;
			}
			for (EAttribute attribute : eClass.getEAllAttributes()) {
				if (attribute.getEContainingClass().getEPackage() == HwconfigPackage.eINSTANCE
						&& attribute.isChangeable() && !attribute.isDerived() && !attribute.isTransient()) {
					_toIOPoint.eSet(attribute, fromIOPoint.eGet(attribute));
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		// Any other adapter type or object gets null, which IAdapterFactory callers read as no
		// adapter.
		if (adapterType == IIOPasteProvider.class && adaptableObject instanceof IOPoint) {
			return (T) new IOPointPasteProvider((IOPoint) adaptableObject);
		}
		return null;
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IIOPasteProvider.class };
	}
}
