/*
 * Builds the JFace tree for the Ethernet/IP mapping view, which runs from the configuration to its
 * first input and first output assembly, then to modules or interfaces, and finally to interface
 * sub-variables. getChildren is the single place where the hierarchy is computed, and hasChildren
 * and getElements both call it. For a configuration, each call also syncs the interface model
 * before reading the assemblies. getParent walks back up through EMF containers or interface
 * parents. The only state is a lazily created logger.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class EthipMappingTreeContentProvider implements ITreeContentProvider {
	
	private static Logger logger = null;

	/**
	 * Creates the logger on first use and caches it in the static field; the check and assignment
	 * are not synchronized.
	 */
	public static Logger getLogger() {
		if ( logger == null ) {
			logger = PlatformCorePlugin.getLogger(EthipMappingTreeContentProvider.class);
		}
		return logger;
	}
	
	@Override
	public Object[] getChildren(final Object parentElement) {
		if ( EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(parentElement) ) {
			List<EthipAssembly> result = new ArrayList<EthipAssembly>();
			final EthipConfiguration configuration = ((EthipConfiguration) parentElement);
			// the interfaces shown below stand in the project's interface connection model
			EthipIMUtils.syncInterfaceModel(configuration);
			// Only the first entry of each assembly list is shown. For example, two input
			// assemblies and one output assembly yield two children, and with both lists empty the
			// result is an empty array.
			if ( ! configuration.getStInputAssemblyList().isEmpty() ) {
				result.add((EthipAssembly) configuration.getStInputAssemblyList().get(0));
			}

			if ( ! configuration.getStOutputAssemblyList().isEmpty() ) {
				result.add((EthipAssembly) configuration.getStOutputAssemblyList().get(0));
			}
			
			return result.toArray();
		}else if ( EthipPackage.eINSTANCE.getStInputAssembly().isInstance(parentElement) ) {
			List<Object> result = new ArrayList<Object>();
			final StInputAssembly assembly = ((StInputAssembly)parentElement);
			for (EthipModule ethipModule : assembly.getInputModuleList()) {
				// array modules are shown directly by their interface
				if (StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray() ) {
					// Reads the first IO point, so an array module with no IO points throws
					// IndexOutOfBoundsException.
					result.add(((EthipIOPoint) ethipModule.getIoPoints().get(0)).getContainingICMInterface());
				}else {
					result.add(ethipModule);
				}
			}
			return result.toArray();
		}else if ( EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(parentElement) ) {
			List<Object> result = new ArrayList<Object>();
			final StOutputAssembly assembly = ((StOutputAssembly)parentElement);
			for (EthipModule ethipModule : assembly.getOutputModuleList()) {
				// Same rule as the input branch: array modules appear as their interface, all
				// other modules appear as themselves.
				if (StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray() ) {
					result.add(((EthipIOPoint) ethipModule.getIoPoints().get(0)).getContainingICMInterface());
				}else {
					result.add(ethipModule);
				}
			}
			return result.toArray();
		}else if (EthipPackage.eINSTANCE.getEthipModule().isInstance(parentElement)) {
			List<Object> result = new ArrayList<Object>();
			final EthipModule ethipModule = (EthipModule)parentElement;
			// A module node has exactly one child, the interface that contains its first IO point.
			result.add(((EthipIOPoint) ethipModule.getIoPoints().get(0)).getContainingICMInterface());
			return result.toArray();
		}else if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(parentElement)) {
			final ICMInterface intf = ((ICMInterface) parentElement);
			// An interface with no sub-variables is a leaf.
			if (intf.getSubVariables().isEmpty()) {
				return Collections.EMPTY_LIST.toArray() ;
			} 
			return intf.getSubVariables().toArray();
		}
		return Collections.EMPTY_LIST.toArray();
	}

	@Override
	public boolean hasChildren(final Object node) {
		// Builds the full child array just to test for emptiness, so a configuration node also
		// triggers the interface-model sync each time this is asked.
		Object[] obj = getChildren(node);
		return obj == null ? false : obj.length > 0;
	}

	@Override
	public Object[] getElements(final Object node) {
		// The viewer input is handled like any other parent, so a configuration input shows its
		// assemblies as the roots.
		return getChildren(node);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		// nothing to do
	}

	@Override
	public Object getParent(Object element) {
		Object parent = null; 
		if (element instanceof EthipAssembly) {
			parent = ((EthipAssembly) element).eContainer();
		}else if (element instanceof EthipModule) {
			parent =  ((EthipModule) element).eContainer();
		}else if (element instanceof EthipIOPoint ) {
			parent = ((EthipIOPoint)element).eContainer();
		}else if (element instanceof ICMInterface) {
			final ICMInterface icmInterface = ((ICMInterface)element);
			parent = icmInterface.getVariableParent();
			// Sub-variables resolve to their complex parent. A top-level interface has none and
			// falls back to the domain object it wraps, which is an IO point whose own parent is
			// its EMF container.
			if ( parent == null ) {
				parent = icmInterface.getContainedDomainObject();
			}
		}
		return parent;
	}

	
	
}
