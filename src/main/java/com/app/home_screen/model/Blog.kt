/*
 * Holds a blog entry whose title and date are fixed while its image, author, excerpt and link can
 * be reassigned.
 */
package com.app.home_screen.model

import java.io.Serializable

/**
 * Java serialization also needs BlogAuthor to be Serializable.
 */
data class Blog(
    val title: String,
    val date: String,
    var imageUrl: String,
    var author: BlogAuthor,
    var excerpt : String,
    var url : String
) : Serializable
