// Stand-in for the Tencent IM SDK: image sizes.
package com.tencent.imsdk;

public enum TIMImageType { Original }
