/*
 * There are two independent tests. The first fills an InstanceTemplate, sorts it and reads the
 * objects back in order. The second lays out a build directory and walks it with
 * BlackListFileDeleter, which is given the root and the file names to keep.
 */
package com.dravera.ssp.compiler.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.tools.BlackListFileDeleter;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Instance templates and the build directory cleanup shared by the compiler's front and back ends. */
public class CommonModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A template sorted by a given order (as the task productions are) keeps that order when read. */
    @Test
    public void aTemplateKeepsTheOrderItWasSortedBy() {
        InstanceTemplate template = new InstanceTemplate("prod", ETypeData.STRUCT);
        template.add(object("b", SymbolClassEnum.INPUT));
        template.add(object("a", SymbolClassEnum.OUTPUT));
        // The objects were added as b then a, so sorting by element name must put a first, and
        // getInstanceObjects must return that sorted order.
        template.sort(Comparator.comparing(IInstanceObject::getElementName));
        assertEquals("a", template.getInstanceObjects().get(0).getElementName());
    }

    /** Cleaning the build directory keeps a subdirectory that holds a kept file and removes the rest. */
    @Test
    public void cleaningKeepsADirectoryWithAKeptFile() throws Exception {
        Path root = tmp.getRoot().toPath();
        // The sub directory holds one kept file and one that is not kept, and the root holds a
        // file directly, so both nested and top-level deletion are checked.
        Path sub = Files.createDirectories(root.resolve("sub"));
        Files.createFile(sub.resolve("build.ninja"));
        Files.createFile(sub.resolve("old.o"));
        Files.createFile(root.resolve("stale.c"));
        // Files.walkFileTree visits everything under root. The keep set is matched by file name,
        // since sub/build.ninja is kept by the name build.ninja alone.
        Files.walkFileTree(root, new BlackListFileDeleter(root, new HashSet<>(Set.of("build.ninja"))));
        assertTrue(Files.exists(sub.resolve("build.ninja")));
        assertFalse(Files.exists(sub.resolve("old.o")));
        assertFalse(new File(root.toFile(), "stale.c").exists());
    }

    /**
     * Builds a named object with its symbol class; the class plays no part in the sort by name.
     */
    private static InstanceObject object(String name, SymbolClassEnum symbolClass) {
        InstanceObject object = new InstanceObject(name);
        object.setSymbolClass(symbolClass);
        return object;
    }
}
