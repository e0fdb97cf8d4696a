package com.app.home_screen

import com.app.home_screen.model.Blog
import com.google.gson.reflect.TypeToken

//type token for a list of blog posts

class BlogPostsTypeToken


: TypeToken<List<Blog>>()
