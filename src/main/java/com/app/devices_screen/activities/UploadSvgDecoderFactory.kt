/*
 * A Coil decoder factory that builds an SvgDecoder for every source, used by the upload retry when
 * showing the logo.
 */
package com.app.devices_screen.activities

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

object UploadSvgDecoderFactory: Decoder.Factory {
    override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder {
        return SvgDecoder(result.source, options)
    }

}
