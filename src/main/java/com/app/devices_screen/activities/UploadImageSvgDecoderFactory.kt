/*
 * A Coil decoder factory that decodes every fetched source as SVG, whatever its type.
 */
package com.app.devices_screen.activities

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

object UploadImageSvgDecoderFactory: Decoder.Factory {
    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder {
        // The request options pass through to SvgDecoder unchanged.
        return SvgDecoder(result.source, options)
    }
}
