/*
 * This Coil decoder factory hands every source to SvgDecoder, whatever its format, together with
 * the request's options.
 */
package com.app.home_screen

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

object SvgDecoderFactory : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
        return SvgDecoder(result.source, options)
    }
}
