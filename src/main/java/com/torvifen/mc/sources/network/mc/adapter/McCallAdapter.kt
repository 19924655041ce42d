package com.torvifen.mc.sources.network.mc.adapter

import com.google.gson.Gson
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import unnamed.HttpErrorMapper

/**
 * Adapts a call to an [Observable] that emits one [McResult]: the body on success, otherwise the error
 * mapped by [HttpErrorMapper] (HTTP errors keep their parsed error body).
 */
class McCallAdapter(private val responseType: Type, val gson: Gson) : CallAdapter<Any, Observable<McResult<Any>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): Observable<McResult<Any>> {
        val url = call.request().url
        return Observable.fromCallable {
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            McResult.Success(response.body()!!) as McResult<Any>
        }.onErrorReturn { HttpErrorMapper(url.encodedPath, url.toString(), this).apply(it) }.subscribeOn(AppScheduler.IO)
    }
}
