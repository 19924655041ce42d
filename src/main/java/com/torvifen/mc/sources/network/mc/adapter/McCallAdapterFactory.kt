/*
 * Unwraps two levels of type arguments and hands the inner type to McCallAdapter, which runs the
 * call; whenever get returns null, Retrofit tries the next factory.
 */
package com.torvifen.mc.sources.network.mc.adapter

import com.google.gson.Gson
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves the methods that return `Observable<McResult<T>>`; other return types are left to the next factory.
 */
class McCallAdapterFactory @Inject constructor(private val gson: Gson) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java || returnType !is ParameterizedType) return null
        // Example: Observable<McResult<List<Foo>>> gives resultType McResult<List<Foo>>, then
        // responseType List<Foo>; a raw Observable or an Observable<String> returns null.
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != McResult::class.java || resultType !is ParameterizedType) return null
        return McCallAdapter(getParameterUpperBound(0, resultType), gson)
    }
}
