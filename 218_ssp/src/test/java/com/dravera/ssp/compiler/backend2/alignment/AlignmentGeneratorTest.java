/*
 * Checks AlignmentGenerator on a template S that holds a packed byte array p followed by a single
 * byte n. The test confirms that n is placed after the whole array and that the template size
 * counts both.
 */
package com.dravera.ssp.compiler.backend2.alignment;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.constants.ETypeData;

import org.junit.Test;

/** Laying out the members of a data template in memory. */
public class AlignmentGeneratorTest {

    /** A member after a packed array of 4 bytes is placed behind all 4 of them. */
    @Test
    public void aMemberAfterAPackedArrayFollowsAllItsElements() {
        BackendInstanceTemplate template = new BackendInstanceTemplate("S", ETypeData.STRUCT);
        InstanceObject packed = new InstanceObject("p");
        packed.setTypeEnum(ETypeData.PACKED_ARRAY);
        packed.setReferenceName("byte");
        // The range 0 to 3 gives four elements of the referenced type byte, so p covers 4 bytes.
        packed.addRangeElement(new Range(0, 3));
        template.add(packed, false);
        InstanceObject next = new InstanceObject("n");
        next.setTypeEnum(ETypeData.BYTE);
        template.add(next, false);
        // The lookup function returns null for every name. The 4 is passed as it stands.
        AlignmentData data = new AlignmentGenerator(name -> null, 4).align(template);
        assertEquals(4, data.getElement(1).getOffset());
        // n starts at offset 4, right after p's four bytes at offsets 0 to 3. Its one byte brings
        // the size to 4 + 1 = 5.
        assertEquals(5, data.getTemplateSize());
    }
}
