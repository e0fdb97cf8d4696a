/*
 * Decoder factory used by ProfilePicListener's fallback; it decodes every source with SvgDecoder
 * and passes the request options through.
 */
package com.app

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
