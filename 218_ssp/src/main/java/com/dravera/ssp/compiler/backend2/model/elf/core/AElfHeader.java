/*
 * Base for ELF header models. Its constructor parses the identification block from the start of
 * the raw header bytes, so subclasses can rely on identification being set.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

import org.apache.log4j.Logger;

public abstract class AElfHeader implements IElfHeader{

    private final static Logger logger = Logger.getLogger(AElfHeader.class);

    
    protected ElfIdentification identification;
    
    
    public AElfHeader(byte[] bytes){
        parseIdentification(bytes);
    }
    
    public ElfIdentification getElfIdentification(){
        return identification;
    }
    
    public void print(){
        if(logger.isDebugEnabled()){
            logger.debug("print() - ELF Header:");
        }
        System.out.printf("\n%s",this);
    }
    
    /**
     * Copies the first 16 bytes into a new array, so the byte array passed in must hold at least
     * that many or arraycopy throws.
     */
    private void parseIdentification(byte[] bytes){
        byte[] identification = new byte[ElfIdentification.SIZE];
        System.arraycopy(bytes, 0, identification, 0, ElfIdentification.SIZE);
        this.identification = new ElfIdentification(identification);
    }
}
