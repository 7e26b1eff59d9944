package com.dravera.ssp.compiler.backend2.alignment;

/**
 * Callback function for accessor calculate automatically datatypes recursively.
 * 
 */
public interface IAlignmentCallback {
    
    /**
     * Calculat the template mapped to memory of all elements.
     * <p> 
     * Returns the calculated alignment information of the specified templateName. If the template was not aligned yet the class will auto.
     * calculate the model and returns the result.
     * <p>
     * @param templateName Specifies the instance template which has to be aligned in memory.
     * @return Returns the associated AlignmentData.
     */
    AlignmentData calculateNestedTemplate(String templateName);
    
}
