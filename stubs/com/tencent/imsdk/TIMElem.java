// Stand-in for the Tencent IM SDK's TIMElem: the base of a message's content element.
package com.tencent.imsdk;

public class TIMElem {
}
