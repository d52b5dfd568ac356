// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device-identifier service that no registry
// serves: what the SDK hands back with its answer.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
