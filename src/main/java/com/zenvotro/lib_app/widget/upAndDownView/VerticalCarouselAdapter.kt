/*
 * Base adapter that adds a nullable reference to the carousel view it serves, for subclasses to
 * forward data changes to.
 */
package com.zenvotro.lib_app.widget.upAndDownView

import com.drasarex.asset.widget.upAndDownView.VerticalCarousel
import com.drasarex.asset.widget.upAndDownView.VerticalCarouselView

abstract class VerticalCarouselAdapter<T, BD> : VerticalCarousel<T, BD> {
    var rootView: VerticalCarouselView? = null
}
