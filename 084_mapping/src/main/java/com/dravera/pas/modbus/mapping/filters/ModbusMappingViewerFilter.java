package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.Viewer;

/**
 * Hides server-mode Modbus connections so that only client-side connections can be mapped.
 */
public class ModbusMappingViewerFilter extends AbstractMappingCommonViewerFilter {

	/**
	 * Filter constructor
	 */
	public ModbusMappingViewerFilter() {
		// nothing to do at the moment
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Only objects whose EClass belongs to the Modbus package are checked; everything else
		// passes at the end.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element) && ModbusPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())){
			// EObject is an interface of EMF, with this interface all EClasses will be covered...
			if(ModbusPackage.eINSTANCE.getConnection().isInstance(element)){
				// this is a connection, only show "client" connections
				if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(element)
						|| ModbusPackage.eINSTANCE.getUDPConnection().isInstance(element)
						|| ModbusPackage.eINSTANCE.getTCPConnection().isInstance(element)){
					// These connection kinds always pass, whatever their mode.
					return true;
				}else if(ModbusPackage.eINSTANCE.getModbusConnection().isInstance(element) && !((ModbusConnection)element).isServerMode()){
					// this is a modbus connection which is not in server mode
					return true;
				}
				// Any other Modbus connection type, or a Modbus connection in server mode, is
				// hidden.
				return false;
			}
		}
		return true;
	}

}
