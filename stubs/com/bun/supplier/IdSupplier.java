// Part of the stand-in for the MSA identifier SDK (outside code that can't be had here).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
