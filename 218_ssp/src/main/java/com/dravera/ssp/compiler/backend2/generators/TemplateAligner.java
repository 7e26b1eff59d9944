/*
 * Computes the memory layout of a program's data templates for one CPU architecture and returns it
 * either as an aligned-data result or as a list of errors. generateDataAlignment runs the whole
 * pipeline in order. It marks the first object of each production template as a valid bit, wraps
 * the heap, user heap, stack, production and consumption lists as backend lists, and merges them
 * so that one alignment controller sizes every template and object in a single pass. It then
 * restores the stack names, places the user heap, consumption and production back to back from
 * offset 0, and aligns the initializer templates separately.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IDataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedDataError;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer.BackendComplexInitializerObject;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.backend2.alignment.AlignmentData;
import com.dravera.ssp.compiler.backend2.alignment.DataTemplateAlignmentController;
import com.dravera.ssp.compiler.backend2.alignment.ElementAlignment;
import com.dravera.ssp.compiler.backend2.alignment.InitializerAlignmentController;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TemplateAligner implements IDataAlignmentGenerator
{
    /**
     * Architecture whose alignment value is the upper bound for every rounding step in this class,
     * both in alignOffset and in getLargestElementSize.
     */
    private final ECpuArchitecture cpuArchitecture;

    public TemplateAligner(ECpuArchitecture a_cpuArchitecture)
    {
        this.cpuArchitecture = a_cpuArchitecture;
    }

    /**
     * Returns MscAlignedDataError as soon as either alignment pass reports problems, so a
     * successful MscAlignedData always carries laid-out lists. Only
     * InternalCompilerBackendException is caught and wrapped; any other exception thrown by the
     * steps below reaches the caller.
     */
    @Override
    public IMscAlignedDataResult generateDataAlignment(IInstanceTemplateList<IInstanceTemplate> a_heap,
                                                       IInstanceTemplateList<IInstanceTemplate> a_stack,
                                                       IInstanceTemplateList<IInstanceTemplate> a_userHeap,
                                                       IInstanceTemplateList<IInstanceTemplate> a_globalProduction,
                                                       IInstanceTemplateList<IInstanceTemplate> a_globalConsumption,
                                                       IInstanceTemplateList<IInitializerTemplate> a_initializerTemplates,
                                                       IInstanceTable a_instanceTable)
    {
        // Assigned either in the try block or in the catch block, and returned once at the end.
        IMscAlignedDataResult l_result;
        // addValidBitObjects changes the caller's production list in place, so the grouping below
        // already sees the valid-bit objects.
        try
        {
            // Replace the first object of every production template by a valid bit object
            addValidBitObjects(a_globalProduction);

            // Put everything in the backend types
            BackendInstanceTemplateList<IInstanceTemplate> l_heapTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST, a_heap);
            // Heap and user heap keep their own names, but stack templates get a suffix. Alignment
            // data is looked up by template name in a HashMap, so a stack template named like a
            // heap template would otherwise collide in the merged list.
            BackendInstanceTemplateList<IInstanceTemplate> l_userHeapTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST, a_userHeap);
            // Maps each suffixed stack name back to its original name so copyToStackTemplates can
            // undo the renaming after alignment.
            HashMap<String, String> l_stackNameMap = new HashMap<String, String>();
            IBackendInstanceTemplateList<IInstanceTemplate> l_stackTemplates = renameToStackTemplates(a_stack, l_stackNameMap);
            // The group names double as prefixes that groupTemplatesByKey strips from template
            // names when it builds its sort keys.
            IBackendInstanceTemplateList<IInstanceTemplate> l_globalProduction = groupTemplatesByKey("global_production", a_globalProduction);
            IBackendInstanceTemplateList<IInstanceTemplate> l_globalConsumption = groupTemplatesByKey("global_consumption", a_globalConsumption);

            // Fix the types
            for (IInstanceTemplate l_currentTemplate : l_globalProduction.getElements())
                if (l_currentTemplate.getInstanceTemplateType() != EInstanceTemplateType.UDP_PRODUCTION)
                    ((BackendInstanceTemplate) l_currentTemplate).setInstanceTemplateType(EInstanceTemplateType.STANDARD_PRODUCTION);
            // Any template that is not UDP is forced to the standard type. The cast holds because
            // groupTemplatesByKey fills both lists with BackendInstanceTemplate copies.
            for (IInstanceTemplate l_currentTemplate : l_globalConsumption.getElements())
                if (l_currentTemplate.getInstanceTemplateType() != EInstanceTemplateType.UDP_CONSUMPTION)
                    ((BackendInstanceTemplate) l_currentTemplate).setInstanceTemplateType(EInstanceTemplateType.STANDARD_CONSUMPTION);

            // All five lists go into one unclassified list so the controller computes sizes and
            // offsets for every template in a single pass.
            IBackendInstanceTemplateList l_templateList = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
            l_templateList.mergeWithList(l_heapTemplates);
            l_templateList.mergeWithList(l_stackTemplates);
            l_templateList.mergeWithList(l_userHeapTemplates);
            l_templateList.mergeWithList(l_globalProduction);
            l_templateList.mergeWithList(l_globalConsumption);

            // The false flag makes alignTemplates write sizes and offsets onto the templates. The
            // steps below read those values back from the separate lists.
            ArrayList<Exception> l_alignmentErrors = alignTemplates(l_templateList, false);
            if (l_alignmentErrors.size() > 0)
                return new MscAlignedDataError(l_alignmentErrors);

            // Runs only after alignment has succeeded, because it copies each stack template's
            // computed size and offset.
            l_stackTemplates = copyToStackTemplates(l_stackTemplates, l_stackNameMap);

            // Lay out the user heap, consumption and production segments
            layoutSegments(l_globalConsumption, l_globalProduction, l_userHeapTemplates);

            // Initializer templates are aligned on their own after the segment layout and are not
            // part of the merged list.
            BackendInstanceTemplateList<IInitializerTemplate> l_initializerTemplateList = new BackendInstanceTemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST, a_initializerTemplates);
            ArrayList<Exception> l_initializerAlignmentErrors = alignInitializerTemplates(l_initializerTemplateList, false);
            if (l_initializerAlignmentErrors.size() > 0)
                return new MscAlignedDataError(l_initializerAlignmentErrors);
            l_result = new MscAlignedData(l_heapTemplates, l_stackTemplates, l_userHeapTemplates, l_globalProduction, l_globalConsumption, l_initializerTemplateList);
        }
        catch (InternalCompilerBackendException e)
        {
            // The single backend exception is wrapped in a one-element list so callers always
            // receive errors in the same list form.
            List<Exception> l_exceptions = new ArrayList<Exception>();
            l_exceptions.add(e);
            l_result = new MscAlignedDataError(l_exceptions);
        }

        return l_result;
    }

    /**
     * With a_alignTwice false, it writes each template's total size and largest element size, and
     * each object's offset and size, from the controller's results. With true, it writes nothing
     * and only compares the computed values against the ones already set. The returned list is
     * empty when everything matched.
     */
    private ArrayList<Exception> alignTemplates(IBackendInstanceTemplateList<IInstanceTemplate> a_templateList, boolean a_alignTwice)
    {
        // The controller gets the architecture alignment as its bound, the same value that
        // alignOffset uses as its cap.
        DataTemplateAlignmentController l_alignmentController = new DataTemplateAlignmentController(a_templateList, this.cpuArchitecture.getAlignment().getAlign());
        l_alignmentController.calculateTemplateAlignment();
        HashMap<String, AlignmentData> l_alignmentData = l_alignmentController.getCalculatedTemplates();

        ArrayList<Exception> l_alignmentErrors = new ArrayList<Exception>();

        // If we shouldn't align twice ...
        if (a_alignTwice == false)
        {
            // For every template ...
            for (IInstanceTemplate l_template : a_templateList.getElements())
            {
                // Get the template name and the corresponding alignment info
                String l_templateName = l_template.getName();
                // A missing entry means the controller produced no result under this template's
                // name.
                AlignmentData l_templateAlignment = l_alignmentData.get(l_templateName);
                if (l_templateAlignment == null)
                {
                    // Break early
                    addError(l_alignmentErrors, String.format("No alignment data found for: %s", l_templateName));
                    // The break leaves the template loop entirely, so at most one such error is
                    // recorded and every later template keeps its previous size.
                    break;
                }

                // Set the size and largest element size
                ((BackendInstanceTemplate) l_template).setSize(l_templateAlignment.getTemplateSize());
                ((BackendInstanceTemplate) l_template).setSizeOfLargestElement(l_templateAlignment.getLargestElement());

                // For every element ....
                for (ElementAlignment l_elementAlignment : l_templateAlignment.getElements())
                {
                    // Object offsets written here are relative to the start of the template.
                    // placeTemplates later adds the template's own offset to them.
                    String l_objectName = l_elementAlignment.getName();
                    IInstanceObject l_object = l_template.getInstanceObjectByName(l_objectName);
                    if (l_object == null)
                    {
                        // Break early
                        addError(l_alignmentErrors, String.format("Missing element %s in %s", l_objectName, l_templateName));
                        // This break ends only the element loop. The remaining objects of this
                        // template stay unset, but the next template is still processed.
                        break;
                    }

                    // Set its offset and size
                    ((BackendInstanceObject) l_object).setOffset(l_elementAlignment.getOffset());
                    ((BackendInstanceObject) l_object).setSize(l_elementAlignment.getSize());
                }
            }
        }
        else
        {
            // The calculated templates are compared to the ones we got in.

            for (Map.Entry<String, AlignmentData> l_templateNameAlignment : l_alignmentData.entrySet())
            {
                // Iterates over the controller's results rather than over the list, so templates
                // or objects the controller did not compute are never checked, and names it
                // computed that are missing from the list are skipped without an error.
                String l_templateName = l_templateNameAlignment.getKey();
                IInstanceTemplate l_template = a_templateList.getInstanceTemplateByName(l_templateName);
                if (l_template != null)
                {
                    for (ElementAlignment l_elementAlignment : l_templateNameAlignment.getValue().getElements())
                    {
                        String l_objectName = l_elementAlignment.getName();
                        IInstanceObject l_object = l_template.getInstanceObjectByName(l_objectName);
                        if (l_object != null)
                        {
                            // Oh, we need to compare
                            long l_calculatedOffset =l_elementAlignment.getOffset();
                            // chA in the message is the value already stored on the object, and
                            // chB is the freshly calculated one.
                            long l_alignedOffset = ((BackendInstanceObject) l_object).getOffset();
                            if (l_calculatedOffset != l_alignedOffset) // If the offsets doesn't match ...
                                addError(l_alignmentErrors, String.format("Different offset for: %s.%s, chA:%d, chB: %d",
                                        l_templateName, l_objectName, l_alignedOffset, l_calculatedOffset));

                            // The comparison uses the combined size, while the writing branch
                            // stores getSize(), so the two branches can use different size
                            // measures.
                            long l_calculatedSize = l_elementAlignment.getCombinedSize();
                            long l_alignedSize = ((BackendInstanceObject) l_object).getSize();
                            if (l_calculatedSize != l_alignedSize) // If the sizes doesn't match ...
                                addError(l_alignmentErrors, String.format("Different size for: %s.%s, chA:%d, chB: %d",
                                        l_templateName, l_objectName, l_alignedSize, l_calculatedSize));
                        }
                    }
                }
            }
        }

        return l_alignmentErrors;
    }

    /**
     * Mirrors alignTemplates for initializer templates. It uses an InitializerAlignmentController,
     * which takes no architecture alignment, and adds special handling for redefined types whose
     * single element has no name.
     */
    private ArrayList<Exception> alignInitializerTemplates(IBackendInstanceTemplateList<IInitializerTemplate> a_templateList, boolean a_alignTwice)
    {
        InitializerAlignmentController l_controller = new InitializerAlignmentController(a_templateList);
        l_controller.calculateTemplateAlignment();
        HashMap<String, AlignmentData> l_alignmentData = l_controller.getCalculatedTemplates();

        ArrayList<Exception> l_alignmentErrors = new ArrayList<Exception>();

        // If we shouldn't align twice ...
        if (a_alignTwice == false)
        {
            // For every template ...
            for (IInitializerTemplate l_template : a_templateList.getElements())
            {
                // Get the template name and the corresponding alignment info
                String l_templateName = l_template.getName();
                // As in alignTemplates, a template without results adds one error and stops the
                // whole loop.
                AlignmentData l_templateAlignment = l_alignmentData.get(l_templateName);
                if (l_templateAlignment == null)
                {
                    // Break early
                    addError(l_alignmentErrors, String.format("No alignment data found for: %s", l_templateName));
                    break;
                }

                // Set the size and largest element size
                ((IBackendInitializerTemplate) l_template).setSize(l_templateAlignment.getTemplateSize());
                ((IBackendInitializerTemplate) l_template).setSizeOfLargestElement(l_templateAlignment.getLargestElement());

                // For every element ....
                for (ElementAlignment l_elementAlignment : l_templateAlignment.getElements())
                {
                    // The name can be null here. The condition below then chooses the only object
                    // of a redefined template.
                    String l_objectName = l_elementAlignment.getName();
                    IInitializerObject l_object;

                    // Ok, we have an issue here: If we have a redefined type - there is no name. There is only one element.
                    if (l_objectName == null &&
                        l_template.getTypeEnum() == ETypeData.REDEFINED &&
                        l_template.getInitializerObjects().size() == 1)
                        l_object = l_template.getInitializerObjects().get(0);
                    else
                        l_object = l_template.getInitializerObjectByName(l_objectName);
                    // Also reached when a null name does not meet the redefined-type condition and
                    // the lookup by name finds nothing.
                    if (l_object == null)
                    {
                        // Break early
                        addError(l_alignmentErrors, String.format("Missing element %s in %s", l_objectName, l_templateName));
                        break;
                    }

                    // Set its offset and size
                    ((IBackendInitializerObject) l_object).setOffset(l_elementAlignment.getOffset());
                    ((IBackendInitializerObject) l_object).setSize(l_elementAlignment.getSize());
                }
            }
        }
        else
        {
            // The calculated templates are compared to the ones we got in.

            for (Map.Entry<String, AlignmentData> l_templateNameAlignment : l_alignmentData.entrySet())
            {
                String l_templateName = l_templateNameAlignment.getKey();
                // Unlike the writing branch, the comparison looks objects up only by name, so the
                // unnamed redefined element is matched only if a lookup with a null name finds it.
                IInitializerTemplate l_template = a_templateList.getInstanceTemplateByName(l_templateName);
                if (l_template != null)
                {
                    for (ElementAlignment l_elementAlignment : l_templateNameAlignment.getValue().getElements())
                    {
                        String l_objectName = l_elementAlignment.getName();
                        IInitializerObject l_object = l_template.getInitializerObjectByName(l_objectName);
                        if (l_object != null)
                        {
                            // Oh, we need to compare
                            long l_calculatedOffset = l_elementAlignment.getOffset();
                            // The cast requires every object compared here to be a
                            // BackendComplexInitializerObject. The writing branch needs only
                            // IBackendInitializerObject.
                            long l_alignedOffset = ((BackendComplexInitializerObject) l_object).getOffset();
                            if (l_calculatedOffset != l_alignedOffset) // If the offsets doesn't match ...
                                addError(l_alignmentErrors, String.format("Different offset for: %s.%s, chA:%d, chB: %d",
                                        l_templateName, l_objectName, l_alignedOffset, l_calculatedOffset));

                            long l_calculatedSize = l_elementAlignment.getCombinedSize();
                            long l_alignedSize = ((BackendComplexInitializerObject) l_object).getSize();
                            if (l_calculatedSize != l_alignedSize) // If the sizes doesn't match ...
                                addError(l_alignmentErrors, String.format("Different size for: %s.%s, chA:%d, chB: %d",
                                        l_templateName, l_objectName, l_alignedSize, l_calculatedSize));
                        }
                    }
                }
            }
        }

        return l_alignmentErrors;
    }

    /**
     * Copies each stack template and appends "__stack__" to its name, recording suffixed name to
     * original name in a_stackNameMap. Example: stack template "buf" becomes "buf__stack__", and
     * the map gets "buf__stack__" → "buf". The input templates themselves keep their names.
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> renameToStackTemplates(IInstanceTemplateList<IInstanceTemplate> a_templates, HashMap<String, String> a_stackNameMap)
    {
        String l_nameCorrectionPostFix = "__stack__";
        TemplateList<IInstanceTemplate> l_templates = new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);

        for (IInstanceTemplate l_currentTemplate : a_templates.getElements())
        {
            InstanceTemplate l_newTemplate = new InstanceTemplate(l_currentTemplate);
            String l_baseName = l_currentTemplate.getName();
            // If two input templates share a name, the second put replaces the first entry with an
            // identical value, so the map still restores the name correctly.
            a_stackNameMap.put(l_baseName + l_nameCorrectionPostFix, l_baseName);
            l_newTemplate.setName(l_currentTemplate.getName() + l_nameCorrectionPostFix);
            l_templates.add(l_newTemplate);
        }

        return new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST, l_templates);
    }

    /**
     * Builds new backend templates with the original names, the computed offset and a size rounded
     * up to a whole multiple of the architecture alignment. Example: alignment 8, computed size 13
     * gives (13+7) & -8 = 16.
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> copyToStackTemplates(IBackendInstanceTemplateList<IInstanceTemplate> a_templates, HashMap<String, String> a_stackNameMap)
    {
        BackendInstanceTemplateList<IInstanceTemplate> l_templates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST);

        for (IInstanceTemplate l_currentTemplate : a_templates.getElements())
        {
            // Restore the name, copy the offset and align the size
            BackendInstanceTemplate l_newTemplate = new BackendInstanceTemplate(l_currentTemplate);
            // Each name in the list came from renameToStackTemplates, so the lookup finds the
            // original name.
            l_newTemplate.setName(a_stackNameMap.get(l_currentTemplate.getName()));

            long l_alignedSize = 0L;
            long l_currentTemplateSize = ((IBackendInstanceTemplate)l_currentTemplate).getSize();
            // Passing the architecture alignment as the largest element size makes alignOffset
            // round to the full architecture alignment rather than to this template's own largest
            // element.
            l_alignedSize = alignOffset(this.cpuArchitecture.getAlignment().getAlign(), l_currentTemplateSize);
            l_newTemplate.setOffset(((IBackendInstanceTemplate)l_currentTemplate).getOffset());
            l_newTemplate.setSize(l_alignedSize);
            l_newTemplate.setSizeOfLargestElement(((IBackendInstanceTemplate)l_currentTemplate).getSizeOfLargestElement());
            l_templates.add(l_newTemplate);
        }

        return l_templates;
    }

    /**
     * Produces copies of the templates sorted by a derived key and throws
     * InternalCompilerBackendException for an empty template or for two templates that share a
     * key. The LinkedHashMap storage keeps the sorted insertion order when the list is iterated
     * later.
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> groupTemplatesByKey(String a_groupName, IInstanceTemplateList<IInstanceTemplate> a_templates) throws InternalCompilerBackendException
    {
        BackendInstanceTemplateList<IInstanceTemplate> l_groupedTemplates = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
        l_groupedTemplates.setStorageObject(new LinkedHashMap<>());

        Collection<IInstanceTemplate> l_instanceTemplates = a_templates.getElements();

        // TreeMap has already sorted keys
        TreeMap<String, String> l_keyMap = new TreeMap<>();
        // Length of the group name, used to cut that prefix off template names that start with it.
        int l_startIndexInGlobals = a_groupName.length();
        for (IInstanceTemplate l_currentTemplate : l_instanceTemplates)
        {
            String l_currentTemplateKey;
            String l_currentTemplateName = l_currentTemplate.getName();

            if (l_currentTemplate.getInstanceObjects().size() > 0)
            {
                String l_currentObjectElementName = l_currentTemplate.getInstanceObjects().get(0).getElementName();
                // Example: element name "motor.speed.value" gives key "motor.speed". The element
                // name must contain a dot, because lastIndexOf returns -1 otherwise and substring
                // then throws StringIndexOutOfBoundsException, which the caller does not catch.
                // This line runs even when the next branch replaces the key.
                l_currentTemplateKey = l_currentObjectElementName.substring(0, l_currentObjectElementName.lastIndexOf('.')).toLowerCase();

                // Example: with group "global_production", template name "global_production_x"
                // gives key "__" + "_x" = "___x". Because '_' sorts before lowercase letters, such
                // keys come ahead of lowercase-dotted keys in the TreeMap.
                if (l_currentTemplateName.startsWith(a_groupName))
                    l_currentTemplateKey = "__" + l_currentTemplateName.substring(l_startIndexInGlobals, l_currentTemplateName.length());
                else if (l_currentTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_CONSUMPTION ||
                         l_currentTemplate.getInstanceTemplateType() == EInstanceTemplateType.UDP_PRODUCTION)
                    l_currentTemplateKey = l_currentTemplateKey + ".udp";
            }
            else
                throw new InternalCompilerBackendException("production / consumption template must not be empty");

            // put returns the earlier name when the key already exists, so any duplicate key fails
            // the whole alignment instead of silently dropping a template.
            if (l_keyMap.put(l_currentTemplateKey, l_currentTemplateName) != null)
                throw new InternalCompilerBackendException("key for templates is ambiguously");
        }


        // The TreeMap's values come out in ascending key order, which fixes the order in which
        // placeTemplates lays out this segment.
        for (String l_templateName : l_keyMap.values())
            l_groupedTemplates.add(new BackendInstanceTemplate(a_templates.getInstanceTemplateByName(l_templateName)));

        return l_groupedTemplates;
    }

    /**
     * Lays out the user heap first, then consumption, then production, each continuing from where
     * the previous one ended. A list's offset is reset by placeTemplates to its first template's
     * aligned offset, so any padding before that template is counted in the previous segment's
     * size.
     */
    private void layoutSegments(IBackendInstanceTemplateList<IInstanceTemplate> a_globalConsumption, IBackendInstanceTemplateList<IInstanceTemplate> a_globalProduction, IBackendInstanceTemplateList<IInstanceTemplate> a_userHeapVariables) throws InternalCompilerBackendException
    {
        long l_offset = 0;
        a_userHeapVariables.setOffset(l_offset);
        l_offset = placeTemplates(l_offset, a_userHeapVariables);

        // Example: the user heap ends at 13 and the first consumption template needs 4-byte
        // alignment. placeTemplates moves the consumption offset to 16, so the user heap size
        // becomes 16 - 0 = 16.
        a_globalConsumption.setOffset(l_offset);
        l_offset = placeTemplates(l_offset, a_globalConsumption);

        a_globalProduction.setOffset(l_offset);

        l_offset = placeTemplates(l_offset, a_globalProduction);


        //calculate sizes
        a_userHeapVariables.setSize(a_globalConsumption.getOffset() - a_userHeapVariables.getOffset());

        a_globalConsumption.setSize(a_globalProduction.getOffset() - a_globalConsumption.getOffset());

        // The end of production is rounded up to the largest alignment found across the three
        // segments. Example: end 26, maximum alignment 8 gives 32, so the production size covers
        // its trailing padding.
        long l_alignedProductionOffset = alignOffset(findMaxAlignment(a_globalConsumption, a_globalProduction, a_userHeapVariables), l_offset);
        a_globalProduction.setSize(l_alignedProductionOffset - a_globalProduction.getOffset());

        a_globalProduction.setSize(l_alignedProductionOffset - a_globalProduction.getOffset());
    }

    /**
     * Places each template at the next offset aligned to its largest element, converts its
     * objects' offsets to absolute offsets, and returns the end offset after the last template
     * without rounding. An empty list returns a_startOffset and leaves the list offset as the
     * caller set it.
     */
    private long placeTemplates(long a_startOffset, IBackendInstanceTemplateList<IInstanceTemplate> a_instanceTemplates) throws InternalCompilerBackendException
    {
        boolean l_isFirst = true;
        long l_currentOffset = a_startOffset;
        for (IInstanceTemplate l_iInstanceTemplate : a_instanceTemplates.getElements())
        {
            IBackendInstanceTemplate l_backendInstanceTemplate = InstanceDataConverter.castInstanceTemplate(l_iInstanceTemplate);
            // Example: start 13, largest element 8, architecture alignment 4. The bound is capped
            // to 4, giving offset 16, and a template of size 10 moves the next offset to 26.
            l_currentOffset = alignOffset(l_backendInstanceTemplate.getSizeOfLargestElement(), l_currentOffset);
            l_backendInstanceTemplate.setOffset(l_currentOffset);
            if (l_isFirst)
            {
                // The list's offset is the aligned start of its first template, not the unaligned
                // a_startOffset.
                a_instanceTemplates.setOffset(l_currentOffset);
                l_isFirst = false;
            }

            // Must run exactly once per template. The offsets set by alignTemplates are
            // template-relative, and a second call would add the base again.
            shiftObjectOffsets(l_currentOffset, l_backendInstanceTemplate);

            l_currentOffset += l_backendInstanceTemplate.getSize();
        }

        return l_currentOffset;
    }

    private void shiftObjectOffsets(long a_currentOffset, IBackendInstanceTemplate a_instanceTemplate) throws InternalCompilerBackendException
    {
        for (IInstanceObject l_instanceObject : a_instanceTemplate.getInstanceObjects())
        {
            IBackendInstanceObject l_backendInstanceObject = InstanceDataConverter.castInstanceObject(l_instanceObject);
            l_backendInstanceObject.setOffset(a_currentOffset + l_backendInstanceObject.getOffset());
        }
    }

    /**
     * Rounds a_currentOffset up to a multiple of the smaller of a_sizeOfLargestElement and the
     * architecture alignment. A bound of 0 or 1 leaves the offset unchanged.
     */
    private long alignOffset(long a_sizeOfLargestElement, long a_currentOffset)
    {
        long l_alignment = cpuArchitecture.getAlignment().getAlign();
        if (a_sizeOfLargestElement > l_alignment)
            a_sizeOfLargestElement = l_alignment;

        if(a_sizeOfLargestElement <= 1)
        {
            return a_currentOffset;
        }
        else
        {
            // Adding bound-1 and masking with the two's-complement negative clears the low bits.
            // This gives a multiple of the bound only when the bound is a power of two. Example:
            // (13 + 3) & -4 = 16, and 16 stays 16.
            return (a_currentOffset + a_sizeOfLargestElement - 1) & -a_sizeOfLargestElement;
        }
    }

    /**
     * Checks the user heap first, then consumption, then production, and stops as soon as the
     * architecture alignment is reached, since getLargestElementSize never returns more than that
     * value. All three lists empty give 0, which makes alignOffset leave the production end
     * unrounded.
     */
    private long findMaxAlignment(IBackendInstanceTemplateList<IInstanceTemplate> a_policies, IBackendInstanceTemplateList<IInstanceTemplate> a_actuals, IBackendInstanceTemplateList<IInstanceTemplate> a_userHeapVariables) throws InternalCompilerBackendException
    {
        long l_maxAlignment = 0;
        l_maxAlignment = getLargestElementSize(a_userHeapVariables);
        if (l_maxAlignment < cpuArchitecture.getAlignment().getAlign())
        {
            l_maxAlignment = Math.max(l_maxAlignment, getLargestElementSize(a_policies));
            if (l_maxAlignment < cpuArchitecture.getAlignment().getAlign())
                l_maxAlignment = Math.max(l_maxAlignment, getLargestElementSize(a_actuals));
        }

        return l_maxAlignment;
    }

    /**
     * Returns the largest getSizeOfLargestElement among the templates, capped at the architecture
     * alignment. It stops scanning at the first template that reaches the cap. An empty list gives
     * 0.
     */
    private long getLargestElementSize(IBackendInstanceTemplateList<IInstanceTemplate> a_list) throws InternalCompilerBackendException
    {
        long l_currentLargestSize = 0;
        for (IInstanceTemplate l_iInstanceTemplate : a_list.getElements())
        {
            IBackendInstanceTemplate l_backendInstanceTemplate = InstanceDataConverter.castInstanceTemplate(l_iInstanceTemplate);

            if (l_currentLargestSize < l_backendInstanceTemplate.getSizeOfLargestElement())
                l_currentLargestSize = l_backendInstanceTemplate.getSizeOfLargestElement();

            if (l_currentLargestSize >= cpuArchitecture.getAlignment().getAlign()) // if we have >= alignment in the list we have to break
            {
                l_currentLargestSize = cpuArchitecture.getAlignment().getAlign();
                break;
            }
        }

        return l_currentLargestSize;
    }

    /**
     * Rebuilds each production template so that its first object is a copy typed VALID_BIT, with
     * the lowercase type name as its reference name. Every other object is added as it is. Each
     * template must have at least one object, because get(0) throws on an empty template.
     */
    private void addValidBitObjects(IInstanceTemplateList<IInstanceTemplate> a_globalProduction)
    {
        ArrayList<InstanceTemplate> l_newTemplateElements = new ArrayList<>();
        for (IInstanceTemplate l_iInstanceTemplate : a_globalProduction.getElements())
        {
            InstanceTemplate l_newTemplate = new InstanceTemplate(l_iInstanceTemplate);
            l_newTemplate.clearElements();
            // The first object becomes the valid bit
            InstanceObject l_fixedElement = new InstanceObject(l_iInstanceTemplate.getInstanceObjects().get(0));
            l_fixedElement.setTypeEnum(ETypeData.VALID_BIT);
            l_fixedElement.setReferenceName(ETypeData.VALID_BIT.getTypeName().toLowerCase());
            l_newTemplate.add(l_fixedElement);

            for (int i = 1; i < l_iInstanceTemplate.getInstanceObjects().size(); i++)
                l_newTemplate.add(l_iInstanceTemplate.getInstanceObjects().get(i));

            l_newTemplateElements.add(l_newTemplate);
        }

        // The replacements are applied only after the loop, so the list is not changed while its
        // getElements() collection is being iterated.
        for (InstanceTemplate l_newTemplate : l_newTemplateElements)
            a_globalProduction.updateTemplate(l_newTemplate);
    }

    /**
     * Wraps each message as an InternalCompilerException so alignment problems are reported in the
     * same exception list as backend exceptions.
     */
    private void addError(ArrayList<Exception> a_errors, String a_error)
    {
        a_errors.add(new InternalCompilerException(a_error));
    }

    /**
     * Orders elements by getElementName using String.compareTo, which is case-sensitive, so
     * uppercase letters sort before lowercase ones. A null element name makes compare throw
     * NullPointerException.
     */
    static class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T>
    {
        @Override
        public int compare(IBaseElement a_left, IBaseElement a_right)
        {
            return a_left.getElementName().compareTo(a_right.getElementName());
        }
    }

}
