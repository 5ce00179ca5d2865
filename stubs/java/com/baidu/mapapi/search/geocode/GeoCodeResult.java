// Stand-in for the Baidu Map SDK: result of a forward geocode (never produced by the stand-in).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
