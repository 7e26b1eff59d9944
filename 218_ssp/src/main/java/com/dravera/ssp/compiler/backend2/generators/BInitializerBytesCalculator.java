/*
 * Adapts the recursive initializer generator to ICalculateInitializerBytes: each call builds a
 * fresh generator over the shared template list, runs it and returns the buffer's backing array.
 * Failures are collected instead of thrown, and hasErrors and getErrors report them across all
 * calls.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.ICalculateInitializerBytes;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BInitializerBytesCalculator implements ICalculateInitializerBytes {
    /**
     * Accumulates across calls and is not cleared by this class.
     */
    private List<Exception> errors = new ArrayList<>();
    private IBackendInstanceTemplateList<IInitializerTemplate> templateList;

    public BInitializerBytesCalculator(IBackendInstanceTemplateList<IInitializerTemplate> templateList) {
       this.templateList = templateList;
    }


    @Override
    public byte[] calculateBytesFor(IBackendInitializerTemplate template, ByteOrder byteOrder) {
        // Returned when generation fails, so callers receive an empty array and must check
        // hasErrors.
        byte[] initData = new byte[0];

        try {
            BInitBufferRecursive initBufferRecursive = new BInitBufferRecursive(templateList, byteOrder, template);

            initBufferRecursive.generateBytesForTemplate(template);

            ByteBuffer buffer = initBufferRecursive.getInitData();
            // The backing array is returned directly; for a buffer from ByteBuffer.allocate its
            // length equals the allocated template size.
            if (buffer.hasArray()) {
                initData = buffer.array();
            } else {
                throw new InternalCompilerBackendException(String.format(
                        "Couldn't generate initializer bytes for POU template `%s`.",
                        template.getName()
                ));
            }
        } catch (InternalCompilerBackendException e) {
            // Only InternalCompilerBackendException is caught; other runtime exceptions propagate
            // to the caller.
            errors.add(e);
        }

        return initData;
    }

    @Override
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public List<Exception> getErrors() {
        // Read-only view of the live list, so errors added later also appear in it.
        return Collections.unmodifiableList(errors);
    }
}
