// Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message element. The in-process IM
// carries no image data, so only the element chain is kept.
package com.tencent.imsdk.v2;

public class V2TIMImageElem extends V2TIMElem {
}
