/*
 * Reads and writes Head objects through Moshi, renaming the property heads to the JSON key "sub".
 * The adapters for String and List<String> are resolved once at construction and then reused by
 * every call. fromJson collects both fields in a single pass over the object and builds Head only
 * once both are non-null. toJson always writes "title" first and then "sub".
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NewApi", "unused")
class HeadJsonAdapter(moshi: Moshi) : JsonAdapter<Head>() {
    /**
     * Position 0 is "title" and position 1 is "sub". The branch numbers in fromJson depend on this
     * order.
     */
    private val options =
        JsonReader.Options.of("title", "sub")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "heads"
        )

    override fun toString(): String {
        // 26 equals 20 characters for "GeneratedJsonAdapter" plus 6 for "(Head)".
        return buildString(26) {
            append("GeneratedJsonAdapter")
            append('(').append("Head").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Head? {
        reader.beginObject()
        var title: String? = null
        var heads: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for title stops parsing here with unexpectedNull instead of
                    // leaving the variable empty.
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    heads = listOfStringAdapter.fromJson(reader)
                    if (heads == null) {
                        throw Util.unexpectedNull("heads", "sub", reader)
                    }
                }

                -1 -> {
                    // For an unrecognised key such as "extra", selectName gives -1, and both the
                    // name and its value are consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input reaches this point still null, and the elvis throw reports
        // it by both the property name and the JSON name.
        return Head(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            heads = heads ?: throw Util.missingProperty("heads", "sub", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Head?) {
        // Nullable output must go through nullSafe(), because this method refuses null itself.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sub")
        listOfStringAdapter.toJson(writer, value_.heads)
        writer.endObject()
    }

}
