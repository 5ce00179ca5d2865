// Stand-in for the Baidu Map SDK: where the map draws its logo.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
