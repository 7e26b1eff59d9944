/*
 * Supplies a visitor whose six call-backs all have empty bodies, like the inherited defaults, so
 * running it over a template list changes nothing and records no errors.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

public class FlattenInitializerTemplatesVisitor extends AInstanceTemplateListVisitor {
 
    /**
     * No state is set up; the error list comes from the base class.
     */
    public FlattenInitializerTemplatesVisitor() {}

    /**
     * Each override ignores its argument, so null values pass through without effect.
     */
    @Override
    public void actOnInstanceObjectBegin(IInstanceObject newElement_) {
    }
    
    @Override
    public void actOnInstanceObjectEnd(IInstanceObject newElement_) {
    }
    
    @Override
    public void actOnInstanceTemplateBegin(IInstanceTemplate newTemplate_) {
    }
    
    @Override
    public void actOnInstanceTemplateEnd(IInstanceTemplate newTemplate_) {
    }
    
    @Override
    public void actOnInstanceTemplateListBegin(IInstanceTemplateList<IInstanceTemplate> newTemplateList_) {
    }
    
    @Override
    public void actOnInstanceTemplateListEnd(IInstanceTemplateList<IInstanceTemplate> newTemplateList_) {
    }

}
