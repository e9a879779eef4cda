/*
 * Serialises Meme with Moshi, where the property memes corresponds to the JSON key "sub_list". Two
 * field adapters obtained once from Moshi do the per-field work. fromJson walks the object's keys,
 * keeps the ones it knows, skips the rest, and fails on a null or missing field. toJson writes
 * "title" and then "sub_list".
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NewApi", "unused")
class MemeJsonAdapter(moshi: Moshi) : JsonAdapter<Meme>() {
    /**
     * The option order gives selectName 0 for "title" and 1 for "sub_list".
     */
    private val options =
        JsonReader.Options.of("title", "sub_list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "memes"
        )

    override fun toString(): String {
        // The capacity 26 fits "GeneratedJsonAdapter(Meme)" exactly, at 20 plus 6 characters.
        return buildString(26) {
            append("GeneratedJsonAdapter")
            append('(').append("Meme").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Meme? {
        reader.beginObject()
        var title: String? = null
        var memes: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    memes = listOfStringAdapter.fromJson(reader)
                    // An explicit null list is an error, but an empty array passes and yields an
                    // empty memes list.
                    if (memes == null) {
                        throw Util.unexpectedNull("memes", "sub_list", reader)
                    }
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so the Meme constructor is only reached when the input
        // supplied both keys.
        return Meme(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            memes = memes ?: throw Util.missingProperty("memes", "sub_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Meme?) {
        // Passing null throws a NullPointerException, so callers must wrap this adapter with
        // nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sub_list")
        listOfStringAdapter.toJson(writer, value_.memes)
        writer.endObject()
    }

}
