// Stand-in for the Baidu map SDK's MapPoi (a labelled place tapped on the base map). The stand-in map draws no
// labels, so none is ever tapped; the type exists for OnMapClickListener.
package com.baidu.mapapi.map;

/**
 * Empty here; the SDK's MapPoi carries the tapped place's name and position.
 */
public final class MapPoi {
}
