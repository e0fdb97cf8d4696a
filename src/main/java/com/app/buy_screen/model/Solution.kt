/*
 * Holds one solution entry that Gson parses from the response's "data" array.
 */
package com.app.buy_screen.model

data class Solution(
    var id: Int,
    var title: String = "-",
    var link: String,
    var image: String,
    var description: String
)
