// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the listener that receives the answer.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
