package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Controller class for the alignment of the template descriptions.
 * 
 */
public class InitializerAlignmentController implements IAlignmentCallback {

    private static final Logger log = Logger.getLogger(InitializerAlignmentController.class);

    // templates which has to be calculated
    IInstanceTemplateList<IInitializerTemplate>  templates   = null;
    
    HashMap<String,AlignmentData> calculatedTemplates = new HashMap<String,AlignmentData>();

    public InitializerAlignmentController(IInstanceTemplateList<IInitializerTemplate> templates) {
        this.templates = templates;
    }

    /**
     * get alignment context from datatypeTable -> alignment of all elements
     */
    public void calculateTemplateAlignment() {

        // Dependencies aligned first through calculateNestedTemplate are already cached and are
        // skipped here.
        for (IInitializerTemplate template:templates.getElements()) {
            String name=template.getName();
            if(!calculatedTemplates.containsKey(name)) { 
                AlignmentData curTempl = calculateTemplate(template);
                log.debug(curTempl);
            }
        }
        log.debug("finished calculating offsets");
    }

    /**
     * Returns the calculated alignment data.
     * <p>
     * @return Returns the alignment data by template name.
     */
    public HashMap<String,AlignmentData> getCalculatedTemplates() {
        return calculatedTemplates;
    }

    /**
     * Aligns the template and stores the result as calculated.
     * <p>
     * @param curTempl
     * @return the specified AlignmentData.
     */
    private AlignmentData calculateTemplate(IInitializerTemplate curTempl) {
        String name = curTempl.getName();
        
        // The generator always uses four-byte alignment; this controller takes no alignment
        // setting.
        InitializerAlignmentGenerator generator = new InitializerAlignmentGenerator(this);
        AlignmentData data = generator.align(curTempl);
        if(data != null) {
            calculatedTemplates.put(name, data);
        }
        
        return data;
    }

    @Override
    public AlignmentData calculateNestedTemplate(String name) {
        
        // An unknown name throws, instead of returning null, so the layout is never computed with
        // a silent zero size.
        IInitializerTemplate initializerTemplate = templates.getInstanceTemplateByName(name);

        if(initializerTemplate == null) {
            InternalCompilerException ex = new InternalCompilerException("Missing data for: " + name);
            throw ex; 
        }
        
        AlignmentData align;
        if(calculatedTemplates.containsKey(name)) {
            align = calculatedTemplates.get(name);
        } else 
            align = calculateTemplate(initializerTemplate);
        return align;
    }
}
