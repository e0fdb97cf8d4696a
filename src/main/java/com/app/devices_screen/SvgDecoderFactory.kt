/*
 * A Coil decoder factory that passes each fetched source, with its request options, to SvgDecoder.
 * Every image it receives is therefore decoded as SVG.
 */
package com.app.devices_screen

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

object SvgDecoderFactory : Decoder.Factory {
    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder {
        return SvgDecoder(result.source, options)
    }
}
