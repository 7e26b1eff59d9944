/*
 * Supplies the Profibus mapping tree. A configuration lists its modules: non-array modules appear
 * wrapped in FakeProfibusModule, and array modules appear as themselves. A wrapper expands to a
 * failsafe module's submodules, or else to the module's first input and first output. An array
 * module expands to its sub-variables. getParent rebuilds this shape upward, creating new wrappers
 * that compare equal to the ones getChildren returned.
 */
package com.dravera.pas.profibus.mapping.cnf.provider;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ProfibusMappingTreeContentProvider implements ITreeContentProvider {

    /**
     * Array modules stay unwrapped so that the ProfibusModule branch of getChildren lists their
     * sub-variables. All other modules are wrapped and take the wrapper branch instead.
     */
    private void addModuleAsChild(final List<Object> children, final ProfibusModule profibusModule) {
        if (profibusModule.getModuleDefinition().isArray()) {
            children.add(profibusModule);
        } else {
            FakeProfibusModule fakeProfibusModule = new FakeProfibusModule(profibusModule);
            children.add(fakeProfibusModule);
        }
    }
    
	public Object[] getChildren(Object parentElement) {
		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(parentElement)) {
			ProfibusConfiguration configuration = (ProfibusConfiguration) parentElement;
            List<Object> children = new ArrayList<Object>();
			EList<ProfibusModule> list = configuration.getModules();
            for (ProfibusModule profibusModule : list) {
                addModuleAsChild(children, profibusModule);
            }
			return children.toArray();
		} else if (parentElement instanceof FakeProfibusModule) {
            FakeProfibusModule fakeProfibusModule = (FakeProfibusModule) parentElement;
            ProfibusModule profibusModule = fakeProfibusModule.getProfibusModule(); 
            List<Object> children = new ArrayList<Object>();
            // Failsafe modules expand one level into submodules, and each submodule is wrapped or
            // not by the same array rule.
            if (profibusModule instanceof ProfibusFailsafeModule) {
                for (ProfibusModule subModule : ((ProfibusFailsafeModule)profibusModule).getSubModules()) {
                    addModuleAsChild(children, subModule);
                }
            } else {
		        // Only index 0 of the inputs and of the outputs is shown, so a module that has
		        // both yields at most two children.
		        if (!profibusModule.getInputs().isEmpty()) {
		            children.add(profibusModule.getInputs().get(0));
		        }
		        if (!profibusModule.getOutputs().isEmpty()) {
		            children.add(profibusModule.getOutputs().get(0));
		        }
            }
		    return children.toArray();
		} else if (parentElement instanceof ProfibusModule) {
            final ProfibusModule profibusModule = (ProfibusModule)parentElement;
            if (profibusModule.getModuleDefinition().isArray()) {
		        return profibusModule.getSubVariables().toArray();
            } else {
		        // A non-array module that reaches here unwrapped has no children of its own.
		        return Collections.EMPTY_LIST.toArray();
            }
		} else {
            return Collections.EMPTY_LIST.toArray();
        }
	}

	public boolean hasChildren(Object node) {
        // Any unwrapped module reports children without computing them, so an array module with no
        // sub-variables still shows an expand arrow.
        if(node instanceof ProfibusModule) {
            return true;
        }
        Object[] obj = getChildren(node);
        return obj == null ? false : obj.length > 0;
	}

	/**
	 * The viewer input is expanded like any other node, so a ProfibusConfiguration input gives the
	 * top-level module list.
	 */
	public Object[] getElements(Object node) {
		return getChildren(node);
	}
	
	public void dispose() {}
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	  
	  public Object getParent(Object element) {
	    Object parent =  null;
	    // When a module's container is also a module, the parent is a wrapper if the child is
	    // failsafe or the container is not an array. Otherwise the raw container, such as a
	    // configuration, is returned.
	    if (ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(element)) {
	      ProfibusModule pm = (ProfibusModule)element;
	      parent = pm.eContainer();
	      if(ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(parent)) {
	        ProfibusModule pmcast = (ProfibusModule)parent;
	        if(pm instanceof ProfibusFailsafeModule || 
	          (! pmcast.getModuleDefinition().isArray())) {
	          parent = new FakeProfibusModule(pmcast);
	        }
	      }
	    } else if (element instanceof FakeProfibusModule) {
	        FakeProfibusModule fakeProfibusModule = (FakeProfibusModule) element;
	        parent = fakeProfibusModule.getProfibusModule().eContainer();
	        // For a wrapped module, the container is wrapped when it is failsafe or not an array.
	        // Elements of any other type get null.
	        if(ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(parent)) {
	          ProfibusModule pmcast = (ProfibusModule)parent;
	          if(pmcast instanceof ProfibusFailsafeModule ||
	            ( ! pmcast.getModuleDefinition().isArray())) {
	            parent = new FakeProfibusModule(pmcast);
	          }
	        }
	    }
	    return parent;
	  }
}
