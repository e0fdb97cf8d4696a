package com.app.devices_screen.activities

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

/**
 * Coil decoder factory that decodes every source it is given as SVG, regardless of its actual
 * format.
 */
object SetDataSvgDecoderFactory: Decoder.Factory {
    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder {
        return SvgDecoder(result.source, options)
    }
}
