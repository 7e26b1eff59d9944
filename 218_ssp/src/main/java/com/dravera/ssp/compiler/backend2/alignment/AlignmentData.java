package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the alignment data of a template.
 * <p>
 * Stored are the offsets of the element data within the specified template.
 * 
 */
public class AlignmentData {

    /** Name of the specified template. */
    private String templateName = "";
    /** Calculated size of the template. */
    private long templateSize = 0;
    /** Size of the largest element within the specified template. */
    private long largestElement = 0;
    /**
     * Starts as UNDEFINED so a template without a type is still aligned to its largest element
     * when sized.
     */
    private ETypeData templateType = ETypeData.UNDEFINED;

    /** Contains the element data. */
    private List<ElementAlignment> elements = new ArrayList<ElementAlignment>();

    /**
     * Set the template type.
     * <p>
     * @param element Specifies the element type.
     */
    public void setTemplateType(ETypeData element) {
        this.templateType = element;
    }

    /**
     * Return the type of the template.
     * <p>
     * @return Returns the element type.
     */
    public ETypeData getTemplateType() {
        return this.templateType;
    }

    /**
     * Sets the largest element variable.
     * <p>
     * @param largestElement Specifies the size of the largest element.
     */
    public void setLargestElement(long largestElement) {
        this.largestElement = largestElement;
    }

    /**
     * Returns the largest element variable.
     * <p>
     * @return Returns the size of the largest element.
     */
    public long getLargestElement() {
        return largestElement;
    }

    /**
     * Set the size of the complete template.
     * <p>
     * @param total Specifies the size in bytes.
     */
    public void setTemplateSize(long total) {
        this.templateSize = total;
    }

    /**
     * Return the size in bytes of the complete template.
     * <p>
     * @return Returns the calculated template size.
     */
    public long getTemplateSize() {
        return this.templateSize;
    }

    /**
     * Return the element alignment list.
     * <p>
     * @return returns an unmodifiable list.
     */
    public List<ElementAlignment> getElements() {
        // Callers get a read-only view; new elements must go through addElement so the order stays
        // the memory order.
        return Collections.unmodifiableList(elements);
    }

    /**
     * Return the element at the specified position.
     * <p>
     * @param i The position of the element within the array.
     * @return Element at the specified location.
     */
    public ElementAlignment getElement(int i) {
        // Index follows the order of addElement calls, so the last index is the member placed last
        // in memory.
        return elements.get(i);
    }

    /**
     * Return the total number of elements in the model.
     * <p>
     * @return Size of the internal list.
     */
    public int getNumberOfElements() {
        return elements.size();
    }

    /**
     * Add a element alignment to the internal list.
     * <p>
     * @param element Specifies the element.
     */
    public void addElement(ElementAlignment element) {
        elements.add(element);
    }

    /**
     * Takes the name and type from the template; size and largest element stay zero until the
     * generator fills them in.
     */
    public AlignmentData(IInstanceTemplate template) {
        super();
        templateName = template.getName();
        templateType = template.getTypeEnum();
    }

    /**
     * Same as the instance template constructor, for initializer templates, so both generators can
     * share this result type.
     */
    public AlignmentData(IInitializerTemplate template) {
        super();
        templateName = template.getName();
        templateType = template.getTypeEnum();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AlignmentData [templateName=");
        builder.append(templateName);
        builder.append(", templateSize=");
        builder.append(templateSize);
        builder.append(", largestElement=");
        builder.append(largestElement);
        builder.append(", templateType=");
        builder.append(templateType);
        builder.append("\n elements=");
        // Each element goes on its own line to keep long templates readable in the debug log.
        for (ElementAlignment elm:elements) {
            builder.append(elm.toString());
            builder.append("\n");
        }
        builder.append("]");
        return builder.toString();
    }

}
