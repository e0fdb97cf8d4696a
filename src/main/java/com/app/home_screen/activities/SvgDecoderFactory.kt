package com.app.home_screen.activities

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

/**
 * Decoder factory that decodes the fetched source as SVG.
 */
internal object SvgDecoderFactory : Decoder.Factory {
    /**
     * Always returns an SvgDecoder, without checking the mime type, so every fetched source is
     * parsed as SVG.
     */
    override fun create(result: SourceResult, options: Options, loader: ImageLoader): Decoder {
        return SvgDecoder(result.source, options)
    }
}
