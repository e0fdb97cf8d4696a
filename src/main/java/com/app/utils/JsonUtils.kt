package com.app.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

object JsonUtils {

    @JvmStatic
    fun jsonObjectToAny(jsonObject: JsonObject): Any? {
        // Method to convert JsonObject to Any
        if (!jsonObject.isJsonNull) {
            // With a type of Any, Gson returns a map of the object's fields, and JSON numbers come
            // back as Double.
            val type = object : TypeToken<Any>() {}.type
            val gson = Gson()
            return gson.fromJson(jsonObject, type)
        }
        return null // Return null if jsonObject is JSON null
    }

    @JvmStatic
    fun AnyToJsonObject(any: Any?): JsonObject? {
        // Method to convert Any to JsonObject
        if (any != null) {
            return try {
                val gson = Gson()
                val jsonString = gson.toJson(any)
                // The cast throws ClassCastException, which is not caught, when the value
                // serializes to a non-object such as a list, string or number.
                JsonParser.parseString(jsonString) as JsonObject
            } catch (e: JsonSyntaxException) {
                null
            } catch (e: JsonParseException) {
                null
            }
        }
        return null // Return null if any is null
    }

    @JvmStatic
    fun jsonArrayToList(jsonArray: JsonArray): List<Any>? {
        // Method to convert JsonArray to List<Any>
        if (!jsonArray.isJsonNull) {
            val type = object : TypeToken<List<Any>>() {}.type
            val gson = Gson()
            return gson.fromJson(jsonArray, type)
        }
        return null // Return null if jsonArray is JSON null
    }

    @JvmStatic
    fun listToJsonArray(list: List<Any>): JsonArray? {
        // Method to convert List<Any> to JsonArray
        if (list.isNotEmpty()) {
            val gson = Gson()
            val jsonString = gson.toJson(list)
            return try {
                // Gson always writes a list as a JSON array, so this cast holds for any list.
                JsonParser.parseString(jsonString) as JsonArray
            } catch (e: JsonSyntaxException) {
                null
            } catch (e: JsonParseException) {
                null
            }
        }
        return null // Return null if list is empty
    }

}
