/*
 * Converts AnimeWallpaper to and from JSON with Moshi, mapping the JSON key "sub" to
 * wallpaperUrls. The constructor asks the given Moshi once for a String adapter and a
 * List<SubDesc> adapter, and both fromJson and toJson hand each field to them. Reading accepts the
 * keys in any order and skips unknown keys. It throws if either field is null or absent. Writing
 * emits "type" and then "sub".
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NewApi", "unused")
class AnimeWallpaperJsonAdapter(moshi: Moshi) : JsonAdapter<AnimeWallpaper>() {
    /**
     * The index order matters: selectName returns 0 for "type" and 1 for "sub", which matches the
     * branches in fromJson.
     */
    private val options =
        JsonReader.Options.of("type", "sub")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val listOfSubDescAdapter: JsonAdapter<List<AnimeWallpaper.SubDesc>> =
        moshi.adapter<List<AnimeWallpaper.SubDesc>>(
            Types.newParameterizedType(
                List::class.java,
                AnimeWallpaper.SubDesc::class.java
            ), emptySet(), "wallpaperUrls"
        )

    override fun toString(): String {
        // The capacity 36 is the exact length of the result: 20 characters for
        // "GeneratedJsonAdapter" plus 16 for "(AnimeWallpaper)".
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append('(').append("AnimeWallpaper").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AnimeWallpaper? {
        reader.beginObject()
        var type: String? = null
        var wallpaperUrls: List<AnimeWallpaper.SubDesc>? = null

        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    wallpaperUrls = listOfSubDescAdapter.fromJson(reader)
                    if (wallpaperUrls == null) {
                        throw Util.unexpectedNull("wallpaperUrls", "sub", reader)
                    }
                }

                -1 -> {
                    // A key not in options is dropped together with its value, so extra fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after the loop, so a key that never appeared raises missingProperty,
        // while an explicit JSON null was already rejected inside the loop.
        return AnimeWallpaper(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            wallpaperUrls = wallpaperUrls ?: throw Util.missingProperty("wallpaperUrls", "sub", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnimeWallpaper?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("sub")
        listOfSubDescAdapter.toJson(writer, value_.wallpaperUrls)
        writer.endObject()
    }

}
