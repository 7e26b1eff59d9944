package com.dravera.pas.profinet.mapping.cnf.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content provider for the Profinet mapping tree.
 * 
 * Displays all Profinet Modules of a configuration (array modules are shown by
 * their datapoint).
 * Displays the datapoint of a Module.
 * Displays the array elements of an array datapoint.
 */
public class ProfinetMappingTreeContentProvider implements ITreeContentProvider {
	
	/**
	 * Returns children depending on parentElement.
	 * 
	 * @param parentElement
	 *            {@link Object}
	 * @return children as {@link Object[]}
	 */
	public Object[] getChildren(final Object parentElement) {
		// Configuration level: array modules are replaced by their datapoint, so the array appears
		// one level higher and its elements hang directly below it.
		if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(parentElement)) {

			List<Object> result = new ArrayList<Object>();

			ProfinetConfiguration configuration=(ProfinetConfiguration) parentElement;
			for(IProfinetModule module:configuration.getModules()){
				// Every module of the configuration is expected to be a ProfinetModuleCCA; any
				// other IProfinetModule makes this cast throw.
				ProfinetModuleCCA profinetModule=(ProfinetModuleCCA) module;
				if (ProfinetStaticDataUtils.isArray(profinetModule.getModuleName())) {
					result.add(profinetModule.getDatapoint());
				} else {
					result.add(profinetModule);
				}
			}

			return result.toArray();

		} else if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(parentElement)) {

			List<Object> result = new ArrayList<Object>();

			ProfinetModuleCCA profinetModule = (ProfinetModuleCCA) parentElement;
			// A module node always has exactly one child, its datapoint. Array modules never reach
			// here as a tree node, because the configuration level already shows their datapoint.
			result.add(profinetModule.getDatapoint());
			return result.toArray();

		} else if (parentElement instanceof ProfinetIOPoint) {

			ProfinetIOPoint piop = (ProfinetIOPoint) parentElement;
			
			// Only datapoints of array modules expand, into one proxy per array element;
			// datapoints of other modules stay leaves.
			ProfinetModuleCCA cca = (ProfinetModuleCCA) ProfinetModelUtils
					.getProfinetModule(piop);
			if (ProfinetStaticDataUtils.isArray(cca.getModuleName())) {
				return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(piop, true).toArray();
			}
		}
		
		// Unknown elements and non-array datapoints get an empty array, never null.
		return Collections.EMPTY_LIST.toArray();
	}

	/** {@inheritDoc} */
	public boolean hasChildren(final Object node) {
		Object[] obj = getChildren(node);
		// Expansion is decided by computing the full child list, so array datapoints build their
		// proxies here too.
		return (obj == null) ? false : obj.length > 0;
	}

	/** {@inheritDoc} */
	public Object[] getElements(final Object node) {
		// The viewer input is handled like any parent, so a configuration as input yields its
		// modules or array datapoints as roots.
		return getChildren(node);
	}

	/** {@inheritDoc} */
	public void dispose() {
		// Nothing to do here.
	}

	/** {@inheritDoc} */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do here.
	}

	/**
	 * Mirrors getChildren: an array datapoint's parent is the configuration, because its module is
	 * never shown as a node.
	 */
	public Object getParent(final Object element) {

		Object parent = null;

		if (element instanceof ProfinetModuleCCA) {
			parent = ((ProfinetModuleCCA) element).eContainer();

		} else if (element instanceof ProfinetIOPoint) {
			parent = ((ProfinetIOPoint) element).eContainer();
			// Assumes the container of every IO point is a ProfinetModuleCCA; anything else makes
			// this cast throw.
			ProfinetModuleCCA cca = (ProfinetModuleCCA) parent;
			
			// array datapoints are shown directly below the configuration
			if (ProfinetStaticDataUtils
					.isArray(cca.getModuleName())) {
				parent = cca.eContainer();
			}
		} else if (element instanceof ProfinetConfiguration) {
			parent = ProfinetModelUtils
					.getDevice((ProfinetConfiguration) element);
		}
		return parent;
	}

}
