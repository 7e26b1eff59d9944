package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EAlignment;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Controller class for the alignment of the template descriptions.
 * <p>
 * The alignment of all instance templates of the program. The alignment can be triggered manually by the creator of the controller class.
 * The alignment controller determines the sequence of the element alignment. Nested templates are aligned before the templates which
 * contain them. The alignment will be done by the <code>AlignmentGenerator</code>.
 * 
 * @see AlignmentGenerator
 */
public class DataTemplateAlignmentController implements IAlignmentCallback {

    private static final Logger log = Logger.getLogger(DataTemplateAlignmentController.class);

    private int alignment = EAlignment.FOUR_BYTE_ALIGN.getAlign();

    // templates which has to be calculated
    private IInstanceTemplateList<IInstanceTemplate> templates = null;

    HashMap<String,AlignmentData> calculatedTemplates = new HashMap<String,AlignmentData>();

    public DataTemplateAlignmentController(IInstanceTemplateList<IInstanceTemplate> templates, int alignment) {
        this.templates = templates;
        this.alignment = alignment;
    }

    /**
     * Tries to calculate the alignment data for all templates in the model.
     * <p>
     * Templates which already have a place in memory will not be aligned. Only for templates which has still no position in memory an alignment
     * will be done. If a template now gets a place in memory all template elements which are not yet allocated will be aligned also. The state
     * of the template handled as complete and will not be aligned a second time.
     * <p>
     * For templates which has an embedded template all embedded templates in the definition will be aligned first. After that the original
     * template will be aligned by using the information of the embedded templates. The alignment in memory depends on the evaluated alignment
     * of the embedded templates.
     */
    public void calculateTemplateAlignment() {

        // Templates already computed as nested dependencies of earlier ones are skipped, so each
        // is aligned only once.
        for (IInstanceTemplate template:templates.getElements()) {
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
     * @param curTempl Specifies the current template which has to be aligned and mapped to memory.
     * @return Returns the AlignmentData of the current template.
     */
    private AlignmentData calculateTemplate(IInstanceTemplate curTempl) {
        String name = curTempl.getName();
        
        // A fresh generator is needed for each template, because the generator keeps its running
        // offset as state.
        AlignmentGenerator generator = new AlignmentGenerator(this, alignment);
        AlignmentData data = generator.align(curTempl);
        if(data != null) {
            // A null result is not cached, so a later lookup will align the template again.
            calculatedTemplates.put(name, data);
        }
        
        return data;
    }

    @Override
    public AlignmentData calculateNestedTemplate(String name) {

        // The name is checked against the model first, so an unknown name throws even if it was
        // cached.
        IInstanceTemplate instanceTemplate = templates.getInstanceTemplateByName(name);

        if(instanceTemplate == null) {
            InternalCompilerException ex = new InternalCompilerException("Missing data for: " + name);
            throw ex; 
        }

        if(calculatedTemplates.containsKey(name)) {
            return calculatedTemplates.get(name);
        }
        
        // This recursion aligns dependencies on demand; a template that contains itself, directly
        // or through others, never reaches the cache and recurses without end.
        return calculateTemplate(instanceTemplate); // calculate the depending data before calculating the template
    }
}
