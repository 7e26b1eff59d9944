package com.dravera.ssp.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.model.BackendDataStorage;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.interfaces.ICompiler;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Compiles a small safety program with COMP1 (frontend, then backend with ninja and clang for
 * x86) and reads the machine code of its POU back from the built ELF file.
 */
public class CompileToBinaryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The runtime configuration of the last front end run. */
    private static IRuntimeConfigGeneratorOutput rc;

    /** Put into the configuration after its resource. */
    private static String varConfig = "";

    /** The front end's output for a task running a program Counter with the given variables and code. */
    private static ICompilerOutput frontEnd(String counterVariables, String counterCode, ISourceDocument... functions) throws Exception {
        return frontEnd(null, "", counterVariables, counterCode, functions);
    }

    /** As above, on the given front end (a new one when null) and with the given resource globals. */
    private static ICompilerOutput frontEnd(ICompiler fe, String globals, String counterVariables, String counterCode,
            ISourceDocument... functions) throws Exception {
        ISourceDocument cfg = new TextDocument("config.cfg", EDocumentType.CONFIGURATION, String.join("\n",
                "CONFIGURATION c1",
                "RESOURCE r1 ON cpu", globals,
                "TASK t1 (INTERVAL := T#10ms, PRIORITY := 1);",
                "PROGRAM p1 WITH t1 : TaskPrg;",
                "END_RESOURCE", varConfig,
                "END_CONFIGURATION", ""));
        Collection<ISourceDocument> pseudo = new ArrayList<>(List.of(new TextDocument("taskprg.pseu",
                EDocumentType.ST_DOCUMENT, "PROGRAM TaskPrg\nVAR\n  u : Counter;\n  w : INT;\nEND_VAR\n", "u();\nEND_PROGRAM\n")));
        Collection<ISourceDocument> pous = new ArrayList<>(List.of(new TextDocument("counter.stl",
                EDocumentType.ST_DOCUMENT, "PROGRAM Counter\nVAR\n" + counterVariables + "END_VAR\n",
                counterCode + "END_PROGRAM\n")));
        pous.addAll(List.of(functions));
        IUdpTaskConfiguration udp = new IUdpTaskConfiguration() {
            public Integer getUserDefinedUdpSendBufferSize(String task) { return null; }
            public Integer getUserDefinedUdpReceiveBufferSize(String task) { return null; }
        };
        ILibAdapter lib = new ILibAdapter() { // a library that holds no POU
            public ISourceDocument getSource(String pou, EChannelIDs ch) { return null; }
            public IBinaryCodeListing getBinaries(String pou) { return null; }
            public Collection<String> getNamedPouAndAllNamedReferencedPous(String pou) { return null; }
        };

        IFrontendFactory ff = FactoryGenerator.createFrontendFactory();
        rc = ff.createRuntimeConfigurationGenerator(CompilerID.COMP1)
                .generate(EChannelIDs.CHANNEL_A, cfg, pseudo, pous, null, udp, lib);
        assertTrue(String.valueOf(rc.getErrors()), rc.isOk());
        return (fe != null ? fe : ff.createFrontend(CompilerID.COMP1, null)).compile(EChannelIDs.CHANNEL_A, cfg, pseudo, pous,
                null, udp, lib, rc.getFrontendInputData(), ETargetDevice.X86_32, 24);
    }

    /** A plain integer literal is ANY_INT: it takes the INT type of the variable it is added to and assigned to, or of the input it is passed to. */
    @Test
    public void aPlainIntegerLiteralTakesTheIntTypeOfItsAssignment() throws Exception {
        ICompilerOutput fo = frontEnd("  Count : INT;\n", "Count := 1;\nCount := Count + 1;\n");
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        // a value that does not fit in INT stays DINT, which is not assigned to an INT implicitly
        assertFalse(frontEnd("  Count : INT;\n", "Count := Count + 40000;\n").getErrors().isEmpty());
        // so does a plain literal initialising an INT, and a value beyond INT's range is refused there too
        fo = frontEnd("  Limit : INT := 10;\n  Count : INT;\n", "IF Count < Limit THEN\n  Count := Count + 1;\nEND_IF;\n");
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        assertFalse(frontEnd("  Limit : INT := 40000;\n", "Limit := Limit;\n").getErrors().isEmpty());
        // and a plain literal passed to a FUNCTION's INT input
        fo = frontEnd("  RC : BOOL;\n", "RC := FnB(B := 5);\n", new TextDocument("fnb.stl", EDocumentType.ST_DOCUMENT,
                "FUNCTION FnB : BOOL\nVAR_INPUT\n  B : INT;\nEND_VAR\n", "FnB := B < 3;\nEND_FUNCTION\n"));
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
    }

    /** A FUNCTION FnX : INT with input A, in IL or ST, called by Counter. */
    private static ICompilerOutput callFnX(EDocumentType type, String body) throws Exception {
        return frontEnd("  RC : INT;\n", "RC := FnX(A := 1);\n", new TextDocument("fnx.src", type,
                "FUNCTION FnX : INT\nVAR_INPUT\n  A : INT;\nEND_VAR\n", body + "END_FUNCTION\n"));
    }

    /** The jump loop check follows a jump to a label that lies before a RET, and sees a loop placed after a RET. */
    @Test
    public void ilJumpLoopsAreFoundAcrossReturns() throws Exception {
        ICompilerOutput fo = callFnX(EDocumentType.IL_DOCUMENT,
                "LD A\nGT INT#0\nJMPC L3\nL1: LD INT#1\nST FnX\nRET\nL3: LD INT#2\nST FnX\nJMP L1\n");
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        assertFalse(callFnX(EDocumentType.IL_DOCUMENT, "LD A\nST FnX\nGT INT#0\nJMPC L1\nRET\nL1: JMP L1\n").getErrors().isEmpty());
    }

    /** A function with a path that leaves its return value unset is refused. */
    @Test
    public void aFunctionThatCanReturnWithoutItsValueIsRefused() throws Exception {
        // in IL through the second of two labels on one instruction
        assertFalse(callFnX(EDocumentType.IL_DOCUMENT,
                "LD A\nGT INT#0\nJMPC L1\nLD INT#2\nST FnX\nL1:\nL2: LD INT#3\nRET\n").getErrors().isEmpty());
        // in ST through an EXIT before the assignment in a REPEAT
        assertFalse(callFnX(EDocumentType.ST_DOCUMENT,
                "REPEAT\n  IF A > 2 THEN\n    EXIT;\n  END_IF;\n  FnX := A;\nUNTIL A > 0\nEND_REPEAT;\n").getErrors().isEmpty());
    }

    /** A STRING variable, which the compiler does not support, is refused with a problem and does not crash it. */
    @Test(expected = AssertionError.class)
    public void aStringVariableIsRefusedWithAProblem() throws Exception {
        frontEnd("  S : STRING(10);\n", "S := S;\n");
    }

    /** EXP's status 14 (overflow) is checked before the catch-all nonzero status, in one IF chain. */
    @Test
    public void expStatusChecksFormOneIfChain() throws Exception {
        ICompilerOutput fo = frontEnd("  r : REAL;\n", "r := EXP(IN := r);\n");
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        String code = "";
        for (IFrontendOutput o : fo.getCodeObjects()) {
            if (o instanceof IIcrCodeObject) {
                code += ((IIcrCodeObject) o).getIcrCodeListing().getIcrCode().getFileContent();
            }
        }
        assertTrue(code, code.contains("else if(__eresult_0 != (UDINT)0UL)"));
    }

    /** VAR_CONFIG of a variable of the resource's program: resource, program and variable are three segments. */
    @Test
    public void varConfigOfAProgramVariable() throws Exception {
        varConfig = "VAR_CONFIG\n  r1.w : INT := 5;\nEND_VAR";
        try {
            ICompilerOutput fo = frontEnd("  n : DINT;\n", "n := n + 1;\n");
            assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        } finally {
            varConfig = "";
        }
    }

    /** MOD takes ANY_INT operands only: a REAL one would give C's % on floats, which does not build. */
    @Test
    public void modRefusesARealOperand() throws Exception {
        assertFalse(frontEnd("  i : INT;\n  r : REAL;\n", "r := i MOD r;\n").getErrors().isEmpty());
    }

    /** NOT on a plain integer literal stays NOT: it is refused on DINT as for a variable, not folded into -5. */
    @Test
    public void notOnAPlainLiteralIsNotNegation() throws Exception {
        assertFalse(frontEnd("  i : DINT;\n", "i := NOT 5;\n").getErrors().isEmpty());
    }

    /** The shift to FIXED floors, so rounding adds one whatever the sign: -1.75 gives -2, not -3. */
    @Test
    public void lfixedToFixedRoundsNegativeValuesUp() throws Exception {
        ICompilerOutput fo = frontEnd("  l : LFIXED;\n  f : FIXED;\n", "f := LFIXED_TO_FIXED(l);\n");
        String code = fo.getCodeObjects().stream().filter(IIcrCodeObject.class::isInstance)
                .map(o -> ((IIcrCodeObject) o).getIcrCodeListing().getIcrCode().getFileContent()).collect(Collectors.joining());
        assertTrue(code, code.contains("+ (FIXED)1L") && !code.contains("- (FIXED)1L"));
    }

    @Test
    public void aSecondCompileOnTheSameFrontendGivesOneGlobalVariablesTemplate() throws Exception {
        ICompiler fe = FactoryGenerator.createFrontendFactory().createFrontend(CompilerID.COMP1, null);
        String globals = "VAR_GLOBAL\n  g : DINT;\nEND_VAR";
        frontEnd(fe, globals, "  n : DINT;\n", "n := n + 1;\n");
        ICompilerOutput fo = frontEnd(fe, globals, "  n : DINT;\n", "n := n + 1;\n");
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        assertEquals(1, fo.getGlobalDataStorage().getElements().size());
    }

    @Test
    public void compilesProgramToMachineCode() throws Exception {
        ICompilerOutput fo = frontEnd("  n : DINT;\n", "n := n + 1;\n");
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());

        List<IFrontendOutput> in = new ArrayList<>(fo.getCodeObjects());
        in.add(rc.getRuntimeConfiguration());
        in.add(fo.getTemplateStorage());
        in.add(fo.getStackStorage());
        in.add(fo.getInitializerStorage());
        in.add(fo.getGlobalDataStorage());
        in.add(fo.getInstanceTable());
        in.add(fo.getInstanceConfigurationList());
        if (fo.getLnsConfiguration() != null) {
            in.add(fo.getLnsConfiguration());
        }
        IBackendOutput out = FactoryGenerator.createBackendFactory().createBackendController(CompilerID.COMP1)
                .compile(ETargetDevice.X86_32, 24, tmp.getRoot().getPath(), in);

        IMscPouCode code = out.getPouCodeMap().get("Counter");
        assertNotNull(out.getPouCodeMap().keySet().toString(), code);
        System.out.println("Counter code read back (Intel HEX): " + code.getBinaryCode()
                + ", data: " + out.getPouDataMap().get("Counter").getPouData());
        assertTrue(code.getBinaryCode().matches("(:[0-9A-F]{10,})+"));
        assertFalse(code.getBinaryCode().startsWith(":00000001FF")); // more than the end-of-file record
        assertTrue(out.getPouCodeMap().get("TaskPrg").getStackUsage() > 0); // read from the compiler's warnings
    }

    /** Only the variables of a RETAIN PERSISTENT function block instance become NV variables, not those of a sibling whose name it begins. */
    @Test
    public void onlyTheRetainInstanceGetsNvVariables() throws Exception {
        ICompilerOutput fo = frontEnd("  f2 : Fb;\nEND_VAR\nVAR RETAIN PERSISTENT\n  f : Fb;\n", "f();\nf2();\n", new TextDocument("fb.stl",
                EDocumentType.ST_DOCUMENT, "FUNCTION_BLOCK Fb\nVAR\n  x : DINT;\nEND_VAR\n", "x := x + 1;\nEND_FUNCTION_BLOCK\n"));
        assertTrue(String.valueOf(fo.getErrors()), fo.getErrors().isEmpty());
        List<IFrontendOutput> in = new ArrayList<>(fo.getCodeObjects());
        in.addAll(List.of(rc.getRuntimeConfiguration(), fo.getTemplateStorage(), fo.getStackStorage(), fo.getInitializerStorage(),
                fo.getGlobalDataStorage(), fo.getInstanceTable(), fo.getInstanceConfigurationList()));
        if (fo.getLnsConfiguration() != null) {
            in.add(fo.getLnsConfiguration());
        }
        IBackendOutput out = FactoryGenerator.createBackendFactory().createBackendController(CompilerID.COMP1)
                .compile(ETargetDevice.X86_32, 24, tmp.getRoot().getPath(), in);
        List<String> nv = new ArrayList<>();
        for (IVarInstanceData d : out.getVarConfiguration().getVarConfiguration().getInstanceData()) {
            d.getNVVariables().forEach(v -> nv.add(v.getId()));
        }
        assertEquals(nv.toString(), 1, nv.size());
    }

    /** When the templates cannot be aligned (here a consumption without data), the caller gets the aligner's errors. */
    @Test
    public void anAlignmentFailureReachesTheCallerWithItsErrors() throws Exception {
        BackendDataStorage in = new BackendDataStorage();
        in.setTypeTemplates(new TemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST));
        in.setInitializer(new TemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST));
        ((TemplateList<IInstanceTemplate>) in.getConsumptions()).add(new InstanceTemplate("c1", ETypeData.STRUCT));
        try {
            FactoryGenerator.createBackendFactory().createBackendController(CompilerID.COMP1)
                    .compile(ETargetDevice.X86_32, 24, tmp.getRoot().getPath(), in);
            fail();
        } catch (BackendControllerException e) {
            assertEquals("Production / consumption template must not be empty", e.getErrors().get(0).getMessage());
        }
    }
}
