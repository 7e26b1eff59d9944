package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.Clipboard;

public class CopyCommand implements ICommand {
    protected List<Object> _models = new ArrayList<Object>();
    
    /**
     * Creates a new CopyCommand
     */
    public CopyCommand(List<Object> models) {
        this._models = models;
    }

    /**
     * Indicates if all models can be copied
     * @return true if there is at least one model and all models are copyable
     */
    public boolean canExecute() {
        if (this._models == null || this._models.isEmpty()) {
            return false;
        }

        for (Object o : this._models) {
            if (!isCopyableNode(o)) {
                return false;
            }
        }

        return true;
    }   

    private boolean isCopyableNode(Object object) {
        // Nodes with an in/out slot and ladder diagram elements are copyable; any other object
        // blocks the whole copy.
        if ((object instanceof INode) && LadderModelUtil.hasInOutSlot((INode)object) || (object instanceof PLadderDiagramElement)) {
            return true;
        }
        return false;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void execute() {
        if (canExecute()) {
            Map<String, CopiedObjectInfo> tempModels = copySelectedObjects();
            // The clipboard holds a map from original id to copy info, in selection order.
            Clipboard.getDefault().setContents(tempModels);
        }
    }

    protected Map<String, CopiedObjectInfo> copySelectedObjects() {
        // Used later in a second copy or clone operation
        List<Object> tempObjects = new ArrayList<Object>();

        Map<String, CopiedObjectInfo> newModels = new LinkedHashMap<String, CopiedObjectInfo>();

        // Top-level selections are reordered first so pasted rungs and comments keep their order.
        if (LadderUtility.topLevelObjectSelected(this._models)) {
            this._models = LadderUtility.orderTopLevelElements(this._models);
        }

        for (Object o : this._models) {

            // Create a clone of the rung; the clone will be pasted like a new rung
            if (o instanceof Rung) {
                // Rungs and comments come first and are cloned one by one; everything else is
                // copied together below, so connections between those objects stay within the
                // copy.
                newModels.put(getId(o), new CopiedObjectInfo(LadderUtility.cloneRung((Rung)o, false)));
                continue;
            }

            // Comments are copied with EcoreUtil.copy
            if (o instanceof Comment) {
                newModels.put(getId(o), new CopiedObjectInfo(EcoreUtil.copy((Comment)o)));
                continue;
            }

            // Save the rest of the models in a temporary collection
            tempObjects.add(o);
        }

        // If there is at least one object to copy
        if (!tempObjects.isEmpty()) {
            Map<String, CopiedObjectInfo> copiedTempObjects = doCopy(tempObjects);
            newModels.putAll(copiedTempObjects);
        }

        return newModels;
    }

    private String getId(Object o) {
        // Objects without an id get a null key, and several of them would overwrite each other in
        // the map.
        return (o instanceof IWithID) ? ((IWithID)o).getId() : null;
    }

    /**
     * Executes the actual copy operation
     * @param objsToCopy A collection of objects to copy
     */
    private Map<String, CopiedObjectInfo> doCopy(List<Object> objsToCopy) {
        // A LinkedHashSet drops primes shared by two call symbols and keeps insertion order, which
        // the paired iteration below depends on.
        Set<Object> objectsToPaste = new LinkedHashSet<Object>();
        Map<String, CopiedObjectInfo> newModels = new LinkedHashMap<String, CopiedObjectInfo>();

        // Prepare the collection of objects to paste to the clipboard
        for (Object o :objsToCopy) {
            // The object itself will be added to the copy
            objectsToPaste.add(o);

            // If a call symbol is added, the corresponding
            // prime inputs or outputs will also be selected
            if (o instanceof CallSymbol) {
                objectsToPaste.addAll(this.getPrimesForCallSymbol((CallSymbol)o));
            }
        }

        // copyAll copies the whole set in one pass, so references between copied objects point at
        // the copies.
        Collection<Object> clones = EcoreUtil.copyAll(objectsToPaste);
        Iterator<Object> clonesIter = clones.iterator();
        Iterator<Object> originalsIter = objectsToPaste.iterator();
        while (originalsIter.hasNext()) {
            // Every object to paste must implement IWithID or this cast fails.
            IWithID origObj = (IWithID)originalsIter.next();
            newModels.put(origObj.getId(), new CopiedObjectInfo(clonesIter.next()));
        }

        // Remove the primes from the result; they were only copied along with their call symbols
        newModels.values().removeIf(CopiedObjectInfo::isPrimeObject);
        return newModels;
    }

    /**
     * Gets all prime inputs and outputs from a call symbol
     * 
     * @param cs The symbol to get its primes
     * @return A collection containing all primes for the given call symbol
     */
    private Collection<Object> getPrimesForCallSymbol(CallSymbol cs) {
        ArrayList<Object> primes = new ArrayList<Object>();
        LadderUtility.getPrimeInputOutputs(cs, primes);
        return primes;
    }
}
