package co.tallato.domain.model.common

import co.tallato.sdk.model.common.BMError

/**
 * The state of one use-case run as a LiveData carries it: Loading, then Success or Failure.
 */
sealed class Result<out T> {
    class Loading<out T> : Result<T>()
    class Success<out T>(val data: T?) : Result<T>()
    class Failure<out T>(val bmError: List<BMError>) : Result<T>()
}
