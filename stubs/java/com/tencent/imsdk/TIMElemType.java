// Stand-in for the Tencent IM SDK: message element kinds.
package com.tencent.imsdk;

public enum TIMElemType { Text, Image, File, Custom, ProfileTips }
