package com.prinono.fruitlabapp.model

/**
 * What a repository posts to its LiveData: the data, the server's message and, for errors, the
 * server's error code as text. Reset carries no status, so observers treat it as nothing to show.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val status: Status? = null,
    val errorCode: String? = null
) {
    class Success<T>(data: T?, message: String? = null, status: Status = Status.Success) :
        Resource<T>(data, message, status)

    class Error<T>(message: String?, data: T? = null, errorCode: String? = null) :
        Resource<T>(data, message, Status.Error, errorCode)

    class Loading<T>(data: T? = null) : Resource<T>(data, status = Status.Loading)

    class Reset<T>(data: T? = null) : Resource<T>(data)
}
