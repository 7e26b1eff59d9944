package com.dravera.ssp.compiler.common;

import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.DefaultNestingRuleset;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingRuleset;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.PasLegacyCpu1NestingRuleset;

/**
 * This class provides information for switching between optional compiler features.
 * Use this class to store compiler version specific switches.
 * 
 * When you need a new switch, add an attribute and an accessor method here.
 *
 */
public class CompilerVariations {
	
	/*
	 * CompilerVariations - site for all special switches for compiler features depending on target devices and firmware version.
	 */
		
	// features introduced with firmware version 19
	private static final int FIRMWARE_VERSION_19 = 19;
	// features introduced with firmware version 15
	private static final int FIRMWARE_VERSION_15 = 15;
	/**
	 * Fixed point support starts at this firmware version, see supportFixedPoint().
	 */
	private static final int FIRMWARE_VERSION_24 = 24;	
	
	/**
	 * The device, CPU architecture and firmware version are fixed at construction, so every switch
	 * below is a pure function of them plus the static overrides.
	 */
	private final ETargetDevice device;
	private final ECpuArchitecture target;
	private final int firmwareVersion;
	
	/* 	************************************************
	 * 	Prefer to encapsulate all versioning decisions in methods, i.e. put notes about the reasoning 
	 *	behind the variation in the method body. Make the methods readable.	
	 *	************************************************	 
	 */
	
	/**
	 * Use with extreme care! This disables usage of the LNS library for incremental builds. 
	 * Instead, it builds all old LNS. 
	 */
	public static boolean alwaysBuildOldLnsOverride = false;
	/**
	 * Is it okay to leave the generated C File on error?
	 */
	public static boolean ICR_TESTING = false;
	
	/**
	 * Tri-state overrides: null means "not set", and the matching accessor falls back to its own
	 * default.
	 */
	public static Boolean incrementalBuild = null;
	public static Boolean shortenCFileNames = null;
	public static Boolean keepLibraryCFiles = null;

    /**
     * Force the usage of the legacy PAS LLVM Nesting-Ruleset.
     */
    public static boolean forcePasLegacyCpu1NestingRuleset = true;

    /**
	 * Constructor with device and firmware version
	 * 
	 * @param device
	 * @throws CompilerException 
	 */
	public CompilerVariations( ETargetDevice device, EChannelIDs channelID, int firmwareVersion) throws CompilerException {
		super();
		
		this.device = device;
		// The architecture depends on the channel as well as the device. The same device can
		// therefore give different switch results per channel.
		this.target = device.getCPUArchitecture( channelID );
		this.firmwareVersion = firmwareVersion;
	}

	/**
	 * Returns the set device
	 * 
	 * @return the device
	 */
	public ETargetDevice getDevice() {
		return device;
	}

	/**
	 * Returns the set target
	 * 
	 * @return the target
	 */
	public ECpuArchitecture getTarget() {
		return target;
	}		
	
	public int getFirmwareVersion() {
		return firmwareVersion;
	}
	
	/**
	 * @return true, if floating point constants should not be emitted as 
	 * instructions but as data symbols
	 */
	public boolean moveFloatConstantsToData() {
		return true;
	}
	
	// Real conversion fix, enabled for PPC and x86 targets
	public boolean ppcRealConversionFix() {
	    // moveFloatConstantsToData() always returns true, so this reduces to the architecture
	    // check for ppc5200B_elf or x86_32_elf.
	    return moveFloatConstantsToData() &&
                (target == ECpuArchitecture.ppc5200B_elf
                || target == ECpuArchitecture.x86_32_elf);
    }
	
	/**
	 * Switch for designated initializers
	 * @return true, if this is to be enabled
	 */
	public boolean designatedInitializers() {
		// currently not wished, disabled
		return false;
	}

	/**
	 * Should SendUDP be supported with this variation?
	 * @return
	 */
	public boolean sendUDPSupport() {
		// Inclusive bound: firmware 15 and later support SendUDP, 14 and earlier do not.
		return this.firmwareVersion >= FIRMWARE_VERSION_15;
	}

	/**
	 * Should the compiler disable jump tables to be built for all 
	 * targets? 
	 * 
	 * @return true, if this is requested
	 */
	public boolean isJumpTablesDisabled() {		
		return true;
	}	
	
	/**
	 * @return returns true, if compiler can use LLVM builtins with the configuration. Otherwise false.
	 */
	public boolean supportLLVMBuiltins() {
	    // Inclusive bound: builtins are used from firmware 19 on.
	    return this.firmwareVersion >= FIRMWARE_VERSION_19;
	}

    /**
     * Returns true, if the LNS parser will generate a Global Lns Document. Otherwise false.
     *
     * @return True, if the LNS parser builds a GlobalLns. Otherwise false.
     */
    public boolean needToGenerateGlobalLNSDocument(){
        // Exact complement of supportLLVMBuiltins(): below 19 a Global Lns Document is generated,
        // from 19 on it is not. Keep both thresholds in step.
        return this.firmwareVersion < FIRMWARE_VERSION_19;
    }

	public boolean doJumboBuilds() {
		// Jumbo builds are the inverse of incrementalBuild. When it is unset (null), jumbo builds
		// stay off.
		if(incrementalBuild != null) {
			return !incrementalBuild;
		} else {
			return false;
		}
	}

	public boolean shortenCFilenames() {
		// Unset (null) means C file names are shortened by default.
		if(shortenCFileNames != null) {
			return shortenCFileNames;
		} else {
			return true;
		}		
	}	
	
	public boolean keepLibraryCFiles() {
		// Unset (null) means library C files are not kept.
		if(keepLibraryCFiles != null) {
			return keepLibraryCFiles;
		} else {
			return false;
		}		
	}
	
	/**
	 * Switch for fixed point feature
	 * @return true, if this is to be enabled
	 */
	public boolean supportFixedPoint() {
		// checks firmware version and architecture
		if(this.firmwareVersion >= FIRMWARE_VERSION_24
		   && this.target != ECpuArchitecture.ppc5200B_elf
		   && this.target != ECpuArchitecture.cf5480_elf) {
			// Requires firmware 24 or later and excludes ppc5200B_elf and cf5480_elf. For example,
			// firmware 24 on x86_32_elf gives true, and firmware 23 on any target gives false.
			return true;
		} else {
			return false;
		}
						
	}

    /**
     * Returns the {@link com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingRuleset} for the
     * PLC/CPU  under compilation
     *
     * The default behavior is to instantiate a default Nesting Ruleset.
     * For CPU1_0 the legacy PAS Nesting Ruleset is used while forcePasLegacyCpu1NestingRuleset is set.
     *
     * @return {@link com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingRuleset}
     */
    public INestingRuleset getRuleSet(){
        // The static flag is read on every call, so changing it affects later calls. Each call
        // returns a new ruleset instance.
        if (this.getDevice() == ETargetDevice.CPU1_0 && CompilerVariations.forcePasLegacyCpu1NestingRuleset){
            return new PasLegacyCpu1NestingRuleset();
        }
        return new DefaultNestingRuleset();
    }

    
    
    
}
