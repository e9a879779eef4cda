/*
 * Converts between JSON objects and Wallpaper values using delegate adapters built once from the
 * given Moshi. fromJson gathers fields into nullable locals, skips unknown names, and builds the
 * Wallpaper only after the object ends. toJson writes title then sub and rejects a null value.
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WallpaperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Wallpaper>() {
  /**
   * Index order matters: selectName returns 0 for "title" and 1 for "sub", matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sub")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfSubDescAdapter: JsonAdapter<List<Wallpaper.SubDesc>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Wallpaper.SubDesc::class.java),
      emptySet(), "sub")

  override fun fromJson(reader: JsonReader): Wallpaper {
    var title: String? = null
    var sub: List<Wallpaper.SubDesc>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // An explicit JSON null throws unexpectedNull here, while an absent key is only reported
        // after the loop.
        1 -> sub = listOfSubDescAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub",
            "sub", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"title":"a"} the loop ends with sub still null, so missingProperty("sub") is thrown.
    return Wallpaper(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        sub = sub ?: throw Util.missingProperty("sub", "sub", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Wallpaper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sub")
    listOfSubDescAdapter.toJson(writer, value.sub)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("Wallpaper").append(')')
  }
}
