/*
 * Walks an instance template tree and fills a DescriptorDataList with one DescriptorEntry per
 * emitted element, each carrying a name, an absolute offset, a type, a size and storage, symbol
 * and location classes. The traversal framework calls the Begin/End callbacks in nested pairs, and
 * each pair pushes and pops frames on shared stacks: offsetStack holds the running base offset,
 * complexTypeStack holds the naming path, structStack marks that we are inside a structure, and
 * templateStack and protectionStack follow the entered templates. Base objects, enum templates and
 * structure objects that are not descended into each yield a single entry. Array templates yield
 * an ARRAY_BEGIN and ARRAY_END pair, and the elements between them are measured from 0 relative to
 * the array start. The classes of the outermost structure are captured on entry and applied to
 * every entry nested inside it.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorEntry;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.List;
import java.util.Stack;

/*
 * Visitor implementation that extends ALnsInstanceTemplateVisitor
 * This is used to add an entry in the DescriptorData list for each element of a complex data type
 */
public class DescriptorDataVisitor extends ALnsInstanceTemplateVisitor
{
    /**
     * Result list. Every entry goes through add, and a false return from add is turned into an
     * InternalCompilerException.
     */
    private final DescriptorDataList descriptorData = new DescriptorDataList();
    /**
     * When non-null, top-level names are prefixed with this name in lower case plus
     * ".var_global:", unless the object's instance path differs from it, compared
     * case-insensitively.
     */
    private String instanceName;
    /**
     * Base offsets, where a size of 1 means top level. The constructor seeds it with 0 only when
     * it receives a template, and every peek below relies on that seed.
     */
    private final Stack<Long> offsetStack = new Stack<>();
    /**
     * This field and the three below are copied from the outermost structure when offsetStack
     * reaches size 2, are stamped on nested entries, and are reset when offsetStack falls back to
     * size 1.
     */
    private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
    private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
    private LocationTypeEnum location = LocationTypeEnum.UNSPECIFIED_LOCATION;
    private boolean channelAonly = false;
    /**
     * True for production or consumption templates. It turns off the rewrite in addEntry that
     * makes LOCAL input/output objects EXTERNAL_PTR.
     */
    private boolean ioTemplate = false;



    /**
     * Gets exactly one frame per non-temporary, non-external structure object entered, popped in
     * actOnStructureObjectEnd. When it is non-empty, resolveName builds names from
     * complexTypeStack.
     */
    private final Stack<ComplexTypeInfo> structStack = new Stack<>();
    /**
     * Naming path from the outermost object to the current one. buildName iterates it bottom-up,
     * because Stack iterates in insertion order.
     */
    private final Stack<ComplexTypeInfo> complexTypeStack = new Stack<>();
    /**
     * Templates currently entered. The structure callbacks peek it to read the production and
     * consumption flags.
     */
    private final Stack<IInstanceTemplate> templateStack = new Stack<>();
    private final BackendInstanceObject placeholderObject = new BackendInstanceObject(new InstanceObject(""));
    /**
     * Set only by a REDEFINED template's begin and cleared by every other template begin and every
     * template end. It is copied into each ComplexTypeInfo frame pushed in between.
     */
    private boolean redefined;
    /**
     * One entry per entered template. SEALED is inherited downward, the root defaults to
     * UNPROTECTED, and a template's own non-SEALED state is never pushed.
     */
    private Stack<EProtectionState> protectionStack = new Stack<>();

    public DescriptorDataVisitor(IBackendInstanceTemplate template, String instanceName)
    {
        this.placeholderObject.setTypeEnum(ETypeData.ARRAY);

        if (template != null)
        {
            // The initial 0 means top-level objects are placed at their own offset.
            Long l = 0L;
            this.offsetStack.push(l);
            // Decides whether addEntry may rewrite LOCAL input/output objects as external
            // pointers.
            this.ioTemplate = template.isConsumptionTemplate() || template.isProductionTemplate();
        }

        this.instanceName = instanceName;
    }

    /**
     * Returns the live list, which is complete only after the traversal has finished.
     */
    public DescriptorDataList getDescriptorData()
    {
        return this.descriptorData;
    }

    /*
     * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#actOnInstanceTemplateBegin(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate)
     */

    @Override
    public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate template)
    {
        VisitorStateEnum returnValue = VisitorStateEnum.WORKING;
        // Popped in actOnInstanceTemplateEnd together with protectionStack, so both stacks stay as
        // deep as the template nesting.
        this.templateStack.push(template);

        // Example: a SEALED outer template with an unsealed child pushes SEALED twice, so every
        // entry beneath both is stamped SEALED.
        if (template.getProtectionState() == EProtectionState.SEALED)
            this.protectionStack.push(template.getProtectionState());
        else if (this.protectionStack.isEmpty())
            this.protectionStack.push(EProtectionState.UNPROTECTED);
        else
            this.protectionStack.push(this.protectionStack.peek());

        // A REDEFINED flag from an enclosing template must not leak into this template's children.
        this.redefined = false;

        // An enum template is emitted as one base object built from its first instance object, and
        // the traversal is told not to descend. addEntry then records it as a UDINT.
        if (template.getTypeEnum() == ETypeData.ENUM)
        {
            List<IInstanceObject> instanceObjects = template.getInstanceObjects();

            if (instanceObjects.size() > 0)
            {
                IInstanceObject instObject = instanceObjects.get(0);
                // Runs Begin and End back to back, so the complexTypeStack frame is pushed and
                // popped within this call.
                returnValue = this.actOnBaseObjectBegin(instObject);

                if (returnValue == VisitorStateEnum.WORKING)
                    returnValue = this.actOnBaseObjectEnd(instObject);
            }
            else
                this.addError(new InternalCompilerBackendException("[Internal error] BE Descriptor builder:  Missing instance objects"));

            // A COMPLETE returned by the base-object calls is kept. Otherwise the enum's members
            // are skipped. With an empty object list the error is recorded and the result still
            // becomes NO_TRAVERSAL.
            if (returnValue == VisitorStateEnum.WORKING)
                returnValue = VisitorStateEnum.NO_TRAVERSAL;
        }
        else if (template.getTypeEnum() == ETypeData.REDEFINED)
        {
            // Frames pushed for this template's children are flagged redefined. buildName then
            // suppresses redefined array segments, and a redefined STRUCT gets a null structStack
            // frame.
            this.redefined = true;
        }
        else if (template.getTypeEnum() == ETypeData.ARRAY)
        {
            // TODO: Could ARRAY be the first type?
            if (this.complexTypeStack.peek().getInstanceObject().getSymbolClass() != SymbolClassEnum.EXTERNAL)
            {
                // Arrays inside an EXTERNAL object get no ARRAY_BEGIN. actOnInstanceTemplateEnd
                // applies the same check before adding ARRAY_END, so the pair stays matched.
                if (this.templateStack.size() > 0)
                {
                    // The name comes from complexTypeStack as it stands before any element of the
                    // array is visited.
                    String varName = this.buildName().getName();
                    List<IInstanceObject> instanceObjects = template.getInstanceObjects();

                    if (instanceObjects != null && instanceObjects.size() > 0)
                    {
                        IInstanceObject instanceObject = instanceObjects.get(0);

                        // Temporary arrays produce no entry and their elements are not visited.
                        if (instanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY)
                        {
                            returnValue = VisitorStateEnum.NO_TRAVERSAL;
                        }
                        else
                        {
                            IRange[] ranges = instanceObject.getCount();
                            IBackendInstanceObject instanceObjectCast = this.castObject(instanceObject);

                            // castObject has already recorded the error, but a missing backend
                            // object here is fatal rather than a COMPLETE result.
                            if (instanceObjectCast == null)
                                throw new InternalCompilerException("Could not find backend instance object.");

                            // Adds ARRAY_BEGIN and pushes an offset level of 0, which addArrayEnd
                            // pops.
                            this.addArrayBegin(varName, ranges, instanceObjectCast);
                        }
                    }
                    else
                        this.addError(new InternalCompilerBackendException("[Internal error] BE Descriptor builder:  missing array elements"));
                }
            }
        }

        return returnValue;
    }

    /*
     * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#actOnInstanceTemplateEnd(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate)
     */

    @Override
    public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate template)
    {
        this.redefined = false;
        VisitorStateEnum returnValue;
        // A failed cast records an error and yields COMPLETE, but the stacks below are still
        // popped so that they stay paired with the begin call.
        IBackendInstanceTemplate templateCast = this.castTemplate(template);

        if (templateCast == null)
            returnValue = VisitorStateEnum.COMPLETE;
        else
            returnValue = VisitorStateEnum.WORKING;

        this.templateStack.pop();
        this.protectionStack.pop();


        if (template.getTypeEnum() == ETypeData.ARRAY)
        {
            if (this.complexTypeStack.peek().getInstanceObject().getSymbolClass() != SymbolClassEnum.EXTERNAL)
            {
                // The ARRAY_END entry gets its name from the same buildName logic as ARRAY_BEGIN.
                String varName = this.buildName().getName();
                List<IInstanceObject> instanceObjects = template.getInstanceObjects();

                if (instanceObjects != null && instanceObjects.size() > 0)
                {
                    IInstanceObject instanceObject = instanceObjects.get(0);

                    IBackendInstanceObject instanceObjectCast = this.castObject(instanceObject);

                    if (instanceObjectCast == null)
                        throw new InternalCompilerException("Could not find backend instance object.");

                    this.addArrayEnd(varName, instanceObjectCast);
                }
                else
                    this.addError(new InternalCompilerBackendException("[Internal error] BE Descriptor builder:  missing array elements"));
            }
        }

        return returnValue;
    }

    private void addArrayEnd(String varName, IBackendInstanceObject instanceObject)
    {

        // Drops the array's relative level first, so the END offset is computed on the enclosing
        // base, just like the BEGIN offset. Example: base 100 and array offset 8 give 108 for both
        // entries.
        this.offsetStack.pop();
        DescriptorEntry descriptorElement = new DescriptorEntry();
        descriptorElement.setVarName(varName);
        descriptorElement.setOffset(this.offsetStack.peek() + instanceObject.getOffset());
        descriptorElement.setProtectionState(this.protectionStack.peek());

        // Only ARRAY_BEGIN carries the element count and ranges. ARRAY_END carries 0.
        descriptorElement.setArrayElements(0L);
        descriptorElement.setTypeEnum(ETypeData.ARRAY_END);


        if (instanceObject.isChannelAonly() || this.channelAonly)
            descriptorElement.setChannelAonly();

        IRange[] count = instanceObject.getCount();

        long elements = 1;

        // Missing or empty ranges count as one element.
        if (count != null && count.length > 0)
            elements = ArrayIndexHandler.getElements(count);

        // Total size of the array. Example: getSize() 4 and ranges giving 10 elements yield 40,
        // while ARRAY_BEGIN stores only 4.
        descriptorElement.setDataSize(instanceObject.getSize() * elements);


        // After the pop, a size above 1 means the array sits inside a structure, so the classes
        // captured from the outermost structure apply.
        if (this.offsetStack.size() > 1)
        {
            descriptorElement.setStorageClass(this.storageClass);
            descriptorElement.setSymbolClass(this.symbolClass);
            descriptorElement.setLocation(this.location);
        }
        else
        {
            descriptorElement.setStorageClass(instanceObject.getStorageClass());
            descriptorElement.setSymbolClass(instanceObject.getSymbolClass());
            descriptorElement.setLocation(instanceObject.getIOLocationClass());
        }

        if (!this.descriptorData.add(descriptorElement))
            throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");

    }

    /*
     * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#actOnBaseObjectBegin(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject)
     */

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject)
    {
        // Pushed even when the cast fails, because actOnBaseObjectEnd pops unconditionally.
        this.complexTypeStack.push(new ComplexTypeInfo(instanceObject, this.redefined));
        VisitorStateEnum returnValue;
        IBackendInstanceObject instanceObjectCast = this.castObject(instanceObject);

        if (instanceObjectCast == null)
        {
            returnValue = VisitorStateEnum.COMPLETE;
        }
        else
        {
            // Accumulators and temporaries stay on the naming path but get no descriptor entry.
            if (instanceObject.getTypeEnum() != ETypeData.ACCUMULATOR && instanceObject.getSymbolClass() != SymbolClassEnum.TEMPORARY)
                this.addEntry(instanceObjectCast);

            returnValue = VisitorStateEnum.WORKING;
        }

        return returnValue;
    }

    /*
     * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#actOnBaseObjectEnd(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject)
     */

    @Override
    public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject instanceObject)
    {
        // Undoes the push made in actOnBaseObjectBegin. The enum path and the EXTERNAL structure
        // path rely on this too.
        this.complexTypeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /*
     * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#actOnStructureObjectBegin(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject)
     */

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject)
    {
        VisitorStateEnum returnValue;

        // Temporary structures are neither named nor emitted.
        if (instanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY)
        {
            returnValue = VisitorStateEnum.COMPLETE;
        }
        else if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL)
        {
            // An external structure is treated as a single base object: one entry, which addEntry
            // turns into EXTERNAL_PTR, and no descent. The matching end delegates to
            // actOnBaseObjectEnd.
            returnValue = this.actOnBaseObjectBegin(instanceObject);

            if (returnValue != VisitorStateEnum.COMPLETE)
                returnValue = VisitorStateEnum.NO_TRAVERSAL;
        }
        else
        {

            if (this.complexTypeStack.size() > 0)
            {
                // A redefined ARRAY object is not pushed once the stack has frames, which is why
                // actOnStructureObjectEnd pops only when the top frame is this very object.
                if (instanceObject.getTypeEnum() != ETypeData.ARRAY || !this.redefined)
                    this.complexTypeStack.push(new ComplexTypeInfo(instanceObject, this.redefined));
            }
            else
                this.complexTypeStack.push(new ComplexTypeInfo(instanceObject, this.redefined));

            // Exactly one structStack frame is pushed on this path, to match the single pop in
            // actOnStructureObjectEnd. A redefined nested STRUCT gets a null frame, a STRUCT under
            // an array frame gets placeholderObject, and anything else gets itself.
            if (instanceObject.getTypeEnum() == ETypeData.STRUCT && !this.structStack.isEmpty())
            {
                if (this.redefined)
                    this.structStack.push(new ComplexTypeInfo(null, this.redefined));
                else
                    if (this.structStack.peek().getInstanceObject() != null && this.structStack.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY)
                    this.structStack.push(new ComplexTypeInfo(this.placeholderObject, this.redefined));
                else
                    this.structStack.push(new ComplexTypeInfo(instanceObject, this.redefined));
            }
            else
                if (this.structStack.size() > 0 && this.structStack.peek().getInstanceObject() != null && this.structStack.peek().getInstanceObject().getTypeEnum() == ETypeData.ARRAY
                        && !this.structStack.peek().getInstanceObject().getElementName().isEmpty())
                this.structStack.push(new ComplexTypeInfo(this.placeholderObject, this.redefined));
            else
                this.structStack.push(new ComplexTypeInfo(instanceObject, this.redefined));

            IBackendInstanceObject instanceObjectCast = this.castObject(instanceObject);

            // The production and consumption flags of the innermost entered template decide
            // whether input/output objects are expanded.
            IBackendInstanceTemplate templateCast = this.castTemplate(this.templateStack.peek());

            if (templateCast == null)
            {
                returnValue = VisitorStateEnum.COMPLETE;
            }
            else
                if (instanceObjectCast == null)
                {
                    returnValue = VisitorStateEnum.COMPLETE;
                }
                else
                    if (instanceObject.getTypeEnum() == ETypeData.FB_PTR || instanceObject.getTypeEnum() == ETypeData.FCT_PTR || instanceObject.getSymbolClass() == SymbolClassEnum.IN_OUT
                            || ((instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)
                                    && !templateCast.isProductionTemplate() && !templateCast.isConsumptionTemplate()))
            {
                // Function block and function pointers, IN_OUT objects, and input/output objects
                // outside production or consumption templates become one entry with no descent. No
                // offset level is pushed here, and the end callback recognizes the same condition
                // and pops none.
                returnValue = VisitorStateEnum.NO_TRAVERSAL;
                this.addEntry(instanceObjectCast);
            }
            else
            {
                long objectOffset = instanceObjectCast.getOffset();
                // Children are placed relative to this structure. Example: parent base 16 and
                // object offset 4 push 20, so a child at offset 2 gets 22.
                this.offsetStack.push(objectOffset + this.offsetStack.peek());
                returnValue = VisitorStateEnum.WORKING;
                // Size 2 means this is the outermost expanded structure, so its classes are
                // captured for everything nested inside it.
                if (this.offsetStack.size() == 2)
                {
                    this.storageClass = instanceObject.getStorageClass();
                    this.symbolClass = instanceObject.getSymbolClass();
                    this.channelAonly = instanceObject.isChannelAonly();
                    this.location = instanceObject.getIOLocationClass();
                }
            }
        }

        return returnValue;
    }

    private void addArrayBegin(String varName, IRange[] ranges, IBackendInstanceObject instanceObject)
    {
        DescriptorEntry descriptorElement = new DescriptorEntry();

        descriptorElement.setVarName(varName);
        // The array's own position is the enclosing base plus the object's offset, which is the
        // value taken before the relative level is pushed.
        descriptorElement.setOffset(this.offsetStack.peek() + instanceObject.getOffset());
        descriptorElement.setProtectionState(this.protectionStack.peek());


        // Elements inside the array are measured from the array start.
        this.offsetStack.push(0L);

        // The product of the ranges becomes the element count, and each range is added to the
        // entry's own list.
        long elements = ArrayIndexHandler.getElements(ranges);

        descriptorElement.setArrayElements(elements);
        for (IRange range : ranges)
            descriptorElement.getRanges().add(range);
        descriptorElement.setTypeEnum(ETypeData.ARRAY_BEGIN);

        if (instanceObject.isChannelAonly() || this.channelAonly)
            descriptorElement.setChannelAonly();

        // Size of one unit only. ARRAY_END stores the multiplied total.
        descriptorElement.setDataSize(instanceObject.getSize());


        // This test runs after the push, so it allows for the extra level and gives the same
        // result as the matching ARRAY_END test.
        if (this.offsetStack.size() > 2)
        {
            descriptorElement.setStorageClass(this.storageClass);
            descriptorElement.setSymbolClass(this.symbolClass);
            descriptorElement.setLocation(this.location);
        }
        else
        {
            descriptorElement.setStorageClass(instanceObject.getStorageClass());
            descriptorElement.setSymbolClass(instanceObject.getSymbolClass());
            descriptorElement.setLocation(instanceObject.getIOLocationClass());
        }

        if (!this.descriptorData.add(descriptorElement))
            throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
    }

    /*
     * @see com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor#actOnStructureObjectEnd(com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject)
     */

    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject instanceObject)
    {
        // Mirrors the begin callback, which handled an EXTERNAL object as a base object.
        if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL)
            return this.actOnBaseObjectEnd(instanceObject);

        VisitorStateEnum returnValue = VisitorStateEnum.WORKING;

        IBackendInstanceObject instanceObjectCast = this.castObject(instanceObject);
        IBackendInstanceTemplate templateCast = this.castTemplate(this.templateStack.peek());

        if (templateCast == null)
            return VisitorStateEnum.COMPLETE;

        if (instanceObjectCast == null)
        {
            returnValue = VisitorStateEnum.COMPLETE;
        }
        else
            if (instanceObjectCast.getTypeEnum() == ETypeData.FB_PTR || instanceObjectCast.getTypeEnum() == ETypeData.FCT_PTR
                    || instanceObjectCast.getSymbolClass() == SymbolClassEnum.IN_OUT || ((instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION
                            || instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) && !templateCast.isProductionTemplate() && !templateCast.isConsumptionTemplate()))
        {
            // Same condition as in the begin callback. No offset level was pushed, so none is
            // popped.
            returnValue = VisitorStateEnum.WORKING;
        }
        else
        {
            // Leaves this structure's offset level. Returning to size 1 means the outermost
            // structure has ended, so the captured classes are cleared.
            this.offsetStack.pop();

            if (this.offsetStack.size() == 1)
            {
                this.storageClass = StorageClassEnum.UNDEFINED;
                this.symbolClass = SymbolClassEnum.UNDEFINED;
                this.location = LocationTypeEnum.UNSPECIFIED_LOCATION;
                this.channelAonly = false;
            }
        }
        // Matches the single structStack push made in actOnStructureObjectBegin.
        this.structStack.pop();

        // Identity comparison, because a redefined ARRAY object may not have been pushed by the
        // begin callback.
        if (this.complexTypeStack.peek().getInstanceObject() == instanceObject)
            this.complexTypeStack.pop();

        return returnValue;
    }

    /**
     * Converts the template to its backend form. A conversion failure is recorded through addError
     * and yields null, which callers turn into COMPLETE.
     */
    private IBackendInstanceTemplate castTemplate(IInstanceTemplate template)
    {
        IBackendInstanceTemplate instanceObjectCast;

        try
        {
            instanceObjectCast = InstanceDataConverter.castInstanceTemplate(template);
        }
        catch (InternalCompilerBackendException exc)
        {
            this.addError(exc);
            instanceObjectCast = null;
        }

        return instanceObjectCast;
    }

    /**
     * Same pattern for instance objects. Some callers turn the null into COMPLETE and others throw
     * InternalCompilerException.
     */
    private IBackendInstanceObject castObject(IInstanceObject instanceObject)
    {
        IBackendInstanceObject instanceObjectCast;

        try
        {
            instanceObjectCast = InstanceDataConverter.castInstanceObject(instanceObject);
        }
        catch (InternalCompilerBackendException exc)
        {
            this.addError(exc);
            instanceObjectCast = null;
        }

        return instanceObjectCast;
    }

    /**
     * Chooses the entry name. Inside a structure the whole path comes from buildName. At top level
     * it depends on instanceName and the object's instance path.
     */
    private NameData resolveName(IBackendInstanceObject instanceObject)
    {
        NameData nameData;

        if (this.structStack.size() > 0)
        {
            nameData = this.buildName();
        }
        else
            if (this.instanceName != null)
            {
                // An object owned by another instance path keeps its element name, and the path is
                // stored separately in the entry.
                if (instanceObject.getInstancePath() != null && !instanceObject.getInstancePath().equalsIgnoreCase(this.instanceName))
                {
                    nameData = new NameData();
                    nameData.setName(instanceObject.getElementName());
                    nameData.setPath(instanceObject.getInstancePath());
                }
                else
                {
                    nameData = new NameData();
                    // Example: instanceName "Main" and pure element name "Count" give
                    // "main.var_global:count", because the whole string is lowercased.
                    nameData.setName((this.instanceName + ".var_global:" + instanceObject.getPureElementName()).toLowerCase());
                    nameData.setPath(null);
                }
            }
            else
            {
                nameData = new NameData();
                nameData.setName(instanceObject.getElementName());
                nameData.setPath(null);
            }

        return nameData;
    }

    private void addEntry(IBackendInstanceObject instanceObject)
    {
        if (instanceObject == null)
            return;

        NameData nameData = this.resolveName(instanceObject);


        DescriptorEntry descriptorElement = new DescriptorEntry();
        descriptorElement.setVarName(nameData.getName());

        // buildName returns an empty path when no instance path was used, so only a non-empty path
        // is set on the entry.
        if (nameData.getPath() != null && nameData.getPath().length() > 0)
            descriptorElement.setInstancePath(nameData.getPath());

        // Flags the entry as an extension whenever getExtensionOf is non-empty.
        if (instanceObject.getExtensionOf() != null && !instanceObject.getExtensionOf().isEmpty())
            descriptorElement.setExtension(true);

        descriptorElement.setProtectionState(this.protectionStack.peek());
        // Absolute offset: the current base plus the object's own offset.
        descriptorElement.setOffset(this.offsetStack.peek() + instanceObject.getOffset());

        if (instanceObject.isChannelAonly() || this.channelAonly)
            descriptorElement.setChannelAonly();

        if (instanceObject.getTypeEnum() == ETypeData.STRING || instanceObject.getTypeEnum() == ETypeData.WSTRING)
        {
            throw new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented");
        }
        else
            if (instanceObject.getTypeEnum() == ETypeData.PACKED_ARRAY)
        {
            // The element type is found by looking up the upper-cased reference name among
            // ETypeData constants. valueOf throws IllegalArgumentException when no constant
            // matches. The size is per element, and the count is stored separately.
            ETypeData type = ETypeData.valueOf(instanceObject.getReferenceName().toUpperCase());

            descriptorElement.setDataSize(type.getSize());
            descriptorElement.setNumberOfElements(instanceObject.getNumberOfElements());
            descriptorElement.setTypeEnum(type);
        }
        else
            if (instanceObject.getTypeEnum() == ETypeData.ENUM)
        {
            // Enums are described as UDINT values.
            descriptorElement.setTypeEnum(ETypeData.UDINT);
            descriptorElement.setDataSize(ETypeData.UDINT.getSize());
        }
        else
        {
            descriptorElement.setDataSize(instanceObject.getTypeEnum().getSize());
            descriptorElement.setTypeEnum(instanceObject.getTypeEnum());
        }

        // Nested entries take the outermost structure's classes rather than their own.
        if (this.offsetStack.size() > 1)
        {
            descriptorElement.setStorageClass(this.storageClass);
            descriptorElement.setSymbolClass(this.symbolClass);
            descriptorElement.setLocation(this.location);
        }
        else
        {
            descriptorElement.setStorageClass(instanceObject.getStorageClass());
            descriptorElement.setSymbolClass(instanceObject.getSymbolClass());
            descriptorElement.setLocation(instanceObject.getIOLocationClass());
        }

        // These checks run after the type and size were chosen above and replace both. EXTERNAL
        // becomes EXTERNAL_PTR and IN_OUT becomes VAR_IN_OUT_PTR.
        if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL)
        {
            descriptorElement.setTypeEnum(ETypeData.EXTERNAL_PTR);
            descriptorElement.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
        }
        else
            if (instanceObject.getSymbolClass() == SymbolClassEnum.IN_OUT)
        {
            descriptorElement.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
            descriptorElement.setDataSize(ETypeData.VAR_IN_OUT_PTR.getSize());
        }
        else
            if (!this.ioTemplate)
                if (instanceObject.getSymbolClass() == SymbolClassEnum.LOCAL
                        && (instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION))
            {
                descriptorElement.setTypeEnum(ETypeData.EXTERNAL_PTR);
                descriptorElement.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
            }


        if (!this.descriptorData.add(descriptorElement))
            throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
    }

    /**
     * Joins one segment per contributing frame of complexTypeStack with a "." and drops the
     * trailing character at the end. Example: a root STRUCT frame "motor" and a leaf "speed" below
     * it give "motor.speed" when instanceName is null.
     */
    private NameData buildName()
    {
        boolean addDot = false;
        boolean addArray = false;
        StringBuilder name = new StringBuilder();
        StringBuilder path = new StringBuilder();
        int index = -1;

        for (ComplexTypeInfo complexTypeInfo : this.complexTypeStack)
        {
            index++;

            if (complexTypeInfo.getInstanceObject() != null)
            {
                if (complexTypeInfo.getInstanceObject().getTypeEnum() == ETypeData.ARRAY)
                {
                    if (!complexTypeInfo.isRedefined())
                    {
                        if (!addArray)
                        {
                            // Only the bottom frame carries the instance prefix, or the differing
                            // instance path, which is also returned as the path.
                            if (this.instanceName != null && index == 0)
                            {
                                if (complexTypeInfo.getInstanceObject().getInstancePath() != null && !complexTypeInfo.getInstanceObject().getInstancePath().equalsIgnoreCase(this.instanceName))
                                {
                                    name.append(complexTypeInfo.getInstanceObject().getInstancePath()).append(".");
                                    path.append(complexTypeInfo.getInstanceObject().getInstancePath());
                                }
                                else
                                {
                                    name.append(this.instanceName.toLowerCase()).append(".var_global:");
                                }
                            }
                            name.append(complexTypeInfo.getInstanceObject().getPureElementName());
                        }
                        else
                        {
                            // A second consecutive array frame adds no segment: it removes the
                            // trailing dot, and that dot is appended again below.
                            name.deleteCharAt(name.length() - 1);
                        }

                        addDot = true;
                    }

                    // Redefined array frames add no text but still count as an array for the next
                    // frame.
                    addArray = true;
                }
                else
                {
                    // Non-leaf, non-enum frames contribute a segment, and so do enum frames at the
                    // root or directly under a STRUCT.
                    if (!complexTypeInfo.getInstanceObject().isLeaf() && complexTypeInfo.getInstanceObject().getTypeEnum() != ETypeData.ENUM
                            || complexTypeInfo.instanceObject.getTypeEnum() == ETypeData.ENUM
                                    && (index == 0 || this.complexTypeStack.get(index - 1).getInstanceObject().getTypeEnum() == ETypeData.STRUCT))
                    {
                        // A STRUCT whose element name equals its reference name is skipped when it
                        // is redefined or follows an array, provided some name text already
                        // exists.
                        if (!complexTypeInfo.getInstanceObject().getElementName().equals(complexTypeInfo.getInstanceObject().getReferenceName())
                            || (complexTypeInfo.redefined == false && addArray == false) || complexTypeInfo.getInstanceObject().getTypeEnum() != ETypeData.STRUCT || name.length() == 0)
                        {
                            if (this.instanceName != null && index == 0)
                            {
                                if (complexTypeInfo.getInstanceObject().getInstancePath() != null && !complexTypeInfo.getInstanceObject().getInstancePath().equalsIgnoreCase(this.instanceName))
                                {
                                    name.append(complexTypeInfo.getInstanceObject().getInstancePath()).append(".");
                                    path.append(complexTypeInfo.getInstanceObject().getInstancePath());
                                }
                                else
                                {
                                    name.append(this.instanceName.toLowerCase()).append(".var_global:");
                                }
                            }
                            name.append(complexTypeInfo.getInstanceObject().getPureElementName());
                            addDot = true;
                        }
                    }
                    else
                        if (complexTypeInfo.getInstanceObject().isLeaf() && complexTypeInfo.redefined == false && index > 0)
                    {
                        ETypeData type = this.complexTypeStack.get(index - 1).getInstanceObject().getTypeEnum();
                        if (type != ETypeData.ARRAY && type != ETypeData.ENUM)
                        {
                            name.append(complexTypeInfo.getInstanceObject().getElementName());
                            addDot = true;
                        }
                    }
                    // Any non-array frame ends a run of consecutive arrays.
                    addArray = false;
                }

                if (addDot)
                {
                    name.append(".");
                }
                addDot = false;
            }
        }

        // Removes the trailing dot. An empty stack yields an empty name and an empty path.
        int length = name.length();
        if (length > 0)
            name.deleteCharAt(length - 1);

        NameData nameData = new NameData();
        nameData.setName(name.toString());
        nameData.setPath(path.toString());

        return nameData;
    }

    /**
     * class to store complex type info
     */
    private class ComplexTypeInfo
    {
        /**
         * May be null for redefined STRUCT frames, or placeholderObject on structStack.
         */
        private IInstanceObject instanceObject = null;
        /**
         * Copy of the visitor's redefined flag at push time, which buildName reads.
         */
        private boolean redefined = false;

        public ComplexTypeInfo(IInstanceObject instanceObject, boolean redefined)
        {
            this.instanceObject = instanceObject;
            this.redefined = redefined;
        }

        public boolean isRedefined()
        {
            return this.redefined;
        }

        public IInstanceObject getInstanceObject()
        {
            return this.instanceObject;
        }
    }

    /**
     * class to store name data
     */
    private class NameData
    {
        /**
         * Full descriptor name. It may already include an instance path prefix.
         */
        private String name;
        /**
         * Instance path of another instance, or null or empty when there is none.
         */
        private String path;

        public String getName()
        {
            return this.name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getPath()
        {
            return this.path;
        }

        public void setPath(String path)
        {
            this.path = path;
        }
    }
}
