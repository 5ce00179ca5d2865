// Stand-in for AAChartModel's colour names: the one the app uses, as a CSS colour string.
package com.github.aachartmodel.aainfographics.aatools

object AAColor {
    const val lightGray = "#D3D3D3"
}
