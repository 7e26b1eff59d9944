package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.AndDirection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderMaxIDGetter;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderSetIDFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderShortIDSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.Clipboard;

/**
 * <em><b>Used for</b></em>: Paste command needed for
 *            - paste an object from clip board to a model and draw a
 *                  connection between selected objects from ladder
 *            - context menu - paste with AND logic
 *            - context menu - paste with OR logic
 *
 */
public class PasteCommand extends CommonPasteCommand implements ICommand, IAffected
{
    /**
     * Selected parts are copied into this list, so later changes to the caller's list do not
     * affect the command.
     */
    private List<EditPart> _editParts = new ArrayList<EditPart>();
    /**
     * Replaced by the clipboard map's values on every canExecute call. Its iteration order drives
     * the matching of clones to their copy info in doCopy.
     */
    private Collection<CopiedObjectInfo> _objectsForPasting = new LinkedHashSet<>();
    /**
     * Holds the clones actually inserted by the last execute, with prime inputs and outputs left
     * out. It stays null until execute has run.
     */
    private List<Object> _lastClonedObjects;

    private boolean _addToResource;

    private boolean _and;

    private AndDirection _direction;

    private MainEditPart _mainEditPart;

    /**
     * Creates a new connection to selected EObject
     * which is also the start of the connection.
     *
     * @param editParts
     *            the selected ladder edit parts
     * @param and
     *            connection direction is AND
     * @param addToResource
     *              true - if added EObjects should be added to
     *              resource
     */
    public PasteCommand(List<EditPart> editParts, boolean and, boolean addToResource)
    {
        this(editParts, and, addToResource, AndDirection.AFTER);
    }

    /**
     * Creates a new paste and connection between the node which is being
     * pasted and other selected node
     * @param editParts
     *          selected ladder edit parts (0, 1 or many)
     * @param and
     *          true - if of the connection is AND
     * @param addToResource
     *          true - if nodes should be added to IED interface resource
     * @param direction
     *          direction of the AND connection AFTER, BEFORE
     */
    public PasteCommand(List<EditPart> editParts, boolean and, boolean addToResource, AndDirection direction)
    {
        _editParts.addAll(editParts);
        _and = and;
        _addToResource = addToResource;
        _direction = direction;
    }

    /**
     * Set main edit part
     * @param mainEditPart
     *      main edit part
     */
    public void setMainEditPart(MainEditPart mainEditPart)
    {
        _mainEditPart = mainEditPart;
    }

    @Override
    public boolean canExecute()
    {
        // The clipboard may hold anything. Only a Map is taken as a paste source, and any other
        // content makes the command unavailable.
        Map<String, CopiedObjectInfo> objectsToPaste = null;
        if (Clipboard.getDefault().getContents() instanceof Map<?, ?>)
        {
            objectsToPaste = (Map<String, CopiedObjectInfo>) Clipboard.getDefault().getContents();
        }
        if (objectsToPaste == null || objectsToPaste.isEmpty())
        {
            return false;
        }

        // OR paste is refused as soon as one selected node lacks an input/output slot. AND paste
        // skips this check.
        if (!_and)
        {
            if (!isORable())
            {
                return false;
            }
        }

        // Cached here so that execute, doCopy and getAffectedRung all work on the same clipboard
        // snapshot.
        _objectsForPasting = objectsToPaste.values();
        // Every copied object must be a node with an in/out slot. A single unsuitable entry blocks
        // the whole paste.
        return _objectsForPasting.stream().allMatch(m -> isPastable(m.getCopiedObject()));
    }

    private boolean isORable()
    {
        // Selected parts that are not ladder nodes are ignored, so an empty selection counts as
        // ORable.
        for (Object ep : _editParts)
        {
            if (ep instanceof LadderNodeEditPart)
            {
                Object model = ((LadderNodeEditPart) ep).getModel().getModel();
                if (!LadderModelUtil.hasInOutSlot((INode) model))
                {
                    return false;
                }
            }
        }
        return true;
    }


    private boolean isPastable(Object object)
    {
        if (object instanceof INode && LadderModelUtil.hasInOutSlot((INode) object))
        {
            return true;
        }

        return false;
    }

    @Override
    public void execute()
    {
        // Rechecked here because the clipboard may have changed since the action was enabled. This
        // also refreshes _objectsForPasting.
        if (!canExecute())
        {
            return;
        }

        Collection<Object> objectsToPaste = doCopy();

        executeCommands(objectsToPaste);
    }


    private Collection<Object> doCopy()
    {
        // A LinkedHashSet keeps clipboard order and drops a prime that is reached both directly
        // and through its call symbol.
        Set<Object> objectsToPaste = new LinkedHashSet<>();
        for (CopiedObjectInfo o : _objectsForPasting)
        {
            objectsToPaste.add(o.getCopiedObject());
            if (o.getCopiedObject() instanceof CallSymbol)
            {
                // get the prime inputs/outputs for a call symbol that is being copied
                objectsToPaste.addAll(getPrimesForCallSymbol((CallSymbol) o.getCopiedObject()));
            }
        }

        // Stays at -1 when no main edit part is set. In that case the visibility step below is
        // skipped as well, so the value is never used.
        int currentMaxID = -1;
        if (_mainEditPart != null)
        {
            LadderDiagram ldModel = _mainEditPart.getModel();
            // get the maxID in the model so that the new ID's of pasted objects are incremented from it.
            LadderMaxIDGetter maxIDGetter = new LadderMaxIDGetter();
            DepthFirstIterator iter = new DepthFirstIterator(ldModel);
            iter.visitOnce(maxIDGetter);
            currentMaxID = maxIDGetter.getMaxID();
        }
        // Copies are taken together so that references among the copied objects point at the
        // clones rather than the originals.
        Collection<Object> copiedObjects = EcoreUtil.copyAll(objectsToPaste);

        LadderSetIDFactory idSetter = new LadderSetIDFactory();
        LadderShortIDSetter shortIDUpdater = null;

        Iterator<CopiedObjectInfo> objectInfoIter = _objectsForPasting.iterator();
        // Each clone gets fresh IDs over its whole subtree before it is inserted.
        for (Object newObject : copiedObjects)
        {
            PLadderObject ldObject = (PLadderObject) newObject;
            DepthFirstIterator iter2 = new DepthFirstIterator(ldObject);
            iter2.visitOnce(idSetter);

            IBlockInterfaceVisibilityProvider visProvider =
                    _mainEditPart != null ? _mainEditPart.getBlockVisibilityProvider() : null;
            // The info iterator only advances for clones that have in/out slots. This keeps it
            // aligned with _objectsForPasting only while the copies come out in the same order as
            // the infos and the extra primes lack such slots.
            if (visProvider != null && ldObject instanceof INode && LadderModelUtil.hasInOutSlot((INode) ldObject))
            {
                CopiedObjectInfo objectInfo = objectInfoIter.next();
                Object hideUnusedInterfacesConfig = objectInfo.getConfigurationValue("ladder.hide.unused.interfaces.action");
                if (hideUnusedInterfacesConfig instanceof Boolean && ((Boolean) hideUnusedInterfacesConfig).booleanValue())
                {
                    // there is a valid visProvider, we will hide all the IO members of each
                    // pasted object!
                    // first update the short ID.
                    shortIDUpdater = new LadderShortIDSetter(currentMaxID);
                    // Each hidden object takes the next short ID after the model maximum. For
                    // example, with a maximum of 7 the first one gets an ID based on 7 and the
                    // counter moves to 8 for the next.
                    shortIDUpdater.setNewID(ldObject);
                    ++currentMaxID;
                    // hide IO interfaces of the object
                    visProvider.hideInstance(ldObject.getId());
                }
            }
        }

        // Primes were only copied so they would be cloned and re-identified together with their
        // call symbols. They are not handed to the insert commands themselves.
        copiedObjects.removeIf(o -> o instanceof PrimeOutput || o instanceof PrimeInput);

        _lastClonedObjects = new ArrayList<>(copiedObjects);
        return copiedObjects;
    }

    private Collection<Object> getPrimesForCallSymbol(CallSymbol cs)
    {
      ArrayList<Object> primes = new ArrayList<Object>();
      // get prime inputs/outputs for a call symbol
      LadderUtility.getPrimeInputOutputs(cs, primes);
      return primes;
    }

    private void executeCommands(Collection<Object> objectsToPaste)
    {
        if (_and)
        {
            // The BEFORE and AFTER branches are identical. The direction is passed through
            // unchanged in both cases.
            switch (_direction)
            {
                case BEFORE:
                    MinimalRungUtility.getMinimalRungAndCommand(_editParts, objectsToPaste, _addToResource, _direction).execute();
                    break;
                case AFTER:
                    MinimalRungUtility.getMinimalRungAndCommand(_editParts, objectsToPaste, _addToResource, _direction).execute();
                    break;
            }
        }
        else
        {
            MinimalRungUtility.getMinimalRungOrCommand(_editParts, objectsToPaste, _addToResource).execute();
        }
    }

    @Override
    public Rung getAffectedRung()
    {
        // The rung is taken from the clipboard originals, not from the clones, so it is the rung
        // they were copied from.
        if (_objectsForPasting != null && !_objectsForPasting.isEmpty())
        {
            CopiedObjectInfo firstObject = _objectsForPasting.iterator().next();
            return LadderModelUtil.getRung((INode) firstObject.getCopiedObject());
        }
        else if (_editParts != null && !_editParts.isEmpty())
        {
            // This assumes the first selected part's model is a ProxyNode wrapping an INode. Any
            // other model type throws ClassCastException.
            INode n = (INode) ((ProxyNode) _editParts.get(0).getModel()).getModel();
            return LadderModelUtil.getRung(n);
        }
        return null;
    }

    @Override
    public List<Object> getAffectedObjects()
    {
        List<Object> objects = new ArrayList<Object>();
        addselectedObjects(objects);
        return objects;
    }

    private void addselectedObjects(List<Object> objects)
    {
        for (EditPart ep : _editParts)
        {
            if (ep instanceof LadderNodeEditPart)
            {
                Object model = ((LadderNodeEditPart) ep).getModel().getModel();
                objects.add(model);
            }
        }
    }

    @Override
    public List<Object> getNewObjects()
    {
        // Returns null until execute has run.
        return _lastClonedObjects;
    }

    public boolean isAndOperation()
    {
        return _and;
    }

    public String getPasteDescription()
    {
        return isAndOperation() ? ResourceMessages.Paste_AND : ResourceMessages.Paste_OR;
    }

    /**
    * @return the editParts
    */
    public List<EditPart> getEditParts()
    {
        return _editParts;
    }

}
