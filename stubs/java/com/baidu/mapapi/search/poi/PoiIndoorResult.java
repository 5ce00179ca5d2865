// Stand-in for the Baidu Map SDK: a place-search result kind the stand-in never produces.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
