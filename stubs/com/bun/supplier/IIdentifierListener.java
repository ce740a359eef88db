// Part of the stand-in for the MSA identifier SDK (outside code that can't be had here).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
