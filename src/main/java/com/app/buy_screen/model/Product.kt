/*
 * Holds one product, with its prices kept as strings and separate buy links.
 */
package com.app.buy_screen.model

data class Product(
    var id: Int,
    var name: String = "-",
    var retail_price: String,
    var sale_price: String,
    var AmazonBuyUrl: String,
    var AqiBuyUrl: String,
    var catagory: String,
    var image: String,
    var description: String
)
