/*
 * Turns an initializer template into bytes in a given byte order by walking it with an
 * InitBufferVisitor and reading back the visitor's buffer. Errors from every call are appended to
 * one list held by the instance. hasErrors and getErrors therefore report all calls made so far,
 * not only the last one.
 */
package com.dravera.ssp.compiler.backend.generators.data;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitBufferVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InitializerBytesCalculator implements ICalculateInitializerBytes {

    private List<Exception> errors;
    
    private IBackendInstanceTemplateList<IInitializerTemplate> templateList;
    
    
    public InitializerBytesCalculator(IBackendInstanceTemplateList<IInitializerTemplate> templateList) {
        errors = new ArrayList<>();
        this.templateList = templateList;
    }
    

    @Override
    public byte[] calculateBytesFor(final IBackendInitializerTemplate initializer, final ByteOrder byteOrderOfTarget) {
        final InitBufferVisitor visitor = new InitBufferVisitor(initializer, templateList, byteOrderOfTarget);
        
        // The walk fills the visitor's buffer; the visitor's errors are copied afterwards, even
        // when bytes are returned.
        initializer.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(visitor, templateList));

        this.errors.addAll(visitor.getErrors());
        
        final ByteBuffer buffer = visitor.getBuffer();
        if (buffer.hasArray()) {
            // array() returns the whole backing array, whatever the buffer's position or limit.
            return buffer.array();
        } else {
            this.errors.add(new InternalCompilerBackendException(String.format("Couldn't generate initializer bytes for POU template `%s`.", initializer.getName())));
            // An empty array is returned with an error recorded, so callers must check hasErrors.
            return new byte[0];
        }
    }

    @Override
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public List<Exception> getErrors() {
        // Callers get a read-only view, which still shows errors added later.
        return Collections.unmodifiableList(errors);
    }

}
