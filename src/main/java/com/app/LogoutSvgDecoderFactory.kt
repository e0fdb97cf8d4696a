/*
 * Coil decoder factory that hands every source to SvgDecoder, so images are decoded as SVG
 * whatever their actual format.
 */
package com.app

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

object LogoutSvgDecoderFactory : Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
        return SvgDecoder(result.source, options)
    }
}
