/*
 * Holds the per-POU data for the incremental build cache: creation and change times, target CPU
 * architecture and a checksum string of the POU's C file. PouInfoCache writes these fields as one
 * space-separated line per POU. It uses -1, -1 and "0" for a POU with no cached entry. All fields
 * are mutable so updateData can change an entry in place.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

import com.dravera.ssp.compiler.constants.ECpuArchitecture;

public class PouInfoData {
    private long creationDate;
    private long changeDate;
    private ECpuArchitecture target;
    private String cFileCRC;

    public PouInfoData(long pCreationDate, long pChangeDate, ECpuArchitecture pTarget, String pCFileCRC) {
        setCreationgDate(pCreationDate);
        setChangeDate(pChangeDate);
        setTarget(pTarget);
        setCFileCRC(pCFileCRC);
    }

    public String getCFileCRC() {
        return cFileCRC;
    }

    public void setCFileCRC(String pCFileCRC) {
        this.cFileCRC = pCFileCRC;
    }

    public long getCreationgDate() {
        return creationDate;
    }

    public void setCreationgDate(long creationgDate) {
        this.creationDate = creationgDate;
    }

    public long getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(long changeDate) {
        this.changeDate = changeDate;
    }

    public ECpuArchitecture getTarget() {
        return target;
    }

    public void setTarget(ECpuArchitecture target) {
        this.target = target;
    }

}
