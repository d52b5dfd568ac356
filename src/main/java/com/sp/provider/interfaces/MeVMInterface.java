/*
 * Declares one callback, Log, with no arguments and no result.
 */
package com.sp.provider.interfaces;

public interface MeVMInterface {
    void Log();
}
