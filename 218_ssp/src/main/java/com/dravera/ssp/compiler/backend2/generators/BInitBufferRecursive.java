/*
 * Builds the initial-value byte image of a template by walking its initializer objects and
 * recursing into referenced sub-templates from the template list. A stack of base offsets tracks
 * where the current nesting level starts: each array element and each nested object pushes a frame
 * that is popped once its contents are written. Leaf values are written at absolute positions into
 * one buffer allocated at the top-level call, so generateBytesForTemplate must run before
 * getInitData.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Generator that calculates instance initializer bytes recursively.
 */
public class BInitBufferRecursive {
    final private IBackendInstanceTemplateList<IInitializerTemplate> templates;
    /**
     * The top entry is the absolute start of the object currently being written; the zero frame
     * pushed at top level is not popped.
     */
    final private Deque<Long> offsetStack = new ArrayDeque<>();
    /**
     * Stays null until generateBytesForTemplate allocates it, and writeValue refuses to run
     * without it.
     */
    private ByteBuffer buffer = null;

    private final ByteOrder byteOrder;

    public BInitBufferRecursive(IBackendInstanceTemplateList<IInitializerTemplate> templates,
                                ByteOrder byteOrder, IBackendInitializerTemplate root) {
        this.templates = templates;

        this.byteOrder = byteOrder;
    }

    public void generateBytesForTemplate(IBackendInitializerTemplate template)
            throws InternalCompilerBackendException {
        // Allocation happens for a POU template or when no frame exists yet; any template meeting
        // this, even one reached through recursion, pushes a fresh zero frame and replaces the
        // buffer.
        if (template.getTypeEnum() == ETypeData.POU || offsetStack.isEmpty()) {
            // Reset position stack if starting from scratch and push POU's position as top-level.
            offsetStack.push(0L);

            // Allocate the complete buffer size on POU level.
            buffer = ByteBuffer.allocate((int) template.getSize()).order(byteOrder);
        }

        for (IInitializerObject obj: template.getInitializerObjects()) {
            final IBackendInitializerObject backendObject = (IBackendInitializerObject) obj;
            final IRange range = obj.getRange();
            long relativeOffset = 0L;
            // Each index in the inclusive range is one element, and relativeOffset grows by the
            // element size, so for range 0..2 and size 4 the frames are base, base + 4 and base +
            // 8.
            for (long index = range.lower(); index <= range.upper(); index++, relativeOffset += backendObject.getSize()) {
                offsetStack.push(offsetStack.peek() + relativeOffset);

                // A leaf is written at its frame plus its own offset; with offset 8, the three
                // elements above land at 8, 12 and 16 past base.
                if (obj.isLeaf()) {
                    writeLeaf(backendObject);
                } else {
                    // A nested object gets a second frame at element start plus its own offset,
                    // which the sub-template's objects are relative to; both frames are popped so
                    // the next object sees the original base.
                    offsetStack.push(offsetStack.peek() + backendObject.getOffset());
                    generateNested(backendObject);
                    offsetStack.pop();
                }

                offsetStack.pop();
            }
        }
    }

    private void generateNested(IBackendInitializerObject obj) throws InternalCompilerBackendException {
        // FB_PTR and FCT_PTR objects are skipped, leaving their bytes zero as ByteBuffer.allocate
        // fills them.
        if (isPointerType(obj)) {
            // Pointer types are not initialized here.
        } else {
            final IBackendInitializerTemplate obSubTemplate
                    = (IBackendInitializerTemplate) templates.getInstanceTemplateByName(obj.getReferenceName());

            generateBytesForTemplate(obSubTemplate);
        }
    }

    private void writeLeaf(IBackendInitializerObject obj) throws InternalCompilerBackendException {
        writeValue(obj);
    }

    private boolean isPointerType(IInitializerObject obj) {
        final ETypeData type = obj.getTypeEnum();

        return type == ETypeData.FB_PTR || type == ETypeData.FCT_PTR;
    }

    private long writeValue(IBackendInitializerObject obj) throws InternalCompilerBackendException {
        final ETypeData type = obj.getTypeEnum();
        // REAL and LREAL are rejected before any write, because only integer widths are handled
        // below.
        if (
                type == ETypeData.REAL
                        || type == ETypeData.LREAL
        ) {
            throw new InternalCompilerBackendException(String.format(
                            "Values of type `%s` are not supported in the B channel",
                            type.getName()
                    )
            );
        }

        if (buffer == null) {
            throw new InternalCompilerBackendException("Byte buffer has not yet been initialized.");
        }

        final long size = obj.getSize();
        final Number value = obj.getValueObject();
        // The absolute position is the current frame plus the object's own offset, cast to int
        // because ByteBuffer indices are int.
        final int offset = (int) (offsetStack.peek() + obj.getOffset());

        // Size selects the write width, and the Number is narrowed by byteValue, shortValue,
        // intValue or longValue; absolute puts keep the buffer position, use the buffer's byte
        // order, and throw IndexOutOfBoundsException if the value does not fit.
        switch ((int) size) {
            case 1:
                buffer.put(offset, value.byteValue());
                break;

            case 2:
                buffer.putShort(offset, value.shortValue());
                break;

            case 4:
                buffer.putInt(offset, value.intValue());
                break;

            case 8:
                buffer.putLong(offset, value.longValue());
                break;

            default:
                throw new InternalCompilerBackendException(
                        String.format("Unexpected initializer object size `%d`.", size)
                );
        }

        return size;
    }

    /**
     * Returns null before the first generateBytesForTemplate call.
     */
    public ByteBuffer getInitData() {
        return buffer;
    }
}
