/*
 * Supplies tree content for IO modules, flattening each IO point's structures and the module's
 * communications into one child array. For a KFEI module it also appends inputs at two fixed input
 * positions that have no structures yet. getElements reuses getChildren for the roots, and
 * hasChildren counts that same array. getParent walks back from a structure through its containing
 * IO point to the module. No state is held, so dispose and inputChanged have nothing to do.
 */
package com.dravera.pas.hwconfig.ui.internal.cnf;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class HwconfigCNFModuleContentProvider implements ITreeContentProvider {

    /**
     * Constructor
     */
    public HwconfigCNFModuleContentProvider() {
        super();
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        // show only the inputs/outputs of the variables, and the communication
        // variables
        if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(parentElement)) {
            // Only IOModule parents have children; every other element falls through to the empty
            // array at the end.
            IOModule module = (IOModule) parentElement;
            EList<IOPoint> list = HwconfigModelUtils.getIOPoints(module);

            // Children are ordered as all structures in IO point order, then the module's
            // communications.
            EList<Object> elements = new BasicEList<Object>();
            for (IOPoint io : list) {
                elements.addAll(io.getStructures());
            }
            Iterator<Communication> itr = module.getCommunications()
                    .iterator();
            while (itr.hasNext()) {
                elements.add(itr.next());
            }
            if (module != null && HwconfigDeviceIDUtils
                    .isKFEIModule(module.getMetaData().getDeviceId())) {
                // An input qualifies only if its position in module.getInputs() equals one of the
                // two KFEI indexes and it has no structures. An input with structures already
                // shows through them, and indexOf gives -1 for points outside the inputs list,
                // which never matches.
                List<IOPoint> unUsedKFEIModuleInputPointList = new ArrayList<IOPoint>();
                for (IOPoint ioPoint : list) {
                    // Unused EIX31X32 and X13 inputs of a KFEI module are shown as well
                    if (ioPoint instanceof Input
                            && (module.getInputs().indexOf(ioPoint) == IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32
                                    .getIndex()
                                    || module.getInputs().indexOf(
                                            ioPoint) == IHwconfigConstants.KFEI_INPUT_INDEX.X13
                                                    .getIndex())
                            && ioPoint.getStructures().isEmpty()) {
                        unUsedKFEIModuleInputPointList.add(ioPoint);
                    }
                }
                // The unused inputs are appended after the structures and communications, so they
                // always come last in the KFEI child list.
                List<Object> filteredElements = new ArrayList<Object>();
                filteredElements.addAll(elements);
                filteredElements.addAll(unUsedKFEIModuleInputPointList);
                return filteredElements.toArray();
            }

            return elements.toArray();
        }

        return Collections.EMPTY_LIST.toArray();
    }

    @Override
    public Object[] getElements(Object parentElement) {
        return getChildren(parentElement);
    }

    @Override
    public Object getParent(Object element) {
        // Only structures get a parent; communications and the extra KFEI inputs return null. The
        // cast assumes a structure is always contained directly in an IO point.
        if (HwconfigPackage.eINSTANCE.getStructure().isInstance(element)) {
            return HwconfigModelUtils
                    .getModule((IOPoint) ((EObject) element).eContainer());
        }
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        // The full child array is rebuilt on every call. So a module with no structures,
        // communications or qualifying inputs reports no children, and so does any non-module
        // element.
        Object[] obj = getChildren(element);
        return obj == null ? false : obj.length > 0;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
}
