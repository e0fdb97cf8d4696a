package com.app.home_screen.activities

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

/**
 * Decoder factory that decodes the fetched profile image source as SVG.
 */
internal object ProfileSvgDecoderFactory : Decoder.Factory {
    /**
     * Never declines a source, so any image loaded with this factory is decoded as SVG, whatever
     * its format.
     */
    override fun create(
        result: SourceResult,
        options: Options,
        loader: ImageLoader
    ): Decoder {
        return SvgDecoder(
            source = result.source,
            options = options
        )
    }
}
