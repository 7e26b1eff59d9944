/*
 * Writes initial values from an initializer template tree into a byte buffer sized by the POU or
 * parent template, in the given byte order. Structure callbacks push and pop absolute offsets on
 * offsetStack, and leaves write their value at their own offset plus the top entry. Array
 * templates walk each element themselves with a nested walker at increasing offsets. Each POU
 * template start allocates a new buffer, which getBuffer returns.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * This class fills a buffer with the initial values.
 * The input for this class is a tree-struct of the initializer data.
 * The result buffer contains the initial values.
 */
public class InitBufferVisitor extends ALnsInstanceTemplateVisitor {
    /**
     * Replaced at the start of each POU template; it stays null until then if the constructor got
     * no parent template.
     */
    private ByteBuffer buffer;
    private ByteOrder byteOrder;
    /**
     * Absolute start offset of the open structure or array element; the top entry is added to each
     * written value's offset.
     */
    private final Deque<Long> offsetStack = new ArrayDeque<>();
    private IBackendInstanceTemplateList<IInitializerTemplate> templateList;

    /**
     * @param parentTemplate the template whose size defines the buffer size
     * @param list           The list of initializer templates
     * @param byteOrder      The byte order
     */
    public InitBufferVisitor(IBackendInitializerTemplate parentTemplate, IBackendInstanceTemplateList<IInitializerTemplate> list, ByteOrder byteOrder) {
        super();
        this.byteOrder = byteOrder;
        this.templateList = list;
        // Without a parent template, no offset or buffer exists until a POU template begins.
        if (parentTemplate != null) {
            final Long initialOffset = 0L;
            offsetStack.push(initialOffset);
            buffer = ByteBuffer.allocate((int) parentTemplate.getSize()).order(this.byteOrder);
        }
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    @Override
    public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate template) {
        final IBackendInitializerTemplate backendInitializerTemplate = toBackendInitializerTemplate(template);
        // A POU starts a new zero base and a new buffer, dropping any earlier one;
        // actOnInitializerTemplateEnd pops that base.
        if (backendInitializerTemplate.getTypeEnum() == ETypeData.POU) {
            final Long initialOffset = 0L;
            offsetStack.push(initialOffset);
            buffer = ByteBuffer.allocate((int) backendInitializerTemplate.getSize()).order(this.byteOrder);
        }

        // Arrays walk every object once per index, from lower to upper inclusive, at consecutive
        // element offsets; range 1..3, element size 4 and base 8 write at 8, 12 and 16. COMPLETE
        // keeps the outer walker from walking them again.
        if (backendInitializerTemplate.getTypeEnum() == ETypeData.ARRAY) {
            for (IInitializerObject object : backendInitializerTemplate.getInitializerObjects()) {
                final IBackendInitializerObject backendInitializerObject = toBackendInitializerObject(object);
                final IRange range = backendInitializerObject.getRange();
                // Restarts at 0 for each initializer object, so each object's elements begin at
                // the array's base.
                Long elementOffset = 0L;
                // walk the element once per array index
                for (long idx = range.lower(); idx <= range.upper(); idx++) {
                    offsetStack.push(elementOffset + offsetStack.peek());
                    backendInitializerObject.acceptWalker(new LnsInstanceTemplateWalker(this, templateList));
                    elementOffset += backendInitializerObject.getSize();
                    offsetStack.pop();
                }
            }
            return VisitorStateEnum.COMPLETE;
        }
        return VisitorStateEnum.WORKING;
    }

    /**
     * End of a template.
     */
    @Override
    public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate template) {
        if (toBackendInitializerTemplate(template).getTypeEnum() == ETypeData.POU) {
            offsetStack.pop();
        }

        return VisitorStateEnum.WORKING;
    }


    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject object) {
        writeValue(toBackendInitializerObject(object));
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject object) {
        final IBackendInitializerObject backendInitializerObject = toBackendInitializerObject(object);
        // Pointers are written as one value and their members are skipped. No offset is pushed,
        // and actOnStructureObjectEnd mirrors that.
        if (isPointerType(object)) {
            writeValue(backendInitializerObject);
            return VisitorStateEnum.NO_TRAVERSAL;
        } else {
            final Long offset = backendInitializerObject.getOffset();
            offsetStack.push(offset + offsetStack.peek());
            return VisitorStateEnum.WORKING;
        }
    }

    /**
     * End of a structure.
     */
    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject object) {
        if (!isPointerType(object)) {
            offsetStack.pop();
        }

        return VisitorStateEnum.WORKING;
    }

    /**
     * Records an error before casting when the object is not a backend object.
     */
    private IBackendInitializerObject toBackendInitializerObject(IInitializerObject object) {
        if (!(object instanceof IBackendInitializerObject)) {
            addError(new InternalCompilerBackendException("Expected backend initializer object."));
        }

        return (IBackendInitializerObject) object;
    }

    /**
     * Records an error before casting when the template is not a backend template.
     */
    private IBackendInitializerTemplate toBackendInitializerTemplate(IInitializerTemplate template) {
        if (!(template instanceof IBackendInitializerTemplate)) {
            addError(new InternalCompilerBackendException("Expected backend initializer template."));
        }

        return (IBackendInitializerTemplate) template;
    }

    private boolean isPointerType(IInitializerObject object) {
        final ETypeData typeEnum = object.getTypeEnum();
        return typeEnum == ETypeData.FB_PTR || typeEnum == ETypeData.FCT_PTR;
    }

    /**
     * Writes at the object's offset plus the open base using absolute puts, so the buffer position
     * stays unchanged. The size picks the width, and REAL and LREAL are written as float or
     * double. Other sizes write nothing but are still returned. Example: size 2, value 300, offset
     * 6 and base 10 put a short at 16.
     */
    private long writeValue(IBackendInitializerObject object) {
        long size = 0;
        if (object != null) {
            final Number value = object.getValueObject();
            final int offset = (int) (object.getOffset() + offsetStack.peek());
            final ETypeData type = object.getTypeEnum();
            final boolean isFloat = (type == ETypeData.REAL || type == ETypeData.LREAL);
            size = object.getSize();

            switch ((int) size) {
                case 1:
                    buffer.put(offset, value.byteValue());
                    break;

                case 2:
                    buffer.putShort(offset, value.shortValue());
                    break;

                case 4:
                    if (isFloat) {
                        buffer.putFloat(offset, value.floatValue());
                    } else {
                        buffer.putInt(offset, value.intValue());
                    }
                    break;

                case 8:
                    if (isFloat) {
                        buffer.putDouble(offset, value.doubleValue());
                    } else {
                        buffer.putLong(offset, value.longValue());
                    }
                    break;

                default:
                    break;
            }
        }
        return size;
    }
}
