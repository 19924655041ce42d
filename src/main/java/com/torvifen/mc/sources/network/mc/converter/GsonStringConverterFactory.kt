package com.torvifen.mc.sources.network.mc.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Sends the objects of `@Query`, `@Path` and `@Field` parameters as JSON; strings go as they are.
 */
class GsonStringConverterFactory @Inject constructor(private val gson: Gson) : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? =
        if (type == String::class.java) null else Converter<Any, String> { gson.toJson(it) }
}
