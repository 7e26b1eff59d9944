/*
 * Gathers what a flow analysis finds for one IL operation: every accumulator type possible there,
 * the operations that may run before it, and the one that runs after it. Both adders ignore null
 * and duplicates, so the same fact can be added more than once. getAccumType and getPrevOperation
 * give a single answer only when exactly one candidate exists.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the flow of an instruction list tells about one operation: the types the accumulator can
 * have when the operation runs, and the operations that run before and after it.
 */
public class IlExecutionFlowInfo
{
    /**
     * LinkedHashSet drops duplicate types and keeps the order of first addition, so iteration over
     * the types is stable.
     */
    private final Set<IType> accumTypes = new LinkedHashSet<IType>();
    private final List<PIlOperation> prevOperations = new ArrayList<PIlOperation>();
    private PIlOperation nextOperation;

    public void addAccumType(IType type)
    {
        if (type != null)
        {
            this.accumTypes.add(type);
        }
    }

    public Set<IType> getAccumTypeList()
    {
        return this.accumTypes;
    }

    public int getAccumTypeCount()
    {
        return this.accumTypes.size();
    }

    /**
     * The accumulator's type when only one is possible, else null.
     */
    public IType getAccumType()
    {
        // With two types, such as INT from one path and REAL from another, the result is null, as
        // it is when there are none.
        return this.accumTypes.size() == 1 ? this.accumTypes.iterator().next() : null;
    }

    public void addPrevOperation(PIlOperation operation)
    {
        // Without the contains check, adding one predecessor twice would count it as two and make
        // getPrevOperation throw.
        if (operation != null && !this.prevOperations.contains(operation))
        {
            this.prevOperations.add(operation);
        }
    }

    /**
     * The one operation that runs before this one; null at the start of the list.
     *
     * @throws InvalidElementCountException when several operations can run before this one (a
     *             jump target), so that there is no single one
     */
    @SuppressWarnings("nls")
    public PIlOperation getPrevOperation() throws InvalidElementCountException
    {
        if (this.prevOperations.size() > 1)
        {
            throw new InvalidElementCountException(this.prevOperations.size() + " operations run before this one");
        }
        return this.prevOperations.isEmpty() ? null : this.prevOperations.get(0);
    }

    public int getPrevCount()
    {
        return this.prevOperations.size();
    }

    public PIlOperation getNextOperation()
    {
        return this.nextOperation;
    }

    public void setNextOperation(PIlOperation nextOperation)
    {
        this.nextOperation = nextOperation;
    }
}
